// Stand-in for XUI's IconImageView (library not served): an image view that can draw a play mark in its centre (used to flag video thumbnails).
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class IconImageView extends AppCompatImageView {
    private boolean isShowIcon;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();

    public IconImageView(Context context) {
        this(context, null);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(0x80000000);
        trianglePaint.setColor(Color.WHITE);
    }

    public void setIsShowIcon(boolean isShowIcon) {
        if (this.isShowIcon != isShowIcon) {
            this.isShowIcon = isShowIcon;
            invalidate();
        }
    }

    public boolean isShowIcon() {
        return isShowIcon;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isShowIcon) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 6f;
        canvas.drawCircle(cx, cy, r, circlePaint);
        triangle.reset();
        triangle.moveTo(cx - r * 0.35f, cy - r * 0.5f);
        triangle.lineTo(cx + r * 0.55f, cy);
        triangle.lineTo(cx - r * 0.35f, cy + r * 0.5f);
        triangle.close();
        canvas.drawPath(triangle, trianglePaint);
    }
}
