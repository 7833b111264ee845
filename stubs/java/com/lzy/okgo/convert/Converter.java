/* Stand-in for OkGo 3 (com.lzy.okgo; not served by any registry): only the members this app calls,
   written from its callers. */
package com.lzy.okgo.convert;

/**
 * Turns the raw OkHttp response into the body type of a request. Runs on the worker thread.
 */
public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
