/*
 * Shows the app version and the local database version, and asks the presenter for the latest app
 * release. When an update exists, the check button becomes an update button.
 * presenter.checkAppVersion answers through checkAppVersionInfo, which rewrites the status text
 * and the button label. onClick then reads that label to choose between opening the app market and
 * showing a toast.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.AppInfoBean;
import com.nortaro.coolring.databinding.ActivityVersionInfoBinding;
import com.nortaro.coolring.mvp.presenter.VersionInfoPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IVersionInfoView;
import com.nortaro.coolring.room.MyDatabase;
import com.nortaro.coolring.utils.MarketUtils;

public class VersionInfoActivity extends MultipleActivity<VersionInfoPresenter<IVersionInfoView>, IVersionInfoView>
        implements IVersionInfoView {

    private ActivityVersionInfoBinding binding;

    @Override
    public final BasePresenter createPresenter() {
        return new VersionInfoPresenter<>(this);
    }

    @Override
    public final View getTitleBarView() {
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
        binding = ActivityVersionInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(WordUtil.getString(R.string.version_information));
        setVersion();
        presenter.checkAppVersion();
        binding.btCheckUpdate.setOnClickListener(this);
    }

    private void setVersion() {
        // The version label is a fixed string with the Room database version from MyDatabase
        // appended inside the parentheses. The database row shows the same number after leading
        // spaces.
        binding.versionTv.setText("V10.5.7.2(202606291108_882_" + MyDatabase.getInstance(context).getVerSion() + ")");
        binding.tvDatabase.setText(String.format(getString(R.string.app_database_version), "   " + MyDatabase.getInstance(context).getVerSion()));
        // Starts as already latest, so the screen keeps saying so if the presenter never answers
        // or passes null.
        binding.tvLastVersion.setText(R.string.app_latest_version);
    }

    @Override
    public void checkAppVersionInfo(AppInfoBean appBean) {
        if (appBean != null) {
            // Only updateFlag 1 counts as an update. Any other value resets the text to latest and
            // leaves the button label as it was.
            if (appBean.getUpdateFlag() == 1) {
                binding.tvLastVersion.setText(String.format(WordUtil.getString(R.string.upgrade_content),appBean.getVersion()));
                ToastUtil.showToast(context,binding.tvLastVersion.getText().toString());
                binding.btCheckUpdate.setText(R.string.update);
            }else{
                binding.tvLastVersion.setText(R.string.app_latest_version);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The button label is the only update state. Once checkAppVersionInfo has set it to the
        // update string, a tap opens the market; otherwise the tap only shows a toast.
        if (binding.btCheckUpdate.getText().equals(getString(R.string.update))) {
            MarketUtils.getTools().startMarket(context);
        } else {
            ToastUtil.showToast(context, R.string.app_latest_version);
        }

    }
}
