/*
 * A TextView that applies FontUtil's typeface in every constructor and can count its numeric text
 * to a target. startStepNumAnimation parses the current text as the start and runs one
 * ValueAnimator to the target, writing each integer frame back as the text. stepAnimator keeps the
 * current run so the next call can cancel it, and on cancel the text is set to that run's target
 * before the next run parses it.
 */
package com.nortaro.commonlib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.utils.FontUtil;

@SuppressLint("AppCompatCustomView")
public class DinFontTextView extends TextView {
    public ValueAnimator stepAnimator;

    public DinFontTextView(Context context) {
        super(context);
        FontUtil.setTypeface(context, this);
    }

    public DinFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FontUtil.setTypeface(context, this);
    }

    public DinFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontUtil.setTypeface(context, this);
    }

    public void startStepNumAnimation(int stepTo) {
        // isStarted is true from start() onward, including the 500 ms start delay, so a run still
        // waiting to begin is also cancelled.
        if (stepAnimator != null && stepAnimator.isStarted()) {
            stepAnimator.cancel();
        }
        String text = getText().toString();
        int start = 0;
        if (text != null) {
            try {
                start = Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the text is empty or not an integer, start stays 0 after the parse fails above.
        stepAnimator = ValueAnimator.ofInt(start, stepTo);
        stepAnimator.setDuration(500);
        // The 500 ms delay plus the 500 ms duration puts the target on screen about one second
        // after the call.
        stepAnimator.setStartDelay(500);
        stepAnimator.setRepeatCount(0);
        stepAnimator.setRepeatMode(ValueAnimator.RESTART);
        stepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                String s = "" + value;
                DinFontTextView.this.setText(s);
            }
        });
        stepAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Jump straight to the target when cancelled before reaching it
                if (!TextUtils.equals(DinFontTextView.this.getText(), stepTo + "")) {
                    // Any text that differs from the target string is replaced, numeric or not.
                    // Example: a run to 60 cancelled at 20 shows "60".
                    DinFontTextView.this.setText(stepTo + "");
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        stepAnimator.start();
    }
}
