package com.caltatro.tuanle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.caltatro.tuanle.entity.LogisticsVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of steps (e.g. the stages of a refund). Each step shows its title, its time (if
 * any) and its description, with an icon in a column on the left; lines join the icons. Steps
 * before the complecting position are done (complete icon), the step at it is the current one
 * (attention icon), later ones are still to come (default icon). Done and current steps use the
 * completed colours, later ones the uncompleted colours. Every setter returns the view, so the
 * calls can be chained.
 */
public class VerticalStepView extends LinearLayout {
    private List<LogisticsVO> mSteps = new ArrayList<>();
    private int mComplectingPosition = -1;
    private boolean mReverse;
    private float mLinePaddingProportion = 1f;
    private int mCompletedLineColor = Color.BLACK;
    private int mUnCompletedLineColor = Color.LTGRAY;
    private int mComplectedTextColor = Color.BLACK;
    private int mUnComplectedTextColor = Color.GRAY;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;

    /** The step index shown by each row, top to bottom. */
    private List<Integer> mRowSteps = new ArrayList<>();
    private Paint mLinePaint = new Paint();
    private int mIndicatorWidth;
    private int mIconSize;
    private int mLineWidth;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mIndicatorWidth = ConvertUtils.dp2px(40);
        mIconSize = ConvertUtils.dp2px(18);
        mLineWidth = ConvertUtils.dp2px(2);
    }

    /**
     * @param position index in the step list of the current step; -1 when none is reached
     */
    public VerticalStepView setStepsViewIndicatorComplectingPosition(int position) {
        mComplectingPosition = position;
        refresh();
        return this;
    }

    /**
     * @param reverse true to show the last step of the list at the top
     */
    public VerticalStepView reverseDraw(boolean reverse) {
        mReverse = reverse;
        refresh();
        return this;
    }

    public VerticalStepView setStepViewTexts(List<LogisticsVO> steps) {
        mSteps = steps == null ? new ArrayList<LogisticsVO>() : steps;
        refresh();
        return this;
    }

    /**
     * @param proportion how much of the space between two icons the joining line covers (1 = all
     *                   of it); the rest is left blank, half at each end
     */
    public VerticalStepView setLinePaddingProportion(float proportion) {
        mLinePaddingProportion = proportion;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        mComplectedTextColor = color;
        refresh();
        return this;
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        mUnComplectedTextColor = color;
        refresh();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        invalidate();
        return this;
    }

    /**
     * Builds one row per step: title, time and description, right of the icon column.
     */
    private void refresh() {
        removeAllViews();
        mRowSteps.clear();
        int count = mSteps.size();
        for (int row = 0; row < count; row++) {
            int step = mReverse ? count - 1 - row : row;
            LogisticsVO item = mSteps.get(step);
            int color = step <= mComplectingPosition ? mComplectedTextColor : mUnComplectedTextColor;

            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(VERTICAL);
            rowLayout.setPadding(mIndicatorWidth, 0, 0, ConvertUtils.dp2px(16));
            rowLayout.addView(createText(item.getTitle(), 14, color));
            if (!TextUtils.isEmpty(item.getTime())) {
                rowLayout.addView(createText(item.getTime(), 12, color));
            }
            rowLayout.addView(createText(item.getContent(), 12, color));
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRowSteps.add(step);
        }
    }

    private TextView createText(String text, int sizeSp, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * Draws the icon column over the rows: each icon level with its step's title, and a line
     * from each icon to the next one.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int centerX = mIndicatorWidth / 2;
        int rows = Math.min(getChildCount(), mRowSteps.size());
        for (int row = 0; row < rows; row++) {
            int step = mRowSteps.get(row);
            int iconTop = iconTop(row);
            if (row + 1 < rows) {
                // The segment is done once the later of its two steps is reached.
                int nextStep = mRowSteps.get(row + 1);
                mLinePaint.setColor(Math.max(step, nextStep) <= mComplectingPosition
                        ? mCompletedLineColor : mUnCompletedLineColor);
                float gap = iconTop(row + 1) - (iconTop + mIconSize);
                float blank = gap * (1 - mLinePaddingProportion) / 2;
                canvas.drawRect(centerX - mLineWidth / 2f, iconTop + mIconSize + blank,
                        centerX + mLineWidth / 2f, iconTop + mIconSize + gap - blank, mLinePaint);
            }
            Drawable icon = step < mComplectingPosition ? mCompleteIcon
                    : step == mComplectingPosition ? mAttentionIcon : mDefaultIcon;
            if (icon != null) {
                icon.setBounds(centerX - mIconSize / 2, iconTop, centerX + mIconSize / 2, iconTop + mIconSize);
                icon.draw(canvas);
            }
        }
    }

    /**
     * Top of the icon of a row, centred on the row's first line (the title).
     */
    private int iconTop(int row) {
        View rowLayout = getChildAt(row);
        View title = ((LinearLayout) rowLayout).getChildAt(0);
        return rowLayout.getTop() + title.getTop() + (title.getHeight() - mIconSize) / 2;
    }
}
