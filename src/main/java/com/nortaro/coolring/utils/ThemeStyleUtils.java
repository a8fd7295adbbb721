/*
 * Reads the saved theme number and maps it to colour resources. The mapping is used either as a
 * single return value or to tint text and image views.
 */
package com.nortaro.coolring.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SPNeverUtils;

public class ThemeStyleUtils {

    public static int getThemeValue() {
        // The theme defaults to 0 when nothing is stored under the key.
        return SPNeverUtils.getInt("THEMESTYLE", 0);
    }

    public static int getSureThemeStyle() {
        // Theme 1 maps to C66. Every other value, including unknown ones, maps to C67.
        switch (getThemeValue()) {
            case 0:
            case 2:
                return R.color.C67;
            case 3:
                return R.color.C67;
            case 1:
                return R.color.C66;
            default:
                return R.color.C67;
        }
    }

    public static void setViewThemeStyle(View... views) {
        // The theme is read again for each view. Views that are neither TextView nor ImageView are
        // left alone, as are views when the theme is outside 0 to 3.
        for (View v : views) {
            // Text views get a text colour, while image views below get a colour filter. Themes 0
            // and 2 use C25 here rather than the C67 that getSureThemeStyle returns for them.
            if (v instanceof TextView) {
                switch (getThemeValue()) {
                    case 0:
                    case 2:
                        ((TextView) v).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.C25));
                        break;
                    case 3:
                        ((TextView) v).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.C67));
                        break;
                    case 1:
                        ((TextView) v).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.C66));
                        break;
                }
            } else if (v instanceof ImageView) {
                switch (getThemeValue()) {
                    case 0:
                    case 2:
                        ((ImageView) v).setColorFilter(BaseApplication.getInstance().getResources().getColor(R.color.C25));
                        break;
                    case 3:
                        ((ImageView) v).setColorFilter(BaseApplication.getInstance().getResources().getColor(R.color.C67));
                        break;
                    case 1:
                        ((ImageView) v).setColorFilter(BaseApplication.getInstance().getResources().getColor(R.color.C66));
                        break;
                }
            }
        }
    }
}
