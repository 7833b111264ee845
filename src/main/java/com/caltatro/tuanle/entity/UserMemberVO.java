package com.caltatro.tuanle.entity;

/**
 * Reply of login, register and profile update: the member and the session token.
 */
public class UserMemberVO extends BaseVO {

    private MemberVO member;
    /**
     * Sent back on login; stored with TokenXML.
     */
    private String token;

    public MemberVO getMember() {
        return member;
    }

    public void setMember(MemberVO member) {
        this.member = member;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
