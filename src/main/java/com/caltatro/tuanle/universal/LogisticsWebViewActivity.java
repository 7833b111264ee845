package com.caltatro.tuanle.universal;

import com.caltatro.tuanle.R;

/**
 * 物流信息: the parcel-tracking page whose address comes in the String extra "detailUrl". The title
 * stays fixed whatever the page calls itself.
 */
public class LogisticsWebViewActivity extends WebViewActivity {

    @Override
    public void setLayout() {
        super.setLayout();
        setTitle(R.string.logistics_info);
    }

    @Override
    protected void receivedTitle(String title) {

    }
}
