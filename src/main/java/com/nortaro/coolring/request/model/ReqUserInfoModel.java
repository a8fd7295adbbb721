/*
 * Carries a user's profile rather than a device reading: nickname, sex, birth year, weight,
 * height, user type and an avatar address. Sex and user type are stored as int codes whose
 * meanings are not defined here, and the class has no device fields or timestamp. It is a
 * Serializable bean filled by setters or by the seven-argument constructor.
 */
package com.nortaro.coolring.request.model;

import java.io.Serializable;

public class ReqUserInfoModel implements Serializable {

    /**
     * 昵称
     */
    private String nickName;
    /**
     * 性别
     */
    private int sex;
    /**
     * 出生年份
     */
    private int birthYear;
    /**
     * 体重
     */
    private int weight;
    /**
     * 身高
     */
    private int height;
    /**
     * 用户类型
     */
    private int userType;
    /**
     * 头像地址
     */
    private String imgUrl;

    public ReqUserInfoModel() {
    }

    /**
     * Weight comes before height and imgUrl comes ahead of userType, which differs from the field
     * order. Callers passing these positional ints must follow the constructor's order, since a
     * mix-up still compiles.
     */
    public ReqUserInfoModel(String nickName, int sex, int birthYear, int weight, int height, String imgUrl, int userType) {
        this.nickName = nickName;
        this.sex = sex;
        this.birthYear = birthYear;
        this.weight = weight;
        this.userType = userType;
        this.imgUrl = imgUrl;
        this.height = height;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public int getHeight() {
        return height;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getUserType() {
        return userType;
    }

    public int getWeight() {
        return weight;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setWeight(int weight) {

        this.weight = weight;
    }
}
