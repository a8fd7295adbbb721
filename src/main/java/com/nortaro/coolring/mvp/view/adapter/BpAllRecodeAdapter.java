/*
 * Lists blood-pressure records as cards grouped by a formatted date string, showing the date label
 * only on the first record of each group. For each row, convert compares the record's date string
 * with those of its neighbours to decide whether to hide the date, which rounded background to use
 * and whether to hide the divider line. Records with equal date strings must sit next to each
 * other in the list for the grouping to hold.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.view.View;
import android.widget.TextView;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.room.table.BloodPressureTb;
import com.nortaro.coolring.utils.AppUtils;

public class BpAllRecodeAdapter extends CommonAdapter<BloodPressureTb> {

    public BpAllRecodeAdapter() {
        super(R.layout.item_bp_all_record);
    }

    @Override
    public final void convert(BaseViewHolder holder, BloodPressureTb item) {
        TextView tvDate = holder.getView(R.id.tv_date);
        holder.setText(R.id.tv_v1, item.getSystolicPressure() + "");
        holder.setText(R.id.tv_v2, item.getDiastolicPressure() + " mmHg");
        holder.setText(R.id.tv_time, TimeUtil.long2String(item.getBpTime(), "HH:mm"));
        holder.setText(R.id.tv_date, TimeUtil.long2String(item.getBpTime(), AppUtils.getTemplate(f())));
        holder.setText(R.id.tv_status, AppUtils.getBpStatue(item.getSystolicPressure(), item.getDiastolicPressure()));

        boolean hiddenDate = false;
        // Example: if the records at positions 3 and 4 format to the same date string, row 4 hides
        // its date because row 3 already shows it.
        if (getItemPosition(item) != 0 && TimeUtil.long2String(item.getBpTime(), AppUtils.getTemplate(f())).equals(TimeUtil.long2String(getItem(getItemPosition(item) - 1).getBpTime(), AppUtils.getTemplate(f())))) {
            // 周期相同
            hiddenDate = true;
        }

        holder.setGone(R.id.tv_date, hiddenDate); // 是否顶部
        boolean hasTop = false;
        // hasTop is true for the row at getLastPosition(), or for any row after the first whose
        // next record formats to a different date string. Row 0 therefore gets hasTop only when it
        // is at getLastPosition().
        if (getLastPosition() == getItemPosition(item)
                || (getItemPosition(item) != 0
                && !TimeUtil.long2String(item.getBpTime(), AppUtils.getTemplate(f()))
                .equals(TimeUtil.long2String(getItem(getItemPosition(item) + 1).getBpTime(), AppUtils.getTemplate(f()))))) {
            hasTop = true;
        }

        boolean hasBottom = false;
        // hasBottom needs a record after this one, and is true when that record's date string
        // differs from this one's.
        if (getLastPosition() >= getItemPosition(item) + 1 // 是否最后一个
                && !TimeUtil.long2String(item.getBpTime(), AppUtils.getTemplate(f()))
                .equals(TimeUtil.long2String(getItem(getItemPosition(item) + 1).getBpTime(), AppUtils.getTemplate(f())))) {
            // 周期不相同
            hasBottom = true;
        }

        // A row that shows its own date and also ends its group, or sits at getLastPosition(),
        // gets the background rounded on all corners. Other rows pick a background from hasTop and
        // from whether the date is visible.
        if (tvDate.getVisibility() == View.VISIBLE && (hasBottom || getLastPosition() == getItemPosition(item))) {
            holder.setBackgroundResource(R.id.ll_content_bg, com.nortaro.commonlib.R.drawable.bg_radius_14_c02);
        } else {
            if (!hasTop) {
                holder.setBackgroundResource(R.id.ll_content_bg, tvDate.getVisibility() == View.VISIBLE ? com.nortaro.commonlib.R.drawable.bg_radius_14_tr_c02 : com.nortaro.commonlib.R.color.C02);
            } else {
                holder.setBackgroundResource(R.id.ll_content_bg, com.nortaro.commonlib.R.drawable.bg_radius_14_br_c02);
            }
        }

        // The divider is hidden at getLastPosition() and wherever either flag marks a change of
        // date string.
        holder.setGone(R.id.line, getItemPosition(item) == getLastPosition() || hasTop || hasBottom);

        holder.setBackgroundResource(R.id.iv_status_light, AppUtils.getBpStatueLight(item.getSystolicPressure(), item.getDiastolicPressure()));
    }

}
