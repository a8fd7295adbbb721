/*
 * Static wrappers that set a view's ambient or spot outline shadow color, and whether a
 * StaticLayout builder takes line spacing from fallback fonts.
 */
package view.compat;

import android.text.StaticLayout;
import android.view.View;

public abstract class ViewShadowCompat {

    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }
}
