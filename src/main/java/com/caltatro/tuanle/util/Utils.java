package com.caltatro.tuanle.util;

import android.content.Context;

import com.caltatro.tuanle.entity.MemberVO;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/**
 * The app's shared helpers: the signed-in member and the other small tools the screens and the
 * http layer use.
 */
public class Utils {

    /**
     * The member saved at login (LoginActivity saves it with DBFlow; log out deletes the table).
     *
     * @return the saved member, or null when nobody is signed in
     */
    public static MemberVO getMember() {
        return SQLite.select().from(MemberVO.class).querySingle();
    }

    /**
     * @return true when a member is saved
     */
    public static boolean isLogin(Context context) {
        return getMember() != null;
    }

    /**
     * @return the signed-in member's account, or "" when nobody is signed in
     */
    public static String getUserAccount() {
        MemberVO member = getMember();
        if (member == null) return "";
        return member.getAccount();
    }
}
