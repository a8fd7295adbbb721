/*
 * Draws a calendar month grid for range selection, giving each day cell a marker image, a
 * selection shape and a day label. onPreviewHook sizes the shared radius and sets paint colours
 * and text sizes, and the three draw callbacks then use that radius and those paints for each
 * cell. Each callback gets the cell's top-left corner (x, y) and works from the cell centre (x +
 * mItemWidth / 2, y + mItemHeight / 2). Marker images are chosen by comparing the day's scheme
 * string to two constants, and the filled selection shapes are drawn only for days whose scheme is
 * exactly "111".
 */
package com.nortaro.coolring.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;
import com.nortaro.commonlib.R;
import com.nortaro.coolring.MyApplication;

/**
 * 范围选择
 */
public class CustomRangeMonthView extends RangeMonthView {

    /**
     * Both images are decoded and scaled once in the constructor and reused for every cell: the
     * first is 25x25 pixels and the second is 100x100.
     */
    private Bitmap odBitmap, pmpBitmap;
    /**
     * Set in onPreviewHook and shared by the selection circles, the band heights and the white
     * outline ring.
     */
    private int mRadius;
    public static final String O_DAY = "\u6392\u5375\u65e5";
    public static final String PMP = "\u9884\u6d4b\u7ecf\u671f";

    public CustomRangeMonthView(Context context) {
        super(context);
        // The 25-pixel size matters, because onDrawScheme places this image with fixed pixel
        // offsets from the cell centre.
        odBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), com.nortaro.commonlib.R.mipmap.ic_ovulation_date), 25, 25, true);
        // At 100 pixels wide, the x offset of 50 used in onDrawScheme centres this image
        // horizontally on the cell.
        pmpBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), com.nortaro.commonlib.R.mipmap.ic_predicting_period_calender), 100, 100, true);
    }

    @Override
    public final void onPreviewHook() {
        // Integer division truncates before doubling, so the radius is two fifths of the shorter
        // side rounded down to a multiple of 2. For example, a 103x120 cell gives 103 / 5 = 20,
        // then 20 * 2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(Color.WHITE);
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(Color.WHITE);
        // The selection fill is a fixed opaque colour. The other colours and the 18sp text sizes
        // are read from app resources through the application singleton.
        mSelectedPaint.setColor(0xFF5F2C56);
        mSchemePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C34));
        mCurMonthTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
        mSchemeTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
        mSelectTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
    }

    /**
     * 绘制标记
     */
    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
        // A day can show at most one image, because the first matching constant wins and any other
        // scheme text draws nothing.
        if (O_DAY.equals(calendar.getScheme())) {
            // The image's top-left corner is placed 10 px right-of-centre-minus and 60 px above
            // the cell centre, so it sits above the day number.
            canvas.drawBitmap(odBitmap, cx - 10, cy - 60, mSchemePaint);
        } else if (PMP.equals(calendar.getScheme())) {
            // This one is drawn 75 px below the cell centre, so it can extend past the bottom of
            // the cell.
            canvas.drawBitmap(pmpBitmap, cx - 50, cy + 75, mSchemePaint);
        }
    }

    /**
     * This paint is reconfigured on every call to the outline branch of onDrawSelected, so its
     * style, colour and width always hold the last values set there.
     */
    public final Paint strokePaint = new Paint();

    /**
     * 绘制选中的日子
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isRangeEnd 是否是结束
     */
    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isRangeStart, boolean isRangeEnd) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Only days whose scheme is exactly "111" get the filled shapes. Any other selected day,
        // including one with no scheme, gets only a white ring.
        if ("111".equals(calendar.getScheme())) {
            // Bands are 2 * mRadius tall and centred vertically. Both flags give a full-width
            // band, and one flag gives a half band plus a circle, so neighbouring selected cells
            // join into one strip.
            if (isRangeStart) {
                if (isRangeEnd) {
                    canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
                } else {
                    // The band runs from the left edge to the centre, so the cell connects
                    // leftwards and keeps a rounded right end from the circle.
                    canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                    canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                }
            } else {
                // The band runs from the centre to the right edge. With neither flag set, only the
                // circle below is drawn.
                if (isRangeEnd) {
                    canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
                }
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            // The ring is 5 px wide and centred on the radius, so it reaches about 2.5 px beyond
            // mRadius.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.white));
            strokePaint.setStrokeWidth(5f);
            canvas.drawCircle(cx, cy, mRadius, strokePaint);
        }
        return false;
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = y;
        // isInRange and onCalendarIntercept come from the base view. A day outside the range, or
        // one the interceptor rejects, is drawn with the other-month paint even when it is in the
        // current month.
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            // When the selected day is today and the system language is Chinese, a fixed
            // single-character label replaces the day number. Otherwise the number is drawn.
            if (calendar.isCurrentDay() && BleSystemUtils.isChinese()) {
                canvas.drawText("\u4eca",
                        cx,
                        mTextBaseLine + top,
                        mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        mTextBaseLine + top,
                        mSelectTextPaint);
            }
        } else if (hasScheme) {
            // Paint priority is: today first, then current-month days that are in range and
            // enabled (using the scheme paint), and everything else gets the other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Same priority as the scheme case, but the middle case uses the current-month paint
            // instead of the scheme paint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
