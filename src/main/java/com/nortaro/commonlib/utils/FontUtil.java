package com.nortaro.commonlib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * 字体与布局方向
 */
public class FontUtil {

    /**
     * 当前界面是否为从右到左布局（阿拉伯语、波斯语等）
     */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 哈萨克语使用 assets 里的 UKIJEs.ttf，其他语言保持控件原有字体
     */
    public static void setTypeface(Context context, TextView view) {
        if ("kk".equals(LanguageUtils.getLanguage(context))) {
            try {
                view.setTypeface(Typeface.createFromAsset(context.getAssets(), "UKIJEs.ttf"));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
