/*
 * Lists address strings, giving the entry at checkIndex white text and a visible status icon, and
 * every other entry C301 text with the icon hidden.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;

public class EmailAddressAdapter extends CommonAdapter<String> {
    public Context mContext;
    private int checkIndex = 0;

    public EmailAddressAdapter(Context context) {
        super(R.layout.item_email_address);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String address) {
        holder.setText(R.id.tv_email_address, address);
        holder.setTextColor(R.id.tv_email_address, getItemPosition(address) == checkIndex ? mContext.getColor(R.color.white) : mContext.getColor(com.nortaro.commonlib.R.color.C301));
        // The adapter library's setVisible toggles between VISIBLE and INVISIBLE, so the icon
        // keeps its space when hidden.
        holder.setVisible(R.id.iv_status, getItemPosition(address) == checkIndex);
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    /**
     * No notify call is made here, so the rows redraw only after the caller refreshes the adapter.
     */
    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }

}
