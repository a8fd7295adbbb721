// Stand-in for haibin CalendarView's RangeWeekView (library not served): a week row for picking a span of days; subclasses draw the cells, told whether the neighbour days are picked too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseView {
    public RangeWeekView(Context context) {
        super(context, true);
    }

    @Override
    final void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean pre = isSelected && isNeighbourSelected(calendar, -1);
        boolean next = isSelected && isNeighbourSelected(calendar, 1);
        boolean drawScheme = hasScheme && (!isSelected || onDrawSelected(canvas, calendar, x, true, pre, next));
        if (!hasScheme && isSelected) onDrawSelected(canvas, calendar, x, false, pre, next);
        if (drawScheme) onDrawScheme(canvas, calendar, x, isSelected);
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    /** Whether the day lies inside the calendar's selectable range. */
    protected boolean isInRange(Calendar calendar) {
        return mDelegate != null && mDelegate.isInRange(calendar);
    }

    /** Whether the day is blocked from picking; no day is blocked in this stand-in (no intercept listener is set). */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    /** Draws the selection; isSelectedPre/Next tell whether the days before/after are picked too. Returns whether to draw the scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
