/*
 * Shows every stored blood-sugar record in a list. initData sets the title, attaches an adapter to
 * the recycler view and asks the presenter to load all records; the presenter answers through
 * updateRecordList, which passes the records on to the adapter.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityBloodSugarHistoryBinding;
import com.nortaro.coolring.mvp.presenter.BloodSugarHistoryPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BsAllRecodeAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodPressureHistoryView;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodSugarHistoryView;
import com.nortaro.coolring.room.table.BloodSugarTb;

import java.util.List;

/**
 * 显示全部的血糖记录
 */
public class BsHistoryActivity extends MultipleActivity<BloodSugarHistoryPresenter<IBloodSugarHistoryView>, IBloodPressureHistoryView>
        implements IBloodSugarHistoryView {

    /**
     * Set in createContentView; the title bar and the recycler view are both read from it, so
     * nothing may touch them before that call.
     */
    private ActivityBloodSugarHistoryBinding binding;
    private BsAllRecodeAdapter adapter;


    @Override
    public final BasePresenter createPresenter() {
        return new BloodSugarHistoryPresenter<>(this);
    }

    @Override
    public final void readBundleArgs(Bundle bundle) {

    }

    @Override
    public final View getTitleBarView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 because the layout comes from the view binding in createContentView instead of
        // a resource id.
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
        binding = ActivityBloodSugarHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.blood_glucose_record));
        // The adapter is created and attached before loadBsAll is called, since updateRecordList
        // writes straight into it and would otherwise have nothing to fill.
        adapter = new BsAllRecodeAdapter();
        binding.recyclerView.setAdapter(adapter);
        presenter.loadBsAll();
    }

    @Override
    public void updateRecordList(List<BloodSugarTb> list) {
        // Hands the loaded records to the adapter as its list.
        adapter.setList(list);
    }
}
