// Stand-in for haibin CalendarView's base day view (library not served): lays out a month grid or one week row, hands each cell to the subclass' draw hooks and turns taps into picked days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class BaseView extends View implements View.OnClickListener {
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mCurDayTextPaint = textPaint(Color.RED);
    protected Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemePaint = fillPaint(0xFF4286F5);
    protected Paint mSelectedPaint = fillPaint(0xFF4286F5);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView mDelegate;
    private final boolean week;
    private List<Calendar> days = new ArrayList<>();
    private float touchX, touchY;

    BaseView(Context context, boolean week) {
        super(context);
        this.week = week;
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint})
            p.setTextSize(textSize);
        setOnClickListener(this);
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setFakeBoldText(true);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    /** Called before each drawing pass, after the cell size is known: set up paints here. */
    protected void onPreviewHook() {
    }

    /** Draws one cell at (x, y), its top-left corner. */
    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** The days shown, rebuilt from the calendar's shown month (or the week of its picked day) with their scheme marks. */
    List<Calendar> buildDays() {
        List<Calendar> list = new ArrayList<>();
        if (mDelegate == null) return list;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        int month;
        if (week) {
            c.setTimeInMillis(mDelegate.weekAnchor().getTimeInMillis());
            month = -1;
        } else {
            c.set(mDelegate.shownYear(), mDelegate.shownMonth() - 1, 1);
            month = mDelegate.shownMonth();
        }
        int offset = (c.get(java.util.Calendar.DAY_OF_WEEK) - mDelegate.weekStart() + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < (week ? 7 : 42); i++) {
            Calendar day = Calendar.of(c);
            day.setCurrentMonth(week || day.getMonth() == month);
            day.copySchemeFrom(mDelegate.schemeOf(day));
            list.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, mItemHeight * (week ? 1 : 6));
    }

    /** Sizes the cells to the view's width and rebuilds the shown days. */
    private void layoutCells() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        days = buildDays();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) return;
        layoutCells();
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            drawCell(canvas, day, x, y, day.hasScheme(), day.isCurrentMonth() && mDelegate.isSelected(day));
        }
    }

    /** Called before each cell is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    /** Whether the day before/after a day is selected too (for range bands). */
    boolean isNeighbourSelected(Calendar day, int delta) {
        java.util.Calendar c = day.toJava();
        c.add(java.util.Calendar.DAY_OF_MONTH, delta);
        return mDelegate.isSelected(Calendar.of(c));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** The day under the last touch, or null outside the grid. */
    protected Calendar getIndex() {
        layoutCells();
        if (mItemWidth <= 0 || mItemHeight <= 0 || days.isEmpty()) return null;
        int col = (int) ((touchX - getPaddingLeft()) / mItemWidth);
        int row = (int) (touchY / mItemHeight);
        int i = row * 7 + col;
        return col < 0 || col > 6 || row < 0 || i >= days.size() ? null : days.get(i);
    }

    /** A tap picks the day under the finger. */
    @Override
    public void onClick(View v) {
        Calendar day = getIndex();
        if (day != null && mDelegate != null) mDelegate.onDayClicked(day);
    }
}
