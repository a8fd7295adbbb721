/*
 * First of four screens that record a mental state. It lists the step-one options from
 * AppUtils.getStep1Data and lets the user pick one. On the next button it sends the adapter's
 * selected item to MentalStateRecordStep2Activity under the key "BEAN". Row taps and inner-view
 * clicks both go through the adapter's notifyItem and then re-read isSelected, so the next button
 * follows the adapter's selection. An inner-view click at position 1 opens an hour/minute dialog,
 * and the confirmed choice is handed back to the adapter for row 0.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.OnDoubleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.databinding.ActivityMentalStateRecordBinding;
import com.nortaro.coolring.mvp.presenter.MentalStatePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.MentalStateRecordListAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IMentalStateView;
import com.nortaro.coolring.utils.AppUtils;

import java.util.Calendar;
import java.util.List;

public class MentalStateRecordActivity extends MultipleActivity<MentalStatePresenter<IMentalStateView>, IMentalStateView> implements IMentalStateView, OnItemClickListener, MentalStateRecordListAdapter.OnViewClick {


    private ActivityMentalStateRecordBinding binding;
    private MentalStateRecordListAdapter mAdapter;
    /**
     * Created on first use and then reused, while its button listeners are replaced on every show.
     */
    private SelectDoubleDialog startTimeDialog;

    @Override
    public final BasePresenter createPresenter() {
        return new MentalStatePresenter<>(this);
    }

    @Override
    public final void getIntentData(Bundle bundle) {

    }

    @Override
    public final View createContentView() {
        binding = ActivityMentalStateRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final int getLayoutId() {
        // No layout resource is given; the content view comes from the binding inflated in
        // createContentView.
        return 0;
    }

    @Override
    public final View getTitleView() {
        // binding is only assigned in createContentView, so this cannot run before it.
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        setTitle(WordUtil.getString(R.string.record_now));
        setTitleBg(R.color.C138);
        setTitleButtons(0, 0, WordUtil.getString(R.string.CE_Cancel));
        if (titleView != null) {
            titleView.setTextSize(15);
        }
        mAdapter = new MentalStateRecordListAdapter(activity);
        binding.rvContent.setAdapter(mAdapter);
        mAdapter.setList(AppUtils.getStep1Data());
        binding.btNext.setText(WordUtil.getString(R.string.next_step)+"(1/4)");
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnViewClick(this);
        binding.btNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.nortaro.coolring.R.id.bt_next) {
            Bundle bundle = new Bundle();
            // This item is the bean that the later steps fill in; step 2 reads it back with the
            // same "BEAN" key.
            bundle.putSerializable("BEAN", mAdapter.getSelectedItem());
            readyGo(MentalStateRecordStep2Activity.class, bundle);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mAdapter.notifyItem(position);
        // Recomputed after every tap, so the button mirrors whatever selection notifyItem left
        // behind.
        binding.btNext.setEnabled(mAdapter.isSelected());
    }

    @Override
    public void refreshData(MentalHealthBean bean) {

    }

    @Override
    public final void onBackClick(View view) {
        finish();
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
    public void viewClick(int position) {

        // Position 1's view asks for a start time, while a click from any other position's view
        // acts on row 1's selection instead and next is re-enabled or disabled to match.
        if (position == 1) {
            showStartTimeDialog(0);
        } else {
            mAdapter.notifyItem(1);
            binding.btNext.setEnabled(mAdapter.isSelected());
        }


    }

    private void showStartTimeDialog(int position) {
        if (startTimeDialog == null) {
            startTimeDialog = DialogHelper.showSelectDoubleDialog(context, WordUtil.getString(R.string.starting_time_dialog), "");
        }

        List<String> mhDatas = presenter.getHourData();
        List<String> mmDatas = presenter.getMinData();
        // c2ymdhs splits the current time into fields; entries 3 and 4, held as h and m, become
        // the initial selections of the two wheels.
        int[] s = TimeUtil.c2ymdhs(Calendar.getInstance());
        int h = s[3];
        int m = s[4];
        startTimeDialog.setLeftData(mhDatas.toArray(new String[0]), h);
        startTimeDialog.setRightData(mmDatas.toArray(new String[0]), m);
        // The first listener only dismisses the dialog. The second parses both choice strings with
        // Integer.parseInt, so the hour and minute lists must hold plain integer text. It then
        // passes the result of TimeUtil.hmToData to notifyItem for the given position; for
        // example, choosing "08" and "30" calls hmToData(8, 30).
        startTimeDialog.setOnBtnClick(new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftChoice, String rightChoice) {
                startTimeDialog.dismiss();
            }
        }, new OnDoubleDialogClickListener() {
            @Override
            public void onDialogBtnClick(String leftChoice, String rightChoice) {
                mAdapter.notifyItem(position, TimeUtil.hmToData(Integer.parseInt(leftChoice), Integer.parseInt(rightChoice)));
            }
        });
        startTimeDialog.show();
    }
}
