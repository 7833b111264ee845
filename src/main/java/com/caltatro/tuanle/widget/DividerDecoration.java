package com.caltatro.tuanle.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A line of one colour under each row of a vertical list, inset from the left and right. By
 * default the last item and the header, footer and empty rows of a BaseQuickAdapter get no line;
 * setDrawLastItem and setDrawHeaderFooter turn those on.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mHeight;
    private int mPaddingLeft;
    private int mPaddingRight;
    private boolean mDrawLastItem = false;
    private boolean mDrawHeaderFooter = false;

    /**
     * @param color  the line colour
     * @param height the line height in pixels
     */
    public DividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    /**
     * @param paddingLeft  pixels left blank before the line starts
     * @param paddingRight pixels left blank after the line ends
     */
    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        mPaint = new Paint();
        mPaint.setColor(color);
        mHeight = height;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        mDrawLastItem = drawLastItem;
    }

    public void setDrawHeaderFooter(boolean drawHeaderFooter) {
        mDrawHeaderFooter = drawHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasLine(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    /**
     * Whether the row at an adapter position gets a line under it.
     */
    private boolean hasLine(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        int lastItem = adapter.getItemCount() - 1;
        if (adapter instanceof BaseQuickAdapter) {
            int type = adapter.getItemViewType(position);
            if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                    || type == BaseQuickAdapter.EMPTY_VIEW) {
                return mDrawHeaderFooter;
            }
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
            lastItem = quickAdapter.getHeaderLayoutCount() + quickAdapter.getData().size() - 1;
        }
        return position != lastItem || mDrawLastItem;
    }
}
