/*
 * Gives fragments four optional hooks for supplying a root view and three optional hooks for
 * setup, on top of BaseFragment. onAttach fills the two typed presenter fields from the base
 * presenter. createContentView uses the first hook result that is not null. initViews runs the
 * setup hooks in a fixed order. The remaining public methods are final and only forward to
 * BaseFragment's navigateTo and navigateWithBundle.
 */
package com.nortaro.coolring.mvp.view.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nortaro.coolring.mvp.presenter.base.BaseFmPresenter;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseFragmentView;

/**
 * Fragment基类：布局取第一个非空的 createView / inflateView / getContentView / inflateRootView，
 * 视图创建后依次调用 initView → bindViews → initData。
 */
public abstract class MultipleFragment<P extends BaseFmPresenter, V extends IBaseFragmentView> extends BaseFragment<P, V> {

    /**
     * 与BaseFragment.presenter是同一个对象，只是带有具体类型
     */
    public P presenter;
    public P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked and erased, so a presenter of the wrong subtype is not caught here
        // but where it is first used as P. The cast reads super.presenter only after
        // super.onAttach has returned.
        presenter = mPresenter = (P) super.presenter;
    }

    @Override
    public View createContentView() {
        View view = createView();
        // Each fallback runs only when every earlier hook returned null, and with no hook
        // overridden the result is null. For example, a subclass that overrides only
        // getContentView gets its view after createView and inflateView both return null.
        if (view == null) view = inflateView();
        if (view == null) view = getContentView();
        if (view == null) view = inflateRootView();
        return view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The order is fixed and all three hooks get the same Bundle, so views set up in initView
        // are ready before bindViews, and both run before initData.
        initView(savedInstanceState);
        bindViews(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * 状态栏由宿主Activity设置，需要单独处理的Fragment重写此方法
     */
    @Override
    public void initImmersionBar() {
    }

    /**
     * The four view hooks default to null so that createContentView moves on to the next one.
     */
    public View createView() {
        return null;
    }

    public View inflateView() {
        return null;
    }

    public View getContentView() {
        return null;
    }

    public View inflateRootView() {
        return null;
    }

    /**
     * The setup hooks default to doing nothing, so a subclass overrides only the ones it needs.
     */
    public void initView(Bundle savedInstanceState) {
    }

    public void bindViews(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * These overloads are final and only forward: every one that takes only a Class calls
     * navigateTo, and every one that takes a Bundle calls navigateWithBundle.
     */
    public final void openActivity(Class<?> cls) {
        navigateTo(cls);
    }

    public final void openActivity(Class<?> cls, Bundle bundle) {
        navigateWithBundle(cls, bundle);
    }

    public final void openPage(Class<?> cls) {
        navigateTo(cls);
    }

    public final void launchActivity(Class<?> cls) {
        navigateTo(cls);
    }

    public final void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        navigateWithBundle(cls, bundle);
    }

    public final void openActivityWithExtras(Class<?> cls, Bundle bundle) {
        navigateWithBundle(cls, bundle);
    }

    public final void startActivity(Class<?> cls) {
        navigateTo(cls);
    }

    public final void startActivity(Class<?> cls, Bundle bundle) {
        navigateWithBundle(cls, bundle);
    }
}
