/*
 * Public mutable holder for one line chart over a time range. It holds the source records, axis
 * bounds and label counts, summary statistics, the built LineData, a value formatter, colours and
 * a map of points that have data. Callers fill every field, and the class computes nothing itself.
 */
package com.nortaro.coolring.bean;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.nortaro.coolring.room.table.BaseData;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * T is bounded by BaseData, so mydata can only hold BaseData rows or their subclasses.
 */
public class LineConfig<T extends BaseData> {

    public long startTime;
    public long endTime;

    public List<T> mydata;//数据

    public int labelNum;
    /**
     * Axis bounds and statistics start at 0, so an unfilled config reads as a zero range with zero
     * statistics.
     */
    public int axisMinimum = 0;
    public int axisMaxmum = 0;
    public long maxValue = 0;//最大值
    public long minValue = 0;//最小值
    public long avgValue = 0;//平均值
    public float minSpace = 0;//smallest nonzero speed

    public long avgCadence = 0;//平均步频

    public int spaceBottom;
    public int spaceTop;
    public int labelCount;
    public LineData mLineData;
    public int yVals1size;

    public IAxisValueFormatter mIAxisValueFormatter;
    public int linecolor;
    public int fade_shape;
    public boolean isEmpty;

    /**
     * A LinkedHashMap iterates in the order keys were first put. It is null until assigned.
     */
    public LinkedHashMap<String, Float> heartMap; //有数据的hashmap

    /**
     * minSpace and avgCadence are left out of this text.
     */
    @Override
    public String toString() {
        return "LineConfig{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", mydata=" + mydata +
                ", labelNum=" + labelNum +
                ", axisMinimum=" + axisMinimum +
                ", axisMaxmum=" + axisMaxmum +
                ", maxValue=" + maxValue +
                ", minValue=" + minValue +
                ", avgValue=" + avgValue +
                ", spaceBottom=" + spaceBottom +
                ", spaceTop=" + spaceTop +
                ", labelCount=" + labelCount +
                ", mLineData=" + mLineData +
                ", yVals1size=" + yVals1size +
                ", mIAxisValueFormatter=" + mIAxisValueFormatter +
                ", linecolor=" + linecolor +
                ", fade_shape=" + fade_shape +
                ", isEmpty=" + isEmpty +
                ", heartMap=" + heartMap +
                '}';
    }
}
