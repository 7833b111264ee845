package com.caltatro.tuanle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of one colour between the cells of a grid: size pixels between the columns and under
 * every row but the last (under the last too with showLastDivider), plus an outer margin at the
 * left and right edges. The columns stay equally wide. With isExistHead(true) the first row of
 * the adapter is a header and gets no gaps. Made with the Builder, e.g.
 * new GridItemDecoration.Builder(context).color(R.color.white).size(24).margin(24, 24).build().
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mSize;
    private int mMarginLeft;
    private int mMarginRight;
    private boolean mExistHead;
    private boolean mShowLastDivider;
    private Rect mRect = new Rect();

    private GridItemDecoration(Builder builder) {
        mPaint = new Paint();
        mPaint.setColor(builder.color);
        mSize = builder.size;
        mMarginLeft = builder.marginLeft;
        mMarginRight = builder.marginRight;
        mExistHead = builder.existHead;
        mShowLastDivider = builder.showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        computeOffsets(parent, parent.getChildAdapterPosition(view), outRect);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            computeOffsets(parent, parent.getChildAdapterPosition(child), mRect);
            int left = child.getLeft() - mRect.left;
            int right = child.getRight() + mRect.right;
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), mPaint);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + mRect.bottom, mPaint);
        }
    }

    /**
     * The gaps around the cell at an adapter position: its share of the horizontal space and the
     * gap under its row.
     */
    private void computeOffsets(RecyclerView parent, int position, Rect outRect) {
        outRect.set(0, 0, 0, 0);
        if (position == RecyclerView.NO_POSITION || (mExistHead && position == 0)) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        boolean lastRow = position == parent.getAdapter().getItemCount() - 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            spanCount = manager.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            lastRow = lookup.getSpanGroupIndex(position, spanCount)
                    == lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount);
        }
        // Every column takes the same share of the margins and gaps; column i starts
        // marginLeft + i * (size - share) after the left edge.
        float share = (mMarginLeft + mMarginRight + (spanCount - 1) * mSize) / (float) spanCount;
        float left = mMarginLeft + spanIndex * (mSize - share);
        float right = spanSize * share - left - (spanSize - 1) * mSize;
        outRect.set(Math.round(left), 0, Math.round(right), !lastRow || mShowLastDivider ? mSize : 0);
    }

    public static class Builder {
        private Context context;
        private int color;
        private int size;
        private int marginLeft;
        private int marginRight;
        private boolean existHead;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param colorRes the colour resource the gaps are painted with
         */
        public Builder color(@ColorRes int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * Whether the adapter's first row is a header, left without gaps.
         */
        public Builder isExistHead(boolean existHead) {
            this.existHead = existHead;
            return this;
        }

        /**
         * @param size the gap between columns and under rows, in pixels
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * @param marginLeft  pixels between the left edge and the first column
         * @param marginRight pixels between the last column and the right edge
         */
        public Builder margin(int marginLeft, int marginRight) {
            this.marginLeft = marginLeft;
            this.marginRight = marginRight;
            return this;
        }

        /**
         * Whether the last row also gets the gap under it.
         */
        public Builder showLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
