/*
 * Shows a full-screen splash with the system bars hidden, applies the language configuration, and
 * then moves on to WelcomeActivity. initView posts a message to a main-looper Handler. The Handler
 * waits 100 ms and then opens the welcome screen and finishes this activity through
 * ActivityManager. The Timer field is cancelled in onDestroy.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.databinding.ActivitySplashBinding;
import com.nortaro.coolring.mvp.presenter.SplashPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ISplashView;

import java.util.Timer;

public class SplashActivity extends MultipleActivity<SplashPresenter<ISplashView>, ISplashView> implements ISplashView {

    private ActivitySplashBinding binding;
    private TextView tv_policy;
    private TextView tv_agreements;
    private CheckBox cb_agree;
    private LinearLayout agreementLinear;
    private View view;
    /**
     * Cancelled in onDestroy before the base class tears down.
     */
    private Timer timer = new Timer();




    @Override
    public final BasePresenter createPresenter() {
        return new SplashPresenter<>(this);
    }

    @Override
    public final View getTitleBarView() {
        // The whole root view serves as the title bar view.
        return binding.getRoot();
    }


    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this.activity;
    }

    @Override
    public Context getSelfContext() {
        return this.context;
    }

    @Override
    public final View inflateContentView() {
        // The bars are hidden and the fullscreen window flag is set before the layout is inflated,
        // so the content is first laid out full-screen.
        initImmersionBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Applies the language settings to the application before navigating, so the next screen
        // already uses them.
        LanguageUtils.updateConfiguration(MyApplication.getInstance());
        goToNext();
    }


    public void initImmersionBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    private void goToNext() {
        // The handler does not check what, so any message it receives leads to one navigation.
        Message message = handler.obtainMessage();
        message.what = 0;
        handler.sendMessage(message);
    }

    private void goToNextActivity() {
        readyGo(WelcomeActivity.class);
        // Closes the splash through the app's activity manager by class, after the welcome screen
        // has been started.
        ActivityManager.getAppManager().finishActivity(SplashActivity.class);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The timer is stopped before the base class runs its own destroy steps.
        timer.cancel();
        super.onDestroy();
    }


    private void startShakeByView(LinearLayout linearLayout) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(linearLayout, "translationX", -10, 10);
        translationX.setDuration(50);
        translationX.setRepeatMode(ObjectAnimator.REVERSE);
        translationX.setRepeatCount(4);
        translationX.start();
    }



    /**
     * Bound to the main looper, so goToNextActivity always runs on the UI thread, whichever thread
     * sent the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each handled message schedules one navigation 100 ms later, so the splash stays on
            // screen for about that long after initView.
            postDelayed(() -> goToNextActivity(), 100);

        }
    };
}
