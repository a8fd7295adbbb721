/*
 * Draws one bar for each day of sleep data, with the date above it. checkIndex marks the selected
 * row, which gets a month/day label, the highlight colour and the highlight drawable; other rows
 * show only the day number. setCheckIndex moves the selection and redraws all rows.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.SleepDateBean;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.yalantis.ucrop.util.DensityUtil;

public class SleepDateAdapter extends CommonAdapter<SleepDateBean> {

    /**
     * Starts at 0, so the first row is selected until setCheckIndex is called.
     */
    private int checkIndex;
    /**
     * Full bar height in pixels, from the dp_16 dimension; a ratio of 1 fills it.
     */
    private int maxHeight;
    private Context context;

    public SleepDateAdapter(FragmentActivity f) {
        super(R.layout.item_sleep_date);
        this.context = f;

        maxHeight = f.getResources().getDimensionPixelSize(com.nortaro.commonlib.R.dimen.dp_16);

    }

    @Override
    public final void convert(BaseViewHolder helper, SleepDateBean sleepDateBean) {
        int position = getItemPosition(sleepDateBean);
        helper.setText(R.id.tv_date, DateUtils.formatLongTime(sleepDateBean.getDateTime(), position == checkIndex ? "MM/d" : "d"));
        helper.setTextColor(R.id.tv_date, position == checkIndex ? context.getColor(com.nortaro.commonlib.R.color.C123) : context.getColor(com.nortaro.commonlib.R.color.C226));
        ImageView iv = helper.getView(R.id.iv_scale);
        float fl = 0f;
        int deepMove = 0;
        // A day without a SleepDayDataTb keeps a ratio of 0 and draws a zero-height bar.
        if (sleepDateBean.getSleepDayDataTb() != null) {
            deepMove = sleepDateBean.getSleepDayDataTb().getDeepTime() + sleepDateBean.getSleepDayDataTb().getLightTime();
            // bar height is the total sleep time relative to 600
            fl = ((deepMove + sleepDateBean.getSleepDayDataTb().getMovementTimes()) / 600.0f);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // For example, deep 300, light 200 and movement 10 give 510 / 600 = 0.85; with a 48 px
        // maxHeight the bar is 40 px. Totals above 600 give bars taller than maxHeight.
        layoutParams.height = (int) (maxHeight * fl);
        iv.setLayoutParams(layoutParams);
        helper.setImageResource(R.id.iv_scale, position == checkIndex ? com.nortaro.commonlib.R.drawable.bg_radius_19_c123 : com.nortaro.commonlib.R.drawable.bg_radius_19_c310);

    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
        notifyDataSetChanged();
    }
}
