/*
 * Fetches a UserInfoTb by a lookup style string, updates the profile from a File and a UserInfoTb,
 * removes the account, and uploads a logout whose UserInfo result arrives through a listener.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import android.content.Context;

import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.room.table.UserInfoTb;

import java.io.File;

public interface IBaseUserInfoModel {

    void getUserInfo(String searchUserInfoStyle,OnLoadDataListener<UserInfoTb> listener);

    void modifyUserInfo(Context context, File file, UserInfoTb userInfoTb);

    void removeAccount(Context context);

    void uploadLogout(OnLoadDataListener<UserInfo> listener);

}
