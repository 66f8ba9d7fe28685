/*
 * Wraps one ExoPlayer and one media session that live as long as the service. Static helpers turn
 * calls into explicit intents, onStartCommand maps them onto the player, and the player listener
 * drives updateState. updateState broadcasts the state, mirrors it in the session and moves the
 * service in and out of the foreground. play resets the per-link fields before preparing, so later
 * broadcasts name the new link. Stream metadata becomes a Song in onStreamTitle, and bound clients
 * read the position, duration and song directly through LocalBinder.
 */
package com.quavaren.media;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.quavaren.media.exo.PlaylistHttpDataSource;
import com.quavaren.praiselive.R;

import okhttp3.OkHttpClient;

/**
 * Plays live streams and podcast episodes with ExoPlayer. Commands arrive as started-service
 * intents; the playback state goes out as local broadcasts, each with the link that is playing, and
 * through a media session. A link to a .pls or .m3u playlist is resolved by PlaylistHttpDataSource,
 * which tries the playlist's entries in order.
 */
public class MediaService extends Service {
    /**
     * Also passed as the media session's tag in onCreate.
     */
    private static final String TAG = MediaService.class.getSimpleName();

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this process get
     * them; each carries EXTRA_STREAM_URL.
     */
    public static final String ACTION_BUFFERING = "com.quavaren.media.BUFFERING";
    public static final String ACTION_PLAYING = "com.quavaren.media.PLAYING";
    public static final String ACTION_PAUSED = "com.quavaren.media.PAUSED";
    public static final String ACTION_STOPPED = "com.quavaren.media.STOPPED";
    public static final String ACTION_NEW_SONG = "com.quavaren.media.NEW_SONG";
    public static final String EXTRA_STREAM_URL = "com.quavaren.media.STREAM_URL";
    public static final String EXTRA_SONG = "com.quavaren.media.SONG";

    /**
     * Command actions, only built by the static helpers below and read back in onStartCommand.
     */
    private static final String ACTION_PLAY = "com.quavaren.media.action.PLAY";
    private static final String ACTION_PAUSE = "com.quavaren.media.action.PAUSE";
    private static final String ACTION_RESUME = "com.quavaren.media.action.RESUME";
    private static final String ACTION_STOP = "com.quavaren.media.action.STOP";
    private static final String EXTRA_TITLE = "com.quavaren.media.TITLE";

    private static final String CHANNEL_ID = "606";
    /**
     * Every startForeground call uses this one id, so a new notification replaces the previous one
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 606;

    private final IBinder _binder = new LocalBinder();
    private SimpleExoPlayer _player;
    private MediaSessionCompat _mediaSession;
    private MediaSessionDelegate _mediaSessionDelegate;
    private OkHttpClient _okHttpClient;
    /**
     * Set by play; reading it lets receivers match a broadcast to the link they started.
     */
    private String _streamUrl;
    private String _title;
    private Song _song;
    /**
     * The last action broadcast, or null after play, so the new link's first state is sent even if
     * it equals the old link's last one.
     */
    private String _lastState;

    // ---- Commands ----

    public static class PlayStreamCommandBuilder {
        private final Context _context;
        private final Uri _uri;
        private final String _title;

        public PlayStreamCommandBuilder(Context context, Uri uri, String title) {
            _context = context;
            _uri = uri;
            _title = title;
        }

        public void execute() {
            playPodcast(_context, _uri, _title);
        }
    }

    /**
     * Episodes and streams play the same way; the caller keeps track of which one it started.
     */
    public static void playPodcast(Context context, Uri uri, String title) {
        // The link travels as the intent's data and the title as an extra; onStartCommand reads
        // both back for play.
        context.startService(command(context, ACTION_PLAY).setData(uri).putExtra(EXTRA_TITLE, title));
    }

    public static void pause(Context context) {
        context.startService(command(context, ACTION_PAUSE));
    }

    public static void resume(Context context) {
        context.startService(command(context, ACTION_RESUME));
    }

    public static void stop(Context context) {
        context.startService(command(context, ACTION_STOP));
    }

    /**
     * Makes sure the service runs. Starting can be refused while the app is in the background, and
     * then binding still creates it.
     */
    public static void safeStart(Context context) {
        // The intent has no action, so onStartCommand matches no branch and only the service's
        // creation has any effect.
        try {
            context.startService(new Intent(context, MediaService.class));
        } catch (IllegalStateException e) {
            Log.w(TAG, "service not started", e);
        }
    }

