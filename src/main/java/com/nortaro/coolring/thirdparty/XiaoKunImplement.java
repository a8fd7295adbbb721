/*
 * Links a phone number to the signed-in user's account through the HTTP API and copies the bound
 * number into the local user record. checkBindPhone starts the flow by asking the server whether
 * the user saved under the "userId" preference already has a phone. If not, it shows a
 * PhoneVerifyDialog: the dialog's send-code action calls requestSmsCode and its confirm action
 * calls bindPhoneAndNotify. Each request runs on the io scheduler and calls back on the main
 * thread, where errors appear only as toasts. When a bind succeeds or the server reports a phone
 * already bound, the number goes into the user row's reserve_1 field and the caller's listener
 * receives true.
 */
package com.nortaro.coolring.thirdparty;

import android.app.Activity;
import android.content.Context;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.bean.CheckBindBean;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.utils.PhoneVerifyDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XiaoKunImplement {

    /**
     * Public entry for the bind request. The listener hears only about success, because bindPhone
     * shows failures and error codes as toasts and never calls the listener for them.
     */
    public static void bindPhoneAndNotify(String userId, String token,
                                          String smscode, String phone,
                                          OnLoadDataListener customerListener) {
        bindPhone(userId, token, smscode, phone, customerListener);
    }

    public static void requestSmsCode(String phone) {
        // The server's reply is not passed back to the caller; only errors are shown, as toasts.
        sendSmsCode(phone);
    }



    private static void bindPhone(String userId, String token,
                                  String smscode, String phone, OnLoadDataListener customerListener) {
        // The request is built and subscribed at once. subscribeOn moves the network call to the
        // io scheduler, and observeOn brings each callback below back to the main thread, where
        // toasts and dialog updates happen.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .bindPhone(userId, token, smscode, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(
                        null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.showToast(e.getMessage());
                    }


                    @Override
                    public void onCodeError(BaseEntity bean) {
                        ToastUtil.showToast(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The local row is looked up by the id saved in preferences, not by the
                        // userId argument, so the row updated is the one for the stored id even if
                        // the argument differs.
                        UserInfoTb userInfo = DataManagerFactory.getInstance().getUserInfoDataManager()
                                .getUserInfo(SPUtils.getString("userId",""));
                 // With no local row the cache update is skipped, but the listener below is still
                 // notified.
                 if (userInfo!=null){
                     userInfo.setReserve_1(phone);
                     DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);

                 }
                        // A null response body leaves the listener uncalled, the same as a failure
                        // does.
                        if (customerListener != null && o!=null) {
                            customerListener.onSuccess(true);
                        }
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    private static void sendSmsCode(String phone) {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .sendSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<CheckBindBean>(
                        null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onCodeError(BaseEntity bean) {
                        ToastUtil.showToast(bean.getMsg());
                    }

                    // Nothing is done on success; the code is typed by the user in the dialog and
                    // sent with the bind request.
                    @Override
                    public void onSuccess(CheckBindBean bean) {

                    }
                });
    }

    public static void checkBindPhone(Context context,String token, OnLoadDataListener<Boolean> customerListener) {
        // Read once here and captured by the dialog callback, so a later bind from the dialog uses
        // this id.
        String userId = SPUtils.getString("userId", "");
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .checkBindPhone(userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<CheckBindBean>(
                        null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onCodeError(BaseEntity bean) {
                        ToastUtil.showToast(bean.getMsg());
                    }

                    @Override
                    public void onSuccess(CheckBindBean bean) {
                        // Only an explicit false from the server opens the dialog. A null bean
                        // falls to the else branch, which reports true without touching the local
                        // row.
                        if (bean!=null&&!bean.isHasBindPhone() ) {
                            // A dialog cannot be attached to the window of a finishing or
                            // destroyed Activity, so the flow stops here and the listener is never
                            // called.
                            if (context instanceof Activity
                                    && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                                return;
                            }
                            PhoneVerifyDialog dialog = new PhoneVerifyDialog(context);
                            dialog.setOnPhoneVerifyListener(new PhoneVerifyDialog.OnPhoneVerifyListener() {
                                @Override
                                public void onConfirm(String phone, String code) {
                                    // The dialog closes only once the bind succeeds, so after a
                                    // failed bind the user can correct the code and confirm again.
                                    bindPhoneAndNotify(userId, token, code, phone, new OnLoadDataListener<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean data) {
                                            dialog.dismiss();
                                            // The dialog is dismissed before the result is
                                            // forwarded, so the caller gets it after the dialog
                                            // has closed.
                                            if (customerListener != null) customerListener.onSuccess(data);
                                        }

                                        @Override
                                        public void onFailure() {
                                        }

                                        @Override
                                        public void onCodeError(BaseEntity<Boolean> entity) {
                                        }
                                    });
                                }

                                @Override
                                public void onSendCode(String phone) {
                                    // Each send-code action makes a new SMS request for the number
                                    // typed into the dialog.
                                    requestSmsCode(phone);
                                }
                            });
                            dialog.show();
                        }else {
                            // Already bound: the server's phone value is copied into reserve_1,
                            // the same field bindPhone fills, so both paths leave the local record
                            // in the same shape.
                            UserInfoTb userInfo = DataManagerFactory.getInstance().getUserInfoDataManager()
                                    .getUserInfo(SPUtils.getString("userId",""));
                            if (userInfo!=null&&bean!=null){
                                userInfo.setReserve_1(bean.getPhone());
                                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);

                            }
                            if (customerListener!=null){
                                customerListener.onSuccess(true);
                            }

                        }
                    }
                });
    }
}
