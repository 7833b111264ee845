/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh; not served by any registry):
   only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Hosts one content view at full size. Pulling the content down past its top starts a refresh;
 * scrolling a RecyclerView content to its bottom, or pulling any content up past its bottom,
 * starts a load-more. A footer (RefreshFooter child from XML, or setRefreshFooter) sits below the
 * content and is shown while loading.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int PULL_THRESHOLD_DP = 60;
    private static final int SPRING_BACK_MS = 250;

    private View mContent;
    private RefreshFooter mFooter;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;

    private RefreshState mState = RefreshState.None;

    /**
     * How far the content is moved: positive while pulled down, negative while pulled up or while
     * the footer is shown.
     */
    private float mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mPullThreshold;
    private float mTouchY;
    private boolean mDragging;
    private boolean mPullingDown;

    private final RecyclerView.OnScrollListener mBottomListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadmore()) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = (int) (PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A RefreshFooter child (from XML or setRefreshFooter) is the footer; the first other child is
     * the content.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshFooter) {
            mFooter = (RefreshFooter) child;
        } else if (mContent == null && (mFooter == null || child != mFooter.getView())) {
            setContent(child);
        }
    }

    private void setContent(View content) {
        mContent = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(mBottomListener);
        }
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    /**
     * Starts a refresh on the main thread soon after (the listener's onRefresh runs then). Returns
     * false, and does nothing, while refresh is disabled or a refresh or load-more runs.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // With no refresh header to close, this stub steps through RefreshFinish to None at once.
        // The library instead animates its header shut before returning to None.
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int stay = mFooter == null ? 0 : mFooter.onFinish(this, true);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(0, RefreshState.None);
                }
            }, stay);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadmore();
            }
        }, delayed);
        return this;
    }

    private boolean canLoadmore() {
        return mState == RefreshState.None && mEnableLoadmore && mLoadmoreListener != null;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        if (mFooter != null) {
            animateSpinner(-mFooter.getView().getMeasuredHeight(), null);
        }
        mLoadmoreListener.onLoadmore(this);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (mFooter != null && old != state) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        mContent.setTranslationY(spinner);
        if (mFooter != null) {
            mFooter.getView().setTranslationY(spinner);
        }
    }

    /**
     * Moves the content to the given offset; then sets the end state, if one is given.
     */
    private void animateSpinner(float to, final RefreshState endState) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == to) {
            // nothing to move, so the end state comes at once
            if (endState != null) {
                setState(endState);
            }
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mSpinner, to);
        mAnimator.setDuration(SPRING_BACK_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && endState != null) {
                    setState(endState);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * A drag starts when the content cannot scroll further in its direction: down at the top for
     * a refresh, up at the bottom for a load-more.
     */
    private boolean startDrag(float dy) {
        if (mState != RefreshState.None || mContent == null) {
            return false;
        }
        if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
            mPullingDown = true;
        } else if (dy < -mTouchSlop && mEnableLoadmore && !mContent.canScrollVertically(1)) {
            mPullingDown = false;
        } else {
            return false;
        }
        mDragging = true;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDrag(ev.getY() - mTouchY);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return mEnableRefresh || mEnableLoadmore;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (!mDragging && !startDrag(dy)) {
                    return true;
                }
                // the content follows the finger at half its speed
                float spinner = mPullingDown ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                moveSpinner(spinner);
                if (mPullingDown) {
                    setState(spinner >= mPullThreshold ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    setState(-spinner >= pullUpThreshold() ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private int pullUpThreshold() {
        return mFooter == null ? mPullThreshold : mFooter.getView().getMeasuredHeight();
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            // Unlike the library, which holds the content pulled down by its refresh header's
            // height until the refresh ends, this stub has no refresh header: it springs the
            // content back to 0 as soon as the pull is released and a refresh starts.
            animateSpinner(0, null);
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad && mLoadmoreListener != null) {
            startLoadmore();
            if (mFooter == null) {
                animateSpinner(0, null);
            }
        } else {
            animateSpinner(0, RefreshState.None);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = resolveSize(mContent.getMeasuredWidth() + horizontalPadding, widthMeasureSpec);
            height = resolveSize(mContent.getMeasuredHeight() + verticalPadding, heightMeasureSpec);
            mContent.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalPadding), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
        if (mFooter != null) {
            View footer = mFooter.getView();
            int footerHeight = footer.getLayoutParams() != null && footer.getLayoutParams().height > 0
                    ? MeasureSpec.makeMeasureSpec(footer.getLayoutParams().height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            footer.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY), footerHeight);
        }
    }

    /**
     * The content fills the inner area; the footer sits just below it, out of sight until the
     * content moves up.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            int footerTop = getMeasuredHeight() - getPaddingBottom();
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
        }
    }
}
