/*
 * Takes payment intents from WeChat, at creation or as a new intent, and hands each to the shared
 * WeiXinPay, which acts only once one of its payments has started; the page then closes at once.
 */
package com.azalea365.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 描述：微信支付结果回调页面（微信按包名 .wxapi.WXPayEntryActivity 启动），把结果交给 WeiXinPay
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiXinPay.getInstance(this).handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeiXinPay.getInstance(this).handleIntent(intent);
        finish();
    }
}
