/*
 * Second step of the mental-state record flow. It takes the bean passed from step 1 under "BEAN"
 * and shows its name as the title, with the step-two options from AppUtils.getStep2Data below. On
 * next it stores the chosen option's stateId as the bean's L2Id and forwards the same bean to
 * MentalStateRecordStep3Activity. getIntentData has to fill bean before initView runs, because
 * initView reads the bean's name at once.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.databinding.ActivityMentalStateRecordBinding;
import com.nortaro.coolring.mvp.presenter.MentalStatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.MentalStateRecordListAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IMentalStateView;
import com.nortaro.coolring.utils.AppUtils;

public class MentalStateRecordStep2Activity extends MultipleActivity<MentalStatePresenter<IMentalStateView>, IMentalStateView> implements IMentalStateView, OnItemClickListener {

    private ActivityMentalStateRecordBinding binding;
    private MentalStateRecordListAdapter mAdapter;
    /**
     * Carries the choices made so far; each step sets its own field and passes the object on.
     */
    private MentalHealthBean bean;

    @Override
    public final BasePresenter createPresenter() {
        return new MentalStatePresenter<>(this);
    }

    @Override
    public final void getIntentData(Bundle bundle) {
        bean = (MentalHealthBean) bundle.getSerializable("BEAN");
    }

    @Override
    public final View createContentView() {
        binding = ActivityMentalStateRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final View getTitleView() {
        return binding.includeTitle.llMyTitle;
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
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitle(bean.getName());
        setTitleBg(R.color.C138);
        setTitleButtons(0, 0, WordUtil.getString(R.string.CE_Cancel));
        if (titleView != null) {
            titleView.setTextSize(15);
        }
        mAdapter = new MentalStateRecordListAdapter(activity);
        binding.rvContent.setAdapter(mAdapter);
        mAdapter.setList(AppUtils.getStep2Data());
        binding.btNext.setText(WordUtil.getString(R.string.next_step) + "(2/4)");
        mAdapter.setOnItemClickListener(this);
        // This screen uses the same layout as step one, but here tvView is shown and emptyViewH10
        // is hidden.
        binding.tvView.setVisibility(View.VISIBLE);
        binding.emptyViewH10.setVisibility(View.GONE);
        // Next starts enabled rather than waiting for the first row tap.
        binding.btNext.setEnabled(true);
        binding.btNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.bt_next) {
            Bundle bundle = new Bundle();
            // Step 3 picks its label set from L2Id, so L2Id must be set before the bean is put
            // into the bundle.
            bean.setL2Id(mAdapter.getSelectedItem().getStateId());
            bundle.putSerializable("BEAN", bean);
            readyGo(MentalStateRecordStep3Activity.class, bundle);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAdapter.notifyItem(position);
        binding.btNext.setEnabled(mAdapter.isSelected());
    }

    @Override
    public void refreshData(MentalHealthBean bean) {

    }

    @Override
    public final void onBackClick(View view) {
        // Leaving here also finishes the step-one screen, so the whole flow ends instead of
        // returning to step one.
        ActivityManager.getAppManager().finishActivity(MentalStateRecordActivity.class);
        finish();
    }
}
