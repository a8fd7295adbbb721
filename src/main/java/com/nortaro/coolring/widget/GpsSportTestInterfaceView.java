/*
 * Shows up to four sport metrics in slots, each with a value and a label: slot 1 comes from the
 * inflated header, and slots 2 to 4 are equal-width items in its second row. configSummaryDisplay
 * reads the entry list of a GpsSportTypeConfigItem, labels the slots for the entries flagged as
 * values, and tags each value view with its entry type. getTv finds a slot by that tag, which lets
 * setDevMixSport and setTime fill in heart, pace, distance and time. Tapping a visible second-row
 * slot swaps its entry with the list's first entry, lays the slots out again and notifies the
 * callback set through setL.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.bean.GpsSportTypeConfigItem;
import com.nortaro.coolring.room.table.DevMixSportTb;

public class GpsSportTestInterfaceView extends LinearLayout implements View.OnClickListener {


    /**
     * Each slot pairs a value TextView (text1 to text4, tagged with its entry type) with a label
     * TextView (textUtil1 to textUtil4).
     */
    TextView textUtil4;
    TextView text4;

    TextView textUtil3;
    TextView text3;
    TextView text2;
    TextView textUtil2;
    TextView text1;
    TextView textUtil1;
    /**
     * ll2 to ll4 are the three inflated second-row slots; ll2 and ll4 are hidden in the two-entry
     * layout.
     */
    LinearLayout ll4;

    LinearLayout ll3;
    LinearLayout ll2;
    LinearLayout ll_line2;

    LayoutInflater mInflater;
    /**
     * Notified after every tap on a visible slot; it is set through setL and may stay null.
     */
    GpsSportTestOnclickCallBack callBack;


    public void setL(GpsSportTestOnclickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface GpsSportTestOnclickCallBack {
        void onCallBack();
    }


    public GpsSportTestInterfaceView(Context context) {
        this(context, null);
    }

    public GpsSportTestInterfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GpsSportTestInterfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        // Inflated without a parent and then added so it fills this view; the slot 1 views and the
        // row container ll_line2 come from it.
        View headerView = mInflater.inflate(R.layout.view_sport_test_interface, null);
        this.addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ll_line2 = (LinearLayout) headerView.findViewById(R.id.ll_line2);
        text1 = (TextView) headerView.findViewById(R.id.text1);
        textUtil1 = (TextView) headerView.findViewById(R.id.text1_util);

        // Each item slot is inflated from the same layout and added to ll_line2 with zero width
        // and weight 1, so the three share the row's width equally.
        ll2 = (LinearLayout) mInflater.inflate(R.layout.view_sport_test_interface_item, null);
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        text2 = (TextView) ll2.findViewById(R.id.tv_content);
        textUtil2 = (TextView) ll2.findViewById(R.id.tv_content_unit);

        ll_line2.addView(ll2, layoutParams);
        // This view handles taps for all three item slots; the header slot gets no listener.
        ll2.setOnClickListener(this);

        ll3 = (LinearLayout) mInflater.inflate(R.layout.view_sport_test_interface_item, null);
        LayoutParams layoutParams3 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams3.weight = 1;
        text3 = (TextView) ll3.findViewById(R.id.tv_content);
        textUtil3 = (TextView) ll3.findViewById(R.id.tv_content_unit);

        ll_line2.addView(ll3, layoutParams3);
        ll3.setOnClickListener(this);
        ll4 = (LinearLayout) mInflater.inflate(R.layout.view_sport_test_interface_item, null);
        LayoutParams layoutParams4 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams4.weight = 1;
        text4 = (TextView) ll4.findViewById(R.id.tv_content);
        textUtil4 = (TextView) ll4.findViewById(R.id.tv_content_unit);
        ll_line2.addView(ll4, layoutParams4);
        ll4.setOnClickListener(this);
    }


    /**
     * Set by configSummaryDisplay and read by getDisplayBean and onClick, so configSummaryDisplay
     * must run before a slot can be tapped.
     */
    GpsSportTypeConfigItem displayBeanList;

    /**
     * Returns the first entry whose type equals the given string, or null when none does,
     * including when the string is null.
     */
    private GpsSportTypeConfigItem.HistorySummaryDisplayBean getDisplayBean(String sportShowTime) {
        for (GpsSportTypeConfigItem.HistorySummaryDisplayBean item : displayBeanList.getTestInterfaceDisplay()) {
            if (item.getType().equals(sportShowTime)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Maps an entry type to its slot label: the distance unit for length, string resources for
     * time, speed and heart, and "" for any other type.
     */
    private String getStringidByType(String type) {
        if ("length".equals(type)) {
            return UnitUtil.getDistanceUnit2();
        } else if ("time".equals(type)) {
            return getResources().getString(com.nortaro.commonlib.R.string.Comment_Time);
        } else if ("speed".equals(type)) {
            return getResources().getString(com.nortaro.commonlib.R.string.Comment_Avepace);
        } else if ("heart".equals(type)) {
            return getResources().getString(com.nortaro.commonlib.R.string.watch_face_heart);
        } else {
            return "";
        }
    }


    /**
     * Counts the non-map entries flagged as values and lays out only for exactly 2 or 4 of them;
     * for any other count no slot changes. Each chosen entry's label goes into a textUtil view,
     * and its type goes into the matching value view's tag, which getTv and onClick later look up.
     */
    public void configSummaryDisplay(GpsSportTypeConfigItem testInterfaceDisplay) {
        this.displayBeanList = testInterfaceDisplay;
        Log.d("zhou", "displayBeanList = " + displayBeanList);
        Log.d("zhou", "displayBeanList.isDisplayBeanByType(SPORT_SHOW_TIME) = " + displayBeanList.isDisplayBeanByType("time"));

        int count = 0;
        for (int i = 0; i < displayBeanList.getTestInterfaceDisplay().size(); i++) {
            Log.d("zhou", " display =" + displayBeanList.getTestInterfaceDisplay());
            GpsSportTypeConfigItem.HistorySummaryDisplayBean display = displayBeanList.getTestInterfaceDisplay().get(i);
            if ("map".equals(display.getType()))
                continue;
            if (display.isValue())
                count++;
        }

        // Two entries use slots 1 and 3, with slots 2 and 4 hidden. Only the first four list
        // entries are scanned; for [map, time, length, heart not a value], time fills slot 1 and
        // length fills slot 3.
        if (count == 2) {
            ll2.setVisibility(View.INVISIBLE);
            ll4.setVisibility(View.INVISIBLE);
            // 地图不占用排版
            int index = 0;
            for (int i = 0; i < 4; i++) {
                GpsSportTypeConfigItem.HistorySummaryDisplayBean display = displayBeanList.getTestInterfaceDisplay().get(i);
                if ("map".equals(display.getType()))
                    continue;
                if (display.isValue()) {
                    if (index == 0) {
                        textUtil1.setText(getStringidByType(display.getType()));
                        text1.setTag(display.getType());
                    } else {
                        textUtil3.setText(getStringidByType(display.getType()));
                        text3.setTag(display.getType());
                    }
                    index++;
                }

            }
        } else if (count == 4) {
            // Restores the slots that the two-entry layout hid.
            ll2.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.VISIBLE);

            // Value entries fill slots 1 to 4 in list order. A "map" entry takes no slot.
            int index = 0;
            for (int i = 0; i < displayBeanList.getTestInterfaceDisplay().size() && index < 4; i++) {
                GpsSportTypeConfigItem.HistorySummaryDisplayBean display = displayBeanList.getTestInterfaceDisplay().get(i);
                if ("map".equals(display.getType()) || !display.isValue())
                    continue;
                if (index == 0) {
                    textUtil1.setText(getStringidByType(display.getType()));
                    text1.setTag(display.getType());
                }
                if (index == 1) {
                    textUtil2.setText(getStringidByType(display.getType()));
                    text2.setTag(display.getType());
                }
                if (index == 2) {
                    textUtil3.setText(getStringidByType(display.getType()));
                    text3.setTag(display.getType());
                }

                if (index == 3) {
                    textUtil4.setText(getStringidByType(display.getType()));
                    text4.setTag(display.getType());
                }
                index++;
            }
        }

    }

    /**
     * Finds the value TextView whose tag equals type, checking slots 1 to 4 in order. It returns
     * null for a null type or one no slot carries, so the setters below skip metrics that have no
     * slot.
     */
    public TextView getTv(String type) {
        if (type != null && text1 != null && type.equals(text1.getTag())) {
            return text1;
        }
        if (type != null && text2 != null && type.equals(text2.getTag())) {
            return text2;
        }
        if (type != null && text3 != null && type.equals(text3.getTag())) {
            return text3;
        }
        if (type != null && text4 != null && type.equals(text4.getTag())) {
            return text4;
        }
        return null;
    }


    @Override
    public void onClick(View view) {

        // Slots hidden by the two-entry layout ignore taps, and the callback is not fired for
        // them.
        if (view.getVisibility() == View.INVISIBLE)
            return;
        // getDisplayBean maps the slot's tag back to its list entry; when there is no match,
        // nothing is reordered.
        if (view == ll2 && getDisplayBean((String) text2.getTag()) != null) {
            GpsSportTypeConfigItem.HistorySummaryDisplayBean displayBean = getDisplayBean((String) text2.getTag());
            // Swaps the clicked entry with the one at index 0; clickedIndex is read before anything is
            // removed. With [A,B,C,D] and C clicked: remove C → [A,B,D], remove A → [B,D],
            // add(0,C) → [C,B,D], add(2,A) → [C,B,A,D]. The clicked tag must match a list entry.
            int clickedIndex = displayBeanList.getTestInterfaceDisplay().indexOf(displayBean);
            GpsSportTypeConfigItem.HistorySummaryDisplayBean firstBean = displayBeanList.getTestInterfaceDisplay().get(0);
            displayBeanList.getTestInterfaceDisplay().remove(displayBean);
            displayBeanList.getTestInterfaceDisplay().remove(firstBean);
            displayBeanList.getTestInterfaceDisplay().add(0, displayBean);
            displayBeanList.getTestInterfaceDisplay().add(clickedIndex, firstBean);
            configSummaryDisplay(displayBeanList);
        }

        // Same swap as for slot 2, driven by slot 3's tag.
        if (view == ll3 && getDisplayBean((String) text3.getTag()) != null) {
            GpsSportTypeConfigItem.HistorySummaryDisplayBean displayBean = getDisplayBean((String) text3.getTag());
            int clickedIndex = displayBeanList.getTestInterfaceDisplay().indexOf(displayBean);
            GpsSportTypeConfigItem.HistorySummaryDisplayBean firstBean = displayBeanList.getTestInterfaceDisplay().get(0);
            displayBeanList.getTestInterfaceDisplay().remove(displayBean);
            displayBeanList.getTestInterfaceDisplay().remove(firstBean);
            displayBeanList.getTestInterfaceDisplay().add(0, displayBean);
            displayBeanList.getTestInterfaceDisplay().add(clickedIndex, firstBean);
            configSummaryDisplay(displayBeanList);
        }
        // Same swap as for slot 2, driven by slot 4's tag.
        if (view == ll4 && getDisplayBean((String) text4.getTag()) != null) {
            GpsSportTypeConfigItem.HistorySummaryDisplayBean displayBean = getDisplayBean((String) text4.getTag());
            int clickedIndex = displayBeanList.getTestInterfaceDisplay().indexOf(displayBean);
            GpsSportTypeConfigItem.HistorySummaryDisplayBean firstBean = displayBeanList.getTestInterfaceDisplay().get(0);
            displayBeanList.getTestInterfaceDisplay().remove(displayBean);
            displayBeanList.getTestInterfaceDisplay().remove(firstBean);
            displayBeanList.getTestInterfaceDisplay().add(0, displayBean);
            displayBeanList.getTestInterfaceDisplay().add(clickedIndex, firstBean);
            configSummaryDisplay(displayBeanList);
        }

        // Runs after any tap on a visible slot, whether or not an entry was moved.
        if (callBack != null) {
            callBack.onCallBack();
        }

    }


    public void setDevMixSport(DevMixSportTb devMixSportTb) {
        // An average heart rate of 0 is shown as "--"; otherwise the number is shown as is.
        TextView heartTv = getTv("heart");
        if (heartTv != null)
            heartTv.setText((devMixSportTb.getAvgHeart() == 0 ? "--" : devMixSportTb.getAvgHeart())+"");

        // Pace falls back to 0'00'' when there is no distance or the distance formats to "0.00".
        // Otherwise speed is scaled by 3.6, the m/s to km/h factor, before km_h2Avgpace formats
        // it.
        TextView paceTv = getTv("speed");
        if (paceTv != null) {
            if (devMixSportTb.getDistance() > 0) {
                if (StringUtils.tranStr(UnitUtil.getDistance(devMixSportTb.getDistance())).equals("0.00")) {
                    paceTv.setText("0'00''");
                } else {
                    paceTv.setText(UnitUtil.km_h2Avgpace((float) (devMixSportTb.getSpeed() * 3.6)));
                }
            } else {
                paceTv.setText("0'00''");
            }

        }

        // Distance uses the same UnitUtil and StringUtils formatting that the pace check relies
        // on.
        TextView distanceTv = getTv("length");
        if (distanceTv != null) {
            distanceTv.setText(StringUtils.tranStr(UnitUtil.getDistance(devMixSportTb.getDistance())));
        }

    }

    /**
     * Writes an already formatted time string into the time slot, if one is configured.
     */
    public void setTime(String timeStr) {
        TextView timeTv = getTv("time");
        if (timeTv != null) {
            timeTv.setText(timeStr);
        }
    }
}
