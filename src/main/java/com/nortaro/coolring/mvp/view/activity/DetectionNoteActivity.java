/*
 * Shows the precautions to read before a measurement and, on the next step, opens
 * RealMeasuringActivity with the same CHECKTYPE it received. The picture depends on the connected
 * device: bracelet types see the bracelet image, others the precautions image, and a customer
 * feature key swaps in different text and image. When the screen is destroyed it stores whether
 * this note should appear again, taken from its "do not show" checkbox. The ICheckDataView
 * callbacks are empty because this screen shows no measurement data.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.databinding.ActivityDetectionNoteBinding;
import com.nortaro.coolring.mvp.presenter.CheckDataPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.BaseActivity;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICheckDataView;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.utils.AppUtils;

/**
 * 检测须知
 */
public class DetectionNoteActivity extends MultipleActivity<CheckDataPresenter<ICheckDataView>, ICheckDataView> implements ICheckDataView {
    private ActivityDetectionNoteBinding checkDataBinding;
    private int checkType;

    @Override
    public final BasePresenter createPresenter() {
        return new CheckDataPresenter<>(this);
    }

    @Override
    public final void readIntentExtras(Bundle extras) {
        // Passed on unchanged to RealMeasuringActivity; 0 when the extra is absent.
        checkType = extras.getInt("CHECKTYPE");
    }

    @Override
    public final View getRootView() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return baseActivity;
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    @Override
    public final View createView() {
        checkDataBinding = ActivityDetectionNoteBinding.inflate(getLayoutInflater());
        return checkDataBinding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        BaseActivity.applyBottomInsets(checkDataBinding.rootView);
        checkDataBinding.ivClose.setOnClickListener(this);
        checkDataBinding.ivClick.setOnClickListener(this);
        checkDataBinding.btNextStep.setOnClickListener(this);
        // The same device type check drives both lines, so exactly one of the two images is
        // visible.
        checkDataBinding.ivDetectionPrecautions.setVisibility(
                AppUtils.isBraceletType(Integer.parseInt(CEBlueSharedPreference.getDeviceType())) ? View.GONE : View.VISIBLE);
        checkDataBinding.ivDetectionBracelet.setVisibility(
                AppUtils.isBraceletType(Integer.parseInt(CEBlueSharedPreference.getDeviceType())) ? View.VISIBLE : View.GONE);
        // When the key is enabled for this customer, the tip text and the bracelet image are
        // replaced; which of the two images shows still follows the device type.
        if (AppUtils.getFunctionByKey("QW800ProductManual", CEBlueSharedPreference.getCustomerId())) {
            checkDataBinding.tvContent.setText(R.string.qw800_measurement_tip);
            checkDataBinding.ivDetectionBracelet.setImageResource(R.mipmap.ic_detection_qw800);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.iv_close || id == com.nortaro.coolring.R.id.iv_click) {
            finish();
        } else if (id == com.nortaro.coolring.R.id.bt_nextStep) {
            Bundle bundle = new Bundle();
            bundle.putInt("CHECKTYPE", checkType);
            readyGo(RealMeasuringActivity.class, bundle);
            // Finishing here drops the note from the back stack once readyGo has been called for
            // the measurement screen.
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Runs on every way out, so the choice is saved whether the user closes the note or moves
        // on; a checked box stores false.
        SPUtils.putBoolean("CHENCK_TIME_VIEW", !checkDataBinding.cbNotShow.isChecked());
        super.onDestroy();
    }

    @Override
    public void updateHeartRateUi(HeartDataTb checkHeartRateInfo) {

    }

    @Override
    public void setCheckData(float outDow, float DBP, long timeStamp) {

    }

    @Override
    public void setSwitchStatus(int status) {

    }

    @Override
    public void checkingUi() {

    }

    @Override
    public void checkTesting() {

    }
}
