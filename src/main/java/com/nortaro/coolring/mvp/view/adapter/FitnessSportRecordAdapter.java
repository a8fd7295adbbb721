/*
 * Binds each sport session with a name, colour and icon from a SportType, plus the start time,
 * duration, distance with its unit, a pace derived from speed, and calories in kcal. The SportType
 * is looked up in either the device list or the app list, depending on dataSources. Both lists are
 * loaded once in the constructor, so later changes appear only if the public fields are
 * reassigned.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.widget.ImageView;

import ce.com.cenewbluesdk.uitl.Logger;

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

public class FitnessSportRecordAdapter extends CommonAdapter<DevMixSportTb> {
    public List<SportType> sportTypesFromMobile = new ArrayList<>();
    public List<SportType> sportTypeFromDev = new ArrayList<>();

    public FitnessSportRecordAdapter() {
        super(R.layout.item_fitness_sportrecord);


        sportTypesFromMobile = AppUtils.getAppSportTypeList();
        sportTypeFromDev = AppUtils.getDevSportTypeList();


    }

    @Override
    protected void convert(BaseViewHolder holder, DevMixSportTb sport) {
        Logger.i("SportType=" + sport.getSportType());
        SportType sportType = getCurrentSportType(sport.getSportType(), sport.getDataSources());

        // When no SportType is found, the name, colour and icon keep whatever the holder showed
        // before.
        if (sportType != null) {
            holder.setText(R.id.tv_sportName, WordUtil.getString(sportType.name));
            ((ImageView) holder.getView(R.id.iv_cicle_bg)).setColorFilter(sportType.color);
            holder.setImageResource(R.id.iv_sport, sportType.icon);

        }

        holder.setText(R.id.tv_dateTime, DateUtils.formatDataTime(sport.getStartTime(), "HH:mm"));
        holder.setText(R.id.tv_duration, DateUtils.getSportFromTime_hms(sport.getTotalTime()));
        holder.setText(R.id.tv_distance, new SpannableStringHelper.Builder().content(UnitUtil.getDistance(sport.getDistance()) + "").unit(UnitUtil.getDistanceUnit()).unitRelateSize(1).unitColor(com.nortaro.commonlib.R.color.C224).create());

        // A filter result of 1 or 2 hides the distance section and clears its text, 3 shows it,
        // and any other value leaves its visibility as it was.
        int type = AppUtils.isFilterSportType(sport.getSportType());
        if (type == 1) {
            holder.setGone(R.id.ll_distance_view, true);
            holder.setText(R.id.tv_distance, "");
        } else if (type == 2) {
            holder.setGone(R.id.ll_distance_view, true);
            holder.setText(R.id.tv_distance, "");
        } else if (type == 3) {
            holder.setGone(R.id.ll_distance_view, false);
        }

        // The factor 3.6 turns metres per second into km/h before the pace is formatted, so 2.5
        // becomes 9.0 km/h.
        if (sport.getSpeed() > 0.001) {
            holder.setText(R.id.tv_pace, UnitUtil.km_h2Avgpace((float) (sport.getSpeed() * 3.6)));
        } else {
            // A speed of 0.001 or less shows a fixed zero pace instead of being converted.
            holder.setText(R.id.tv_pace, "00'00''");
        }
        holder.setText(R.id.tv_calories, new SpannableStringHelper.Builder().content(StringUtils.tranK_1f(sport.getCalorie())).unit("kcal").unitRelateSize(1).unitColor(com.nortaro.commonlib.R.color.C89).create());


    }

    /**
     * A dataSources value of 0 searches the device list and 1 searches the app list, returning the
     * first entry whose type matches. When nothing matches, it falls back to the first entry of
     * that list. For example, with dataSources 1 and a sport type missing from the app list, it
     * returns the first app entry. It returns null for any other source or when the chosen list is
     * empty.
     */
    public SportType getCurrentSportType(int sportType, int dataSources) {
        if (dataSources == 0 && sportTypeFromDev.size() > 0) {
            for (int i = 0; i < sportTypeFromDev.size(); i++) {
                if (sportType == sportTypeFromDev.get(i).type) {
                    return sportTypeFromDev.get(i);
                }
            }
            return sportTypeFromDev.get(0);
        } else if (dataSources == 1 && sportTypesFromMobile.size() > 0) {
            for (int i = 0; i < sportTypesFromMobile.size(); i++) {

                if (sportType == sportTypesFromMobile.get(i).type) {
                    return sportTypesFromMobile.get(i);
                }
            }
            return sportTypesFromMobile.get(0);
        }
        return null;
    }

}
