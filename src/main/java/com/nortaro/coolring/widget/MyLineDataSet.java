/*
 * Line data set that keeps a reference to its entries and overrides getCircleColor. Every return
 * path gives the first colour in mColors, so all circles share one colour.
 */
package com.nortaro.coolring.widget;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class MyLineDataSet extends LineDataSet {
    private List<Entry> list;private int start;private int end;
    public MyLineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        this.start=start;
        this.end=end;
        this.list=yVals;
    }

    @Override
    public int getCircleColor(int index) {
        // The next entry's y value is tested against 10 and 20, but each branch returns the same
        // first colour.
        if(index<list.size()-1){
            if(list.get(index+1).getY()<10){
                return mColors.get(0);
            }
            else if(list.get(index+1).getY()<20){
                return mColors.get(0);
            }
        }
        return mColors.get(0);
    }
}
