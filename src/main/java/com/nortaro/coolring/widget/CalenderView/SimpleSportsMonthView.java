/*
 * Paints a month grid of day cells on the library's MonthView: day numbers, a dot for days that
 * carry a scheme, and a circle behind the selected day. onPreviewHook must run once the cell sizes
 * are known, because it sets the radius and the text and dot paints the draw callbacks use.
 * onClick is not overridden, so touches go through MonthView's own handling whether or not a day
 * has a scheme.
 */
package com.nortaro.coolring.widget.CalenderView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.nortaro.commonlib.R;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.utils.AppUtils;

import kotlin.text.CellGeometry;

public class SimpleSportsMonthView extends MonthView {
    /**
     * 圆形的半径
     */
    private int mRadius;

    /**
     * Reused by every onDrawSelected call, which sets its style, color and stroke width again
     * before drawing.
     */
    protected Paint mBorderPaint = new Paint();

    /**
     * Kept only for the tablet check in onDrawSelected.
     */
    private Context mContext;

    public SimpleSportsMonthView(Context context) {
        super(context);
        mContext = context;
        setBackgroundResource(R.drawable.bg_home_card_view);
    }

    @Override
    public void onPreviewHook() {
        // Integer division comes first: a shorter side of 100 gives 100 / 5 * 2 = 40, and 97 gives
        // 19 * 2 = 38.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

        mSchemePaint.setStyle(Paint.Style.FILL);
        // Unselected current-month days use white with partial alpha, and the selected day is
        // drawn in opaque white.
        mCurMonthTextPaint.setColor(0x4DFFFFFF);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mSchemePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C34));

        mCurMonthTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));//设置当月天数文字大小
        mSchemeTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));//设置有数据天数文字大小
        mSelectTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));//设置选中天数文字;

    }

    /**
     * 绘制数据标记
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        // 标记点的纵坐标，由库中的辅助方法计算
        int cy = CellGeometry.lineBelowTop(mItemHeight, 2, y, 45);
        mSchemePaint.setStyle(Paint.Style.FILL);
        // The dot's radius stays at 8 pixels whatever the cell size.
        canvas.drawCircle(cx, cy, 8, mSchemePaint);
    }

    /**
     * 绘制选中 区域背景
     * @param canvas 画布
     * @param calendar 日历
     * @param x 日历坐标X
     * @param y 日历坐标Y
     * @param hasScheme 是否有数据标记
     * @return 自定义绘制点击效果返回true，不需要则返回false
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;

        // A color of 0 is treated as unset, so no fill is drawn.
        if (calendar.getSchemeColor() != 0) {//如果单独标记了颜色、使用标记的颜色
            mSelectedPaint.setStyle(Paint.Style.FILL);
            mSelectedPaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(cx, cy, mRadius - 8, mSelectedPaint);
        }
        mBorderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBorderPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C34));
        mBorderPaint.setStrokeWidth(5f);
        // The radius is mRadius - 8, for example 40 - 8 = 32. On tablets the circle is raised 30
        // pixels above the cell centre.
        canvas.drawCircle(cx, cy - (AppUtils.isTabletDevice(mContext) ? 30 : 0), mRadius - 8, mBorderPaint);
        // A non-empty scheme adds a dot 60 pixels below the cell centre, drawn in the scheme
        // paint.
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            canvas.drawCircle(cx, cy + 60, 8, mSchemePaint);
        }
        return false;
    }


    /**
     * 绘制数据标记和日期文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记数据
     * @param isSelected 是否选中状态
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;//居中
        float cy = mTextBaseLine + y;//距离顶部
        // The selected state takes priority. Otherwise the scheme paint applies only to
        // current-month days, and days of other months always use mOtherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * 循环开始
     */
    @Override
    public void onLoopStart(int width, int height) {

    }
}
