/* Stand-in for BadgeView (q.rorbin.badgeview; not served by any registry):
   only the members this app calls, written from its callers. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a number in a filled round badge at the top-right corner of a target view. bindTarget puts
 * the target into a container in its place (same index and layout params in the old parent) and
 * lays this view over it; a target keeps one badge, so binding a new badge to it replaces the old
 * one. The badge shows nothing while its number is 0.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private int mBadgeNumber;
    private float mOffsetX;
    private float mOffsetY;
    private boolean mShowShadow = true;

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(Color.RED);
        mShadowPaint.setColor(0x33000000);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mOffsetY = mOffsetX;
    }

    public Badge bindTarget(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof BadgeContainer) {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof QBadgeView) {
                    parent.removeViewAt(i);
                }
            }
            parent.addView(this);
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            // Inside the container the target keeps a wrap or fixed size; a size that filled the
            // old parent's slot (match_parent, or 0 with a weight) fills the container instead.
            int width = params.width == ViewGroup.LayoutParams.WRAP_CONTENT || params.width > 0
                    ? params.width : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = params.height == ViewGroup.LayoutParams.WRAP_CONTENT || params.height > 0
                    ? params.height : ViewGroup.LayoutParams.MATCH_PARENT;
            BadgeContainer container = new BadgeContainer(getContext());
            container.addView(target, new ViewGroup.LayoutParams(width, height));
            container.addView(this);
            parent.addView(container, index, params);
        }
        invalidate();
        return this;
    }

    /** Hides the badge by setting its number to 0 (no animation here). */
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    @Override
    public String getBadgeText() {
        return mBadgeNumber == 0 ? null : String.valueOf(mBadgeNumber);
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        int unit = isDpValue ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX;
        mOffsetX = TypedValue.applyDimension(unit, offsetX, getResources().getDisplayMetrics());
        mOffsetY = TypedValue.applyDimension(unit, offsetY, getResources().getDisplayMetrics());
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getBadgeText();
        if (text == null) {
            return;
        }
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float height = fontMetrics.descent - fontMetrics.ascent;
        float width = Math.max(height, mTextPaint.measureText(text) + height / 2);
        float right = getWidth() - mOffsetX;
        mBadgeRect.set(right - width, mOffsetY, right, mOffsetY + height);
        float radius = height / 2;
        if (mShowShadow) {
            mBadgeRect.offset(0, radius / 4);
            canvas.drawRoundRect(mBadgeRect, radius, radius, mShadowPaint);
            mBadgeRect.offset(0, -radius / 4);
        }
        canvas.drawRoundRect(mBadgeRect, radius, radius, mBackgroundPaint);
        canvas.drawText(text, mBadgeRect.centerX(),
                mBadgeRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint);
    }

    /** Sized by the target (its first child); the badge views on top get the same bounds. */
    private static class BadgeContainer extends ViewGroup {

        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = getChildAt(0);
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            int width = target.getMeasuredWidth();
            int height = target.getMeasuredHeight();
            setMeasuredDimension(width, height);
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).layout(0, 0, r - l, b - t);
            }
        }
    }
}
