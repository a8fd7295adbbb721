/*
 * Declares the phone and contacts runtime permissions this screen needs and requests them through
 * the base class. onViewAttached fills the inherited permissions array, so requestPermission
 * depends on it having run first.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.view.viewInterface.IMessageNotificationView;

public class MessageNotificationPresenter<T extends IMessageNotificationView> extends BaseBlueTooth<T> {
    public boolean isOpen;

    public MessageNotificationPresenter(T view) {
        super(view);
    }

    @Override
    public final void onViewAttached() {
        // Five permissions covering phone state, calls, call log, contacts and answering calls.
        // The method is final, so subclasses cannot replace this setup.
        permissions = new String[]{
                "android.permission.READ_PHONE_STATE",
                "android.permission.CALL_PHONE",
                "android.permission.READ_CALL_LOG",
                "android.permission.READ_CONTACTS",
                "android.permission.ANSWER_PHONE_CALLS"
        };
    }

    public void requestPermission(){
        // Both callbacks are empty, so the grant or denial result is not passed on to the view.
        requestPermissions(permissions, new OnRequestPermissionsListener() {
            @Override
            public void permissionGranted() {

            }

            @Override
            public void permissionDenied() {
            }
        });

    }
}
