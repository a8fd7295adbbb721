/*
 * Presents the family-and-friends care screen. Each public request method sends one HttpInterface
 * call through RetrofitFactory, runs it on the IO scheduler, delivers the result on the Android
 * main thread, and forwards the outcome to an optional OnLoadDataListener. A server error code
 * usually becomes a toast of the entity's message instead of reaching the listener, while
 * transport failures reach the listener's onFailure. The permission path shares the configDialog
 * field: requestPermissionCamera checks the public permissions array, starts a request and shows a
 * tip dialog, and the request's result handlers close whatever dialog that field holds. The
 * permissions array has to be assigned before requestPermissionCamera is called.
 */
package com.nortaro.coolring.mvp.presenter;

import android.content.Context;
import android.view.View;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomAuditingTipDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.FriendsCardBean;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 家人和朋友
 */
public class FamilyFriendsCarePresenter<T extends IFamilyFriendsCareView> extends BaseBlueTooth<T> {

    /**
     * Tip dialog last shown by showReviewDialog. The permission result handlers dismiss it when it
     * is set, and each new showReviewDialog call replaces it.
     */
    private CustomAuditingTipDialog configDialog;
    /**
     * Permissions checked and requested by requestPermissionCamera. Nothing in this class assigns
     * it, so callers must set it first.
     */
    public String [] permissions;

    public FamilyFriendsCarePresenter(T view) {
        super(view);
    }

