/*
 * Keeps the alarm settings (on/off, hour, minute, sound and seven day flags) in fields loaded from
 * the "alarmprefs" SharedPreferences at construction, and schedules one broadcast to AlarmReceiver
 * through the system alarm service. Each setter writes its field and the preference together.
 * setAlarmTime and setAlarmActiveDays call setAlarmEnabled(true) while the alarm is on, which
 * computes the next firing time with getNextAlarm and schedules it again. Every instance builds an
 * equal PendingIntent, so a schedule or cancel from any instance replaces or removes the same
 * alarm.
 */
package com.quavaren.praiselive.Alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.SparseBooleanArray;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AlarmManager {
    private static final String PREFS_NAME = "alarmprefs";
    private static final String PREFS_ALARM_ON = "on";
    private static final String PREFS_HOURS = "hours";
    private static final String PREFS_MINUTES = "minutes";
    private static final String PREFS_SOUND = "sound";

    private static final int DEFAULT_HOURS = 6;
    private static final int DEFAULT_MINUTES = 0;

    private static final String TIME_FORMAT = "%1$d:%2$02d %3$s";
    private static final String TIME_STRING_AM = "am";
    private static final String TIME_STRING_PM = "pm";

    public static final int ALARM_SOUND_MORNING_OFFERING = 0;
    public static final int ALARM_SOUND_LIVE = 1;
    public static final int ALARM_SOUND_BOTH = 2;

    private boolean _isAlarmOn = false;
    private int _alarmHour;
    private int _alarmMinutes;
    private int _sound;
    /**
     * Keys 0 to 6 are days of the week, 0 being Sunday as getNextAlarm derives from
     * Calendar.DAY_OF_WEEK; each is stored under "d" plus its number.
     */
    private SparseBooleanArray _alarmActiveDays;
    private PendingIntent _alarmIntent;
    private final android.app.AlarmManager _alarmManager;
    private final SharedPreferences _sharedPreferences;

    @IntDef({ALARM_SOUND_MORNING_OFFERING, ALARM_SOUND_LIVE, ALARM_SOUND_BOTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlarmSound {
    }

    @AlarmSound
    public int getSound() {
        return _sound;
    }

    public void setSound(@AlarmSound int sound) {
        _sound = sound;
        _sharedPreferences.edit().putInt(PREFS_SOUND, sound).apply();
    }

    public int getAlarmHour() {
        return _alarmHour;
    }

    public int getAlarmMinutes() {
        return _alarmMinutes;
    }

    /**
     * Called after an alarm has fired: with any repeat day set it schedules the next occurrence,
     * otherwise the one-off alarm is switched off and its stored flag cleared.
     */
    public void updateAfterAlarm() {
        boolean repeats = false;
        for (int i = 0; i < 7; i++) {
            if (_alarmActiveDays.get(i)) {
                repeats = true;
                break;
            }
        }
        if (repeats) {
            setAlarmEnabled(true);
        } else {
            setAlarmEnabled(false);
        }
    }

    public String getAlarmTimeString() {
        // Converts the 24-hour fields to a 12-hour string: 0:05 gives "12:05 am", 12:30 gives
        // "12:30 pm", 15:05 gives "3:05 pm", 6:00 gives "6:00 am". Locale.US keeps the digits
        // ASCII.
        if (_alarmHour == 0) {
            return String.format(Locale.US, TIME_FORMAT, 12, _alarmMinutes, TIME_STRING_AM);
        } else if (_alarmHour == 12) {
            return String.format(Locale.US, TIME_FORMAT, 12, _alarmMinutes, TIME_STRING_PM);
        } else if (_alarmHour > 12) {
            return String.format(Locale.US, TIME_FORMAT, _alarmHour - 12, _alarmMinutes, TIME_STRING_PM);
        } else {
            return String.format(Locale.US, TIME_FORMAT, _alarmHour, _alarmMinutes, TIME_STRING_AM);
        }
    }

    public boolean isBeforeAlarmTime() {
        Calendar cal = Calendar.getInstance();
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);

        // Compares clock time only, not the date; an alarm set for the current minute counts as
        // not before.
        return _alarmHour > hours || (_alarmHour == hours && _alarmMinutes > minutes);
    }

    public boolean isAlarmEnabled() {
        return _isAlarmOn;
    }

    public void setAlarmEnabled(boolean isAlarmOn) {
        _isAlarmOn = isAlarmOn;
        if (_isAlarmOn) {
            _sharedPreferences.edit().putBoolean(PREFS_ALARM_ON, true).apply();
            // From KitKat on, set may be delayed by the system, so setExact is used to fire at the
            // computed minute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                _alarmManager.setExact(android.app.AlarmManager.RTC_WAKEUP, getNextAlarmTime(), _alarmIntent);
            } else {
                _alarmManager.set(android.app.AlarmManager.RTC_WAKEUP, getNextAlarmTime(), _alarmIntent);
            }
        } else {
            _sharedPreferences.edit().putBoolean(PREFS_ALARM_ON, false).apply();
            _alarmManager.cancel(_alarmIntent);
        }
    }

    public boolean isAlarmActiveOnDay(int day) {
        return _alarmActiveDays.get(day);
    }

    public void setAlarmActiveDays(List<Integer> activeDays) {
        final SharedPreferences.Editor editor = _sharedPreferences.edit();
        for (int i = 0; i < 7; i++) {
            // Day numbers outside 0 to 6 in the list are ignored, and duplicates have no effect.
            final boolean isActive = activeDays.contains(i);
            _alarmActiveDays.put(i, isActive);
            editor.putBoolean("d" + i, isActive);
        }
        editor.apply();
        // Reschedules only while the alarm is on, so editing the days of a disabled alarm
        // schedules nothing.
        if (_isAlarmOn) {
            setAlarmEnabled(true);
        }
    }

    public void setAlarmTime(int hour, int minutes) {
        _alarmHour = hour;
        _alarmMinutes = minutes;
        _sharedPreferences.edit()
                .putInt(PREFS_HOURS, hour)
                .putInt(PREFS_MINUTES, minutes)
                .apply();
        if (_isAlarmOn) {
            setAlarmEnabled(true);
        }
    }

    public Calendar getNextAlarm() {
        Calendar now = Calendar.getInstance();
        // Seconds and milliseconds are zeroed so the alarm fires at the start of the set minute.
        now.set(Calendar.MILLISECOND, 0);
        now.set(Calendar.SECOND, 0);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so today falls in 0 to 6 like the day
        // keys.
        int today = now.get(Calendar.DAY_OF_WEEK) - 1;
        int currentHour = now.get(Calendar.HOUR_OF_DAY);
        int currentMinute = now.get(Calendar.MINUTE);

        // First searches from today to the end of the week; today qualifies only if its alarm time
        // is strictly after the current minute.
        for (int i = today; i < 7; i++) {
            if (_alarmActiveDays.get(i)) {
                if (i == today) {
                    if (_alarmHour > currentHour ||
                            (_alarmHour == currentHour && _alarmMinutes > currentMinute)) {
                        now.add(Calendar.DATE, i - today);
                        now.set(Calendar.HOUR_OF_DAY, _alarmHour);
                        now.set(Calendar.MINUTE, _alarmMinutes);
                        return now;
                    }
                } else {
                    now.add(Calendar.DATE, i - today);
                    now.set(Calendar.HOUR_OF_DAY, _alarmHour);
                    now.set(Calendar.MINUTE, _alarmMinutes);
                    return now;
                }
            }
        }
        // Then wraps into next week, today included, i + 7 - today days ahead. Example: on
        // Wednesday (3) at 07:30 with a 06:00 alarm active only on day 1, the first loop finds
        // nothing and this adds 5 days, giving Monday at 06:00; with only Wednesday active it adds
        // 7.
        for (int i = 0; i <= today; i++) {
            if ((_alarmActiveDays.get(i))) {
                now.add(Calendar.DATE, i + 7 - today);
                now.set(Calendar.HOUR_OF_DAY, _alarmHour);
                now.set(Calendar.MINUTE, _alarmMinutes);
                return now;
            }
        }
        // With no repeat day, this is a one-off alarm at the set time today, or tomorrow if that
        // time is the current minute or already past.
        now.set(Calendar.HOUR_OF_DAY, _alarmHour);
        now.set(Calendar.MINUTE, _alarmMinutes);
        if (_alarmHour < currentHour ||
                (_alarmHour == currentHour && _alarmMinutes <= currentMinute)) {
            now.add(Calendar.DATE, 1);
        }
        return now;
    }

    private long getNextAlarmTime() {
        Calendar nextAlarm = getNextAlarm();
        return nextAlarm.getTimeInMillis();
    }

    public AlarmManager(Context context) {
        this._alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this._sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // When nothing is stored, the alarm starts off, at 06:00, with ALARM_SOUND_LIVE and no
        // active days.
        this._isAlarmOn = _sharedPreferences.getBoolean(PREFS_ALARM_ON, false);
        this._alarmHour = _sharedPreferences.getInt(PREFS_HOURS, DEFAULT_HOURS);
        this._alarmMinutes = _sharedPreferences.getInt(PREFS_MINUTES, DEFAULT_MINUTES);
        this._sound = _sharedPreferences.getInt(PREFS_SOUND, ALARM_SOUND_LIVE);
        this._alarmActiveDays = new SparseBooleanArray(7);
        for (int i = 0; i < 7; i++) {
            this._alarmActiveDays.put(i, _sharedPreferences.getBoolean("d" + i, false));
        }
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 0 and the same intent give every instance an equal PendingIntent;
        // FLAG_UPDATE_CURRENT reuses it instead of making another.
        _alarmIntent = PendingIntent
                .getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
