/*
 * Presenter behind a game screen that joins three jobs: it forwards motion samples from the
 * Bluetooth layer to SMGameClient, runs purchases, and loads game lists and banners for the view.
 * Bluetooth messages arrive through OnDataReceived, and each motion sample is turned into a
 * movePlayer call. The purchase path goes from showBuyDialog to getWxOrderInfo or getZfbOrderInfo,
 * whose order result then starts the chosen payment SDK. The loaders query SMGameClient, reshape
 * the result, and post it to the view on its activity's UI thread. Most calls read the view
 * through viewRef, so they expect a view to be attached.
 */
package com.nortaro.coolring.mvp.presenter;

import android.app.Activity;
import android.os.Message;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.entity.k6.k6_DATA_TYPE_MOTION_DATA;
import ce.com.cenewbluesdk.uitl.Logger;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.pay.AliPayUtils;
import com.nortaro.commonlib.pay.PayListener;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.bean.GameSMBuyStateBean;
import com.nortaro.coolring.bean.OrderInfoBean;
import com.nortaro.coolring.bean.VipMemberModel;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.view.viewInterface.IShiMiGameView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.utils.BuyBottomSheetDialog;
import com.nortaro.coolring.wxapi.WXPayEntryActivity;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;
import com.tenmeter.smlibrary.entity.SMGameListParent;
import com.tenmeter.smlibrary.listener.IGameListBannerCallback;
import com.tenmeter.smlibrary.listener.IGameListCallback;
import com.tenmeter.smlibrary.listener.IGameListForTypeCallback;
import com.tenmeter.smlibrary.utils.SMGameClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class ShiMiGamePresenter<T extends IShiMiGameView> extends BaseBlueTooth<T> {
    public static final String ONE_TIME_CARD = "luckring.one.cards";
    public static final String VIP_MONTH_CARD = "luckring.vip.monthly.card";
    public static final String VIP_SEASON_CARD = "luckring.vip.season.card";
    public static final String VIP_ANNUAL_CARD = "luckring.vip.annual.card";
    /**
     * Meant for lookup by index: 1 gives VIP_MONTH_CARD, 2 gives VIP_SEASON_CARD, 3 gives
     * VIP_ANNUAL_CARD and 5 the forever card id, while positions 0 and 4 hold empty strings.
     */
    public static final String[] CARDS = new String[]{"", VIP_MONTH_CARD, VIP_SEASON_CARD, VIP_ANNUAL_CARD, "", "luckring.vip.forever.card"};

    private AliPayUtils payUtils;
    /**
     * Holds the latest motion sample; each new message overwrites it.
     */
    private k6_DATA_TYPE_MOTION_DATA dataTypeMotionData;
    private static final String TAG = "ShiMiGamePresenter";
    /**
     * Role identifier sent with every movement to SMGameClient.movePlayer; as an int field it
     * starts at 0.
     */
    private int roleId;

    public ShiMiGamePresenter(T viewRef) {
        super(viewRef);
    }


    @Override
    public void OnDataReceived(Message msg) {
        // The base class handles the message first; the switch below only adds this screen's
        // reactions.
        super.OnDataReceived(msg);
        int ID = msg.what;
        switch (ID) {
            case 1066921315: {
                // The sample travels as a Serializable under the key "data" in the message bundle,
                // and only its X and Y move distances and throw speed are passed on to the game.
                dataTypeMotionData = (k6_DATA_TYPE_MOTION_DATA) msg.getData().getSerializable("data");
                SMGameClient.getInstance().movePlayer(roleId, dataTypeMotionData.getX_Move_Distance(), dataTypeMotionData.getY_Move_Distance(), dataTypeMotionData.getSpeed_Throw());
            }
            break;

            case -362897480://连接状态
                // An arg1 of exactly 1 counts as connected; any other value shows the
                // not-connected toast.
                if (msg.arg1 == 1) {
                    ToastUtil.show(R.string.CE_Connected);
                } else {
                    ToastUtil.show(R.string.device_not_connected);
                }
                break;
        }

    }

    /**
     * Opens a purchase sheet; subject fills both price labels and description fills the product
     * name, while goodsId, totalAmount, cardType and imageUrl are only carried into the order
     * request.
     */
    public void showBuyDialog(Activity activity, String cardType, String goodsId, String totalAmount, String subject, String description, String imageUrl) {
        BuyBottomSheetDialog dialog = new BuyBottomSheetDialog(activity);
        // Not cancelable, so the sheet closes only through the close icon or after a pay request
        // is sent.
        dialog.setCancelable(false);
        dialog.getTvProductName().setText(description);
        dialog.getTvPrice().setText(subject);
        dialog.getTvTitlePrice().setText(subject);
        GlideAppUtils.loadImage(activity, imageUrl, dialog.getIvLogo(), R.mipmap.ic_default_game, R.mipmap.ic_vip_logo);
        dialog.getIvClose().setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.getBtPay().setOnClickListener(v -> {
            // With neither checkbox checked, the sheet stays open and only a toast asks for a
            // payment method.
            if (!dialog.getCbWx().isChecked() && !dialog.getCbAlipay().isChecked()) {
                ToastUtil.showToast(R.string.payment_methods);
            } else {
                // The Wx box wins when checked; the checkbox listeners below keep both from being
                // checked at once.
                if (dialog.getCbWx().isChecked()) {
                    OnLoadDataListener<OrderInfoBean> onLoadDataListener = new OnLoadDataListener<OrderInfoBean>() {
                        @Override
                        public void onSuccess(OrderInfoBean result) {
                            // On success, the order info fetched from the server goes straight to
                            // WXPayEntryActivity to start the payment.
                            WXPayEntryActivity.startWxPay(activity, result);
                        }

                        @Override
                        public void onCodeError(BaseEntity result) {

                        }

                        @Override
                        public void onFailure() {

                        }
                    };
                    // imageUrl is passed in the productName slot and description in the
                    // description slot of the request.
                    getWxOrderInfo(goodsId, totalAmount, cardType, description, imageUrl, onLoadDataListener);
                } else {
                    OnLoadDataListener<OrderInfoBean> onLoadDataListener = new OnLoadDataListener<OrderInfoBean>() {
                        @Override
                        public void onSuccess(OrderInfoBean result2) {
                            // Whatever code the listener receives, it posts true to payLiveData
                            // and hands the code, message and this order's trade number to the
                            // view, but only while the view is still attached.
                            PayListener payListener = (code, msg) -> {
                                if (isBaseView()) {
                                    MyLiveData.getInstance().payLiveData.postValue(true);
                                    viewRef.get().onPayResult(code, msg, result2.getOutTradeNo());
                                }
                            };
                            AliPayUtils aliPayUtils = new AliPayUtils(activity, payListener);
                            try {
                                // The order's sign string is what the payment SDK receives; any
                                // exception it throws is printed and nothing else reaches the
                                // view.
                                aliPayUtils.pay(result2.getSign());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCodeError(BaseEntity result2) {

                        }

                        @Override
                        public void onFailure() {

                        }
                    };
                    // Here description goes into the subject slot and imageUrl into productName.
                    getZfbOrderInfo(goodsId, totalAmount, cardType, description, imageUrl, onLoadDataListener);
                }
                // Dismissed right after the request is fired, before any server answer, so the
                // sheet never shows the result.
                dialog.dismiss();
            }
        });
        // This listener and the next make the two boxes exclusive: checking one unchecks the
        // other, yet unchecking leaves both empty.
        dialog.getCbWx().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dialog.getCbAlipay().setChecked(false);
            }
        });
        dialog.getCbAlipay().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dialog.getCbWx().setChecked(false);
            }
        });
        dialog.show();
    }

    /**
     * Posts an order request and gives the parsed OrderInfoBean to the listener on the main
     * thread; totalAmount and description go in a map, and the other arguments go to the API call
     * directly.
     */
    public void getWxOrderInfo(String goodsId, String totalAmount, String cardType, String description, String productName, OnLoadDataListener<OrderInfoBean> onLoadDataInterface) {
        HashMap<String, String> params = new HashMap<>();
        params.put("totalAmount", totalAmount);
        params.put("description", description);
        RetrofitFactory.getInstence().API(HttpInterface.class).getOrderInfo(goodsId, cardType, productName, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<OrderInfoBean>(isBaseView() ? viewRef.get().getSelfActivity() : null, true) {
                    @Override
                    public final void onSuccess(@NonNull OrderInfoBean result) {
                        if (onLoadDataInterface != null) {
                            onLoadDataInterface.onSuccess(result);
                        }
                    }

                    @Override
                    public void onCodeError(@NonNull BaseEntity result) {
                        // A server error code only shows its message; the listener gets no
                        // callback in this case.
                        ToastUtil.show(result.getMsg());
                    }

                    @Override
                    public final void onFailure(Throwable e, boolean netWork) {
                        // With a null listener a transport failure is silent: both the callback
                        // and the toast sit inside this check.
                        if (onLoadDataInterface != null) {
                            onLoadDataInterface.onFailure();
                            ToastUtil.show(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as getWxOrderInfo, except that the map carries the text under the key "subject"
     * rather than "description" and the request goes to getZfbOrderInfo.
     */
    public void getZfbOrderInfo(String goodsId, String totalAmount, String cardType, String subject, String productName, OnLoadDataListener<OrderInfoBean> onLoadDataInterface) {
        HashMap<String, String> params = new HashMap<>();
        params.put("totalAmount", totalAmount);
        params.put("subject", subject);
        RetrofitFactory.getInstence().API(HttpInterface.class).getZfbOrderInfo(goodsId, cardType, productName, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<OrderInfoBean>(isBaseView() ? viewRef.get().getSelfActivity() : null, true) {
                    @Override
                    public final void onSuccess(@NonNull OrderInfoBean result) {
                        if (onLoadDataInterface != null) {
                            onLoadDataInterface.onSuccess(result);
                        }
                    }

                    @Override
                    public void onCodeError(@NonNull BaseEntity result) {
                        ToastUtil.show(result.getMsg());
                    }

                    @Override
                    public final void onFailure(Throwable e, boolean netWork) {
                        if (onLoadDataInterface != null) {
                            onLoadDataInterface.onFailure();
                            ToastUtil.show(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the cancel request and ignores the success body; error codes and failures only show a
     * toast, and no activity is given to the observer.
     */
    public void cancelZfbOrder(String outTradeNo) {
        RetrofitFactory.getInstence().API(HttpInterface.class).cancelZfbOrder(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<Object>(null, true) {
                    @Override
                    public final void onSuccess(@NonNull Object result) {
                    }

                    @Override
                    public void onCodeError(@NonNull BaseEntity result) {
                        ToastUtil.show(result.getMsg());
                    }

                    @Override
                    public final void onFailure(Throwable e, boolean netWork) {
                        ToastUtil.show(e.getMessage());
                    }
                });
    }

    /**
     * Sends the seven order fields directly as API arguments and forwards the untyped result to
     * the listener; unlike the order calls above, the observer gets false as its second argument
     * and failures raise no toast.
     */
    public void googleCreateOrder(String tradeNumber,
                                  String totalAmount,
                                  String cardType,
                                  String subject,
                                  String body,
                                  String appId,
                                  String deviceId,
                                  OnLoadDataListener onLoadDataInterface) {
        RetrofitFactory.getInstence().API(HttpInterface.class).googleCreateOrder(tradeNumber,
                        totalAmount,
                        cardType,
                        subject,
                        body,
                        appId,
                        deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<Object>(isBaseView() ? viewRef.get().getSelfActivity() : null, false) {
                    @Override
                    public final void onSuccess(@NonNull Object result) {
                        if (onLoadDataInterface != null) {
                            onLoadDataInterface.onSuccess(result);
                        }
                    }

                    @Override
                    public void onCodeError(@NonNull BaseEntity result) {
                        ToastUtil.show(result.getMsg());
                    }

                    @Override
                    public final void onFailure(Throwable e, boolean netWork) {
                        if (onLoadDataInterface != null) {
                            onLoadDataInterface.onFailure();
                        }
                    }
                });
    }

    /**
     * Fetches the page data as a VipMemberModel and hands it to the listener; a server error code
     * only shows a toast and the listener hears nothing.
     */
    public void motionSensingGamePage(OnLoadDataListener onLoadDataListener) {
        RetrofitFactory.getInstence().API(HttpInterface.class).motionSensingGamePage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<VipMemberModel>(isBaseView() ? viewRef.get().getSelfActivity() : null, true) {

                    @Override
                    public void onSuccess(@NonNull VipMemberModel result) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onCodeError(@NonNull BaseEntity result) {
                        ToastUtil.show(result.getMsg());
                    }

                    @Override
                    public final void onFailure(Throwable throwable, boolean b) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Asks for the charge state of one game and forwards the GameSMBuyStateBean; no activity is
     * passed to the observer.
     */
    public void sensoryGameCharge(String spGameId, OnLoadDataListener onLoadDataListener) {
        RetrofitFactory.getInstence().API(HttpInterface.class).sensoryGameCharge(spGameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<GameSMBuyStateBean>(null, true) {

                    @Override
                    public void onSuccess(@NonNull GameSMBuyStateBean result) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onCodeError(@NonNull BaseEntity result) {
                        ToastUtil.show(result.getMsg());
                    }

                    @Override
                    public final void onFailure(Throwable throwable, boolean b) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onFailure();
                        }
                    }
                });
    }

    /**
     * Builds the order id as card type, then stored user id, then the first 8 hex digits of a
     * random UUID with dashes removed. For example, "luckring.one.cards" with user "42" and UUID
     * "1b4e28ba-2fa1-…" gives "luckring.one.cards421b4e28ba"; without a stored user id the middle
     * part is empty.
     */
    public String getOrderId(String cardType) {
        String userId = SPUtils.getString("userId", "");
        String uuid = UUID.randomUUID().toString();
        return cardType + userId + uuid.replaceAll("-", "").substring(0, 8);
    }

    /**
     * Fetches every game and groups them by type for an expandable list.
     */
    public void loadGameExpandableList() {
        SMGameClient.getInstance().getGameList(new IGameListCallback() {
            @Override
            public void onError(String error) {
                Logger.i(error);
            }

            @Override
            public void onSuccessFul(List<SMGameInfo> games) {
                if (viewRef != null) {
                    viewRef.get().getSelfActivity().runOnUiThread(() -> {
                        //数据加载回来后转换
                        HashMap<String, List<SMGameInfo>> hashMap = new HashMap<>();
                        for (SMGameInfo gameInfo : games) {
                            // The type is turned into a string key, so games of types 1, 2 and 1
                            // become {"1": [first, third], "2": [second]}. Input order is kept
                            // inside each list, but a HashMap does not keep the order of the keys.
                            if (hashMap.containsKey("" + gameInfo.getGameType())) {
                                hashMap.get("" + gameInfo.getGameType()).add(gameInfo);
                            } else {
                                List<SMGameInfo> gameInfoList = new ArrayList<>();
                                gameInfoList.add(gameInfo);
                                hashMap.put("" + gameInfo.getGameType(), gameInfoList);
                            }
                        }
                        viewRef.get().showTypeGamesList(hashMap);
                    });
                }
            }
        });
    }

    /**
     * Fetches every game and keeps only those whose type, turned into a string, equals gameType.
     */
    public void loadGameList(String gameType) {
        SMGameClient.getInstance().getGameList(new IGameListCallback() {
            @Override
            public void onError(String error) {
                Logger.i(error);
            }

            @Override
            public void onSuccessFul(List<SMGameInfo> games) {
                if (viewRef != null) {
                    viewRef.get().getSelfActivity().runOnUiThread(() -> {
                        List<SMGameInfo> gameInfos = new ArrayList<>();
                        for (SMGameInfo gameInfo : games) {
                            // gameType is compared as text, so "2" matches type 2 and a null
                            // gameType would throw; if no game matches, an empty list still
                            // reaches the view.
                            if (gameType.equals("" + gameInfo.getGameType()))
                                gameInfos.add(gameInfo);
                        }
                        viewRef.get().showTypeGamesList(gameInfos);
                    });
                }
            }
        });
    }

    /**
     * Asks SMGameClient for games already grouped by tag and maps each tag name to its list.
     */
    public void getTypeGameList() {
        SMGameClient.getInstance().getTypeGameList(new IGameListForTypeCallback() {
            @Override
            public void onError(String error) {
                Logger.i(error);
            }

            @Override
            public void onSuccessFul(List<SMGameListParent> games) {
                HashMap<String, List<SMGameInfo>> hashMap = new HashMap<>();
                for (SMGameListParent gameInfo : games) {
                    // When two groups share a tag name, the later one replaces the earlier in the
                    // map.
                    hashMap.put(gameInfo.getTagName(), gameInfo.getGameList());
                }
                if (viewRef != null) {
                    // The map is built on the callback's thread, and only the view call is posted
                    // to the UI thread.
                    viewRef.get().getSelfActivity().runOnUiThread(() -> {
                        viewRef.get().showTypeGamesList(hashMap);
                    });
                }
            }
        });
    }

    /**
     * Passes the banner groups to the view unchanged, on the activity's UI thread; errors are only
     * logged.
     */
    public void getGameBannerList() {
        SMGameClient.getInstance().getGameBannerList(new IGameListBannerCallback() {
            @Override
            public void onError(String error) {
                Logger.i(error);
            }

            @Override
            public void onSuccessFul(List<SMGameListBannerParent> banners) {
                if (viewRef != null) {
                    viewRef.get().getSelfActivity().runOnUiThread(() -> {
                        viewRef.get().showBanner(banners);
                    });
                }
            }
        });
    }

    public void startGame(SMGameInfo gameInfo) {
        // Launches the game from the current view's activity, so a view must be attached when this
        // is called.
        SMGameClient.getInstance().startGame(gameInfo, viewRef.get().getSelfActivity());
    }
}
