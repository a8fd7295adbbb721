// Stand-in for haibin CalendarView's MonthView (library not served): a month grid whose cells subclasses draw; used as is it draws plain numbers, dots and a selection circle.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context, false);
    }

    @Override
    final void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // a selected day shows its scheme only when onDrawSelected asks for it
        boolean drawScheme = hasScheme && (!isSelected || onDrawSelected(canvas, calendar, x, y, true));
        if (!hasScheme && isSelected) onDrawSelected(canvas, calendar, x, y, false);
        if (drawScheme) onDrawScheme(canvas, calendar, x, y);
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /** Draws the selection; returns whether the scheme should be drawn over it. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
        return true;
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint) : mOtherMonthTextPaint);
    }
}