    /**
     * Loads related user cards for the given status as FriendsCardBean items. Unlike the other
     * requests here, a server error code reaches the listener as onFailure and shows no toast. The
     * observer also gets the caller's context instead of null.
     */
    public void findCorrelationUserData(Context context,String  status, OnLoadDataListener onLoadDataListener){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .findCorrelationUserData(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<FriendsCardBean>>(context,true) {
                    @Override
                    public void onCodeError(BaseEntity<List<FriendsCardBean>> error) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onFailure();
                        }
                    }
                    @Override
                    public void onSuccess(List<FriendsCardBean> data) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, boolean errorShow) {
                        // Transport failures are forwarded only when errorShow is false. When it
                        // is true, the listener receives no callback at all for this request.
                        if(!errorShow){
                            if(onLoadDataListener !=null){
                                onLoadDataListener.onFailure();
                            }
                        }
                    }
                });
    }

    /**
     * Saves notes for the user with userId. A server error code only shows its message as a toast.
     * The listener hears onSuccess, or onFailure for a transport failure, so it gets no callback
     * on a code error.
     */
    public void updUserNotes(String userId,String  notes, OnLoadDataListener onLoadDataListener){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .updUserNotes(userId,notes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null , true) {
                    @Override
                    public void onCodeError(BaseEntity error) {
                        ToastUtil.show(error.getMsg());
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, boolean errorShow) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Sends a status update that takes no arguments. Results are routed the same way as in
     * updUserNotes.
     */
    public void updCorrelationStatus(OnLoadDataListener onLoadDataListener){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .updCorrelationStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null , true) {
                    @Override
                    public void onCodeError(BaseEntity error) {
                        ToastUtil.show(error.getMsg());
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, boolean errorShow) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Removes the association with userId. Results are routed the same way: a toast on an error
     * code, and the listener on success or transport failure.
     */
    public void disassociateUsers(String userId, OnLoadDataListener onLoadDataListener){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .disassociateUsers(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null , true) {
                    @Override
                    public void onCodeError(BaseEntity error) {
                        ToastUtil.show(error.getMsg());

                    }

                    @Override
                    public void onSuccess(Object data) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, boolean errorShow) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Sends the review decision status for userId's application, with the same result routing as
     * the methods above.
     */
    public void applicationReviewUsers(String userId, String status, OnLoadDataListener onLoadDataListener){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .applicationReviewUsers(userId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null , true) {
                    @Override
                    public void onCodeError(BaseEntity error) {
                        ToastUtil.show(error.getMsg());

                    }

                    @Override
                    public void onSuccess(Object data) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, boolean errorShow) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Submits an application built from the info string and passes the returned UserInfo to
     * onSuccess. The observer gets false as its second argument, where the list and update calls
     * above pass true.
     */
    public void addUserApplication(String info, OnLoadDataListener onLoadDataListener){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .addUserApplication(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<UserInfo>(null , false) {
                    @Override
                    public void onCodeError(BaseEntity<UserInfo> error) {
                        ToastUtil.show(error.getMsg());
                    }

                    @Override
                    public void onSuccess(UserInfo data) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, boolean errorShow) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Fetches the associated users as a list of UserInfo. A server error code shows a toast and
     * leaves the listener uncalled.
     */
    public void findAssociatedList( OnLoadDataListener onLoadDataListener){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .findAssociatedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<UserInfo>>(null , true) {
                    @Override
                    public void onCodeError(BaseEntity<List<UserInfo>> error) {
                        ToastUtil.show(error.getMsg());
                    }

                    @Override
                    public void onSuccess( List<UserInfo>  data) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, boolean errorShow) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Fetches pending user applications as a list of UserInfo. Routing matches findAssociatedList,
     * but the observer gets false as its second argument.
     */
    public void findUserApplication(OnLoadDataListener onLoadDataListener){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .findUserApplication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<UserInfo>>(null , false) {
                    @Override
                    public void onCodeError(BaseEntity<List<UserInfo>> error) {
                        ToastUtil.show(error.getMsg());
                    }

                    @Override
                    public void onSuccess(List<UserInfo> data) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, boolean errorShow) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Looks up one user by the info string. The listener is typed to UserInfo, so onSuccess
     * receives the parsed user directly.
     */
    public void findUser(String info, OnLoadDataListener<UserInfo> onLoadDataListener){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .findUser(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<UserInfo>(null , false) {
                    @Override
                    public void onCodeError(BaseEntity<UserInfo> error) {
                        ToastUtil.show(error.getMsg());
                    }

                    @Override
                    public void onSuccess(UserInfo data) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, boolean errorShow) {
                        if(onLoadDataListener !=null){
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Shows a two-button tip built from the auditing_tip_1 and auditing_tip_2 strings. Both
     * buttons only dismiss it, so the choice has no other effect. It reads getSelfContext, so a
     * view must be attached.
     */
    private void showReviewDialog() {
        configDialog = DialogHelper.showDoubleTipDialog(getView().getSelfContext(), WordUtil.getString(R.string.auditing_tip_1),
                WordUtil.getString(R.string.auditing_tip_2));
        configDialog.setOnLeftBtnListener(v -> {
            configDialog.dismiss();
        });
        configDialog.setOnRightBtnListener(v -> {
            configDialog.dismiss();
        });

        configDialog.show();
    }

    /**
     * Returns true when the permissions array is already held. Otherwise it starts a request with
     * no callback, shows the tip dialog and returns false, so the caller must try again after the
     * user answers.
     */
    public boolean requestPermissionCamera() {
        if(!XXPermissions.isHasPermission(getView().getSelfContext(),permissions)){
            // The request starts before configDialog is assigned. The result handler therefore
            // dismisses this new dialog only if it runs after showReviewDialog has returned.
            requestPermissions(permissions, null);
            showReviewDialog();
            return false;
        }
        return true;
    }

    @Override
    public void requestPermissions(String[] permission, OnRequestPermissionsListener callback) {
        XXPermissions.with(getView().getSelfActivity())
                .permission(permission)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll is not checked, so permissionGranted is reported whenever this
                        // method runs, including when isAll is false.
                        if (callback != null) {
                            callback.permissionGranted();
                        }
                        if (configDialog != null) {
                            configDialog.dismiss();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick is not read, so every denial is reported the same way.
                        if (callback != null) {
                            callback.permissionDenied();
                        }
                        if (configDialog != null) {
                            configDialog.dismiss();
                        }
                    }
                });
    }
}
