/*
 * Binds per-segment pace rows for a workout, each with an index, a progress bar scaled by pace,
 * heart rate and duration. Every fifth row also shows the time of the last five segments and the
 * cumulative count, summed by getSegmentationTime from the adapter's data. setMinPace and
 * setMaxPace must be called before rows bind, since they set the bar's maximum and pick which row
 * is coloured as the fastest.
 */
package com.nortaro.coolring.mvp.view.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.room.table.GpsStepInfoPointTb;
import com.nortaro.coolring.widget.TextProgressBar;

import java.util.List;

public class SportsSegmentDetailAdapter extends CommonAdapter<GpsStepInfoPointTb> {

    private float minPace;
    private float maxPace;

    public SportsSegmentDetailAdapter() {
        super(R.layout.item_sports_segment_detail);
    }

    @Override
    public final void convert(BaseViewHolder helper, GpsStepInfoPointTb item) {
        int position = getItemPosition(item);
        // Rows are numbered from 1, and the final row is prefixed with "<"; the fourth of four
        // rows shows "<4".
        helper.setText(R.id.tv_index, position == getLastPosition() ? "<" + (position + 1) : position + 1 + "");
        // Placeholder text, replaced below for rows from the fifth onward.
        helper.setText(R.id.tv_cumulative_time, String.format(f().getString(com.nortaro.commonlib.R.string.cumulative_time), 8, "000"));

        TextProgressBar textProgressBar = helper.findView(R.id.textProgressBar);

        textProgressBar.setTvColor(position == getLastPosition() ? com.nortaro.commonlib.R.color.C304 : com.nortaro.commonlib.R.color.white);
        // Pace values are scaled by 100 to fit the integer bar, and the progress never drops below
        // 100.
        textProgressBar.setMax((int) (minPace * 100));
        textProgressBar.setX_offer(position == getLastPosition() ? 1 : 0);
        textProgressBar.setProgress(Math.max((int) (item.getPace() * 100), 100));
        textProgressBar.setText(UnitUtil.km_h2Avgpace((float) (item.getPace() * 3.6)));
        helper.setText(R.id.tv_hr, item.getReserveInt_3() + "");
        helper.setText(R.id.tv_duration, DateUtils.s2mStr((int) item.getTime()));

        // Only rows whose 1-based number is a multiple of five (positions 4, 9 and so on) show the
        // segment and cumulative times.
        helper.setGone(R.id.tv_segment_time, !((getItemPosition(item) + 1) % 5 == 0));
        helper.setGone(R.id.tv_cumulative_time, !((getItemPosition(item) + 1) % 5 == 0));

        if (((getItemPosition(item) + 1) / 5) != 0) {
            helper.setText(R.id.tv_segment_time, String.format(WordUtil.getString(com.nortaro.commonlib.R.string.segment_time), getSegmentationTime(getItemPosition(item) + 1)));
            helper.setText(R.id.tv_cumulative_time, String.format(WordUtil.getString(com.nortaro.commonlib.R.string.cumulative_time), getItemPosition(item) + 1, getSegmentationTime(getItemPosition(item) + 1)));
        }

        // The row whose pace equals maxPace exactly gets the highlight drawable; for the final
        // row, the drawable below replaces either choice.
        if (item.getPace() == maxPace) {
            textProgressBar.setProgressDrawable(textProgressBar.getContext().getResources().getDrawable(com.nortaro.commonlib.R.drawable.text_progressbar_c234, null));
        } else {
            textProgressBar.setProgressDrawable(textProgressBar.getContext().getResources().getDrawable(com.nortaro.commonlib.R.drawable.text_progressbar_c235, null));
        }
        if (position == getLastPosition()) {
            textProgressBar.setProgressDrawable(textProgressBar.getContext().getResources().getDrawable(com.nortaro.commonlib.R.drawable.text_progressbar_c236, null));
        }
    }

    public void setMaxPace(float maxPace) {
        this.maxPace = maxPace;
    }

    public void setMinPace(float minPace) {
        this.minPace = minPace;
    }

    /**
     * 获取分段用时
     */
    public String getSegmentationTime(int position) {
        // Sums the durations of the five rows that end at the given 1-based number: for 10, i is 2
        // and the rows at positions 5 to 9 are summed. A number that is not a multiple of five
        // returns zero, formatted.
        long sum = 0;
        if (position % 5 != 0) {
            return DateUtils.s2mStr((int) sum);
        }
        List<GpsStepInfoPointTb> data = getData();
        int i = position / 5;
        List<GpsStepInfoPointTb> gpsStepInfoPointTbs = data.subList((i - 1) * 5, position);
        for (GpsStepInfoPointTb bean : gpsStepInfoPointTbs
        ) {
            sum += bean.getTime();
        }
        return DateUtils.s2mStr((int) sum);
    }
}
