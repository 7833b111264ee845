package com.caltatro.tuanle.universal;

import android.text.TextUtils;
import android.view.View;

/**
 * 网页 with a loading bar: the rule pages (String extra "detailUrl") and the customer-service chat
 * (String extra "conversation"). A thin bar under the title shows the load progress until the page
 * is done.
 */
public class ProgressWebViewActivity extends WebViewActivity {

    @Override
    protected String getUrl() {
        String url = getIntent().getStringExtra("detailUrl");
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("conversation");
        }
        return url;
    }

    @Override
    protected void progressChanged(int progress) {
        if (progress >= 100) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(progress);
        }
    }
}
