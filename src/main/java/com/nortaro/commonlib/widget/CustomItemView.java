/*
 * Builds a settings-style row by inflating view_customitem into this RelativeLayout, caching its
 * child views, then applying CustomItemStyle attributes for icon, title text, background, text
 * style, divider and title size. The two shorter constructors chain to the three-argument one, so
 * inflation and child lookup run before any attribute is read. After construction, the public
 * setters change the title, the secondary info text and its color, the right icon and the update
 * badge directly on the cached children.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.FontUtil;

public class CustomItemView extends RelativeLayout {
    private ImageView iv_icon;
    private TextView tv_content;
    private ImageView iv_updateflag;
    private ImageView iv_right_icon;
    private TextView tv_info;

    private LinearLayout rl_root;

    private View v_line;
    private ImageView iv_go;


    public CustomItemView(Context context) {
        this(context, null);
    }


    public void setRightIcon(int res) {
        iv_right_icon.setVisibility(View.VISIBLE);
        iv_right_icon.setImageResource(res);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null parent and then added, so the layout's root becomes a child of this
        // view; findViews must come after addView because findViewById searches this view's
        // descendants.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_customitem, null);
        addView(v);
        findViews();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomItemStyle);
        // getIndexCount covers only attributes actually present in the XML, so an absent attribute
        // leaves the inflated layout's own default in place instead of resetting it.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.CustomItemStyle_devIcon) {
                // R.mipmap.app_icon serves both as the fallback and as a marker: when devIcon
                // names app_icon itself, or cannot be read as a resource, the icon is hidden
                // instead of shown.
                int id = typedArray.getResourceId(index, R.mipmap.app_icon);
                if (id == R.mipmap.app_icon) {
                    iv_icon.setVisibility(View.GONE);
                } else {
                    iv_icon.setVisibility(View.VISIBLE);
                    iv_icon.setImageDrawable(getResources().getDrawable(typedArray.getResourceId(index, R.mipmap.app_icon)));
                }
            } else if (index == R.styleable.CustomItemStyle_devContent) {
                tv_content.setText(typedArray.getString(index));
            } else if (index == R.styleable.CustomItemStyle_devBg) {
                int resId = typedArray.getResourceId(index, 0);
                if (resId != 0)
                    rl_root.setBackgroundResource(resId);
            } else if (index == R.styleable.CustomItemStyle_textStyle) {
                // The integer goes to Typeface.defaultFromStyle, so 0 is normal, 1 bold, 2 italic
                // and 3 bold italic.
                tv_content.setTypeface(Typeface.defaultFromStyle(typedArray.getInteger(index, 0)));
            } else if (index == R.styleable.CustomItemStyle_showLine) {
                v_line.setVisibility(typedArray.getBoolean(index, false) ? VISIBLE : GONE);
            } else if (index == R.styleable.CustomItemStyle_titleTextSize) {
                // getDimension already converts dp or sp to pixels, which is why the size is
                // applied with COMPLEX_UNIT_PX; the 14 sp fallback applies only when the value
                // cannot be read.
                float titleSize = typedArray.getDimension(R.styleable.CustomItemStyle_titleTextSize, sp2px(14f));
                tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }
        }

        // In right-to-left layouts the trailing arrow is replaced by its mirrored image.
        if (FontUtil.isRtl(context)){
            iv_go.setImageResource(R.mipmap.icon_jt_rtl_right);
        }

        typedArray.recycle();
    }

    public void setRightIcon(Bitmap bitmap) {
        iv_right_icon.setVisibility(View.VISIBLE);
        iv_right_icon.setImageBitmap(bitmap);
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    private void findViews() {
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_updateflag = (ImageView) findViewById(R.id.iv_updateflag);
        iv_right_icon = (ImageView) findViewById(R.id.iv_right_icon);
        tv_info = (TextView) findViewById(R.id.tv_info);
        rl_root = (LinearLayout) findViewById(R.id.rl_root);
        v_line = findViewById(R.id.v_line);
        iv_go=findViewById(R.id.iv_go);
    }

    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }


    /**
     * Non-empty content is shown in the info view in color C165; empty or null content only clears
     * the text and leaves the view's visibility and previous color as they were. setInfoContent
     * and setInfoContentMusic follow the same rule with colors C25 and white.
     */
    public void setDefaultContent(String content) {
        if (tv_info == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            tv_info.setText("");
        } else {
            tv_info.setTextColor(getResources().getColor(R.color.C165));
            tv_info.setVisibility(VISIBLE);
            tv_info.setText(content);
        }
    }
    public void setInfoContent(String content) {
        if (tv_info == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            tv_info.setText("");
        } else {
            tv_info.setVisibility(VISIBLE);
            tv_info.setTextColor(getResources().getColor(R.color.C25));
            tv_info.setText(content);
        }
    }

    public void setInfoContentMusic(String content) {
        if (tv_info == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            tv_info.setText("");
        } else {
            tv_info.setVisibility(VISIBLE);
            tv_info.setTextColor(getResources().getColor(R.color.white));
            tv_info.setText(content);
        }
    }

    /**
     * Same empty-content rule for the title: empty text is cleared but the view is not hidden.
     */
    public void setTitleContent(String content) {
        if (tv_content == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            tv_content.setText("");
        } else {
            tv_content.setVisibility(VISIBLE);
            tv_content.setText(content);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes no space in the row.
     */
    public void showUpdateFlag(boolean show) {
        if (iv_updateflag == null) {
            return;
        }
        if (show) {
            iv_updateflag.setVisibility(View.VISIBLE);
        } else {
            iv_updateflag.setVisibility(View.GONE);
        }
    }

}
