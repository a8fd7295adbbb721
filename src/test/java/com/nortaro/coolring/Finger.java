package com.nortaro.coolring;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger on a screen: the touch events a person's drag sends, dispatched to a view. */
public final class Finger {
    private Finger() {
    }

    /** Drags down from the upper part of `view` by 300 dp in ten moves and lets go: the events reach whatever view lies under the finger. */
    public static void pullDown(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 4f, step = 30 * view.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        touch(view, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) touch(view, down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + i * step);
        touch(view, down, down + 11 * 16, MotionEvent.ACTION_UP, x, y + 10 * step);
    }

    private static void touch(View view, long downTime, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
