/*
 * Draws each cell of a month grid as a date number with three nested activity rings below it:
 * outer for steps, middle for kcal and inner for km. onPreviewHook sets up the text paints, the
 * selection bitmap and six gradient stroke paints, and onDrawSelected and onDrawText reuse them
 * for each cell. onDrawText writes the number, then draws a faint track for every ring in every
 * cell, future days included. It then overlays progress arcs sized from the first three schemes of
 * the Calendar.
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
import com.haibin.calendarview.MonthView;
import com.nortaro.commonlib.R;
import com.nortaro.coolring.MyApplication;

import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * MonthView hooks get the cell's top-left corner as x and y, so every position here is offset from
 * both.
 */
public class SportsMonthDialogTopView extends MonthView {
    /**
     * Used to decode the selection bitmap in onPreviewHook.
     */
    private Context mContext;
    /**
     * Two fifths of the smaller cell side after integer division, for example a smaller side of 99
     * gives 99 / 5 * 2 = 38.
     */
    private int mRadius;
    private Paint stepBgPaint, stepProgressPaint, kcalBgPaint, kcalProgressPaint, kmBgPaint, kmProgressPaint;
    protected Paint mBorderPaint = new Paint();

    public SportsMonthDialogTopView(Context context) {
        super(context);
        mContext = context;
        // The card background is set once at construction and lies under everything the cells
        // draw.
        setBackgroundResource(R.drawable.bg_home_card_view);
    }