    private static Intent command(Context context, String action) {
        return new Intent(context, MediaService.class).setAction(action);
    }

    public class LocalBinder extends Binder {
        public MediaService getService() {
            return MediaService.this;
        }
    }

    // ---- Service ----

    @Override
    public void onCreate() {
        super.onCreate();
        _okHttpClient = new OkHttpClient();
        _player = new SimpleExoPlayer.Builder(this).build();
        _player.addListener(_playerListener);
        _mediaSession = new MediaSessionCompat(this, TAG);
        _mediaSession.setCallback(_sessionCallback);
        _mediaSession.setActive(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unknown action falls through every branch and changes nothing.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PLAY.equals(action)) {
            play(intent.getData(), intent.getStringExtra(EXTRA_TITLE));
        } else if (ACTION_PAUSE.equals(action)) {
            // Only flips playWhenReady; the listener's onPlayWhenReadyChanged then calls
            // updateState, which reports PAUSED.
            _player.setPlayWhenReady(false);
        } else if (ACTION_RESUME.equals(action)) {
            _player.setPlayWhenReady(true);
        } else if (ACTION_STOP.equals(action)) {
            stopPlayback();
        }
        // If the system kills the service, it is not restarted until a new command arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return _binder;
    }

    @Override
    public void onDestroy() {
        // Frees the decoder and network resources held by the player and ends the session.
        _player.release();
        _mediaSession.release();
        super.onDestroy();
    }

    // ---- Playback ----

