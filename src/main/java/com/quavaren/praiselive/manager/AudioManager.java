/*
 * Connects the UI to MediaService by sending it play, pause, stop and resume calls, and mirrors
 * playback in LiveData for observers. The LiveData is set right away when a command is sent, and
 * set again later from the local broadcasts the service sends. streamType records whether the live
 * stream (true) or a podcast (false) was started last, so broadcasts update the matching flag. The
 * bound _mediaService reference exists only after onServiceConnected, so the seek and state
 * methods need the binding to have completed. initializeService registers the receiver and binds,
 * onPause unregisters, and onStop unbinds.
 */
package com.quavaren.praiselive.manager;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.CallbackManager;
import com.quavaren.media.MediaService;
import com.quavaren.media.Song;
import com.quavaren.praiselive.R;

public class AudioManager{
    /**
     * The helpers below keep isPlaying and isPodcastPlaying mutually exclusive; both stay null
     * until the first command or broadcast.
     */
    public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPodcastPlaying = new MutableLiveData<>();
    /**
     * The song, artist and art values change only on an ACTION_NEW_SONG broadcast that carries a
     * song.
     */
    public MutableLiveData<String> mSong = new MutableLiveData<>();
    public MutableLiveData<String> mArtist = new MutableLiveData<>();
    public MutableLiveData<String> mAlbumArt = new MutableLiveData<>();
    public MutableLiveData<MediaSessionCompat.Token> token = new MutableLiveData<>();
    private Context context;
    private static final String TAG = AudioManager.class.getSimpleName();
    /**
     * Null until onServiceConnected runs, so any method that dereferences it needs binding to have
     * finished.
     */
    private MediaService _mediaService;
    private boolean _autoStart;
    private Song song;
    /**
     * Null until a play call; true means the live stream and false means a podcast, and it picks
     * the flag that broadcasts update.
     */
    private Boolean streamType;
    /**
     * True from the first podcast start until playStream, playFromAlarm or resetPodcast; pausing
     * or stopping the podcast leaves it true.
     */
    private Boolean podcastPlaying;
    private Boolean podcastPaused;
    private CallbackManager callbackManager;


    public AudioManager(Context context) {
        this.context = context;
        initializeService();
        podcastPlaying = false;
    }

    /**
     * Flags are set before the service confirms; later broadcasts adjust them.
     */
    public void playStream(String streamLink) {
        Log.d(TAG, "playStream: " + streamLink);
        new MediaService.PlayStreamCommandBuilder(context, Uri.parse(streamLink), context.getString(R.string.app_name))
                .execute();
        showStreamPlaying();
        streamType = true;
        podcastPlaying = false;
    }

    /**
     * The first call starts the podcast, and later calls toggle: call 2 pauses and call 3 resumes,
     * because pausing keeps podcastPlaying true. The toggle branch reads _mediaService, so the
     * service must be bound.
     */
    public void playPodcastStream(String streamLink) {
        if (streamType == null) {
            streamType = false;
        }
        Log.d(TAG, String.valueOf(podcastPlaying) + " : Podcast STATUS");
        if (!podcastPlaying) {
            MediaService.playPodcast(context, Uri.parse(streamLink), context.getString(R.string.app_name));
            showPodcastStreamPlaying();
            streamType = false;
            podcastPlaying = true;
        } else {
            if (!_mediaService.isPaused()) {
                // podcastPlaying stays true here, so the next call takes the resume branch.
                stopPodcastStream();
            } else if (_mediaService.isPaused()) {
                MediaService.resume(context);
            }
        }
    }

    /**
     * Works like playStream, but the URL comes from the settings_stream_link string resource.
     */
    public void playFromAlarm() {
        String streamLink = context.getString(R.string.settings_stream_link);
        new MediaService.PlayStreamCommandBuilder(context, Uri.parse(streamLink), context.getString(R.string.app_name))
                .execute();
        showStreamPlaying();
        streamType = true;
        podcastPlaying = false;
    }

    /**
     * Pauses rather than stops the service.
     */
    public void stopStream() {
        MediaService.pause(context);
        isPlaying.setValue(false);
    }

    /**
     * Pauses only; because podcastPlaying is left true, the next playPodcastStream resumes instead
     * of restarting.
     */
    public void stopPodcastStream() {
        MediaService.pause(context);
        isPodcastPlaying.setValue(false);
    }

    /**
     * Stops the service but keeps podcastPlaying true; resetPodcast is the method that clears it.
     */
    public void actuallyStopPodcastStream() {
        MediaService.stop(context);
        isPodcastPlaying.setValue(false);
    }

    /**
     * LiveData.setValue must run on the main thread; LocalBroadcastManager delivers broadcasts
     * there.
     */
    private void showStreamPlaying() {
        isPlaying.setValue(true);
        isPodcastPlaying.setValue(false);
    }

    private void showPodcastStreamPlaying() {
        isPodcastPlaying.setValue(true);
        isPlaying.setValue(false);
    }

    private void showStreamStopped() {
        isPlaying.setValue(false);
    }

