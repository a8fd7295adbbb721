/*
 * Shows a QR code for the current user. getQrCodeStr packs the stored userId and three fixed
 * fields into a JSON string, generateQRCode renders that string as a bitmap, and initView puts the
 * bitmap and the plain user id on screen. The presenter is created, but its only view callback
 * does nothing here.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.databinding.ActivityMyQrCodeBinding;
import com.nortaro.coolring.mvp.presenter.HomeMorePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IHomeMoreView;
import com.nortaro.coolring.mvp.view.viewInterface.IUsingHelpView;
import com.king.zxing.util.CodeUtils;
import com.luck.picture.libs.utils.DensityUtil;

public class MyQRCodeActivity extends MultipleActivity<HomeMorePresenter<IHomeMoreView>, IUsingHelpView> implements IHomeMoreView {
    private ActivityMyQrCodeBinding binding;
    /**
     * The size argument is in pixels; initView converts 261dp to pixels before passing it.
     */
    private Bitmap generateQRCode(String content, int size) {
        return CodeUtils.createQRCode(content, size);
    }
    private String getQrCodeStr() {
        // An unset userId falls back to an empty string, so a code is still rendered, with an
        // empty Uid value.
        String userId = SPUtils.getString("userId", "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Com", "coolwear");
        jsonObject.put("Mod", "care");
        jsonObject.put("Uid", userId);
        // Ver is put as a number, so it appears unquoted in the resulting JSON string.
        jsonObject.put("Ver", 1);
        return jsonObject.toJSONString();
    }

    @Override
    public final void initExtras(Bundle extras) {
    }

    @Override
    public final View getRootView() {
        return binding.llRoot;
    }
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public final View createContentView() {
        binding = ActivityMyQrCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final BasePresenter createPresenter() {
        // presenter 通知目标view 对象
        return new HomeMorePresenter<>(this);
    }
    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleText(getString(R.string.my_qr_code));
        // The QR content is rebuilt from the stored userId each time initView runs.
        Bitmap bitmap = generateQRCode(getQrCodeStr(), DensityUtil.dip2px(mContext, 261));
        binding.ivQrCode.setImageBitmap(bitmap);
        // Read separately from getQrCodeStr but with the same key and default, so an unset id
        // shows as "ID: ".
        String userId = SPUtils.getString("userId", "");
        binding.tvUserId.setText("ID: " + userId);
    }


    @Override
    @OnClick({})
    public void onClick(View view) {
        int id = view.getId();
        // Only the title's back button is handled; all other clicks are ignored.
        if (id == com.nortaro.coolring.R.id.tv_left) {
            onBackClick();
        }
    }

    @Override
    public void setCacheSizeView(long totalCacheSize) {

    }
}
