/*
 * Draws a month grid for the calendar library's MonthView in which each day number sits above
 * three nested gradient rings, and the filled part of each ring shows a percentage taken from that
 * day's schemes. onPreviewHook sets the text paints, loads the selection bitmap and builds the six
 * ring paints. The drawing hooks read those fields, so it has to run before them, or the paints
 * and bitmap are still null. For a selected cell onDrawSelected paints the bitmap, then onDrawText
 * writes the day number and draws the translucent tracks with the opaque progress arcs over them.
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
 * 运动月历视图：每个日期下绘制步数、卡路里、距离三个进度环
 */
public class SportsMonthDialogView extends MonthView {
    protected Paint mBorderPaint = new Paint();
    private int mRadius;
    private boolean isDrawSelectBg;
    /**
     * Kept so onPreviewHook can read drawable resources when it decodes the selection bitmap.
     */
    private Context mContext;
    /**
     * Each ring has a pair of paints: a track paint whose colours have alpha 0x40 (about 25%) and
     * a progress paint whose colours are fully opaque.
     */
    private Paint stepBgPaint,stepProgressPaint,kcalBgPaint,kcalProgressPaint,kmBgPaint,kmProgressPaint;
    private Bitmap bitmap;

    public SportsMonthDialogView(Context context) {
        super(context);
        mContext = context;
        setBackgroundResource(R.drawable.bg_home_card_view);
    }

