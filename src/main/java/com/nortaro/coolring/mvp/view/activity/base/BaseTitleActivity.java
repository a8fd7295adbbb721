/*
 * Adds a shared title bar to BaseActivity: initView finds the bar's views by id, wires the left,
 * right and add buttons to onClick, and flips the back arrow for RTL layouts. onClick routes each
 * tap to onLeftClick, onRightClick or onRightAddClick, which subclasses override to act on it. The
 * setters change the bar's text, icons and colours and do nothing when the layout lacks that view.
 */
package com.nortaro.coolring.mvp.view.activity.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortaro.commonlib.utils.FontUtil;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public abstract class BaseTitleActivity<K extends BasePresenter, V extends IBaseView> extends BaseActivity<K, V> implements View.OnClickListener {

    public TextView leftTitle;

    public TextView centerText;
    public TextView rightText;
    public TextView rightAddText;

    public RelativeLayout rightAddLayout;
    public LinearLayout titleLayout;
    public View lineView;
    public ImageView arrowIcon;


    @Override
    public void initView(Bundle savedInstanceState) {

        // Each lookup returns null when the layout has no such id, which is why each use below
        // checks for null.
        titleLayout = findViewById(R.id.ll_myTitle);
        leftTitle = (TextView) this.findViewById(R.id.tv_left);
        centerText = findViewById(R.id.tv_center);
        rightText = findViewById(R.id.tv_right);
        rightAddText = findViewById(R.id.tv_rightadd);
        rightAddLayout = findViewById(R.id.rl_rightadd);
        ImageView backImg = findViewById(R.id.iv_head);
        arrowIcon = findViewById(R.id.iv_arrow_black);
        lineView = findViewById(R.id.v_line);

        if (leftTitle != null) {
            leftTitle.setOnClickListener(this);
        }
        if (rightText != null) {
            rightText.setOnClickListener(this);
        }
        if (rightAddText != null) {
            rightAddText.setOnClickListener(this);
        }

        // In right-to-left layouts the arrow is swapped for its mirrored image.
        if (FontUtil.isRtl(activity)){
            if (arrowIcon!=null){
                arrowIcon.setImageResource(com.nortaro.commonlib.R.mipmap.icon_black_rtl);
            }
        }
    }


    /************
     * 左侧点击事件**
     ************/
    public final void onLeftClick() {
        // The keyboard is hidden after the back action so no open keyboard is left behind when the
        // screen closes.
        onBackPressed();
        SystemUtils.hideKeyboardSafe(activity);
    }

    /************
     * 右侧点击事件**
     ************/
    public void onRightClick(View v) {
        // Subclasses override this for the right button; only hiding the keyboard happens by
        // default.
        SystemUtils.hideKeyboardSafe(activity);

    }


    /**
     * 右1侧添加按钮点击事件
     *
     * @param view
     */
    public void onRightAddClick(View view) {
        SystemUtils.hideKeyboardSafe(activity);
    }


    /**
     * 设置标题栏左侧显示图标
     *
     * @param leftIcon icon
     *                 <p>
     */
    public final void setLeftIcon(int leftIcon) {
        if (leftTitle != null) {
            String leftStr = "";
            // The local text is empty, so only leftIcon decides: 0 hides the view with GONE,
            // anything else shows it with the icon.
            if ((!TextUtils.isEmpty(leftStr)) || leftIcon != 0) {
                leftTitle.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(leftStr)) {
                    leftTitle.setText(leftStr);
                }
                if (leftIcon != 0) {
                    Drawable left = null;
                    try {
                        // A missing resource is caught and leaves left null, which clears any icon
                        // already drawn.
                        left = getResources().getDrawable(leftIcon
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null == left) {
                        leftTitle.setCompoundDrawables(null, null, null, null);
                    } else {
                        // 这一步必须要做,否则不会显示.
                        left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
                        // The icon goes in the end slot, after the text.
                        leftTitle.setCompoundDrawables(null, null, left, null);
                    }
                }
            } else {
                leftTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     *              <p>
     */
    public final void setCenterTitle(String title) {
        if (centerText != null) {
            centerText.setText(title);
        }
    }


    @Override
    public void onClick(View v) {
        // Each button id is tested separately, so one tap runs at most one handler.
        if (v.getId() == (R.id.tv_left)) {
            onLeftClick();
        }
        if (v.getId() == (R.id.tv_right)) {
            onRightClick(v);
        }

        if (v.getId() == (R.id.tv_rightadd)) {
            onRightAddClick(v);
        }
    }



    /**
     * 设置标题背景颜色
     *
     * @param resId
     */
    public final void setTitleBackgroundColor(int resId) {
        try {
            // Looked up again if initView has not run yet; a missing view or bad colour id is only
            // printed.
            if (titleLayout==null){
                titleLayout = findViewById(R.id.ll_myTitle);
            }
            // resId is a colour resource id, not a colour value.
            titleLayout.setBackgroundColor(getResources().getColor(resId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置中间字体颜色
     *
     * @param resId
     */
    public final void setCenterTextColor(int resId) {
        if (centerText != null) {
            // Like the title background, this takes a colour resource id.
            centerText.setTextColor(getResources().getColor(resId));
        }
    }


    /**
     * 右侧添加按钮-更新UI
     *
     * @param resId 资源id
     * @param head  图标内缩距离
     * @param str   按钮显示的字符串，为空时，则不显示文字
     */
    public final void setRightAddButton(int resId, int head, String str) {
        if (rightAddText != null && rightAddLayout != null) {
            // The layout is always made visible; only the text view inside it hides.
            rightAddLayout.setVisibility(View.VISIBLE);
            if ((TextUtils.isEmpty(str)) && resId == 0) {
                // INVISIBLE keeps the button's space in the bar, whereas setRightButton uses GONE
                // and frees it.
                rightAddText.setVisibility(View.INVISIBLE);
            } else {
                rightAddText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(str)) {
                    // An empty str keeps whatever text the view already shows.
                    rightAddText.setText("" + str);
                }

                if (resId != 0) {
                    Drawable drawable = null;
                    if (resId != 0) {
                        try {
                            drawable = getResources()
                                    .getDrawable(resId);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (null == drawable) {
                        rightAddText.setCompoundDrawables(null, null,
                                null, null);
                    } else {
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(head, head,
                                drawable.getIntrinsicWidth() - head,
                                drawable.getIntrinsicHeight() - head);
                        rightAddText.setCompoundDrawables(null, null,
                                drawable, null);
                    }
                }

            }
        }
    }

    /**
     * 右侧picutre
     *
     * @param resId 资源id
     * @param head  图标内缩距离
     * @param str   按钮显示的字符串，为空时，则不显示文字
     */
    public final void setRightButton(int resId, int head, String str) {
        if (rightText != null) {
            if ((TextUtils.isEmpty(str)) && resId == 0) {
                // With no text and no icon the button is removed from the layout with GONE.
                rightText.setVisibility(View.GONE);
            } else {
                rightText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(str)) {
                    // As in setRightAddButton, an empty str keeps the previous text.
                    rightText.setText(str);
                }
                if (resId != 0) {

                    Drawable drawable = null;
                    try {
                        drawable = getResources().getDrawable(resId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null == drawable) {
                        rightText.setCompoundDrawables(null, null, null, null);
                    } else {
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(head, head, drawable.getIntrinsicWidth() - head, drawable.getIntrinsicHeight() - head);
                        rightText.setCompoundDrawables(null, null, drawable, null);
                    }

                }
            }
        }
    }



    /**
     * 设置右侧字体颜色
     *
     * @param resId
     */
    public final void setRightTextColor(int resId) {
        if (rightText != null) {
            rightText.setTextColor(getResources().getColor(resId));
        }
    }

}
