package com.caltatro.tuanle.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, made with the PopupWindowBuilder, e.g.
 * new CustomPopWindow.PopupWindowBuilder(context).setView(view).setFocusable(true).create().
 * It is as big as its content. With enableBackgroundDark(true) the screen behind it is dimmed
 * (to setBgDarkAlpha, 0 = black, 1 = unchanged) while it shows.
 */
public class CustomPopWindow {
    private Context mContext;
    private View mContentView;
    private PopupWindow mPopupWindow;
    private boolean mBackgroundDark;
    private float mBgDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mContext = builder.context;
        mContentView = builder.contentView;
        mBackgroundDark = builder.backgroundDark;
        mBgDarkAlpha = builder.bgDarkAlpha;

        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(builder.focusable);
        // A background lets a touch outside close the popup on every Android version.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setScreenAlpha(1f);
            }
        });
    }

    /**
     * The width the content wants, in pixels.
     */
    public int getWidth() {
        measureContent();
        return mContentView.getMeasuredWidth();
    }

    /**
     * The height the content wants, in pixels.
     */
    public int getHeight() {
        measureContent();
        return mContentView.getMeasuredHeight();
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * Shows the popup below the anchor, moved by the offsets.
     */
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        darkenScreen();
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * Shows the popup at a place in the window of parent (see PopupWindow.showAtLocation).
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        darkenScreen();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void measureContent() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContentView.measure(unspecified, unspecified);
    }

    private void darkenScreen() {
        if (mBackgroundDark) {
            setScreenAlpha(mBgDarkAlpha);
        }
    }

    private void setScreenAlpha(float alpha) {
        if (mBackgroundDark && mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private Context context;
        private View contentView;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float bgDarkAlpha) {
            this.bgDarkAlpha = bgDarkAlpha;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