    @Override
    public void onPreviewHook() {
        // Integer division happens before the multiply, so a 100-pixel cell gives 100 / 5 * 2 =
        // 40, and a 99-pixel cell gives 19 * 2 = 38.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 *2;
        mSchemePaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(Color.WHITE);
        mSelectTextPaint.setColor(Color.WHITE);
        mSchemePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C34));
        mCurMonthTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
        mSchemeTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));
        mSelectTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_18));

        // The decoded bitmap is replaced at once by a copy scaled to 48 by 80 dp, which
        // onDrawSelected then offsets around the cell centre.
        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_calendar_select_bg2);
        bitmap = Bitmap.createScaledBitmap(bitmap, DensityUtil.dip2px(48), DensityUtil.dip2px(80), true);

        stepBgPaint = new Paint();
        //渐变色
        int[] colors1 = {Color.parseColor("#40FFEF26"), Color.parseColor("#40FF6E0A")};
        float[] positions1 = {0, 1};
        // The gradient runs from the fixed point (340, 340) to twice the view's measured size and
        // mirrors beyond that. Because shader coordinates are canvas coordinates, rings in
        // different cells pick up different parts of the gradient.
        stepBgPaint.setShader(new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, colors1, positions1, Shader.TileMode.MIRROR));
        stepBgPaint.setStyle(Paint.Style.STROKE);
        stepBgPaint.setStrokeWidth(9);
        stepBgPaint.setAntiAlias(true);
        // Whatever paint comes back here has its shader, style, width and antialiasing set again
        // in the next lines, so those settings do not depend on stepBgPaint.
        stepProgressPaint = AppHelpers.capAndNewPaint(stepBgPaint, Paint.Cap.ROUND);
        int[] colors2 = {Color.parseColor("#FFFFEF26"), Color.parseColor("#FFFF6E0A")};        //渐变色
        float[] positions2 = {0, 1};
        stepProgressPaint.setShader(new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, colors2, positions2, Shader.TileMode.MIRROR));
        stepProgressPaint.setStyle(Paint.Style.STROKE);
        stepProgressPaint.setStrokeWidth(9);
        stepProgressPaint.setAntiAlias(true);
        kcalBgPaint = AppHelpers.capAndNewPaint(stepProgressPaint, Paint.Cap.ROUND);
        int[] colors3 = {Color.parseColor("#40FF7C27"), Color.parseColor("#40FD1D1D")};
        kcalBgPaint.setShader(new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, colors3, positions1, Shader.TileMode.MIRROR));
        kcalBgPaint.setStyle(Paint.Style.STROKE);
        kcalBgPaint.setStrokeWidth(9);
        kcalBgPaint.setAntiAlias(true);
        kcalProgressPaint = AppHelpers.capAndNewPaint(kcalBgPaint, Paint.Cap.ROUND);
        int[] colors4 = {Color.parseColor("#FFFF7C27"), Color.parseColor("#FFFD1D1D")};
        kcalProgressPaint.setShader(new LinearGradient(340, 340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, colors4, positions2, Shader.TileMode.MIRROR));
        kcalProgressPaint.setStyle(Paint.Style.STROKE);
        kcalProgressPaint.setStrokeWidth(9);
        kcalProgressPaint.setAntiAlias(true);
        kmBgPaint = AppHelpers.capAndNewPaint(kcalProgressPaint, Paint.Cap.ROUND);
        int []  colors5 = {Color.parseColor("#4007FCFF"), Color.parseColor("#4012A1FF")};
        kmBgPaint.setShader(new LinearGradient( 340,  340, getMeasuredWidth() * 2, getMeasuredHeight() * 2, colors5, positions1, Shader.TileMode.MIRROR));
        kmBgPaint.setStyle(Paint.Style.STROKE);
        kmBgPaint.setStrokeWidth(9);
        kmBgPaint.setAntiAlias(true);
        kmProgressPaint = AppHelpers.capAndNewPaint(kmBgPaint, Paint.Cap.ROUND);
        int[]  colors6 = {Color.parseColor("#FF07FCFF"), Color.parseColor("#FF12A1FF")};
        kmProgressPaint.setShader(new LinearGradient( 340,  340, getMeasuredWidth() * 2, getMeasuredHeight() *2, colors6, positions2, Shader.TileMode.MIRROR));
        kmProgressPaint.setStyle(Paint.Style.STROKE);
        kmProgressPaint.setStrokeWidth(9);
        kmProgressPaint.setAntiAlias(true);
        kmProgressPaint.setStrokeCap(Paint.Cap.ROUND);


    }

    /**
     * No per-pass setup is needed, so this hook is left empty.
     */
    @Override
    public void onLoopStart(int x, int y) {

    }

    /**
     * Only the paint style is reset here. The day's data is shown by the rings drawn in onDrawText
     * rather than by a separate scheme mark.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The 48 by 80 dp bitmap starts 25 dp left of and 34 dp above the cell centre, so it sits
        // slightly right of centre and extends lower, behind the rings.
        canvas.drawBitmap(bitmap, cx-DensityUtil.dip2px(25), cy -DensityUtil.dip2px(34), mSelectedPaint);
        return false;
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The baseline is raised 10 dp so that the rings, placed in raw pixels 36 to 118 below it,
        // fit inside the cell.
        float baselineY = mTextBaseLine + y-DensityUtil.dip2px(10);
        if (isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        // These are the three background tracks. The outer box is 84 by 82 pixels, the middle box
        // 58 by 58 and the inner box 32 by 32. A negative start angle lies above the 3 o'clock
        // position, and the negative sweeps run counterclockwise. This leaves a 30-degree gap in
        // the outer two rings and a 50-degree gap in the inner ring.
        canvas.drawArc(new RectF(cx-42, baselineY+36, cx+42, baselineY+118), -18, -330, false, stepBgPaint);
        canvas.drawArc(new RectF(cx-29, baselineY+48, cx+29, baselineY+106), -16, -330, false, kcalBgPaint);
        canvas.drawArc(new RectF(cx-16, baselineY+60, cx+16, baselineY+92), -20, -310, false, kmBgPaint);
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // When the day has no scheme list, the progress arcs are still drawn, but with zero sweep,
        // so each ring shows only its track.
        if (schemes != null) {
            // Sweep is percent/100 of the track's sweep, drawn counterclockwise from its start
            // angle. For example, 50 gives half the track and 100 fills it. The casts unbox the
            // Integer before dividing, so 37 gives 122.1 rather than 0 from integer division.
            // Schemes must hold at least three entries, in the order steps, calories and
            // distance, each with an Integer obj.
            canvas.drawArc(new RectF(cx-42, baselineY+36, cx+42, baselineY+118), -18, -(float) (Integer) schemes.get(0).getObj() / 100 * 330, false, stepProgressPaint);
            canvas.drawArc(new RectF(cx-29, baselineY+48, cx+29, baselineY+106), -16, -(float) (Integer) schemes.get(1).getObj() / 100 * 330, false, kcalProgressPaint);
            canvas.drawArc(new RectF(cx-16, baselineY+60, cx+16, baselineY+92), -20, -(float) (Integer) schemes.get(2).getObj() / 100 * 310, false, kmProgressPaint);
        }else {
            // This branch uses -18 as the start angle for all three arcs, whereas the tracks above
            // start at -18, -16 and -20.
            canvas.drawArc(new RectF(cx-42, baselineY+36, cx+42, baselineY+118), -18, -0, false, stepProgressPaint);
            canvas.drawArc(new RectF(cx-29, baselineY+48, cx+29, baselineY+106), -18, -0, false, kcalProgressPaint);
            canvas.drawArc(new RectF(cx-16, baselineY+60, cx+16, baselineY+92), -18, -0, false, kmProgressPaint);
        }
    }
}
