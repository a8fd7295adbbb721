/*
 * Rounded segmented bar that shows how a sleep record divides into deep, light, eye-movement and
 * awake time. setProgress(SleepDataTb) stores a record and invalidates. onDraw then sizes four
 * segments in proportion to those durations, placing them left to right with a fixed gap between
 * them. Without a record, it draws four equal segments in the no-data colour. Colours come from
 * typeStyleArr, which init fills with the string state keys; onDraw looks them up by segment
 * index.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.coolring.room.table.SleepDataTb;

import java.util.HashMap;

public class IntervalProgressBar extends View {

    private Paint paint;
    private int segmentCount = 4; // 分段数量
    private int segmentWidth;
    private int segmentHeight;
    private int intervalWidth;
    private float progress;
    private int rounded;
    private Context mContext;
    private SleepDataTb sleepDataTb;
    public static final String SLEEPDATA_SLEEP_NONE = "0";
    public static final String SLEEPDATA_SLEEP_START = "1";
    public static final String SLEEPDATA_SLEEP_DEEP = "2";
    public static final String SLEEPDATA_SLEEP_LIGHT = "3";
    public static final String SLEEPDATA_SLEEP_MOVEMENT = "4";
    public static final String SLEEPDATA_SLEEP_WAKEUP = "5";
    /**
     * Style per sleep-state key. Keys "0", "2", "3", "4" and "5" are filled in init; "1" (start)
     * has no entry.
     */
    private HashMap<String, TypeStyle> typeStyleArr = new HashMap<>();

    public IntervalProgressBar(Context context) {
        this(context, null);
    }

    public IntervalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntervalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLUE); // 进度条颜色
        paint.setStyle(Paint.Style.FILL);
        intervalWidth = (int) mContext.getResources().getDimension(R.dimen.dp_3);
        segmentWidth = (int) mContext.getResources().getDimension(R.dimen.dp_120);
        segmentHeight = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        // The corner radius is a third of the bar height minus 4 px; for example, a 30 px bar gets
        // a radius of 6.
        rounded = segmentHeight / 3 - 4;

        typeStyleArr.put(SLEEPDATA_SLEEP_NONE, new TypeStyle(getResources().getColor(R.color.C227), 0.30f, getResources().getString(R.string.no_data_available)));
        typeStyleArr.put(SLEEPDATA_SLEEP_DEEP, new TypeStyle(getResources().getColor(R.color.C179), 0.30f, getResources().getString(R.string.deep_sleep)));
        typeStyleArr.put(SLEEPDATA_SLEEP_LIGHT, new TypeStyle(getResources().getColor(R.color.C180), 0.50f, getResources().getString(R.string.light_sleep)));
        typeStyleArr.put(SLEEPDATA_SLEEP_WAKEUP, new TypeStyle(getResources().getColor(R.color.C182), 0.90f, getResources().getString(R.string.sober)));
        typeStyleArr.put(SLEEPDATA_SLEEP_MOVEMENT, new TypeStyle(getResources().getColor(R.color.C181), 0.90f, getResources().getString(R.string.eye_movement_sleep)));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate(); // 重绘
    }

    public void setProgress(SleepDataTb sleepDataTb) {
        this.sleepDataTb = sleepDataTb;
        invalidate(); // 重绘
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        if (sleepDataTb != null) {//展示当前睡眠分配图
            int currentX = 0;

            int awakeTimes = sleepDataTb.getAwakeningDuration();//清醒时长
            int movementTime = sleepDataTb.getMovementTimes();//眼球转动时长
            int lightTime = sleepDataTb.getLightTime();//浅睡时长
            int deepTime = sleepDataTb.getDeepTime();//深睡时长
            // The sum is a float so the ratios below divide in floating point. If all four
            // durations are zero, every ratio is NaN, the int cast turns it into 0, and every
            // segment has zero width.
            float sumTime = deepTime + lightTime + movementTime + awakeTimes;

            int totalWidth = 0;

            for (int i = 0; i < segmentCount; i++) {

                int segmentWidth = (viewWidth - (segmentCount - 1) * intervalWidth) / segmentCount;
                // Segment i gets its share of the total times the view width. For example, deep
                // 120, light 240, movement 60 and awake 60 in a 400 px view give widths 100, 200,
                // 50 and 50.
                totalWidth = (int) ((i == 0 ? (deepTime / sumTime * 100f) : (i == 1 ? (lightTime / sumTime * 100f) : (i == 2 ? (movementTime / sumTime * 100f) : (awakeTimes / sumTime * 100f)))) / 100 * viewWidth);

                // The gap is taken out of each segment at least as wide as the gap, so segments
                // plus gaps still add up to the view width; a segment narrower than the gap keeps
                // its full width.
                if (totalWidth > 0 && totalWidth >= intervalWidth) {
                    totalWidth = totalWidth - intervalWidth;
                }
                float left = currentX;
                float top = 0;
                float right = currentX + totalWidth;
                float bottom = segmentHeight;

                // Index i maps to key i + 2: 0 is deep, 1 is light, 2 is movement and 3 is wakeup.
                paint.setColor(typeStyleArr.get(i + 2 + "").color); // 进度条颜色
                canvas.drawRoundRect(left, top, right, bottom, rounded, rounded, paint);

                paint.setColor(Color.BLUE); // 进度条颜色
                // The start moves by the drawn width plus the gap, so the gap removed above comes
                // back as spacing. In the example, segments start at 0, 100, 300 and 350.
                currentX += totalWidth + intervalWidth; // 下一个分段的起始位置
            }

        } else {

            // Four equal segments share the width left after three gaps; for example, 400 px with
            // an 8 px gap gives (400 - 24) / 4 = 94 px each.
            int segmentWidth = (viewWidth - (segmentCount - 1) * intervalWidth) / segmentCount;
            int currentX = 0;

            for (int i = 0; i < segmentCount; i++) {
                float left = currentX;
                float top = 0;
                float right = currentX + segmentWidth;
                float bottom = segmentHeight;

                paint.setColor(typeStyleArr.get("0").color); // 进度条颜色
                canvas.drawRoundRect(left, top, right, bottom, rounded, rounded, paint);
                paint.setColor(Color.BLUE); // 进度条颜色
                currentX += segmentWidth + intervalWidth; // 下一个分段的起始位置
            }

        }

    }


    /**
     * Colour, height fraction and label for one sleep state; onDraw reads only color.
     */
    public static class TypeStyle {
        int color;
        float height;
        String tipStatus;

        public TypeStyle(int color, float height, String status) {
            this.color = color;
            this.height = height;
            this.tipStatus = status;
        }

    }
}
