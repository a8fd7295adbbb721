/*
 * Presenter for the device search and pairing screen. It reacts to Bluetooth messages routed
 * through the base class and marks the device as bound in the shared MyLiveData singleton. It
 * tells the view that pairing is finished, records the connection time and closes
 * SearchDevListActivity. It also fetches the list of device images from the server and keeps it on
 * the application object. State is shared with other screens through MyLiveData,
 * Constants.customId and MyApplication fields, so changes here show up elsewhere.
 */
package com.nortaro.coolring.mvp.presenter;

import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.DevListImgListBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.model.MainModel;
import com.nortaro.coolring.mvp.view.activity.SearchDevListActivity;
import com.nortaro.coolring.mvp.view.viewInterface.ISearchDevView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class SearchDevPresenter<T extends ISearchDevView> extends BaseBlueTooth<T> {

    /**
     * Obtained from a ViewModelProvider scoped to the view's activity, so presenters of the same
     * activity share this MainModel instance.
     */
    private MainModel mainModel;

    @Override
    public void OnDataReceived(Message msg) {
        // The base class handles the message first; this switch adds screen-specific handling for
        // two message codes and ignores all others.
        super.OnDataReceived(msg);
        switch (msg.what) {
            // device ready notification
            case -2051982863:
                // bindStatus is set even when the view is gone; addDevice and pairFinish only run
                // while isBaseView holds.
                MyLiveData.getInstance().bindStatus.setValue(1);
                if (isBaseView()) {
                    MyLiveData.getInstance().addDevice.setValue(1);
                    viewRef.get().pairFinish();
                }
                // The 2000 ms delay lets the view show the finished pairing before the search list
                // closes; the task is posted on the application's handler, so it still runs after
                // the presenter is dropped.
                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getAppManager().finishActivity(SearchDevListActivity.class);
                    }
                }, 2000);
                break;
            // device info received after pairing
            case -166844377:
                // The payload is read from the "data" key of the message bundle; when it is
                // absent, nothing in this case runs.
                K6_DevInfoStruct k6_devInfoStruct = (K6_DevInfoStruct) msg.getData().getSerializable("data");
                if (k6_devInfoStruct != null) {
                    if (isBaseView()) {
                        MyLiveData.getInstance().addDevice.setValue(1);
                        viewRef.get().pairFinish();
                    }
                    // The customer id is stored as text, e.g. 12 becomes "12".
                    Constants.customId = k6_devInfoStruct.getCustomer_id() + "";
                    bindWatch();
                    MyApplication.devConnectCalendar = Calendar.getInstance();
                    // Unlike the ready case, the search list is closed at once here, right after
                    // binding and stamping the connection time.
                    ActivityManager.getAppManager().finishActivity(SearchDevListActivity.class);
                }
                break;
        }
    }

    public SearchDevPresenter(T viewRef) {
        super(viewRef);
        mainModel = new ViewModelProvider(viewRef.getSelfActivity()).get(MainModel.class);
    }

    /**
     * Always reports status 1 to the model.
     */
    public void bindWatch() {
        int status = 1;
        mainModel.bindWatchStatus(status);
    }

    /**
     * The request runs on the io scheduler and its result is observed on the main thread. Only a
     * response with state 0 replaces MyApplication.devImgList. Both error callbacks are empty, so
     * on failure the previous list stays in place.
     */
    public void getWatchListImg(int devId){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getWatchListImg(devId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<DevListImgListBean>(null, false) {
                    @Override
                    public void onSuccess(DevListImgListBean devListImgListBean) {
                        if (devListImgListBean.getState()==0){
                            MyApplication.getInstance().devImgList=devListImgListBean;
                        }

                    }

                    @Override
                    public void onCodeError(BaseEntity<DevListImgListBean> baseEntity) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }
                });
    }

}