    private void showPodcastStreamStopped() {
        isPodcastPlaying.setValue(false);
    }

    /**
     * Called from the constructor and from onStart. It pairs with onPause, which unregisters, and
     * onStop, which unbinds; the activity calls both from its own onStop.
     */
    public void initializeService() {
        // Register broadcast receiver
        IntentFilter filter = new IntentFilter();
        // These five actions are the only ones the receiver gets, so its default branch is not
        // reached through this registration.
        filter.addAction(MediaService.ACTION_BUFFERING);
        filter.addAction(MediaService.ACTION_PLAYING);
        filter.addAction(MediaService.ACTION_PAUSED);
        filter.addAction(MediaService.ACTION_STOPPED);
        filter.addAction(MediaService.ACTION_NEW_SONG);
        LocalBroadcastManager.getInstance(context).registerReceiver(_mediaBroadcastReceiver, filter);
        // Bind to the media service
        Intent serviceIntent = new Intent(context, MediaService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MediaService.safeStart(context);
        } else {
            MediaService.safeStart(context);
        }
        // BIND_AUTO_CREATE creates the service if needed; _mediaService is filled in
        // asynchronously.
        context.bindService(serviceIntent, _mediaServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private BroadcastReceiver _mediaBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state;
            switch (intent.getAction()) {
                // Buffering is shown the same as playing, and paused the same as stopped.
                case MediaService.ACTION_BUFFERING :
                    state = 0;
                    break;
                case MediaService.ACTION_PLAYING :
                    state = 1;
                    break;
                case MediaService.ACTION_PAUSED :
                    state = 2;
                    break;
                case MediaService.ACTION_STOPPED :
                    state = 3;
                    break;
                case MediaService.ACTION_NEW_SONG:
                    state = 4;
                    break;
                default:
                    state = -1;
                    break;
            }
            switch (state) {
                case 0:
                case 1:
                    // When nothing has been started from this manager, state broadcasts are
                    // ignored.
                    if (streamType == null) {
                        //Do nothing.
                    } else if (streamType) {
                        showStreamPlaying();
                    } else if (!streamType) {
                        showPodcastStreamPlaying();
                    }
                    break;
                case 2:
                case 3:
                    if (streamType == null) {
                        //Do nothing.
                    } else if (streamType) {
                        showStreamStopped();
                    } else if (!streamType) {
                        showPodcastStreamStopped();
                    }
                    break;
                case 4:
                    // When the extra is missing, the previous metadata values are kept.
                    song = intent.getParcelableExtra(MediaService.EXTRA_SONG);
                    if (song != null) {
                        mArtist.setValue(song.getArtistName());
                        mSong.setValue(song.getTitle());
                        mAlbumArt.setValue(song.getImageLink());
                    }
            }
        }
    };

    // ---- MediaService Connection ----

    private ServiceConnection _mediaServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast throws ClassCastException if the service returns any other binder type.
            MediaService.LocalBinder binder = (MediaService.LocalBinder) service;
            _mediaService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            _mediaService = null;
        }
    };

    public void onPause() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(_mediaBroadcastReceiver);
    }

    /**
     * _mediaService keeps its last reference after unbinding, because onServiceDisconnected runs
     * only on an unexpected loss of the connection.
     */
    public void onStop() {
        context.unbindService(_mediaServiceConnection);
    }

    public void onStart() {
        initializeService();
    }

    public LiveData<MediaSessionCompat.Token> getToken() {
        return token;
    }

    /**
     * Calls MediaService.stop, the same as actuallyStopPodcastStream, and leaves podcastPlaying
     * true.
     */
    public void pausePodcast() {
        MediaService.stop(context);
        isPodcastPlaying.setValue(false);
    }

    public void fastForward() {
        Log.d(TAG, String.valueOf(_mediaService.getCurrentPosition()) + " : " + String.valueOf(_mediaService.getDuration()));
        // Seeks only if the jump lands strictly before the end. For example, 50000 of 120000 seeks
        // to 80000, while 100000 gives 130000, which is not less, so nothing seeks.
        if ((_mediaService.getCurrentPosition() + 30000) < _mediaService.getDuration()) {
            _mediaService.seekTo((_mediaService.getCurrentPosition() + 30000));
        } else {
            Log.d(TAG, "NO WAY");
        }
    }

    public void rewind() {
        // Clamps at zero: 45000 goes to 15000, while 20000 and exactly 30000 both go to 0.
        if ((_mediaService.getCurrentPosition() - 30000) > 0) {
            _mediaService.seekTo((_mediaService.getCurrentPosition() - 30000));
        } else {
            _mediaService.seekTo(0);
        }

    }

    public Boolean getMediaPlaying() {
        return _mediaService.isPlaying();
    }

    /**
     * Clearing podcastPlaying makes the next playPodcastStream start the podcast fresh;
     * isPodcastPlaying changes only when a stopped broadcast arrives.
     */
    public void resetPodcast() {
        MediaService.stop(context);
        podcastPlaying = false;
    }
}
