/*
 * Shows a date picker dialog built with the pickerview library and passes the result to an
 * optional listener. The builder gets colours, button texts, unit labels, the preselected date and
 * the allowed range, and is then built. A dismiss listener is attached afterwards and the picker
 * is shown. Both callbacks do nothing when no listener is given.
 */
package com.nortaro.commonlib.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择控件工具类
 */
public class SelectorUtil {

    /**
     * 调用时间选择器
     *
     * @param context    Context
     * @param selectDate 默认选中的值
     * @param startDate  可选范围的起始时间
     * @param endDate    可选范围的结束时间
     */
    public static void showTimePicker(
            Context context,
            Calendar selectDate,
            Calendar startDate,
            Calendar endDate,
            OnTimePickerListener timeListener
    ) {
        // On confirm, the listener gets the chosen Date plus its year, month and day as strings
        // formatted with the patterns yyyy, MM and dd, each taken from the same millisecond value.
        final BasePickerView pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeListener != null) {
                    timeListener.onTimeSelect(date, DateUtils.formatDataTime(date.getTime(), "yyyy")
                            , DateUtils.formatDataTime(date.getTime(), "MM")
                            , DateUtils.formatDataTime(date.getTime(), "dd"));
                }
            }

        }).setCancelColor(context.getResources().getColor(R.color.C01))
                .setContentTextSize(23)
                .setSubmitColor(context.getResources().getColor(R.color.C01))
                .setCancelText(context.getResources().getString(R.string.CE_Cancel))
                .setSubmitText(context.getResources().getString(R.string.Comment_sure))
                .setLabel(
                        context.getResources().getString(R.string.Comment_Year)
                        , context.getResources().getString(R.string.Month)
                        , context.getResources().getString(R.string.Day)
                        , WordUtil.getString(R.string.hours)
                        , WordUtil.getString(R.string.Comment_Min)
                        , WordUtil.getString(R.string.second)).setDate(selectDate)
                .setRangDate(startDate, endDate)
                .build();

        // Set on the built view rather than the builder, so it has to come after build() and
        // before show().
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (timeListener != null) {
                    timeListener.onDismiss();
                }
            }
        });
        pickerView.show();
    }

}
