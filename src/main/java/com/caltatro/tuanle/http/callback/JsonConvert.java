/*
 * Holds one parse target, either a Class or a reflective Type picked by the constructor, and
 * offers private helpers that read a whole HTTP response body and parse it as JSON with fastjson
 * into that target.
 */
package com.caltatro.tuanle.http.callback;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;

public class JsonConvert<T> implements Converter<T> {

    private Class<T> clazz;
    private Type type;

    public JsonConvert() {

    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        return null;
    }

    /**
     * Returns null when no class is given or the body is absent; otherwise the body is read fully
     * into bytes, so it can be consumed only once.
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        if (response.body() == null) return null;
        return (T) JSONObject.parseObject(response.body().bytes(), rawType);
    }

    /**
     * Same steps as parseClass, but a Type can also express generic targets such as a
     * parameterized list.
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        if (response.body() == null) return null;
        return (T) JSONObject.parseObject(response.body().bytes(), type);
    }

}
