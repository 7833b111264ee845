package com.caltatro.tuanle.universal;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;

/**
 * 网页: shows the page whose address comes in the String extra "detailUrl". Links open in the same
 * view, the title bar shows the page's title, and back steps through the page history before it
 * leaves the screen.
 */
public class WebViewActivity extends BaseActivity {
    protected WebView mWebView;
    protected ProgressBar mProgressBar;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_web_view);
        mWebView = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.web_progress_bar);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return overrideUrlLoading(url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                receivedTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressChanged(newProgress);
            }
        });
        mWebView.loadUrl(getUrl());
    }

    @Override
    public void setListener() {

    }

    /**
     * The address to show.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("detailUrl");
    }

    /**
     * false lets the view load the link itself.
     */
    protected boolean overrideUrlLoading(String url) {
        return false;
    }

    protected void receivedTitle(String title) {
        setTitle(title);
    }

    protected void progressChanged(int progress) {

    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.setVisibility(View.GONE);
        mWebView.destroy();
        super.onDestroy();
    }
}
