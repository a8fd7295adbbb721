/*
 * Drives one-time purchases through the Play Billing Library and keeps local state in SPUtils so
 * that interrupted purchases can be finished later. A caller gets the shared instance and supplies
 * an Activity and a callback, then calls pay. pay connects if needed, queries the product details
 * and launches the purchase screen. The paid purchase is reported as PAY_WRITE_OFF with a JSON
 * record, and consumePurchase then finishes it and clears the stored record. Two SPUtils keys,
 * lastOrderId and lastOrderInfo, link these steps across restarts: a successful connection
 * consumes any saved lastOrderInfo token, and queryPurchasesAsync consumes an owned purchase while
 * lastOrderId is set.
 */
package com.nortaro.commonlib.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.nortaro.commonlib.bean.LocalOrderInfoBean;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.widget.FitLoader;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one purchase at a time: the order id, product id, price, currency, token and purchase time
 * are instance fields that each pay call and the listeners overwrite, so two overlapping purchases
 * on one instance would overwrite each other's values.
 */
public class GooglePayUtils {
    /**
     * Filled lazily by getINS; the public constructors never assign it, so an instance built with
     * new is separate from this one.
     */
    private static GooglePayUtils INS;
    private final static String TAG = "GooglePay";

    /**
     * Used as the delay before reconnecting after onBillingServiceDisconnected, and also as the
     * interval judgeRetry passes on.
     */
    private final int mRetryTimeInterval = 2000; //查漏单重试时间间隔
    private final int maxRetryCount = 5; //查漏单最大重试次数
    /**
     * Counts judgeRetry calls; once it reaches maxRetryCount it is reset to 0 and PAY_FAILED is
     * reported.
     */
    private int retryCount = 0; //当前重试次数

    /**
     * Status codes passed as payStatus to GooglePayCallback; a failed product query instead
     * forwards the raw BillingResponseCode through the same callback.
     */
    public static final int PAY_OK = 0;
    public static final int PAY_FAILED = -1;
    public static final int PAY_CANCEL = -2;
    public static final int BILLING_UNAVAILABLE = -3;
    public static final int NO_PRODUCTS = -4;
    public static final int SYNC_FAILED = -5;
    /**
     * Means paid but not yet consumed; the message is the JSON order record that is also saved
     * under lastOrderInfo.
     */
    public static final int PAY_WRITE_OFF = 100;
    public static final int PAY_MAKE_ORDER = 200;

    private BillingClient mBillingClient;
    private LoadingDialog mLoadingDialog;

    public interface GooglePayCallback {
        void onCallback(int payStatus, String message);
    }

    private GooglePayCallback mPayCallback;

    /**
     * Returns the static INS rather than this, so the result is null when getINS has not run yet;
     * the Activity set here is the context initBillingClient later builds the client with.
     */
    public GooglePayUtils setPayCallback(Activity activity, GooglePayCallback payCallback) {
        mActivity = activity;
        mPayCallback = payCallback;
        return INS;
    }

    public void setPayCallback(GooglePayCallback payCallback) {
        mPayCallback = payCallback;
    }

    private Activity mActivity;
    private String mProductId;
    private String mOrderId = "";

    /**
     * Whole currency units, not micros: the product-details listener divides by 1,000,000 before
     * storing. A value of 0 stops the success path in onPurchasesUpdated.
     */
    private double priceAmountMicros;

    private String priceCurrencyCode;

    private String purchaseToken;//支付成功 生成token

    /**
     * Epoch milliseconds of the last accepted purchase, used to drop repeated callbacks; pay
     * resets it to 0.
     */
    private long purchaseTime;

    /**
     * 单例 模式
     */
    public static GooglePayUtils getINS() {
        // The instance created here has no Activity and no BillingClient, so
        // setPayCallback(Activity, ...) has to run before pay can connect.
        if (INS == null) {
            INS = new GooglePayUtils();
        }
        return INS;
    }

    /**
     * Field initializers run before this body, so the listeners and the handler already exist when
     * initBillingClient starts connecting.
     */
    public GooglePayUtils(Activity activity) {
        mActivity = activity;
        initBillingClient();
    }

