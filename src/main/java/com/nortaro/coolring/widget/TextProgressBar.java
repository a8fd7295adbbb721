/*
 * Progress bar that paints a text label over itself, placed beside the filled edge. The label
 * comes from setText and its color from setTvColor, and onDraw positions them on every draw.
 */
package com.nortaro.coolring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.nortaro.commonlib.R;
import com.luck.picture.libs.utils.DensityUtil;

/**
 * 自定义Progressbar 带文字进度条
 */
public class TextProgressBar extends ProgressBar {

    private String text;
    private Paint mPaint;
    private int x_offer;
    /**
     * Holds a color resource id, not a color value; initText resolves it, and setTvColor also
     * expects a resource id.
     */
    private int tvColor = R.color.white;

    public TextProgressBar(Context context) {
        super(context);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    private void initText() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true); // 设置是否使用抗锯齿功能
        mPaint.setColor(getResources().getColor(tvColor, null)); // 设置颜色
        mPaint.setTextSize(DensityUtil.dip2px(getContext(), 11));
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        // text must be set with setText before the first draw, because its length is read here.
        this.mPaint.getTextBounds(this.text, 0, this.text.length(), rect); // 获取文字边界
        int width = getWidth();
        int p = getProgress();
        // Past 20 percent the label ends about 20 px left of the filled edge: width 300, progress
        // 50 and text right 40 give 150 - 60 = 90. At 20 or below the two terms cancel, fixing x
        // at 10.
        int x = (getWidth() * getProgress() / 100)
                - (getProgress() > 20 ? Math.abs(rect.right + 20) : getWidth() * getProgress() / 100 - 10);
        // Subtracting centerY of the bounds, which are measured from the text baseline, centers
        // the label vertically.
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(this.text, x, y, this.mPaint);// 画出进度文字

    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTvColor(int tvColor) {
        this.mPaint.setColor(getResources().getColor(tvColor, null));
    }

    public void setX_offer(int x_offer) {
        this.x_offer = x_offer;
    }
}
