/*
 * Lists alarm structs from the device SDK as swipeable rows, each with its time, repeat days and
 * an on/off switch. convert fills each row, writes switch changes back into the struct and the
 * adapter list, and removes a row when its delete button is pressed. After each switch change or
 * delete it calls the IAlarmItemEventCallBack, and taps on the row body go to a separate
 * OnItemClickListener. The weekday names are loaded once in the constructor and picked by bit
 * position when the repeat text is built.
 */
package com.nortaro.coolring.mvp.view.adapter;

import android.view.View;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.adapter.base.CommonAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IAlarmItemEventCallBack;
import com.nortaro.coolring.widget.IosSwitchButton;
import com.nortaro.coolring.widget.swipedelete.SwipeMenuLayout;

public class AlarmAdapter extends CommonAdapter<K6_SendAlarmInfoStruct> {

    /**
     * Scratch values written by getHour and getMin on every bind, so they only hold the time of
     * the row bound most recently.
     */
    public int hour, min;
    public String hourText, minText;
    private IAlarmItemEventCallBack alarmItemEventCallBack;
    /**
     * Replaced in the constructor by getWeek(): indexes 0 to 6 run from Sunday to Saturday, and
     * index 7 is an empty string.
     */
    public String[] days = new String[8];


    public AlarmAdapter(IAlarmItemEventCallBack alarmItemEventCallBack) {
        super(R.layout.item_alarm);
        this.alarmItemEventCallBack = alarmItemEventCallBack;
        initDay();
    }

    /**
     * Turns the byte into an int through ByteUtil and pads single digits; for example, 7 gives
     * "07" and 15 gives "15".
     */
    private String getHour(K6_SendAlarmInfoStruct item) {
        hour = ByteUtil.byteToInt(item.getHour());
        hourText = hour + "";
        if (hour < 10) {
            hourText = "0" + hour;
        }
        return hourText;
    }

    private String getMin(K6_SendAlarmInfoStruct item) {
        min = ByteUtil.byteToInt(item.getMin());
        minText = min + "";
        if (min < 10) {
            minText = "0" + min;
        }
        return minText;
    }

    private String[] getWeek() {
        return new String[]{
                WordUtil.getString(com.nortaro.commonlib.R.string.CE_Sunday),
                WordUtil.getString(com.nortaro.commonlib.R.string.CE_Monday),
                WordUtil.getString(com.nortaro.commonlib.R.string.CE_Tuesday),
                WordUtil.getString(com.nortaro.commonlib.R.string.CE_Wednesday),
                WordUtil.getString(com.nortaro.commonlib.R.string.CE_Thursday),
                WordUtil.getString(com.nortaro.commonlib.R.string.CE_Friday),
                WordUtil.getString(com.nortaro.commonlib.R.string.CE_Saturday),
                ""};
    }

    private void initDay() {
        days = getWeek();
    }

    @Override
    public final void convert(BaseViewHolder helper, K6_SendAlarmInfoStruct item) {
        SwipeMenuLayout itemView = helper.getView(R.id.item_view);
        itemView.setIos(true).setLeftSwipe(true);

        // Only the value 1 in the low eight bits counts as on, and the same test sets the switch
        // below.
        boolean switchState = (item.getSwitchState() & 0xFF) == 1;
        setTextColor(switchState, helper);

        ((IosSwitchButton) helper.getView(R.id.sw_alarm_acvited)).setOpen((item.getSwitchState() & 0xFF) == 1);
        helper.setText(R.id.tv_alarm_time, getHour(item) + ":" + getMin(item));
        helper.setText(R.id.tv_alarm_repeat, byteToWeekString(item.getWeek_repeat()));
        ((IosSwitchButton) helper.getView(R.id.sw_alarm_acvited)).setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(final boolean isChecked) {
                item.setSwitchState((byte) (isChecked ? 1 : 0));
                // getItemPosition finds the item's current index, so the write lands on the right
                // entry even after earlier rows were deleted.
                getData().set(getItemPosition(item), item);
                setTextColor(isChecked, helper);

                if (alarmItemEventCallBack != null) {
                    alarmItemEventCallBack.alarmItemOnSwitchButtonChanged();
                }
            }
        });

        helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before removal so that the recycled view is not reused
                // in its open state.
                itemView.quickClose();
                removeAt(getItemPosition(item));
                if (alarmItemEventCallBack != null) {
                    alarmItemEventCallBack.alarmItemDeleteOnClick();
                }
            }
        });

        helper.getView(R.id.item_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(getItemPosition(item));
                }
            }
        });
    }

    /**
     * Four whole-byte values each select a fixed string. Any other value lists one day name for
     * each set bit among bits 0 to 6; for example, 5 (binary 101) gives Sunday and Tuesday, each
     * followed by a space. Bit 7 is not read in that loop.
     */
    public String byteToWeekString(byte b) {
        byte[] bt = new byte[1];
        bt[0] = b;
        Lg.e("byteToWeekString = " + ByteUtil.byteToInt(bt));
        String result = "";
        if (ByteUtil.byteToInt(b) == 127) {
            result = WordUtil.getString(com.nortaro.commonlib.R.string.noRepeat);
        } else if (ByteUtil.byteToInt(b) == 190) {
            result = WordUtil.getString(com.nortaro.commonlib.R.string.weekdays);
        } else if (ByteUtil.byteToInt(b) == 193) {
            result = WordUtil.getString(com.nortaro.commonlib.R.string.weekend);
        } else if (ByteUtil.byteToInt(b) == 255) {
            result = WordUtil.getString(com.nortaro.commonlib.R.string.everyDay);
        } else {
            StringBuilder bd = new StringBuilder();
            for (int i = 0; i < 7; i++) {
                if (((b >> i) & 1) == 1) {
                    bd.append(days[i]);
                    bd.append(" ");
                }
            }
            // If no bit from 0 to 6 is set, as with 0, the builder stays empty and the noRepeat
            // string is returned instead.
            if (bd.toString().trim().equals("")) {
                result = WordUtil.getString(com.nortaro.commonlib.R.string.noRepeat);
            } else {
                result = bd.toString();
            }
        }
        return result;
    }

    /**
     * Sets no color directly; it enables or disables the time and repeat text views to match the
     * switch.
     */
    private void setTextColor(boolean isChecked, BaseViewHolder helper) {
        if(isChecked) {
            helper.setEnabled(R.id.tv_alarm_time, true);
            helper.setEnabled(R.id.tv_alarm_repeat, true);
        } else {
            helper.setEnabled(R.id.tv_alarm_time, false);
            helper.setEnabled(R.id.tv_alarm_repeat, false);
        }
    }

    /**
     * Set through setListener; while it is null, taps on a row body are ignored.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * 普通item点击回调
         *
         * @param position 点击item索引
         */
        void onItemClick(int position);
    }
}