    public GooglePayUtils() {
    }

    /**
     * 核销
     *
     * @param purchaseToken
     */
    private void acknowledgedPurchase(String purchaseToken) {
        // Nothing is sent when the client is missing or not connected, and no retry follows.
        if (mBillingClient != null && mBillingClient.isReady()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            mBillingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    billingResult -> {

                    }
            );
        }
    }

    /**
     * Result handler for consumePurchase: it hides the loader, then clears the stored records.
     */
    public static void handleConsumeResult(GooglePayUtils payUtils, BillingResult billingResult, String purchaseToken) {
        Logger.d(TAG, "app核销完成~" + payUtils.mOrderId);
        Lg.e_file(payUtils.mActivity, TAG, "app核销完成~" + payUtils.mOrderId, "GooglePay.log", true);
        hideLoading(payUtils.mActivity);
        // Cleared whatever the response code is, so a failed consume is not replayed from
        // lastOrderInfo at the next connection; only lastOrderId is kept when consuming fails.
        SPUtils.putString("lastOrderInfo", "");//清空本地保存的票据信息
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            //刷单成功
            SPUtils.putString("lastOrderId", "");
        } else {
            Logger.d(TAG, "核销失败~" + payUtils.mOrderId);
            Lg.e_file(payUtils.mActivity, TAG, "核销失败~" + payUtils.mOrderId, "GooglePay.log", true);
        }
    }

    /**
     * Returns at once when no order id is set; otherwise it makes sure a main-thread handler
     * exists before clearing it.
     */
    public void checkOrderStatus(long interval) {
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // A null token removes every pending runnable and message on this handler, including a
        // queued reconnect.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 消耗
     *
     * @param purchaseToken
     */
    public void consumePurchase(String purchaseToken) {
        Logger.d(TAG, "app核销 =" + mOrderId);
        Lg.e_file(mActivity, TAG, "app核销 =" + mOrderId, "GooglePay.log", true);
        // When the client is not ready nothing is consumed and no result arrives, so the loader
        // and both stored keys stay as they are.
        if (mBillingClient != null && mBillingClient.isReady()) {
            // Consume the purchase asynchronously.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            // The token handed back by consumeAsync, not the argument, is what handleConsumeResult
            // receives.
            mBillingClient.consumeAsync(consumeParams, (billingResult, s) -> handleConsumeResult(this, billingResult, s));
        }
    }

    private PurchasesUpdatedListener mPurchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            Logger.d(TAG, "onPurchasesUpdated() called with: billingResult = [" + billingResult + "], purchases = [" + purchases + "]");
            // A null or empty list is reported as PAY_CANCEL before the response code is read, so
            // an error that carries no purchases also arrives as a cancel.
            if (purchases == null || purchases.isEmpty()) {
                handlePayResult(PAY_CANCEL, "");
                return;
            }
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                //支付成功
                Purchase purchase = purchases.get(0);
                Logger.d(TAG, "PurchaseState = " + purchase.getPurchaseState());
                Logger.d(TAG, "PurchaseTime = " + purchase.getPurchaseTime());
                // Price and currency come from the earlier product-details query; if either is
                // missing, no callback is sent and the purchase stays unconsumed.
                if (getPriceAmountMicros2(GooglePayUtils.this) == 0 || TextUtils.isEmpty(getPriceCurrencyCode2(GooglePayUtils.this))) {
                    Lg.e_file(getActivity(GooglePayUtils.this), TAG, "priceAmountMicros 为0 || priceCurrencyCode is null", "GooglePay.log", true);
                    return;
                }
                // Purchases in any other state, such as pending, produce no callback here.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    //校验唯一性
                    if (purchase.getPurchaseTime() - getPurchaseTime(GooglePayUtils.this) < 1500) {
                        //小于1.5s 说明重复回调
                        Logger.d(TAG, "过滤了购买流程中的某些状态变化导回调两次");
                        Lg.e_file(getActivity(GooglePayUtils.this), TAG, "过滤了购买流程中的某些状态变化导回调两次", "GooglePay.log", true);
                        return;
                    }
                    // Recording the time makes a later callback less than 1500 ms newer drop out.
                    // For example, with 1,700,000,000,000 stored, a callback at 1,700,000,000,800
                    // differs by 800 and is ignored.
                    setPurchaseTime(GooglePayUtils.this, purchase.getPurchaseTime());
                    setPurchaseToken2(GooglePayUtils.this, purchase.getPurchaseToken());
                    // mOrderId is replaced by the Play order id, so the JSON record and later
                    // consume logs carry that id instead of the caller's order id.
                    setOrderId(GooglePayUtils.this, purchase.getOrderId());
                    Logger.d(TAG, "支付成功 token = " + getPurchaseToken2(GooglePayUtils.this));
                    Lg.e_file(getActivity(GooglePayUtils.this), TAG, "支付成功 token = " + getPurchaseToken2(GooglePayUtils.this), "GooglePay.log", true);
                    JSONObject object = new JSONObject();
                    object.put("purchaseToken", getPurchaseToken2(GooglePayUtils.this));
                    object.put("priceAmountMicros", getPriceAmountMicros2(GooglePayUtils.this));
                    object.put("priceCurrencyCode", getPriceCurrencyCode2(GooglePayUtils.this));
                    object.put("orderId", getOrderId(GooglePayUtils.this));
                    // Saved before the callback, so if the app stops before consuming, the next
                    // successful connection consumes this token.
                    SPUtils.putString("lastOrderInfo", object.toJSONString());
                    handlePayResult(PAY_WRITE_OFF, object.toJSONString());
                }
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                //取消
                handlePayResult(PAY_CANCEL, "");
            } else {
                //支付失败
                handlePayResult(PAY_FAILED, "");
            }
        }
    };

    private BillingClientStateListener mStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            // On success a queued reconnect is cancelled. The current product is then queried, or,
            // when no product id is set, owned in-app purchases are checked for a purchase to
            // finish.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                mHandler.removeCallbacks(getRetryConnectRunnable(GooglePayUtils.this));
                //获取商品信息
                if (!TextUtils.isEmpty(getProductId(GooglePayUtils.this))) {
                    queryInAppPurchases(getProductId(GooglePayUtils.this));
                } else {
                    queryPurchasesAsync(BillingClient.ProductType.INAPP);
                }
                // Any record left by a purchase that was never consumed is finished here, on every
                // successful connection.
                String lastOrderInfo = SPUtils.getString("lastOrderInfo", "");
                if (!TextUtils.isEmpty(lastOrderInfo)) {
                    JSONObject jsonObject = JSON.parseObject(lastOrderInfo);
                    consumePurchase(jsonObject.getString("purchaseToken"));
                    Lg.e_file(getActivity(GooglePayUtils.this), TAG, "同步后端订单异常 信息： " + lastOrderInfo, "GooglePay.log", true);
                }
            } else {
                // A setup failure hides the loader and shows the debug message as a toast; the pay
                // callback is not called.
                hideLoading(getActivity(GooglePayUtils.this));
                ToastUtil.showToast(billingResult.getDebugMessage());
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Reconnects after 2000 ms; the runnable itself checks that the client is still
            // disconnected.
            mHandler.postDelayed(getRetryConnectRunnable(GooglePayUtils.this), mRetryTimeInterval);
        }
    };

    private void showLoading(Activity activity) {
        if (activity != null) {
            FitLoader.showLoading(activity);
        }
    }

    public static void hideLoading(Activity activity) {
        if (activity != null) {
            FitLoader.stopLoading(activity);
        }
    }

    /**
     * Needs mActivity to be set. Each call builds a fresh client and starts a fresh connection,
     * and the results come back on mStateListener.
     */
    private void initBillingClient() {
        Logger.d(TAG, "初始化BillingClient");
        Lg.e_file(mActivity, TAG, "初始化BillingClient", "GooglePay.log", true);
        // Pending purchases are enabled for one-time products, so PENDING purchases can reach
        // onPurchasesUpdated, which reports none of them.
        mBillingClient =
                BillingClient.newBuilder(mActivity)
                        .setListener(mPurchasesUpdatedListener).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                        .build();
        mBillingClient.startConnection(mStateListener);
    }

    private void launchBillingFlow(ProductDetails productDetailInfo) {
        Logger.d(TAG, "buyProduct() called with: productDetailInfo = [" + productDetailInfo + "]");
        if (productDetailInfo == null) {
            if (mPayCallback != null) {
                mPayCallback.onCallback(NO_PRODUCTS, "");
            }
            return;
        }
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        // Subscriptions need an offer token, so the first offer is used; in-app products go in
        // without one.
        if (BillingClient.ProductType.SUBS.equals(productDetailInfo.getProductType())
                && productDetailInfo.getSubscriptionOfferDetails() != null) {
            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailInfo)
                            .setOfferToken(productDetailInfo.getSubscriptionOfferDetails().get(0).getOfferToken())
                            .build()
            );
        } else {
            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailInfo)
                            .build()
            );
        }
        BillingFlowParams build = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).
                setObfuscatedAccountId(mOrderId).build();
        mBillingClient.launchBillingFlow(mActivity, build);
        SPUtils.putString("lastOrderId", mOrderId);
    }

    // 断开后重连，仅在连接已断开时发起
    private Runnable mRetryConnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Checking the state keeps an in-progress or live connection from being started again.
            if (getBillingClient(GooglePayUtils.this).getConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
                getBillingClient(GooglePayUtils.this).startConnection(getStateListener(GooglePayUtils.this));
            }
        }
    };

    public static Runnable getRetryConnectRunnable(GooglePayUtils p) {
        return p.mRetryConnectRunnable;
    }

    /**
     * The response goes to mProductDetailsResponseListener, the same listener queryInAppPurchases
     * uses.
     */
    public void querySubscribePurchases(String productId) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                mProductDetailsResponseListener
        );
    }

    /**
     * Queries exactly one in-app product; the listener launches billing only for details whose id
     * equals mProductId.
     */
    public void queryInAppPurchases(String productId) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
        );

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                mProductDetailsResponseListener
        );
    }

    private ProductDetailsResponseListener mProductDetailsResponseListener = new ProductDetailsResponseListener() {
        @Override
        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
            // The loader is hidden first, so every branch below leaves it closed.
            hideLoading(getActivity(GooglePayUtils.this));
            Logger.d(TAG, "responseCode  =" + billingResult.getResponseCode());
            List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
            // On a non-OK response the raw BillingResponseCode and its debug message are passed
            // straight to the callback.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                if (getPayCallback(GooglePayUtils.this) != null) {
                    getPayCallback(GooglePayUtils.this).onCallback(billingResult.getResponseCode(), billingResult.getDebugMessage());
                }
            } else {
                if (productDetailsList.isEmpty()) {
                    if (getPayCallback(GooglePayUtils.this) != null) {
                        getPayCallback(GooglePayUtils.this).onCallback(NO_PRODUCTS, "");
                    }
                    Logger.d(TAG, "查询商品信息为空");
                    Lg.e_file(getActivity(GooglePayUtils.this), TAG, "查询商品信息为空", "GooglePay.log", true);
                } else {
                    for (ProductDetails productDetails : productDetailsList) {
                        // Every returned product whose id matches starts a billing flow; a query
                        // for one id returns at most that product.
                        if (getProductId(GooglePayUtils.this).equals(productDetails.getProductId())) {
                            Lg.e_file(getActivity(GooglePayUtils.this), TAG, "调起支付", "GooglePay.log", true);
                            Lg.e_file(getActivity(GooglePayUtils.this), TAG, "商品详情：" + productDetails.toString(), "GooglePay.log", true);
                            Logger.e(TAG, "商品详情：" + productDetails.toString());
                            // Integer division of the micros value: 4,990,000 micros becomes 4,
                            // stored as 4.0, and 990,000 micros becomes 0, which later stops
                            // onPurchasesUpdated at the price check.
                            setPriceAmountMicros(GooglePayUtils.this, productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000L);
                            setPriceCurrencyCode(GooglePayUtils.this, productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                            startBillingFlow(GooglePayUtils.this, productDetails);
                        }
                    }
                }
            }
        }
    };

    /**
     * Static accessors that take the instance explicitly; the anonymous listeners call them with
     * GooglePayUtils.this.
     */
    public static String getProductId(GooglePayUtils p) {
        return p.mProductId;
    }

    public static void startBillingFlow(GooglePayUtils p, ProductDetails productDetailInfo) {
        p.launchBillingFlow(productDetailInfo);
    }

    /**
     * Entry point for a purchase: it saves the order and product ids, then either queries at once
     * or connects first, in which case onBillingSetupFinished issues the query.
     */
    public void pay(String orderId, String productId) {
        Logger.e(TAG, "开始支付");
        Lg.e_file(mActivity, TAG, "开始支付", "GooglePay.log", true);
        // Reset so the first purchase callback of this payment always passes the 1500 ms duplicate
        // check.
        purchaseTime = 0L;
        showLoading(mActivity);
        mOrderId = orderId;
        mProductId = productId;
        if (mBillingClient != null && mBillingClient.isReady()) {
            queryInAppPurchases(productId);
        } else {
            initBillingClient();
        }
    }

    public static Activity getActivity(GooglePayUtils p) {
        return p.mActivity;
    }

    public static String getOrderId(GooglePayUtils p) {
        return p.mOrderId;
    }

    public static long getPurchaseTime(GooglePayUtils p) {
        return p.purchaseTime;
    }

    public static GooglePayCallback getPayCallback(GooglePayUtils p) {
        return p.mPayCallback;
    }

    public static String getPurchaseToken2(GooglePayUtils p) {
        return p.purchaseToken;
    }

    public static double getPriceAmountMicros2(GooglePayUtils p) {
        return p.priceAmountMicros;
    }

    public static String getPriceCurrencyCode2(GooglePayUtils p) {
        return p.priceCurrencyCode;
    }

    public static void setPriceAmountMicros(GooglePayUtils p, double priceAmountMicros) {
        p.priceAmountMicros = priceAmountMicros;
    }

    public static void setPriceCurrencyCode(GooglePayUtils p, String priceCurrencyCode) {
        p.priceCurrencyCode = priceCurrencyCode;
    }

    public static void setOrderId(GooglePayUtils p, String v) {
        p.mOrderId = v;
    }

    public static void setPurchaseTime(GooglePayUtils p, long purchaseTime) {
        p.purchaseTime = purchaseTime;
    }

    public static void setPurchaseToken2(GooglePayUtils p, String purchaseToken) {
        p.purchaseToken = purchaseToken;
    }

    public static Handler getHandler(GooglePayUtils p) {
        return p.mHandler;
    }

    public static BillingClient getBillingClient(GooglePayUtils p) {
        return p.mBillingClient;
    }

    /**
     * Bound to the constructing thread's looper when that thread has one, otherwise to the main
     * looper.
     */
    private Handler mHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());

    public static BillingClientStateListener getStateListener(GooglePayUtils p) {
        return p.mStateListener;
    }


    /**
     * 判断是否需要重试
     */
    private void judgeRetry() {
        //启动重试补单机制
        if (retryCount >= maxRetryCount) {
            // Trace: calls one to five raise the count from 0 to 5, and the sixth call finds 5 >=
            // 5, resets it and reports PAY_FAILED.
            retryCount = 0;
            handlePayResult(PAY_FAILED, "");
        } else { //GooglePay失败 重试
            // checkOrderStatus returns at once when mOrderId is empty; otherwise it clears queued
            // handler work.
            checkOrderStatus(mRetryTimeInterval * 1L);
            retryCount++;
        }
    }


    public void handlePayResult(int payStatus, String message) {
        // With no callback registered, the result is dropped and nothing is logged.
        if (mPayCallback != null) {
            Logger.e(TAG, "payStatus = " + payStatus + ",message=" + message);
            Lg.e_file(mActivity, TAG, "payStatus = " + payStatus + ",message=" + message, "GooglePay.log", true);
            mPayCallback.onCallback(payStatus, message);
        }
    }


    public void release() {
    }

    private PurchasesResponseListener mPurchasesResponseListener = new PurchasesResponseListener() {
        @Override
        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
            // The stored id replaces mOrderId, and an empty stored id blocks the consume below.
            String lastOrderId = SPUtils.getString("lastOrderId", "");
            setOrderId(GooglePayUtils.this, lastOrderId);
            // The response code is not checked; only the first owned purchase is consumed.
            if (list.isEmpty() == false && !TextUtils.isEmpty(getOrderId(GooglePayUtils.this))) {
                //开始补单操作
                consumeStoredPurchase(GooglePayUtils.this, list.get(0).getPurchaseToken());
            }
        }
    };

    /**
     * Finishes a purchase found by queryPurchasesAsync; on OK it clears lastOrderId, and it sends
     * no pay callback and touches no loader.
     */
    public static void consumeStoredPurchase(GooglePayUtils utils, String purchaseToken) {
        if (utils.mBillingClient != null && utils.mBillingClient.isReady()) {
            // Consume the purchase asynchronously.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            utils.mBillingClient.consumeAsync(consumeParams, (e, s) -> {
                if (e.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    //刷单成功
                    SPUtils.putString("lastOrderId", "");
                }
            });
        }
    }

    public void queryPurchasesAsync(@NonNull String productType) {
        Log.d(TAG, "queryPurchasesAsync() called with: productType = [" + productType + "]");
        // The stored lastOrderId wins, and the current mOrderId is kept only when nothing is
        // stored.
        mOrderId = SPUtils.getString("lastOrderId", mOrderId);
        Log.d(TAG, "补单操作");
        Log.d(TAG, "queryPurchasesAsync() called with: mOrderId = [" + mOrderId + "]");
        if (mBillingClient != null && mBillingClient.isReady()) {
            Log.d(TAG, "补单操作2");
            QueryPurchasesParams queryPurchasesParams =
                    QueryPurchasesParams.newBuilder()
                            .setProductType(productType)
                            .build();
            mBillingClient.queryPurchasesAsync(
                    queryPurchasesParams,
                    mPurchasesResponseListener
            );
        } else {
            Log.d(TAG, "补单操作1");
            // After connecting, onBillingSetupFinished calls this method again only when
            // mProductId is empty; otherwise it queries that product instead.
            initBillingClient();
        }
    }


    /**
     * Writes lastOrderInfo from the bean only when no record is stored; an existing record takes
     * precedence.
     */
    public void updateOrderInfo(LocalOrderInfoBean orderInfoBean) {
        String fileName = "lastOrderInfo";
        JSONObject jsonObject;
        String lastOrderInfo = SPUtils.getString("lastOrderInfo", "");
        if (TextUtils.isEmpty(lastOrderInfo)) {
            jsonObject = new JSONObject();
            jsonObject.put("purchaseToken", orderInfoBean.getPurchaseToken());
            jsonObject.put("priceCurrencyCode", orderInfoBean.getPriceCurrencyCode());
            jsonObject.put("priceAmountMicros", orderInfoBean.getPriceAmountMicros());
            jsonObject.put("orderId", orderInfoBean.getmOrderId());
        } else {
            // An existing record is parsed and written back unchanged, so the bean's values are
            // not applied in this branch.
            jsonObject = JSON.parseObject(lastOrderInfo);
            String purchaseToken = jsonObject.getString("purchaseToken");
            String priceAmountMicros = jsonObject.getString("priceAmountMicros");
            String priceCurrencyCode = jsonObject.getString("priceCurrencyCode");
            String orderId = jsonObject.getString("orderId");
        }

        SPUtils.putString(fileName, jsonObject.toJSONString());
    }

}
