/*
 * Lists blood pressure records in a recycler view under a record title. initView creates the
 * adapter and attaches it before asking the presenter to load all records, so the adapter exists
 * when the results arrive. The presenter then pushes the rows through updateRecordList, which
 * replaces what the adapter shows.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityBloodPressureHistoryBinding;
import com.nortaro.coolring.mvp.presenter.BloodPressureHistoryPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BpAllRecodeAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IBloodPressureHistoryView;
import com.nortaro.coolring.room.table.BloodPressureTb;

import java.util.List;

public class BpHistoryActivity extends MultipleActivity<BloodPressureHistoryPresenter<IBloodPressureHistoryView>, IBloodPressureHistoryView> implements IBloodPressureHistoryView {

    private ActivityBloodPressureHistoryBinding binding;
    /**
     * Created in initView before loadBpAll is requested.
     */
    private BpAllRecodeAdapter adapter;

    @Override
    public final BasePresenter createPresenter() {
        return new BloodPressureHistoryPresenter<IBloodPressureHistoryView>(this);
    }

    @Override
    public final void readBundle(Bundle bundle) {

    }

    @Override
    public final View getTitleLayout() {
        return binding.includeTitle.llMyTitle;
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
        binding = ActivityBloodPressureHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle bundle) {
        super.initView(bundle);
        // The adapter must exist before loadBpAll, because the presenter's answer goes straight
        // into it.
        adapter = new BpAllRecodeAdapter();
        setTitleText(WordUtil.getString(R.string.bp_record));
        binding.recyclerView.setAdapter(adapter);
        // Records arrive through updateRecordList, not as a return value.
        presenter.loadBpAll();
    }

    @Override
    public void updateRecordList(List<BloodPressureTb> listBp) {
        // Replaces the whole displayed list with listBp rather than appending to it.
        adapter.setList(listBp);
    }
}
