/*
 * Base activity that adds many overridable hooks with alternative names on top of
 * BaseTitleActivity and routes the base class's single callbacks to them. onCreate fills the
 * context aliases and keeps the saved state before super.onCreate, then calls four more hooks
 * after it. Chooser methods such as createContentView and getTitleBarView ask their hooks in a
 * fixed order and return the first non-null view. Dispatchers such as handleExtras and
 * onRightClick call every hook with the same argument. Title, back and right-button setters are
 * thin aliases for single base methods, and two shared helpers request Bluetooth permissions and
 * show a login prompt.
 */
package com.nortaro.coolring.mvp.view.activity.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.List;

/**
 * 页面基类：在BaseTitleActivity之上提供各页面使用的生命周期钩子、标题栏设置和公共字段。
 * <p>
 * onCreate中的调用顺序：
 * onPreCreate → initData()（布局之前：initMapSdk、onBeforeInit、restoreState）→ 布局（getLayoutId
 * 或第一个非空的 createView / inflateContentView / getContentView / inflateView / createLoadingView）
 * → handleExtras（有Intent参数时，依次调用各读取参数的钩子）→ 标题栏（第一个非空的 getTitleView /
 * getTitleLayout / getTopView / getTitleBar / getToolbarView / getRootView / getRootLayout）
 * → createPresenter → initView（先找到标题栏控件，再调用initData(Bundle)，然后才是子类initView的其余部分）
 * → initViews → setupViews → initContent → onCreateActivity。
 */
public abstract class MultipleActivity<P extends BasePresenter, V extends IBaseView> extends BaseTitleActivity<P, V> {

    /**
     * All six context fields point to this activity; they are assigned first in onCreate, so hooks
     * run from super.onCreate can already use them.
     */
    public Context context;
    public AppCompatActivity mContext;
    public Context selfContext;
    public AppCompatActivity mActivity;
    public AppCompatActivity selfActivity;
    public AppCompatActivity compatActivity;

    /**
     * 与BaseActivity.presenter是同一个对象，只是带有具体类型
     */
    public P presenter;
    /**
     * Same object as presenter; both stay null until initView assigns them from super.presenter.
     */
    public P mPresenter;

    /**
     * 标题栏中间标题
     */
    public TextView titleView;
    /**
     * 标题栏右侧按钮（各 setRightXxx 方法设置的就是它）
     */
    public TextView tvRight;
    /**
     * Other names for the same right-button TextView as tvRight, all assigned in initView after
     * super.initView.
     */
    public View rightView;
    public View rightAddView;
    public View titleRightView;
    /**
     * 为true时右侧图标不做内缩
     */
    public boolean noRightIconPadding;

    /**
     * Kept because initData() takes no arguments; it is null on a fresh start, so restoreState
     * runs only when the activity is recreated.
     */
    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = selfContext = this;
        mContext = mActivity = selfActivity = compatActivity = this;
        savedState = savedInstanceState;
        // Runs before super.onCreate, so nothing the base class creates exists yet.
        onPreCreate(savedInstanceState);
        // BaseActivity：initData() → 布局 → handleExtras → 标题栏 → createPresenter → initView
        super.onCreate(savedInstanceState);
        // These four run after super.onCreate, in this order, once the layout, title bar and
        // initView are done.
        initViews(savedInstanceState);
        setupViews(savedInstanceState);
        initContent(savedInstanceState);
        onCreateActivity(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the content root on every resume, including the first one right after onCreate.
        onViewShown(findViewById(android.R.id.content));
    }

    /**
     * 布局之前调用
     */
    @Override
    public void initData() {
        initMapSdk();
        // getExtras returns null when the Intent has no extras, so onBeforeInit must handle a null
        // bundle, unlike initData(Bundle).
        onBeforeInit(getIntent().getExtras());
        if (savedState != null) {
            restoreState(savedState);
        }
    }

    /**
     * 未重写createContentView时，取第一个非空的布局钩子
     */
    @Override
    public View createContentView() {
        // Each default hook returns null, so a subclass overrides only one; if several are
        // overridden the earliest in this order wins, and with none overridden the result is null.
        View view = createView();
        if (view == null) view = inflateContentView();
        if (view == null) view = getContentView();
        if (view == null) view = inflateView();
        if (view == null) view = createLoadingView();
        return view;
    }

    /**
     * Intent带参数时调用，参数分发给各读取钩子
     */
    @Override
    public void handleExtras(Bundle extras) {
        // All thirteen hooks get the same Bundle in this order, so a subclass that overrides two
        // of them sees the data twice, and later hooks can use fields set by earlier ones.
        readArguments(extras);
        readBundle(extras);
        readBundleArgs(extras);
        initExtras(extras);
        getIntentData(extras);
        readIntentExtras(extras);
        readIntentData(extras);
        loadIntentData(extras);
        loadArguments(extras);
        initParams(extras);
        readCheckType(extras);
        readLoginState(extras);
        getBundleExtras(extras);
    }

