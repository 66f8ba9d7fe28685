/*
 * Stand-in for an outside dialog library that no registry serves, written from the app's calls
 * only: a titled time picker dialog.
 */
package com.jacobsmedia.view;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** Shows a time picker set to the given time and reports the time the user sets. */
public class TimePickerFragment extends DialogFragment {

    public interface TimePickerFragmentListener {
        void onTimeSet(int hourOfDay, int minute);
    }

    private static final String ARG_TITLE = "title";
    private static final String ARG_HOUR = "hour";
    private static final String ARG_MINUTE = "minute";

    private TimePickerFragmentListener listener;

    public static TimePickerFragment newInstance(int titleRes, int hour, int minute) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleRes);
        args.putInt(ARG_HOUR, hour);
        args.putInt(ARG_MINUTE, minute);
        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setTimePickerFragmentListener(TimePickerFragmentListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        TimePickerDialog dialog = new TimePickerDialog(requireContext(), (view, hourOfDay, minute) -> {
            if (listener != null) {
                listener.onTimeSet(hourOfDay, minute);
            }
        }, args.getInt(ARG_HOUR), args.getInt(ARG_MINUTE), DateFormat.is24HourFormat(requireContext()));
        dialog.setTitle(args.getInt(ARG_TITLE));
        return dialog;
    }
}
