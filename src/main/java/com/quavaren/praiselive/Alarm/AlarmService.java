/*
 * Sounds the alarm: each start command plays a bundled wake-up sound in a MediaPlayer, and when
 * that sound completes, onCompletion asks the injected AudioManager to play from the alarm and
 * stops the service. On Android O and later it runs in the foreground with a notification from
 * onCreate, which a service started through startForegroundService, as AlarmReceiver does, must
 * do. As a Volley listener, an error or empty response replays the sound and stops, while a
 * non-empty response with ALARM_SOUND_BOTH registers _receiver to watch MediaService broadcasts
 * for that URL.
 */
package com.quavaren.praiselive.Alarm;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavaren.media.MediaService;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.manager.AudioManager;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class AlarmService extends Service implements Response.Listener<String>, Response.ErrorListener, MediaPlayer.OnCompletionListener {
    private static final String TAG = AlarmService.class.getSimpleName();

    private MediaPlayer media;
    private AlarmManager _alarmManager;
    private String _morningOfferingLink;
    /**
     * The latest start id from onStartCommand; stopSelf(_startId) stops the service only if no
     * later start has arrived.
     */
    private int _startId;

    @Inject
    AudioManager audioManager;

    /**
     * Registered only while _morningOfferingLink is set. STOPPED for that URL unregisters, which
     * stops the sound playing, then plays the sound anew and stops. A broadcast for any other URL
     * unregisters and stops.
     */
    private final BroadcastReceiver _receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (_morningOfferingLink.equals(intent.getStringExtra(MediaService.EXTRA_STREAM_URL))) {
                if (MediaService.ACTION_STOPPED.equals(intent.getAction())) {
                    unregisterReceiver();
                    playLiveStream();
                    Log.d(TAG, "onReceive 1");
                    stopSelf(_startId);
                }
            } else {
                unregisterReceiver();
                Log.d(TAG, "onReceive 2");
                stopSelf(_startId);
            }
        }
    };

    @Override
    public void onCreate() {
        // Inject dependencies before super.onCreate() is called
        AndroidInjection.inject(this);
        super.onCreate();
        Log.d(TAG, "onCreate");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The system expects startForeground soon after startForegroundService; 101 is the
            // notification id.
            startForeground(101, makeNotification().build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        _startId = startId;
        if (_alarmManager == null) {
            _alarmManager = new AlarmManager(this);
        }
        playLiveStream();
        Log.d(TAG, "onStartCommand 1");
        // If the process is killed, the system restarts the service with the same intent, so the
        // sound starts again.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // The alarm has handed on to the live stream, so the CPU need not be kept awake.
        AlarmReceiver.AlarmWakeLock.release();
        if (_morningOfferingLink != null) {
            unregisterReceiver();
        }
        // A sound still playing is left to finish: onCompletion hands on to the stream.
        if (media != null && !media.isPlaying()) {
            media.release();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w(TAG, "Error loading Morning Offering - " + error.getMessage(), error);
        playLiveStream();
        Log.d(TAG, "onError 1");
        stopSelf(_startId);
    }

    @Override
    public void onResponse(String response) {
        Log.d(TAG, "onResponse");
        // An empty response falls back to the bundled sound, as an error does.
        if (TextUtils.isEmpty(response)) {
            playLiveStream();
            Log.d(TAG, "onResponse 2");
            stopSelf(_startId);
        } else {
            Log.d(TAG, "onResponse 3");
            // Only ALARM_SOUND_BOTH waits for stream broadcasts; any other setting stops the
            // service at once.
            if (_alarmManager.getSound() == AlarmManager.ALARM_SOUND_BOTH) {
                registerReceiver(response);
            } else {
                Log.d(TAG, "onResponse 4");
                stopSelf(_startId);
            }
        }
    }

    /**
     * Each call releases the previous player and creates a new one.
     */
    private void playLiveStream() {
        Log.d(TAG, "playLiveStream");
        if (media != null) {
            media.release();
        }
        // MediaPlayer.create returns a prepared player, so start can follow directly; the
        // completion listener then drives onCompletion.
        media = MediaPlayer.create(this, R.raw.lamentations3wakeup);
        media.start();
        media.setOnCompletionListener(this);
    }

    private void registerReceiver(String morningOfferingLink) {
        Log.d(TAG, "registerReceiver");
        // Set before registering so _receiver can match incoming broadcasts against it.
        _morningOfferingLink = morningOfferingLink;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MediaService.ACTION_BUFFERING);
        intentFilter.addAction(MediaService.ACTION_PLAYING);
        intentFilter.addAction(MediaService.ACTION_PAUSED);
        intentFilter.addAction(MediaService.ACTION_STOPPED);
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(_receiver, intentFilter);
    }

    private void unregisterReceiver() {
        Log.d(TAG, "unregisterReceiver");
        // Clearing the link tells onDestroy the receiver is already gone; the current sound is
        // stopped but not released.
        _morningOfferingLink = null;
        media.stop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(_receiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCompletion(MediaPlayer media) {
        Log.d(TAG, "onCompletion");
        audioManager.playFromAlarm();
        stopSelf(_startId);
        // Passing true also dismisses the foreground notification.
        stopForeground(true);
    }

    private NotificationCompat.Builder makeNotification() {
        return new NotificationCompat.Builder(this, "606")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Alarm")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }
}
