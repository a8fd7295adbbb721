/*
 * Draws a sleep record as a row of colored bars, one per detail segment, with widths proportional
 * to its share of the total sleep minutes and heights set by stage type, plus start and end times
 * underneath. setData parses the record's JSON detail into array and asks for a redraw. onDraw
 * lays the bars out left to right and stores each segment's left x in pointX. onTouchEvent and
 * getTimeAndStatus map a finger position back to a clock time and a stage, which the next onDraw
 * shows as a marker line with a label. Two static helpers merge several records into one, turning
 * the gaps between records into awake minutes and setting some late, long-gap records aside as
 * naps.
 */
package com.nortaro.coolring.widget;

import common.BaseUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.JsonUtils;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SleepDataView extends View
{

    /**
     * 睡眠数据类型
     */
    public static final String SLEEPDATA_SLEEP_NONE = "0";
    /**
     * Stage keys as they appear in each sleep detail object. Only DEEP, LIGHT, WAKEUP and MOVEMENT
     * get a style in the constructor.
     */
    public static final String SLEEPDATA_SLEEP_START = "1";
    public static final String SLEEPDATA_SLEEP_DEEP = "2";
    public static final String SLEEPDATA_SLEEP_LIGHT = "3";
    public static final String SLEEPDATA_SLEEP_WAKEUP = "4";               //清醒
    public static final String SLEEPDATA_SLEEP_MOVEMENT = "5";

    private float radianX = 20f;
    private float radianY = 10f;
    private int lineLength;//线段间的距离
    private float rectHeight;   //控制线条高度

    long duration;
    long firstTime;
    String nextType;
    float scaleX;
    float lastX = 0f;
    float lastY = 0f;

    public SleepDataView(Context context)
    {
        // Chains down to the three-argument constructor, so every construction path runs initView
        // and fills typeStyleArr.
        this(context, null);
    }



    ///////////////////////////////////////////////////////////////////////////
    // 开放设置数据方法
    ///////////////////////////////////////////////////////////////////////////
    public void setData(SleepDataTb data)
    {
        // The record is kept even when its detail is empty. onDraw needs both data and array to be
        // non-null before it draws anything.
        this.data = data;
        try
        {
            if (data != null && !TextUtils.isEmpty(data.getSleepDetail()))
                array = new JSONArray(data.getSleepDetail());
            else
                array = null;
        }
        catch (JSONException e)
        {
        }
        // The view is redrawn right away, and that draw rebuilds pointX for touch lookup.
        invalidate();
    }

    public void setData(SleepDataTb data, boolean fromNap)
    {
        // This overload behaves the same as the single-argument one; fromNap does not affect
        // parsing or drawing.
        this.data = data;
        try
        {
            // An empty detail string is not parsed. The JSONException is
            // swallowed and array keeps its previous value.
            if (data != null && !TextUtils.isEmpty(data.getSleepDetail()))
                array = new JSONArray(data.getSleepDetail());
            else
                array = null;
        }
        catch (JSONException e)
        {
        }
        // Schedules onDraw so the bars reflect the new record.
        invalidate();
    }
    ///////////////////////////////////////////////////////////////////////////
    // 初始化操作
    ///////////////////////////////////////////////////////////////////////////

    Context mContext;
    public SleepDataView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SleepDataView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // mContext must be assigned before initView, because initView reads the WindowManager
        // through it.
        mContext = context;
        initView();
        // Stored in pixels; dp2px converts using the device density.
        lineLength = MeasureUtils.dp2px(20);
        // 根据不同类型按比例设定不同高度
        typeStyleArr.put(SLEEPDATA_SLEEP_DEEP, new TypeStyle(getResources().getColor(R.color.C33),.3f, "深睡"));
        typeStyleArr.put(SLEEPDATA_SLEEP_LIGHT, new TypeStyle(getResources().getColor(R.color.C34), .5f, "浅睡"));
        typeStyleArr.put(SLEEPDATA_SLEEP_WAKEUP, new TypeStyle(getResources().getColor(R.color.C35), .9f, "清醒"));
        typeStyleArr.put(SLEEPDATA_SLEEP_MOVEMENT, new TypeStyle(getResources().getColor(R.color.C67), .9f, "快速眼动"));
    }

    int mWidth, mHeight;
    /**
     * Keyed by the stage strings above. A missing key means the segment is skipped by onDraw, and
     * getTimeAndStatus gets null for it.
     */
    public HashMap<String, TypeStyle> typeStyleArr = new HashMap<>();

    /**
     * 设置 类型和高度比例
     */
    public static class TypeStyle
    {
        /**
         * Label shown in the touch tip for this stage.
         */
        String tipStatus;
        int color;
        /**
         * Fraction of mHeight used as the bar's top y, not an absolute height.
         */
        float height;

        public TypeStyle(int color, float height, String tipStatus)
        {
            this.color = color;
            this.height = height;
            this.tipStatus = tipStatus;
        }
    }



    Path lightPath = new Path();
    Path wakeUpPath = new Path();
    Path deepPath = new Path();
    RectF rectF;

    float[] radii = new float[8];




    /**
     * 睡眠明细，每项为 {类型: 分钟数}
     */
    JSONArray array;

    /**
     * 当前触控事件的x坐标值
     */
    float touchX;

    /**
     * 当前展示的睡眠数据
     */
    SleepDataTb data;

    /**
     * 绘制时当前遍历的明细项
     */
    JSONObject item;
    /**
     * These fields are shared between onDraw, onTouchEvent and getTimeAndStatus. isTouching and
     * touchX decide whether the next draw shows the marker.
     */
    String type = "";
    float currentWidth;
    boolean isTouching;
    int min = 0;
    Paint lightPaint,wakeUpPaint,deepPaint;

    private float startDrawDot;//0点坐标
    private DisplayMetrics dm;
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 10dp at density 3
     * gives 30.5, which becomes 30. It depends on dm having been filled in initView.
     */
    private int dip2px(float dp)
    {
        return (int) (dp * dm.density + 0.5f);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 绘制
    ///////////////////////////////////////////////////////////////////////////
    private void initView()
    {
        dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        try
        {
            // A failure here is only printed, so dm keeps whatever values the new DisplayMetrics
            // object started with.
            wm.getDefaultDisplay().getMetrics(dm);
        }catch(Exception e) {
            e.printStackTrace();
        }
        mPaint = new Paint();
        wakeUpPaint = new Paint();
        lightPaint = new Paint();
        deepPaint = new Paint();
        // The pattern is chosen once per view: month first when the app setting is 0, otherwise
        // day first. A later change to the setting is not picked up.
        sdf = new SimpleDateFormat(DateUtils.getDateFormat() == 0 ? "MM/dd HH:mm" : "dd/MM HH:mm");
    }

    SimpleDateFormat sdf;
    @Override
    public void onDraw(Canvas canvas)
    {
        if (data == null || array == null)
            return;
        // One extra slot holds the view width as the right edge of the last segment, so the touch
        // lookup can test [pointX[i], pointX[i+1]) for every i.
        pointX = new float[array.length() + 1];
        float position = 0;
        pointX[array.length()] = getWidth();
        for (int i = 0; i < array.length(); i++)
        {
            float positionOld = position;
            String status = "";
            int minutes;
            try
            {
                item = array.getJSONObject(i);
                // Each detail object is read as a single pair, and only its first key is used. A
                // parse failure leaves status empty and minutes at 0, so the segment takes no
                // width.
                status = item.keys().next().toString();
                minutes = item.getInt(status);

            }
            catch (JSONException e)
            {
                minutes = 0;
            }
            // Only types 2 to 5 are registered in typeStyleArr; segments with any other key are
            // not drawn.
            mTypeStyle = typeStyleArr.get(status);
            // This is the segment's share of the record's total minutes. For example, {"3":53} in
            // a 445-minute record is 0.119 of the width, which is 106 px when mWidth is 890.
            float w = minutes * 1f / data.getSleepTime();
            if (mTypeStyle == null)
            {
                // Unstyled segments still record their left edge and advance position, so later
                // bars and touch ranges stay aligned with time.
                pointX[i] = positionOld;
                position += w * mWidth;
                continue;
            }

            mPaint.setColor(mTypeStyle.color);

            // A thick vertical line centered in the segment's slot acts as a filled bar exactly as
            // wide as the segment.
            mPaint.setStrokeWidth(mWidth * w);

            Log.d("SleepDraw", "onDrawline:mTypeStyle.height =" + mTypeStyle.height + " mHeight*1f*mTypeStyle.height="
                    + mHeight * 1f * mTypeStyle.height + " mHeight:" + mHeight);
            canvas.drawLine(positionOld + (mWidth * w / 2), mHeight * 1f * mTypeStyle.height, positionOld + (mWidth * w / 2), mHeight - 40, mPaint);
            /**
             * 保存每一个点的x数据
             */
            pointX[i] = positionOld;
            position += w * mWidth;
        }
        /**
         * 画x轴时间戳
         */
        mPaint.setColor(getResources().getColor(R.color.C12));
        mPaint.setTextSize(dip2px(10f));
        mPaint.setStrokeWidth(10f);
        mPaint.setTextAlign(Paint.Align.LEFT);
        // Start and end times are in seconds, so they are scaled to milliseconds for Date. The
        // start time is left-aligned at x = 5 and the end time is right-aligned at the view's
        // right edge.
        canvas.drawText(sdf.format(new Date(data.getStartTime() * 1000)), 5, mHeight - 2, mPaint);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(sdf.format(new Date(data.getEndTime() * 1000)), mWidth, mHeight - 2, mPaint);
        /**
         * 按下显示状态和时间
         */
        if (isTouching)
        {
            // reset clears the text alignment and stroke settings left over from the bars and
            // timestamps before the marker is drawn.
            mPaint.reset();
            mPaint.setColor(tipColor);
            mPaint.setStrokeWidth(5f);
            // The marker runs from 20% to 99% of the height, leaving room above it for the label.
            canvas.drawLine(touchX, (float) (mHeight * .2), touchX, (float) (mHeight * .99), mPaint);


            mPaint.setTextSize(dip2px(10f));
            mPaint.setTextAlign(Paint.Align.CENTER);

            // Both parts come from the latest getTimeAndStatus call.
            tip=tip_status+","+tip_time;

            Rect rect = new Rect();
            mPaint.getTextBounds(tip, 0, tip.length(), rect);
            int w = rect.width();

            // The label is shifted so it never spills off either edge. For example, with a 120 px
            // label and touchX = 30, it is centered at x = 60, so its left edge sits at 0.
            if (touchX < w/2 ) canvas.drawText(tip, w / 2,  (float) (mHeight*.2 - 10), mPaint);
            else if (touchX > mWidth - w/2) canvas.drawText(tip, mWidth - w / 2,  (float) (mHeight*.2 - 10), mPaint);
            else canvas.drawText(tip, touchX,  (float) (mHeight*.2 - 10), mPaint);
        }
    }

    String tip,tip_time,tip_status;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 1.规定长度，宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Any mode other than EXACTLY, including AT_MOST, falls back to the screen width minus 50
        // px and ignores the given size.
        if (widthMode == MeasureSpec.EXACTLY)
            mWidth = widthSize;
        else
        {
            mWidth = SystemUtils.getScreenWidth(MyApplication.getInstance()) - 50;
        }

        // 高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Height always takes the spec size whatever its mode, so the parent must supply a real
        // height.
        mHeight = heightSize;
        rectHeight = mHeight * 1f * 0.1f / 2 ;
        startDrawDot=mHeight/2;

        // View的宽高
        setMeasuredDimension(mWidth, mHeight);
    }

    Paint mPaint;
    /// 显示类型亮色修饰
    TypeStyle mTypeStyle;

    float[] pointX;
    ///////////////////////////////////////////////////////////////////////////
    // 交互
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is still consumed so that later events of the gesture keep coming here, even
        // while nothing is drawn.
        if (data == null || array == null){
            return true;
        }
        int action = event.getAction();
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                if(getParent() != null){
                    // Asking both the parent and the grandparent not to intercept keeps a
                    // scrolling container from taking over a horizontal drag across the chart.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if(getParent().getParent() != null){
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                touchX = event.getX();
                // The tip text is computed before the redraw so the first frame of the press
                // already shows a label.
                getTimeAndStatus();
                isTouching = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger hides the marker on the next draw; the last tip values stay
                // in the fields.
                isTouching = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                isTouching = true;

                touchX = event.getX();
                // A drag to or past either edge hides the marker. getTimeAndStatus still clamps
                // touchX and updates the tip for the next draw.
                if (touchX >= mWidth || touchX <= 0) isTouching = false;

                getTimeAndStatus();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
    int tipColor;
    /**
     * 计算 x坐标转换成时间戳+类型
     */
    private void getTimeAndStatus()
    {
        // Clamping keeps the computed time within the record's start and end.
        if (touchX < 0)
        {
            touchX = 0;
        }
        else if (touchX > mWidth)
        {
            touchX = mWidth;
        }
        if(data!=null) {

            // sleepTime is in minutes, so the fraction of width is turned into minutes, then
            // milliseconds, and added to the start time in milliseconds. For example, a 480-minute
            // record with mWidth 960 and touchX 480 gives 240 minutes, which is 14,400,000 ms
            // after the start.
            long time = (long) (1.00f * data.getSleepTime() / mWidth * touchX * 60 * 1000 + data.getStartTime() * 1000L);
            Logger.i("mWidth="+mWidth);
            Logger.i("touchX="+touchX);
            Logger.i("data.getSleepTime()="+data.getSleepTime());
            Logger.i("(1.00f * data.getSleepTime() / mWidth * touchX) * 60 * 1000=="+(1.00f * data.getSleepTime() / mWidth * touchX * 60 * 1000));
            tip_time = BaseUtils.getTimeString(time, sdf);
        }
        /**
         * 判断x落在哪一段，以判断状态
         */
        int i = 0;
        // pointX is filled only by onDraw, so a touch before the first draw gives a time but no
        // stage.
        if(pointX==null || pointX.length==0)return;
        for (i = 0;i < pointX.length-1;i++){
            // Segments are half-open ranges. A touch exactly at the right edge matches none, and
            // the previous tip_status is kept.
            if(pointX[i]<= touchX && pointX[i+1]>touchX){
                try {
                    // For a stage with no TypeStyle, get returns null and the resulting exception
                    // is caught, so tip_status and tipColor keep their earlier values.
                    tip_status=typeStyleArr.get(array.getJSONObject(i).keys().next().toString()).tipStatus;
                    tipColor=typeStyleArr.get(array.getJSONObject(i).keys().next()).color;
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 睡眠数据处理
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 将多条睡眠记录合并成一条睡眠记录返回，记录之间的间隔作为清醒时长接入明细，
     * 满足小睡条件的记录放入小睡列表
     */
    public static synchronized SleepDataTb transSleepData(List<SleepDataTb> sleepDatas)
    {
        try
        {

            /** 每条记录的明细末尾追加一个时长为0的清醒段*/
            for (SleepDataTb sleepData : sleepDatas)
            {
                // The input records are changed in place: each one's stored detail gains a
                // trailing zero-minute awake entry. Detail that fails to parse ends the whole
                // merge with null.
                JSONArray sleepDetail = new JSONArray(sleepData.getSleepDetail());
                JSONObject addWakeup = new JSONObject();
                try
                {
                    addWakeup.put(SLEEPDATA_SLEEP_WAKEUP, 0);
                    sleepDetail.put(addWakeup);
                }
                catch (JSONException e)
                {

                }
                sleepData.setSleepDetail(sleepDetail.toString());
            }
            SleepDataTb sleepData = new SleepDataTb();

            // A single record counts as 1 here, while transSleepDayData counts it as 0.
            if (sleepDatas.size() > 1)
                sleepData.setRevivetimes(sleepDatas.size() - 1);
            else
                sleepData.setRevivetimes(sleepDatas.size());

            // An empty list throws at get(0), and the catch below turns that into a null result.
            sleepData.setStartTime(sleepDatas.get(0).getStartTime());
            JSONArray pre = new JSONArray(sleepDatas.get(0).getSleepDetail());

            // The last record's end time is used only as the reference in the nap test below.
            long endTime = sleepDatas.get(sleepDatas.size() - 1).getEndTime() * 1000L;
            endTime = DateUtils.getTimeByDate(endTime) / 1000L;

            ArrayList<SleepDataTb> naps = new ArrayList<>();
            int allAwakeningTime = 0;
            for (int i = 0; i < sleepDatas.size(); i++)
            {
                SleepDataTb item = sleepDatas.get(i);
                if (i == 0)
                {
                    // The first record seeds the merged detail, end time and totals. sleepTime is
                    // in whole minutes; for example, 1623078360 to 1623080400 is 2040 s, which
                    // gives 34.
                    sleepData.setSleepDetail(item.getSleepDetail());
                    sleepData.setEndTime(item.getEndTime());
                    int sleepTime = (int) ((item.getEndTime() - sleepData.getStartTime()) / 60);
                    sleepData.setSleepTime(sleepTime);
                    sleepData.setDeepTime(sleepData.getDeepTime() + item.getDeepTime());
                    sleepData.setLightTime(sleepData.getLightTime() + item.getLightTime());
                    sleepData.setMovementTimes(sleepData.getMovementTimes() + item.getMovementTimes());
                }
                else
                {
                    // 醒了多久
                    int awakeningTime = (int) ((item.getStartTime() - sleepData.getEndTime()) / 60);

                    // 开始时间晚于 endTime 且间隔超过30分钟，或已有小睡时，记为小睡
                    if ((item.getStartTime() - endTime > 0 && awakeningTime > 30) || !naps.isEmpty())
                    {
                        // 小睡开始时间
                        sleepData.setNapStartTime(sleepData.getEndTime());
                        sleepData.setNapDuration((int) ((item.getEndTime() - sleepData.getEndTime()) / 60));
                        // 小睡前醒了多久
                        sleepData.setNapAwakeningTime(awakeningTime);
                        naps.add(item);
                    }
                    else
                    {
                        // The new record's detail is appended to the accumulated detail, with the
                        // gap minutes passed in to link the two.
                        sleepData.setSleepDetail(JsonUtils.joinJSONArray(awakeningTime, pre, new JSONArray(item.getSleepDetail())));
                        allAwakeningTime += awakeningTime;
                        sleepData.setAwakeningDuration(allAwakeningTime);
                        sleepData.setEndTime(item.getEndTime());
                        // sleepTime spans the overall start to the latest end, so awake gaps are
                        // included. For the test data merged into one record, this is 31020 s, or
                        // 517 minutes.
                        int sleepTime = (int) ((item.getEndTime() - sleepData.getStartTime()) / 60);
                        sleepData.setSleepTime(sleepTime);

                        sleepData.setDeepTime(sleepData.getDeepTime() + item.getDeepTime());
                        sleepData.setLightTime(sleepData.getLightTime() + item.getLightTime());
                        sleepData.setMovementTimes(sleepData.getMovementTimes() + item.getMovementTimes());
                    }
                }
                // The device and day come from the record handled last, nap or not.
                sleepData.setDevMac(item.getDevMac());
                sleepData.setSleepDay(item.getSleepDay());
                sleepData.setNapList(naps);
                // pre tracks the merged detail so the next join extends everything collected so
                // far.
                if (!TextUtils.isEmpty(sleepData.getSleepDetail()))
                    pre = new JSONArray(sleepData.getSleepDetail());
            }

            sleepData.getEndTime();
            sleepData.getStartTime();
            sleepData.getDeepTime();
            sleepData.getLightTime();
            sleepData.getMovementTimes();

            return sleepData;
        } catch (Exception e)
        {
            // Any failure, whether an empty list, bad JSON or a null field, yields null rather
            // than a partial record.
            return null;
        }
    }

    /**
     * 将多条睡眠记录合并成一条按天的睡眠记录返回，记录之间的间隔作为清醒时长接入明细
     */
    public static synchronized SleepDayDataTb transSleepDayData(List<SleepDataTb> sleepDatas)
    {
        try
        {

            /** 每条记录的明细末尾追加一个时长为0的清醒段*/
            for (SleepDataTb sleepData : sleepDatas)
            {
                // The same in-place trailing awake entry is added as in transSleepData, so calling
                // both on one list adds it twice.
                JSONArray sleepDetail = new JSONArray(sleepData.getSleepDetail());
                JSONObject addWakeup = new JSONObject();
                try
                {
                    addWakeup.put(SLEEPDATA_SLEEP_WAKEUP, 0);
                    sleepDetail.put(addWakeup);
                }
                catch (JSONException e)
                {

                }
                sleepData.setSleepDetail(sleepDetail.toString());
            }
            SleepDayDataTb sleepData = new SleepDayDataTb();

            // A single record gives 0 revivals here, compared with 1 in transSleepData.
            if (sleepDatas.size() > 0)
                sleepData.setRevivetimes(sleepDatas.size() - 1);
            sleepData.setStartTime(sleepDatas.get(0).getStartTime());
            JSONArray pre = new JSONArray(sleepDatas.get(0).getSleepDetail());

            long endTime = sleepDatas.get(sleepDatas.size() - 1).getEndTime() * 1000L;
            endTime = DateUtils.getTimeByDate(endTime) / 1000L;

            int allAwakeningTime = 0;
            for (int i = 0; i < sleepDatas.size(); i++)
            {
                SleepDataTb item = sleepDatas.get(i);
                if (i == 0)
                {
                    // Only the detail is set here. The shared block below sets the end time and
                    // totals for the first record too.
                    sleepData.setSleepDetail(item.getSleepDetail());
                }
                else
                {
                    // 醒了多久
                    int awakeningTime = (int) ((item.getStartTime() - sleepData.getEndTime()) / 60);
                    // 开始时间晚于 endTime 且间隔超过30分钟时，记为小睡
                    if (item.getStartTime() - endTime > 0 && awakeningTime > 30)
                    {
                        sleepData.setNapStartTime(sleepData.getEndTime());
                        sleepData.setNapDuration((int) ((item.getEndTime() - sleepData.getEndTime()) / 60));
                        sleepData.setNapAwakeningTime(awakeningTime);
                        // Skipping the shared block leaves the merged end time and totals
                        // unchanged, so the next gap is measured from the last merged record.
                        continue;
                    }
                    else
                    {
                        // The new record's detail is appended after the accumulated detail, linked
                        // by the gap minutes.
                        sleepData.setSleepDetail(JsonUtils.joinJSONArray(awakeningTime, pre, new JSONArray(item.getSleepDetail())));
                        allAwakeningTime += awakeningTime;
                        sleepData.setWakeupTime(allAwakeningTime);

                    }
                }
                // Device and user identifiers come from the stored Bluetooth preferences, not from
                // the records.
                sleepData.setDevMac(CEBlueSharedPreference.getDevAddress());
                sleepData.setUserId(CEBlueSharedPreference.getUserId());
                sleepData.setDevId(CEBlueSharedPreference.getDeviceId());
                // These totals, the end time and sleepTime run for every merged record; naps
                // are skipped.
                sleepData.setDeepTime(sleepData.getDeepTime() + item.getDeepTime());
                sleepData.setLightTime(sleepData.getLightTime() + item.getLightTime());
                sleepData.setMovementTimes(sleepData.getMovementTimes() + item.getMovementTimes());
                sleepData.setSleepDay(item.getSleepDay());
                sleepData.setEndTime(item.getEndTime());
                int sleepTime = (int) ((item.getEndTime() - sleepData.getStartTime()) / 60);
                sleepData.setSleepTime(sleepTime);
                // The merged detail is parsed again after each merged record so the next join
                // builds on it.
                pre = new JSONArray(sleepData.getSleepDetail());



            }
            Lg.e("tsleepdataArr =" + sleepData);

            return sleepData;
        } catch (Exception e)
        {
            // Any exception, including one from an empty list, yields null.
            return null;
        }
    }


    /**
     * Builds two fixed records with times in epoch seconds, merges them with transSleepData and
     * shows the result. The records' detail strings gain the trailing awake entry as a side
     * effect.
     */
    public SleepDataTb setTestData()
    {
        List<SleepDataTb> list = new ArrayList<SleepDataTb>();
        SleepDataTb sleepData = new SleepDataTb();
        // The first record is 34 minutes of light sleep; its end is 2280 s, or 38 minutes, before
        // the second record starts.
        sleepData.setSleepDay(1623080400L);
        sleepData.setUserId("-2");
        sleepData.setStartTime(1623078360L);
        sleepData.setEndTime(1623080400L);
        sleepData.setSleepTime(34);
        sleepData.setDeepTime(0);
        sleepData.setLightTime(34);
        sleepData.setSleepDetail("[{\"3\":34}]");
        sleepData.setUploadTime(0L);
        list.add(sleepData);

        SleepDataTb sleepData1 = new SleepDataTb();
        sleepData1.setSleepDay(1623109380L);
        sleepData1.setUserId("-2");
        sleepData1.setStartTime(1623082680L);
        sleepData1.setEndTime(1623109380L);

        sleepData1.setSleepTime(445);
        sleepData1.setDeepTime(176);
        sleepData1.setLightTime(269);
        // The detail minutes add up to 445, matching sleepTime, with deep and light totals of 176
        // and 269.
        sleepData1.setSleepDetail("[{\"3\":53},{\"2\":13},{\"3\":61},{\"2\":11},{\"3\":11},{\"2\":24},{\"3\":55},{\"2\":15},{\"3\":15},{\"2\":10},{\"3\":52},{\"2\":19},{\"3\":22},{\"2\":84}]");
        sleepData1.setUploadTime(0L);
        list.add(sleepData1);

        if (list.size() > 0)
        {
            // A null result, from a failed merge, leaves the view's current data unchanged.
            SleepDataTb sleepDays = transSleepData(list);
            if (sleepDays != null)
                setData(sleepDays);
            return sleepDays;

        }
        else
        {
            // Clearing data makes onDraw and onTouchEvent return early.
            setData(null);
            return null;
        }

    }
}
