/*
 * Callback with one method, setSuccuss, that takes no arguments and returns nothing.
 */
package com.caltatro.tuanle.jpush;

public interface IAliasSetSuccussCallback {
    void setSuccuss();
}
