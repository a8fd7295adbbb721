/*
 * Add-device screen with a single button. Tapping it asks the presenter, through
 * requestPOST_NOTIFICATIONS, to request the notification permission. This file imports the app's
 * own R, while the neighbouring activities import the common library's R.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.coolring.R;
import com.nortaro.coolring.databinding.ActivityAddDevInfoBinding;
import com.nortaro.coolring.mvp.presenter.AddDevInfoPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAddDevInfoView;

public class AddDevInfoActivity extends MultipleActivity<AddDevInfoPresenter<IAddDevInfoView>, IAddDevInfoView>
        implements IAddDevInfoView {


    private ActivityAddDevInfoBinding activityAddDevInfoBinding;

    @Override
    public final BasePresenter createPresenter() {
        return new AddDevInfoPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        // The title bar comes from the included title layout rather than the root view.
        return activityAddDevInfoBinding.includeTitle.llMyTitle;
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
        activityAddDevInfoBinding = ActivityAddDevInfoBinding.inflate(getLayoutInflater());
        return activityAddDevInfoBinding.getRoot();
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        activityAddDevInfoBinding.btAddDev.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Base-class click handling runs before the add-device button is checked.
        super.onClick(v);
        if (v.getId() == R.id.bt_addDev) {
            // The permission request and anything that follows it are left to the presenter.
            presenter.requestPOST_NOTIFICATIONS();
        }

    }

}
