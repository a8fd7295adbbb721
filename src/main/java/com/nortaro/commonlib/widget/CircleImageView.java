/*
 * Clips the image to a circle centred in the view, with a radius of half the smaller side. It then
 * strokes a border ring on top. The width, colour and placement of the border come from styled
 * attributes, read once in the constructor.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nortaro.commonlib.R;

/**
 * ImageView cut to a circle with an optional border (border_color, border_width). outerCircle
 * puts the border outside the picture instead of over its edge.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private int borderWidth;
    private boolean outerCircle;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.WHITE));
        outerCircle = a.getBoolean(R.styleable.CircleImageView_outerCircle, false);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // With outerCircle the picture shrinks by the whole border width, so the ring sits outside
        // it. For example, a 100 px view with a 10 px border clips at radius 40, and the ring
        // covers 40 to 50.
        float imageRadius = outerCircle ? radius - borderWidth : radius;
        clipPath.reset();
        clipPath.addCircle(cx, cy, Math.max(0, imageRadius), Path.Direction.CW);
        // Save and restore limit the clip to the image, so the border drawn afterwards is not cut
        // by it.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // A stroke is centred on its path, so moving in by half the width keeps the whole ring
            // inside the view.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
