/*
 * Starts a WeChat payment and receives its result. startWxPay copies the server-prepared order
 * fields into a PayReq, remembers the order number in a static field, and sends the request. When
 * the SDK opens this activity, initData or onNewIntent passes the intent to a newly created API
 * object, which calls onResp. onResp reports the outcome, posts true to the shared pay LiveData on
 * success, and asks the server to cancel the remembered order on cancel. It finishes the activity
 * on every path.
 */
package com.nortaro.coolring.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.OrderInfoBean;
import com.nortaro.coolring.databinding.ActivityWxEntryBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WXPayEntryActivity extends MultipleActivity implements IWXAPIEventHandler {
    /**
     * Static because startWxPay uses it before any instance exists; initData replaces it with a
     * new instance.
     */
    private static IWXAPI iwxapi;
    private ActivityWxEntryBinding wxEntryBinding;
    /**
     * Static so the order number set in startWxPay is still available when a separate activity
     * instance handles the result; each new payment overwrites it.
     */
    private static String outTradeNo;

    public static void startWxPay(Context context, OrderInfoBean orderInfoBean) {
        outTradeNo = orderInfoBean.getOutTradeNo();
        PayReq req = new PayReq();
        req.appId = orderInfoBean.getAppId();
        req.partnerId = orderInfoBean.getPartnerId();
        req.prepayId = orderInfoBean.getPrepayId();
        req.nonceStr = orderInfoBean.getNonceStr();
        req.timeStamp = orderInfoBean.getTimeStamp();
        // Only the package value is set locally; every other field, including the signature, is
        // copied from the order bean.
        req.packageValue = "Sign=WXPay";
        req.sign = orderInfoBean.getSign();
        // Created with a null app id; a new instance is created again in initData when the result
        // arrives.
        iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.sendReq(req);
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final View createLoadingView() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final View createContentView() {
        wxEntryBinding = ActivityWxEntryBinding.inflate(getLayoutInflater());
        return wxEntryBinding.getRoot();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent reflects it, then routes it to onResp through the
        // current API instance.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are acted on; any other response type falls through to finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                // On success, postValue hands TRUE to payLiveData observers on the main thread, so
                // screens waiting on the payment can react.
                case 0:
                    ToastUtil.showToast(WordUtil.getString(R.string.pay_successful));
                    MyLiveData.getInstance().payLiveData.postValue(Boolean.TRUE);
                    break;
                case -1:
                    ToastUtil.showToast(WordUtil.getString(R.string.pay_failed));
                    break;
                case -2:
                    ToastUtil.showToast(WordUtil.getString(R.string.pay_cancel));
                    // On cancel, the order number saved by startWxPay is sent to the server. The
                    // activity finishes right after, while the request is still running.
                    cancelWxOrder(outTradeNo);
                    break;
                default:
                    // Any other result code is shown as a raw number in a toast.
                    ToastUtil.showToast("error code:" + baseResp.errCode);
                    break;
            }
        }
        finish();
    }

    private void cancelWxOrder(String outTradeNo) {
        // The cancel call runs on the IO scheduler and its result is observed on the main thread,
        // so the toasts below run on the UI thread; a successful cancel needs no further action.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .cancelWxOrder(outTradeNo).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new GeneralObserver(this, true) {
                    @Override
                    public final void onSuccess(Object o) {

                    }

                    @Override
                    public final void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }
}
