package com.caltatro.tuanle.xml;

import com.blankj.utilcode.util.SPUtils;

/**
 * The login token. Kept in the default SPUtils file, so SPUtils.getInstance().clear() at log out
 * removes it with the rest of the user's data. HttpRequest sends it with every request.
 */
public class TokenXML {

    private static final String KEY_TOKEN = "token";

    public static void saveToken(String token) {
        SPUtils.getInstance().put(KEY_TOKEN, token);
    }

    /**
     * @return the saved token, or "" when none is saved
     */
    public static String getToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN);
    }
}