    @Override
    public void onPreviewHook() {

        mRadius = (Math.min(mItemWidth, mItemHeight) / 5) * 2;

        // The scheme paint becomes a solid fill in colour C34; onDrawScheme sets the fill style
        // again but draws nothing with it.
        mSchemePaint.setStyle(Paint.Style.FILL);

        mCurMonthTextPaint.setColor(0xFFFFFFFF);

        mSelectTextPaint.setColor(0xFFFFFFFF);
        mSchemePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C34));

        // All three text paints take the sp_18 dimension in pixels, read through MyApplication's
        // resources, so scheme, selected and plain numbers share one size.
        mCurMonthTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
        mSchemeTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
        mSelectTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));

        // The selection image is scaled to 48 by 80 dp, and onDrawSelected shifts it 25 dp left
        // and 34 dp up from the cell centre.
        bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_calendar_select_bg2), DensityUtil.dip2px(48), DensityUtil.dip2px(80), true);


        stepBgPaint = new Paint();

        // Each track colour has the same RGB as its progress colour below, but alpha 0x40 instead
        // of 0xFF.
        int[] stepBgcolors = {Color.parseColor("#40FFEF26"), Color.parseColor("#40FF6E0A")};
        float[] positions = {0f, 1f};
        // The gradient runs from (340, 340) to twice the measured size at the moment this hook
        // runs; MIRROR reflects the colours past both ends.
        Shader stepBgShander = new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, stepBgcolors, positions, Shader.TileMode.MIRROR);
        stepBgPaint.setShader(stepBgShander);
        stepBgPaint.setStyle(Paint.Style.STROKE);
        stepBgPaint.setStrokeWidth(9);
        stepBgPaint.setAntiAlias(true);
        // Each later paint is built from AppHelpers.capAndNewPaint on the previous one, then has
        // its shader, style, stroke width and anti-alias set again, so each ring's look is fixed
        // here.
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
        kmProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Draws nothing; rings and labels come from onDrawText.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemePaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Draws the selection image for any selected day, with no check against the current time. It
     * returns false, which in this calendar library keeps onDrawScheme from running for that cell.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        canvas.drawBitmap(bitmap, cx - DensityUtil.dip2px(25), cy - DensityUtil.dip2px(34), mSelectedPaint);
        return false;
    }

    /**
     * Set in onPreviewHook, drawn in onDrawSelected.
     */
    private Bitmap bitmap;
    private int startAngle = 0;

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The number is lifted 10 dp above the library's baseline, and the ring boxes start 36 px
        // below this raised baseline.
        float baselineY = y + mTextBaseLine - DensityUtil.dip2px(10);
        int cx = x + mItemWidth / 2;
        // A selected day uses the select paint. Other days use the scheme or plain current-month
        // paint, or mOtherMonthTextPaint for days outside the shown month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // Concentric boxes inset 13 px left and right and 12 px top and bottom from the one
        // outside: steps 84 by 82, kcal 58 by 58, km 32 by 32. All are centred on cx.
        float left, top, right, bottom;
        left = cx - 42;
        top = baselineY + 36;
        right = cx + 42;
        bottom = baselineY + 118;
        RectF stepTrack = new RectF(left, top, right, bottom);
        // Tracks go down before the progress arcs so each arc paints over its own track. The step
        // and kcal tracks sweep 330 degrees counter-clockwise from just above three o'clock, and
        // km sweeps 310.
        canvas.drawArc(stepTrack, -18, -330, false, stepBgPaint);
        left = cx - 29;
        top = baselineY + 48;
        right = cx + 29;
        bottom = baselineY + 106;
        RectF kcalTrack = new RectF(left, top, right, bottom);
        canvas.drawArc(kcalTrack, -16, -330, false, kcalBgPaint);
        left = cx - 16;
        top = baselineY + 60;
        right = cx + 16;
        bottom = baselineY + 92;
        RectF kmTrack = new RectF(left, top, right, bottom);
        canvas.drawArc(kmTrack, -20, -310, false, kmBgPaint);

        // Needs at least three schemes holding Integer objects in the order steps, kcal, km. Fewer
        // entries throw IndexOutOfBoundsException, and a null object fails when unboxed.
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes != null) {
            int step = (int) schemes.get(0).getObj();
            left = cx - 42;
            top = baselineY + 36;
            right = cx + 42;
            bottom = baselineY + 118;
            RectF stepArc = new RectF(left, top, right, bottom);
            // The sweep is value / 100 of the track's sweep, so 50 gives half and 100 fills it.
            canvas.drawArc(stepArc, -18, -(float) (step) / 100f * 330, false, stepProgressPaint);
            int kcal = (int) schemes.get(1).getObj();
            left = cx - 29;
            top = baselineY + 48;
            right = cx + 29;
            bottom = baselineY + 106;
            RectF kcalArc = new RectF(left, top, right, bottom);
            // For example, kcal 40 gives -(40 / 100) * 330 = -132 degrees from a start of -16,
            // about two fifths of its track.
            canvas.drawArc(kcalArc, -16, -(float) (kcal) / 100f * 330, false, kcalProgressPaint);
            int km = (int) schemes.get(2).getObj();
            left = cx - 16;
            top = baselineY + 60;
            right = cx + 16;
            bottom = baselineY + 92;
            RectF kmArc = new RectF(left, top, right, bottom);
            // km scales against 310 degrees, so 100 fills exactly its shorter track; any value
            // that reaches a 360 degree sweep is drawn by Canvas as a full ring.
            canvas.drawArc(kmArc, -20, -(float) (km) / 100f * 310, false, kmProgressPaint);
        } else {
            // Without schemes, every progress sweep evaluates to 0 degrees, leaving only the
            // tracks.
            left = cx - 42;
            top = baselineY + 36;
            right = cx + 42;
            bottom = baselineY + 118;
            RectF stepArc = new RectF(left, top, right, bottom);
            canvas.drawArc(stepArc, -18, -(float) (0) / 100f * 340, false, stepProgressPaint);
            left = cx - 29;
            top = baselineY + 48;
            right = cx + 29;
            bottom = baselineY + 106;
            RectF kcalArc = new RectF(left, top, right, bottom);
            canvas.drawArc(kcalArc, -18, -(float) (0) / 100f * 340, false, kcalProgressPaint);
            left = cx - 16;
            top = baselineY + 60;
            right = cx + 16;
            bottom = baselineY + 92;
            RectF kmArc = new RectF(left, top, right, bottom);
            canvas.drawArc(kmArc, -18, -(float) (0) / 1000f * 340, false, kmProgressPaint);
        }
    }

    /**
     * No setup happens here; the drawing hooks use only the state prepared in onPreviewHook and
     * their own arguments.
     */
    @Override
    public void onLoopStart(int x, int y) {

    }
}
