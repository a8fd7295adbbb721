/*
 * Backs the personal profile screen. It builds the height and weight choice lists, loads the
 * stored profile for the saved user id (or starts an empty one), and saves edits through
 * UserInfoModel. Saving writes the profile locally and into the shared MyLiveData right away. When
 * the model's userDataLiveData fires, showUserInfoOk pushes the profile to the ring if connected,
 * stores it again and shows a success toast. Camera permission goes through the base class's
 * permission request, and the result reaches the view through isGranted.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;

import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.model.UserInfoModel;
import com.nortaro.coolring.mvp.view.viewInterface.IPersonalInfoView;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.UserInfoTb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalInfoPresenter<T extends IPersonalInfoView> extends BaseBlueTooth<T> implements OnRequestPermissionsListener {

    public List<String> heightList;
    public List<String> weightList;
    public UserInfoTb userInfoTb;
    private UserInfoModel userInfoModel;

    public PersonalInfoPresenter(T view) {
        super(view);
        initList();
        // The model is scoped to the view's activity. The userDataLiveData observer registered
        // next ignores the emitted value and acts on the userInfoTb field as it is when the event
        // arrives.
        userInfoModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(UserInfoModel.class);
        // a profile the server saved goes to the ring and the local record
        userInfoModel.userDataLiveData.observe(viewRef.get().getSelfActivity(), saved -> showUserInfoOk(userInfoTb));
        // If the saved userId has no local record, a blank UserInfoTb is used, so later saves
        // start from a non-null record.
        userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(SPUtils.getString("userId", ""));
        if (null == userInfoTb) {
            userInfoTb = new UserInfoTb();
        }
    }

    /**
     * heightList ends up with 192 entries from "60" to "251", and weightList with 281 entries from
     * "20" to "300".
     */
    private void initList() {
        heightList = new ArrayList();
        for (int i = 1; i < 193; i++) {
            heightList.add((59 + i) + "");
        }

        weightList = new ArrayList();
        for (int i = 1; i < 282; i++) {
            weightList.add((19 + i) + "");
        }
    }

    private void showUserInfoOk(UserInfoTb tb) {
        // The stored userId is parsed as an int, using "0" when none is saved; a non-numeric
        // stored value throws NumberFormatException here.
        int userId = Integer.parseInt(SPUtils.getString("userId", "0"));
        // Sex is sent as 0 for MALE and 1 for any other value; age comes from the separately saved
        // USERAGE, or 0 if absent.
        int sex = tb.getSex() == Constants.USERSEX.MALE ? 0 : 1;
        int age = SPUtils.getInt("USERAGE", 0);
        int height = tb.getHeight();
        int weight = tb.getWeight();
        // The profile is sent to the ring only while connected; the local save, LiveData update
        // and toast happen either way.
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.sendUserInfo(new K6_SendUserInfo(userId, sex, age, height, weight, 0));
        }
        DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(tb);
        MyLiveData.getInstance().userInfo.setValue(tb);
        ToastUtil.show(R.string.CE_SaveSuccess);
    }

    public void getUserInfo(String userId, OnLoadDataListener<UserInfoTb> onLoadDataListener) {
        userInfoModel.getUserInfo(userId, onLoadDataListener);
    }

    public boolean requestPermissionCamera() {
        // Returns true only when the permission is already held. Otherwise it starts a request and
        // returns false, and the outcome arrives later through permissionGranted or
        // permissionDenied.
        if (!XXPermissions.isHasPermission(viewRef.get().getSelfContext(), permissions)) {
            requestPermissions(permissions, this);
            return false;
        }
        return true;
    }

    @Override
    public final void onViewAttached() {
        // Sets the permission array that requestPermissionCamera checks, so that method relies on
        // this having run first.
        permissions = new String[]{"android.permission.CAMERA"};
    }

    /**
     * 权限被拒绝
     */
    @Override
    public void permissionDenied() {
        if (viewRef == null) return;
        viewRef.get().isGranted(false);
    }

    /**
     * 权限被授予
     */
    @Override
    public void permissionGranted() {
        if (viewRef == null) return;
        viewRef.get().isGranted(true);
    }

    public void saveUserInfo(boolean isHeadIMG, File file) {
        // The picked file's path is stored as the head icon even when isHeadIMG is false, in which
        // case the file itself is not passed to the model.
        if (file != null) {
            userInfoTb.setHeadIcon(file.getAbsolutePath());
        }

        if (isHeadIMG) {
            userInfoModel.modifyUserInfo(viewRef.get().getSelfContext(), file, userInfoTb);
        } else {
            userInfoModel.modifyUserInfo(viewRef.get().getSelfContext(), null, userInfoTb);
        }

        // Local state is updated right after the model call, without waiting on any result from
        // it; showUserInfoOk writes it again when the model reports the save.
        MyLiveData.getInstance().userInfo.setValue(userInfoTb);
        DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfoTb);
    }

    public void uploadByLogout(OnLoadDataListener<UserInfo> onLoadDataListener) {
        userInfoModel.uploadLogout(onLoadDataListener);
    }

    public void removeAccount() {
        userInfoModel.removeAccount(viewRef.get().getSelfContext());
    }
}
