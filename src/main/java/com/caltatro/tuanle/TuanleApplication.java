package com.caltatro.tuanle;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The app's Application: starts the libraries that the screens and the http layer rely on.
 */
public class TuanleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        FlowManager.init(new FlowConfig.Builder(this).build());
        OkGo.getInstance().init(this);
    }
}
