/*
 * Draws a column of strings and turns vertical drags and flings into a picked index. Touch moves
 * go to scrollBy, which shifts scrollOffset and steps pickedIndex each time the offset passes half
 * a row. On release, settle feeds a fling distance through the same scrollBy. finishScroll then
 * zeroes the offset and calls the listener when pickedIndex differs from prevPickedIndex. onDraw
 * places every row from pickedIndex and scrollOffset, which together are the wheel's position, and
 * setters stop any running settle first.
 */
package com.nortaro.commonlib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.nortaro.commonlib.R;

/**
 * Vertical wheel that shows showCount rows of text and picks the middle one. The values are
 * strings; callers read the pick back with getContentByCurrValue.
 */
public class PlanPickerView extends View {

    /**
     * setDisplayedValuesAndPickedIndex stores the given array itself, not a copy; null entries
     * draw as empty text.
     */
    private String[] displayedValues = new String[0];
    /**
     * Index at the centre row; it steps during a drag, so it may run ahead of prevPickedIndex.
     */
    private int pickedIndex = 0;
    /**
     * Last index reported or set from code; finishScroll compares pickedIndex with it to decide
     * whether to notify.
     */
    private int prevPickedIndex = 0;
    private boolean wrapSelectorWheel = true;
    /**
     * Visible rows, kept odd and at least 1 by normalizeShowCount.
     */
    private int showCount = 3;

    private int textColorNormal = Color.GRAY;
    private int textColorSelected = Color.BLACK;
    private int textSizeNormal;
    private int textSizeSelected;
    private boolean showDivider = true;
    private int dividerColor = Color.LTGRAY;
    private int dividerHeight;
    /**
     * Optional text drawn to the right of the picked value.
     */
    private String hintText;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    /**
     * Pixels the rows are moved from their rest position while dragging or settling. Positive
     * moves the rows down, towards lower indexes.
     */
    private float scrollOffset;
    /**
     * y of the previous touch event, so each ACTION_MOVE adds only the distance moved since then.
     */
    private float lastY;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    /**
     * Non-null only while a settle runs; stopSettling relies on that to know whether a snap is
     * pending.
     */
    private ValueAnimator settleAnimator;
    private OnValueChangeListener onValueChangeListener;

    public PlanPickerView(Context context) {
        this(context, null);
    }

