/*
 * Builds the load-more footer that a SmartRefreshLayout shows below its content: a centred
 * horizontal row with a spinner, hidden at first, and a grey text line. As a pull moves through
 * its states, the layout calls onStateChanged, which swaps the prompt text and shows the spinner
 * only while Loading. When loading ends, it calls onFinish, which hides the spinner, shows the
 * finished or failed text, and returns how long to wait before the footer hides. getView gives the
 * layout this view itself.
 */
package com.caltatro.tuanle.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.caltatro.tuanle.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Load-more footer of a SmartRefreshLayout: a line of text that says what pulling up does, with
 * a spinner while loading.
 */
public class RefreshFooterView extends LinearLayout implements RefreshFooter {
    /** How long the "done" text stays before the footer hides. */
    private static final int FINISH_DELAY = 500;

    private ProgressBar mProgressBar;
    private TextView mTvTitle;

    public RefreshFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // Keeps the footer at least 60 dp tall even though its content is one short text line.
        setMinimumHeight(ConvertUtils.dp2px(60));

        mProgressBar = new ProgressBar(context);
        int size = ConvertUtils.dp2px(20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = ConvertUtils.dp2px(8);
        // GONE takes no space, so while idle the text alone is centred in the row.
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, progressParams);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_font_gray));
        mTvTitle.setText(R.string.footer_pull_up_to_load);
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            // Reaching these states also undoes Loading and onFinish: the spinner is hidden again
            // and the pull prompt comes back.
            case PullToUpLoad:
                mProgressBar.setVisibility(GONE);
                mTvTitle.setText(R.string.footer_pull_up_to_load);
                break;
            // Only the text changes here; the spinner keeps the visibility the last state gave it.
            case ReleaseToLoad:
                mTvTitle.setText(R.string.footer_release_to_load);
                break;
            case Loading:
                mProgressBar.setVisibility(VISIBLE);
                mTvTitle.setText(R.string.footer_loading);
                break;
            // Any other state leaves the footer showing what the last handled state set.
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgressBar.setVisibility(GONE);
        mTvTitle.setText(success ? R.string.footer_load_finish : R.string.footer_load_failed);
        // For example, the layout keeps the finished text on screen for 500 ms before it hides the
        // footer.
        return FINISH_DELAY;
    }
}
