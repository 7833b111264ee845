/* Stand-in for OkGo 3 (com.lzy.okgo; not served by any registry): only the members this app calls,
   written from its callers. */
package com.lzy.okgo.model;

/**
 * Converted result handed to a callback.
 */
public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
