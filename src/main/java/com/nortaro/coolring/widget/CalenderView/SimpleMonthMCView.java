/*
 * Draws a month grid in which each day's scheme text picks the cell's look: a fertile-window (FP)
 * or period (M) band, rounded start and end caps, an ovulation or predicted-period icon, and a
 * colored day number. The MonthView base class calls onPreviewHook to size mRadius and set up
 * paints, then calls the per-cell hooks, where onDrawScheme or onDrawSelected paints the
 * background and onDrawText the number. Matching combines exact equality against many joined
 * scheme strings with substring tests in the isM*Scheme helpers, so the order of the if/else
 * branches decides which look wins. The shared Path and paints are changed on every call, so each
 * branch sets its own color before drawing.
 */
package com.nortaro.coolring.widget.CalenderView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.nortaro.commonlib.R;
import com.nortaro.coolring.MyApplication;

import kotlin.text.CellGeometry;

/**
 * 简单的记录月经的自定义日历
 */
public class SimpleMonthMCView extends MonthView {

    //月经的颜色
    private int FP_BG_COLOR = 0x4C6AB1FF;
    /**
     * ARGB color literals. FP_BG_COLOR above is the only one with partial alpha, so fertile bands
     * let the background show through while the other colors are opaque.
     */
    private int FP_TEXT_COLOR = 0xFF5EADFF;
    /**
     * M_BG_COLOR and PMP_COLOR hold the same value, so predicted-period text matches the period
     * band color.
     */
    private int M_BG_COLOR = 0xFF5F2C56;
    private int M_TEXT_COLOR = 0xFFFF5390;
    private int PMP_COLOR = 0xFF5F2C56;
    private int DEFAULT_COLOR = 0xFFFFFFFF;
    /**
     * 排卵日 标色
     */
    public static final String O_DAY = "排卵日";
    /**
     * 预测经期 标色
     */
    public static final String PMP = "预测经期";
    /**
     * 易孕期
     */
    public static final String FP = "易孕期";
    /**
     * 经期
     */
    public static final String M = "经期";
    /**
     * These suffixes are what the isMStartScheme and isMEndScheme substring tests look for after
     * the M text, as in "经期START".
     */
    public static final String START = "START";
    public static final String END = "END";

    /**
     * Both icons are decoded and scaled once in the constructor and reused for every cell.
     */
    private Bitmap odBitmap;//排卵日
    private Bitmap pmpBitmap;//预测月经日

