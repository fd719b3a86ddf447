/*
 * Holds the signed-in user's profile, IM credentials and call flag. Constent caches one instance
 * and stores it as JSON. Setters exist only for the fields a user can edit: phone, nickname,
 * avatar, birthday and home region. getSex is a static helper that needs no instance.
 */
package com.talveza.bean;

/**
 * 用户信息（登录返回的user、getUserInfo），缓存在Constent。
 */
public class UserInfoBean {

    String userId;
    String phone;
    String nickname;
    String avatar;
    String birthday;
    //籍贯（名称）
    String province;
    String city;
    String district;
    String wxUnionId;
    String alipayUserId;
    //腾讯IM
    String imIdentifier;
    String userSig;
    //1：可语音通话
    int auth;

    //称呼
    public static String getSex(int appellation) {
        if (appellation == 1) {
            return "先生";
        } else if (appellation == 2) {
            return "女士";
        }
        return "无";
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Setters change only this object. Callers edit a copy from Constent.getNewUserBean and store
     * it with Constent.setUserBean once the server accepts the change.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public String getImIdentifier() {
        return imIdentifier;
    }

    public String getUserSig() {
        return userSig;
    }

    public int getAuth() {
        return auth;
    }
}
