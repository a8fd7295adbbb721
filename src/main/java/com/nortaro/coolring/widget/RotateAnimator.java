package com.nortaro.coolring.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The record player of the music screen: the disc turns while music plays, and the tone arm
 * swings onto the disc on play and off it on pause. The arm turns about its top-left corner.
 */
public class RotateAnimator {
    private static final long DISC_TURN_MS = 20_000L;
    private static final long NEEDLE_MS = 300L;
    private static final float NEEDLE_UP = -25f;
    private static final float NEEDLE_DOWN = 0f;

    private final View needle;
    private final ObjectAnimator discAnimator;
    private ObjectAnimator needleAnimator;

    public RotateAnimator(Context context, View disc, View needle) {
        this.needle = needle;
        discAnimator = ObjectAnimator.ofFloat(disc, View.ROTATION, 0f, 360f);
        discAnimator.setDuration(DISC_TURN_MS);
        discAnimator.setInterpolator(new LinearInterpolator());
        discAnimator.setRepeatCount(ValueAnimator.INFINITE);
        discAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    /**
     * Puts the arm in its resting place, lifted off the disc.
     */
    public void set_Needle() {
        needle.setPivotX(0f);
        needle.setPivotY(0f);
        needle.setRotation(NEEDLE_UP);
    }

    public void playAnimator() {
        if (!discAnimator.isStarted()) {
            discAnimator.start();
        } else if (discAnimator.isPaused()) {
            discAnimator.resume();
        }
        moveNeedle(NEEDLE_DOWN);
    }

    /**
     * The disc stops where it is and turns on from there on the next play.
     */
    public void pauseAnimator() {
        if (discAnimator.isRunning()) {
            discAnimator.pause();
        }
        moveNeedle(NEEDLE_UP);
    }

    private void moveNeedle(float to) {
        if (needleAnimator != null) {
            needleAnimator.cancel();
        }
        needleAnimator = ObjectAnimator.ofFloat(needle, View.ROTATION, needle.getRotation(), to);
        needleAnimator.setDuration(NEEDLE_MS);
        needleAnimator.start();
    }
}
