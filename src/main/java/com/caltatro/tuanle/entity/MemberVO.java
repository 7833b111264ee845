package com.caltatro.tuanle.entity;

import com.caltatro.tuanle.common.db.AppDataBase;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * The signed-in member: the "member" of the login answer, saved at login to the local table `MemberVO`
 * (see MemberVO_Table) and read back by Utils.getMember().
 */
@Table(database = AppDataBase.class)
public class MemberVO extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
    //member id, the primary key
    @PrimaryKey
    private String mid;
    //login account
    private String account;
    //real name
    private String name;
    //sex
    private String sex;
    //card id
    private String cardid;
    //mobile phone
    private String phone;
    //time the member was added
    private String addtime;
    //nickname
    private String nickname;
    //avatar url
    private String pic;
    //birthday
    private String birthday;
    //account state
    private int state;
    //login token
    private String token;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
