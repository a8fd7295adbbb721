package com.nortaro.coolring.mvp.view.activity;

import androidx.lifecycle.Observer;

import com.nortaro.commonlib.widget.FitLoader;

class MenstrualCycleCalendarActivity$6 implements Observer<Boolean> {
    public final MenstrualCycleCalendarActivity activity;

    public MenstrualCycleCalendarActivity$6(MenstrualCycleCalendarActivity menstrualCycleCalendarActivity) {
        this.activity = menstrualCycleCalendarActivity;
    }

    @Override
    public void onChanged(Boolean needLoading) {
        // Only true shows the loader; false is ignored here. A null value would throw on unboxing.
        if (needLoading) {
            int defaultValue = MenstrualCycleCalendarActivity.DEFAULT_VALUE;
            FitLoader.showStyleLoading(this.activity.activity, "", true);
        }
    }
}