    /**
     * 沉浸式状态栏下需要避开状态栏的视图
     */
    @Override
    public View getTitleBarView() {
        // WelcomeActivity, for example, returns its back title from getTitleView, so none of the
        // later hooks are asked.
        View view = getTitleView();
        if (view == null) view = getTitleLayout();
        if (view == null) view = getTopView();
        if (view == null) view = getTitleBar();
        if (view == null) view = getToolbarView();
        if (view == null) view = getRootView();
        if (view == null) view = getRootLayout();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Assigned before super.initView so that initData(Bundle) below, and subclass code after
        // its own super.initView call, can use the typed presenter.
        presenter = mPresenter = (P) super.presenter;
        super.initView(savedInstanceState);
        // Copied after super.initView; before this line all the title alias fields are null.
        titleView = centerText;
        tvRight = rightAddText;
        rightView = rightAddText;
        rightAddView = rightAddText;
        titleRightView = rightAddText;
        // 标题栏就绪后、子类initView其余部分之前
        Bundle extras = getIntent().getExtras();
        // An empty Bundle is passed when the Intent has no extras, so initData(Bundle) overrides
        // need no null check. In a subclass whose initView calls super first, this runs before the
        // rest of that subclass's initView.
        initData(extras != null ? extras : new Bundle());
    }

    /* ---------------- 可重写的钩子 ---------------- */

    public void onPreCreate(Bundle savedInstanceState) {
    }

    public void initMapSdk() {
    }

