// Host part (Robolectric stands in for Android): android-gif-drawable decodes GIFs in its native library, which a JVM
// cannot load (GifInfoHandle's loader then fails). This shadow answers GifViewUtils.setResource with "not a GIF",
// the library's own fallback, so a GifImageView shows its resource as a plain ImageView does.
package com.nortaro.coolring.host;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
