package com.caltatro.tuanle.universal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.caltatro.tuanle.R;

/**
 * 支付: opens the payment address the server returned (String extra "detailUrl"). A payment page
 * hands over to the pay app through a link of the app's own scheme; such a link goes to the
 * system, which opens the app if it is installed.
 */
public class PayUrlActivity extends WebViewActivity {

    @Override
    public void setLayout() {
        super.setLayout();
        setTitle(R.string.pay_url_title);
    }

    @Override
    protected boolean overrideUrlLoading(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app takes this scheme; the page stays as it is.
        }
        return true;
    }

    @Override
    protected void receivedTitle(String title) {

    }
}