    public void onBeforeInit(Bundle intentExtras) {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public View createView() {
        return null;
    }

    public View inflateContentView() {
        return null;
    }

    public View getContentView() {
        return null;
    }

    public View inflateView() {
        return null;
    }

    public View createLoadingView() {
        return null;
    }

    public View getTitleView() {
        return null;
    }

    public View getTitleLayout() {
        return null;
    }

    public View getTopView() {
        return null;
    }

    public View getTitleBar() {
        return null;
    }

    public View getToolbarView() {
        return null;
    }

    public View getRootView() {
        return null;
    }

    public View getRootLayout() {
        return null;
    }

    public void readArguments(Bundle bundle) {
    }

    public void readBundle(Bundle bundle) {
    }

    public void readBundleArgs(Bundle bundle) {
    }

    public void initExtras(Bundle extras) {
    }

    public void getIntentData(Bundle bundle) {
    }

    public void readIntentExtras(Bundle extras) {
    }

    public void readIntentData(Bundle bundle) {
    }

    public void loadIntentData(Bundle bundle) {
    }

    public void loadArguments(Bundle bundle) {
    }

    public void initParams(Bundle args) {
    }

    public void readCheckType(Bundle bundle) {
    }

    public void readLoginState(Bundle bundle) {
    }

    public void getBundleExtras(Bundle bundle) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void setupViews(Bundle savedInstanceState) {
    }

    public void initContent(Bundle savedInstanceState) {
    }

    /**
     * 布局、Presenter和标题栏都就绪后、页面initView其余部分之前调用，参数为Intent的参数（没有时为空Bundle）
     */
    public void initData(Bundle bundle) {
    }

    public void onCreateActivity(Bundle savedInstanceState) {
    }

    /**
     * 每次页面回到前台时调用
     */
    public void onViewShown(View view) {
    }

    /* ---------------- 标题栏点击 ---------------- */

    /**
     * 右侧按钮（tv_rightadd）与右侧文字（tv_right）的点击都走onRightClick
     */
    @Override
    public void onRightAddClick(View view) {
        onRightClick(view);
    }

    /**
     * 依次通知各右侧按钮钩子，页面只重写其中需要的那个
     */
    @Override
    public void onRightClick(View v) {
        // super runs first, then all seven hooks below fire on every right click; they differ only
        // in which one a subclass overrides.
        super.onRightClick(v);
        onTitleClick(v);
        onTitleRightClick(v);
        onRightViewClick(v);
        onTodayClick(v);
        onSaveClick(v);
        onFeedbackClick(v);
        onBackClick(v);
    }

    public void onTitleClick(View v) {
    }

    public void onTitleRightClick(View v) {
    }

    public void onRightViewClick(View v) {
    }

    public void onTodayClick(View v) {
    }

    public void onSaveClick(View v) {
    }

    public void onFeedbackClick(View v) {
    }

    /**
     * 右侧“取消”类按钮
     */
    public void onBackClick(View v) {
    }

    /**
     * 右侧按钮的公共处理：收起软键盘
     */
    public final void handleRightClick(View v) {
        // Hides the soft keyboard only; no right-click hook is called from here.
        SystemUtils.hideKeyboardSafe(activity);
    }

    public final void handleTitleRightClick(View v) {
        handleRightClick(v);
    }

    /* ---------------- 返回 ---------------- */

    public final void onBackClick() {
        // This no-argument overload is the left back action and is separate from
        // onBackClick(View), the right-button hook.
        onLeftClick();
    }

    public final void goBack() {
        // goBack, back, onTitleLeftClick and onLeftViewClick all act like the left title button by
        // calling onLeftClick.
        onLeftClick();
    }

    public final void back() {
        onLeftClick();
    }

    public final void onTitleLeftClick() {
        onLeftClick();
    }

    public final void onLeftViewClick() {
        onLeftClick();
    }

    public final void finishPage() {
        // The keyboard is hidden before finish, while the activity window still exists.
        SystemUtils.hideKeyboardSafe(activity);
        finish();
    }

    /* ---------------- 标题栏设置 ---------------- */

    public final void setTitleText(String title) {
        setCenterTitle(title);
    }

    public final void setTopTitle(String title) {
        setCenterTitle(title);
    }

    /**
     * 同时显示在标题栏中间
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // A null title becomes an empty string for the centre title.
        setCenterTitle(title == null ? "" : title.toString());
    }

    /**
     * @param colorRes 颜色资源id
     */
    public final void setTitleBarColor(int colorRes) {
        // All four background setters take a colour resource id and pass it on unchanged.
        setTitleBackgroundColor(colorRes);
    }

    public final void setTitleBg(int colorRes) {
        setTitleBackgroundColor(colorRes);
    }

    public final void setTitleBgColor(int colorRes) {
        setTitleBackgroundColor(colorRes);
    }

    public final void setTopBackground(int colorRes) {
        setTitleBackgroundColor(colorRes);
    }

    public final void setBackIcon(int icon) {
        setLeftIcon(icon);
    }

    /**
     * 右侧按钮：图标和/或文字
     *
     * @param resId 图标资源id，0为无图标
     * @param head  图标内缩距离
     * @param str   文字，为空时不显示文字
     */
    public final void setRightIcon(int resId, int head, String str) {
        // All five right-button setters forward to setRightAddButton, so they configure the same
        // right view.
        setRightAddButton(resId, head, str);
    }

    public final void setRightText(int resId, int head, String str) {
        setRightAddButton(resId, head, str);
    }

    public final void setRightTitle(int resId, int head, String str) {
        setRightAddButton(resId, head, str);
    }

    public final void setRightView(int resId, int head, String str) {
        setRightAddButton(resId, head, str);
    }

    public final void setTitleButtons(int resId, int head, String str) {
        setRightAddButton(resId, head, str);
    }

    /* ---------------- 其他 ---------------- */

    /**
     * 申请前台蓝牙服务所需的权限，得到后记录并初始化蓝牙服务（MyApplication.init）。
     * 被拒绝时本次仍启动服务，但不记录，下次进入再申请。
     */
    public void requestForegroundService() {
        String[] permissions;
        // API 33 and up also needs POST_NOTIFICATIONS, API 31 and 32 need only the two Bluetooth
        // runtime permissions, and below 31 nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.POST_NOTIFICATIONS};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            permissions = new String[0];
        }
        // With nothing to request, or everything already granted, the flag is stored and the
        // service started without any dialog.
        if (permissions.length == 0 || XXPermissions.isHasPermission(this, permissions)) {
            SPUtils.putBoolean("STARTFOREGROUNDSERVICE", true);
            MyApplication.getInstance().init();
            return;
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant still starts the service, but the flag is stored only
                        // when isAll is true, so the request repeats on a later call.
                        if (isAll) {
                            SPUtils.putBoolean("STARTFOREGROUNDSERVICE", true);
                        }
                        MyApplication.getInstance().init();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Denial still starts the service and leaves the flag unset.
                        MyApplication.getInstance().init();
                    }
                });
    }

    /**
     * 游客使用需登录的功能时，提示去登录
     */
    public void showLoginTip(Context context) {
        // Uses the context argument rather than the context field for both the dialog and the
        // LoginActivity start.
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, "", WordUtil.getString(R.string.to_log_use_function));
        dialog.getRightTv().setText(WordUtil.getString(R.string.go_to_login));
        dialog.getLeftTv().setText(WordUtil.getString(R.string.ignore));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ignore button only closes the dialog.
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
        dialog.show();
    }
}
