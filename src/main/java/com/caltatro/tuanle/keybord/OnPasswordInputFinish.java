/*
 * Single-method callback that hands a password string to its implementer.
 */
package com.caltatro.tuanle.keybord;

public interface OnPasswordInputFinish {
    public void inputFinish(String password);
}
