/* Stand-in for VerificationCodeView (com.tuo.customview; not served by any registry):
   only the members this app calls, written from its callers. */
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of six code boxes under a transparent EditText that takes the digits typed. Each box shows
 * one character of the input. Every added character calls InputCompleteListener.inputComplete(),
 * every removed one deleteContent().
 */
public class VerificationCodeView extends FrameLayout {

    private static final int CODE_LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private final EditText mEditText;
    private InputCompleteListener mInputCompleteListener;
    private int mLastLength;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In this stub the box count (fixed at CODE_LENGTH), box size and colours ignore attrs, unlike
     * the library's view, which reads them from its XML attributes.
     */
    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int boxHeight = Math.round(40 * density);
        int boxMargin = Math.round(4 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(Math.max(1, Math.round(density)), Color.GRAY);
            box.setBackground(border);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, boxHeight, 1);
            params.setMargins(boxMargin, 0, boxMargin, 0);
            row.addView(box, params);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mBoxes[i].setText(i < length ? String.valueOf(s.charAt(i)) : "");
                }
                int lastLength = mLastLength;
                mLastLength = length;
                if (mInputCompleteListener != null) {
                    if (length > lastLength) {
                        mInputCompleteListener.inputComplete();
                    } else if (length < lastLength) {
                        mInputCompleteListener.deleteContent();
                    }
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, boxHeight));
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        mInputCompleteListener = inputCompleteListener;
    }

    /** The characters typed so far (empty, never null). */
    public String getInputContent() {
        return mEditText.getText().toString();
    }

    public void clearInputContent() {
        mEditText.setText("");
    }
}
