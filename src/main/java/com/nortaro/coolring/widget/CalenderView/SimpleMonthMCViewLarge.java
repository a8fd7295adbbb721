/*
 * Draws a month grid for a cycle calendar on top of the haibin CalendarView MonthView. Each day's
 * scheme string decides that cell's background band, icon, selection ring and text color. A scheme
 * is one label or several joined with "、", and a label may end in START or END. Middle days get a
 * full-width band; START and END days get a band rounded on the left or right, so a run of days
 * reads as one bar. onDrawSelected, onDrawScheme and onDrawText each test the scheme against
 * literal combinations and the isM… helpers in order, and the first match wins, while
 * onPreviewHook sizes the ring and text beforehand.
 */
package com.nortaro.coolring.widget.CalenderView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
 * 类描述：月视图，根据经期、易孕期、排卵日等标记绘制日期背景、选中圆圈和文字颜色
 */
public class SimpleMonthMCViewLarge extends MonthView {
    /**
     * Labels are combined by concatenation: M + END is "经期END" and FP + "、" + M is "易孕期、经期". PMP
     * contains the text of M, so every contains(M) test is also true for PMP. That is why each
     * draw method checks PMP before those tests.
     */
    public static final String M = "经期";
    public static final String FP = "易孕期";
    public static final String PMP = "预测经期";
    public static final String O_DAY = "排卵日";
    /**
     * Suffixes that mark the first or last day of a run. They pick whether a band's rounded cap is
     * on the left (START) or the right (END).
     */
    public static final String START = "START";
    public static final String END = "END";
    /**
     * 圆点半径
     */
    private int mRadius;
    /**
     * Stroke paint for the selection ring; onDrawSelected sets its color in every branch before
     * drawing the ring.
     */
    protected Paint mBorderPaint = new Paint();
    /**
     * Colors are ARGB. FP_BG_COLOR has an alpha of 0x4C, so the FP band is translucent, while the
     * period colors are opaque.
     */
    private int FP_BG_COLOR = 0x4C6AB1FF;
    private int FP_TEXT_COLOR = 0xFF5EADFF;
    private int M_BG_COLOR = 0xFF5F2C56;
    private int M_TEXT_COLOR = 0xFFFF5390;
    private int PMP_COLOR = 0xFF5F2C56;
    private int DEFAULT_COLOR = 0xFFFFFFFF;
    /**
     * Icons scaled once in the constructor, odBitmap to 24x24 and pmpBitmap to 140x140 pixels; the
     * draw offsets in onDrawScheme assume these sizes.
     */
    private Bitmap odBitmap;
    private Bitmap pmpBitmap;

    /**
     * Only constructor: decodes both mipmap resources and replaces each with its scaled copy, so
     * drawing never rescales.
     */
    public SimpleMonthMCViewLarge(Context context) {
        super(context);
        odBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_ovulation_date);
        odBitmap = Bitmap.createScaledBitmap(odBitmap, 24, 24, true);

        pmpBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_predicting_period_calender);
        pmpBitmap = Bitmap.createScaledBitmap(pmpBitmap, 140, 140, true);
    }

    /**
     * Sets mRadius, which stays 0 until this hook runs. Integer division truncates: for a 150x180
     * cell, the min is 150, 150/5 = 30, times 2 is 60, and minus 20 gives a radius of 40.
     */
    @Override
    public void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 - 20;
        mSchemePaint.setStyle(Paint.Style.FILL);
        // Current-month and selected text are white, and all three text paints share the sp_15
        // size, so marked and unmarked numbers line up.
        mCurMonthTextPaint.setColor(0xFFffffff);
        mSelectTextPaint.setColor(0xFFffffff);
        mSchemePaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.C34));
        mCurMonthTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
        mSchemeTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
        mSelectTextPaint.setTextSize(MyApplication.getInstance().getResources().getDimension(R.dimen.sp_15));
    }

    /**
     * Nothing to prepare per cell; every draw method derives its positions from x and y directly.
     */
    @Override
    public void onLoopStart(int x, int y) {
    }

    /**
     * Paints the selected cell: a band chosen by scheme, then a stroked ring. Returning false
     * keeps MonthView from also calling onDrawScheme for this cell, so the band is repainted here.
     * PMP gets ring colors only, with no band or icon.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The ring center sits 40px above the vertical middle of the cell.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2 - 40;
        // PMP is tested first because its label contains M; otherwise isMScheme would accept it
        // and give it a full band.
        if (PMP.equals(calendar.getScheme())) {
            mSelectedPaint.setColor(M_BG_COLOR);
            mBorderPaint.setColor(M_TEXT_COLOR);
        } else if (FP.equals(calendar.getScheme())
                || M.equals(calendar.getScheme())
                || (FP + "、" + O_DAY).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + START).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + END).equals(calendar.getScheme())
                || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                || (M + "、" + FP).equals(calendar.getScheme())
                || (M + END + "、" + FP).equals(calendar.getScheme())
                || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())
                || (M + "、" + M + START).equals(calendar.getScheme())
                || (M + "、" + M).equals(calendar.getScheme())
                || (M + END + "、" + M).equals(calendar.getScheme())
                || (FP + START + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + M).equals(calendar.getScheme())
                || (FP + END + "、" + FP).equals(calendar.getScheme())
                || isMScheme(calendar)) {
            // Within the full-band group, period combinations take the period colors and the rest
            // take the FP colors. Example: "易孕期、排卵日START" is in the outer list but not this one,
            // so it gets FP_BG_COLOR.
            if (M.equals(calendar.getScheme())
                    || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                    || (M + "、" + FP).equals(calendar.getScheme())
                    || (M + END + "、" + FP).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())
                    || (M + "、" + M + START).equals(calendar.getScheme())
                    || (M + "、" + M).equals(calendar.getScheme())
                    || (M + END + "、" + M).equals(calendar.getScheme())
                    || (FP + START + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + M).equals(calendar.getScheme())
                    || isMScheme(calendar)) {
                mSelectedPaint.setColor(M_BG_COLOR);
                mBorderPaint.setColor(M_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(FP_BG_COLOR);
                mBorderPaint.setColor(FP_TEXT_COLOR);
            }
            // Full-width band from x to x + mItemWidth. Its top and bottom come from the
            // AppHelpers and CellGeometry helpers, with the same arguments the rounded branches
            // below use, so neighbouring cells share edges.
            canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70), mSelectedPaint);
        } else if ((FP + START).equals(calendar.getScheme())
                || (M + START).equals(calendar.getScheme())
                || (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme())
                || (M + START + "、" + FP).equals(calendar.getScheme())
                || (M + START + "、" + M + START).equals(calendar.getScheme())
                || isMStartScheme(calendar)
        ) {
            // Only the plain FP START label takes FP colors; every other label in this group
            // contains M.
            if ((FP + START).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
                mBorderPaint.setColor(FP_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
                mBorderPaint.setColor(M_TEXT_COLOR);
            }
            // The square right half reaches the cell's right edge. The left half is then drawn as
            // a path with rounded left corners, so the run starts with a rounded cap.
            canvas.drawRect(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70), mSelectedPaint);
            RectF rectF = new RectF(x, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth / 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70));
            int right = 0;
            // c is the corner size on the left; right is 0, so the quadTo calls on the right
            // collapse into square corners. Example: with rectF.left = 100, the outline starts at
            // x = 160 on the top edge and curves into x = 100 at top + 60, mirrored at the bottom.
            int c = 60;
            // path is a shared field, so it is cleared before each new outline.
            path.reset();
            path.moveTo(rectF.left + c, rectF.top);
            path.lineTo(rectF.right - right, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + right);
            path.lineTo(rectF.right, rectF.bottom - right);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - right, rectF.bottom);
            path.lineTo(rectF.left + c, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - c);
            path.lineTo(rectF.left, rectF.top + c);
            path.quadTo(rectF.left, rectF.top, rectF.left + c, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
        } else if ((FP + END).equals(calendar.getScheme())
                || (M + END).equals(calendar.getScheme())
                || (M + END + "、" + M + END).equals(calendar.getScheme())
                || (FP + "、" + M + END).equals(calendar.getScheme())
                || isMEndScheme(calendar)
        ) {
            // Same rule as the start branch: only plain FP END uses FP colors, and the rest
            // contain M.
            if ((FP + END).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
                mBorderPaint.setColor(FP_TEXT_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
                mBorderPaint.setColor(M_TEXT_COLOR);
            }
            // Mirror of the start branch: a square left half, then the right half as a path whose
            // right corners are rounded with c = 60.
            canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth / 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70), mSelectedPaint);
            RectF rectF = new RectF(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, CellGeometry.lineBelowTop(mItemHeight, 2, y, 60), 20), x + mItemWidth, CellGeometry.lineBelowTop(mItemHeight, 2, y, 70));
            int right = 0;
            int c = 60;
            path.reset();
            path.moveTo(rectF.left + right, rectF.top);
            path.lineTo(rectF.right - c, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + c);
            path.lineTo(rectF.right, rectF.bottom - c);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - c, rectF.bottom);
            path.lineTo(rectF.left + right, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - right);
            path.lineTo(rectF.left, rectF.top + right);
            path.quadTo(rectF.left, rectF.top, rectF.left + right, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
        } else {
            // Selected days with no recognized scheme get only a white ring and no band. An
            // O_DAY-only scheme lands here because no group above matches "排卵日".
            mBorderPaint.setColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        }
        // Style and width are set on every call because the same paint object is reused. The 5px
        // stroke straddles the radius, half inside and half outside.
        mBorderPaint.setStyle(Paint.Style.STROKE);//这里把画笔设置为空心
        mBorderPaint.setStrokeWidth(5f);
        canvas.drawCircle(cx, cy, mRadius, mBorderPaint);
        return false;
    }

    /**
     * Scratch outline shared by onDrawSelected, start, end and onDrawScheme; each use resets it
     * first, so no shape carries over between calls.
     */
    Path path = new Path();

    // 左侧圆角的起始段背景
    private void start(Canvas canvas, int x, int top) {
        // Draws the square right half at once but only builds the rounded left half into path. The
        // caller must draw path afterwards with the same paint, as onDrawScheme does. The bottom
        // edge top + 10 equals cy + 70 because onDrawScheme passes top = cy + 60.
        canvas.drawRect(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth, top + 10, mSelectedPaint);
        RectF rectF = new RectF(x, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth / 2, top + 10);
        int right = 0;
        int c = 60;
        path.reset();
        path.moveTo(rectF.left + c, rectF.top);
        path.lineTo(rectF.right - right, rectF.top);
        path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + right);
        path.lineTo(rectF.right, rectF.bottom - right);
        path.quadTo(rectF.right, rectF.bottom, rectF.right - right, rectF.bottom);
        path.lineTo(rectF.left + c, rectF.bottom);
        path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - c);
        path.lineTo(rectF.left, rectF.top + c);
        path.quadTo(rectF.left, rectF.top, rectF.left + c, rectF.top);
        path.close();
    }

    // 右侧圆角的结束段背景
    private void end(Canvas canvas, int x, int top) {
        // Mirror of start: draws the square left half here and leaves the rounded right half in
        // path for the caller to draw.
        canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth / 2, top + 10, mSelectedPaint);
        RectF rectF = new RectF(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth, top + 10);
        int right = 0;
        int c = 60;
        path.reset();
        path.moveTo(rectF.left + right, rectF.top);
        path.lineTo(rectF.right - c, rectF.top);
        path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + c);
        path.lineTo(rectF.right, rectF.bottom - c);
        path.quadTo(rectF.right, rectF.bottom, rectF.right - c, rectF.bottom);
        path.lineTo(rectF.left + right, rectF.bottom);
        path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - right);
        path.lineTo(rectF.left, rectF.top + right);
        path.quadTo(rectF.left, rectF.top, rectF.left + right, rectF.top);
        path.close();
    }

    /**
     * Paints marked cells that are not selected, and only the first matching branch draws. O_DAY
     * and PMP get an icon alone, and middle days get a full band. START and END days get a square
     * half plus a rounded half; the FP-with-O_DAY forms use c = 40, and the rest use 60 through
     * start and end.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // top is 60px below the cell center and goes to the band helpers; every band here ends at
        // cy + 70, 10px lower.
        int top = cy + 60;
        mSchemePaint.setStyle(Paint.Style.FILL);
        if (O_DAY.equals(calendar.getScheme())) {
            // O_DAY alone gets only the icon, with its left edge 10px left of center. Combined
            // with FP, it is drawn at cy - 120 over a full band, or at cy - 50 on START and END
            // days.
            canvas.drawBitmap(odBitmap, (cx - 10), (cy - 60), mSchemePaint);
        } else if (PMP.equals(calendar.getScheme())) {
            // The 140px PMP icon at cx - 70 is centered horizontally, with its top 110px above the
            // cell center.
            canvas.drawBitmap(pmpBitmap, (cx - 70), (cy - 110), mSchemePaint);
        } else if (M.equals(calendar.getScheme())
                || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + START + START).equals(calendar.getScheme())
                || (M + "、" + FP).equals(calendar.getScheme())
                || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())
                || (M + "、" + M + START).equals(calendar.getScheme())
                || (M + "、" + M).equals(calendar.getScheme())
                || (M + END + "、" + M).equals(calendar.getScheme())
                || (FP + START + "、" + M).equals(calendar.getScheme())
                || (FP + "、" + M).equals(calendar.getScheme())
                || isMScheme(calendar)
        ) {
            // Period combinations, plus any scheme isMScheme accepts (contains M but no M START or
            // M END), get a full period band. Example: "易孕期、经期" is accepted through isMScheme.
            mSelectedPaint.setColor(M_BG_COLOR);
            canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth, cy + 70, mSelectedPaint);
        } else if ((FP + "、" + O_DAY).equals(calendar.getScheme())) {
            // FP with ovulation day: a full translucent band, then the icon, drawn after the band
            // so it sits on top.
            mSelectedPaint.setColor(FP_BG_COLOR);
            canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth, cy + 70, mSelectedPaint);
            canvas.drawBitmap(odBitmap, (cx - 10), (cy - 120), mSchemePaint);
        } else if (FP.equals(calendar.getScheme())
                || (FP + END + "、" + FP).equals(calendar.getScheme())) {
            // Plain FP and "易孕期END、易孕期" both get a full FP band.
            mSelectedPaint.setColor(FP_BG_COLOR);
            canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth, cy + 70, mSelectedPaint);
        } else if ((FP + "、" + O_DAY + START).equals(calendar.getScheme())) {
            // First day of an FP run that is also an ovulation day; its left corners use c = 40
            // instead of the 60 that start uses.
            mSelectedPaint.setColor(FP_BG_COLOR);
            canvas.drawRect(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth, cy + 70, mSelectedPaint);
            RectF rectF = new RectF(x, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth / 2, cy + 70);
            int right = 0;
            int c = 40;
            path.reset();
            path.moveTo(rectF.left + c, rectF.top);
            path.lineTo(rectF.right - right, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + right);
            path.lineTo(rectF.right, rectF.bottom - right);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - right, rectF.bottom);
            path.lineTo(rectF.left + c, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - c);
            path.lineTo(rectF.left, rectF.top + c);
            path.quadTo(rectF.left, rectF.top, rectF.left + c, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
            canvas.drawBitmap(odBitmap, (cx - 10), (cy - 50), mSchemePaint);
        } else if ((FP + "、" + O_DAY + END).equals(calendar.getScheme())) {
            // Last day of such a run: a square left half, right corners rounded with c = 40, and
            // the icon drawn last.
            mSelectedPaint.setColor(FP_BG_COLOR);
            canvas.drawRect(x, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth / 2, cy + 70, mSelectedPaint);
            RectF rectF = new RectF(x + mItemWidth / 2, AppHelpers.bandTop(mRadius, 2, top, 20), x + mItemWidth, cy + 70);
            int right = 0;
            int c = 40;
            path.reset();
            path.moveTo(rectF.left + right, rectF.top);
            path.lineTo(rectF.right - c, rectF.top);
            path.quadTo(rectF.right, rectF.top, rectF.right, rectF.top + c);
            path.lineTo(rectF.right, rectF.bottom - c);
            path.quadTo(rectF.right, rectF.bottom, rectF.right - c, rectF.bottom);
            path.lineTo(rectF.left + right, rectF.bottom);
            path.quadTo(rectF.left, rectF.bottom, rectF.left, rectF.bottom - right);
            path.lineTo(rectF.left, rectF.top + right);
            path.quadTo(rectF.left, rectF.top, rectF.left + right, rectF.top);
            path.close();
            canvas.drawPath(path, mSelectedPaint);
            canvas.drawBitmap(odBitmap, (cx - 10), (cy - 50), mSchemePaint);
        } else if ((FP + START).equals(calendar.getScheme())
                || (M + START).equals(calendar.getScheme())
                || (FP + START + "、" + M + "、" + M).equals(calendar.getScheme())
                || (M + START + "、" + FP).equals(calendar.getScheme())
                || (M + START + "、" + M + START).equals(calendar.getScheme())
                || isMStartScheme(calendar)) {
            // Only plain FP START uses the FP color. start leaves the rounded outline in path,
            // which is drawn right after with the color set here.
            if ((FP + START).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
            }
            start(canvas, x, top);
            canvas.drawPath(path, mSelectedPaint);
        } else if ((FP + END).equals(calendar.getScheme())
                || (M + END).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                || (M + END + "、" + FP).equals(calendar.getScheme())
                || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                || (M + END + "、" + M + END).equals(calendar.getScheme())
                || (FP + "、" + M + END).equals(calendar.getScheme())
                || isMEndScheme(calendar)) {
            // Only plain FP END uses the FP color; end builds the right-hand outline, drawn on the
            // next line.
            if ((FP + END).equals(calendar.getScheme())) {
                mSelectedPaint.setColor(FP_BG_COLOR);
            } else {
                mSelectedPaint.setColor(M_BG_COLOR);
            }
            end(canvas, x, top);
            canvas.drawPath(path, mSelectedPaint);
        }
    }

    /**
     * Colors the day number. Selected cells use mSelectTextPaint; marked cells use
     * mSchemeTextPaint in the current month or mOtherMonthTextPaint otherwise. The FP list is
     * checked before the M list, and isMSEScheme matches anything containing M. So a selected PMP
     * day gets M_TEXT_COLOR, while an unselected one is caught earlier and gets PMP_COLOR.
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The baseline is lifted 25px above the library's mTextBaseLine.
        float baselineY = y + mTextBaseLine - 25;
        if (isSelected) {
            if (FP.equals(calendar.getScheme())
                    || (FP + START).equals(calendar.getScheme())
                    || (FP + END).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + START).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + END).equals(calendar.getScheme())
                    || (FP + END + "、" + FP).equals(calendar.getScheme())
            ) {
                mSelectTextPaint.setColor(FP_TEXT_COLOR);
            } else if (M.equals(calendar.getScheme())
                    || (M + START).equals(calendar.getScheme())
                    || (M + END).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme())
                    || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                    || (M + "、" + FP).equals(calendar.getScheme())
                    || (M + END + "、" + FP).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())
                    || (M + "、" + M + START).equals(calendar.getScheme())
                    || (M + END + "、" + M).equals(calendar.getScheme())
                    || (M + "、" + M).equals(calendar.getScheme())
                    || (M + END + "、" + M + END).equals(calendar.getScheme())
                    || (M + START + "、" + FP).equals(calendar.getScheme())
                    || (M + START + "、" + M + START).equals(calendar.getScheme())
                    || (FP + START + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + M + END).equals(calendar.getScheme())
                    || isMSEScheme(calendar)) {
                mSelectTextPaint.setColor(M_TEXT_COLOR);
            } else {
                mSelectTextPaint.setColor(DEFAULT_COLOR);
            }
            // Today shows "今" instead of its number, but only when selected and when
            // BleSystemUtils reports a Chinese locale.
            if (calendar.isCurrentDay() && BleSystemUtils.isChinese()) {
                canvas.drawText("今", cx, baselineY, mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
            }
        } else if (hasScheme) {
            // PMP comes first here too, since isMSEScheme in the later branch would also match it.
            if (PMP.equals(calendar.getScheme())) {
                mSchemeTextPaint.setColor(PMP_COLOR);
                // Days outside the current month switch to mOtherMonthTextPaint, so the scheme
                // color set above shows only for current-month days.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else if (FP.equals(calendar.getScheme())
                    || (FP + START).equals(calendar.getScheme())
                    || (FP + END).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + START).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + END).equals(calendar.getScheme())
                    || (FP + END + "、" + FP).equals(calendar.getScheme())) {
                mSchemeTextPaint.setColor(FP_TEXT_COLOR);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else if (M.equals(calendar.getScheme())
                    || (M + START).equals(calendar.getScheme())
                    || (M + END).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M + START).equals(calendar.getScheme())
                    || (FP + "、" + M + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + O_DAY + "、" + M + END + "、" + M + END).equals(calendar.getScheme())
                    || (M + "、" + FP).equals(calendar.getScheme())
                    || (M + END + "、" + FP).equals(calendar.getScheme())
                    || (FP + START + "、" + M + START + "、" + M).equals(calendar.getScheme())
                    || (M + "、" + M + START).equals(calendar.getScheme())
                    || (M + "、" + M).equals(calendar.getScheme())
                    || (M + END + "、" + M).equals(calendar.getScheme())
                    || (M + END + "、" + M + END).equals(calendar.getScheme())
                    || (M + START + "、" + FP).equals(calendar.getScheme())
                    || (M + START + "、" + M + START).equals(calendar.getScheme())
                    || (FP + START + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + M).equals(calendar.getScheme())
                    || (FP + "、" + M + END).equals(calendar.getScheme())
                    || isMSEScheme(calendar)
            ) {
                mSchemeTextPaint.setColor(M_TEXT_COLOR);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                // Marked days with no recognized label, such as O_DAY alone, get white numbers.
                mSchemeTextPaint.setColor(0xFFFFFFFF);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }
        } else {
            // Unmarked days use the library's current-month or other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * True for a middle period day: the scheme contains M but neither M START nor M END. Examples:
     * "易孕期、经期" gives true, "经期START" gives false, and "预测经期" gives true. A null or empty scheme
     * gives false through TextUtils.isEmpty.
     */
    public boolean isMScheme(Calendar calendar) {
        return !TextUtils.isEmpty(calendar.getScheme()) && !calendar.getScheme().contains(M + START) &&
                !calendar.getScheme().contains(M + END) && calendar.getScheme().contains(M);
    }

    /**
     * True whenever M START appears anywhere, even among other labels; for example
     * "易孕期START、经期START" gives true.
     */
    public boolean isMStartScheme(Calendar calendar) {
        return !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains(M + START);
    }

    /**
     * True whenever M END appears anywhere; for example "易孕期、经期END" gives true.
     */
    public boolean isMEndScheme(Calendar calendar) {
        return !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains(M + END);
    }

    /**
     * Broadest test: any scheme containing M, with or without a suffix. onDrawText uses it as the
     * catch-all for period coloring.
     */
    public boolean isMSEScheme(Calendar calendar) {
        return !TextUtils.isEmpty(calendar.getScheme()) && calendar.getScheme().contains(M);
    }
}
