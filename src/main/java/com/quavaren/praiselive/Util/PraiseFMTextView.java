/*
 * CustomFontTextView that gives the same Roboto-Regular asset path for regular, bold and italic
 * text, so all three styles draw with one typeface; the constructors only pass their arguments
 * through.
 */
package com.quavaren.praiselive.Util;

import android.content.Context;
import android.util.AttributeSet;

import com.quavaren.view.CustomFontTextView;

public class PraiseFMTextView extends CustomFontTextView {

    public PraiseFMTextView(Context context) {
        super(context);
    }

    public PraiseFMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseFMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getBoldFontPathName() {
        return "fonts/Roboto-Regular.ttf";
    }

    @Override
    protected String getFontPathName() {
        return "fonts/Roboto-Regular.ttf";
    }

    @Override
    protected String getItalicFontPathName() {
        return "fonts/Roboto-Regular.ttf";
    }

}
