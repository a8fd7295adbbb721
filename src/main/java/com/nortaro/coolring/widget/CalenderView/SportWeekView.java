/*
 * Draws each day of a week row as a date label with three nested activity rings under it: steps on
 * the outer ring, kcal in the middle and km inside. onPreviewHook builds the six gradient stroke
 * paints and the selection bitmap, and onDrawSelected and onDrawText then reuse them for every
 * cell. For each day, onDrawText writes the label and stops for days later than now. Otherwise it
 * draws a faint full-length track per ring, then overlays a progress arc sized from the first
 * three schemes attached to that Calendar.
 */
package com.nortaro.coolring.widget.CalenderView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * A WeekView subclass whose hooks get x as the cell's left edge; every horizontal position below
 * is taken from the cell centre x + mItemWidth / 2.
 */
public class SportWeekView extends WeekView {
    /**
     * Kept so onPreviewHook can decode the selection bitmap from this context's resources.
     */
    private Context mContext;
    /**
     * Two fifths of the smaller cell side, divided by 5 before doubling, so a smaller side of 100
     * gives 40 and 99 gives 19 * 2 = 38.
     */
    private int mRadius;
    /**
     * One faint track paint and one opaque progress paint per ring; all six stay null until
     * onPreviewHook assigns them.
     */
    private Paint stepBgPaint, stepProgressPaint, kcalBgPaint, kcalProgressPaint, kmBgPaint, kmProgressPaint;

