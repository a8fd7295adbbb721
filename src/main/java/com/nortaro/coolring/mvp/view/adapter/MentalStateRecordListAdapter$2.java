package com.nortaro.coolring.mvp.view.adapter;

import android.view.View;

import com.nortaro.coolring.bean.MentalHealthBean;

class MentalStateRecordListAdapter$2 implements View.OnClickListener {
    public final MentalStateRecordListAdapter adapter;
    public final MentalHealthBean bean;

    public MentalStateRecordListAdapter$2(MentalStateRecordListAdapter adapter, MentalHealthBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // A time tap reaches the same callback with the same state id as a title tap, so the
        // handler cannot tell which view was tapped.
        MentalStateRecordListAdapter adapter = this.adapter;
        if (MentalStateRecordListAdapter.getOnViewClick(adapter) != null) {
            MentalStateRecordListAdapter.getOnViewClick(adapter).viewClick(bean.getStateId());
        }
    }
}
