package com.quavaren.praiselive.Alarm;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.quavaren.praiselive.MainActivity;

/**
 * BroadcastReceiver to invoke alarm sound once the alarm has been triggered.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = AlarmReceiver.class.getSimpleName();

    /**
     * Holds the wake lock statically so a later release call can reach it across components.
     */
    public static class AlarmWakeLock {
        private static PowerManager.WakeLock wakeLock;

        public static void acquire(Context context) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    AlarmWakeLock.class.getSimpleName());
            wakeLock.acquire();
        }

        /**
         * Does nothing when no lock is held, and clears the reference after releasing.
         */
        public static void release() {
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        }

        public static boolean isAcquired() {
            return wakeLock != null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Keeps the CPU awake while the service and activity start. The lock is freed through
        // AlarmWakeLock.release(), which AlarmService calls when it is destroyed.
        AlarmWakeLock.acquire(context);
        // Set next alarm
        new AlarmManager(context).updateAfterAlarm();
        // Start alarm sound and show UI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, a background start must use startForegroundService. AlarmService calls
            // startForeground in onCreate.
            context.startForegroundService(new Intent(context, AlarmService.class));
        } else {
            context.startService(new Intent(context, AlarmService.class));
        }
        try {
            Intent activity = new Intent(context, MainActivity.class);
            // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP brings
            // an existing MainActivity to the front.
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(activity);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
