package com.caltatro.tuanle.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.caltatro.tuanle.xml.TokenXML;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every request of the app goes through here. A request runs on OkHttp's worker threads (the client
 * OkGo holds) and carries the saved login token in the "token" header when there is one. The
 * outcome reaches the caller's Handler as one message:
 * <ul>
 * <li>okWhat, obj = the body parsed with fastjson into voClass, for every HTTP 2xx body that
 * parses, whatever its business code (the screens test getCode() themselves);</li>
 * <li>errWhat, obj = a readable String, when the call fails, the status is not 2xx or the body
 * does not parse.</li>
 * </ul>
 * The trailing booleans of the overloads are accepted and not acted on: the first (set on
 * user-triggered calls) would show a progress dialog, which the screens do themselves with
 * showLoading; the second (set on public reads) would serve from a cache, and the app has none, so
 * each request gives exactly one message.
 */
public class HttpRequest {

    /**
     * Parse the response body into the class passed with the request. The only type callers use.
     */
    public static final int REQUEST_TYPE_CLASS = 1;

    /**
     * Hosts of the app's backend. When the system property "tuanle.server" is set (for example
     * "http://127.0.0.1:38123"), requests to these hosts go to that scheme, host and port instead,
     * keeping path and query.
     */
    private static final List<String> SERVER_HOSTS =
            Arrays.asList("api.backend.example", "m.mall.example", "m.shop.example");
    private static final String SERVER_PROPERTY = "tuanle.server";

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    // ---------------------------------------------------------------- POST, JSON body

    public static void post(Context context, Handler handler, String url, JSONObject body,
                            Class<?> voClass, int requestType, int okWhat, int errWhat) {
        post(context, handler, url, body.toString(), voClass, requestType, okWhat, errWhat, false, false);
    }

    public static void post(Context context, Handler handler, String url, JSONObject body,
                            Class<?> voClass, int requestType, int okWhat, int errWhat, boolean showDialog) {
        post(context, handler, url, body.toString(), voClass, requestType, okWhat, errWhat, showDialog, false);
    }

    /**
     * The body is sent exactly as given (a JSON object or array, or a bare value such as an id),
     * as application/json.
     */
    public static void post(Context context, Handler handler, String url, String body,
                            Class<?> voClass, int requestType, int okWhat, int errWhat) {
        post(context, handler, url, body, voClass, requestType, okWhat, errWhat, false, false);
    }

    public static void post(Context context, Handler handler, String url, String body,
                            Class<?> voClass, int requestType, int okWhat, int errWhat, boolean showDialog) {
        post(context, handler, url, body, voClass, requestType, okWhat, errWhat, showDialog, false);
    }

    public static void post(Context context, Handler handler, String url, String body,
                            Class<?> voClass, int requestType, int okWhat, int errWhat,
                            boolean showDialog, boolean cache) {
        Request.Builder builder = new Request.Builder()
                .url(serverUrl(url))
                .post(RequestBody.create(MEDIA_TYPE_JSON, body));
        send(handler, builder, voClass, okWhat, errWhat);
    }

    // ---------------------------------------------------------------- GET, params in the query string

    public static void getByOkGo(Context context, Handler handler, String url, Map<String, String> params,
                                 Class<?> voClass, int requestType, int okWhat, int errWhat) {
        getByOkGo(context, handler, url, params, voClass, requestType, okWhat, errWhat, false, false);
    }

    public static void getByOkGo(Context context, Handler handler, String url, Map<String, String> params,
                                 Class<?> voClass, int requestType, int okWhat, int errWhat, boolean showDialog) {
        getByOkGo(context, handler, url, params, voClass, requestType, okWhat, errWhat, showDialog, false);
    }

    /**
     * @param params query parameters, may be null
     */
    public static void getByOkGo(Context context, Handler handler, String url, Map<String, String> params,
                                 Class<?> voClass, int requestType, int okWhat, int errWhat,
                                 boolean showDialog, boolean cache) {
        HttpUrl.Builder urlBuilder = serverUrl(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        send(handler, builder, voClass, okWhat, errWhat);
    }

    // ---------------------------------------------------------------- uploads, multipart/form-data

    /**
     * Sends params as form fields and the file as the part "file".
     */
    public static void upFile(Context context, Handler handler, String url, Map<String, String> params,
                              File file, Class<?> voClass, int requestType, int okWhat, int errWhat,
                              boolean showDialog) {
        MultipartBody.Builder body = formFields(params);
        body.addFormDataPart("file", file.getName(), RequestBody.create(fileType(file), file));
        Request.Builder builder = new Request.Builder().url(serverUrl(url)).post(body.build());
        send(handler, builder, voClass, okWhat, errWhat);
    }

    /**
     * Sends params as form fields and each file as a part named "files".
     */
    public static void batchUpFile(Context context, Handler handler, String url, Map<String, String> params,
                                   List<File> files, Class<?> voClass, int requestType, int okWhat, int errWhat,
                                   boolean showDialog) {
        MultipartBody.Builder body = formFields(params);
        for (File file : files) {
            body.addFormDataPart("files", file.getName(), RequestBody.create(fileType(file), file));
        }
        Request.Builder builder = new Request.Builder().url(serverUrl(url)).post(body.build());
        send(handler, builder, voClass, okWhat, errWhat);
    }

    private static MultipartBody.Builder formFields(Map<String, String> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        return body;
    }

    private static MediaType fileType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
    }

    // ---------------------------------------------------------------- common

    /**
     * The one place where the "tuanle.server" setting is applied.
     */
    private static HttpUrl serverUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || !SERVER_HOSTS.contains(httpUrl.host())) {
            return httpUrl;
        }
        HttpUrl serverUrl = HttpUrl.parse(server);
        return httpUrl.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
    }

    private static void send(final Handler handler, Request.Builder builder, final Class<?> voClass,
                             final int okWhat, final int errWhat) {
        String token = TokenXML.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendMessage(handler, errWhat, "网络连接失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendMessage(handler, errWhat, "服务器繁忙，请稍后重试（" + response.code() + "）");
                        return;
                    }
                    String body = response.body().string();
                    Object vo;
                    try {
                        vo = JSON.parseObject(body, voClass);
                    } catch (RuntimeException e) {
                        vo = null;
                    }
                    if (vo == null) {
                        sendMessage(handler, errWhat, "数据解析失败");
                    } else {
                        sendMessage(handler, okWhat, vo);
                    }
                } catch (IOException e) {
                    sendMessage(handler, errWhat, "网络连接失败，请检查网络后重试");
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendMessage(Handler handler, int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }
}
