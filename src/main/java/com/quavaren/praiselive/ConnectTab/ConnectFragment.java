/*
 * Shows the Connect tab: a prayer page with buttons to call, email, text, record a prayer, read
 * scripture online or share an experience, and a share page that can replace it. Every click goes
 * to ConnectPresenter, which calls back one of the ConnectView methods here. Those methods either
 * start another app through an intent or swap which of the two pages is shown, setting one VISIBLE
 * and the other GONE.
 */
package com.quavaren.praiselive.ConnectTab;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.RecordPrayer.TestRecordAudioActivity;

/**
 * Mosby builds the presenter through createPresenter and attaches this fragment as its view, so
 * onClick can rely on presenter.
 */
public class ConnectFragment extends MvpFragment<ConnectView, ConnectPresenter> implements ConnectView, View.OnClickListener {

    private ImageView _callBtn, _emailBtn, _holyBibleBtn, _shareExperienceBtn,
            _textBtn, _recordBtn, _closeBtn;
    private RelativeLayout _prayerPage;
    private LinearLayout _sharePage;
    private TextView _salvationLink, _salvationLink2;
    /**
     * Both are read from string resources in onCreateView; _email also becomes the only entry of
     * mail.
     */
    private String _phoneNum, _email;
    /**
     * Holds one element because Intent.EXTRA_EMAIL expects a String array of recipients, and
     * showEmailer reads it, so onCreateView must fill it first.
     */
    private String[] mail = new String[1];

    @Override
    public ConnectPresenter createPresenter() {
        return new ConnectPresenterImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_connect, container, false);

        _prayerPage = v.findViewById(R.id.prayer_page);
        _sharePage = v.findViewById(R.id.share_page);
        _phoneNum = getResources().getString(R.string.connect_call);
        _email = getString(R.string.record_destination);
        mail[0] = _email;

        _callBtn = v.findViewById(R.id.connect_call_btn);
        _callBtn.setOnClickListener(this);
        _emailBtn = v.findViewById(R.id.connect_email_btn);
        _emailBtn.setOnClickListener(this);
        _holyBibleBtn = v.findViewById(R.id.holy_damn_bible);
        _holyBibleBtn.setOnClickListener(this);
        _shareExperienceBtn = v.findViewById(R.id.share_experience);
        _shareExperienceBtn.setOnClickListener(this);
        _textBtn = v.findViewById(R.id.connect_text_btn);
        _textBtn.setOnClickListener(this);
        _recordBtn = v.findViewById(R.id.connect_record_btn);
        _recordBtn.setOnClickListener(this);
        _salvationLink = v.findViewById(R.id.exp_jesus_part_one);
        // Without LinkMovementMethod, links inside these texts would be drawn but would not
        // respond to taps.
        _salvationLink.setMovementMethod(LinkMovementMethod.getInstance());
        _salvationLink2 = v.findViewById(R.id.exp_jesus_part_three);
        _salvationLink2.setMovementMethod(LinkMovementMethod.getInstance());
        // The close button goes through presenter.backStack, which ends in hideView and brings the
        // prayer page back.
        _closeBtn = v.findViewById(R.id.pray_close_btn);
        _closeBtn.setOnClickListener(this);

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded check skips the reset when the hint arrives before the fragment is attached,
        // when the page fields may still be null. Each time the tab becomes visible it reopens on
        // the prayer page, hiding any share page left open.
        if (isAdded() && isVisibleToUser) {
            _prayerPage.setVisibility(View.VISIBLE);
            _sharePage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one presenter call, and clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.connect_call_btn:
                presenter.onCallClicked();
                break;
            case R.id.connect_email_btn:
                presenter.onEmailClicked();
                break;
            case R.id.holy_damn_bible:
                presenter.onReadGodsWordClicked();
                break;
            case R.id.share_experience:
                presenter.onShareExperienceClick();
                break;
            case R.id.pray_close_btn:
                presenter.backStack();
                break;
            case R.id.connect_text_btn:
                presenter.onTextClicked();
                break;
            case R.id.connect_record_btn:
                presenter.onRecordPrayerClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDialer() {
        Intent dialer = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only puts the number into the dialer, and the user still places the call, so
        // no call permission is needed.
        dialer.setData(Uri.parse("tel:" + getString(R.string.connect_call)));
        try {
            this.startActivity(dialer);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmailer() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

        intent.putExtra(Intent.EXTRA_EMAIL, mail);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.connect_email_subject));

        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGodsWordOnline() {
        String url = getString(R.string.read_gods_word);
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri u = Uri.parse(url);
        i.setData(u);
        // createChooser shows an app picker titled "Open with" every time, instead of going
        // straight to a saved default app.
        Intent chooser = Intent.createChooser(i, "Open with");
        try {
            this.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showShareExperiencePage() {
        // The page swap happens inside this fragment and starts no new screen, so hideView is the
        // only way back.
        _prayerPage.setVisibility(View.GONE);
        _sharePage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        _sharePage.setVisibility(View.GONE);
        _prayerPage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTextSender() {

        // smsto: opens a messaging app addressed to this number, and the empty sms_body starts the
        // draft blank.
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + "5550100000"));
        sms.putExtra("sms_body", "");
        try {
            this.startActivity(sms);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecordPrayerView() {
        // This explicit intent targets an activity in this app; option is set to 2 for
        // TestRecordAudioActivity to read.
        Intent intent = new Intent(getActivity(), TestRecordAudioActivity.class);
        intent.putExtra("option", 2);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
