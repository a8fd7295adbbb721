// Stand-in for MPAndroidChart's ChartTouchListener (library not served): a touch listener bound to one chart, and the gesture kinds.
package com.github.mikephil.charting.listener;

import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public abstract class ChartTouchListener<T extends Chart<?>> implements View.OnTouchListener {
    public enum ChartGesture {NONE, DRAG, SINGLE_TAP}

    protected T mChart;

    public ChartTouchListener(T chart) {
        mChart = chart;
    }
}