    public PlanPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSizeNormal = sp2px(14);
        textSizeSelected = sp2px(18);
        // At least one pixel before any attribute, so the default divider does not vanish on
        // low-density screens.
        dividerHeight = Math.max(1, dp2px(1));
        if (attrs != null) {
            // Attributes come from the NumberPickerView styleable; each default is the value set
            // just above.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView);
            showCount = a.getInt(R.styleable.NumberPickerView_npv_ShowCount, showCount);
            wrapSelectorWheel = a.getBoolean(R.styleable.NumberPickerView_npv_WrapSelectorWheel, wrapSelectorWheel);
            textColorNormal = a.getColor(R.styleable.NumberPickerView_npv_TextColorNormal, textColorNormal);
            textColorSelected = a.getColor(R.styleable.NumberPickerView_npv_TextColorSelected, textColorSelected);
            textSizeNormal = readSize(a, R.styleable.NumberPickerView_npv_TextSizeNormal, textSizeNormal);
            textSizeSelected = readSize(a, R.styleable.NumberPickerView_npv_TextSizeSelected, textSizeSelected);
            showDivider = a.getBoolean(R.styleable.NumberPickerView_npv_ShowDivider, showDivider);
            dividerColor = a.getColor(R.styleable.NumberPickerView_npv_DividerColor, dividerColor);
            dividerHeight = readSize(a, R.styleable.NumberPickerView_npv_DividerHeight, dividerHeight);
            hintText = a.getString(R.styleable.NumberPickerView_npv_HintText);
            CharSequence[] textArray = a.getTextArray(R.styleable.NumberPickerView_npv_TextArray);
            if (textArray != null) {
                displayedValues = new String[textArray.length];
                for (int i = 0; i < textArray.length; i++) {
                    displayedValues[i] = String.valueOf(textArray[i]);
                }
            }
            a.recycle();
        }
        // An even count has no middle row, so it is rounded up to the next odd one.
        showCount = normalizeShowCount(showCount);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(dividerColor);
    }

    /**
     * Sizes may be given as a dimension or, in some layouts, as a plain number taken as sp.
     */
    private int readSize(TypedArray a, int index, int def) {
        TypedValue value = new TypedValue();
        // getValue returns false when the attribute is absent, which leaves the default.
        if (!a.getValue(index, value)) {
            return def;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            // A plain integer such as 16 is taken as sp and scaled like 16sp.
            return sp2px(value.data);
        }
        return def;
    }

    private static int normalizeShowCount(int count) {
        if (count < 1) return 1;
        // For example, 0 becomes 1, 4 becomes 5 and 3 stays 3.
        return count % 2 == 0 ? count + 1 : count;
    }

    /**
     * Replaces the values and moves straight to index, which is clamped to the new range. The
     * listener is not told.
     */
    public void setDisplayedValuesAndPickedIndex(String[] values, int index, boolean needRefresh) {
        // Any running settle ends first, which can itself report a pending change.
        stopSettling();
        displayedValues = values == null ? new String[0] : values;
        // For example, 5 values and index 9 give 4; an empty array gives 0.
        pickedIndex = clamp(index);
        prevPickedIndex = pickedIndex;
        scrollOffset = 0;
        if (needRefresh) {
            // The width follows the widest text, so new values may need a new measure.
            requestLayout();
        }
        invalidate();
    }

    /**
     * Replaces the values and keeps the current index where the new list still has it.
     */
    public void refreshByNewDisplayedValues(String[] values) {
        // For example, index 7 with 5 new values moves to 4.
        setDisplayedValuesAndPickedIndex(values, pickedIndex, true);
    }

    /**
     * Picks index and tells the listener, also when the index does not change. An index outside
     * the values is ignored.
     */
    public void setPickedIndexRelativeToRaw(int index) {
        if (index < 0 || index >= displayedValues.length) {
            return;
        }
        stopSettling();
        scrollOffset = 0;
        int old = pickedIndex;
        pickedIndex = index;
        // prevPickedIndex moves too, so a later finishScroll does not report this change again.
        prevPickedIndex = index;
        invalidate();
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, old, index);
        }
    }

    /**
     * Text of the picked row, or "" with no values.
     */
    public String getContentByCurrValue() {
        if (displayedValues.length == 0) {
            return "";
        }
        return displayedValues[clamp(pickedIndex)];
    }

    /**
     * Index of the last settled pick.
     */
    public int getPrevPickedIndex() {
        return prevPickedIndex;
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
        invalidate();
    }

    public void setShowCount(int showCount) {
        this.showCount = normalizeShowCount(showCount);
        requestLayout();
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    private int clamp(int index) {
        if (displayedValues.length == 0) return 0;
        return Math.max(0, Math.min(index, displayedValues.length - 1));
    }

    /**
     * Wrap is only used when there are more values than visible rows, as a short list repeating
     * itself on screen would be confusing.
     */
    private boolean canWrap() {
        // With 3 rows shown and 3 values, the wheel stops at its ends even when wrapping is on.
        return wrapSelectorWheel && displayedValues.length > showCount;
    }

    private int itemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (h <= 0) {
            // Before layout the height is 0, so twice the selected text size is used, the same row
            // height that onMeasure asks for.
            return Math.max(1, textSizeSelected * 2);
        }
        // For example, 300 px inside the padding with 3 rows gives 100 px per row.
        return Math.max(1, h / showCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for showCount rows, each twice the selected text size.
        int wantedHeight = textSizeSelected * 2 * showCount + getPaddingTop() + getPaddingBottom();
        textPaint.setTextSize(textSizeSelected);
        int wantedWidth = 0;
        for (String s : displayedValues) {
            wantedWidth = Math.max(wantedWidth, (int) textPaint.measureText(s == null ? "" : s));
        }
        // Fits the widest value at the selected size, plus 32 dp.
        wantedWidth += dp2px(32) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemH = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // For example, 5 rows give half 2, so rows -3 to 3 are drawn.
        int half = showCount / 2;
        int n = displayedValues.length;
        // One extra row above and below covers the rows sliding in while dragging.
        for (int row = -half - 1; row <= half + 1; row++) {
            int index = pickedIndex + row;
            if (canWrap()) {
                // Java's % keeps the sign, so it is applied twice: with 10 values, index -2
                // becomes 8.
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + row * itemH + scrollOffset;
            float distance = Math.abs(y - centerY) / itemH;
            // The row within half a row of the centre gets the selected colour and size, so the
            // highlight moves during a drag.
            boolean selected = distance < 0.5f;
            textPaint.setColor(selected ? textColorSelected : textColorNormal);
            textPaint.setTextSize(selected ? textSizeSelected : textSizeNormal);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // ascent is negative, so this baseline centres the glyphs' height on y.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            String text = displayedValues[index];
            canvas.drawText(text == null ? "" : text, centerX, baseline, textPaint);
        }
        if (hintText != null) {
            textPaint.setColor(textColorSelected);
            textPaint.setTextSize(textSizeNormal);
            float textW = textPaint.measureText(getContentByCurrValue());
            canvas.drawText(hintText, centerX + textW / 2f + textPaint.measureText(hintText), centerY, textPaint);
        }
        if (showDivider) {
            // Two bars, each dividerHeight thick, lie inside the top and bottom edges of the
            // centre row.
            canvas.drawRect(getPaddingLeft(), centerY - itemH / 2f, getWidth() - getPaddingRight(),
                    centerY - itemH / 2f + dividerHeight, dividerPaint);
            canvas.drawRect(getPaddingLeft(), centerY + itemH / 2f - dividerHeight, getWidth() - getPaddingRight(),
                    centerY + itemH / 2f, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled or empty picker pass touches on.
        if (!isEnabled() || displayedValues.length == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over a drag that starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down gives a positive dy, which moves the rows down and lowers
                // the index.
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, capped at the platform's maximum fling speed;
                // a release below the minimum fling speed passes 0, which only snaps to the
                // nearest row.
                velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling travels about a fifth of a second's worth of its speed before settling.
                settle(Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity() ? velocity * 0.2f : 0);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the rows by dy pixels; every full row passed steps the picked index, stopping at the
     * ends when the wheel does not wrap.
     */
    private void scrollBy(float dy) {
        int itemH = itemHeight();
        scrollOffset += dy;
        int n = displayedValues.length;
        // Each half row of offset steps the index and takes one row back off the offset. For
        // example, with 100 px rows, offset 0 and dy 130: 130 > 50, so the index drops by one and
        // the offset becomes 30.
        while (scrollOffset > itemH / 2f) {
            if (!canWrap() && pickedIndex == 0) {
                // At the first value without wrap, the rows can be pulled at most half a row down.
                scrollOffset = Math.min(scrollOffset, itemH / 2f);
                break;
            }
            pickedIndex = canWrap() ? (pickedIndex - 1 + n) % n : pickedIndex - 1;
            scrollOffset -= itemH;
        }
        while (scrollOffset < -itemH / 2f) {
            if (!canWrap() && pickedIndex == n - 1) {
                // The same stop applies at the last value, half a row up.
                scrollOffset = Math.max(scrollOffset, -itemH / 2f);
                break;
            }
            pickedIndex = canWrap() ? (pickedIndex + 1) % n : pickedIndex + 1;
            scrollOffset += itemH;
        }
    }

    private void settle(float extra) {
        // The animator gives a running total, so only the step since the last frame goes to
        // scrollBy. It is held in an array because the lambda needs an effectively final variable.
        final float[] last = {0};
        settleAnimator = ValueAnimator.ofFloat(0, extra);
        // With no fling the animator ends at once, and its end callback snaps to the row.
        settleAnimator.setDuration(extra == 0 ? 0 : 300);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            scrollBy(v - last[0]);
            last[0] = v;
            invalidate();
        });
        settleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                // cancel() is followed by onAnimationEnd; the flag stops that end from calling
                // finishScroll, which stopSettling calls itself.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                settleAnimator = null;
                if (!cancelled) {
                    finishScroll();
                }
            }
        });
        settleAnimator.start();
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
            // Snaps and reports whatever index the interrupted settle had reached.
            finishScroll();
        }
    }

    /**
     * Snaps to the nearest row and reports a changed pick.
     */
    private void finishScroll() {
        // Dropping the offset lands on the nearest row, since scrollBy already stepped the index
        // at each half row.
        scrollOffset = 0;
        invalidate();
        int old = prevPickedIndex;
        prevPickedIndex = pickedIndex;
        // Reports only a real change, from the last reported index to the current one.
        if (old != pickedIndex && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, old, pickedIndex);
        }
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnValueChangeListener {
        /**
         * oldVal and newVal are indexes into the displayed values, not the texts.
         */
        void onValueChange(PlanPickerView picker, int oldVal, int newVal);
    }
}
