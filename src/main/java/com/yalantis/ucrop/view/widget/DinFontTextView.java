/*
 * TextView whose three constructors each apply FontUtil's language-dependent typeface, and which
 * can animate its displayed integer toward a target count. startStepNumAnimation keeps at most one
 * animator in the anim field and replaces any that is running.
 */
package com.yalantis.ucrop.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yalantis.ucrop.util.FontUtil;

@SuppressLint("AppCompatCustomView")
public class DinFontTextView extends TextView {
    ValueAnimator anim;
    public DinFontTextView(Context context){
        super(context);
        FontUtil.setTypeface(context,this);
    }
    public DinFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        FontUtil.setTypeface(context,this);
    }

    public DinFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontUtil.setTypeface(context,this);
    }

    /**
     * 步数动画效果
     */
    public void startStepNumAnimation(final int stepAnim) {
        // Cancelling runs the old animator's onAnimationCancel first, which may set the text to
        // the old target, so the new count starts from that value.
        if (anim != null && anim.isRunning()) {
            anim.cancel();
        }
        // The count starts from the number currently shown. Text that is not a plain integer, such
        // as "" or "1,234", fails to parse and the count starts from 0.
        String Start = getText().toString();
        int startInt = 0;
        if (Start != null) {
            try {
                startInt = Integer.parseInt(Start);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After a 500 ms delay the text counts from the start value to stepAnim over 500 ms, for
        // example from 120 to 300, showing each intermediate int.
        anim = ValueAnimator.ofInt(startInt, stepAnim);
        anim.setDuration(500);
        anim.setStartDelay(500);
        anim.setRepeatCount(0);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int step = (int) animation.getAnimatedValue();
                setText(step + "");
            }
        });
        //动画结束监听
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // On cancel, the text jumps to the target if it is still a number no greater than
                // stepAnim, so an interrupted count-up ends on the final value. A count-down
                // caught above the target, for example at 400 on its way to 300, is left as it is.
                if (getText().length() > 0 && TextUtils.isDigitsOnly(getText()) && Integer.parseInt(getText().toString()) <= stepAnim) {
                    setText(stepAnim + "");
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        anim.start();
    }

}
