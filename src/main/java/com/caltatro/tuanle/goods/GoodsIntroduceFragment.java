package com.caltatro.tuanle.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseFragment;

/**
 * 商品介绍: the goods' HTML description in a web view. The page sits in a pager whose height the
 * goods page sets from getWebViewHeight, so once the HTML is laid out the goods page is asked to
 * measure again.
 */
public class GoodsIntroduceFragment extends BaseFragment {
    private WebView webView;
    private String content;

    /**
     * The system needs a public no-argument constructor to recreate the fragment.
     */
    public GoodsIntroduceFragment() {
    }

    @SuppressLint("ValidFragment")
    public GoodsIntroduceFragment(String content) {
        this.content = content;
        // Kept in the arguments too, so a fragment the system re-creates shows the same page.
        Bundle args = new Bundle();
        args.putString("content", content);
        setArguments(args);
    }

    @Override
    public int setRootView() {
        return R.layout.fm_goods_introduce;
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        content = getArguments().getString("content");
        webView = mRootView.findViewById(R.id.goods_introduce_web_view);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The goods page holding this pager lives in the same fragment manager.
                if (getFragmentManager() == null) {
                    return;
                }
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment instanceof GoodsDetailsFragment && fragment.getView() != null) {
                        ((GoodsDetailsFragment) fragment).setViewPagerHeighter();
                    }
                }
            }
        });
        // A null description shows an empty page.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }

    /**
     * Natural height of the description, 0 before the view exists.
     */
    public int getWebViewHeight() {
        if (webView == null) {
            return 0;
        }
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webView.measure(width, height);
        return webView.getMeasuredHeight();
    }

    @Override
    public void setListener() {

    }
}
