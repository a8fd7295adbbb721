/*
 * Binds a compact blood sugar row with the converted value and unit, the time, a status icon and
 * small indicator icons for medication, insulin and notes, each hidden when that data is absent.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.text.TextUtils;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.room.table.BloodSugarTb;
import com.nortaro.coolring.utils.AppUtils;

public class BsRecodeAdapter extends CommonAdapter<BloodSugarTb> {
    public BsRecodeAdapter() {
        super(R.layout.item_bs_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, BloodSugarTb bsTb) {
        holder.setText(R.id.tv_value, UnitUtil.mmToMg(bsTb.getBsValue()) + "");
        holder.setText(R.id.tv_unit, " " + UnitUtil.getBsUnit());
        holder.setText(R.id.tv_time, TimeUtil.long2String(bsTb.getBsTime(), "HH:mm"));
        holder.setGone(R.id.iv_medications, bsTb.getDrugStatus() == 0);

        // -0F equals 0F in a float comparison, so a zero insulin unit hides the icon.
        holder.setGone(R.id.iv_unit, bsTb.getInsulinUnit() == -0F);

        holder.setGone(R.id.iv_notes, TextUtils.isEmpty(bsTb.notes));

        holder.setImageResource(R.id.iv_current_status, AppUtils.getBsCurrentStatueRes(bsTb.getCurrentStatus()));

        // The separator is hidden on the row at getLastPosition, so the final row has no trailing
        // line.
        holder.setGone(R.id.line, getItemPosition(bsTb) == getLastPosition());
    }


}
