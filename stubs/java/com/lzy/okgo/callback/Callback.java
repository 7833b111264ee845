/* Stand-in for OkGo 3 (com.lzy.okgo; not served by any registry): only the members this app calls,
   written from its callers. */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

/**
 * Result of a request: convertResponse runs on the worker thread, onSuccess on the main thread.
 */
public interface Callback<T> extends Converter<T> {

    void onSuccess(Response<T> response);
}
