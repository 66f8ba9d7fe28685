/*
 * Robolectric tests of four UI helpers: the MultiSelectionUtil controller,
 * CheckableRelativeLayout, SnackbarBuilder and PraiseFMTextView. The selection test drives a
 * ListView that has a fixed three-row adapter and a listener that records each call. Partway
 * through, it saves the selection into a Bundle and later restores it into a new activity and
 * list. The other tests each build one view and check its state, text colour or typeface.
 */
package com.quavaren.praiselive.Util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.google.android.material.snackbar.Snackbar;
import com.quavaren.praiselive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The multi-select list helper, the checkable layout, the snackbar builder and the font view. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /** Three rows with stable ids 100, 101, 102. */
    private static class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Ids are offset from positions by 100 so a recorded change shows both, e.g. position
            // 2 yields id 102 and the entry "2:102:true".
            return 100 + position;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are reported as stable because ListView only keeps checked item ids for adapters
            // that report stable ids.
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = new TextView(parent.getContext());
            row.setText("Row " + position);
            return row;
        }
    }

    /** Records the checked-state changes and whether a mode is running. */
    private static class Selection implements MultiSelectionUtil.MultiChoiceModeListener {
        final List<String> changes = new ArrayList<>();
        boolean active;

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            // Each change is kept as "position:id:checked", so one list equality checks both the
            // order and the values of every change.
            changes.add(position + ":" + id + ":" + checked);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // active is set here and cleared in onDestroyActionMode, so the test can tell whether
            // an action mode is running.
            active = true;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Returning false means no menu item is handled; the tests click none.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            active = false;
        }
    }

    private static ListView list(AppCompatActivity activity) {
        ListView list = new ListView(activity);
        // list() is used for both the first and the recreated activity, so the two lists share the
        // same id and adapter.
        list.setId(R.id.recycle);
        list.setAdapter(new Rows());
        activity.setContentView(list);
        return list;
    }

    @Test
    public void multiSelectionStartsTogglesEndsAndRestores() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListView list = list(activity);
        Selection selection = new Selection();
        MultiSelectionUtil.Controller controller = MultiSelectionUtil.attachMultiSelectionController(list, activity, selection);

        // A long click on row 1 starts the mode and checks that row, which records "1:101:true".
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 101);
        assertTrue(selection.active);
        assertTrue(list.isItemChecked(1));
        // Once the mode is running, a plain click toggles row 2 instead of acting as a normal
        // click.
        list.performItemClick(null, 2, 102);
        Bundle saved = new Bundle();
        // The state is saved while rows 1 and 2 are checked, so the bundle carries a two-row
        // selection; unchecking them afterwards does not change it.
        assertTrue(controller.saveInstanceState(saved));
        list.performItemClick(null, 1, 101);
        assertTrue(selection.active);
        // Unchecking row 1 leaves the mode running because row 2 is still checked, and unchecking
        // the last checked row ends it.
        list.performItemClick(null, 2, 102);
        assertFalse(selection.active);
        assertEquals(List.of("1:101:true", "2:102:true", "1:101:false", "2:102:false"), selection.changes);

        AppCompatActivity recreated = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListView restoredList = list(recreated);
        Selection restored = new Selection();
        MultiSelectionUtil.attachMultiSelectionController(restoredList, recreated, restored).tryRestoreInstanceState(saved);
        assertTrue(restored.active);
        assertTrue(restoredList.isItemChecked(1) && restoredList.isItemChecked(2));
        // Restoring reports one checked change per saved row, which gives two here.
        assertEquals(2, restored.changes.size());
    }

    @Test
    public void checkableLayoutIsCheckedWhenSelected() {
        // The activity is built but not set up, because constructing a view only needs a context.
        CheckableRelativeLayout layout = new CheckableRelativeLayout(Robolectric.buildActivity(AppCompatActivity.class).get());
        layout.setChecked(true);
        // Setting the layout as checked also marks it as selected, and toggle() clears both.
        assertTrue(layout.isSelected());
        layout.toggle();
        assertFalse(layout.isChecked());
        assertFalse(layout.isSelected());
    }

    @Test
    public void snackbarTextTakesTheColour() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Snackbar snackbar = new SnackbarBuilder(activity.findViewById(android.R.id.content), "Saved", Snackbar.LENGTH_SHORT)
                .setTextColor(Color.YELLOW).build();
        // R.id.snackbar_text is the material library's message view inside the snackbar.
        TextView text = snackbar.getView().findViewById(R.id.snackbar_text);
        assertEquals("Saved", text.getText().toString());
        assertEquals(Color.YELLOW, text.getCurrentTextColor());
    }

    private static String font(TextView view) {
        // Robolectric's legacy typeface shadow keeps the description the typeface was built from,
        // so its family name can be compared with the asset path.
        ShadowLegacyTypeface typeface = Shadow.extract(view.getTypeface());
        return typeface.getFontDescription().getFamilyName();
    }

    @Test
    public void fontViewDrawsEveryStyleWithTheAssetFont() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("fonts/Roboto-Regular.ttf", font(new PraiseFMTextView(activity)));
        PraiseFMTextView bold = new PraiseFMTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.textStyle, "bold").build());
        assertEquals("fonts/Roboto-Regular.ttf", font(bold));
        // Bold is accepted either as a typeface style or as fake bold on the paint, because a
        // single regular asset can only be drawn bold synthetically.
        assertTrue((bold.getTypeface().getStyle() & Typeface.BOLD) != 0 || bold.getPaint().isFakeBoldText());
        PraiseFMTextView italic = new PraiseFMTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.textStyle, "italic").build());
        assertEquals("fonts/Roboto-Regular.ttf", font(italic));
        // Italic is accepted in the same way, either as a style bit or as a text skew on the
        // paint.
        assertTrue((italic.getTypeface().getStyle() & Typeface.ITALIC) != 0 || italic.getPaint().getTextSkewX() != 0);
    }
}
