/*
 * Plays a 3, 2, 1, GO countdown before a sport session, then opens GpsSportActivity with the sport
 * type from the intent and closes itself. Each step is one AnimatorSet whose end listener
 * decrements count and calls startAnimation again, so the steps run one after another. The chain
 * stops once count drops below zero. Each step's sound starts when its animation starts, and back
 * press is ignored during the countdown.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.databinding.ActivityCountbackwordsBinding;
import com.nortaro.coolring.mvp.presenter.CountBackWordsPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ICountBackWordsView;
import com.nortaro.coolring.utils.voice.SportAudio;

public class CountBackWordsActivity extends MultipleActivity<CountBackWordsPresenter<ICountBackWordsView>, ICountBackWordsView> implements ICountBackWordsView {
    private ActivityCountbackwordsBinding binding;
    /**
     * Steps down from 3 to 0; -1 means the countdown is over.
     */
    private int count = 3;
    private ObjectAnimator animator;
    private AnimatorSet animatorSet;
    private SportType sportType;
    private SportAudio sportAudio;

    @Override
    public final BasePresenter createPresenter() {
        return new CountBackWordsPresenter<>(this);
    }

    @Override
    public final void readIntentExtras(Bundle extras) {
        sportType = (SportType) extras.getSerializable("BEAN");
    }

    @Override
    public final View getRootView() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return baseActivity;
    }

    @Override
    public Context getSelfContext() {
        return activity;
    }

    @Override
    public final View createView() {
        binding = ActivityCountbackwordsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sportAudio = SportAudio.instance();
        sportAudio.setContext(MyApplication.getInstance());
        startAnimation();
    }

    private void startAnimation() {
        // Trace: counts 3, 2 and 1 show their number and 0 shows "GO". The call made after GO's
        // animation ends sees -1 and leaves, so the screen runs four one-second steps.
        if (count < 0) {
            GpsSportActivity.startMyActivity(CountBackWordsActivity.this, sportType);
            ActivityManager.getAppManager().finishActivity(CountBackWordsActivity.class);
            return;
        }
        binding.tvNumber.setText(count == 0 ? "GO" : count + "");
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.tvNumber, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.tvNumber, "scaleY", 0f, 1f);
        animatorSet.setDuration(1000);//动画时长
        // The overshoot interpolator makes the text scale past full size before it settles at 1.
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.play(scaleX).with(scaleY);//两个动画同时开始
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Numbered steps speak their digit; the GO step plays the start sound instead.
                if (count != 0) {
                    sportAudio.play_number_sport(count + "");
                } else {
                    sportAudio.play_start_sport();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                count--;
                startAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Left empty, so back press cannot interrupt the countdown.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // AnimatorSet.cancel calls onAnimationEnd on its listeners, so the listeners are removed
        // first. Otherwise a cancelled step would decrement count and keep the chain going after
        // the screen is destroyed, up to opening GpsSportActivity.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
    }
}
