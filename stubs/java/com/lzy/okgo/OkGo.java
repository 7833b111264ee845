/* Stand-in for OkGo 3 (com.lzy.okgo; not served by any registry): only the members this app calls,
   written from its callers (TuanleApplication, login/LoginActivity, http/HttpRequest). */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point: holds the one OkHttpClient of the app and starts requests.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private Application context;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the Application, as the library does at start-up.
     */
    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
