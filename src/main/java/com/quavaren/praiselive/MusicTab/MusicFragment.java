/*
 * Runs the live-radio player screen for one station, which is chosen through the fragment
 * arguments, and controls playback through the injected AudioManager. onCreateView reads the three
 * stream links and the saved stream choice. onViewCreated picks the station's link and asks the
 * presenter for that station's recently played list. onActivityCreated then observes
 * AudioManager's playing state, artist, title and album art to keep the player widgets current.
 * Clicks go to the presenter, which calls back through the MusicView methods to show the donate
 * screen, the share options or the recently played list; the cached song and artist text fills the
 * messages in showFB, showTwitterShare, showTextShare and showEmailShare.
 */
package com.quavaren.praiselive.MusicTab;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.quavaren.media.MediaService;
import com.quavaren.media.Song;
import com.quavaren.praiselive.MainActivity;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.RecentlyPlayedFeed.RecentlyPlayedAdapter;
import com.quavaren.praiselive.Util.PreferencesManager;
import com.quavaren.praiselive.data.APIServiceProvider;
import com.quavaren.praiselive.data.DefaultServiceProvider;
import com.quavaren.praiselive.data.RecentlyPlayed;
import com.quavaren.praiselive.getinvolved.GetInvolvedActivity;
import com.quavaren.praiselive.manager.AudioManager;
import com.quavaren.praiselive.repo.PodcastRepo;
import com.jacobsmedia.view.ListDialogFragment;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A Mosby MVP fragment. createPresenter builds the presenter and the inherited presenter field
 * holds it, while the fragment itself is both the MusicView and the single click listener for its
 * five controls.
 */
public class MusicFragment extends MvpFragment<MusicView, MusicPresenter> implements MusicView, View.OnClickListener {

    /**
     * Argument key for the station code. onViewCreated handles "uk" and "local" on their own and
     * treats any other value as the default stream.
     */
    public static final String EXTRA_STATION = "EXTRA_STATION";
    private static final String TAG = MusicFragment.class.getSimpleName();
    private TextView _songTitle;
    /**
     * Holds the latest title from the mSong observer or from checkMediaStatus. setPlayerView and
     * every share message built from twitter_share read it.
     */
    private String _songText;
    private TextView _artist;
    private String _artistText;
    private ImageView _albumArt;
    private String _albumArtLinkText;
    private ImageView _shareBtn;
    private ImageView _donateBtn;
    private MediaService _mediaService;
    /**
     * checkMediaStatus clears this flag before it calls playStream, so each true value leads to
     * one start.
     */
    private boolean _autoStart;
    private RecyclerView recyclerView;
    private RecentlyPlayedAdapter adapter;
    private TabLayout _tabLayout;
    private ArrayList<RecentlyPlayed> data;
    private RelativeLayout music;
    private LinearLayout rp;
    private ImageView recentlyPlayedBtn;
    private ImageButton _playButton;
    private ProgressBar pb;

    private Song song;
    /**
     * Boxed so it stays null until the isPlaying observer first fires. playStream treats null the
     * same as not playing.
     */
    private Boolean _isPlaying;
    private String shareText;

    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private PreferencesManager preferencesManager;
    private TextView streamSpinner;
    private ListDialogFragment listDialogFragment;
    /**
     * The row in stream_options that the stream dialog preselects. It is 0 on a new fragment and
     * changes only when a saved name matches an entry.
     */
    private int streamIndex;
    /**
     * The stream_options labels, used only to find the position of the saved stream name.
     */
    private String[] streamSaved;

    private String localLink;
    private String defaultLink;
    private String ukLink;
    /**
     * The link that playStream sends to AudioManager. It is set from the station argument, from
     * the saved choice when auto-play is on, or from the presenter after a pick in the dialog.
     */
    private String stationStreamLink;
    private String station;

    @Inject AudioManager audioManager;
    @Inject PodcastRepo podcastRepo;

    /**
     * Pushes the cached artist, title and art link into the widgets. Picasso shows album_art_new
     * while the image loads.
     */
    public void setPlayerView(){
        Picasso.with(getContext()).load(_albumArtLinkText).placeholder(R.drawable.album_art_new).into(_albumArt);
        _artist.setText(_artistText);
        _songTitle.setText(_songText);
    }

    @Override
    public MusicPresenter createPresenter() {
        // The Application must implement both APIServiceProvider and DefaultServiceProvider, or
        // these casts throw ClassCastException. podcastRepo must already be set, which onAttach
        // ensures by injecting first.
        return new MusicPresenterImpl(
                ((APIServiceProvider) getActivity().getApplication()).getAPIService(),
                podcastRepo,
                ((DefaultServiceProvider) getActivity().getApplication()).getDefaultService()
        );
    }

