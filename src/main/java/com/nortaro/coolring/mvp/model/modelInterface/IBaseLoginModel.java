/*
 * Declares every sign-in route in this contract: account and password, several third-party logins
 * that pass the provider's id and token and sometimes profile fields, and a guest login with no
 * credentials. Each one reports a UserInfo through an OnLoadDataListener.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;

public interface IBaseLoginModel {

    void login(Context context,String account,String pwd,OnLoadDataListener<UserInfo> listener);
    /** 微信登录*/
    void wxLogin(Context context,String code,OnLoadDataListener<UserInfo> listener);

    /** facebook登录*/
    void fbLogin(Context context,String openId,String token, String nickName, String headImgUrl, OnLoadDataListener<UserInfo> listener);

    /** gg 登录*/
    void googleLogin(Context context,String openId,String token, String nickName, OnLoadDataListener<UserInfo> listener);

    /** qq 登录*/
    void qqLogin(Context context,String openId,String token, String nickName, String headImgUrl, OnLoadDataListener<UserInfo> listener);

    /** weibo 登录*/
    void wbLogin(Context context,String uid,String token, OnLoadDataListener<UserInfo> listener);

    /** 游客一键登录*/
    void touristLogin(Context context,OnLoadDataListener<UserInfo> listener);
}
