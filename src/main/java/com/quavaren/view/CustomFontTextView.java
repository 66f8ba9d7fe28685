package com.quavaren.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that draws with fonts from the app's assets. The text style it is given picks the
 * regular, bold or italic asset that the subclass names; TextView applies the style from its
 * attributes through setTypeface(Typeface, int) while it is constructed.
 */
public abstract class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        String path;
        if ((style & Typeface.BOLD) != 0) {
            path = getBoldFontPathName();
        } else if ((style & Typeface.ITALIC) != 0) {
            path = getItalicFontPathName();
        } else {
            path = getFontPathName();
        }
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), path), style);
    }

    protected abstract String getFontPathName();

    protected abstract String getBoldFontPathName();

    protected abstract String getItalicFontPathName();
}
