/*
 * Shows the prayer tab, which switches between a prayer page and a share page and lists entries
 * from a remote RSS feed. Button clicks go to PrayPresenter, which calls back into this fragment's
 * PrayView methods to swap pages or launch the recording, SMS or email screens. onCreateView binds
 * the views, builds the email recipient array and starts FetchFeedTask. That task downloads and
 * parses the feed off the main thread, then fills the RecyclerView and hides the progress wheel,
 * sharing the header fields and item list with parseFeed.
 */
package com.quavaren.praiselive.PrayTab;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.quavaren.praiselive.FeedUtil.RssFeedListAdapter;
import com.quavaren.praiselive.FeedUtil.RssFeedModel;
import com.quavaren.praiselive.MainRouter;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.RecordPrayer.TestRecordAudioActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PrayFragment extends MvpFragment<PrayView, PrayPresenter>
        implements PrayView, View.OnClickListener{

    private static final String TAG = "PrayFragment";

    private RelativeLayout _prayerPage;
    private LinearLayout _sharePage;
    private ImageView _shareExperience;
    private ImageView _recordBtn;
    private ImageView _textBtn;
    private ImageView _emailBtn;
    private ImageView _closeBtn;

    private String _email;
    private String _phoneNum;

    /**
     * Header values of the feed, written by parseFeed when a title, pubDate and description trio
     * appears outside any item. They are cleared before each fetch.
     */
    private String mFeedTitle;
    private String mFeedPubDate;
    private String mFeedDescription;
    /**
     * Set on the background thread by doInBackground and read in onPostExecute; it stays null if
     * the fetch fails.
     */
    private List<RssFeedModel> mFeedModelList;
    /**
     * Recipient list for the email intent, built in onCreateView, so showEmailView relies on the
     * view having been created.
     */
    private String[] mail;
    private String urlLink;
    private RecyclerView mRecyclerView;
    private ProgressBar pb;

    @Override
    public PrayPresenter createPresenter() {
        return new PrayPresenterImpl((MainRouter) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View v = inflater.inflate(R.layout.fragment_pray, container, false);

        _prayerPage = v.findViewById(R.id.fragment_pray_first_layout);
        _sharePage = v.findViewById(R.id.fragment_pray_second_layout);
        pb = v.findViewById(R.id.progressWheel);

        mRecyclerView = v.findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        _shareExperience = v.findViewById(R.id.share_footer);
        _shareExperience.setOnClickListener(this);

        _recordBtn = v.findViewById(R.id.pray_record_btn);
        _recordBtn.setOnClickListener(this);
        _textBtn = v.findViewById(R.id.pray_text_btn);
        _textBtn.setOnClickListener(this);
        _emailBtn = v.findViewById(R.id.pray_email_btn);
        _emailBtn.setOnClickListener(this);
        _closeBtn = v.findViewById(R.id.pray_close_btn);
        _closeBtn.setOnClickListener(this);

        _email = getString(R.string.connect_email);

        urlLink = "https://radio-feed.example/?feed=prayerengine";
        mail = new String[]{_email};

        // Started on every view creation, so recreating the view downloads and parses the feed
        // again.
        new FetchFeedTask().execute((Void) null);

        return v;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through and do nothing; each listed id is routed through the
        // presenter.
        switch (view.getId()) {
            case R.id.share_footer:
                presenter.onShareExperienceClick();
                break;
            case R.id.pray_record_btn:
                presenter.onRecordClick();
                break;
            case R.id.pray_text_btn:
                presenter.onTextClick();
                break;
            case R.id.pray_email_btn:
                presenter.onEmailClick();
                break;
            case R.id.pray_close_btn:
                presenter.backStack();
                break;
        }
    }

    @Override
    public void showShareExperienceView() {
        _prayerPage.setVisibility(View.GONE);
        _sharePage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecordView() {
        // Passes the extra "option" with the value 0 to the recording activity.
        Intent intent = new Intent(getActivity(), TestRecordAudioActivity.class);
        intent.putExtra("option", 0);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTexterView() {
        // ACTION_SENDTO with an smsto URI targets messaging apps, with an empty prefilled body. If
        // no such app exists, the exception is caught and only its stack trace is printed.
        Uri smsUri = Uri.parse("smsto:5550100199");
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
        smsIntent.putExtra("sms_body", "");
        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmailView() {
        // The bare "mailto:" data limits the match to email apps, while the recipients and subject
        // come from the extras.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, mail);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pray_subject));
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideView() {
        _sharePage.setVisibility(View.GONE);
        _prayerPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded() skips calls made while the fragment is not attached to its activity.
        if (isAdded() && isVisibleToUser) {
            // reset to the prayer page whenever the tab becomes visible
            _prayerPage.setVisibility(View.VISIBLE);
            _sharePage.setVisibility(View.GONE);
        }
    }

    /**
     * Flat scan of pull events: title, pubDate and description are collected as they appear. Once
     * all three are set they become an item if inside <item>, otherwise the feed header. For
     * example, <item><title>A</title><pubDate>B</pubDate><description>C</description></item>
     * yields RssFeedModel("A", "B", "C"). Each <item> starts with empty fields, so values left
     * over from the channel never join an item. The stream is closed in every case, including
     * parse errors.
     */
    public List<RssFeedModel> parseFeed(InputStream inputStream) throws XmlPullParserException,
            IOException {
        String title = null;
        String pubDate = null;
        String description = null;
        boolean isItem = false;
        List<RssFeedModel> items = new ArrayList<>();

        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);

            // Moves to the root element's start tag, so the loop below begins with the first event
            // inside it.
            xmlPullParser.nextTag();
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = xmlPullParser.getEventType();

                // Text and other nameless events are skipped, so only named tags reach the checks
                // below.
                String name = xmlPullParser.getName();
                if(name == null)
                    continue;

                // Closing tags only matter for </item>. Ending an item stops later fields from
                // counting as item fields.
                if(eventType == XmlPullParser.END_TAG) {
                    if(name.equalsIgnoreCase("item")) {
                        isItem = false;
                    }
                    continue;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    if(name.equalsIgnoreCase("item")) {
                        isItem = true;
                        title = pubDate = description = null;
                        continue;
                    }
                }

                // For any other start tag, the element's text is read when text follows
                // immediately, and nextTag then steps over the end tag so the loop resumes after
                // it. Otherwise result stays empty.
                String result = "";
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                // Tags other than these three still consume their text above but change no field.
                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("pubDate")) {
                    pubDate = result;
                } else if (name.equalsIgnoreCase("description")) {
                    description = result;
                }

                if (title != null && pubDate != null && description != null) {
                    if(isItem) {
                        RssFeedModel item = new RssFeedModel(title, pubDate, description);
                        items.add(item);
                    }
                    else {
                        mFeedTitle = title;
                        mFeedPubDate = pubDate;
                        mFeedDescription = description;
                    }

                    // Resetting isItem as well means an item yields at most one model: a further
                    // trio before the next <item> would be stored as the feed header instead.
                    title = null;
                    pubDate = null;
                    description = null;
                    isItem = false;
                }
            }

            return items;
        } finally {
            // Closes the connection stream even when parsing throws; the exception then still
            // reaches the caller.
            inputStream.close();
        }
    }

    /**
     * AsyncTask runs doInBackground on a worker thread and onPreExecute and onPostExecute on the
     * main thread. For that reason the network and parsing work sit in the middle step, and the
     * views are touched only at the end.
     */
    private class FetchFeedTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            mFeedTitle = null;
            mFeedPubDate = null;
            mFeedDescription = null;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // A null or empty link fails at once, without any network access.
            if (TextUtils.isEmpty(urlLink))
                return false;

            try {
                if(!urlLink.startsWith("http://") && !urlLink.startsWith("https://"))
                    urlLink = "http://" + urlLink;

                URL url = new URL(urlLink);
                InputStream inputStream = url.openConnection().getInputStream();
                mFeedModelList = parseFeed(inputStream);
                return true;
            } catch (IOException e) {
                Log.e(TAG, "Error", e);
            } catch (XmlPullParserException e) {
                Log.e(TAG, "Error", e);
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // On failure the progress wheel stays visible and no adapter is set; only a log line
            // is written.
            if (success) {
                mRecyclerView.setAdapter(new RssFeedListAdapter(mFeedModelList));
                pb.setVisibility(View.GONE);
            } else {
                Log.d(TAG, "AIN'T WORKING");
            }
        }
    }
}
