/*
 * Builds a state-dependent text colour and background from the StateButton attributes, once, at
 * construction. Each pressed and disabled value falls back to its normal counterpart, and all
 * three backgrounds share the corner and dash settings. The one-argument constructor does not call
 * init, so a button created in code keeps the plain AppCompatButton look.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.nortaro.commonlib.R;

/**
 * Button whose background and text colour follow its state (normal, pressed, disabled) from the
 * StateButton attributes, drawn as rounded shapes with an optional (dashed) stroke. Without any
 * of those attributes it keeps the background given in the layout.
 */
public class StateButton extends AppCompatButton {

    /**
     * Both the colour list and the drawable test these sets in the order pressed, disabled,
     * normal, and the first match wins. Pressed therefore also requires enabled, and the empty
     * normal set matches every state, so it must stay last.
     */
    private static final int[] STATE_PRESSED = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    private static final int[] STATE_UNABLE = {-android.R.attr.state_enabled};
    private static final int[] STATE_NORMAL = {};

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        // Normal text falls back to the current text colour, and pressed and disabled fall back to
        // normal, so giving only one of the three still yields a complete list.
        int textNormal = a.getColor(R.styleable.StateButton_normalTextColor, getCurrentTextColor());
        int textPressed = a.getColor(R.styleable.StateButton_pressedTextColor, textNormal);
        int textUnable = a.getColor(R.styleable.StateButton_unableTextColor, textNormal);
        // The text colour is replaced only when at least one of the three is given; otherwise the
        // layout's own colour state list is left untouched.
        if (a.hasValue(R.styleable.StateButton_normalTextColor) || a.hasValue(R.styleable.StateButton_pressedTextColor)
                || a.hasValue(R.styleable.StateButton_unableTextColor)) {
            setTextColor(new ColorStateList(new int[][]{STATE_PRESSED, STATE_UNABLE, STATE_NORMAL},
                    new int[]{textPressed, textUnable, textNormal}));
        }

        // Only these three attributes turn on the generated background. Pressed or disabled
        // colours alone, or rounds alone, leave the layout's background in place.
        boolean styled = a.hasValue(R.styleable.StateButton_normalBackgroundColor)
                || a.hasValue(R.styleable.StateButton_normalStrokeColor)
                || a.hasValue(R.styleable.StateButton_radius);
        if (styled) {
            float radius = a.getDimension(R.styleable.StateButton_radius, 0);
            // rounds set: corners fully rounded to half the height, whatever the radius says.
            boolean round = a.getInt(R.styleable.StateButton_rounds, 0) != 0;
            // A dash width of 0 gives a solid stroke.
            float dashWidth = a.getDimension(R.styleable.StateButton_strokeDashWidth, 0);
            float dashGap = a.getDimension(R.styleable.StateButton_strokeDashGap, 0);
            // A missing background colour reads as 0, which is fully transparent, so a stroke-only
            // button shows just its outline.
            int bgNormal = a.getColor(R.styleable.StateButton_normalBackgroundColor, 0);
            int strokeNormal = a.getColor(R.styleable.StateButton_normalStrokeColor, 0);
            // A stroke width of 0 draws no stroke, and the pressed and disabled widths default to
            // this value.
            int widthNormal = a.getDimensionPixelSize(R.styleable.StateButton_normalStrokeWidth, 0);
            GradientDrawable normal = shape(bgNormal, strokeNormal, widthNormal, radius, round, dashWidth, dashGap);
            GradientDrawable pressed = shape(a.getColor(R.styleable.StateButton_pressedBackgroundColor, bgNormal),
                    a.getColor(R.styleable.StateButton_pressedStrokeColor, strokeNormal),
                    a.getDimensionPixelSize(R.styleable.StateButton_pressedStrokeWidth, widthNormal),
                    radius, round, dashWidth, dashGap);
            GradientDrawable unable = shape(a.getColor(R.styleable.StateButton_unableBackgroundColor, bgNormal),
                    a.getColor(R.styleable.StateButton_unableStrokeColor, strokeNormal),
                    a.getDimensionPixelSize(R.styleable.StateButton_unableStrokeWidth, widthNormal),
                    radius, round, dashWidth, dashGap);
            StateListDrawable background = new StateListDrawable();
            // These are added in the same order as the text colour states, so the background and
            // the text switch together.
            background.addState(STATE_PRESSED, pressed);
            background.addState(STATE_UNABLE, unable);
            background.addState(STATE_NORMAL, normal);
            // This is the fade time in milliseconds between the state drawables; 0 switches
            // instantly.
            int duration = a.getInt(R.styleable.StateButton_animationDuration, 0);
            background.setEnterFadeDuration(duration);
            background.setExitFadeDuration(duration);
            setBackground(background);
        }
        // The array is recycled only after every read, including the styled branch above.
        a.recycle();
    }

    /**
     * Each call creates a new drawable, so every state keeps its own colour and stroke.
     */
    private GradientDrawable shape(int color, int strokeColor, int strokeWidth, float radius, boolean round,
                                   float dashWidth, float dashGap) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        d.setColor(color);
        d.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        // A very large radius is clamped by the drawable to half the shorter side.
        d.setCornerRadius(round ? 10000f : radius);
        return d;
    }
}
