/*
 * Wraps three platform calls in static methods: setting a view's transition visibility, saving
 * styleable attribute data for a ViewPager2, and binding a service on a given executor.
 */
package androidx.transition;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.concurrent.ExecutorService;

public abstract class a_2 {
    public static void p(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void v(ViewPager2 viewPager2, Context context,
            int[] attrs, AttributeSet set, TypedArray a) {
        // Zero for both the default style attribute and the default style resource records no
        // default style.
        viewPager2.saveAttributeDataForStyleable(context, attrs, set, a, 0, 0);
    }

    public static boolean x(Context context, Intent intent,
            ExecutorService executor, ServiceConnection conn) {
        // BIND_AUTO_CREATE creates the service if needed, and the connection callbacks run on
        // executor.
        return context.bindService(intent, Context.BIND_AUTO_CREATE, executor, conn);
    }
}