    public SportWeekView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onPreviewHook() {
        mRadius = (Math.min(mItemWidth, mItemHeight) / 5) * 2;

        mSchemePaint.setStyle(Paint.Style.STROKE);

        // Starting label colours; onDrawText sets both text colours again on each call, so these
        // only hold until the first label is drawn.
        mCurMonthTextPaint.setColor(0xA6FFFFFF);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mSelectedPaint.setColor(0xFF212121);

        // The selection image is scaled to 48 dp wide but a fixed 240 px tall, so its height does
        // not follow screen density; onDrawSelected offsets it 25 dp left and 145 px up from the
        // cell centre.
        bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_calendar_select_bg), DensityUtil.dip2px(48), 240, true);


        stepBgPaint = new Paint();

        // Each track colour has the same RGB as the matching progress colour further down, but
        // alpha 0x40 instead of 0xFF, so the track is a faint copy of its arc.
        int[] stepBgcolors = {Color.parseColor("#40FFEF26"), Color.parseColor("#40FF6E0A")};
        float[] positions = {0f, 1f};
        // The gradient runs from (340, 340) to twice the measured size at the moment this hook
        // runs, and MIRROR reflects the colours past either end instead of clamping them.
        Shader stepBgShander = new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, stepBgcolors, positions, Shader.TileMode.MIRROR);
        stepBgPaint.setShader(stepBgShander);
        stepBgPaint.setStyle(Paint.Style.STROKE);
        stepBgPaint.setStrokeWidth(9);
        stepBgPaint.setAntiAlias(true);
        // Each later paint starts from what AppHelpers.capAndNewPaint returns for the previous
        // paint. Its shader, style, stroke width and anti-alias are then set again explicitly, so
        // the ring does not depend on what the helper carries over.
        stepProgressPaint = AppHelpers.capAndNewPaint(stepBgPaint, Paint.Cap.ROUND);

        int[] stepProgresscolors = {Color.parseColor("#FFFFEF26"), Color.parseColor("#FFFF6E0A")};
        Shader stepProSander = new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, stepProgresscolors, positions, Shader.TileMode.MIRROR);
        stepProgressPaint.setShader(stepProSander);
        stepProgressPaint.setStyle(Paint.Style.STROKE);
        stepProgressPaint.setStrokeWidth(9);
        stepProgressPaint.setAntiAlias(true);


        kcalBgPaint = AppHelpers.capAndNewPaint(stepProgressPaint, Paint.Cap.ROUND);
        int[] kcalBgcolors = {Color.parseColor("#40FF7C27"), Color.parseColor("#40FD1D1D")};
        Shader kcalBgShander = new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, kcalBgcolors, positions, Shader.TileMode.MIRROR);
        kcalBgPaint.setShader(kcalBgShander);
        kcalBgPaint.setStyle(Paint.Style.STROKE);
        kcalBgPaint.setStrokeWidth(9);
        kcalBgPaint.setAntiAlias(true);

        kcalProgressPaint = AppHelpers.capAndNewPaint(kcalBgPaint, Paint.Cap.ROUND);
        int[] kcalProgresscolors = {Color.parseColor("#FFFF7C27"), Color.parseColor("#FFFD1D1D")};
        Shader kcalProSander = new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, kcalProgresscolors, positions, Shader.TileMode.MIRROR);
        kcalProgressPaint.setShader(kcalProSander);
        kcalProgressPaint.setStyle(Paint.Style.STROKE);
        kcalProgressPaint.setStrokeWidth(9);
        kcalProgressPaint.setAntiAlias(true);


        kmBgPaint = AppHelpers.capAndNewPaint(kcalProgressPaint, Paint.Cap.ROUND);
        int[] akmBgcolors = {Color.parseColor("#4007FCFF"), Color.parseColor("#4012A1FF")};
        Shader akmBgShander = new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, akmBgcolors, positions, Shader.TileMode.MIRROR);
        kmBgPaint.setShader(akmBgShander);
        kmBgPaint.setStyle(Paint.Style.STROKE);
        kmBgPaint.setStrokeWidth(9);
        kmBgPaint.setAntiAlias(true);

        kmProgressPaint = AppHelpers.capAndNewPaint(kmBgPaint, Paint.Cap.ROUND);
        int[] kmProgresscolors = {Color.parseColor("#FF07FCFF"), Color.parseColor("#FF12A1FF")};
        Shader kmProSander = new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, kmProgresscolors, positions, Shader.TileMode.MIRROR);
        kmProgressPaint.setShader(kmProSander);
        kmProgressPaint.setStyle(Paint.Style.STROKE);
        kmProgressPaint.setStrokeWidth(9);
        kmProgressPaint.setAntiAlias(true);
        // Round caps give the km progress arc rounded ends where it stops short of its track.
        kmProgressPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    /**
     * Left empty: scheme data is drawn as rings in onDrawText instead.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int y) {


    }

    /**
     * Returns false, which in this calendar library keeps onDrawScheme from running for the
     * selected cell; cy is the vertical middle of the row.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Only days up to one second past the current time get the selection image, so a selected
        // future day shows just its label.
        if (calendar.getTimeInMillis() < System.currentTimeMillis() + 1000)
            canvas.drawBitmap(bitmap, cx - DensityUtil.dip2px(25), cy - 145, mSelectedPaint);
        return false;
    }

    /**
     * Decoded in onPreviewHook and read in onDrawSelected.
     */
    private Bitmap bitmap;
    private int startAngle = 0;

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The label baseline sits 12 dp below the library's text baseline, and the ring boxes are
        // placed from a quarter of this value.
        float baselineY = mTextBaseLine + DensityUtil.dip2px(12);
        // Size and colour are set on every call because these paints are shared by all cells and
        // the colour depends on the day.
        mCurMonthTextPaint.setTextSize(42);
        mSelectTextPaint.setTextSize(42);

        // When DateUtils.getWhatDayIndex returns 0, both paints get a different colour than for
        // any other index.
        mCurMonthTextPaint.setColor(DateUtils.getWhatDayIndex(calendar.getTimeInMillis()) == 0 ? -1427552185 : -1493172225);
        mSelectTextPaint.setColor(DateUtils.getWhatDayIndex(calendar.getTimeInMillis()) == 0 ? -1427552185 : -1);

        int cx = x + mItemWidth / 2 ;

        // The selected day shows month and day, for example month 3 and day 7 give 3/7. Every
        // other day shows the day number alone with mCurMonthTextPaint, whichever branch runs.
        if (isSelected)
           canvas.drawText(String.valueOf(calendar.getMonth() + "/" + calendar.getDay()), cx, baselineY, mSelectTextPaint);
        else if (isSelected || hasScheme) {
           canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        } else {
           canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurMonthTextPaint);
        }

        // Rings are only drawn for days that are not in the future
        if (calendar.getTimeInMillis() > System.currentTimeMillis())
            return;
        // Three concentric boxes, each inset 12 px per side from the one outside it: steps 94 by
        // 94, kcal 70 by 70, km 46 by 46. All are centred on cx - 1 and baselineY / 4 + 29.
        float left,top,right,bottom;
        left=cx-48;
        top=baselineY/4-18;
        right=cx+46;
        bottom=baselineY/4+76;
        RectF stepTrack = new RectF(left,top,right,bottom);
        // Angles run clockwise from three o'clock, so a start of -18 with a negative sweep goes
        // counter-clockwise from just above it. This leaves a 30 degree gap on the step and kcal
        // tracks and a 50 degree gap on the km track; tracks are drawn first so the arcs paint
        // over them.
        canvas.drawArc(stepTrack, -18, -330, false, stepBgPaint);
        left=cx-36;
        top=baselineY/4-6;
        right=cx+34;
        bottom=baselineY/4+64;
        RectF kcalTrack = new RectF(left,top,right,bottom);
        canvas.drawArc(kcalTrack, -16, -330, false, kcalBgPaint);
        left=cx-24;
        top=baselineY/4+6;
        right=cx+22;
        bottom=baselineY/4+52;
        RectF kmTrack = new RectF(left,top,right,bottom);
        canvas.drawArc(kmTrack, -20, -310, false, kmBgPaint);

        // Expects at least three schemes whose objects are Integers, in the order steps, kcal, km.
        // Fewer entries throw IndexOutOfBoundsException, and a null object fails when unboxed.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes != null) {
            int step = (int) schemes.get(0).getObj();
            left=cx-48;
            top=baselineY/4-18;
            right=cx+46;
            bottom=baselineY/4+76;
            RectF stepArc = new RectF(left,top,right,bottom);
            // The sweep is value / 100 of the track's sweep, so 50 gives half and 100 fills it.
            canvas.drawArc(stepArc, -18, -(float) (step) / 100f * 330, false, stepProgressPaint);
            int kcal = (int) schemes.get(1).getObj();
            left=cx-36;
            top=baselineY/4-6;
            right=cx+34;
            bottom=baselineY/4+64;
            RectF kcalArc = new RectF(left,top,right,bottom);
            canvas.drawArc(kcalArc, -16, -(float) (kcal) / 100f * 330, false, kcalProgressPaint);
            // km is scaled against the shorter 310 degree track, so 50 gives -155. Values above
            // 100 overshoot their track, and Canvas draws a full ring once the sweep reaches 360,
            // as with a step value of 110, which gives -363.
            int km = (int) schemes.get(2).getObj();
            left=cx-24;
            top=baselineY/4+6;
            right=cx+22;
            bottom=baselineY/4+52;
            RectF kmArc = new RectF(left,top,right,bottom);
            canvas.drawArc(kmArc, -20, -(float) (km) / 100f * 310, false, kmProgressPaint);
        } else {
            // Without schemes, every progress sweep evaluates to 0 degrees, so only the faint
            // tracks stand for that day.
            left=cx-48;
            top=baselineY/4-18;
            right=cx+46;
            bottom=baselineY/4+76;
            RectF stepArc = new RectF(left,top,right,bottom);
            canvas.drawArc(stepArc, -18, -(float) (0) / 100f * 340, false, stepProgressPaint);
            left=cx-36;
            top=baselineY/4-6;
            right=cx+34;
            bottom=baselineY/4+64;
            RectF kcalArc = new RectF(left,top,right,bottom);
            canvas.drawArc(kcalArc, -18, -(float) (0) / 100f * 340, false, kcalProgressPaint);
            left=cx-24;
            top=baselineY/4+6;
            right=cx+22;
            bottom=baselineY/4+52;
            RectF kmArc = new RectF(left,top,right,bottom);
            canvas.drawArc(kmArc, -18, -(float) (0) / 1000f * 340, false, kmProgressPaint);
        }

    }
}
