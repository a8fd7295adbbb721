/*
 * A compound ConstraintLayout that shows one selected day, Monday-to-Sunday week, month or year as
 * a label between previous and next buttons, and reports that period's bounds to a listener. Every
 * change of time or type goes through setTime. setTime stores the raw instant, has calculateTime
 * derive leftTime and rightTime for the current type, then renders the label from leftTime with
 * that type's text method. The arrow buttons call handleEvent, which steps the raw instant by one
 * unit and drops the step if it leaves the window from 98 years before maxTime up to maxTime;
 * otherwise it notifies OnValueChangeListener. Tapping the label only forwards to
 * OnSelectDateListener.
 */
package com.nortaro.commonlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.CustomTimeFormatUtil;
import com.nortaro.commonlib.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalenderSelectorBlackView extends ConstraintLayout {

    /**
     * Period kinds for setType; any other value leaves leftTime and rightTime as they were and
     * renders an empty label.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_YEAR = 3;

    private TextView tvTime;
    /**
     * Raw selected instant as given to setTime, kept with its time of day; arrow steps are applied
     * to it, not to leftTime.
     */
    private long time;
    /**
     * Start of the selected period at local midnight; rightTime is its end, exclusive for day,
     * month and year, and 23:59:59.000 on the Sunday for a week.
     */
    private long leftTime;
    private long rightTime;
    /**
     * Upper limit for arrow steps, always moved to 23:59:59.999 of its day by setMaxTime.
     */
    private long maxTime;
    private OnValueChangeListener listener;
    private int type = TYPE_DAY;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Pattern for DateTimeFormatter.ofPattern in Chinese day and week labels, so it must follow
     * that class's syntax; setTemplate does not redraw the label until the next setTime.
     */
    private String template = "yyyy年M月dd日";
    /**
     * Last step direction, -1 or 1 from the arrows; it starts at 1, so a setType before any step
     * reports forward.
     */
    private int direction = 1;

    public CalenderSelectorBlackView(@NonNull Context context) {
        super(context);
        init();
    }

    public CalenderSelectorBlackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalenderSelectorBlackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CalenderSelectorBlackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Derives leftTime and rightTime from time for the current type; the copy is first cut to
     * local midnight of the same date, so every start bound is at 00:00:00.000.
     */
    private void calculateTime() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(time);
        Calendar nowTime = Calendar.getInstance();
        nowTime.set(Calendar.YEAR, start.get(Calendar.YEAR));
        nowTime.set(Calendar.MONTH, start.get(Calendar.MONTH));
        nowTime.set(Calendar.DATE, start.get(Calendar.DATE));
        nowTime.set(Calendar.HOUR_OF_DAY, 0);
        nowTime.set(Calendar.MINUTE, 0);
        nowTime.set(Calendar.SECOND, 0);
        nowTime.set(Calendar.MILLISECOND, 0);
        // forces all fields to be recomputed before the week fields are set
        nowTime.get(Calendar.DATE);
        switch (type) {
            case TYPE_YEAR:
                nowTime.set(Calendar.DAY_OF_YEAR, nowTime.getActualMinimum(Calendar.DAY_OF_YEAR));
                leftTime = nowTime.getTimeInMillis();
                nowTime.set(Calendar.DAY_OF_YEAR, nowTime.getActualMaximum(Calendar.DAY_OF_YEAR));
                // Hour 24 on the last day rolls the lenient calendar into 00:00 of the following
                // day, so rightTime is the exclusive start of the next year.
                nowTime.set(Calendar.HOUR_OF_DAY, 24);
                nowTime.set(Calendar.MINUTE, 0);
                nowTime.set(Calendar.SECOND, 0);
                rightTime = nowTime.getTimeInMillis();
                break;
            case TYPE_MONTH:
                nowTime.set(Calendar.DAY_OF_MONTH, nowTime.getActualMinimum(Calendar.DAY_OF_MONTH));
                leftTime = nowTime.getTimeInMillis();
                // Same rollover as the year case: in a 30-day month, day 30 at hour 24 becomes day
                // 1 of the next month at 00:00.
                nowTime.set(Calendar.DAY_OF_MONTH, nowTime.getActualMaximum(Calendar.DAY_OF_MONTH));
                nowTime.set(Calendar.HOUR_OF_DAY, 24);
                nowTime.set(Calendar.MINUTE, 0);
                nowTime.set(Calendar.SECOND, 0);
                rightTime = nowTime.getTimeInMillis();
                break;
            case TYPE_WEEK:
                // With Monday as first day, the Sunday set below is the last day of the same week
                // rather than the Sunday before it; milliseconds stay 0 from the midnight cut, so
                // the end is 23:59:59.000.
                nowTime.setFirstDayOfWeek(Calendar.MONDAY);
                nowTime.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                leftTime = nowTime.getTimeInMillis();
                nowTime.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                nowTime.set(Calendar.HOUR_OF_DAY, 23);
                nowTime.set(Calendar.MINUTE, 59);
                nowTime.set(Calendar.SECOND, 59);
                rightTime = nowTime.getTimeInMillis();
                break;
            case TYPE_DAY:
                // Midnight to the following midnight; add carries the day across a month or year
                // end.
                leftTime = nowTime.getTimeInMillis();
                nowTime.add(Calendar.DATE, 1);
                rightTime = nowTime.getTimeInMillis();
                break;
        }
    }

    /**
     * Builds an ISO yyyy-MM-dd string from the calendar's fields for LocalDate.parse; Calendar
     * months are 0-based, hence the +1, and %02d pads a 3 to 03.
     */
    private String getAllTimeInfo(Calendar calendar){
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String info = String.format(Locale.ENGLISH, "%d-%02d-%02d",
                year, month, day);
        //阿拉伯语中的数字
        return info.replace('٠', '0').replace('١', '1').replace('٢', '2').replace('٣', '3').replace('٤', '4').
                replace('٥', '5').replace('٦', '6').replace('٧', '7').replace('٨', '8').replace('٩', '9');
    }

    private String getDayTextAndroidO(Calendar calendar) {
        String text = "";
        Date today = calendar.getTime();
        if (isLocaleChinese()) {
            text = new SimpleDateFormat(template, Locale.ENGLISH).format(today);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String[] week_arr = getResources().getStringArray(R.array.alarm_weeks);
            text += " " + week_arr[week - 1];
        } else {
            text = new SimpleDateFormat("dd MM,yyyy", Locale.ENGLISH).format(today);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String[] week_arr = getResources().getStringArray(R.array.alarm_weeks);
            text = week_arr[week - 1] + " " + text;
        }
        return text;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private String getDayText(Calendar calendar) {
        if (isLocaleChinese()) {
            String info = getAllTimeInfo(calendar);
            LocalDate today = LocalDate.parse(info);
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(template);
            String text = today.format(formatter);
            return text + "";
        } else {
            return DateUtils.areaDateFormat(calendar.getTimeInMillis());
        }
    }

    @SuppressLint("DefaultLocale")
    private String getMonthTextAndroidO(Calendar calendar) {
        String text = "";
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (isLocaleChinese()) {
            text = String.format(Locale.getDefault(), "%d/%d", year, month);
        } else {
            text = String.format("%s %d", CustomTimeFormatUtil.getMonthFull(month), year);
        }
        return text;
    }

    @SuppressLint("DefaultLocale")
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String getMonthText(Calendar calendar) {
        String text = "";
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (isLocaleChinese()) {
            text = String.format(Locale.getDefault(), "%d/%d", year, month);
        } else {
            text = DateUtils.formatDataTime(calendar.getTimeInMillis(), "yyyy/MM");
        }
        return text;
    }

    private String getWeekTextAndroidO(Calendar calendar) {
        String text = "";
        calendar.setTimeInMillis(leftTime);
        Date startDay = calendar.getTime();
        calendar.setTimeInMillis(rightTime);
        Date endDay = calendar.getTime();
        if (isLocaleChinese()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH);
            String startStr = format.format(startDay);
            String endStr = format.format(endDay);
            text = startStr + "-" + endStr;
        } else {
            int leftYear = startDay.getYear();
            int rightYear = endDay.getYear();
            int leftMonth = startDay.getMonth();
            int rightMonth = endDay.getMonth();

            String startMonth = CustomTimeFormatUtil.getMonthFull(leftMonth);
            String endMonth = CustomTimeFormatUtil.getMonthFull(rightMonth);

            if (leftYear != rightYear) { //年份不一致
                text = String.format("%s %d,%d - %s %d,%d", startMonth, startDay.getDay(), leftYear, endMonth, endDay.getDay(), rightYear);
            } else if (leftMonth != rightMonth) { // 月份不一致
                text = String.format("%s %d - %s %d,%d", startMonth, startDay.getDay(), endMonth, endDay.getDay(), rightYear);
            } else { //月份一致
                text = String.format("%s %d-%d,%d", startMonth, startDay.getDay(), endDay.getDay(), rightYear);
            }
        }
        return text;
    }


    @SuppressLint("DefaultLocale")
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String getWeekText(Calendar calendar) {
        String text = "";
        calendar.setTimeInMillis(leftTime);
        String info = getAllTimeInfo(calendar);
        LocalDate startDay = LocalDate.parse(info);

        calendar.setTimeInMillis(rightTime);
        info = getAllTimeInfo(calendar);
        LocalDate endDay = LocalDate.parse(info);

        if (isLocaleChinese()) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(template);
            String startStr = startDay.format(formatter);
            String endStr = endDay.format(formatter);
            return startStr + "-" + endStr;
        } else {
            int leftYear = startDay.getYear();
            int rightYear = endDay.getYear();
            Month leftMonth = startDay.getMonth();
            Month rightMonth = endDay.getMonth();
            // Full month names in the default locale.
            String startMonth = leftMonth.getDisplayName(TextStyle.FULL, Locale.getDefault());
            String endMonth = rightMonth.getDisplayName(TextStyle.FULL, Locale.getDefault());
            // Labels shorten as the bounds share more: different years print both years; same year
            // but different months print the year once at the end, e.g. a week from the 30th to
            // the 5th reads "<start month> 30 - <end month> 5,<year>"; one month gives "<month>
            // 1-7,<year>".
            if (leftYear != rightYear) { //年份不一致
                text = String.format("%s %d,%d - %s %d,%d", startMonth, startDay.getDayOfMonth(), leftYear, endMonth, endDay.getDayOfMonth(), rightYear);
            } else if (startDay.getMonthValue() != endDay.getMonthValue()) { // 月份不一致
                text = String.format("%s %d - %s %d,%d", startMonth, startDay.getDayOfMonth(), endMonth, endDay.getDayOfMonth(), rightYear);
            } else { //月份一致
                text = String.format("%s %d-%d,%d", startMonth, startDay.getDayOfMonth(), endDay.getDayOfMonth(), rightYear);
            }
        }
        return text;
    }

    @SuppressLint("DefaultLocale")
    private String getYearText(Calendar calendar) {
        String text = "";
        int year = calendar.get(Calendar.YEAR);
        if (isLocaleChinese()) {
            text = String.format("%d年1月-%d年12月", year, year);
        } else {
            text = String.format("%s - %s %d", Month.JANUARY.getDisplayName(TextStyle.FULL, Locale.getDefault()), Month.DECEMBER.getDisplayName(TextStyle.FULL, Locale.getDefault()), year);
        }
        return text;
    }

    /**
     * The label is built from leftTime, so it shows the period start, not the raw time.
     */
    private String getTimeTextByType() {

        Calendar selectTime = Calendar.getInstance();
        selectTime.setTimeInMillis(leftTime);
        switch (type) {
            case TYPE_DAY:
                return getDayText(selectTime);
            case TYPE_WEEK:
                return getWeekText(selectTime);
            case TYPE_MONTH:
                return getMonthText(selectTime);
            case TYPE_YEAR:
                return getYearText(selectTime);
        }
        return "";
    }

    private void handleTimeTextClick(View view) {
        selectDate();
    }

    private void handleLastClick(View view) {
        handleEvent(-1);
    }

    private void handleNextClick(View view) {
        handleEvent(1);
    }

    /**
     * direction is stored before the range check. It is kept even when the move is rejected and is
     * reported by a later onTimeChange.
     */
    private void handleEvent(int direction) {
        this.direction = direction;
        calculateTime();
        Calendar selectTime = Calendar.getInstance();
        selectTime.setTimeInMillis(time);
        // Calendar.add carries into larger fields and clamps the day, so a month step from the
        // 31st lands on the last day of a shorter month.
        switch (type) {
            case TYPE_DAY:
                selectTime.add(Calendar.DATE, direction);
                break;
            case TYPE_WEEK:
                selectTime.add(Calendar.WEEK_OF_YEAR, direction);
                break;
            case TYPE_MONTH:
                selectTime.add(Calendar.MONTH, direction);
                break;
            case TYPE_YEAR:
                selectTime.add(Calendar.YEAR, direction);
                break;
        }
        // The check uses the stepped raw instant, not the new period start, so a forward step
        // whose instant passes maxTime is dropped even when that period starts earlier; a dropped
        // step sends no callback.
        if (isOverRange(selectTime)) {
            return;
        }
        // setTime recomputes bounds and label before the listener reads leftTime and rightTime.
        setTime(selectTime.getTimeInMillis());
        onTimeChange();
    }

    /** The layout inflated at construction (it runs before a subclass's fields are set). */
    protected int layoutId() {
        return R.layout.layout_calender_selector_black;
    }

    /**
     * Views are looked up after inflation, so the layout from layoutId must contain tv_time,
     * ibt_calender_last and ibt_calender_next. setMaxTime runs while time is still 0 and clamps to
     * 0; the next setTime replaces that with now.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(layoutId(), this, true);
        tvTime = findViewById(R.id.tv_time);
        tvTime.setOnClickListener(this::handleTimeTextClick);
        findViewById(R.id.ibt_calender_last).setOnClickListener(this::handleLastClick);
        findViewById(R.id.ibt_calender_next).setOnClickListener(this::handleNextClick);
        setMaxTime(System.currentTimeMillis());
        setTime(System.currentTimeMillis());
    }

    /**
     * Only the language is compared, so any zh locale, whatever its region or script, counts as
     * Chinese.
     */
    private boolean isLocaleChinese() {
        String country = Locale.getDefault().getLanguage();
        return country.equalsIgnoreCase("zh");
    }

    /**
     * The lower limit is maxTime minus 98 years; both limits are inclusive.
     */
    private boolean isOverRange(Calendar calendar) {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(maxTime);
        min.add(Calendar.YEAR, -98);
        return calendar.getTimeInMillis() < min.getTimeInMillis() || calendar.getTimeInMillis() > maxTime;
    }

    /**
     * Without a listener nothing happens; it receives the last stored direction.
     */
    private void onTimeChange() {
        if (listener == null) return;
        listener.onChange(direction, leftTime, rightTime);
    }

    private void selectDate() {
        if (onSelectDateListener != null)
            onSelectDateListener.onSelectDate();
    }

    public long getLeftTime() {
        return leftTime;
    }

    public long getRightTime() {
        return rightTime;
    }

    public void setListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the limit to the last millisecond of its day and clamps the current time to it; it
     * does not notify the listener.
     */
    public void setMaxTime(long maxTime) {
        Calendar rightTime = Calendar.getInstance();
        rightTime.setTimeInMillis(maxTime);
        rightTime.set(Calendar.HOUR_OF_DAY, 23);
        rightTime.set(Calendar.MINUTE, 59);
        rightTime.set(Calendar.SECOND, 59);
        rightTime.set(Calendar.MILLISECOND, 999);
        this.maxTime = rightTime.getTimeInMillis();
        setTime(Math.min(time, this.maxTime));
    }

    public void setNextVisibility(int visibility){
        // Requires ll_calender_next in the inflated layout.
        findViewById(R.id.ll_calender_next).setVisibility(visibility);
    }

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Accepts any instant without the range check the arrows use and only redraws; the listener is
     * told only through updateTime, setType or an accepted step.
     */
    public void setTime(long time) {
        this.time = time;
        calculateTime();
        if (tvTime != null)
            tvTime.setText(getTimeTextByType());
    }

    /**
     * Re-derives bounds for the same raw time under the new period kind, then notifies the
     * listener.
     */
    public void setType(int type) {
        this.type = type;
        setTime(time);
        onTimeChange();
    }

    /**
     * setTime followed by a listener callback, still without the range check.
     */
    public void updateTime(long time) {
        setTime(time);
        onTimeChange();
    }

    public interface OnValueChangeListener {
        /**
         * leftTime and rightTime are epoch milliseconds bounding the selected period. direction is the
         * last step direction.
         */
        void onChange(int direction, long leftTime, long rightTime);
    }

    public interface OnSelectDateListener {
        void onSelectDate();
    }
}