    private void play(Uri uri, String title) {
        _streamUrl = uri.toString();
        _title = title;
        // Cleared so the notification and getSong do not show the previous link's song.
        _song = null;
        _lastState = null;
        String userAgent = Util.getUserAgent(this, getString(R.string.app_name));
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        DataSource.Factory factory;
        // Only the link's path decides; a playlist link gets a source that resolves the playlist's
        // entries, any other link a plain HTTP source.
        if (PlaylistHttpDataSource.inferIsPlaylist(uri.getPath())) {
            // The lambda builds a new PlaylistHttpDataSource, around a fresh HTTP source, each
            // time the player asks for a source.
            factory = () -> new PlaylistHttpDataSource(_okHttpClient, userAgent, httpFactory.createDataSource());
        } else {
            // DefaultDataSourceFactory also opens local file, asset and content links, and hands
            // HTTP links to httpFactory.
            factory = new DefaultDataSourceFactory(this, httpFactory);
        }
        // Set before prepare, so playback starts as soon as enough data is buffered.
        _player.setPlayWhenReady(true);
        _player.setMediaSource(new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri)));
        _player.prepare();
    }

    /**
     * stop moves the player to STATE_IDLE, which reaches updateState through the listener;
     * clearMediaItems drops the source, so a later resume has nothing to play until play is called
     * again.
     */
    private void stopPlayback() {
        _player.stop();
        _player.clearMediaItems();
        stopForeground(true);
    }

    /**
     * Playing and paused differ only in playWhenReady; in STATE_IDLE or STATE_ENDED both return
     * false, which updateState reports as stopped. For example, READY with playWhenReady false
     * counts as paused.
     */
    public boolean isPlaying() {
        int state = _player.getPlaybackState();
        return _player.getPlayWhenReady() && (state == Player.STATE_BUFFERING || state == Player.STATE_READY);
    }

    public boolean isPaused() {
        int state = _player.getPlaybackState();
        return !_player.getPlayWhenReady() && (state == Player.STATE_BUFFERING || state == Player.STATE_READY);
    }

    public Song getSong() {
        return _song;
    }

    public long getCurrentPosition() {
        return _player.getCurrentPosition();
    }

    /**
     * ExoPlayer returns C.TIME_UNSET while the duration is unknown, as it is for a live stream.
     */
    public long getDuration() {
        return _player.getDuration();
    }

    public void seekTo(long positionMs) {
        _player.seekTo(positionMs);
    }

    public MediaSessionCompat.Token getSessionToken() {
        return _mediaSession.getSessionToken();
    }

    /**
     * May be null; the session callback then ignores media-id and search requests.
     */
    public void setMediaSessionDelegate(MediaSessionDelegate delegate) {
        _mediaSessionDelegate = delegate;
    }

    /**
     * Sends the state once per change, with the link it concerns, and mirrors it in the session. A
     * link that is not prepared yet has no state. Playing or buffering keeps the service in the
     * foreground.
     */
    private void updateState() {
        // Right after play resets _lastState the player can still be idle; returning here keeps a
        // STOPPED broadcast and a stopForeground call from preceding the new link's first real
        // state.
        if (_lastState == null && _player.getPlaybackState() == Player.STATE_IDLE) {
            return;
        }
        String action;
        int sessionState;
        if (isPlaying()) {
            boolean buffering = _player.getPlaybackState() == Player.STATE_BUFFERING;
            action = buffering ? ACTION_BUFFERING : ACTION_PLAYING;
            sessionState = buffering ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PLAYING;
            // Rebuilt on every call while playing or buffering, so the text shows _song as it is
            // at that moment; the paused branch leaves the foreground notification as it is.
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(_title)
                    .setContentText(_song == null ? null : _song.getArtistName() + " - " + _song.getTitle())
                    .build());
        } else if (isPaused()) {
            action = ACTION_PAUSED;
            sessionState = PlaybackStateCompat.STATE_PAUSED;
        } else {
            action = ACTION_STOPPED;
            sessionState = PlaybackStateCompat.STATE_STOPPED;
            // Drops the foreground status and removes the notification.
            stopForeground(true);
        }
        // The session state is updated on every call, even when the broadcast below is skipped, so
        // its position stays current.
        _mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH)
                .setState(sessionState, _player.getCurrentPosition(), 1f)
                .build());
        // Broadcasts only on a change: BUFFERING then READY with playWhenReady true sends
        // BUFFERING and then PLAYING, and a repeat of PLAYING sends nothing.
        if (_streamUrl != null && !action.equals(_lastState)) {
            _lastState = action;
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action).putExtra(EXTRA_STREAM_URL, _streamUrl));
        }
    }

    /**
     * A stream title of the form "Artist - Title" names the artist and the song; the stream URL,
     * when given and not empty, is the album art.
     */
    private void onStreamTitle(IcyInfo info) {
        // Metadata arrives repeatedly; a title equal to the current song rebuilt as "Artist -
        // Title" is skipped, so NEW_SONG goes out only when the song changes.
        if (info.title == null || (_song != null && info.title.equals(_song.getArtistName() + " - " + _song.getTitle()))) {
            return;
        }
        // Splits at the first separator only: "A - B - C" gives artist "A" and title "B - C"; dash
        // + 3 skips the three characters of " - ".
        int dash = info.title.indexOf(" - ");
        String artist = dash < 0 ? "" : info.title.substring(0, dash);
        String title = dash < 0 ? info.title : info.title.substring(dash + 3);
        // An empty URL is stored as null, so the Song has no image link.
        _song = new Song(title, artist, info.url == null || info.url.isEmpty() ? null : info.url);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_NEW_SONG)
                .putExtra(EXTRA_STREAM_URL, _streamUrl)
                .putExtra(EXTRA_SONG, _song));
    }

    private final Player.Listener _playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            updateState();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updateState();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Stopping leads to STATE_IDLE, so updateState reports STOPPED if a state had already
            // been sent for this link.
            Log.w(TAG, "playback failed: " + _streamUrl, error);
            stopPlayback();
        }

        @Override
        public void onMetadata(Metadata metadata) {
            // One Metadata can hold entries of several kinds; only IcyInfo entries are read.
            for (int i = 0; i < metadata.length(); i++) {
                if (metadata.get(i) instanceof IcyInfo) {
                    onStreamTitle((IcyInfo) metadata.get(i));
                }
            }
        }
    };

    private final MediaSessionCompat.Callback _sessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // The delegate's boolean result is not used here.
            if (_mediaSessionDelegate != null) {
                _mediaSessionDelegate.onPlayFromMediaId(mediaId, extras);
            }
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            if (_mediaSessionDelegate != null) {
                _mediaSessionDelegate.onPlayFromSearch(query, extras);
            }
        }

        @Override
        public void onPlay() {
            // Play and pause from the session act like ACTION_RESUME and ACTION_PAUSE.
            _player.setPlayWhenReady(true);
        }

        @Override
        public void onPause() {
            _player.setPlayWhenReady(false);
        }

        @Override
        public void onStop() {
            stopPlayback();
        }
    };
}
