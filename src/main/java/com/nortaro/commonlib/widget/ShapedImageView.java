/*
 * Cuts the drawn image to a rounded rectangle or a circle by rebuilding a clip path on every draw
 * from the current view size and the attributes read once in the constructor. The image is drawn
 * inside that clip, and then the same path is traced with the stroke paint outside the clip.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nortaro.commonlib.R;

/**
 * ImageView cut to a rounded rectangle (shape_mode 1, corners of round_radius) or a circle
 * (shape_mode 2), with an optional stroke along the edge.
 */
public class ShapedImageView extends AppCompatImageView {

    /**
     * These are the shape_mode values. onDraw tests only for 1, so any other value gives a circle,
     * and so does a missing attribute, which defaults to 2.
     */
    public static final int SHAPE_MODE_ROUND_RECT = 1;
    public static final int SHAPE_MODE_CIRCLE = 2;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int shapeMode;
    private float radius;
    private float strokeWidth;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
        shapeMode = a.getInt(R.styleable.ShapedImageView_shape_mode, SHAPE_MODE_CIRCLE);
        // With no round_radius the radius stays 0, which leaves square corners in round-rect mode.
        radius = a.getDimension(R.styleable.ShapedImageView_round_radius, 0);
        strokeWidth = a.getDimension(R.styleable.ShapedImageView_stroke_width, 0);
        // The stroke colour defaults to transparent, so a stroke_width without a colour takes
        // space but shows nothing.
        strokePaint.setColor(a.getColor(R.styleable.ShapedImageView_stroke_color, Color.TRANSPARENT));
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are inset by half the stroke so that a stroke centred on the path stays
        // inside the view. For example, a 100x80 view with a 4 px stroke gets bounds from 2 to 98
        // across and 2 to 78 down.
        float half = strokeWidth / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        clipPath.reset();
        if (shapeMode == SHAPE_MODE_ROUND_RECT) {
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        } else {
            // The circle is centred on the view, and its radius is half the shorter side of the
            // bounds: in the example above, 76 / 2 = 38.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        }
        // The clip is saved and restored around the image only, so the stroke drawn afterwards is
        // not cut along its outer half.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        // Without a stroke_width there is nothing to trace.
        if (strokeWidth > 0) {
            canvas.drawPath(clipPath, strokePaint);
        }
    }
}
