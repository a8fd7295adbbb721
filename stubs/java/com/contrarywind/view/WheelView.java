// Stand-in for wheelview's WheelView (library not served): a vertical wheel of whole numbers; dragging turns it, the centre row is the picked value.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The library's wheel shows items from an adapter set with setAdapter and reports the picked index
 * through an item-selected listener. This stub has no adapter and instead turns through a range of
 * whole numbers.
 */
public class WheelView extends View {
    public enum DividerType {FILL, WRAP}

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private int visibleCount = 9;
    private int textXOffset;
    private String label = "";
    private boolean centerLabel = true;
    private int min, max, value;
    private float dragOffset, lastY;
    private Runnable onChanged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Text size in pixels. */
    public void setTextSize(float px) {
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /** Rows shown (made odd so one row is in the centre). */
    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setOnValueChangedListener(Runnable listener) {
        onChanged = listener;
    }

    /** Sets the values the wheel runs through, keeping the picked one inside them. */
    public void setRange(int min, int max) {
        this.min = min;
        this.max = Math.max(min, max);
        value = Math.max(this.min, Math.min(value, this.max));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = Math.max(min, Math.min(value, max));
        invalidate();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (itemHeight() * visibleCount));
    }

    private String text(int v, boolean center) {
        String number = v < 10 && v >= 0 ? "0" + v : String.valueOf(v);
        return centerLabel && center ? number : number + label;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f + textXOffset;
        float baseline = -(centerPaint.ascent() + centerPaint.descent()) / 2f;
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int v = value + i;
            if (v < min || v > max) continue;
            float y = cy + i * h + dragOffset;
            canvas.drawText(text(v, i == 0), cx, y + baseline, i == 0 ? centerPaint : outerPaint);
        }
        if (centerLabel && !label.isEmpty())
            canvas.drawText(label, cx + centerPaint.measureText(text(value, true)) / 2f + centerPaint.measureText(label) / 2f + 4,
                    cy + baseline, centerPaint);
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float w = centerPaint.measureText(text(value, false)) / 2f + 8;
            left = cx - w;
            right = cx + w;
        }
        canvas.drawLine(left, cy - h / 2, right, cy - h / 2, dividerPaint);
        canvas.drawLine(left, cy + h / 2, right, cy + h / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // every row dragged past the centre turns the wheel by one value
                while (dragOffset > h / 2 && value > min) {
                    dragOffset -= h;
                    step(-1);
                }
                while (dragOffset < -h / 2 && value < max) {
                    dragOffset += h;
                    step(1);
                }
                invalidate();
                return true;
            // On release this stub snaps the wheel straight back with no fling or eased settling.
            // The library's wheel flings and then scrolls smoothly to the nearest item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void step(int delta) {
        value += delta;
        // The listener runs on every single step while dragging. The library reports the selection
        // only once the scrolling has stopped.
        if (onChanged != null) onChanged.run();
    }
}
