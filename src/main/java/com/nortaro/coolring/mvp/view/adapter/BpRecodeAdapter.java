/*
 * Shows blood-pressure records as plain rows with the systolic and diastolic values, the time, and
 * a status text and status light that AppUtils computes from both values. Unlike the grouped list,
 * it draws no date labels.
 */
package com.nortaro.coolring.mvp.view.adapter;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.room.table.BloodPressureTb;
import com.nortaro.coolring.utils.AppUtils;

public class BpRecodeAdapter extends CommonAdapter<BloodPressureTb> {

    public BpRecodeAdapter() {
        super(R.layout.item_bp_record);
    }

    @Override
    public final void convert(BaseViewHolder holder, BloodPressureTb item) {
        holder.setText(R.id.tv_v1, item.getSystolicPressure() + "");
        holder.setText(R.id.tv_v2, item.getDiastolicPressure() + " mmHg");
        holder.setText(R.id.tv_time, TimeUtil.long2String(item.getBpTime(), "HH:mm"));
        holder.setText(R.id.tv_status, AppUtils.getBpStatue(item.getSystolicPressure(), item.getDiastolicPressure()));
        holder.setBackgroundResource(R.id.iv_status_light, AppUtils.getBpStatueLight(item.getSystolicPressure(), item.getDiastolicPressure()));
        // The divider line is hidden only on the row whose current index equals getLastPosition().
        holder.setGone(R.id.line, getItemPosition(item) == getLastPosition());
    }

}
