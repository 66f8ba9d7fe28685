/*
 * Stand-in for an outside dialog library that no registry serves, written from the app's calls
 * only: a single- or multi-choice list in an AlertDialog.
 */
package com.jacobsmedia.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Single choice: a tap reports the position and closes the list, unless buttons are shown, when OK
 * reports the checked position. Multi choice: OK reports the checked positions. Cancelable lists
 * close on back and, when set, on a touch outside, reporting nothing.
 */
public class ListDialogFragment extends DialogFragment {

    public interface ListDialogFragmentListener {
        void onListItemSelected(ListDialogFragment dialogFragment, int position);
    }

    public interface ListDialogFragmentMultiChoiceListener {
        void onListItemsSelected(ListDialogFragment dialogFragment, List<Integer> positions);
    }

    private static final String ARG_TITLE = "title";
    private static final String ARG_ITEMS = "items";
    private static final String ARG_CHECKED_ITEM = "checkedItem";
    private static final String ARG_CHECKED = "checked";
    private static final String ARG_CANCELABLE = "cancelable";
    private static final String ARG_SHOW_BUTTONS = "showButtons";

    private ListDialogFragmentListener listener;
    private ListDialogFragmentMultiChoiceListener multiChoiceListener;
    private boolean canceledOnTouchOutside;

    public static ListDialogFragment newSingleChoiceInstance(int titleRes, String[] items, int checkedItem,
                                                             boolean cancelable, boolean showButtons) {
        Bundle args = newArgs(titleRes, items, cancelable);
        args.putInt(ARG_CHECKED_ITEM, checkedItem);
        args.putBoolean(ARG_SHOW_BUTTONS, showButtons);
        return newInstance(args);
    }

    public static ListDialogFragment newMultiChoiceInstance(int titleRes, String[] items, boolean[] checked,
                                                            boolean cancelable) {
        Bundle args = newArgs(titleRes, items, cancelable);
        args.putBooleanArray(ARG_CHECKED, checked);
        return newInstance(args);
    }

    private static Bundle newArgs(int titleRes, String[] items, boolean cancelable) {
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE, titleRes);
        args.putStringArray(ARG_ITEMS, items);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        return args;
    }

    private static ListDialogFragment newInstance(Bundle args) {
        ListDialogFragment fragment = new ListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListDialogFragmentListener(ListDialogFragmentListener listener) {
        this.listener = listener;
    }

    public void setListDialogFragmentMultiChoiceListener(ListDialogFragmentMultiChoiceListener listener) {
        this.multiChoiceListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String[] items = args.getStringArray(ARG_ITEMS);
        setCancelable(args.getBoolean(ARG_CANCELABLE));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(args.getInt(ARG_TITLE));
        boolean[] checked = args.getBooleanArray(ARG_CHECKED);
        if (checked != null) {
            builder.setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        List<Integer> positions = new ArrayList<>();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                positions.add(i);
                            }
                        }
                        if (multiChoiceListener != null) {
                            multiChoiceListener.onListItemsSelected(this, positions);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null);
        } else {
            boolean showButtons = args.getBoolean(ARG_SHOW_BUTTONS);
            int[] selected = {args.getInt(ARG_CHECKED_ITEM)};
            builder.setSingleChoiceItems(items, selected[0], (dialog, which) -> {
                selected[0] = which;
                if (!showButtons) {
                    report(which);
                    dismiss();
                }
            });
            if (showButtons) {
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> report(selected[0]))
                        .setNegativeButton(android.R.string.cancel, null);
            }
        }
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    private void report(int position) {
        if (listener != null) {
            listener.onListItemSelected(this, position);
        }
    }
}
