/*
 * Lays its TextView children out left to right and starts a new line when the next one would pass
 * the right padding. setLabels builds the children and keeps the labels list index-aligned with
 * them, so position i names both. onMeasure and onLayout share the same wrapping rule and maxLines
 * cut-off. A tap runs onLabelClick, which updates the selected flags according to selectType and
 * then calls the listener. The selection lives only in the children's selected state, so
 * rebuilding the labels clears it.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortaro.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow of text labels that wrap onto new lines. Depending on selectType a tap selects a label
 * (single or multiple choice); getSelectLabelDatas returns the selected texts in display order.
 */
public class LabelsView extends ViewGroup {

    /**
     * Values of the selectType attribute; any other number acts as a revocable single choice in
     * onLabelClick.
     */
    public static final int SELECT_NONE = 0;
    public static final int SELECT_SINGLE = 1;
    /** Single choice where the picked label cannot be unpicked, only replaced. */
    public static final int SELECT_SINGLE_IRREVOCABLY = 2;
    public static final int SELECT_MULTI = 3;

    private ColorStateList textColor;
    private float textSize;
    private Drawable labelBackground;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int wordMargin;
    private int lineMargin;
    private int selectType = SELECT_MULTI;
    /**
     * Upper bound on selected labels under SELECT_MULTI; 0 or less means no bound.
     */
    private int maxSelect;
    /**
     * Most lines shown; 0 or less shows every line.
     */
    private int maxLines;
    /**
     * When true, taps never change the selection, but the listener is still called.
     */
    private boolean isIndicator;
    private boolean isTextBold;