    /**
     * The station code goes into the arguments so it survives when the fragment is recreated.
     * onViewCreated reads it back.
     */
    public static MusicFragment newInstance(String station){

        Bundle args = new Bundle();
        args.putString(EXTRA_STATION, station);
        MusicFragment fragment = new MusicFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        // Injects audioManager and podcastRepo before the superclass attach, so both are set
        // before any later lifecycle step or createPresenter uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        // Loads the three stream links. The station branch and the saved-stream branch in
        // onViewCreated choose among them.
        if (getContext() != null) {
            ukLink = getResources().getString(R.string.uk_africa_stream_link);
            localLink = getResources().getString(R.string.local_stream_link);
            defaultLink = getResources().getString(R.string.default_stream_link);

        }

        music = view.findViewById(R.id.music_view);
        rp = view.findViewById(R.id.rp_view);
        pb = view.findViewById(R.id.progressWheel);

        _songTitle = view.findViewById(R.id.music_song_title);
        _artist = view.findViewById(R.id.music_artist);
        _albumArt = view.findViewById(R.id.music_album_art);

        recentlyPlayedBtn = view.findViewById(R.id.music_playlist);
        recentlyPlayedBtn.setOnClickListener(this);

        _playButton = view.findViewById(R.id.music_play_btn);
        _playButton.setOnClickListener(this);

        _shareBtn = view.findViewById(R.id.music_share);
        _shareBtn.setOnClickListener(this);

        _donateBtn = view.findViewById(R.id.music_make_donation_btn);
        _donateBtn.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        streamSpinner = view.findViewById(R.id.stream_selector);
        streamSpinner.setOnClickListener(this);

        // Kept so the saved stream name can be matched against list labels here and each time the
        // dialog opens.
        streamSaved = getResources().getStringArray(R.array.stream_options);

        if (getActivity() != null) {
            preferencesManager = new PreferencesManager(getActivity());

        }
       // Saved names are stored capitalised while stream_options entries start lowercase. For
       // example, "PraiseLive (Global)" becomes "praiseLive (Global)" so it can match a list entry
       // and preselect it; the UK stream is listed under the Africa label. With no match,
       // streamIndex keeps its current value, which is 0 on a new fragment.
       if (preferencesManager.getSavedStream() != null){
           // substring(0,1) needs a saved name of at least one character; an empty name throws
           // StringIndexOutOfBoundsException.
           String newStream = preferencesManager.getSavedStream().substring(0,1).toLowerCase() + preferencesManager.getSavedStream().substring(1);
           if (newStream.equals("praiseLive UK")){newStream = "praiseLive Africa";}
           streamSpinner.setText(newStream);
           // The loop checks every entry, so if the labels contain duplicates the last match sets
           // streamIndex.
           for (int i = 0; i < streamSaved.length; i++) {
               if (streamSaved[i].equals(newStream)) {
                   streamIndex = i;
               }
           }
       }

        String[] streamOptions = getResources().getStringArray(R.array.stream_options);
        // A single-choice list titled with the app name that preselects streamIndex. The
        // stream_selector click replaces it with a new instance that has the selection listener.
        listDialogFragment = ListDialogFragment.newSingleChoiceInstance(R.string.app_name, streamOptions,
                streamIndex, true, false);
        listDialogFragment.setCanceledOnTouchOutside(true);


        adapter = new RecentlyPlayedAdapter(getContext());
        recyclerView.setAdapter(adapter);

        shareDialog = new ShareDialog(getActivity());

        // The tab bar lives in the host activity's layout, so it is looked up there.
        // showRecentlyPlayed, hideRecentlyPlayed and setUserVisibleHint relabel its selected tab.
        _tabLayout = getActivity().findViewById(R.id.tabs);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Example: newInstance("local") sets the local link, loads the "local" feed and shows the
        // local placeholder. A code such as "global" falls through to the default branch with the
        // global placeholder.
        if (getArguments() != null) {
            station = getArguments().getString(EXTRA_STATION);
            Log.d(TAG, "onViewCreated : " + station);
            // Pick stream link, recently played feed and placeholder art for the station
            if (station.equals("uk")) {
                stationStreamLink = ukLink;
                presenter.loadRecentlyPlayed("uk");
                _albumArt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.praiselive_global_default, null));
                Log.d(TAG, "here uk");


            } else if (station.equals("local")) {
                stationStreamLink = localLink;
                presenter.loadRecentlyPlayed("local");
                _albumArt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.praiselive_local_default, null));

                Log.d(TAG, "here local");

            } else {
                stationStreamLink = defaultLink;
                presenter.loadRecentlyPlayed("default");
                _albumArt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.praiselive_global_default, null));

                Log.d(TAG, "here default");

            }
            Log.d(TAG, station);

        }

        // When the saved setting asks for playback, the saved name overrides the station link and
        // playback starts. This name is the capitalised form that the dialog listener writes. A
        // name that matches none of the three keeps the station link and plays nothing.
        if (preferencesManager.getPlayStream()){
            if (preferencesManager.getSavedStream().equals("PraiseLive UK")){
                stationStreamLink = ukLink;
                playStream();

            } else if (preferencesManager.getSavedStream().equals("PraiseLive (Global)")){
                stationStreamLink = defaultLink;
                playStream();
            }
            else if (preferencesManager.getSavedStream().equals("PraiseLive Local (Minnesota, Dakotas)")){
                stationStreamLink = localLink;
                playStream();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These observers are tied to the view lifecycle, so they stop at onDestroyView and are
        // added again when the view is recreated.
        audioManager.isPlaying.observe(getViewLifecycleOwner(), playing -> {
            _isPlaying = playing;
            // Boolean.TRUE.equals treats null as not playing. onPlayClick reads the selected state
            // set here to decide between play and stop.
            if (Boolean.TRUE.equals(playing)) {
                _playButton.setSelected(true);
            } else {
                _playButton.setSelected(false);
            }
        });

        audioManager.mArtist.observe(getViewLifecycleOwner(), artist -> {
            // Null values are ignored, so the last known artist stays on screen and in the share
            // text.
            if (artist != null) {
                _artistText = artist;
                _artist.setText(artist);
                Log.d(TAG, artist);
            }


        });

        audioManager.mSong.observe(getViewLifecycleOwner(), title -> {
            // Null titles are ignored, so the last known title stays on screen and in the share
            // text.
            if (title != null) {
                _songText = title;
                _songTitle.setText(title);
                Log.d(TAG, title);
            }
        });

        audioManager.mAlbumArt.observe(getViewLifecycleOwner(), albumArtUrl -> {
            if (albumArtUrl != null){
                // check stream link to determine which placeholder for albumArt
                if (!stationStreamLink.equals(localLink)){
                    Log.d(TAG, "ART 1");
                    Picasso.with(getContext())
                        .load(albumArtUrl)
                        .placeholder(R.drawable.praiselive_global_default)
                        .into(_albumArt);
                }else {
                    Log.d(TAG, "ART 2");
                    Picasso.with(getContext())
                            .load(albumArtUrl)
                            .placeholder(R.drawable.praiselive_local_default)
                            .into(_albumArt);
                }
            }

        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.music_make_donation_btn:
                presenter.onDonateClick();
                break;

            case R.id.music_share:
                // Sharing goes ahead only while AudioManager reports media playing, because the
                // share text carries the current song. Otherwise a long toast shows
                // share_dialog_error, using the SDK's application context.
                if (audioManager.getMediaPlaying()){
                    presenter.onShareClick();
                } else {
                    Toast.makeText(FacebookSdk.getApplicationContext(), R.string.share_dialog_error, Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.music_play_btn:
                onPlayClick();
                break;
            case R.id.music_playlist:
                presenter.onRecentlyPlayedClick();
                break;

            case R.id.stream_selector:

                // Get Saved Stream Option
                if (preferencesManager.getSavedStream() != null){
                    // The same lowercase mapping as in onCreateView, repeated so the preselected
                    // row follows any choice saved after the view was built.
                    String newStream = preferencesManager.getSavedStream().substring(0,1).toLowerCase() + preferencesManager.getSavedStream().substring(1);
                    if (newStream.equals("praiseLive UK")){newStream = "praiseLive Africa";}
                    streamSpinner.setText(newStream);
                    for (int i = 0; i < streamSaved.length; i++) {
                        if (streamSaved[i].equals(newStream)) {
                            streamIndex = i;

                        }
                    }
                }

                String[] streamOptions = getResources().getStringArray(R.array.stream_options);
                // A new dialog is built on each click, so its preselected row matches the latest
                // streamIndex.
                listDialogFragment = ListDialogFragment.newSingleChoiceInstance(R.string.app_name, streamOptions,
                        streamIndex, true, false);
                listDialogFragment.setCanceledOnTouchOutside(true);
                listDialogFragment.setListDialogFragmentListener(new ListDialogFragment.ListDialogFragmentListener() {
                    @Override
                    public void onListItemSelected(ListDialogFragment dialogFragment, int position) {
                        String[] streamOptions = getResources().getStringArray(R.array.stream_options);
                        // Reverses the saved-name mapping: the first letter is capitalised and the
                        // Africa label maps back to the UK name, so the saved value matches the
                        // names onViewCreated compares. Example: "praiseLive Africa" becomes
                        // "PraiseLive Africa", then the UK name.
                        String newStream =  streamOptions[position].substring(0,1).toUpperCase() + streamOptions[position].substring(1);
                        if (newStream.equals("PraiseLive Africa")){newStream = "PraiseLive UK";}

                        // This call comes before the getUpdatedLink call in the branch for other
                        // rows below.
                        presenter.updateSelectedStream(newStream);
                        // The selector shows the lowercase list label, while preferences keep the
                        // capitalised form.
                        streamSpinner.setText(streamOptions[position]);
                        preferencesManager.setSavedStream(newStream);

                        // Row 0 turns on the play-stream setting and has MainActivity update its
                        // location stream before playing, and it leaves stationStreamLink
                        // unchanged, so playStream uses the link already set. Any other row takes
                        // its link from the presenter.
                        if (position == 0) {
                            if (getActivity() != null) {
                                preferencesManager.setPlayStream(true);
                                ((MainActivity) getActivity()).updateLocationStream();

                            playStream();

                            }
                        } else {
                            // change to corresponding link
                            setImagePlaceHolder(newStream);
                            stationStreamLink = presenter.getUpdatedLink();
                            Log.d(TAG, "Stream: " + newStream);
                            Log.d(TAG, "StreamLink = " + stationStreamLink);
                            playStream();
                        }

                    }


                });

                listDialogFragment.show(getChildFragmentManager(), "hiHello");

                break;

        }
    }

    /**
     * Takes the capitalised saved-form name. Only the local name gets the local background; every
     * other name gets the global one.
     */
    private void setImagePlaceHolder(String newStream) {
        if (newStream.equals("PraiseLive Local (Minnesota, Dakotas)")) {
            _albumArt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.praiselive_local_default, null));
        } else {
            _albumArt.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.praiselive_global_default, null));

        }
    }

    /**
     * Toggles on the button's selected state. The isPlaying observer, stopStream and
     * checkMediaStatus keep that state in step with playback.
     */
    public void onPlayClick() {
        if (_playButton.isSelected()) {
            stopStream();
        } else {
            playStream();
        }
    }




    @Override
    public void showRecentlyPlayed() {
        music.setVisibility(View.GONE);
        rp.setVisibility(View.VISIBLE);
        // While the list is shown, the selected tab is relabelled "back". hideRecentlyPlayed and
        // setUserVisibleHint restore "Music".
        _tabLayout.getTabAt(_tabLayout.getSelectedTabPosition()).setText("back");

    }

    @Override
    public void setData(List<RecentlyPlayed> recentlyPlayeds) {

        // The check only guards the log line. An empty list still reaches the adapter.
        if (!recentlyPlayeds.isEmpty() && recentlyPlayeds.get(0) != null) {
            Log.d(TAG, "First Item : " + recentlyPlayeds.get(0).getTIT2());
        }

        adapter.setData(recentlyPlayeds);

    }

    @Override
    public void showShareChooser() {
        // Shares a fixed playlist link as plain text through the system chooser. If no handler
        // exists, the exception is caught and its stack trace printed.
        Intent intent = ShareCompat.IntentBuilder.from(getActivity())
                .setText("http://station.example/playlist/")
                .setType("text/plain")
                .getIntent();
        try {
            startActivity(Intent.createChooser(intent,"Share to social media"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded skips calls made before the fragment is attached. When the tab becomes visible
        // again, the player returns and the list is hidden.
        if (isAdded() && isVisibleToUser) {
            music.setVisibility(View.VISIBLE);
            rp.setVisibility(View.GONE);
            _tabLayout.getTabAt(_tabLayout.getSelectedTabPosition()).setText("Music");
        }
    }

    /**
     * Brings the play button and the cached song text in line with _mediaService. It returns early
     * while the service is null, so the auto start below also waits until a service is set.
     */
    private void checkMediaStatus() {

        if(_mediaService == null){
            Log.d(TAG, "NULL");
            return;
        }
        if (_mediaService.isPlaying()){
            showStreamPlaying();
            song  = _mediaService.getSong();
            if (song != null){
                _artistText = song.getArtistName();
                _songText   = song.getTitle();
                _albumArtLinkText = song.getImageLink();
                setPlayerView();
            }

        } else {
            showStreamStopped();
        }

        if (_autoStart){
            _autoStart = false;
            playStream();
        }

    }

    /**
     * If _isPlaying is true, the current stream is stopped before the new link plays; if it is
     * false or null, only playStream runs. Example: switching from local to UK while playing calls
     * stopStream and then playStream(ukLink).
     */
    private void playStream() {

        Log.d(TAG, "playSTREAM : " + stationStreamLink);
        if (_isPlaying != null){
            if (_isPlaying){
                audioManager.stopStream();
                audioManager.playStream(stationStreamLink);

            } else {
                audioManager.playStream(stationStreamLink);

            }
        }else {
            audioManager.playStream(stationStreamLink);

        }

    }

    private void showStreamStopped() {
        if (_playButton != null) {
            _playButton.setSelected(false);
        }
    }

    /**
     * Stops playback through MediaService and deselects the button at once. The isPlaying observer
     * may select it again from a later value.
     */
    private void stopStream() {

        MediaService.stop(getContext());
        _playButton.setSelected(false);
    }

    private void showStreamPlaying() {
        if (_playButton != null) {
            _playButton.setSelected(true);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showDonateView() {

        Intent getInvolvedIntent = new Intent(getActivity(), GetInvolvedActivity.class);

        try {
            startActivity(getInvolvedIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showDialog() {


        // Share rows map by position: 0 calls shareByFacebook, 1 calls shareToTwitter, 2 calls
        // shareByText and 3 calls shareByEmail. Any other position does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder
                .setTitle(R.string.share_dialog)
                .setItems(R.array.share_options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {
                            case 0:
                                presenter.shareByFacebook();
                                break;

                            case 1:
                                presenter.shareToTwitter();
                                break;

                            case 2:
                                presenter.shareByText();
                                break;

                            case 3:
                                presenter.shareByEmail();

                        }
                    }
                });
        builder.create();
        builder.show();
    }

    @Override
    public void showFB() {
        // Uses the same twitter_share format as the other share methods, filled from _songText and
        // _artistText, which the song and artist observers keep current.
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setQuote(getString(R.string.twitter_share, _songText, _artistText))

                .setContentUrl(Uri.parse("http://stream.station.example/"))
                .setShareHashtag(new ShareHashtag.Builder()
                        .setHashtag("#PraiseFM")
                        .build())
                .build();

        // shareDialog was created in onCreateView with the host activity.
        shareDialog.show(content);
    }

    @Override
    public void showTwitterShare() {
        boolean twitterInstalled = false;

        Intent twitterIntent = new Intent(Intent.ACTION_SEND);
        String message = getString(R.string.twitter_share, _songText, _artistText);
        twitterIntent.putExtra(Intent.EXTRA_TEXT, message);
        twitterIntent.setType("text/plain");

        final PackageManager packManager = getActivity().getPackageManager();
        final List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(twitterIntent,  PackageManager.MATCH_DEFAULT_ONLY);



        // Looks for a resolving activity whose package starts with the app prefix and pins the
        // intent to it, with the first match winning. If there is no match, the message is
        // URL-encoded into the text parameter and opened as a web page instead.
        for(ResolveInfo resolveInfo: resolvedInfoList){
            if(resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")){
                twitterIntent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name );
                twitterInstalled = true;
                break;
            }
        }
        if(twitterInstalled){
            try {
                startActivity(twitterIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }else{
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(message)));
            try {
                startActivity(webIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void showTextShare() {


        shareText = getString(R.string.twitter_share, _songText, _artistText);

        Intent textIntent = new Intent(Intent.ACTION_VIEW);
        // An SMS compose intent. The message goes in the sms_body extra.
        textIntent.setType("vnd.android-dir/mms-sms");
        textIntent.putExtra("sms_body", shareText);
        try {
            startActivity(textIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmailShare() {
        shareText = getString(R.string.twitter_share, _songText, _artistText);

        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The subject comes
        // from music_email_subject and the body from the share text.
        Intent intent = new Intent(Intent.ACTION_SENDTO);

        intent.setData(Uri.parse("mailto:"));

        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.music_email_subject));

        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        if (getContext() != null) {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    /**
     * Reverses showRecentlyPlayed, doing the same as the visible branch of setUserVisibleHint.
     */
    public void hideRecentlyPlayed() {

        music.setVisibility(View.VISIBLE);
        rp.setVisibility(View.GONE);
        _tabLayout.getTabAt(_tabLayout.getSelectedTabPosition()).setText("Music");
    }
}
