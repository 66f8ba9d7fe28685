/*
 * Tests the alarm in three parts: how AlarmManager computes the next wake-up time, how the alarm
 * page turns the user's choices into stored settings and a scheduled system alarm, and what
 * happens when the alarm fires. When it fires, AlarmReceiver holds a wake lock, schedules the next
 * alarm and starts AlarmService and MainActivity. AlarmService plays the wake-up sound and then
 * hands the station stream to MediaService. Robolectric's shadow AlarmManager, MediaPlayer and
 * PowerManager stand in for the system, so the tests can check scheduled alarms, players and wake
 * locks.
 */
package com.quavaren.praiselive.Alarm;

import android.app.Notification;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.jacobsmedia.view.ListDialogFragment;
import com.jacobsmedia.view.TimePickerFragment;
import com.quavaren.media.MediaService;
import com.quavaren.praiselive.AppTestSupport;
import com.quavaren.praiselive.MainActivity;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarm page schedules the wake-up alarm, and the alarm going off starts the stream. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Shadow of the app's system AlarmManager. It is read to find the alarm that is currently
     * scheduled.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        alarms = shadowOf((android.app.AlarmManager) AppTestSupport.app().getSystemService(Context.ALARM_SERVICE));
    }

    private static final long DAY = 86_400_000L;

    /**
     * The alarm reads the clock through Calendar, so the test fixes the local time instead: a zone
     * whose offset puts "now" on a Wednesday at 10:00:30.
     */
    private static long useWednesdayMorning() {
        long wednesday = 1_591_178_430_000L; // Wed 3 June 2020 10:00:30 UTC
        // floorMod makes now + offset fall on the same weekday and time of day as the fixed
        // instant, whole weeks apart. The result lies in [0, 7 * DAY), at most 604,800,000, so the
        // int cast cannot overflow.
        long offset = Math.floorMod(wednesday - System.currentTimeMillis(), 7 * DAY);
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "WednesdayMorning"));
        return offset;
    }

    /** The next alarm as "+days weekday hh:mm" from today. */
    private static String next(long offset, int hour, int minute, Integer... days) {
        AlarmManager manager = new AlarmManager(AppTestSupport.app());
        manager.setAlarmActiveDays(Arrays.asList(days));
        manager.setAlarmTime(hour, minute);
        Calendar next = manager.getNextAlarm();
        // Adding the offset before dividing by DAY turns each instant into a local day number.
        // Their difference counts calendar days, not elapsed 24-hour spans.
        long dayCount = (next.getTimeInMillis() + offset) / DAY - (System.currentTimeMillis() + offset) / DAY;
        // %ta gives the short weekday name and %<tR gives the 24-hour HH:MM of the same Calendar.
        // Locale.US keeps the weekday names in English.
        return String.format(Locale.US, "+%d %ta %<tR", dayCount, next);
    }

    @Test
    public void nextAlarmForEachKindOfSchedule() {
        // The default zone is JVM-wide, so it is saved here and restored in finally. Otherwise
        // later tests would keep the fake zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            long offset = useWednesdayMorning();
            // Day numbers count from Sunday as 0, so 3 is Wednesday. 11:00 is still ahead today,
            // giving +0.
            assertEquals("+0 Wed 11:00", next(offset, 11, 0, 3));
            assertEquals("+2 Fri 07:00", next(offset, 7, 0, 5));
            // 07:00 on a Wednesday has already passed, so the alarm moves a full week ahead.
            assertEquals("+7 Wed 07:00", next(offset, 7, 0, 3));
            assertEquals("+5 Mon 07:00", next(offset, 7, 0, 1));
            // With no repeat days, the next alarm is the next time the hour and minute occur.
            // 10:01 is 30 seconds away, so it is today.
            assertEquals("+0 Wed 10:01", next(offset, 10, 1));
            // 10:00 passed 30 seconds ago, so the alarm falls tomorrow.
            assertEquals("+1 Thu 10:00", next(offset, 10, 0));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /**
     * Opens the repeat dialog and makes its seven checkboxes match days, then confirms.
     * performItemClick toggles an item, so only the items whose state differs are clicked. List
     * positions 0 to 6 are the same day numbers that AlarmManager uses.
     */
    private static void chooseDays(Fragment page, int... days) {
        page.getView().findViewById(R.id.alarmRepeatContainer).performClick();
        AppTestSupport.idle();
        ListDialogFragment dialogFragment = (ListDialogFragment) page.getChildFragmentManager().findFragmentByTag("dialog");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) dialogFragment.getDialog();
        for (int day = 0; day < 7; day++) {
            final int index = day;
            boolean wanted = Arrays.stream(days).anyMatch(d -> d == index);
            if (dialog.getListView().isItemChecked(day) != wanted) {
                dialog.getListView().performItemClick(null, day, day);
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
    }

    @Test
    public void alarmPageSetsTimeRepeatAndSchedule() {
        // The extra selects the fragment that MenuHolderActivity loads into frame_container. The
        // assertions below show it is the alarm page.
        Intent open = new Intent(AppTestSupport.app(), MenuHolderActivity.class).putExtra("frgToLoad", 5);
        MenuHolderActivity activity = Robolectric.buildActivity(MenuHolderActivity.class, open).setup().get();
        AppTestSupport.idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Defaults before anything is stored: 6:00 am, no repeat days, alarm off.
        assertEquals("6:00 am", text(page, R.id.alarmTimeValue));
        assertEquals("Never", text(page, R.id.alarmRepeatValue));
        SwitchCompat toggle = page.getView().findViewById(R.id.alarmToggleButton);
        assertFalse(toggle.isChecked());

        // The alarm is switched on before the time changes, and the alarm scheduled after the time
        // change is then checked.
        toggle.performClick();
        page.getView().findViewById(R.id.alarmTimeContainer).performClick();
        AppTestSupport.idle();
        TimePickerFragment picker = (TimePickerFragment) page.getChildFragmentManager().findFragmentByTag("dialog");
        TimePickerDialog timeDialog = (TimePickerDialog) picker.getDialog();
        timeDialog.updateTime(18, 30);
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertEquals("6:30 pm", text(page, R.id.alarmTimeValue));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(android.app.AlarmManager.RTC_WAKEUP, alarm.type);
        // The trigger time equals what a fresh AlarmManager computes, so the scheduled alarm
        // matches the stored settings.
        assertEquals(new AlarmManager(activity).getNextAlarm().getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Each set of days is paired with its expected label. Full names are used for one or two
        // days and short names from three days on, unless the set matches all days, weekdays or
        // weekends.
        int[][] choices = {{0, 1, 2, 3, 4, 5, 6}, {1, 2, 3, 4, 5}, {0, 6}, {}, {1}, {1, 3}, {1, 3, 5}};
        String[] labels = {"Every day", "Weekdays", "Weekends", "Never", "Monday", "Monday and Wednesday", "Mon, Wed, Fri"};
        for (int i = 0; i < choices.length; i++) {
            chooseDays(page, choices[i]);
            assertEquals(labels[i], text(page, R.id.alarmRepeatValue));
        }

        // Switching the alarm off removes the scheduled alarm.
        toggle.performClick();
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void alarmGoingOffPlaysTheWakeUpSoundThenTheStream() {
        MediaService media = AppTestSupport.bindMediaService();
        // Every MediaPlayer source reports a 1000 ms duration, so the wake-up sound ends within
        // the 2 s of idling below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer created, so the test can later check that all of them were
        // released.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AlarmManager settings = new AlarmManager(AppTestSupport.app());
        settings.setAlarmActiveDays(Collections.singletonList(1));
        settings.setAlarmEnabled(true);
        // Takes away the alarm scheduled by setAlarmEnabled, so the check after onReceive proves
        // that the receiver scheduled a new one.
        alarms.getNextScheduledAlarm();

        new AlarmReceiver().onReceive(AppTestSupport.app(), new Intent());
        assertTrue(AlarmReceiver.AlarmWakeLock.isAcquired());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(alarms.peekNextScheduledAlarm() != null);
        Intent service = shadowOf(AppTestSupport.app()).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        Intent main = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver's
        // context, not from an activity.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ServiceController<AlarmService> controller = Robolectric.buildService(AlarmService.class, service).create();
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        // AlarmService runs in the foreground on channel 606, the channel that AppStartTest shows
        // the app creates.
        assertEquals("606", notification.getChannelId());
        controller.startCommand(0, 1);
        // The alarm goes off again while the wake-up sound plays: the sound starts anew.
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Intents started for MediaService are delivered by hand. The last one carries the station
        // stream link.
        List<Intent> played = AppTestSupport.deliverStarted(media);
        assertEquals(Uri.parse(AppTestSupport.app().getString(R.string.settings_stream_link)), played.get(played.size() - 1).getData());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Two players were made, one for each start command, and each reached END.
        assertEquals(2, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }

        // With no repeat days the alarm is one-shot: firing it switches the alarm off and
        // schedules nothing more.
        settings.setAlarmActiveDays(Collections.<Integer>emptyList());
        new AlarmReceiver().onReceive(AppTestSupport.app(), new Intent());
        assertFalse(new AlarmManager(AppTestSupport.app()).isAlarmEnabled());
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
