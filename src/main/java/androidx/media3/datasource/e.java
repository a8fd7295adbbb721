/*
 * Wraps single newer Android platform calls in static methods that keep no state. Each method
 * takes the platform object as an argument. The calls cover background start modes on activity
 * options, UrlRequest builder settings and headers, surface sync groups, SurfaceView surface
 * lifecycle and EditText handwriting delegation.
 */
package androidx.media3.datasource;

import android.app.ActivityOptions;
import android.net.http.UrlRequest;
import android.view.SurfaceView;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

public abstract class e {
    /**
     * Returns the options object the setter hands back, so callers can chain it; n makes the same
     * setting but discards that result.
     */
    public static ActivityOptions c(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static UrlRequest.Builder h(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    public static SurfaceSyncGroup j() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void n(ActivityOptions activityOptions) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    /**
     * The caller's range string becomes the Range header value; r adds any header name and value.
     */
    public static void q(UrlRequest.Builder builder, String range) {
        builder.addHeader("Range", range);
    }

    public static void r(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    public static void v(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }

    public static void w(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }
}
