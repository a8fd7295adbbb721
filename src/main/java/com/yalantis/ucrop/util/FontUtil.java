/*
 * Sets a TextView's typeface to the UKIJEs.ttf asset when the app's current language is "kk"; for
 * any other language, including null, the font stays unchanged.
 */
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.UcropAppMaster;

public class FontUtil {

    public static void setTypeface(Context context, TextView view) {
        String language = UcropAppMaster.getInstance().getCurrentLanguage();
        if("kk".equals(language)) {
            Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "UKIJEs.ttf");
            view.setTypeface(iconfont);
        }

    }
}
