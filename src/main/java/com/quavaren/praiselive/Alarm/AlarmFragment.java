/*
 * Shows and edits the alarm settings held by an AlarmManager: the time, the repeat days and the
 * on/off switch. Taps open a time picker or a multi-choice day list as child dialogs, and these
 * call back into this fragment as their listener. Each callback writes the choice to the
 * AlarmManager and then redraws through updateAlarmDisplay, which reads everything back from the
 * manager. Views are bound in onCreateView and unbound in onDestroyView, so the display can only
 * be refreshed between those two calls.
 */
package com.quavaren.praiselive.Alarm;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavaren.praiselive.R;
import com.jacobsmedia.view.ListDialogFragment;
import com.jacobsmedia.view.TimePickerFragment;

import java.util.ArrayList;
import java.util.List;

public class AlarmFragment extends Fragment implements TimePickerFragment.TimePickerFragmentListener,
        ListDialogFragment.ListDialogFragmentMultiChoiceListener, ListDialogFragment.ListDialogFragmentListener {
    private static final String TAG = AlarmFragment.class.getSimpleName();
    private AlarmManager _alarmManager;
    private Unbinder _unbinder;

    @BindView(R.id.alarmTimeValue)
    TextView _time;
    @BindView(R.id.alarmRepeatValue)
    TextView _repeat;
    @BindView(R.id.alarmToggleButton)
    SwitchCompat _toggle;

    /**
     * Read by day index 0 to 6 in updateAlarmDisplay, so the array needs at least seven entries in
     * the manager's day order.
     */
    private String[] _dayNames;
    private String _soundName;
    private int _sound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the fragment rather than the view, so the stored settings are loaded once and
        // outlive a re-created view.
        _alarmManager = new AlarmManager(this.getContext());
        Resources resources = getResources();
        _dayNames = resources.getStringArray(R.array.feature_alarm_days_of_week);
        _soundName = resources.getString(R.string.feature_alarm_sound_name);
        _sound = _alarmManager.getSound();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm, container, false);
        _unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateAlarmDisplay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and detaches their listeners; updateAlarmDisplay must not run
        // after this.
        _unbinder.unbind();
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        _alarmManager.setAlarmTime(hourOfDay, minute);
        updateAlarmDisplay();
    }

    @Override
    public void onListItemsSelected(ListDialogFragment dialog, List<Integer> which) {
        Log.d(TAG, String.valueOf(which.size()) + " : DAYS");
        // The selected positions are taken as day numbers; setAlarmActiveDays turns each day 0 to
        // 6 on or off by whether its number is in the list, so an empty list clears every day.
        _alarmManager.setAlarmActiveDays(which);
        updateAlarmDisplay();
    }

    @Override
    public void onListItemSelected(ListDialogFragment dialog, int which) {
        Log.d(TAG, "onThisCrap");
        _sound = AlarmManager.ALARM_SOUND_LIVE;
        _alarmManager.setSound(_sound);
        updateAlarmDisplay();
    }

    @OnClick(R.id.alarmTimeContainer)
    public void onSetTimeClick() {
        TimePickerFragment fragment = TimePickerFragment.newInstance(R.string.feature_alarm_set_time,
                _alarmManager.getAlarmHour(), _alarmManager.getAlarmMinutes());
        fragment.setTimePickerFragmentListener(this);
        fragment.show(getChildFragmentManager(), "dialog");
    }

    @OnClick(R.id.alarmRepeatContainer)
    public void onSetRepeatClick() {
        Log.d(TAG, "onSetRepeatClick");
        // Position i of the dialog stands for day i (0 is Sunday), so the repeat options must list
        // the days in that order for the returned positions to mean the right days.
        boolean[] checked = new boolean[7];
        for (int i = 0; i < 7; i++) {
            checked[i] = _alarmManager.isAlarmActiveOnDay(i);
        }
        ListDialogFragment fragment = ListDialogFragment.newMultiChoiceInstance(R.string.feature_alarm_repeat,
                getResources().getStringArray(R.array.feature_alarm_repeat_options), checked, true);
        fragment.setListDialogFragmentMultiChoiceListener(this);
        fragment.show(getChildFragmentManager(), "dialog");
    }

    @OnCheckedChanged(R.id.alarmToggleButton)
    public void onToggleAlarm(boolean isChecked) {
        // Persists the switch and schedules or cancels the system alarm. setChecked in
        // updateAlarmDisplay also lands here when it changes the switch, so showing a stored
        // enabled alarm reschedules it.
        _alarmManager.setAlarmEnabled(isChecked);
    }

    private void updateAlarmDisplay() {
        _toggle.setChecked(_alarmManager.isAlarmEnabled());
        _time.setText(_alarmManager.getAlarmTimeString());
        List<String> activeDays = new ArrayList<>(6);
        // Each flag starts true and is cleared by any day that rules it out: everyday by any
        // inactive day, weekdays by an active day 0 or 6 or an inactive day 1 to 5, weekends by an
        // active day 1 to 5 or an inactive day 0 or 6.
        boolean everyday = true;
        boolean weekends = true;
        boolean weekdays = true;
        for (int i = 0; i < 7; i++) {
            Log.d(TAG, String.valueOf(i));
            if (_alarmManager.isAlarmActiveOnDay(i)) {
                activeDays.add(_dayNames[i]);
                if (i == 0 || i == 6) {
                    weekdays = false;
                } else {
                    weekends = false;
                }
            } else if (i == 0 || i == 6) {
                everyday = false;
                weekends = false;
            } else {
                everyday = false;
                weekdays = false;
            }
        }
        // Example: only days 0 and 6 active leaves weekends true; days 1 and 3 clear all three
        // flags and use the two-day format; no active day also clears them and shows the never
        // text.
        if (everyday) {
            _repeat.setText(R.string.feature_alarm_every_day);
        } else if (weekdays) {
            _repeat.setText(R.string.feature_alarm_weekdays);
        } else if (weekends) {
            _repeat.setText(R.string.feature_alarm_weekends);
        } else {
            switch (activeDays.size()) {
                case 0:
                    _repeat.setText(R.string.feature_alarm_repeat_never);
                    break;
                case 1:
                    _repeat.setText(getString(R.string.feature_alarm_one_day_format, activeDays.get(0)));
                    break;
                case 2:
                    _repeat.setText(getString(R.string.feature_alarm_two_days_format, activeDays.get(0),
                            activeDays.get(1)));
                    break;
                default:
                    // Three or more days outside a named pattern show the first three characters
                    // of each day name in day order, joined by ", ".
                    StringBuilder daysText = new StringBuilder(activeDays.get(0).substring(0, 3));
                    for (int day = 1; day < activeDays.size(); day++) {
                        daysText.append(", ");
                        daysText.append(activeDays.get(day).substring(0, 3));
                    }
                    _repeat.setText(daysText.toString());
            }
        }
    }
}