    /**
     * Texts in child order; getSelectLabelDatas and the listener index them by child position, so
     * children must only be added through setLabels.
     */
    private final List<String> labels = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padH = dp2px(12), padV = dp2px(6);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        textColor = a.getColorStateList(R.styleable.LabelsView_labelTextColor);
        textSize = a.getDimension(R.styleable.LabelsView_labelTextSize, sp2px(14));
        labelBackground = a.getDrawable(R.styleable.LabelsView_labelBackground);
        // -1 marks an unset labelTextPadding, since a real padding is never negative. When set, it
        // becomes the default for all four sides, and side-specific attributes still override it;
        // otherwise the defaults are 12 dp across and 6 dp down.
        int padding = a.getDimensionPixelSize(R.styleable.LabelsView_labelTextPadding, -1);
        paddingLeft = a.getDimensionPixelSize(R.styleable.LabelsView_labelTextPaddingLeft, padding >= 0 ? padding : padH);
        paddingTop = a.getDimensionPixelSize(R.styleable.LabelsView_labelTextPaddingTop, padding >= 0 ? padding : padV);
        paddingRight = a.getDimensionPixelSize(R.styleable.LabelsView_labelTextPaddingRight, padding >= 0 ? padding : padH);
        paddingBottom = a.getDimensionPixelSize(R.styleable.LabelsView_labelTextPaddingBottom, padding >= 0 ? padding : padV);
        wordMargin = a.getDimensionPixelSize(R.styleable.LabelsView_wordMargin, dp2px(8));
        lineMargin = a.getDimensionPixelSize(R.styleable.LabelsView_lineMargin, dp2px(8));
        selectType = a.getInt(R.styleable.LabelsView_selectType, SELECT_MULTI);
        maxSelect = a.getInt(R.styleable.LabelsView_maxSelect, 0);
        maxLines = a.getInt(R.styleable.LabelsView_maxLines, 0);
        isIndicator = a.getBoolean(R.styleable.LabelsView_isIndicator, false);
        isTextBold = a.getBoolean(R.styleable.LabelsView_isTextBold, false);
        a.recycle();
        // The empty state set matches every state, so it must come after state_selected: selected
        // labels are white, the others grey.
        if (textColor == null) {
            textColor = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, Color.parseColor("#B3B3B3")});
        }
    }

    /**
     * Shows one label per text, dropping the previous labels and the selection.
     */
    public void setLabels(List<String> data) {
        removeAllViews();
        labels.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            String text = data.get(i);
            labels.add(text);
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(textColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            label.setTypeface(isTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            label.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // Each label gets its own mutated copy, so a change to one label's drawable does not
            // reach the others.
            label.setBackground(labelBackground != null
                    ? labelBackground.getConstantState().newDrawable().mutate() : defaultBackground());
            // Captured per child; it stays right only while the children come from setLabels in
            // this order.
            final int position = i;
            label.setOnClickListener(v -> onLabelClick((TextView) v, position));
            addView(label);
        }
    }

    /**
     * Texts of the selected labels, in the order they are shown.
     */
    public List<String> getSelectLabelDatas() {
        List<String> selected = new ArrayList<>();
        // Children follow text order, so the result is in display order, not in the order of the
        // taps.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add(labels.get(i));
            }
        }
        return selected;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    private void onLabelClick(TextView label, int position) {
        // Under SELECT_NONE or isIndicator the flags stay as they are, but the listener below is
        // still told.
        if (!isIndicator && selectType != SELECT_NONE) {
            if (label.isSelected()) {
                // A single irrevocable choice stays until another label is picked.
                if (selectType != SELECT_SINGLE_IRREVOCABLY) {
                    label.setSelected(false);
                }
            } else if (selectType == SELECT_MULTI) {
                // With maxSelect 2 and two labels already selected, a third tap changes nothing.
                if (maxSelect <= 0 || getSelectLabelDatas().size() < maxSelect) {
                    label.setSelected(true);
                }
            } else {
                // Single choice clears every child and then selects the tapped one, so one label
                // stays selected.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(false);
                }
                label.setSelected(true);
            }
        }
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick(label, labels.get(position), position);
        }
    }

    /**
     * Fallback when labelBackground is unset: a 16 dp rounded outline, filled when selected. It is
     * built anew on each call, so labels never share one.
     */
    private Drawable defaultBackground() {
        float radius = dp2px(16);
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(radius);
        normal.setStroke(dp2px(1), Color.parseColor("#4D4D4D"));
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(radius);
        selected.setColor(Color.parseColor("#00B7FF"));
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_selected}, selected);
        d.addState(new int[]{}, normal);
        return d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit nothing wraps, and all labels share one line.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child may be at most a full line wide, so a long text wraps inside its label
            // instead of running past the edge.
            child.measure(MeasureSpec.makeMeasureSpec(unbounded ? 0 : maxWidth, unbounded ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // A line wraps when the margin plus this label would pass maxWidth; the lineWidth > 0
            // test keeps even an overlong label on an empty line. For example, with maxWidth 300,
            // wordMargin 8 and widths 120, 120, 80: 120 + 8 + 120 = 248 fits, and 248 + 8 + 80 =
            // 336 starts line two.
            if (lineWidth > 0 && !unbounded && lineWidth + wordMargin + w > maxWidth) {
                // At the line limit measuring stops, so later labels add neither width nor height.
                if (maxLines > 0 && lines >= maxLines) {
                    break;
                }
                height += lineHeight + lineMargin;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
                lines++;
            }
            // wordMargin goes only between labels, never before the first one on a line.
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Adds the last line, which the loop never closes; with no children the height stays 0.
        height += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed relative to this view, so the right limit is its width less the
        // right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Same rule as onMeasure: x already includes the previous wordMargin, so x + w matches
            // lineWidth + wordMargin + w there.
            if (x > getPaddingLeft() && x + w > maxRight) {
                if (maxLines > 0 && lines >= maxLines) {
                    // Labels past the last allowed line are not shown.
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
                lines++;
            }
            child.layout(x, y, x + w, y + h);
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public interface OnLabelClickListener {
        /**
         * data is the label's text from labels, and position is its child index.
         */
        void onLabelClick(TextView label, Object data, int position);
    }
}
