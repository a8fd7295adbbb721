/*
 * Binds each blood sugar record into a timeline row showing the value through UnitUtil.mmToMg with
 * the current unit, the time of day, a date header, a status icon and optional medication, insulin
 * and notes sections. The date header appears only on the first row of each day, found by
 * comparing the formatted date with the previous item. After binding, a delayed task on the
 * application handler sizes the left timeline line from the measured notes block and stores that
 * height on the record.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.room.table.BloodSugarTb;
import com.nortaro.coolring.utils.AppUtils;
import com.luck.picture.libs.utils.DensityUtil;

public class BsAllRecodeAdapter extends CommonAdapter<BloodSugarTb> {
    public static final int defaultType = 0;

    public BsAllRecodeAdapter() {
        super(R.layout.item_bs_all_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, BloodSugarTb bsTb) {
        // The position of the bound record is looked up so neighbouring records can be read for
        // the date comparison and passed to the delayed task.
        int position = getItemPosition(bsTb);
        TextView tvDate = holder.getView(R.id.tv_date);
        holder.setText(R.id.tv_value, UnitUtil.mmToMg(bsTb.getBsValue()) + "");
        holder.setText(R.id.tv_unit, " " + UnitUtil.getBsUnit());

        holder.setText(R.id.tv_time, TimeUtil.long2String(bsTb.getBsTime(), "HH:mm"));
        // Days are grouped by this formatted string, so the header is hidden when the previous
        // item gives the same string: row 0 always shows its date, and row 3 hides it when row 2
        // formats to the same date.
        holder.setText(R.id.tv_date, TimeUtil.long2String(bsTb.getBsTime(), AppUtils.getTemplate(getContext())));

        // hide the date header when the previous record is on the same day
        holder.setGone(R.id.tv_date, position != 0 && TimeUtil.long2String(bsTb.getBsTime(), AppUtils.getTemplate(getContext())).equals(TimeUtil.long2String(getItem(position - 1).getBsTime(), AppUtils.getTemplate(getContext()))));

        if (getLastPosition() != position && position != 0) {
            if (TimeUtil.long2String(bsTb.getBsTime(), AppUtils.getTemplate(getContext())).equals(TimeUtil.long2String(getItem(position + 1).getBsTime(), AppUtils.getTemplate(getContext())))) {

            }
        }
        if (getLastPosition() >= (position + 1)) {
            if (TimeUtil.long2String(bsTb.getBsTime(), AppUtils.getTemplate(getContext())).equals(TimeUtil.long2String(getItem(position + 1).getBsTime(), AppUtils.getTemplate(getContext())))) {
            }

        }
        holder.setText(R.id.tv_status_name, AppUtils.getBsCurrentStatue(bsTb.getCurrentStatus()));
        holder.setImageResource(R.id.iv_logo_status, AppUtils.getBsCurrentStatueRes(bsTb.getCurrentStatus()));
        // A drug status of 0 hides the medication section.
        holder.setGone(R.id.ll_medications, bsTb.getDrugStatus() == 0);
        holder.setText(R.id.tv_name_medications, AppUtils.getMedicationsStatue(bsTb.getDrugStatus()));
        // In Java, -0F compares equal to 0F, so an insulin unit of zero hides the unit section.
        holder.setGone(R.id.ll_unit, bsTb.getInsulinUnit() == -0F);
        holder.setText(R.id.tv_unit_value, bsTb.getInsulinUnit() + "");
        holder.setText(R.id.tv_comments, bsTb.notes);

        // TextUtils.isEmpty treats null and "" alike, so both hide the notes block.
        holder.setGone(R.id.ll_notes, TextUtils.isEmpty(bsTb.notes));
        View view1 = holder.getView(R.id.vertical_line1);
        View view2 = holder.getView(R.id.vertical_line2);
        View view3 = holder.getView(R.id.vertical_line3);
        if (holder.getView(R.id.ll_medications).getVisibility() == View.VISIBLE && holder.getView(R.id.ll_unit).getVisibility() == View.VISIBLE) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
        } else {
            if (holder.getView(R.id.ll_medications).getVisibility() == View.GONE && holder.getView(R.id.ll_unit).getVisibility() == View.GONE) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);

            } else {
                if (holder.getView(R.id.ll_medications).getVisibility() != View.GONE && holder.getView(R.id.ll_unit).getVisibility() != View.GONE) {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);
                     view3.setVisibility(View.GONE);
                }
            }

        }


        View line = holder.getView(R.id.left_line);
        // The runnable captures these layout params and changes their height in place before
        // applying them back to the line.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // resize the left line once the notes layout has been measured
        holder.itemView.setTag(R.id.left_line, bsTb);
        // Holders are recycled, so the record is stored as the row's tag just before this call,
        // and the check inside the runnable drops the resize if the row has been rebound to
        // another record during the 100 ms delay.
        MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (holder.itemView.getTag(R.id.left_line) != bsTb) {
                    return;
                }
                LinearLayout llNotes = holder.getView(R.id.ll_notes);
                int h = llNotes.getHeight();
                Log.e("aaa", "h=" + h + "p=" + position);
                // Notes count toward the height only when the record has notes. For example, a
                // notes block measured at 60 px plus a dp_36 dimension of 108 px gives a line
                // height of 168 px.
                int notesHeight = TextUtils.isEmpty(bsTb.notes) ? 0 : llNotes.getHeight();
                lp.height = notesHeight + getContext().getResources().getDimensionPixelSize(com.nortaro.commonlib.R.dimen.dp_36);
                Log.e("aaa", "h=" + lp.height + "p=" + position);
                // The computed line height is also written back onto the record itself.
                bsTb.setReserveInt_1(lp.height);
                line.setLayoutParams(lp);
            }

        }, 100);


    }


}
