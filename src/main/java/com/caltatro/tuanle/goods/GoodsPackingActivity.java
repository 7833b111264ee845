package com.caltatro.tuanle.goods;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.caltatro.tuanle.R;
import com.caltatro.tuanle.common.base.BaseActivity;

/**
 * 套餐图文详情：shows the page whose address comes in the "content" extra.
 */
public class GoodsPackingActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void setLayout() {
        setTitle("图文详情");
        setContentView(R.layout.activity_goods_packing);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        // Links on the page open here, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String content = getIntent().getStringExtra("content");
        // No address (no product chosen yet) leaves the page blank.
        if (!TextUtils.isEmpty(content)) {
            webView.loadUrl(content);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
