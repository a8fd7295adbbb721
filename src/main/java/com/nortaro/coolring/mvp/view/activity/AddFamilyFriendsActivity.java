/*
 * Lets the user add a family member either by scanning a QR code or by opening AddUserActivity to
 * add one directly. Scanning first asks the presenter for the camera permission.
 * ScanQRCodeActivity is started for a result only when permission is granted. onActivityResult
 * parses the returned text as JSON, takes its Uid, and looks the user up through
 * presenter.findUser. A successful lookup opens AddFamilyFriendsApplyActivity with the found
 * UserInfo under "USERINFO"; lookup errors and failures show nothing.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityAddFamilyFriendsBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.FamilyFriendsCarePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.nortaro.coolring.network.config.BaseEntity;

public class AddFamilyFriendsActivity extends MultipleActivity<FamilyFriendsCarePresenter<IFamilyFriendsCareView>, IFamilyFriendsCareView> implements IFamilyFriendsCareView {

    private ActivityAddFamilyFriendsBinding binding;

    /**
     * Passed to readyGoForResult and matched in onActivityResult to recognise the scanner's reply.
     */
    private static final int REQUEST_CODE_SCAN_QR_CODE = 100;

    @Override
    public final BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    /**
     * Nothing is loaded up front; all work starts from a click.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {

    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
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
        binding = ActivityAddFamilyFriendsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.add_family));
        binding.civScanAdd.setOnClickListener(this);
        binding.civUserAdd.setOnClickListener(this);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SCAN_QR_CODE:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    // With RESULT_OK the returned Intent is read directly, and an empty scan shows
                    // the identification failure toast.
                    String result = data.getStringExtra("SCAN_RESULT");
                    if (TextUtils.isEmpty(result)) {
                        ToastUtil.showToast(WordUtil.getString(R.string.identification_failure));
                        return;
                    }
                    // 解析二维码内容并查找用户
                    try {
                        // Text that is not JSON makes fastjson throw JSONException, which is
                        // caught below and reported with the same toast.
                        JSONObject jsonObject = JSON.parseObject(result);
                        // The first conjunct already needs Uid to be missing, so the whole test
                        // reduces to the absence of Uid. For example, {"Uid":"a"} passes, while
                        // {"Com":1,"Mod":2} is rejected.
                        if (!jsonObject.containsKey("Com") && !jsonObject.containsKey("Mod") && !jsonObject.containsKey("Ver") && !jsonObject.containsKey("Uid") || !jsonObject.containsKey("Uid")) {
                            ToastUtil.showToast(WordUtil.getString(R.string.identification_failure));
                            return;
                        }

                        // Only onSuccess does anything; a server code error or a failed request
                        // leaves the user on this screen without a message.
                        presenter.findUser(jsonObject.getString("Uid"), new OnLoadDataListener<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo data) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("USERINFO", data);
                                readyGo(AddFamilyFriendsApplyActivity.class, bundle);
                            }

                            @Override
                            public void onCodeError(BaseEntity entity) {

                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    } catch (JSONException jsonException) {
                        // A malformed QR payload gives the same message as an empty scan.
                        ToastUtil.showToast(WordUtil.getString(R.string.identification_failure));
                    }
                }
                break;
            default:
                // Results for any other request code go to the base class unchanged.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The back control is handled here without calling super.onClick.
        if (v.getId() == com.nortaro.coolring.R.id.tv_left) {
            goBack();
        } else {
            if (v.getId() == com.nortaro.coolring.R.id.civ_scan_add) {
                // The camera permission is assigned to the presenter before
                // requestPermissionCamera is called. The scanner opens only if that call returns
                // true; otherwise nothing is started here.
                presenter.permissions = new String[]{Manifest.permission.CAMERA};
                if (presenter.requestPermissionCamera()) {
                    readyGoForResult(ScanQRCodeActivity.class, REQUEST_CODE_SCAN_QR_CODE);
                }

            } else if (v.getId() == com.nortaro.coolring.R.id.civ_user_add) {
                readyGo(AddUserActivity.class);
            }
        }
    }
}
