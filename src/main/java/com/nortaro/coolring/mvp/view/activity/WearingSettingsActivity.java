/*
 * Lets the user pick which hand the device is worn on, and sends the choice to the device on save.
 * The stored WEARING_METHOD value (0 left, 1 right) sets the first selection through setMethod,
 * and taps on the two rows call setMethod again. bt_save reads the visible check mark back, passes
 * it to K6BlueTools.setLeftRightHand and stores it. Closing without saving leaves both the device
 * and the preference unchanged.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityWearingSettingsBinding;
import com.nortaro.coolring.mvp.presenter.CheckDataPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICheckDataView;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.utils.AppUtils;

@SuppressWarnings("all")
public class WearingSettingsActivity extends MultipleActivity<CheckDataPresenter<ICheckDataView>, ICheckDataView> implements ICheckDataView {

    private ActivityWearingSettingsBinding binding;
    private int checkType;

    @Override
    public final BasePresenter createPresenter() {
        return new CheckDataPresenter<>(this);
    }

    @Override
    public final void readArguments(Bundle arguments) {
        checkType = arguments.getInt("CHECKTYPE");
    }

    @Override
    public final View getTitleBarView() {
        return null;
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
        binding = ActivityWearingSettingsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Ring images replace the layout's pictures for any device type that AppUtils does not
        // class as a bracelet. parseInt throws NumberFormatException if the stored type is not a
        // number.
        if (!AppUtils.isBraceletType(Integer.parseInt(CEBlueSharedPreference.getDeviceType()))) {
            binding.ivLeftView.setImageResource(R.mipmap.ic_left_hand_ring);
            binding.ivRightView.setImageResource(R.mipmap.ic_right_hand_ring);
        }
        int status = SPUtils.getInt("WEARING_METHOD", 0);
        setMethod(status);
        binding.ivClose.setOnClickListener(this);
        binding.ivClick.setOnClickListener(this);
        binding.btSave.setOnClickListener(this);
        binding.llLeft.setOnClickListener(this);
        binding.llRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both close views finish without saving, so row taps made before that are discarded.
        if (view.getId() == com.nortaro.coolring.R.id.iv_close || view.getId() == com.nortaro.coolring.R.id.iv_click) {
            finish();
        } else if (view.getId() == com.nortaro.coolring.R.id.ll_left) {
            setMethod(0);
        } else if (view.getId() == com.nortaro.coolring.R.id.ll_right) {
            setMethod(1);
        } else if (view.getId() == com.nortaro.coolring.R.id.bt_save) {
            // The selection lives only in view visibility: a visible left mark gives 0 and a
            // hidden one gives 1. The same value is written to WEARING_METHOD, so the next opening
            // starts from it.
            int left = binding.ivLeft.getVisibility() == View.VISIBLE ? 0 : 1;
            K6BlueTools.setLeftRightHand(left);
            SPUtils.putInt("WEARING_METHOD", !(binding.ivLeft.getVisibility() == View.VISIBLE) ? 1 : 0);
            finish();
        }
    }

    /**
     * Status 0 selects left; any other value selects right. The selected side gets color C133 and
     * its mark shown, the other side gets C214 and its mark hidden.
     */
    private void setMethod(int status) {
        binding.tvLeft.setTextColor(getResources().getColor(status == 0 ? R.color.C133 : R.color.C214, null));
        binding.tvRight.setTextColor(getResources().getColor(status == 0 ? R.color.C214 : R.color.C133, null));
        binding.ivLeft.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        binding.ivRight.setVisibility(!(status == 0) ? View.VISIBLE : View.GONE);
    }



    /**
     * The ICheckDataView callbacks below are empty, so presenter results have no effect on this
     * screen.
     */
    @Override
    public void updateHeartRateUi(HeartDataTb heartDataTb) {

    }

    @Override
    public void checkingUi() {

    }

    @Override
    public void setCheckData(float bloodPressureH, float bloodPressureL, long dataCount) {

    }

    @Override
    public void setSwitchStatus(int status) {

    }

    @Override
    public void checkTesting() {

    }
}
