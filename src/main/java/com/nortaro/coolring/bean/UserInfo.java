/*
 * Holds one user's account and profile data as a serializable bean. Each field is read and written
 * through a plain getter and setter pair, and no setter checks, converts or rejects its argument.
 * Fields start at Java defaults (0 or null) except sex, which starts at 1; height and weight are
 * set to 0 explicitly, which matches the default. It implements Serializable with no custom hooks,
 * so every field, including password and token, is part of its serialized form.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private int birthYear;
    /**
     * createTime is kept as a long while registerTime further down is a String; the class never
     * derives one from the other, so the two can disagree.
     */
    private long createTime;
    private String email;
    private String headIcon;
    private int height =0;
    private String interestId;
    private int modifyFlag;
    private String nickName;
    private String notes;
    private String password;
    private String phone;
    private String qqId;
    private String registerTime;
    /**
     * Starts at 1 rather than 0, so a new object whose setSex was never called still reports 1
     * from getSex.
     */
    private int sex =1;
    private String thirdId;
    /**
     * thirdType is an int and thirdId a String; they are stored independently, so setting one does
     * not clear or change the other.
     */
    private int thirdType;
    private String token;
    private String uniqueId;
    private int userAge;
    /**
     * userId is a numeric long, separate from the String uniqueId; nothing here links or checks
     * the two against each other.
     */
    private long userId;
    private String userName;
    private int userType;
    private String weiboId;
    private int weight =0;
    private String weixinId;

    public int getBirthYear() {
        return birthYear;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public int getHeight() {
        return height;
    }

    public String getInterestId() {
        return interestId;
    }

    public int getModifyFlag() {
        return modifyFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNotes() {
        return notes;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getQqId() {
        return qqId;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public int getSex() {
        return sex;
    }

    public String getThirdId() {
        return thirdId;
    }

    public int getThirdType() {
        return thirdType;
    }

    public String getToken() {
        return token;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getUserAge() {
        return userAge;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public int getWeight() {
        return weight;
    }

    public String getWeixinId() {
        return weixinId;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    /**
     * Accepts any int, including zero or negative values, and replaces the explicit 0 default.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setInterestId(String interestId) {
        this.interestId = interestId;
    }

    public void setModifyFlag(int modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Stores the given string reference unchanged, and getPassword returns that same reference.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }
}
