// Stand-in for zxing-lite's v1 ViewfinderView (not in the served 3.x library): darkens the camera preview around a centred square scan frame
// and marks its corners.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private static final float FRAME_RATIO = 0.625f;

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours are fixed in this stub and the XML attributes are ignored, while the library's
        // view reads them from attributes and also draws a moving scan line.
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(0xFF1FB3E2);
    }

    /** The scan frame in this view's coordinates. */
    public Rect getFrameRect() {
        int size = (int) (Math.min(getWidth(), getHeight()) * FRAME_RATIO);
        int left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFrameRect();
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, f.top, maskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
        canvas.drawRect(f.right, f.top, w, f.bottom, maskPaint);
        canvas.drawRect(0, f.bottom, w, h, maskPaint);
        int len = f.width() / 10, thick = Math.max(4, len / 6);
        canvas.drawRect(f.left, f.top, f.left + len, f.top + thick, cornerPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + len, cornerPaint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + thick, cornerPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + len, cornerPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + len, f.bottom, cornerPaint);
        canvas.drawRect(f.left, f.bottom - len, f.left + thick, f.bottom, cornerPaint);
        canvas.drawRect(f.right - len, f.bottom - thick, f.right, f.bottom, cornerPaint);
        canvas.drawRect(f.right - thick, f.bottom - len, f.right, f.bottom, cornerPaint);
    }
}
