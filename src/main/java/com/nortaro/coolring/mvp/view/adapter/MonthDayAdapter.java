/*
 * Shows one text per row of a month and day list, with a divider line under every row except the
 * last. checkIndex is only stored and returned here, so callers can keep a chosen index alongside
 * the data.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

/**
 * @desc   : 月日适配器
 */
public class MonthDayAdapter extends CommonAdapter<String> {
    public Context mContext;
    private int  checkIndex;

    public MonthDayAdapter(Context context) {
        super(R.layout.item_month_day);
        mContext = context;
    }

    @Override
    public final void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_month, item);
        // The divider is visible unless this item's position equals getLastPosition().
        holder.setVisible(R.id.line, !(getLastPosition()==getItemPosition(item)));
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }
}