    /**
     * Icons are scaled to fixed pixel sizes that do not depend on cell size: 24x24 for ovulation
     * and 100x100 for predicted period. onDrawScheme's offsets (cx - 10, cx - 50) are tuned to
     * these sizes.
     */
    public SimpleMonthMCView(Context context) {
        super(context);
        odBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_ovulation_date);
        odBitmap = Bitmap.createScaledBitmap(odBitmap, 24, 24, true);
        pmpBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_predicting_period_calender);
        pmpBitmap = Bitmap.createScaledBitmap(pmpBitmap, 100, 100, true);
    }

    /**
     * 选中满辐的时候 起始点
     */
    private void start(Canvas canvas, int x, int y) {
        // Only the square right half is filled here, so it joins the next day's band. The rounded
        // left half is built into path but not drawn, so the caller must call
        // canvas.drawPath(path, mSelectedPaint) next. With y = schemeY = cy + 60, the bottom y +
        // 10 is cy + 70, the same bottom as the full-width bands.
        canvas.drawRect(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, y, 20), x + mItemWidth, y + 10, mSelectedPaint);
        RectF noScaleOval = new RectF(x, AppHelpers.bandTop(mRadius, 2, y, 20),
                x + mItemWidth / 2, y + 10);
        // path is the shared field, and reset drops the shape the previous cell left in it.
        path.reset();
        // 左侧圆角
        float corner = 60;

        // The outline runs clockwise from 60 px in on the top edge. The right-side quadTo calls
        // have zero offsets and give square corners. The two left quadTo calls use the left
        // corners as control points and round them over 60 px. The corner size is in fixed pixels
        // and is not scaled to the cell.
        path.moveTo(noScaleOval.left + corner, noScaleOval.top);
        path.lineTo(noScaleOval.right - 0,
                noScaleOval.top);
        path.quadTo(noScaleOval.right, noScaleOval.top, noScaleOval.right,
                noScaleOval.top + 0);
        path.lineTo(noScaleOval.right, noScaleOval.bottom
                - 0);
        path.quadTo(noScaleOval.right,
                noScaleOval.bottom, noScaleOval.right - 0,
                noScaleOval.bottom);
        path.lineTo(noScaleOval.left + corner,
                noScaleOval.bottom);
        path.quadTo(noScaleOval.left,
                noScaleOval.bottom, noScaleOval.left, noScaleOval.bottom
                        - corner);
        path.lineTo(noScaleOval.left, noScaleOval.top
                + corner);
        path.quadTo(noScaleOval.left, noScaleOval.top, noScaleOval.left
                + corner, noScaleOval.top);
        path.close();
    }

    /**
     * 选中满辐的时候 终点
     */
    private void end(Canvas canvas, int x, int y) {
        // This mirrors start(): the left half is filled square to join the previous day, and the
        // right half is left in path for the caller to draw.
        canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, y, 20), x + mItemWidth / 2, y + 10, mSelectedPaint);

        RectF noScaleOval = new RectF(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, y, 20),
                x + mItemWidth, y + 10);
        path.reset();
        // 右侧圆角 scale * 6 = 60
        float scale = 10f;

        path.moveTo(noScaleOval.left + 0, noScaleOval.top);
        path.lineTo(noScaleOval.right - scale * 6,
                noScaleOval.top);
        path.quadTo(noScaleOval.right, noScaleOval.top, noScaleOval.right,
                noScaleOval.top + scale * 6);
        path.lineTo(noScaleOval.right, noScaleOval.bottom
                - scale * 6);
        path.quadTo(noScaleOval.right,
                noScaleOval.bottom, noScaleOval.right - scale * 6,
                noScaleOval.bottom);
        path.lineTo(noScaleOval.left + 0,
                noScaleOval.bottom);
        path.quadTo(noScaleOval.left,
                noScaleOval.bottom, noScaleOval.left, noScaleOval.bottom
                        - scale * 0);
        path.lineTo(noScaleOval.left, noScaleOval.top
                + 0);
        path.quadTo(noScaleOval.left, noScaleOval.top, noScaleOval.left
                + scale * 0, noScaleOval.top);
        path.close();
    }

    /**
     * 判断是否满辐 的结束点
     */
    public boolean isMEndScheme(Calendar calendar) {
        // This is a substring test, so any joined scheme counts once it contains the M text
        // followed by END anywhere, for example "经期END、经期".
        return !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains("经期END");
    }

    /**
     * 判断是否有经期 排除有满辐开始和结束的情况
     */
    public boolean isMScheme(Calendar calendar) {
        // Example: "经期、易孕期" gives true, while "经期END、经期" gives false because it holds the END
        // form. PMP's text "预测经期" also contains the M text, so this returns true for PMP, which is
        // why callers test PMP first.
        return !TextUtils.isEmpty(calendar.getScheme()) && !calendar.getScheme().contains("经期START") && !calendar.getScheme().contains("经期END") && calendar.getScheme().contains("经期");
    }

    /**
     * 判断是否满辐 的起始点
     */
    public boolean isMStartScheme(Calendar calendar) {
        // "易孕期START" does not match: the text before START there is the FP text, not the M text.
        return !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains("经期START");
    }

    /**
     * 判断是否包含经期
     */
    public boolean isMSEScheme(Calendar calendar) {
        // This is true for every scheme containing the M text, including START and END variants
        // and PMP. onDrawText uses it as a catch-all after its explicit lists.
        return !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains("经期");
    }


    /**
     * A single Path is reused across cells. Every builder resets it first, and start() and end()
     * leave their shape in it for the caller to draw.
     */
    Path path = new Path();

    /**
     * No per-row setup is needed; the state is set in onPreviewHook or inside each draw call.
     */
    @Override
    public void onLoopStart(int x, int y) {

    }

    /*
        绘制开始之前将一些指标进行初始化 提前处理
     */
    @Override
    public void onPreviewHook() {
        // The division happens before the doubling, in integer math. For a 150 x 120 cell, 120 / 5
        // = 24, times 2 = 48 px. mRadius is both the selected ring's radius and an input to
        // AppHelpers.bandTop for every band's top edge.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;// 日期的外框半径
        mSchemePaint.setStyle(Paint.Style.FILL);
        mCurMonthTextPaint.setColor(Color.WHITE);//默认日期字体颜色
        mSelectTextPaint.setColor(Color.WHITE);//默认日期字体颜色
        mSchemePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C34));
        // The current-month, scheme and selected paints get the same text size, so day numbers
        // keep one size whatever their state.
        mCurMonthTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
        mSchemeTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
        mSelectTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
    }

    /**
     * It is set only in onPreviewHook and stays 0 until that hook runs.
     */
    private int mRadius;
    /**
     * This is the ring paint for the selected day. onDrawSelected sets its color for each scheme
     * and reapplies its stroke style and width on every call.
     */
    protected Paint mBorderPaint = new Paint();//画笔

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // y + mItemHeight / 2 is exactly cy, so bands that end at y + mItemHeight / 2 + 70 reach
        // cy + 70. That is 10 px below schemeY, which matches the y + 10 bottom that start() and
        // end() use when passed schemeY.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        int schemeY = cy + 60;
        mSchemePaint.setStyle(Paint.Style.FILL);
        // The standalone ovulation icon (24 px) has its left edge 10 px left of center and its top
        // 60 px above center, with no band.
        if (O_DAY.equals(calendar.getScheme())) {//排卵日
            canvas.drawBitmap(odBitmap, cx - 10, cy - 60, mSchemePaint);
        } else if (PMP.equals(calendar.getScheme())) {//预测月经日
            // The 100 px icon drawn at (cx - 50, cy - 50) is centered on the cell.
            canvas.drawBitmap(pmpBitmap, cx - 50, cy - 50, mSchemePaint);
        } else if (!M.equals(calendar.getScheme()) && !"易孕期、经期、经期".equals(calendar.getScheme()) && !"易孕期、排卵日STARTSTART".equals(calendar.getScheme()) && !"经期、易孕期".equals(calendar.getScheme()) && !"易孕期START、经期START、经期".equals(calendar.getScheme()) && !"经期、经期START".equals(calendar.getScheme()) && !"经期、经期".equals(calendar.getScheme()) && !"经期END、经期".equals(calendar.getScheme())
                && !"易孕期START、经期".equals(calendar.getScheme()) && !"易孕期、经期".equals(calendar.getScheme()) && !isMScheme(calendar)) {
            // This branch is reached only when the scheme is none of the listed M joins and
            // isMScheme is false, meaning the M text is absent or appears only with START or END.
            // If none of the inner tests match, the cell gets no background. Ovulation inside the
            // fertile window gets the band plus the icon, placed 10 px lower than in the
            // standalone case.
            if ("易孕期、排卵日".equals(calendar.getScheme())) {//蓝标和排卵日只绘制蓝标
                mSelectedPaint.setColor(FP_BG_COLOR);//易孕期的蓝标背景
                // The band spans the full cell width, so neighbouring fertile days merge into one
                // strip.
                canvas.drawRect(x , AppHelpers.bandTop(mRadius, 2, schemeY, 20), x + mItemWidth , y + mItemHeight / 2 + 70, mSelectedPaint);
                canvas.drawBitmap(odBitmap, cx - 10, cy - 50, mSchemePaint);
            } else if (FP.equals(calendar.getScheme()) || "易孕期END、易孕期".equals(calendar.getScheme())) {//蓝标日
                mSelectedPaint.setColor(FP_BG_COLOR);//易孕期的蓝标背景
                canvas.drawRect(x , AppHelpers.bandTop(mRadius, 2, schemeY, 20), x + mItemWidth , y + mItemHeight / 2 + 70, mSelectedPaint);
            } else if ("易孕期、排卵日START".equals(calendar.getScheme())) {
                // This draws a left-rounded cap (corner 40), then the ovulation icon. The icon is
                // drawn after the path so it sits on top.
                mSelectedPaint.setColor(FP_BG_COLOR);
                // The square right half joins the next day, and the left half follows as a rounded
                // path with a 40 px corner, smaller than the 60 px used by start() and end().
                canvas.drawRect(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, schemeY, 20),
                        x + mItemWidth, y + mItemHeight / 2 + 70,
                        mSelectedPaint);

                RectF noScaleOval = new RectF(x, AppHelpers.bandTop(mRadius, 2, schemeY, 20),
                        x + mItemWidth / 2, y + mItemHeight / 2 + 70);
                path.reset();
                // scale is only ever multiplied by 0, so those terms make the right corners
                // square; corner rounds the left side.
                float scale = 0.5f;
                float corner = 40;

                path.moveTo(noScaleOval.left + corner, noScaleOval.top);
                path.lineTo(noScaleOval.right - scale * 0,
                        noScaleOval.top);
                path.quadTo(noScaleOval.right, noScaleOval.top, noScaleOval.right,
                        noScaleOval.top + scale * 0);
                path.lineTo(noScaleOval.right, noScaleOval.bottom
                        - scale * 0);
                path.quadTo(noScaleOval.right,
                        noScaleOval.bottom, noScaleOval.right - scale * 0,
                        noScaleOval.bottom);
                path.lineTo(noScaleOval.left + corner,
                        noScaleOval.bottom);
                path.quadTo(noScaleOval.left,
                        noScaleOval.bottom, noScaleOval.left, noScaleOval.bottom
                                - corner);
                path.lineTo(noScaleOval.left, noScaleOval.top
                        + corner);
                path.quadTo(noScaleOval.left, noScaleOval.top, noScaleOval.left
                        + corner, noScaleOval.top);
                path.close();

                canvas.drawPath(path, mSelectedPaint);
                canvas.drawBitmap(odBitmap, cx - 10, cy - 50, mSchemePaint);
            } else if ("易孕期、排卵日END".equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
                canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, schemeY, 20),
                        x + mItemWidth / 2, y + mItemHeight / 2 + 70,
                        mSelectedPaint);//满辐逻辑

                // This mirrors the START case: the left half is square and the right half is
                // rounded by 40 px, then the icon is drawn on top.
                RectF noScaleOval = new RectF(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, schemeY, 20),
                        x + mItemWidth, y + mItemHeight / 2 + 70);
                path.reset();
                float scale = 0.5f;
                float corner = 40;

                path.moveTo(noScaleOval.left + scale * 0, noScaleOval.top);
                path.lineTo(noScaleOval.right - corner,
                        noScaleOval.top);
                path.quadTo(noScaleOval.right, noScaleOval.top, noScaleOval.right,
                        noScaleOval.top + corner);
                path.lineTo(noScaleOval.right, noScaleOval.bottom
                        - corner);
                path.quadTo(noScaleOval.right,
                        noScaleOval.bottom, noScaleOval.right - corner,
                        noScaleOval.bottom);
                path.lineTo(noScaleOval.left + scale * 0,
                        noScaleOval.bottom);
                path.quadTo(noScaleOval.left,
                        noScaleOval.bottom, noScaleOval.left, noScaleOval.bottom
                                - scale * 0);
                path.lineTo(noScaleOval.left, noScaleOval.top
                        + scale * 0);
                path.quadTo(noScaleOval.left, noScaleOval.top, noScaleOval.left
                        + scale * 0, noScaleOval.top);
                path.close();

                canvas.drawPath(path, mSelectedPaint);
                canvas.drawBitmap(odBitmap, cx - 10, cy - 50, mSchemePaint);
            } else if ("易孕期START".equals(calendar.getScheme()) || "经期START".equals(calendar.getScheme()) || "易孕期START、经期、经期".equals(calendar.getScheme())
                    || "经期START、易孕期".equals(calendar.getScheme()) || "经期START、经期START".equals(calendar.getScheme()) || isMStartScheme(calendar)) {
                // Any START scheme, FP or M, gets M_BG_COLOR unless it is exactly "易孕期START". A
                // joined scheme that starts both windows is therefore drawn as a period cap.
                mSelectedPaint.setColor(M_BG_COLOR);//满辐日的红标背景
                if ("易孕期START".equals(calendar.getScheme())) {
                    mSelectedPaint.setColor(FP_BG_COLOR);//易孕期的绿标背景
                }
                // start() fills only the square half, so drawPath must follow while mSelectedPaint
                // still holds the chosen color.
                start(canvas, x, schemeY);
                canvas.drawPath(path, mSelectedPaint);
            } else if ("易孕期END".equals(calendar.getScheme()) || "经期END".equals(calendar.getScheme()) || "易孕期、排卵日、经期END、经期".equals(calendar.getScheme()) || "经期END、易孕期".equals(calendar.getScheme())
                    || "易孕期、排卵日、经期END、经期END".equals(calendar.getScheme()) || "经期END、经期END".equals(calendar.getScheme()) || "易孕期、经期END".equals(calendar.getScheme()) || isMEndScheme(calendar)) {
                // END schemes follow the same rule: the period color unless the scheme is exactly
                // "易孕期END", then end() builds the right-rounded cap.
                mSelectedPaint.setColor(M_BG_COLOR);
                if ("易孕期END".equals(calendar.getScheme())) {
                    mSelectedPaint.setColor(FP_BG_COLOR);
                }
                end(canvas, x, schemeY);
                canvas.drawPath(path, mSelectedPaint);
            }
        } else {
            // Every M-bearing scheme without a START or END form lands here, including joins that
            // also name the fertile window. It gets a plain full-width band in M_BG_COLOR with no
            // cap or icon.
            mSelectedPaint.setColor(M_BG_COLOR);
            canvas.drawRect(x , AppHelpers.bandTop(mRadius, 2, schemeY, 20), x + mItemWidth , y + mItemHeight / 2 + 70, mSelectedPaint);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The selected day gets a band like onDrawScheme's, but its vertical bounds come from
        // CellGeometry.lineBelowTop instead of schemeY. A stroked ring around the number is then
        // drawn in every case.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // A selected PMP day sets colors only and draws no band, so it ends up with just an
        // M_TEXT_COLOR ring.
        if (PMP.equals(calendar.getScheme())) {
            mSelectedPaint.setColor(M_BG_COLOR);
            mBorderPaint.setColor(M_TEXT_COLOR);
        } else if (FP.equals(calendar.getScheme()) || M.equals(calendar.getScheme()) || "易孕期、排卵日".equals(calendar.getScheme()) || "易孕期、排卵日START".equals(calendar.getScheme()) || "易孕期、排卵日END".equals(calendar.getScheme()) || "易孕期、经期、经期".equals(calendar.getScheme()) || "易孕期、排卵日、经期END、经期".equals(calendar.getScheme()) || "易孕期、排卵日、经期END、经期END".equals(calendar.getScheme())
                || "经期、易孕期".equals(calendar.getScheme()) || "经期END、易孕期".equals(calendar.getScheme()) || "易孕期START、经期START、经期".equals(calendar.getScheme()) || "经期、经期START".equals(calendar.getScheme()) || "经期、经期".equals(calendar.getScheme()) || "经期END、经期".equals(calendar.getScheme())
                || "易孕期START、经期".equals(calendar.getScheme()) || "易孕期、经期".equals(calendar.getScheme()) || "易孕期END、易孕期".equals(calendar.getScheme()) || isMScheme(calendar)) {

            //满辐和经期只绘制一个满辐
            if (M.equals(calendar.getScheme()) || "易孕期、经期、经期".equals(calendar.getScheme()) || "易孕期、排卵日、经期END、经期".equals(calendar.getScheme()) || "易孕期、排卵日、经期END、经期END".equals(calendar.getScheme())
                    || "经期、易孕期".equals(calendar.getScheme()) || "经期END、易孕期".equals(calendar.getScheme()) || "易孕期START、经期START、经期".equals(calendar.getScheme()) || "经期、经期START".equals(calendar.getScheme()) || "经期、经期".equals(calendar.getScheme()) || "经期END、经期".equals(calendar.getScheme())
                    || "易孕期START、经期".equals(calendar.getScheme()) || "易孕期、经期".equals(calendar.getScheme()) || isMScheme(calendar)) {
                // In the full-band group, period joins win: any listed M join or isMScheme match
                // gets period colors. The rest (FP, "易孕期END、易孕期" and the three ovulation variants)
                // get fertile colors. Unlike onDrawScheme, the ovulation START and END variants
                // get a full band here rather than a cap.
                mSelectedPaint.setColor(M_BG_COLOR);//满辐日的红标背景
                mBorderPaint.setColor(M_TEXT_COLOR); //经期的红标字
            } else{
                mSelectedPaint.setColor(FP_BG_COLOR);//易孕期的绿标背景
                mBorderPaint.setColor(FP_TEXT_COLOR); //易孕期的绿标字
            }
            // The band's top is AppHelpers.bandTop applied to lineBelowTop(..., 60), and its
            // bottom is lineBelowTop(..., 70). These are the same 60 and 70 offsets that
            // onDrawScheme uses.
            canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70), mSelectedPaint);

        } else if ("易孕期START".equals(calendar.getScheme()) || "经期START".equals(calendar.getScheme()) || "易孕期START、经期START、经期START".equals(calendar.getScheme())
                || "经期START、易孕期".equals(calendar.getScheme()) || "经期START、经期START".equals(calendar.getScheme()) || isMStartScheme(calendar)) {
            // As in onDrawScheme, only the exact "易孕期START" takes fertile colors; every other
            // START scheme takes period colors.
            if ("易孕期START".equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
                mBorderPaint.setColor(FP_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
                mBorderPaint.setColor(M_TEXT_COLOR);
            }
            // This is the same left-rounded 60 px cap as start(), built inline with the
            // lineBelowTop bounds and drawn right away.
            canvas.drawRect(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70), mSelectedPaint);

            RectF noScaleOval = new RectF(x, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth / 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70));
            path.reset();
            // 左侧圆角
            float corner = 60;
            path.moveTo(noScaleOval.left + corner, noScaleOval.top);
            path.lineTo(noScaleOval.right - 0, noScaleOval.top);
            path.quadTo(noScaleOval.right, noScaleOval.top, noScaleOval.right, noScaleOval.top + 0);
            path.lineTo(noScaleOval.right, noScaleOval.bottom - 0);
            path.quadTo(noScaleOval.right, noScaleOval.bottom, noScaleOval.right - 0, noScaleOval.bottom);
            path.lineTo(noScaleOval.left + corner, noScaleOval.bottom);
            path.quadTo(noScaleOval.left, noScaleOval.bottom, noScaleOval.left, noScaleOval.bottom - corner);
            path.lineTo(noScaleOval.left, noScaleOval.top + corner);
            path.quadTo(noScaleOval.left, noScaleOval.top, noScaleOval.left + corner, noScaleOval.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
        } else if ("易孕期END".equals(calendar.getScheme()) || "经期END".equals(calendar.getScheme()) || "经期END、经期END".equals(calendar.getScheme())
                || "易孕期、经期END".equals(calendar.getScheme()) || isMEndScheme(calendar)) {
            // Only the exact "易孕期END" takes fertile colors; the right-rounded 60 px cap below
            // mirrors end().
            if ("易孕期END".equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
                mBorderPaint.setColor(FP_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
                mBorderPaint.setColor(M_TEXT_COLOR);
            }
            canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth / 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70), mSelectedPaint);

            RectF noScaleOval = new RectF(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70));
            path.reset();
            // 右侧圆角
            float corner = 60;
            path.moveTo(noScaleOval.left + 0, noScaleOval.top);
            path.lineTo(noScaleOval.right - corner, noScaleOval.top);
            path.quadTo(noScaleOval.right, noScaleOval.top, noScaleOval.right, noScaleOval.top + corner);
            path.lineTo(noScaleOval.right, noScaleOval.bottom - corner);
            path.quadTo(noScaleOval.right, noScaleOval.bottom, noScaleOval.right - corner, noScaleOval.bottom);
            path.lineTo(noScaleOval.left + 0, noScaleOval.bottom);
            path.quadTo(noScaleOval.left, noScaleOval.bottom, noScaleOval.left, noScaleOval.bottom - 0);
            path.lineTo(noScaleOval.left, noScaleOval.top + 0);
            path.quadTo(noScaleOval.left, noScaleOval.top, noScaleOval.left + 0, noScaleOval.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
        } else {
            // A null or empty scheme fails every equals test and every helper, since each helper
            // checks TextUtils.isEmpty first. Such days, and any unmatched scheme, get no band and
            // a white ring.
            mBorderPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        }
        // The ring is drawn in every branch: a 5 px stroke of radius mRadius centered on the cell.
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(5.0F);
        canvas.drawCircle(cx, cy, mRadius, mBorderPaint);
        // In MonthView's contract, this return value tells whether onDrawScheme also runs for a
        // selected day. With false, the band and ring drawn here are the only background.
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is the base class's offset from the cell top, so adding y places every
        // number on the same baseline within its row.
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            // The FP group is checked before the M group, so fertile-only schemes, including the
            // ovulation variants, take FP_TEXT_COLOR.
            if (FP.equals(calendar.getScheme()) || "易孕期START".equals(calendar.getScheme()) || "易孕期END".equals(calendar.getScheme()) || "易孕期、排卵日".equals(calendar.getScheme()) || "易孕期、排卵日START".equals(calendar.getScheme()) || "易孕期、排卵日END".equals(calendar.getScheme()) || "易孕期END、易孕期".equals(calendar.getScheme())) {
                mSelectTextPaint.setColor(FP_TEXT_COLOR); // 易孕期的绿标字
            } else if (M.equals(calendar.getScheme()) || "经期START".equals(calendar.getScheme()) || "经期END".equals(calendar.getScheme()) || "易孕期START、经期START、经期START".equals(calendar.getScheme()) || "易孕期、经期、经期".equals(calendar.getScheme())
                    || "易孕期、排卵日、经期END、经期".equals(calendar.getScheme()) || "易孕期、排卵日、经期END、经期END".equals(calendar.getScheme()) || "经期、易孕期".equals(calendar.getScheme()) || "经期END、易孕期".equals(calendar.getScheme()) || "易孕期START、经期START、经期".equals(calendar.getScheme()) || "经期、经期START".equals(calendar.getScheme()) || "经期、经期".equals(calendar.getScheme()) || "经期END、经期".equals(calendar.getScheme())
                    || "经期END、经期END".equals(calendar.getScheme()) || "经期START、易孕期".equals(calendar.getScheme()) || "经期START、经期START".equals(calendar.getScheme()) || "易孕期START、经期".equals(calendar.getScheme()) || "易孕期、经期".equals(calendar.getScheme()) || "易孕期、经期END".equals(calendar.getScheme()) || isMSEScheme(calendar)) {
                // PMP is not tested first in this selected branch, and its text contains the M
                // text, so isMSEScheme gives a selected PMP day M_TEXT_COLOR.
                mSelectTextPaint.setColor(M_TEXT_COLOR);//满辐日的红标字
            } else {
                mSelectTextPaint.setColor(DEFAULT_COLOR);
            }
            // When BleSystemUtils.isChinese() is true, the selected current day shows the single
            // character 今 instead of its number.
            if (calendar.isCurrentDay() && BleSystemUtils.isChinese()) {
                canvas.drawText("今", cx, baselineY, mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            }
        } else {
            if (hasScheme) {
                // For unselected days, PMP is tested before the M group, so PMP days take
                // PMP_COLOR here rather than M_TEXT_COLOR.
                if (PMP.equals(calendar.getScheme())) {
                    mSchemeTextPaint.setColor(PMP_COLOR);
                    // The scheme color is set on mSchemeTextPaint, but days outside the current
                    // month are drawn with mOtherMonthTextPaint and do not use it.
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
                } else if (FP.equals(calendar.getScheme()) || "易孕期START".equals(calendar.getScheme()) || "易孕期END".equals(calendar.getScheme()) || "易孕期、排卵日".equals(calendar.getScheme()) || "易孕期、排卵日START".equals(calendar.getScheme()) || "易孕期、排卵日END".equals(calendar.getScheme()) || "易孕期END、易孕期".equals(calendar.getScheme())) {
                    mSchemeTextPaint.setColor(FP_TEXT_COLOR);
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
                } else if (M.equals(calendar.getScheme()) || "经期START".equals(calendar.getScheme()) || "经期END".equals(calendar.getScheme()) || "易孕期START、经期START、经期START".equals(calendar.getScheme()) || "易孕期、经期、经期".equals(calendar.getScheme())
                        || "易孕期、排卵日、经期END、经期".equals(calendar.getScheme()) || "易孕期、排卵日、经期END、经期END".equals(calendar.getScheme()) || "经期、易孕期".equals(calendar.getScheme()) || "经期END、易孕期".equals(calendar.getScheme()) || "易孕期START、经期START、经期".equals(calendar.getScheme()) || "经期、经期START".equals(calendar.getScheme()) || "经期、经期".equals(calendar.getScheme()) || "经期END、经期".equals(calendar.getScheme())
                        || "经期END、经期END".equals(calendar.getScheme()) || "经期START、易孕期".equals(calendar.getScheme()) || "经期START、经期START".equals(calendar.getScheme()) || "易孕期START、经期".equals(calendar.getScheme()) || "易孕期、经期".equals(calendar.getScheme()) || "易孕期、经期END".equals(calendar.getScheme()) || isMSEScheme(calendar)) {
                    mSchemeTextPaint.setColor(M_TEXT_COLOR);// 经期的红标字
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

                } else {
                    // Other schemes, such as O_DAY alone, draw the number in white.
                    mSchemeTextPaint.setColor(Color.WHITE);
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
                }
            } else {
                // Days with no scheme use mCurMonthTextPaint, which onPreviewHook sets to white.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }

        }
    }
}
