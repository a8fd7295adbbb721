/*
 * Fetches and submits mental-health readings for a customer, and supplies zero-padded hour and
 * minute strings. Both requests run on an io thread and report back on the main thread. They reach
 * the view only through refreshData and only while viewRef still holds it, and errors are shown as
 * toasts.
 */
package com.nortaro.coolring.mvp.presenter;

import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.bean.MentalHealthBean;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.mvp.view.viewInterface.IMentalStateView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MentalStatePresenter<T extends IMentalStateView> extends BaseBlueTooth<T> {

    public MentalStatePresenter(T view) {
        super(view);
    }



    /**
     * 查询心里健康数据
     * @param customerId
     */
    public void findPsychologyData(long customerId){
        // Passes the server's MentalHealthBean to refreshData unchanged.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .findPsychologyData(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<MentalHealthBean>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(MentalHealthBean data) {
                        if (viewRef.get()!=null)
                            viewRef.get().refreshData(data);
                    }
                });
    }

    /**
     * 新增心理健康数据
     * @param customerId
     * @param repiratoryRate
     * @param heartRate
     * @param stress
     * @param aqlevel
     */
    public void addPsychologyData(long customerId,int repiratoryRate,int heartRate,String stress,String aqlevel){
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .addPsychologyData(customerId,repiratoryRate,heartRate,stress,aqlevel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<String>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String bean) {
                        // A successful save calls refreshData with null rather than a bean, so
                        // refreshData must accept null.
                        if (viewRef.get()!=null)
                            viewRef.get().refreshData(null);
                    }

                    @Override
                    public void onCodeError(BaseEntity<String> baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }

    /**
     * Returns a new list of 60 two-digit strings, "00" to "59": i=5 gives "05" and i=42 gives
     * "42".
     */
    public List<String> getMinData(){
        List<String > hour=new ArrayList<>();
        for (int i=0;i<=59;i++){
            if (i<10){
                hour.add("0"+i);
            }else {
                hour.add(""+i);
            }
        }
        return hour;
    }

    /**
     * Uses the same padding over 0 to 23, giving 24 entries "00" to "23".
     */
    public List<String> getHourData(){
        List<String > hour=new ArrayList<>();
        for (int i=0;i<=23;i++){
            if (i<10){
                hour.add("0"+i);
            }else {
                hour.add(""+i);
            }
        }
        return hour;
    }
}
