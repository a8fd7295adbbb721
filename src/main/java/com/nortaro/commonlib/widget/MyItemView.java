/*
 * Inflates view_my_item into this RelativeLayout, finds its parts by id and sets them once from
 * the MyIntemViewStyle attributes. Afterwards only the title, the subtitle and the bottom line can
 * change through the public setters. An absent attribute leaves the layout's own colour or size in
 * place, and a missing icon hides its image view.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * Settings row on view_my_item: icon, title (tv_content) with an optional subtitle, an info text
 * with optional icons on its sides, the arrow (iv_go) and a bottom line. Set up from the
 * MyIntemViewStyle attributes.
 */
public class MyItemView extends RelativeLayout {

    private ImageView iv_icon;
    private TextView tv_content;
    private TextView subTitle;
    private TextView tv_info;
    private ImageView iv_info;
    private ImageView iv_infoR;
    private ImageView iv_go;
    private View v_line;

    public MyItemView(Context context) {
        this(context, null);
    }

    public MyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the inflated views go under this view, so the findViewById calls
        // below find them. Each id must exist in view_my_item, or the later setters fail.
        LayoutInflater.from(context).inflate(R.layout.view_my_item, this, true);
        iv_icon = findViewById(R.id.iv_icon);
        tv_content = findViewById(R.id.tv_content);
        subTitle = findViewById(R.id.subTitle);
        tv_info = findViewById(R.id.tv_info);
        iv_info = findViewById(R.id.iv_info);
        iv_infoR = findViewById(R.id.iv_infoR);
        iv_go = findViewById(R.id.iv_go);
        v_line = findViewById(R.id.v_line);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyIntemViewStyle);
        // Without the hasValue check, an absent attribute would give the 0 fallback, a transparent
        // colour; with it, the layout's own colour stays.
        if (a.hasValue(R.styleable.MyIntemViewStyle_backgroundColor)) {
            setBackgroundColor(a.getColor(R.styleable.MyIntemViewStyle_backgroundColor, 0));
        }
        // 0 means the attribute is absent, so the icon view is hidden.
        int icon = a.getResourceId(R.styleable.MyIntemViewStyle_icon, 0);
        iv_icon.setVisibility(icon == 0 ? GONE : VISIBLE);
        if (icon != 0) iv_icon.setImageResource(icon);
        tv_content.setText(a.getString(R.styleable.MyIntemViewStyle_titleContent));
        if (a.hasValue(R.styleable.MyIntemViewStyle_contentColor)) {
            tv_content.setTextColor(a.getColor(R.styleable.MyIntemViewStyle_contentColor, 0));
        }
        if (a.hasValue(R.styleable.MyIntemViewStyle_contentSize)) {
            // getDimension has already turned dp or sp into pixels, so the size is set in px to
            // avoid scaling it twice.
            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.MyIntemViewStyle_contentSize, 0));
        }
        // Goes through setSubTitle, so a missing subTitleText hides the line.
        setSubTitle(a.getString(R.styleable.MyIntemViewStyle_subTitleText));
        if (a.hasValue(R.styleable.MyIntemViewStyle_subTitleColor)) {
            subTitle.setTextColor(a.getColor(R.styleable.MyIntemViewStyle_subTitleColor, 0));
        }
        tv_info.setText(a.getString(R.styleable.MyIntemViewStyle_infoContent));
        if (a.hasValue(R.styleable.MyIntemViewStyle_infoColor)) {
            tv_info.setTextColor(a.getColor(R.styleable.MyIntemViewStyle_infoColor, 0));
        }
        if (a.hasValue(R.styleable.MyIntemViewStyle_infoSize)) {
            tv_info.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.MyIntemViewStyle_infoSize, 0));
        }
        // Each info icon is hidden unless its attribute names a resource, as with the leading
        // icon.
        int infoL = a.getResourceId(R.styleable.MyIntemViewStyle_infoIconL, 0);
        iv_info.setVisibility(infoL == 0 ? GONE : VISIBLE);
        if (infoL != 0) iv_info.setImageResource(infoL);
        int infoR = a.getResourceId(R.styleable.MyIntemViewStyle_infoIconR, 0);
        iv_infoR.setVisibility(infoR == 0 ? GONE : VISIBLE);
        if (infoR != 0) iv_infoR.setImageResource(infoR);
        // rightJtIcon only replaces the arrow image; whether the arrow shows depends on
        // jtVisibility, which defaults to visible.
        int arrow = a.getResourceId(R.styleable.MyIntemViewStyle_rightJtIcon, 0);
        if (arrow != 0) iv_go.setImageResource(arrow);
        iv_go.setVisibility(a.getBoolean(R.styleable.MyIntemViewStyle_jtVisibility, true) ? VISIBLE : GONE);
        if (a.hasValue(R.styleable.MyIntemViewStyle_vLineColor)) {
            v_line.setBackgroundColor(a.getColor(R.styleable.MyIntemViewStyle_vLineColor, 0));
        }
        a.recycle();
    }

    /**
     * Sets the row's title.
     */
    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * Sets the line under the title; an empty text hides it.
     */
    public void setSubTitle(String text) {
        // Null counts as empty, so it also hides the subtitle.
        subTitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        subTitle.setText(text);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setLineVisibility(int visibility) {
        v_line.setVisibility(visibility);
    }
}
