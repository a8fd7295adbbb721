/*
 * Draws a single week row for range selection with the same band-and-circle geometry as the month
 * view, but without the "111" scheme filter. Because a week row has no y offset, every shape is
 * centred vertically at mItemHeight / 2 and the text is drawn at the plain baseline. onPreviewHook
 * sets the radius and makes the scheme paint an outline, and onDrawScheme then rings every day
 * that has a scheme.
 */
package com.nortaro.coolring.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

/**
 * 范围选择
 */
public class CustomRangeWeekView extends RangeWeekView {


    private int mRadius;

    public CustomRangeWeekView(Context context) {
        super(context);
    }

    @Override
    public final void onPreviewHook() {
        // Integer division truncates before doubling. A 90x100 cell gives 90 / 5 = 18, then 18 * 2
        // = 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 绘制标记
     */
    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Because of the STROKE style set in onPreviewHook, this draws a ring rather than a filled
        // dot.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isRangeEnd 是否是结束
     */
    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isRangeStart, boolean isRangeEnd) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Every selected day gets the band shapes. Both flags give a full-width band, only the
        // first flag gives a left half band plus a circle, only the second gives a right half band
        // plus a circle, and neither gives just the circle.
        if (isRangeStart) {
            if (isRangeEnd) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isRangeEnd) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // A week row is the whole view, so text uses the baseline with no row offset.
        int top = 0;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        // A selected day always shows its number here. Unlike the month view, there is no label
        // substitution for today.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
