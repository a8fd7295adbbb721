/*
 * Base presenter for activity screens. It keeps its view through a weak reference, navigates and
 * broadcasts from the view's host activity, requests permissions, and logs each lifecycle event
 * once registered as an observer. Each helper that needs the activity returns quietly after
 * detachView or once the view is collected. Log reporting is gated by the global
 * Constants.UPLOAD_LOG flag: selectGetDataKey sets it from the server's answer, and pushLog sends
 * a record only while it is true. Network calls run on the RxJava io scheduler and report on the
 * Android main thread.
 */
package com.nortaro.coolring.mvp.presenter.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Lifecycle handlers fire only after an owner adds this presenter to its Lifecycle; nothing here
 * registers it.
 */
public class BasePresenter<T extends IBaseView> implements LifecycleObserver {

    /**
     * Weak, so the presenter alone does not keep the view alive.
     */
    public WeakReference<T> viewRef;
    // Same reference as viewRef, under the name some presenters use.
    public WeakReference<T> mViewRef;

    public String[] permissions;
    public String[] mPermissions;

    public final void readyGo(Class<?> clz) {
        // After detachView, viewRef is null and this returns without navigating.
        if (viewRef == null || viewRef.get() == null) return;
        Intent intent = new Intent(viewRef.get().getSelfActivity(), clz);
        viewRef.get().getSelfActivity().startActivity(intent);
    }

    public final void readyGoForResult(Class<?> clz, int requestCode) {
        if (viewRef == null || viewRef.get() == null) return;
        Intent intent = new Intent(viewRef.get().getSelfActivity(), clz);
        viewRef.get().getSelfActivity().startActivityForResult(intent, requestCode);
    }

    public final void readyGo(Class<?> clz, Bundle bundle) {
        if (viewRef == null || viewRef.get() == null) return;
        Intent intent = new Intent(viewRef.get().getSelfActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        viewRef.get().getSelfActivity().startActivity(intent);
    }

    public final void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        if (viewRef == null || viewRef.get() == null) return;
        Intent intent = new Intent(viewRef.get().getSelfActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        viewRef.get().getSelfActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * This attachView does not call the hook, so the constructor calls onViewAttached itself;
     * attaching another view later does not run it again, and during construction it runs before
     * subclass field initializers.
     */
    public BasePresenter(T view) {
        attachView(view);
        onViewAttached();
    }

    public void onViewAttached() {
    }

    /**
     * 链接
     *
     * @param view
     */
    public void attachView(T view) {
        viewRef = new WeakReference<>(view);
        mViewRef = viewRef;
    }

    /**
     * Returns null both after detachView and once the view is collected, so callers must check it.
     */
    public T getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * 断开链接
     */
    public void detachView() {
        // Afterwards getView() returns null and every guarded helper returns without acting.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        mViewRef = null;
    }

    /**
     * ON_ANY receives every event, so each transition logs here and again in its specific handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner) {
        Log.i("Lifecycle", "Presenter-onAny");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        Log.i("Lifecycle", "Presenter-onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(LifecycleOwner owner) {
        Log.i("Lifecycle", "onDestory");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        Log.i("Lifecycle", "Presenter-onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        Log.i("Lifecycle", "Presenter-onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        Log.i("Lifecycle", "Presenter-onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        Log.i("Lifecycle", "Presenter-onStop");
    }

    public void pushLog(String type, String data) {
        // Nothing is sent until selectGetDataKey has set UPLOAD_LOG to true.
        if(!Constants.UPLOAD_LOG) return;
        String languageCurrent = LanguageUtils.getLanguage(MyApplication.getInstance());
        HashMap<String, String> params = new HashMap<>();
        params.put("equipmentValue", type);
        // Empty ids fall back to fixed placeholders, so every record carries both a customer and a
        // MAC field.
        params.put("cutomerId", TextUtils.isEmpty(CEBlueSharedPreference.getCustomerId())?"000":CEBlueSharedPreference.getCustomerId());
        params.put("macAddress",  TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?"00:00:00:00:00:00":CEBlueSharedPreference.getDevAddress());
        // The device name, the literal _C- and the current language are joined into one field.
        params.put("devName", CEBlueSharedPreference.getDeviceName() + "_C-" + languageCurrent);
        params.put("logTime", TimeUtil.getYMDToLog(System.currentTimeMillis()));
        params.put("Data", data);
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .pushDataFile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public final void onSuccess(Object baseEntity) {
                    }

                    @Override
                    public final void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // Only code errors reach the user, as a toast with the server's message;
                        // success and failure are silent.
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }

    /**
     * The action is set only for a non-empty tag, and a null bundle adds no extras.
     */
    public final void readyBroadcast(Bundle bundle, String tag) {
        if (viewRef == null || viewRef.get() == null) return;
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!TextUtils.isEmpty(tag)) {
            intent.setAction(tag);
        }
        viewRef.get().getSelfActivity().sendBroadcast(intent);
    }

    /**
     * Not final, unlike the fragment presenter, so subclasses may override it; the listener gets
     * permissionGranted even for a partial grant.
     */
    public void requestPermissions(String[] permissions, OnRequestPermissionsListener listener){
        if (viewRef == null || viewRef.get() == null) return;
        XXPermissions.with(viewRef.get().getSelfActivity())
                .permission(permissions)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (listener != null)
                            listener.permissionGranted();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (listener != null)
                            listener.permissionDenied();
                    }
                });
    }

    /**
     * Unlike the fragment version, it has no guards, uses the same placeholders as pushLog for
     * empty ids, and only updates UPLOAD_LOG without starting an upload.
     */
    public void selectGetDataKey() {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .selectGetDataKey(TextUtils.isEmpty(CEBlueSharedPreference.getCustomerId())?"000":CEBlueSharedPreference.getCustomerId(),
                        TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())?"00:00:00:00:00:00":CEBlueSharedPreference.getDevAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<Integer>(null, false) {

                    @Override
                    public final void onSuccess(Integer baseEntity) {
                        // Exactly 1 enables logging; any other value, a failure or a code error
                        // disables it.
                        Constants.UPLOAD_LOG = baseEntity == 1;
                    }

                    @Override
                    public final void onFailure(Throwable e, boolean isNetWorkError) {
                        Constants.UPLOAD_LOG = false;
                    }

                    @Override
                    public final void onCodeError(BaseEntity baseEntity) {
                        Constants.UPLOAD_LOG = false;
                    }
                });
    }
}
