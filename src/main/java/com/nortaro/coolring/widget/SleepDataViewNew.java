/*
 * Draws a night of sleep as rounded bars in four stacked rows (wake, eye movement, light, deep)
 * from a JSON array of single-key objects that map a stage code to minutes, and reports the
 * segment under the finger. setData parses a record's detail string into the shared array and
 * invalidates. onMeasure fixes width, height and row height. onDraw lays the segments left to
 * right and stores each start x in pointX, which onTouchEvent then searches through
 * getTimeAndStatus, so a touch is resolved against the layout of the last draw. The static trans
 * methods merge several records of one night into a single record before it is shown.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Lg;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.JsonUtils;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.SleepDayDataTb;
import com.luck.picture.libs.utils.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SleepDataViewNew extends View {
    /**
     * Maps stage codes "2" to "5" to a color, a height factor and the label passed to the
     * listener. onDraw falls back to the "4" entry for an unknown code, but getTimeAndStatus looks
     * codes up with no fallback.
     */
    public HashMap<String, SleepDataViewNew.TypeStyle> typeStyleArr = new HashMap();
    RectF rectF;
    Path lightPath = new Path();
    Path wakeUpPath = new Path();
    Path deepPath = new Path();
    Path movementPath = new Path();
    float[] radii = new float[8];
    /**
     * Working state of the onDraw loop. lastX restarts at 20 px on every draw and is the left edge
     * of the next bar; lastY is a fixed 12 px top offset.
     */
    String type = "";
    int min = 0;
    float lastX = 0.0F;
    float lastY = 0.0F;
    /**
     * Parsed stage segments, or null when there is no record or its detail string is empty. If
     * parsing throws, the previous array is kept.
     */
    private JSONArray array;
    private Paint mPaint;
    private Paint lightPaint;
    private Paint movementPaint;
    private Paint deepPaint;
    private Paint wakeUpPaint;
    private SimpleDateFormat sdf;
    private JSONObject item;
    private boolean isTouching;
    private float startDrawDot;
    private int mHeight;
    private int mWidth;
    private DisplayMetrics dm;
    /**
     * Start x of each drawn segment, with one extra final slot holding mWidth so that segment i
     * spans pointX[i] up to pointX[i + 1]; rebuilt on each draw.
     */
    private float[] pointX;
    private SleepDataTb data;
    /**
     * Result of the last hit test: stage label, its length in minutes, and its start time in epoch
     * milliseconds.
     */
    private String tip_status;
    private long start_duration_status;
    private int duration_status;
    private SleepDataViewNew.OnTouchListener listener;
    TypeStyle mTypeStyle;
    float currentWidth;
    float allCurrentWidth;
    float scaleX;
    float currentHeight;
    /**
     * Corner radius of every bar, in pixels.
     */
    float rounded;
    /**
     * Gap between a row's top edge and the row above it, added to every row except the wake row.
     */
    float spacingHeight;
    private float rectHeight;
    private float touchX;
    private Bitmap cursorBitmap;
    private Context mContext;
    /**
     * Stage codes used as the keys of the detail JSON objects; the drawing and merge code compares
     * against the same values written as literals.
     */
    public static final String SLEEPDATA_SLEEP_NONE = "0";
    public static final String SLEEPDATA_SLEEP_START = "1";
    public static final String SLEEPDATA_SLEEP_DEEP = "2";
    public static final String SLEEPDATA_SLEEP_LIGHT = "3";
    public static final String SLEEPDATA_SLEEP_WAKEUP = "4";
    public static final String SLEEPDATA_SLEEP_MOVEMENT = "5";

    public SleepDataViewNew(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Parses the detail string and requests a redraw, which rebuilds pointX before the next touch
     * lookup.
     */
    public void setData(SleepDataTb data) {
        this.data = data;

        try {
            if (data != null && !TextUtils.isEmpty(data.getSleepDetail())) {
                String sleepDetail = data.getSleepDetail();
                this.array = new JSONArray(sleepDetail);
            } else {
                this.array = null;
            }
        } catch (JSONException e) {
        }

        this.invalidate();
    }

    public SleepDataViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first because dip2px and the paints depend on the display metrics and
     * Paint objects it creates. currentHeight set here is only provisional; onMeasure replaces it
     * with a quarter of the view height.
     */
    public SleepDataViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rounded = 14.0F;
        this.mContext = context;
        this.initView();
        this.currentHeight = (float) MeasureUtils.dip2px((int) this.mContext.getResources().getDimension(R.dimen.dp_13));
        this.spacingHeight = this.mContext.getResources().getDimension(R.dimen.dp_2);
        this.typeStyleArr.put("2", new SleepDataViewNew.TypeStyle(this.getResources().getColor(R.color.C179), 0.3F, this.getResources().getString(R.string.deep_sleep)));
        this.typeStyleArr.put("3", new SleepDataViewNew.TypeStyle(this.getResources().getColor(R.color.C180), 0.5F, this.getResources().getString(R.string.light_sleep)));
        this.typeStyleArr.put("4", new SleepDataViewNew.TypeStyle(this.getResources().getColor(R.color.C182), 0.9F, this.getResources().getString(R.string.sober)));
        this.typeStyleArr.put("5", new SleepDataViewNew.TypeStyle(this.getResources().getColor(R.color.C181), 0.9F, this.getResources().getString(R.string.eye_movement_sleep)));
        this.cursorBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_cursor);
        // Scales the cursor to a 1 dp wide, 180 dp tall strip drawn at the touch x.
        this.cursorBitmap = Bitmap.createScaledBitmap(this.cursorBitmap, DensityUtil.dip2px(this.mContext, 1.0F), DensityUtil.dip2px(this.mContext, 180.0F), true);
    }

    /**
     * Parses and redraws exactly as the one-argument setData does; the boolean is not read.
     */
    public void setData(SleepDataTb data, boolean strank) {
        this.data = data;

        try {
            if (data != null && !TextUtils.isEmpty(data.getSleepDetail())) {
                String sleepDetail = data.getSleepDetail();
                this.array = new JSONArray(sleepDetail);
            } else {
                this.array = null;
            }
        } catch (JSONException e) {
        }

        this.invalidate();
    }

    /**
     * Converts dp to pixels with the screen density from initView, adding 0.5 so the int cast
     * rounds to nearest, e.g. 4 dp at density 2.75 gives 11.5 and then 11.
     */
    private int dip2px(float dpValue) {
        return (int) (dpValue * this.dm.density + 0.5F);
    }

    /**
     * Clamps touchX to the view, then finds the segment whose interval [pointX[i], pointX[i + 1])
     * contains it. Example: segments [{"3":30},{"2":20}] with start time 1,000,000 s and a touch
     * inside the second bar give 20 minutes and a start of 30 × 60000 + 1,000,000 × 1000 ms. A
     * touch left of the first bar (x < 20) or exactly at mWidth matches no interval, so the
     * previous results stay.
     */
    private void getTimeAndStatus() {
        if (this.touchX < 0.0F) {
            this.touchX = 0.0F;
        } else if (this.touchX > (float) this.mWidth) {
            this.touchX = (float) this.mWidth;
        }

        if (this.data != null) {
            this.data.getSleepTime();
            this.data.getStartTime();
        }

        if (this.pointX != null && this.pointX.length != 0) {
            for (int i = 0; i < this.pointX.length - 1; ++i) {
                if (this.pointX[i] <= this.touchX && this.pointX[i + 1] > this.touchX) {
                    try {
                        // An unknown code gives a null style, and the exception it causes is
                        // caught below, which ends the search with the earlier values kept.
                        this.tip_status = this.typeStyleArr.get(this.array.getJSONObject(i).keys().next().toString()).tipStatus;
                        this.duration_status = this.array.getJSONObject(i).getInt(this.array.getJSONObject(i).keys().next());
                        long status_time = 0L;

                        // Sum of the minutes of all segments before the touched one
                        for (int j = 0; j < i; ++j) {
                            status_time += (long) this.array.getJSONObject(j).getInt(this.array.getJSONObject(j).keys().next());
                        }

                        // Converts the preceding minutes to milliseconds and the record start from
                        // seconds to milliseconds, so the sum is an epoch time in ms.
                        this.start_duration_status = status_time * 60000L + this.data.getStartTime() * 1000L;
                        break;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }

    }

    private void initView() {
        this.dm = new DisplayMetrics();
        // "window" is the window service name; its display metrics feed dip2px. If reading them
        // throws, density stays at its default of 0.
        WindowManager wm = (WindowManager) this.mContext.getSystemService("window");

        try {
            wm.getDefaultDisplay().getMetrics(this.dm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.mPaint = new Paint();
        this.wakeUpPaint = new Paint();
        this.lightPaint = new Paint();
        this.deepPaint = new Paint();
        this.movementPaint = new Paint();
        DateUtils.getDateFormat();
        this.sdf = new SimpleDateFormat("HH:mm");
    }

    /**
     * Merges one night's records, in list order, into a new record. The first record sets the
     * start; each later one either joins the main sleep or becomes a nap. The input records are
     * changed in place, since each gets a zero-minute wake segment appended to its detail. An
     * empty list or any parse failure is caught and yields null.
     */
    public static synchronized SleepDataTb transSleepData(List<SleepDataTb> sleepDataTbs) {
        SleepDataTb tsleepdata;
        try {
            Iterator iterator = sleepDataTbs.iterator();

            // Append a zero-length wake-up segment to every record
            while (iterator.hasNext()) {
                SleepDataTb t = (SleepDataTb) iterator.next();
                JSONArray array = new JSONArray(t.getSleepDetail());
                JSONObject itemJson = new JSONObject();

                try {
                    itemJson.put("4", 0);
                    array.put(itemJson);
                } catch (JSONException e) {
                }

                t.setSleepDetail(array.toString());
            }

            tsleepdata = new SleepDataTb();
            if (sleepDataTbs.size() > 1) {
                // Revive count is the number of gaps between records, e.g. 3 records give 2, but a
                // single record also gives 1.
                tsleepdata.setRevivetimes(sleepDataTbs.size() - 1);
            } else {
                tsleepdata.setRevivetimes(sleepDataTbs.size());
            }

            tsleepdata.setStartTime(sleepDataTbs.get(0).getStartTime());
            JSONArray array = new JSONArray(sleepDataTbs.get(0).getSleepDetail());
            // Reference time that DateUtils derives from the last record's end; a record starting
            // after it with a long gap counts as a nap.
            long curtime = DateUtils.getTimeByDate(sleepDataTbs.get(sleepDataTbs.size() - 1).getEndTime() * 1000L) / 1000L;
            List<SleepDataTb> nappList = new ArrayList();
            int awates = 0;

            for (int i = 0; i < sleepDataTbs.size(); ++i) {
                SleepDataTb bean = sleepDataTbs.get(i);
                if (i == 0) {
                    tsleepdata.setSleepDetail(bean.getSleepDetail());
                    tsleepdata.setEndTime(bean.getEndTime());
                    tsleepdata.setSleepTime((int) ((bean.getEndTime() - tsleepdata.getStartTime()) / 60L));
                    tsleepdata.setDeepTime(tsleepdata.getDeepTime() + bean.getDeepTime());
                    tsleepdata.setLightTime(tsleepdata.getLightTime() + bean.getLightTime());
                    tsleepdata.setMovementTimes(tsleepdata.getMovementTimes() + bean.getMovementTimes());
                } else {
                    // Gap in whole minutes (truncated) between this record's start and the merged
                    // end so far, e.g. a 2280 s gap gives 38.
                    int span = (int) ((bean.getStartTime() - tsleepdata.getEndTime()) / 60L);
                    // Once one record is a nap, every later record is also a nap: each overwrites
                    // the single nap start, duration and gap fields, and none moves the merged end
                    // or adds to the totals.
                    if (bean.getStartTime() - curtime > 0L && span > 30 || !nappList.isEmpty()) {
                        tsleepdata.setNapStartTime(tsleepdata.getEndTime());
                        tsleepdata.setNapDuration((int) ((bean.getEndTime() - tsleepdata.getEndTime()) / 60L));
                        tsleepdata.setNapAwakeningTime(span);
                        nappList.add(bean);
                    } else {
                        // Joins the accumulated detail and this record's detail, passing the gap
                        // minutes to JsonUtils.joinJSONArray, and counts the gap as awake time.
                        tsleepdata.setSleepDetail(JsonUtils.joinJSONArray(span, array, new JSONArray(bean.getSleepDetail())));
                        awates += span;
                        tsleepdata.setAwakeningDuration(awates);
                        tsleepdata.setEndTime(bean.getEndTime());
                        tsleepdata.setSleepTime((int) ((bean.getEndTime() - tsleepdata.getStartTime()) / 60L));
                        tsleepdata.setDeepTime(tsleepdata.getDeepTime() + bean.getDeepTime());
                        tsleepdata.setLightTime(tsleepdata.getLightTime() + bean.getLightTime());
                        tsleepdata.setMovementTimes(tsleepdata.getMovementTimes() + bean.getMovementTimes());
                    }
                }

                tsleepdata.setDevMac(bean.getDevMac());
                tsleepdata.setSleepDay(bean.getSleepDay());
                tsleepdata.setNapList(nappList);
                // Refreshes array from the merged detail so the next join builds on everything
                // merged so far.
                if (!TextUtils.isEmpty(tsleepdata.getSleepDetail())) {
                    array = new JSONArray(tsleepdata.getSleepDetail());
                }
            }

            return tsleepdata;
        } catch (Exception e) {
        }

        tsleepdata = null;
        return tsleepdata;
    }

    /**
     * Same merge as transSleepData, but it never builds a nap list. Deep, light and movement
     * totals, end time and sleep time come from every merged record; naps are skipped. Device ids
     * come from shared preferences.
     */
    public static synchronized SleepDayDataTb transSleepDayData(List<SleepDataTb> sleepDataTbs) {
        // Returns a SleepDayDataTb and, like transSleepData, changes the input records by
        // appending a zero-minute wake segment to each. An empty list throws at get(0) and returns
        // null.
        SleepDayDataTb tsleepdata;
        try {
            Iterator iterator = sleepDataTbs.iterator();

            // Append a zero-length wake-up segment to every record
            while (iterator.hasNext()) {
                SleepDataTb t = (SleepDataTb) iterator.next();
                JSONArray array = new JSONArray(t.getSleepDetail());
                JSONObject json = new JSONObject();

                try {
                    json.put("4", 0);
                    array.put(json);
                } catch (JSONException e) {
                }

                t.setSleepDetail(array.toString());
            }

            tsleepdata = new SleepDayDataTb();
            // Unlike transSleepData, a single record gives a revive count of 0.
            if (sleepDataTbs.size() > 0) {
                tsleepdata.setRevivetimes(sleepDataTbs.size() - 1);
            }

            tsleepdata.setStartTime(sleepDataTbs.get(0).getStartTime());
            JSONArray array = new JSONArray(sleepDataTbs.get(0).getSleepDetail());
            long curtime = DateUtils.getTimeByDate(sleepDataTbs.get(sleepDataTbs.size() - 1).getEndTime() * 1000L) / 1000L;
            int awates = 0;

            long span;
            for (int i = 0; i < sleepDataTbs.size(); ++i) {
                SleepDataTb bean = sleepDataTbs.get(i);
                // The first record only seeds the detail here; its totals, end time and sleep time
                // are added by the shared code below the branch.
                if (i == 0) {
                    tsleepdata.setSleepDetail(bean.getSleepDetail());
                } else {
                    span = (long) ((int) ((bean.getStartTime() - tsleepdata.getEndTime()) / 60L));
                    // The nap test here uses the merged end rather than this record's start, and
                    // has no carry-over: a record after a nap can still be merged. continue skips
                    // the totals and end update, so nap minutes never reach the day's totals.
                    if (tsleepdata.getEndTime() - curtime > 0L && (int) ((bean.getStartTime() - tsleepdata.getEndTime()) / 60L) > 30) {
                        tsleepdata.setNapStartTime(tsleepdata.getEndTime());
                        tsleepdata.setNapDuration((int) ((bean.getEndTime() - tsleepdata.getEndTime()) / 60L));
                        tsleepdata.setNapAwakeningTime((int) span);
                        continue;
                    } else {
                        tsleepdata.setSleepDetail(JsonUtils.joinJSONArray((int) span, array, new JSONArray(bean.getSleepDetail())));
                        awates = (int) ((long) awates + span);
                        // Running total of gap minutes between merged records.
                        tsleepdata.setWakeupTime(awates);
                    }
                }

                tsleepdata.setDevMac(CEBlueSharedPreference.getDevAddress());
                tsleepdata.setUserId(CEBlueSharedPreference.getUserId());
                tsleepdata.setDevId(CEBlueSharedPreference.getDeviceId());
                tsleepdata.setDeepTime(tsleepdata.getDeepTime() + bean.getDeepTime());
                tsleepdata.setLightTime(tsleepdata.getLightTime() + bean.getLightTime());
                tsleepdata.setMovementTimes(tsleepdata.getMovementTimes() + bean.getMovementTimes());
                tsleepdata.setSleepDay(bean.getSleepDay());
                tsleepdata.setEndTime(bean.getEndTime());
                tsleepdata.setSleepTime((int) ((bean.getEndTime() - tsleepdata.getStartTime()) / 60L));
                // The next join starts from the detail merged so far.
                array = new JSONArray(tsleepdata.getSleepDetail());
            }

            Lg.e("tsleepdataArr =" + tsleepdata);
            return tsleepdata;
        } catch (Exception e) {
        }

        tsleepdata = null;
        return tsleepdata;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws nothing until both a record and its parsed detail exist.
        if (this.data != null) {
            if (this.array != null) {
                this.lightPaint.reset();
                this.wakeUpPaint.reset();
                this.deepPaint.reset();
                this.lightPath.reset();
                this.wakeUpPath.reset();
                this.deepPath.reset();
                this.movementPath.reset();

                try {
                    // One slot per segment plus a final slot fixed at the view width, the right
                    // edge of the last interval for hit testing.
                    this.pointX = new float[this.array.length() + 1];
                    this.pointX[this.array.length()] = (float) this.mWidth;
                    this.lastX = 20.0F;
                    this.lastY = 12.0F;

                    for (int i = 0; i < this.array.length(); ++i) {
                        this.item = this.array.getJSONObject(i);
                        this.type = "";
                        this.min = 0;
                        this.item = this.array.getJSONObject(i);
                        this.type = this.item.keys().next();
                        this.min = this.item.getInt(this.type);
                        this.mTypeStyle = this.typeStyleArr.get(this.type);
                        if (this.mTypeStyle == null) {
                            this.mTypeStyle = this.typeStyleArr.get("4");
                        }

                        // A segment's share of 95% of the width, in proportion to the record's
                        // sleepTime. Example: width 1000, sleepTime 480 and 60 minutes give
                        // 0.11875 and a 118.75 px bar. Any non-zero segment is at least 8 px wide.
                        this.scaleX = (float) this.min * 0.95F / (float) this.data.getSleepTime();
                        this.currentWidth = Math.max((float) this.mWidth * this.scaleX, this.min > 0 ? 8.0F : (float) this.mWidth * this.scaleX);
                        this.allCurrentWidth += this.currentWidth;
                        // A trailing wake-up segment is not drawn
                        if (i == this.array.length() - 1 && this.type.equals("4")) {
                            this.pointX[i] = this.lastX + (float) DensityUtil.dip2px(this.mContext, 4.0F);
                            this.lastX += this.currentWidth;
                            break;
                        }

                        this.mPaint.setColor(this.mTypeStyle.color);
                        this.mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        this.mPaint.setAntiAlias(true);
                        this.mPaint.setStrokeWidth(2.0F);
                        // A zero-minute wake segment gets a transparent paint, so it takes up at
                        // most its 8 px minimum-free zero width and leaves nothing visible.
                        this.wakeUpPaint.setColor(this.min == 0 ? this.getResources().getColor(R.color.transparent) : this.getResources().getColor(R.color.C182));
                        this.wakeUpPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        this.wakeUpPaint.setAntiAlias(true);
                        this.wakeUpPaint.setStrokeWidth(1.0F);
                        this.lightPaint.setColor(this.getResources().getColor(R.color.C180));
                        this.lightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        this.lightPaint.setAntiAlias(true);
                        this.lightPaint.setStrokeWidth(1.0F);
                        this.deepPaint.setColor(this.getResources().getColor(R.color.C179));
                        this.deepPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        this.deepPaint.setAntiAlias(true);
                        this.deepPaint.setStrokeWidth(1.0F);
                        this.movementPaint.setColor(this.getResources().getColor(R.color.C181));
                        this.movementPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        this.movementPaint.setAntiAlias(true);
                        this.movementPaint.setStrokeWidth(1.0F);
                        // Rows from top: wake (starts 15% into row one, ends at 1.05 row heights),
                        // movement, light, and a bottom row used for "2" and for any unknown code.
                        // The lower three rows start at lastY plus whole rows plus spacingHeight
                        // and end at 2, 3 and 4 row heights.
                        if ("4".equals(this.type)) {
                            canvas.drawRoundRect(this.lastX, this.lastY + this.currentHeight * 0.15F, this.lastX + this.currentWidth, this.currentHeight + this.currentHeight * 0.05F, this.rounded, this.rounded, this.wakeUpPaint);
                        } else if ("5".equals(this.type)) {
                            canvas.drawRoundRect(this.lastX, this.lastY + this.currentHeight + this.spacingHeight, this.lastX + this.currentWidth, this.currentHeight * 2.0F, this.rounded, this.rounded, this.movementPaint);
                        } else if ("3".equals(this.type)) {
                            canvas.drawRoundRect(this.lastX, this.lastY + this.currentHeight * 2.0F + this.spacingHeight, this.lastX + this.currentWidth, this.currentHeight * 3.0F, this.rounded, this.rounded, this.lightPaint);
                        } else {
                            canvas.drawRoundRect(this.lastX, this.lastY + this.currentHeight * 3.0F + this.spacingHeight, this.lastX + this.currentWidth, this.currentHeight * 4.0F, this.rounded, this.rounded, this.deepPaint);
                        }

                        this.pointX[i] = this.lastX;
                        this.lastX += this.currentWidth;
                    }

                    // While a finger is down, the cursor is drawn at the touch x, 5% below the
                    // top, and the listener gets action 2 with the latest hit test on every
                    // redraw.
                    if (this.isTouching) {
                        this.mPaint.reset();
                        this.mPaint.setColor(Color.parseColor("#3CFF54"));
                        this.mPaint.setStrokeWidth(2.0F);
                        canvas.drawBitmap(this.cursorBitmap, this.touchX,  (float) (mHeight*0.05), this.mPaint);
                        if (this.listener != null) {
                            this.listener.onTouch(2, this.tip_status, this.duration_status, this.start_duration_status, this.touchX);
                        }
                    }

                    // Without this return a JSONException would fall out of the try; as written, a
                    // parse error leaves the bars drawn so far.
                    return;
                } catch (JSONException e) {
                }
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY. Any other width mode falls back to the screen width
        // minus 50 px.
        if (widthMode == 1073741824) {
            this.mWidth = widthSize;
        } else {
            this.mWidth = SystemUtils.getScreenWidth(MyApplication.getInstance()) - 50;
        }

        MeasureSpec.getMode(heightMeasureSpec);
        // Height is taken from the spec size whatever its mode.
        this.mHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.rectHeight = 1.0F * (float) this.mHeight * 0.1F / 2.0F;
        this.startDrawDot = (float) (this.mHeight / 2);
        // Four rows fill the height, so the deep row's bottom lies at the view's bottom edge.
        this.currentHeight = this.mHeight / 4.0F;
        this.setMeasuredDimension(this.mWidth, this.mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.data != null && this.array != null) {
            // Action codes: 0 down, 1 up, 2 move, 3 cancel.
            switch (event.getAction()) {
                case 0:
                    if (this.getParent() != null && this.getParent().getParent() != null) {
                        // Asks the grandparent not to intercept, so a scrolling container does not
                        // take over the horizontal drag.
                        this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    }

                    this.touchX = event.getX();
                    this.getTimeAndStatus();
                    this.isTouching = true;
                    this.invalidate();
                    break;
                case 1:
                case 3:
                    this.isTouching = false;
                    // On release or cancel the listener gets action 1 with the last hit test
                    // values, and the cursor is cleared by the redraw.
                    if (this.listener != null) {
                        this.listener.onTouch(1, this.tip_status, this.duration_status, this.start_duration_status, this.touchX);
                    }

                    this.invalidate();
                    break;
                case 2:
                    this.isTouching = true;
                    this.touchX = event.getX();
                    // Dragging onto or past either edge hides the cursor, though the hit test
                    // still runs on the clamped position.
                    if (this.touchX >= (float) this.mWidth) {
                        this.isTouching = false;
                    }

                    if (this.touchX <= 0.0F) {
                        this.isTouching = false;
                    }

                    this.getTimeAndStatus();
                    this.invalidate();
            }

            // Events are consumed in both branches, even with no data to show.
            return true;
        } else {
            return true;
        }
    }

    public void setListener(SleepDataViewNew.OnTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Builds two sample records in epoch seconds, merges them with transSleepData and shows the
     * result. The gap between them is 1623082680 − 1623080400 = 2280 s, which is 38 minutes.
     */
    public SleepDataTb setTestData() {
        List<SleepDataTb> sleepDataTbs = new ArrayList();
        SleepDataTb sleepDataTb = new SleepDataTb();
        sleepDataTb.setSleepDay(1623080400L);
        sleepDataTb.setUserId("-2");
        sleepDataTb.setStartTime(1623078360L);
        sleepDataTb.setEndTime(1623080400L);
        sleepDataTb.setSleepTime(34);
        sleepDataTb.setDeepTime(0);
        sleepDataTb.setLightTime(34);
        sleepDataTb.setSleepDetail("[{\"3\":34}]");
        sleepDataTb.setUploadTime(0L);
        sleepDataTbs.add(sleepDataTb);
        sleepDataTb = new SleepDataTb();
        sleepDataTb.setSleepDay(1623109380L);
        sleepDataTb.setUserId("-2");
        sleepDataTb.setStartTime(1623082680L);
        sleepDataTb.setEndTime(1623109380L);
        sleepDataTb.setSleepTime(445);
        sleepDataTb.setDeepTime(176);
        sleepDataTb.setLightTime(269);
        sleepDataTb.setSleepDetail("[{\"3\":53},{\"2\":13},{\"3\":61},{\"2\":11},{\"3\":11},{\"2\":24},{\"3\":55},{\"2\":15},{\"3\":15},{\"2\":10},{\"3\":52},{\"2\":19},{\"3\":22},{\"2\":84}]");
        sleepDataTb.setUploadTime(0L);
        sleepDataTbs.add(sleepDataTb);
        // The list always holds two records here, so only the merge branch runs.
        if (sleepDataTbs.size() > 0) {
            sleepDataTb = transSleepData(sleepDataTbs);
            if (sleepDataTb != null) {
                this.setData(sleepDataTb);
            }

            return sleepDataTb;
        } else {
            this.setData((SleepDataTb) null);
            return null;
        }
    }

    /**
     * Per-stage appearance: color is the stage paint color and tipStatus is the label reported
     * through the listener.
     */
    public static class TypeStyle {
        int color;
        float height;
        String tipStatus;

        public TypeStyle(int color, float height, String tipStatus) {
            this.color = color;
            this.height = height;
            this.tipStatus = tipStatus;
        }
    }

    /**
     * action is 2 during a drag, sent from onDraw, and 1 on release or cancel. duration is in
     * minutes, startTime is in epoch milliseconds, and touchX has been clamped to the view width.
     */
    public interface OnTouchListener {
        void onTouch(int action, String tipStatus, int duration, long startTime, float touchX);
    }
}
