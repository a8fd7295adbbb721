/*
 * Renders the blood sugar status choices, drawing the item whose position equals checkIndex with
 * white text and its check icon, and every other item in colour C224 with its normal icon.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.BsStatusBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class BsCurrentStatusAdapter extends CommonAdapter<BsStatusBean> {
    /**
     * The first item is selected until setCheckIndex is called.
     */
    private int checkIndex = 0;
    private Context mContext;

    public BsCurrentStatusAdapter(Context context) {
        super(R.layout.item_bs_status);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BsStatusBean bsStatusBean) {
        int thisPosition = getItemPosition(bsStatusBean);
        holder.setText(R.id.tv_title, bsStatusBean.name);

        holder.setTextColor(R.id.tv_title, checkIndex == thisPosition ? mContext.getColor(com.nortaro.commonlib.R.color.white) : mContext.getColor(com.nortaro.commonlib.R.color.C224));
        holder.setImageResource(R.id.iv_logo, checkIndex == thisPosition ? bsStatusBean.checkIcon : bsStatusBean.normalIcon);
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selection are redrawn.
     */
    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
        notifyDataSetChanged();
    }


}
