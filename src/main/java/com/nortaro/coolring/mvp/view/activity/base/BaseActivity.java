/*
 * Base activity that builds each screen in a fixed order: it sets window and orientation defaults,
 * lets the subclass load data and supply a layout, then binds ButterKnife views, registers the
 * activity with the app-wide ActivityManager, passes intent extras to the subclass and sets up the
 * status bar. After that it creates the presenter, attaches it as a lifecycle observer and calls
 * initView. onDestroy reverses the setup: it unbinds views, detaches the presenter, stops the
 * loader and removes the activity from the manager. The readyGo helpers start other screens with a
 * slide animation.
 */
package com.nortaro.coolring.mvp.view.activity.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.widget.FitLoader;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.nortaro.coolring.utils.AppUtils;

import java.io.Serializable;

/**
 * 基类
 */
public abstract class BaseActivity<K extends BasePresenter, V extends IBaseView> extends AppCompatActivity {
    /**
     * Both references point to this activity once onCreate has run and are null before that.
     */
    public BaseActivity activity;
    public BaseActivity baseActivity;

    private Unbinder unbinder;

    public BasePresenter presenter;

    public boolean isTablet;
    /**
     * The value returned by getLayoutId; 0 means the subclass builds its content in code through
     * createContentView.
     */
    private int layoutId;
    private View layoutView;
    private String TAG = "BaseActivity";


    /**
     * 页面跳转
     *
     * @param clz
     */
    public final void readyGo(Class<?> clz) {
        Intent intent = new Intent(BaseActivity.this, clz);
        // REORDER_TO_FRONT brings an instance of clz already in the task to the front instead of
        // stacking a new one; only this overload sets it.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        try {
            // Must run right after startActivity to replace the default transition; any failure is
            // only printed, so navigation still happens.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void readyGoForResult(Class<?> clz, int requestCode) {
        Intent intent = new Intent(BaseActivity.this, clz);
        startActivityForResult(intent, requestCode);
        try {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public final void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(BaseActivity.this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        try {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面跳转
     *
     * @param clz
     */
    public final void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(BaseActivity.this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        try {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 字体修改
     *
     * @param root
     * @param font
     */
    private void applyFontToAllViews(View root, Typeface font) {
        // A null root is replaced by a newly inflated copy of layoutId, which is not attached to
        // the window.
        if (root == null) {
            root = LayoutInflater.from(activity).inflate(layoutId, null);
        }
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyFontToAllViews(viewGroup.getChildAt(i), font);
            }
        } else if (root instanceof TextView) {
            TextView textView = (TextView) root;
            textView.setTypeface(font);
        }
    }

    @Override
    public Resources getResources() {
        // Each call overwrites the resources' configuration with default values before returning
        // them, so every caller sees the defaults.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    /**
     * 自定义切换动画
     *
     * @return ActivityOptionsCompat
     */
    private ActivityOptionsCompat getActivityOptionsCompat() {
        return ActivityOptionsCompat.makeCustomAnimation(this, R.anim.right_to_current, R.anim.current_to_left);
    }

    /**
     * 处理底部安全区域逻辑
     *
     * @param view
     */
    public static void applyBottomInsets(final View view) {
        // Needs layout params that are MarginLayoutParams; other types fail the cast when insets
        // arrive.
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                // The bottom margin follows the system window's bottom inset on each dispatch,
                // keeping the view above the navigation bar; the insets are returned unconsumed
                // for other listeners.
                params.bottomMargin = insets.getSystemWindowInsetBottom();
                v.setLayoutParams(params);
                return insets;
            }
        });
    }

    /**
     * 返回给指定 Activity 数据的返回
     *
     * @param key         key
     * @param data        data
     * @param resultCode (如：RESULT_OK, RESULT_CANCELED, 或者自定义的状态码)
     */
    public final void backResultActivity(String key, Object data, int resultCode) {
        Intent resultIntent = new Intent();
        // A non-Serializable data fails the cast with ClassCastException; the activity is not
        // finished here, so the caller must call finish.
        resultIntent.putExtra(key, (Serializable) data);  // 写入 data，确保 data 实现了 Serializable 接口
        setResult(resultCode, resultIntent);  // 设置返回结果，并返回 resultCode
    }


    public abstract void initData();

    public abstract void handleExtras(Bundle extras);

    public abstract BasePresenter createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    
    public abstract int getLayoutId();

    public abstract View getTitleBarView();

    /**
     * Used only when getLayoutId returns 0; returning null leaves the activity with no content
     * view.
     */
    public View createContentView(){
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // 禁用深色模式
        // Null is passed instead of savedInstanceState, so the framework restores no saved
        // fragment state; subclasses still get the real bundle in initView.
        super.onCreate(null);
        // Every activity is locked to portrait except the three whose simple class name is listed
        // here.
        if (!"DetectionNoteActivity".equals(this.getClass().getSimpleName())
                && !"RealMeasuringActivity".equals(this.getClass().getSimpleName())
                && !"WearingSettingsActivity".equals(this.getClass().getSimpleName())) {
            //锁定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if ("kk".equals(LanguageUtils.getLanguage(this))) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }


        activity = this;
        baseActivity = this;

        // Runs before the content view exists, so initData must not touch views.
        initData();

        layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            layoutView = createContentView();
            if (layoutView != null) {
                setContentView(layoutView);
            }
        }

        // Must follow setContentView, because ButterKnife looks up views in the content already
        // set.
        unbinder = ButterKnife.bind(this);

        //添加到堆栈
        ActivityManager.getAppManager().addActivity(this);

        //判断是否位平板
        isTablet = AppUtils.isTabletDevice(this);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            handleExtras(extras);
        }
        // The title bar view from the subclass is padded under the status bar; with null, the bar
        // gets the default setup.
        setImmersionBarView(getTitleBarView());

        presenter = createPresenter();
        //将presenter与生命周期绑定
        if (presenter != null) {
            // The presenter, as a lifecycle observer, receives this activity's lifecycle events.
            getLifecycle().addObserver(presenter);
        }
        // Runs last, so subclasses can rely on bound views, handled extras and the presenter.
        initView(savedInstanceState);

        Log.d(TAG, this.getClass().getSimpleName() + "-->onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            //解绑view
            presenter.detachView();
        }

        // Clears any loader still showing for this activity so it does not outlive the window.
        FitLoader.stopLoading(activity);

        ActivityManager.getAppManager().popActivity(this);

        Log.d(TAG, this.getClass().getSimpleName() + "-->onDestroy");
    }

    /***********
     * 状态栏***
     ***********/
    public void setImmersionBarHide(BarHide barHide) {
        // Every setter here builds and applies a fresh ImmersionBar setup with init, so a later
        // call replaces an earlier one.
        ImmersionBar.with(this)
                .hideBar(barHide)//隐藏状态栏或导航栏或两者，不写默认不隐藏
                .init();
    }

    public void setImmersionBarView(View view) {
        if (view != null) {
            ImmersionBar.with(this)
                    .titleBar(view)
                    .init();
        } else {
            ImmersionBar.with(this).init();
        }
    }

    public void setStatusBarDarkFont(boolean dark) {
        ImmersionBar.with(this)
                .statusBarDarkFont(dark)
                .init();
    }

}
