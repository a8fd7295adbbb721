/*
 * Turns the ring's gesture or touch control on or off and picks its mode. The choice is stored
 * under "GESTURE_CONTROL_KEY" and sent to the device through K6BlueTools: 0 when the switch is
 * off, otherwise the id of the selected item, and on startup a value above 0 opens the switch.
 * Turning the switch on either shows the HID prompt or bonds directly, and picks item id 1 when
 * nothing was stored. The isTouchScreen extra only changes the texts and which description screen
 * opens, and each toggle or new pick is posted to gestureLiveData.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityGestureConfigBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.GestureConfigPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.GestureControlAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;
import com.nortaro.coolring.mvp.view.viewInterface.IGestureConfigView;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.widget.IosSwitchButton;

public class GestureConfigActivity extends MultipleActivity<GestureConfigPresenter<IGestureConfigView>, IAutomaticHeartMonitoringView> implements IGestureConfigView, OnItemClickListener {
    private ActivityGestureConfigBinding binding;
    /**
     * Defaults to true when the extra is absent, which selects the touch texts.
     */
    private boolean isTouchScreen;
    private GestureControlAdapter mAdapter;

    @Override
    public final BasePresenter createPresenter() {
        return new GestureConfigPresenter<>(this);
    }

    @Override
    public final void readArguments(Bundle bundle) {
        isTouchScreen = bundle.getBoolean("isTouchScreen", true);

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
        binding = ActivityGestureConfigBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText(WordUtil.getString(R.string.control_switch));
        // The same layout serves both modes, and only the title and description strings change.
        binding.itemTitle.setText(isTouchScreen ? R.string.touch_control : R.string.gesture_control);
        binding.tvDescription.setText(isTouchScreen ? R.string.touch_instructions : R.string.gesture_description);
        binding.swGc.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The item list is shown only while the switch is on.
                binding.rvContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    // Off stores 0 and sends 0 to the ring.
                    SPUtils.putInt("GESTURE_CONTROL_KEY", 0);
                    K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(new K6_DATA_TYPE_GESTURE_CONFIG(0));
                } else {
                    // The prompt flag defaults to true, so the dialog shows until "not prompt
                    // again" is pressed; both dialog buttons then bond, so either path ends in
                    // createBond.
                    if (SPUtils.getBoolean("HID_PROMPT_KEY", true)) {
                        showHidUseToast();
                    } else {
                        K6BlueTools.createBond();
                    }
                    mAdapter.clearAll();
                    // With nothing stored, mode 1 is saved, sent and marked at position 0; for
                    // example, with 3 already stored, this branch marks no item again.
                    if (SPUtils.getInt("GESTURE_CONTROL_KEY", 0) == 0) {
                        SPUtils.putInt("GESTURE_CONTROL_KEY", 1);
                        K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(new K6_DATA_TYPE_GESTURE_CONFIG((1)));
                        mAdapter.notifyItem(0);
                    }
                }
                // A toggle always posts 0, whereas an item pick posts its position.
                MyLiveData.getInstance().gestureLiveData.postValue(0);
            }
        });
        // Read before the adapter is built so the item list can mark the stored mode.
        int currentItem = SPUtils.getInt("GESTURE_CONTROL_KEY", 0);
        mAdapter = new GestureControlAdapter(activity);
        binding.rvContent.setAdapter(mAdapter);
        mAdapter.setList(AppUtils.getGestureControlItems(currentItem));
        mAdapter.setOnItemClickListener(this);
        // For example, a stored 2 opens the switch and shows the list, while 0 closes it and hides
        // the list.
        if (currentItem > 0) {
            binding.swGc.open();
            binding.rvContent.setVisibility(View.VISIBLE);
        } else {
            binding.swGc.close();
            binding.rvContent.setVisibility(View.GONE);
        }
        binding.llGestureDes.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class gets the click first, before the description row is checked.
        super.onClick(view);
        if (view.getId() == com.nortaro.coolring.R.id.ll_gesture_des) {
            readyGo(isTouchScreen ? TouchControlDesActivity.class : GestureControlDesActivity.class);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping the already selected item does nothing, so the same mode is not sent again.
        if (!mAdapter.getItem(position).isSelected()) {
            mAdapter.notifyItem(position);
            // Nothing is sent or stored when the adapter reports no selection.
            if (mAdapter.getSelectedItem() != null) {
                // The device and storage get the item's id, while the live data gets its list
                // position.
                K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(new K6_DATA_TYPE_GESTURE_CONFIG((mAdapter.getSelectedItem().getItemId())));
                SPUtils.putInt("GESTURE_CONTROL_KEY", mAdapter.getSelectedItem().getItemId());
                MyLiveData.getInstance().gestureLiveData.postValue(position);
            }
        }
    }

    /**
     * A two-button dialog that is shown before it is returned; both buttons close it and start
     * bonding, and the left one also turns the prompt off for good.
     */
    public CustomDialogV2 showHidUseToast() {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, WordUtil.getString(R.string.prompt), WordUtil.getString(R.string.hid_use_tip));
        dialog.getRightTv().setText(R.string.ok);
        dialog.getRightTv().setTextColor(getResources().getColor(R.color.C111));
        dialog.getLeftTv().setText(R.string.not_prompt_again);
        dialog.getLeftTv().setTextColor(getResources().getColor(R.color.C08));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SPUtils.putBoolean("HID_PROMPT_KEY", false);
                K6BlueTools.createBond();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                K6BlueTools.createBond();
            }
        });
        dialog.show();
        return dialog;
    }
}
