package com.caltatro.tuanle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows the app's icon glyphs (the R.string.icon_* texts). No icon font ships with
 * the app, so the glyph strings are plain words or symbols and the view is a plain TextView.
 */
public class IconFontTextView extends TextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
