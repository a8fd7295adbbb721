/*
 * Renders a list of workout records grouped by day; each row shows the sport's name, icon and
 * colour, its time span, duration, distance, pace and calories. getCurrentSportType resolves the
 * sport from one of two lookup lists chosen by the record's data source. Day grouping compares
 * each record's day start with its neighbours only, so records of one day must be adjacent in the
 * data. The grouping decides the date header, the divider and which rounded background (full, top,
 * middle or bottom) a row gets.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.widget.ImageView;

import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SpannableStringHelper;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.room.table.DevMixSportTb;
import com.nortaro.coolring.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SportRecordAdapter extends CommonAdapter<DevMixSportTb> {

    /**
     * Sport type tables for phone-recorded and device-recorded workouts, filled at construction
     * and searched by getCurrentSportType.
     */
    public List<SportType> sportTypesFromMobile = new ArrayList<>();
    public List<SportType> sportTypeFromDev = new ArrayList<>();


    public SportRecordAdapter() {
        super(R.layout.item_sportrecord);
        sportTypesFromMobile = AppUtils.getAppSportTypeList();
        sportTypeFromDev = AppUtils.getDevSportTypeList();
    }


    @Override
    public final void convert(BaseViewHolder helper, DevMixSportTb item) {
        Logger.i("SportType=" + item.getSportType());
        SportType currentSportType = getCurrentSportType(item.getSportType(), item.getDataSources());
        if (currentSportType != null) {
            helper.setText(R.id.tv_sportName, WordUtil.getString(currentSportType.name));
            ((ImageView) helper.getView(R.id.iv_cicle_bg)).setColorFilter(currentSportType.color);
            helper.setImageResource(R.id.iv_sport, currentSportType.icon);
        }

        helper.setText(R.id.tv_dateTime, DateUtils.formatDataTime(item.getStartTime(), "HH:mm") + " - " + DateUtils.formatDataTime(item.getEndTime(), "HH:mm"));
        TimeUtil.getNowLongDayStart(item.getStartTime());


        helper.setText(R.id.tv_duration, DateUtils.getSportFromTime(item.getTotalTime()));
        helper.setText(R.id.tv_distance, new SpannableStringHelper.Builder().content(UnitUtil.getDistance(item.getDistance()) + "").unit(UnitUtil.getDistanceUnit()).unitRelateSize(1).unitColor(R.color.white).create());


        // Results 1 and 2 hide the distance block and clear its text, 3 shows it; any other result
        // leaves the block's visibility unchanged.
        switch (AppUtils.isFilterSportType(item.getSportType())) {
            case 1:
                helper.setGone(R.id.ll_distance_view, true);
                helper.setText(R.id.tv_distance, "");
                break;
            case 2:
                helper.setGone(R.id.ll_distance_view, true);
                helper.setText(R.id.tv_distance, "");

                break;
            case 3:
                helper.setGone(R.id.ll_distance_view, false);
                break;
        }

        // Speed is multiplied by 3.6 to turn metres per second into km/h before it is formatted as
        // pace; speeds at or below 0.001 show a zero pace instead.
        if (item.getSpeed() > 0.001) {
            helper.setText(R.id.tv_pace, UnitUtil.km_h2Avgpace((float) (item.getSpeed() * 3.6)));

        } else {
            helper.setText(R.id.tv_pace, "00'00''");

        }
        helper.setText(R.id.tv_calories, new SpannableStringHelper.Builder().content(StringUtils.tranK_1f(item.getCalorie())).unit("kcal").unitRelateSize(1).unitColor(com.nortaro.commonlib.R.color.C89).create());


        // first item of a day: differs in day from the previous item
        boolean frist = false;
        // frist marks the first record of a day: position 0, or a start day that differs from the
        // previous record's.
        if (getItemPosition(item) == 0) {
            frist = true;
        } else {
            if (getItemPosition(item) > 0 && TimeUtil.getNowLongDayStart(getItem(getItemPosition(item)).getStartTime()) !=
                    TimeUtil.getNowLongDayStart(getItem(getItemPosition(item) - 1).getStartTime())) {
                frist = true;
            }
        }

        // the next item still belongs to the same day
        boolean last = false;
        // last is true when a next record exists and starts on the same day, so this row is not
        // the day's final one and shows the divider below it.
        if (getItemPosition(item) != getLastPosition() && TimeUtil.getNowLongDayStart(getItem(getItemPosition(item)).getStartTime()) ==
                TimeUtil.getNowLongDayStart(getItem(getItemPosition(item) + 1).getStartTime())) {
            last = true;
        }
        helper.setGone(R.id.tv_data, !frist);
        helper.setGone(R.id.view, !frist);
        helper.setGone(R.id.line, !last);

        // Traced: with three records on one day at positions 0, 1 and 2, position 0 has last true
        // and gets the top shape, position 1 is neither first nor day-end and gets the middle
        // shape, and position 2 is the final position and not first, so it gets the bottom shape.
        // A record alone on its day gets the fully rounded shape.
        if (getItemPosition(item) == 0) {
            if (getData().size() == 1 || !last) {
                helper.setBackgroundResource(R.id.rl_content_view, com.nortaro.commonlib.R.drawable.bg_app_item);
            } else {
                helper.setBackgroundResource(R.id.rl_content_view, com.nortaro.commonlib.R.drawable.bg_app_item_top);
            }
        } else if (getItemPosition(item) == getLastPosition()) {
            helper.setBackgroundResource(R.id.rl_content_view, frist ? com.nortaro.commonlib.R.drawable.bg_app_item : com.nortaro.commonlib.R.drawable.bg_app_item_bottom);

        } else {
            if (!frist) {

                if (!last) {
                    helper.setBackgroundResource(R.id.rl_content_view, com.nortaro.commonlib.R.drawable.bg_app_item_bottom);
                } else {
                    helper.setBackgroundResource(R.id.rl_content_view, com.nortaro.commonlib.R.drawable.bg_app_item_midle);
                }

            } else {

                if (!last) {
                    helper.setBackgroundResource(R.id.rl_content_view, com.nortaro.commonlib.R.drawable.bg_app_item);
                } else {
                    helper.setBackgroundResource(R.id.rl_content_view, com.nortaro.commonlib.R.drawable.bg_app_item_top);
                }
            }
        }

        // Month and day label for the header, which is visible only on a day's first row.
        String dataStr = DateUtils.formatDataTime(item.getStartTime(), "M月d日");
        helper.setText(R.id.tv_data, dataStr);

    }

    /**
     * Data source 0 searches the device list and 1 the phone list; an unmatched type falls back to
     * that list's first entry. Any other source, or an empty list, returns null, and convert then
     * sets no name, colour or icon.
     */
    public SportType getCurrentSportType(int type, int curDataSource) {
        if (curDataSource == 0 && sportTypeFromDev.size() > 0) {
            for (SportType sportType : sportTypeFromDev
            ) {
                if (type == sportType.type) {
                    return sportType;
                }
            }
            return sportTypeFromDev.get(0);
        } else if (curDataSource == 1 && sportTypesFromMobile.size() > 0) {
            for (SportType sportType : sportTypesFromMobile
            ) {
                if (type == sportType.type) {
                    return sportType;
                }
            }
            return sportTypesFromMobile.get(0);
        }
        return null;
    }
}
