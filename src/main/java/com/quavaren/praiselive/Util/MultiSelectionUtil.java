/*
 * Adds contextual-action-bar multi-selection to a ListView. A long press stores that row and
 * starts a support ActionMode. While the mode lives, the controller replaces the list's click
 * listener, switches it to multiple choice, and reports each check change to the caller's
 * MultiChoiceModeListener, which also receives every ActionMode callback. Unchecking the last row
 * ends the mode; that clears the checks, restores the old click listener and, one handler pass
 * later, turns choice mode off. Checked item ids can be saved in a Bundle and restored, which
 * reopens the mode with those rows checked once the adapter is set.
 */
package com.quavaren.praiselive.Util;

import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashSet;

/**
 * Utility class containing the code to handle multiple-selection
 * on a ListView using Contextual action bars (checkable items + a selection menu).
 * <p/>
 */
public class MultiSelectionUtil {
    /**
     * Classes that wish to be multi-choice selectable can extend this interface.
     * a single callback method is available which is called when an item changes it's selection.
     */
    public interface MultiChoiceModeListener extends ActionMode.Callback {
        /**
         * Called for each row that starts or restores the mode, and after each tap that flips a
         * row while the mode is active.
         */
        void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked);

    }

    public static Controller attachMultiSelectionController(ListView listView, AppCompatActivity activity, MultiChoiceModeListener listener) {
        // Attach once per list; this installs only the long-click listener, and the click listener
        // is swapped in later when a mode is created.
        return Controller.attach(listView, activity, listener);
    }

    public static class Controller implements ActionMode.Callback, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
        private ListView mListView = null;
        private AppCompatActivity mActivity = null;
        private MultiChoiceModeListener mListener = null;
        private ActionMode mActionMode;
        /**
         * Ids read from a saved state, held until an adapter is present to map them to positions.
         */
        private HashSet<Long> mTempIdsToCheckOnRestore;
        /**
         * Rows, as position and id, to check when the next action mode is created; filled by a
         * long press or a restore.
         */
        private HashSet<Pair<Integer, Long>> mItemsToCheck;
        /**
         * Bound to the looper of the thread that builds the controller, so attach must run on a
         * thread that has one, normally the main thread.
         */
        private Handler mHandler = new Handler();
        private AdapterView.OnItemClickListener mOldItemClickListener;

        private Controller() {

        }

        public static Controller attach(ListView listView, AppCompatActivity activity, MultiChoiceModeListener listener) {
            Controller rv = new Controller();
            rv.mListView = listView;
            rv.mActivity = activity;
            rv.mListener = listener;
            listView.setOnItemLongClickListener(rv);
            return rv;
        }


        private void readInstanceState(Bundle icicle) {
            // Cleared first so that a state without saved ids drops any earlier pending restore.
            mTempIdsToCheckOnRestore = null;
            if (icicle != null) {
                String key = getStateKey();

                long[] restore = icicle.getLongArray(key);
                // A missing or empty array leaves nothing to restore.
                if (restore != null && restore.length > 0) {
                    mTempIdsToCheckOnRestore = new HashSet<>();
                    for (long i : restore)
                        mTempIdsToCheckOnRestore.add(i);


                }

            }

        }

        public void tryRestoreInstanceState(Bundle icicle) {
            readInstanceState(icicle);
            // Applies at once if the adapter is already set; otherwise the no-argument form must
            // be called after setting it.
            tryRestoreInstanceState();
        }

        public void finish() {
            if (mActionMode != null) {
                mActionMode.finish();
            }
        }

        public void tryRestoreInstanceState() {
            if (mTempIdsToCheckOnRestore != null && mListView.getAdapter() != null) {
                boolean anyChecked = false;

                Adapter adapter = mListView.getAdapter();

                // Scans every adapter position for saved ids. For example, saved ids {7, 9}
                // against item ids 5, 7, 9 at positions 0 to 2 give the pairs (1, 7) and (2, 9).
                for (int i = adapter.getCount() - 1; i >= 0; i--) {
                    if (mTempIdsToCheckOnRestore.contains(adapter.getItemId(i))) {
                        anyChecked = true;
                        if (null == mItemsToCheck)
                            mItemsToCheck = new HashSet<>();

                        mItemsToCheck.add(new Pair<>(i, adapter.getItemId(i)));

                    }
                }

                // Pending ids are dropped only when something matched; if nothing did, they stay
                // for a later call and no mode starts.
                if (anyChecked) {
                    mTempIdsToCheckOnRestore = null;
                    mActionMode = mActivity.startSupportActionMode(this);


                }


            }
        }

        public boolean saveInstanceState(Bundle outState) {
            // Saves only while a mode is active and the adapter has stable ids, since unstable ids
            // could name other rows after recreation; the return value says whether anything was
            // written.
            if (mActionMode != null && mListView.getAdapter().hasStableIds()) {
                long[] checked = mListView.getCheckedItemIds();
                outState.putLongArray(getStateKey(), checked);

                return true;


            }
            return false;
        }

        private String getStateKey() {
            // The key includes the list's view id, so each list needs a distinct id to keep its
            // state apart.
            return MultiSelectionUtil.class.getSimpleName() + "_" + mListView.getId();
        }

        /**
         * @param mode supplied by actionmode stub
         * @param menu supplied by actionmode stub
         * @return false if the handler returned false, true in all other cases.
         */
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // A false from the listener vetoes the mode, and none of the list changes below are
            // made.
            if (mListener.onCreateActionMode(mode, menu)) {
                mActionMode = mode;

                //Keep the original listener in "mOldItemClickListener" so it can be reset on ActionMode destroy.
                mOldItemClickListener = mListView.getOnItemClickListener();
                mListView.setOnItemClickListener(this);
                mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                // Cancels a choice-mode reset still queued by a mode that just ended, which would
                // otherwise switch this new mode's list back to no choice.
                mHandler.removeCallbacks(mSetChoiceModeNoneRunnable);

                // Each pending row is checked and also reported to the listener, so it sees the
                // starting rows as check changes.
                if (mItemsToCheck != null) {
                    for (Pair<Integer, Long> idx : mItemsToCheck) {
                        mListView.setItemChecked(idx.first, true);
                        mListener.onItemCheckedStateChanged(mActionMode, idx.first, idx.second, true);
                    }

                }
                return true;


            } else
                return false;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            if (mListener.onPrepareActionMode(mode, menu)) {
                mActionMode = mode;
                return true;


            }
            return false;
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return mListener.onActionItemClicked(mode, item);
        }

        public void onDestroyActionMode(ActionMode mode) {
            // The listener runs first, while the rows are still checked.
            mListener.onDestroyActionMode(mode);

            SparseBooleanArray cp = mListView.getCheckedItemPositions();
            if (null != cp) {
                // Unchecks every position the list tracks, including ones already false.
                for (int i = 0, n = cp.size(); i < n; i++)
                    mListView.setItemChecked(cp.keyAt(i), false);

            }
            // Restores the listener saved in onCreateActionMode, which may be null.
            mListView.setOnItemClickListener(mOldItemClickListener);
            mActionMode = null;
            // Choice mode is reset on a later handler pass rather than now; onCreateActionMode
            // cancels the reset if a new mode starts first.
            mHandler.post(mSetChoiceModeNoneRunnable);
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // In multiple choice mode the ListView has already flipped this row's check before
            // calling the click listener, so this is the new state.
            boolean isChecked = mListView.isItemChecked(position);
            mListener.onItemCheckedStateChanged(mActionMode, position, id, isChecked);

            int ttlChecked = 0;
            SparseBooleanArray cp = mListView.getCheckedItemPositions();

            // Counts only true entries, since the array also keeps unchecked positions as false.
            if (null != cp) {
                for (int i = 0; i < cp.size(); i++)
                    ttlChecked += cp.valueAt(i) ? 1 : 0;

            }
            // Unchecking the last row ends the mode, which runs onDestroyActionMode.
            if (ttlChecked <= 0)
                mActionMode.finish();

        }

        /**
         * This callback is tied to listview.setOnLongclickListener and its used to initialize the ContextMode
         * and start tracking checked items
         */
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // While a mode is active, long presses are not consumed and start nothing.
            if (mActionMode != null)
                return false;

            // A new set replaces rows left from any earlier start, so only the pressed row is
            // checked when the mode is created.
            mItemsToCheck = new HashSet<>();
            mItemsToCheck.add(new Pair<>(position, id));
            mActionMode = mActivity.startSupportActionMode(this);
            return true;
        }

        private Runnable mSetChoiceModeNoneRunnable = new Runnable() {
            public void run() {
                mListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            }
        };
    }
}
