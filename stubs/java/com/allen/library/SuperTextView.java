/* Stand-in for SuperTextView (com.allen.library; not served by any registry):
   only the members this app calls, written from its callers. */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with a text on the left and a text on the right. The XML attributes sLeftTextString and
 * sRightTextString (string or string reference, read by name) give the starting texts.
 */
public class SuperTextView extends LinearLayout {

    private final TextView mLeftTextView;
    private final TextView mRightTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftTextView = new TextView(context);
        mRightTextView = new TextView(context);
        mRightTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mLeftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mRightTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mLeftTextView.setText(readString(attrs, "sLeftTextString"));
        mRightTextView.setText(readString(attrs, "sRightTextString"));
    }

    public SuperTextView setRightString(String string) {
        mRightTextView.setText(string);
        return this;
    }

    public String getRightString() {
        return mRightTextView.getText().toString();
    }

    public String getLeftString() {
        return mLeftTextView.getText().toString();
    }

    private String readString(AttributeSet attrs, String name) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (name.equals(attrs.getAttributeName(i))) {
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    return resId != 0 ? getResources().getString(resId) : attrs.getAttributeValue(i);
                }
            }
        }
        return null;
    }
}
