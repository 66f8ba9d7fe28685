/*
 * RelativeLayout whose Checkable state is its selected state, so a ListView choice mode that
 * checks a row sets it selected, and selected-state drawables in the row show the check.
 */
package com.quavaren.praiselive.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /* (non-Javadoc)
     * @see android.widget.Checkable#isChecked()
     */
    public boolean isChecked() {
        // No separate field is kept, so setSelected from any other caller changes the checked
        // state too.
        return isSelected();
    }

    /* (non-Javadoc)
     * @see android.widget.Checkable#setChecked(boolean)
     */
    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    /* (non-Javadoc)
     * @see android.widget.Checkable#toggle()
     */
    public void toggle() {
        setSelected(!isSelected());
    }

}
