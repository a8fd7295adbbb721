package com.nortaro.coolring.mvp.view.adapter;

import android.view.View;

import ce.com.cenewbluesdk.entity.k6.K6_Clock;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortaro.coolring.widget.swipedelete.SwipeMenuLayout;

class MedicationTimeAdapter$1 implements View.OnClickListener {
    public final MedicationTimeAdapter adapter;
    public final SwipeMenuLayout swipeLayout;
    public final K6_Clock clock;

    public MedicationTimeAdapter$1(MedicationTimeAdapter adapter, SwipeMenuLayout swipeLayout, K6_Clock clock) {
        this.adapter = adapter;
        this.swipeLayout = swipeLayout;
        this.clock = clock;
    }

    @Override
    public void onClick(View view) {
        swipeLayout.quickClose();
        K6_Clock clock = this.clock;
        BaseQuickAdapter adapter = this.adapter;
        // The position is resolved at click time, because earlier removals shift indices.
        adapter.removeAt(adapter.getItemPosition(clock));
    }
}
