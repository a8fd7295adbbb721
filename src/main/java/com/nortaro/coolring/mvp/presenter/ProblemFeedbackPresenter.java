/*
 * Validates and submits a problem report. checkProblemFeedBack checks the two text fields and
 * shows a toast for the first empty one. sendProblemFeedBack passes the report and picture paths
 * to the feedback model. On success the user sees a confirmation and the feedback screen closes.
 * Server error codes and failures leave the screen as it is, with no message from this class.
 */
package com.nortaro.coolring.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.ProblemFeedbackModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseProblemFeedbackModel;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.ProblemFeedbackActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IProblemFeedbackView;
import com.nortaro.coolring.network.config.BaseEntity;

import java.util.List;

public class ProblemFeedbackPresenter<T extends IProblemFeedbackView> extends BasePresenter<T> {
    private IBaseProblemFeedbackModel problemFeedbackModel;

    public ProblemFeedbackPresenter(T view) {
        super(view);
        problemFeedbackModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(ProblemFeedbackModel.class);
    }

    public void sendProblemFeedBack(String describe, String phoneOrEmail, String feedType, List<String> listPicPath) {
        // The model takes the contact before the description, the reverse of this method's
        // parameter order.
        problemFeedbackModel.sendProblemFeedBack(viewRef.get().getSelfContext(), phoneOrEmail, describe, feedType, listPicPath, new OnLoadDataListener<Object>() {

            @Override
            public void onSuccess(Object obj) {
                ToastUtil.show(WordUtil.getString(R.string.submit_successfully));
                ActivityManager.getAppManager().finishActivity(ProblemFeedbackActivity.class);
            }

            @Override
            public void onCodeError(BaseEntity<Object> baseEntity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    public boolean checkProblemFeedBack(String describe, String phoneOrEmail) {
        // The description is checked first, so with both fields empty only the description prompt
        // shows. TextUtils.isEmpty treats null and an empty string alike, while whitespace-only
        // text passes.
        if (TextUtils.isEmpty(describe)) {
            ToastUtil.show(WordUtil.getString(R.string.describe_problems_suggestions));
            return false;
        }

        if (TextUtils.isEmpty(phoneOrEmail)) {
            ToastUtil.show(WordUtil.getString(R.string.enter_contact_information));
            return false;
        }

        return true;
    }
}
