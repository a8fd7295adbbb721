/*
 * Shows the profile of the user passed in through the launching Intent and lets the viewer send
 * that user a family-and-friends application. initData reads the UserInfo from the Intent.
 * initView then fills the name, ID and avatar from it when it is present. The apply button sends
 * the user's ID through the presenter; on success it finishes AddUserActivity and this screen. The
 * title bar's right icon opens a pop-up menu that leads to AddFamilyFriendsActivity or
 * MyQRCodeActivity; the pop-up is built lazily and thrown away whenever it is dismissed.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.PopWindowMoreAdd;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityAddFamilyFriendsApplyBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.FamilyFriendsCarePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.nortaro.coolring.network.config.BaseEntity;

public class AddFamilyFriendsApplyActivity extends
        MultipleActivity<FamilyFriendsCarePresenter<IFamilyFriendsCareView>, IFamilyFriendsCareView> implements IFamilyFriendsCareView {

    private ActivityAddFamilyFriendsApplyBinding binding;
    /**
     * The user the application targets, read from the "USERINFO" extra; it stays null when the
     * extra is missing, in which case the profile views stay blank and tapping apply only shows a
     * toast.
     */
    private UserInfo userInfo;

    /**
     * Built on first show and set back to null on every dismissal, so reopening after a dismissal
     * always builds a new pop-up and re-attaches its listener.
     */
    private PopWindowMoreAdd popWindowMore;

    @Override
    public final BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter(this);
    }

    @Override
    public final void initData(Bundle arguments) {
        Intent intent = getIntent();
        // getSerializableExtra gives null when no "USERINFO" extra was sent, so userInfo is null
        // too; initView and onClick both check for this.
        this.userInfo = (UserInfo) intent.getSerializableExtra("USERINFO");

    }

    @Override
    public final View getTitleView() {
        return binding.llRoot;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public final View createContentView() {
        // binding is assigned only here; getTitleView and initView dereference it, so they must
        // run after this method.
        binding = ActivityAddFamilyFriendsApplyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.add_family));
        setRightIcon(R.mipmap.ic_right_more, 0, "");

        if (userInfo != null) {
            binding.tvUserName.setText(userInfo.getNickName());
            // The ID is shown with a fixed prefix, for example user ID 1234 becomes "ID: 1234".
            binding.tvUserId.setText("ID: " + userInfo.getUserId());
            GlideAppUtils.loadCircleImage(context, userInfo.getHeadIcon(), binding.ivUserHead, R.mipmap.ic_family_default_head);
        }

        binding.btApply.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // tv_left goes back, tv_rightadd opens the menu anchored at rightAddView, and bt_apply
        // sends the application for the shown user.
        switch (v.getId()) {
            case com.nortaro.coolring.R.id.tv_left:
                back();
                break;
            case com.nortaro.coolring.R.id.tv_rightadd:
                showAddDevicePopWindow(rightAddView);
                break;
            case com.nortaro.coolring.R.id.bt_apply:
                // Guards the userInfo.getUserId() call below, which would throw on a null
                // userInfo.
                if (userInfo ==null){
                    ToastUtil.showToast("Abnormal information");
                    return;
                }
                // The ID is joined with an empty string so it reaches the presenter as a String
                // whatever its declared type.
                presenter.addUserApplication(userInfo.getUserId()+"", new OnLoadDataListener<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        ToastUtil.showToast(WordUtil.getString(R.string.application_success));
                        // AddUserActivity is closed through the app-wide activity manager as well,
                        // and then this activity finishes itself.
                        ActivityManager.getAppManager().finishActivity(AddUserActivity.class);
                        finish();
                    }

                    // Neither an error code nor a failure gets any handling in this listener, so
                    // in those cases the screen simply stays open.
                    @Override
                    public void onCodeError(BaseEntity obj) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
                break;
        }
    }

    /***
     * 添加设备 显示 弹出框
     */
    private void showAddDevicePopWindow(View view) {
        // Lazy creation: the pop-up and its item listener are set up only when none exists.
        if (popWindowMore == null) {
            popWindowMore = new PopWindowMoreAdd(context);
            // 设置按钮监听
            popWindowMore.setOnItemListener(new PopWindowMoreAdd.OnItemListener() {
                public void onItemClick(final int postion) {
                    // Position -1 is handled as a plain dismiss request; every other position is
                    // passed on to onPopItemClick.
                    if (-1 == postion) {
                        dismissAddDevicePopWindow();
                    } else {
                        onPopItemClick(postion);
                    }
                }
            });
        }
        // Skips showing a pop-up that is already visible, so a second tap on the icon does
        // nothing.
        if (!popWindowMore.isShowing()) {
            popWindowMore.showPopupWindow(view);
        }


    }

    private void dismissAddDevicePopWindow() {
        if (popWindowMore != null) {
            if (popWindowMore.isShowing()) {
                popWindowMore.dismissPopupWindow();
            }
            popWindowMore = null;
        }
    }

    private void onPopItemClick(int postion) {
        // The menu is dismissed before any navigation; positions other than 1 and 2 just close it.
        dismissAddDevicePopWindow();
        switch (postion) {
            case 1:
                readyGo(AddFamilyFriendsActivity.class);
                break;
            case 2://我的二维码
                readyGo(MyQRCodeActivity.class);
                break;
        }
    }


}
