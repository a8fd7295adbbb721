/*
 * Supplies data for the recovery report screen from two sources. getCommentScore calls the
 * comment-score endpoint directly through Retrofit and RxJava. loadDayBeforeReportData goes
 * through the activity-scoped RecoverReportModel and hands the result to the view's showScore.
 * getCommentScore also copies the current sleep values in SleepScoringRules into their PRE_ fields
 * and stores the returned list in PRE_MESSAGE, making these static fields shared state.
 */
package com.nortaro.coolring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.AiAnalyzeReqBean;
import com.nortaro.coolring.bean.ReportEntry;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.RecoverReportModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseRecoverReportModel;
import com.nortaro.coolring.mvp.view.viewInterface.IRecoveryReportView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.utils.SleepScoringRules;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecoveryReportPresenter<T extends IRecoveryReportView> extends BaseBlueTooth<T> {
    public IBaseRecoverReportModel recoverReportModel;

    public RecoveryReportPresenter(T view) {
        super(view);
        recoverReportModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(RecoverReportModel.class);
    }

    /**
     * 获取建议接口
     */
    public void getCommentScore(OnLoadDataListener listener) {
        List<AiAnalyzeReqBean>  list = new ArrayList<AiAnalyzeReqBean>();
        // The current TST, HR and ST values are copied to their PRE_ counterparts before the
        // request is made, whether or not it then succeeds.
        SleepScoringRules.PRE_TST = SleepScoringRules.TST;
        SleepScoringRules.PRE_HR = SleepScoringRules.HR;
        SleepScoringRules.PRE_ST = SleepScoringRules.ST;
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so listener code may touch views.
        RetrofitFactory.getInstence().API(HttpInterface.class).getCommentScore(list).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new GeneralObserver<List<AiAnalyzeReqBean>>(null, false) {
                    @Override
                    public void onSuccess(List<AiAnalyzeReqBean> aiAnalyzeReqBean) {
                        // With a null listener the response is dropped and PRE_MESSAGE is left
                        // unchanged.
                        if (listener != null) {
                            SleepScoringRules.PRE_MESSAGE =aiAnalyzeReqBean;
                            listener.onSuccess(aiAnalyzeReqBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean errorState) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                });
    }

    public void loadDayBeforeReportData() {
        recoverReportModel.loadDayBeforeReportData(new OnLoadDataListener<ReportEntry>() {
            @Override
            public void onSuccess(ReportEntry o) {
                // The score reaches the view only while the view is still attached; error codes
                // and failures are ignored.
                if (isBaseView()){
                    viewRef.get().showScore(o);
                }

            }

            @Override
            public void onCodeError(BaseEntity<ReportEntry> baseEntity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }
}
