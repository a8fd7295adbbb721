/*
 * Lets the user find another account, either by typing a user ID or by scanning a QR code, and in
 * both cases opens AddFamilyFriendsApplyActivity. A typed ID goes through presenter.findUser. On
 * success the returned UserInfo is forwarded under "USERINFO"; on failure the inline error views
 * appear, and afterTextChanged hides them again on the next edit. The scan path first asks the
 * presenter for camera permission, then launches ScanQRCodeActivity with request code 100. From
 * the scan result only the "Uid" string is forwarded, under "userId". The search button stays
 * enabled only while the field holds non-blank text.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.databinding.ActivityAddUserBinding;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.FamilyFriendsCarePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.nortaro.coolring.network.config.BaseEntity;

public class AddUserActivity extends MultipleActivity<FamilyFriendsCarePresenter<IFamilyFriendsCareView>, IFamilyFriendsCareView> implements IFamilyFriendsCareView {
    /**
     * Assigned in createContentView; getTitleView, the text watcher and the click handlers all
     * dereference it, so none of them work before that call.
     */
    private ActivityAddUserBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0; the screen's view comes from createContentView through view binding.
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
        binding = ActivityAddUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.user_id_add));
        // Sets an icon only, with no text, as the right-hand title view.
        setRightView(R.mipmap.ic_scan_right, 0, "");
        binding.etEnterUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is on the untrimmed text, so a single space already shows the clear
                // icon even though setBtnStatus keeps the button disabled.
                binding.ivInputClose.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                // Any edit hides a "not found" tip left by an earlier failed search.
                binding.viewError.setVisibility(View.GONE);
                binding.tvErrorTip.setVisibility(View.GONE);
                setBtnStatus();
            }
        });
        binding.btSearch.setOnClickListener(this);
        binding.ivInputClose.setOnClickListener(this);

    }

    private void setBtnStatus() {
        // Trims before testing, so "   " disables the search button while " 42 " enables it.
        if (!TextUtils.isEmpty(binding.etEnterUserId.getText().toString().trim())) {
            binding.btSearch.setEnabled(true);
        } else {
            binding.btSearch.setEnabled(false);
        }
    }

    private static final int REQUEST_CODE_SCAN_QR_CODE = 100;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SCAN_QR_CODE:
                if (resultCode == RESULT_OK) {
                    // The scanner returns its decoded text under the "SCAN_RESULT" extra; null or
                    // empty text counts as a failed read.
                    String result = data.getStringExtra("SCAN_RESULT");
                    if (TextUtils.isEmpty(result)) {
                        ToastUtil.showToast(WordUtil.getString(R.string.identification_failure));
                        return;
                    }
                    try {
                        // The scanned QR code is expected to be a JSON object with at least one known key
                        JSONObject jsonObject = JSON.parseObject(result);
                        // The "Uid" key must be present; a code without it is rejected as
                        // unidentified.
                        if (!jsonObject.containsKey("Com") && !jsonObject.containsKey("Mod") && !jsonObject.containsKey("Ver") && !jsonObject.containsKey("Uid") || !jsonObject.containsKey("Uid")) {
                            // Because the last clause alone is enough, only the absence of "Uid"
                            // decides: {"Com":"a","Mod":"b"} is rejected, while {"Uid":"42"}
                            // passes.
                            ToastUtil.showToast(WordUtil.getString(R.string.identification_failure));
                            return;
                        }
                        String uid = jsonObject.getString("Uid");
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", uid);
                        // Unlike the typed search, no lookup happens here; the raw uid string is
                        // passed on and the next screen resolves it.
                        readyGo(AddFamilyFriendsApplyActivity.class, bundle);

                    } catch (JSONException e) {
                        // Text that fastjson cannot parse as a JSON object, such as a plain URL,
                        // ends up here with the same toast as a missing uid.
                        ToastUtil.showToast(WordUtil.getString(R.string.identification_failure));
                    }
                }
                // Any result for code 100, including a cancelled scan, returns here without
                // calling super; other request codes fall through to super.
                return;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.nortaro.coolring.R.id.tv_left) {
            onLeftViewClick();
        } else if (i == com.nortaro.coolring.R.id.bt_search) {
            // Sends the field text exactly as typed, including any surrounding spaces that
            // setBtnStatus ignored.
            presenter.findUser(binding.etEnterUserId.getText().toString(), new OnLoadDataListener<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("USERINFO", userInfo);
                    readyGo(AddFamilyFriendsApplyActivity.class, bundle);
                }

                @Override
                public void onFailure() {
                    // Both error views stay visible until the next text change hides them.
                    binding.viewError.setVisibility(View.VISIBLE);
                    binding.tvErrorTip.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCodeError(BaseEntity result) {

                }
            });
        } else if (i == com.nortaro.coolring.R.id.iv_input_close) {
            // Setting empty text fires afterTextChanged, which hides the clear icon and disables
            // the search button.
            binding.etEnterUserId.setText("");

        } else if (i == com.nortaro.coolring.R.id.tv_rightadd) {
            // Sets the presenter's permissions field to camera alone just before the check; the
            // scanner opens only when requestPermissionCamera returns true.
            presenter.permissions = new String[]{Manifest.permission.CAMERA};
            if (presenter.requestPermissionCamera()) {
                readyGoForResult(ScanQRCodeActivity.class, REQUEST_CODE_SCAN_QR_CODE);
            }
        }

    }
}
