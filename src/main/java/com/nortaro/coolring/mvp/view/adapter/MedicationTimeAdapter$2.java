package com.nortaro.coolring.mvp.view.adapter;

import android.view.View;

import ce.com.cenewbluesdk.entity.k6.K6_Clock;

class MedicationTimeAdapter$2 implements View.OnClickListener {
    public final MedicationTimeAdapter adapter;
    public final K6_Clock clock;

    public MedicationTimeAdapter$2(MedicationTimeAdapter adapter, K6_Clock clock) {
        this.adapter = adapter;
        this.clock = clock;
    }

    @Override
    public void onClick(View view) {
        MedicationTimeAdapter adapter = this.adapter;
        // The click is dropped when no listener is set.
        if (MedicationTimeAdapter.getListener(adapter) != null) {
            MedicationTimeAdapter.getListener(adapter).onItemClick(adapter.getItemPosition(clock));
        }
    }
}
