// Stand-in for the motion-game SDK's SMCircleIndicator (SDK not served): a row of dots with the current page's dot highlighted.
package com.tenmeter.smlibrary.widget.circleIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SMCircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int selected;

    public SMCircleIndicator(Context context) {
        this(context, null);
    }

    public SMCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SMCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    public void createIndicators(int count, int currentPosition) {
        this.count = Math.max(0, count);
        this.selected = this.count == 0 ? 0 : Math.floorMod(currentPosition, this.count);
        requestLayout();
        invalidate();
    }

    /** Positions past the last page (from a looping list) wrap round. */
    public void animatePageSelected(int position) {
        if (count == 0) return;
        selected = Math.floorMod(position, count);
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        float total = count * 2 * radius + (count - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
