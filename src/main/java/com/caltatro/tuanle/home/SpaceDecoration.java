package com.caltatro.tuanle.home;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Even blank space between the items of a list or grid. Each item gets the space after it (below
 * it in a vertical list); across the list the space goes between the columns and, with
 * setPaddingEdgeSide(true), also at both outer edges, shared so that every column stays equally
 * wide. The header, footer and empty rows of a BaseQuickAdapter get no space unless
 * setPaddingHeaderFooter(true).
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    /**
     * @param space the gap in pixels
     */
    public SpaceDecoration(int space) {
        this.space = space;
    }

    /**
     * Whether the space is also put at the two outer edges across the list (left and right in a
     * vertical list).
     */
    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    /**
     * Whether the first row also gets the space before it (above it in a vertical list).
     */
    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    /**
     * Whether the header and footer rows are spaced like the items.
     */
    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        int headerCount = 0;
        boolean headerOrFooter = false;
        if (adapter instanceof BaseQuickAdapter) {
            int type = adapter.getItemViewType(position);
            headerOrFooter = type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                    || type == BaseQuickAdapter.EMPTY_VIEW;
            headerCount = ((BaseQuickAdapter) adapter).getHeaderLayoutCount();
        }
        if (headerOrFooter && !paddingHeaderFooter) {
            return;
        }

        // Where the item sits across the list: its column and how many columns it spans.
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        boolean firstLine;
        if (manager instanceof GridLayoutManager && !headerOrFooter) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            spanCount = gridManager.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            firstLine = lookup.getSpanGroupIndex(position, spanCount)
                    == lookup.getSpanGroupIndex(headerCount, spanCount);
        } else {
            firstLine = position == (headerOrFooter ? 0 : headerCount);
        }

        // Across: column i of n gets (n - i) / n of the space before it and (i + 1) / n after it
        // when the edges are padded, else i / n before and (n - i - 1) / n after, so the columns
        // keep one width.
        int before;
        int after;
        if (paddingEdgeSide) {
            before = space - spanIndex * space / spanCount;
            after = (spanIndex + spanSize) * space / spanCount;
        } else {
            before = spanIndex * space / spanCount;
            after = space - (spanIndex + spanSize) * space / spanCount;
        }
        // Along: the space after every row, and before the first one when paddingStart.
        int leading = firstLine && paddingStart ? space : 0;

        boolean vertical = !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
        if (vertical) {
            outRect.set(before, leading, after, space);
        } else {
            outRect.set(leading, before, space, after);
        }
    }
}
