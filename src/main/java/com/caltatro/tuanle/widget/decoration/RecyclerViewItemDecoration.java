/*
 * Draws divider lines of one colour below the rows of a vertical RecyclerView and, if the Builder
 * asks for them, above the first row and below the last. The settings are fixed when create()
 * builds the decoration. getItemOffsets reserves mThickness pixels under each row except the last,
 * and over row 0 when the first line is on. onDraw then paints a rectangle into each of those
 * gaps. Both methods test the same conditions, so changing one without the other leaves lines on
 * top of rows or empty gaps.
 */
package com.caltatro.tuanle.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of one colour between the rows of a vertical list, optionally also above the first row
 * and below the last one. Made with the Builder, e.g.
 * new RecyclerViewItemDecoration.Builder(context).color("#eeeeee").thickness(2).create().
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Only the colour is set, so the rectangles are filled with the Paint's default style.
     */
    private Paint mPaint;
    private int mThickness;
    /**
     * Moves only the left end of each line; the right end always stops at the parent's right
     * padding.
     */
    private int mPaddingStart;
    private boolean mFirstLineVisible;
    private boolean mLastLineVisible;

    private RecyclerViewItemDecoration(Builder builder) {
        mPaint = new Paint();
        mPaint.setColor(builder.color);
        mThickness = builder.thickness;
        mPaddingStart = builder.paddingStart;
        mFirstLineVisible = builder.firstLineVisible;
        mLastLineVisible = builder.lastLineVisible;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position gets no offsets here and, in onDraw, no line.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: with thickness 2 and the first line on, row 0 gets top 2 and every other row
        // gets top 0.
        int top = position == 0 && mFirstLineVisible ? mThickness : 0;
        // Example: with 5 items and the last line off, rows 0 to 3 get bottom 2 and row 4 gets 0;
        // with the last line on, all five get 2.
        int bottom = !isLast(parent, position) || mLastLineVisible ? mThickness : 0;
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: parent paddingLeft 16 and paddingStart 20 make each line start at x = 36.
        int left = parent.getPaddingLeft() + mPaddingStart;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the row's translationY lets the lines move with rows during item animations;
            // it is rounded to whole pixels.
            int translation = Math.round(child.getTranslationY());
            if (position == 0 && mFirstLineVisible) {
                // The line fills the gap above the row's top margin. Example: top 10, margin 0,
                // thickness 2 draws y 8 to 10.
                int bottom = child.getTop() - params.topMargin + translation;
                c.drawRect(left, bottom - mThickness, right, bottom, mPaint);
            }
            if (!isLast(parent, position) || mLastLineVisible) {
                // The line starts just below the row's bottom margin, which is the space
                // getItemOffsets reserved.
                int top = child.getBottom() + params.bottomMargin + translation;
                c.drawRect(left, top, right, top + mThickness, mPaint);
            }
        }
    }

    /**
     * Needs the parent to have an adapter; the count is read anew on each call, so it follows
     * inserts and removals.
     */
    private boolean isLast(RecyclerView parent, int position) {
        return position == parent.getAdapter().getItemCount() - 1;
    }

    public static class Builder {
        /**
         * Defaults: light grey, 1 px, no start padding, and no lines above the first row or below
         * the last.
         */
        private int color = Color.LTGRAY;
        private int thickness = 1;
        private int paddingStart;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        public Builder(Context context) {
        }

        /**
         * @param color the line colour as "#RRGGBB" or "#AARRGGBB"
         */
        public Builder color(String color) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            this.color = Color.parseColor(color);
            return this;
        }

        /**
         * @param thickness the line height in pixels
         */
        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        /**
         * @param paddingStart pixels left blank at the start (left) of every line
         */
        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        /**
         * Whether a line is drawn above the first row.
         */
        public Builder firstLineVisible(boolean firstLineVisible) {
            this.firstLineVisible = firstLineVisible;
            return this;
        }

        /**
         * Whether a line is drawn below the last row.
         */
        public Builder lastLineVisible(boolean lastLineVisible) {
            this.lastLineVisible = lastLineVisible;
            return this;
        }

        /**
         * The constructor copies the builder's primitive values, so later builder calls do not
         * change a decoration that is already made.
         */
        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(this);
        }
    }
}
