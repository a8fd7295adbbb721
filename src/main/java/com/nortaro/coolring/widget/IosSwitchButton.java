/*
 * Toggle switch drawn on a canvas: a rounded track with a white knob, using the open colour with
 * the knob on the right when on, and grey with the knob on the left when off. A click flips
 * isOpen, redraws and notifies the listener. open, close and setOpen change the state in code
 * without notifying anyone. The drawn size is 40x20 dp on phones and 80x40 dp on tablets. The
 * two-argument and three-argument constructors can override the open colour with the
 * CustomItemStyle openColor attribute.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nortaro.commonlib.R;
import com.nortaro.coolring.utils.AppUtils;
import com.xuexiang.xui.utils.DensityUtils;

public class IosSwitchButton extends View implements View.OnClickListener {

    private boolean isOpen;
    private Paint mPaint;
    private float width, height;
    /**
     * Default track colour when on; it is also the fallback when the attribute gives no colour.
     */
    private int openColor = Color.parseColor("#FF5390");
    private Context mContext;
    private OnSwitchButtonChangedListener onSwitchButtonChangedListener;
    private RectF oval;

    public IosSwitchButton(Context context) {
        super(context);
        isOpen = false;
        init(context);
    }

    public IosSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        isOpen = false;
        // Only the attribute indices actually set in XML are scanned, and only openColor is used.
        // The TypedArray is recycled after reading, as the framework requires.
        TypedArray parse = getContext().obtainStyledAttributes(attrs, R.styleable.CustomItemStyle);
        int indexCount = parse.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = parse.getIndex(i);
            if (index == R.styleable.CustomItemStyle_openColor) {
                openColor = parse.getColor(index, Color.parseColor("#FF5390"));

            }
        }
        parse.recycle();
        init(context);
    }


    public IosSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isOpen = false;
        TypedArray parse = getContext().obtainStyledAttributes(attrs, R.styleable.CustomItemStyle);
        int indexCount = parse.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = parse.getIndex(i);
            if (index == R.styleable.CustomItemStyle_openColor) {
                openColor = parse.getColor(index, Color.parseColor("#FF5390"));

            }
        }
        parse.recycle();
        init(context);
    }


    /**
     * This constructor reads no attributes, so the switch keeps the default open colour.
     */
    public IosSwitchButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        isOpen = false;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The drawing size is fixed in dp here; tablets double both sides.
        width = DensityUtils.dp2px(mContext, AppUtils.isTabletDevice(mContext) ? 80 : 40);
        height = DensityUtils.dp2px(mContext, AppUtils.isTabletDevice(mContext) ? 20 * 2 : 20);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setOnClickListener(this);

        // The track rectangle starts at the origin at the fixed drawing size, not at the measured
        // size or the padding.
        oval = new RectF(0, 0, width, height);
    }

    /**
     * With EXACTLY the parent's size is used. Otherwise the height is half of 80 or 40 dp (40 or
     * 20 dp, matching the drawn height) plus vertical padding, capped by the limit under AT_MOST.
     */
    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int height = DensityUtils.dp2px(mContext, AppUtils.isTabletDevice(mContext) ? 80 : 40);
            result = height / 2 + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * Same rule as measureHeight: 80 or 40 dp plus horizontal padding, unless the parent fixes the
     * size, and capped under AT_MOST.
     */
    private int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int width = DensityUtils.dp2px(mContext, AppUtils.isTabletDevice(mContext) ? 80 : 40);
            result = width + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * 关闭
     */
    public void close() {
        // The switch redraws only when the state actually changes, and it does not call the
        // listener.
        if (isOpen) {
            isOpen = false;
            postInvalidate();
        }
    }

    /**
     * 判断是否开启
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The state flips before the listener is called, so the listener receives the new value.
     */
    @Override
    public void onClick(View v) {
        isOpen = !isOpen();
        postInvalidate();
        if (onSwitchButtonChangedListener != null) {
            onSwitchButtonChangedListener.onCheckedChanged(isOpen());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isOpen) {
            mPaint.setColor(openColor);
        } else {
            mPaint.setColor(Color.GRAY);
        }
        mPaint.setStyle(Paint.Style.FILL);
        // The corner radii are height / 2 and width / 4, which are equal at both sizes. For
        // example, 40x20 dp gives 10 dp on each axis, so both ends are fully round.
        canvas.drawRoundRect(oval, height / 2, width / 4, mPaint);
        mPaint.setColor(Color.WHITE);
        if (isOpen) {
            // The knob sits at three quarters of the width when on and one quarter when off, with
            // radius half the height minus 2 dp. On a phone that is a centre at 30 or 10 dp with
            // an 8 dp radius.
            canvas.drawCircle(3f * (width / 4f), height / 2f, height / 2f - DensityUtils.dp2px(mContext, 2), mPaint);
        } else {
            canvas.drawCircle(width / 4f, height / 2f, height / 2f - DensityUtils.dp2px(mContext, 2), mPaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * 打开
     */
    public void open() {
        if (!isOpen) {
            isOpen = true;
            postInvalidate();
        }
    }

    public void setOnSwitchButtonChangedListener(OnSwitchButtonChangedListener onSwitchButtonChangedListener) {
        this.onSwitchButtonChangedListener = onSwitchButtonChangedListener;
    }

    /**
     * 设置开启关闭
     */
    public void setOpen(boolean open) {
        // This only delegates to open or close, so setting the state in code never reaches the
        // listener.
        if (open) {
            open();
        } else {
            close();
        }
    }

    public interface OnSwitchButtonChangedListener {
        void onCheckedChanged(boolean isOpen);
    }
}
