package com.nortaro.coolring.mvp.view.adapter;

import android.view.View;

import com.nortaro.coolring.bean.MentalHealthBean;

class MentalStateRecordListAdapter$1 implements View.OnClickListener {
    public final MentalStateRecordListAdapter adapter;
    public final MentalHealthBean bean;

    public MentalStateRecordListAdapter$1(MentalStateRecordListAdapter adapter, MentalHealthBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // A title tap reports the bean's state id. Nothing happens when no handler is set.
        MentalStateRecordListAdapter adapter = this.adapter;
        if (MentalStateRecordListAdapter.getOnViewClick(adapter) != null) {
            MentalStateRecordListAdapter.getOnViewClick(adapter).viewClick(bean.getStateId());
        }
    }
}
