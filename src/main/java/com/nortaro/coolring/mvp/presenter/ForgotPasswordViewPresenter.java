/*
 * Drives the forgot-password flow: it sends a code to an email, checks that code, and validates,
 * hashes and submits a new password through a FindPsdModel taken from the activity's
 * ViewModelProvider. Input is validated here before any model call. Problems are either shown as
 * toasts or returned as a map of string resource ids. After a successful reset, it signals the app
 * through MyLiveData and closes ForgotPasswordActivity instead of calling the listener.
 */
package com.nortaro.coolring.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.FindPsdModel;
import com.nortaro.coolring.mvp.model.modelInterface.IBaseFindPsdModel;
import com.nortaro.coolring.mvp.view.activity.ForgotPasswordActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IForgotPasswordView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码
 */
public class ForgotPasswordViewPresenter<T extends IForgotPasswordView> extends BaseBlueTooth<T> {

    /**
     * Obtained from a ViewModelProvider scoped to the view's activity, so presenters created for
     * the same activity share one model instance.
     */
    private IBaseFindPsdModel findPsdModel;
    /**
     * Validation result of the latest checkRestPassword call. Each call replaces it with a new
     * map.
     */
    private Map<String,Integer> resultCodeMap = new HashMap<>();

    public ForgotPasswordViewPresenter(T view) {
        super(view);
        // getSelfActivity must already return an activity during construction, because the model
        // is fetched here.
        findPsdModel = new ViewModelProvider(getView().getSelfActivity(),
                new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(FindPsdModel.class);
    }

    /**
     * 找回密码-获取验证码
     * @param email 邮箱
     */
    public void getEmailVerify(String email,OnLoadDataListener onLoadDataListener) {
        // An empty or badly formatted email stops here with a toast, and the listener is not
        // called.
        if(TextUtils.isEmpty(email) || !AppUtils.checkEmail(email)) {
            ToastUtil.show(R.string.CE_inputEmail_format_error);
            return;
        }
        findPsdModel.getEmailVerify(getView().getSelfContext(), email, new OnLoadDataListener() {
            @Override
            public void onSuccess(Object data) {
                if(onLoadDataListener !=null){
                    onLoadDataListener.onSuccess(data);
                }
            }
            @Override
            public void onCodeError(BaseEntity error) {
                ToastUtil.show(error.getMsg());
            }
            // Transport failures are dropped, so the caller's listener gets no callback in that
            // case.
            @Override
            public void onFailure() {
            }
        });
    }

    private void verifyCode(String code, String email, OnLoadDataListener onLoadDataListener) {
        findPsdModel.verifyCode(getView().getSelfContext(), code, email, new OnLoadDataListener() {
            @Override
            public void onSuccess(Object data) {
                if(onLoadDataListener !=null){
                    onLoadDataListener.onSuccess(data);
                }
            }
            @Override
            public void onCodeError(BaseEntity error) {
                ToastUtil.show(error.getMsg());
            }
            // As in getEmailVerify, a transport failure reaches neither the caller nor a toast.
            @Override
            public void onFailure() {
            }
        });
    }

    public void checkCodeAndEmail(String code,String email,OnLoadDataListener onLoadDataListener) {
        // An empty email returns with no toast or callback, whereas an empty code shows a toast.
        if(TextUtils.isEmpty(email)){
            return;
        }
        if(TextUtils.isEmpty(code) ){
            ToastUtil.show(R.string.CE_input_verify_code);
            return;
        }

        verifyCode(code,email,onLoadDataListener);
    }
    private void resetPassword(String email, String passWord, String code,OnLoadDataListener onLoadDataListener) {
        findPsdModel.resetPassword(getView().getSelfContext() , email,passWord,code, new OnLoadDataListener<UserInfo>() {
            // On success the caller's listener is not notified. Instead, true is posted on
            // pwdResetSuccessfulLiveData and ForgotPasswordActivity is closed.
            @Override
            public void onSuccess(UserInfo data) {
                MyLiveData.getInstance().pwdResetSuccessfulLiveData.postValue(true);
                ActivityManager.getAppManager().finishActivity(ForgotPasswordActivity.class);
            }
            // Code errors go to the caller without a toast, unlike the other requests in this
            // class.
            @Override
            public void onCodeError(BaseEntity<UserInfo> error) {
                if(onLoadDataListener !=null){
                    onLoadDataListener.onCodeError(error);
                }
            }
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Checks the fields in a fixed order and returns at the first problem. The map then holds one
     * entry, keyed email_check, passWord_check or vCode_check, whose value is a string resource
     * id. An empty map means every check passed and the reset request was sent, not that the reset
     * succeeded.
     */
    public Map<String,Integer> checkRestPassword(String email, String passWord, String confirmPassword, String code, OnLoadDataListener onLoadDataListener) {
        resultCodeMap = new HashMap<>();
        if ( TextUtils.isEmpty(email)) {
            resultCodeMap.put("email_check",R.string.pro_login_email_tip);
            return resultCodeMap;
        }
        if (!AppUtils.checkEmail(email)) {
            resultCodeMap.put("email_check",R.string.CE_inputEmail_format_error);
            return resultCodeMap;
        }
        if (TextUtils.isEmpty(passWord)) {
            resultCodeMap.put("passWord_check",R.string.CE_inputPassWord);
            return resultCodeMap;
        }
        // Length is accepted from 8 to 16 inclusive: 7 characters fails, 8 and 16 pass, and 17
        // fails.
        if (passWord.length() < 8 || passWord.length() > 16) {
            resultCodeMap.put("passWord_check",R.string.CE_input6_16PassWord);
            return resultCodeMap;
        }
        if(!passWord.equals(confirmPassword)){
            resultCodeMap.put("passWord_check",R.string.password_inconsistency);
            return resultCodeMap;
        }
        // A code shorter than 6 characters is rejected, and any longer code passes this check.
        if (TextUtils.isEmpty(code)|| code.length()<6) {
            resultCodeMap.put("vCode_check",R.string.CE_input_verify_code);
            return resultCodeMap;
        }
        // The value from PasswordUtils.md5Hex is sent to resetPassword, not the typed password.
        String newPassWordMd5 = PasswordUtils.md5Hex(passWord);
        resetPassword(email,newPassWordMd5,code,onLoadDataListener);

        return resultCodeMap;
    }
}
