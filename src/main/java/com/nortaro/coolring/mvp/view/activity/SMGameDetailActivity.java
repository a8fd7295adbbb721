/*
 * Shows the detail screen for one game. It reads an SMGameInfo from the launching Bundle and turns
 * its comma-separated URL string into a looping carousel of images and videos. It then shows
 * either a pay panel or a start button, depending on a server charge check. Buying goes through
 * presenter.showBuyDialog when SystemUtils.isChina() is true, and otherwise through
 * GooglePayUtils, whose onCallback result is synced to the server before checkBuyStatus runs
 * again. Carousel video players are fetched from SMPlayerManagerFactory under the per-instance key
 * in from, which initData sets and onDestroy uses to release them.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import ce.com.cenewbluesdk.uitl.Lg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.pay.GooglePayUtils;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bean.GameSMBuyStateBean;
import com.nortaro.coolring.databinding.ActivitySmGameDetailBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.ShiMiGamePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.adapter.BannerAdapter;
import com.nortaro.coolring.mvp.view.viewInterface.IShiMiGameView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.utils.AppUtils;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;
import com.tenmeter.smlibrary.utils.KLog;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.tenmeter.smlibrary.utils.SMPlayerManagerFactory;
import com.tenmeter.smlibrary.widget.SMRoundPlayerView;
import com.tenmeter.smlibrary.widget.viewpagerlayout.CenterSnapHelper;
import com.tenmeter.smlibrary.widget.viewpagerlayout.ScaleLayoutManager;
import com.tenmeter.smlibrary.widget.viewpagerlayout.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves as its own presenter view (IShiMiGameView) and as the pay result callback, so the
 * presenter and the billing helper report straight back into this activity.
 */
public class SMGameDetailActivity extends MultipleActivity<ShiMiGamePresenter<IShiMiGameView>, IShiMiGameView> implements IShiMiGameView, GooglePayUtils.GooglePayCallback {
    private ActivitySmGameDetailBinding smGameDetailBinding;
    private SMGameInfo smGameInfo;
    private BannerAdapter bannerAdapter;
    /**
     * Shared volume flag read by mute(). It starts true, so every video starts silent until the
     * user taps the mute icon.
     */
    private boolean isMute = true;
    private ScaleLayoutManager mBannerLayoutManager;
    private CenterSnapHelper mCenterSnapHelper;
    /**
     * Key passed to every SMPlayerManagerFactory.factory call. It stays null if initData returns
     * early, and onDestroy checks for that.
     */
    private String from;
    /**
     * Banner ids, as strings, that the user has paused. Entries are added once and removed when
     * that banner is played again.
     */
    private List<String> bannerPauseIds = new ArrayList<>();
    /**
     * One Player.Listener per video URL, kept so a replay can detach the listener attached by the
     * previous play.
     */
    private final Map<String, Player.Listener> bannerListeners = new HashMap<>();
    /**
     * Updated by processLoadVideoForEnd to the index of the video banner that was just reset.
     */
    private int curPosition = DEFAULT_VALUE;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only created outside China; the buy button path uses the GooglePayUtils.getINS() singleton
     * instead.
     */
    private GooglePayUtils payUtils;

    /**
     * Asks the presenter whether this game must be bought. VIP users, and any state other than
     * "1", get the start button. State "1" shows the pay panel, with the price stored in btBuy's
     * tag for onClick and shown with its currency symbol. On failure or a code error the views are
     * left as they were.
     */
    private void checkBuyStatus() {//检测是否可以购买
        presenter.sensoryGameCharge(smGameInfo.getGid() + "", new OnLoadDataListener<GameSMBuyStateBean>() {
            @Override
            public void onSuccess(GameSMBuyStateBean data) {
                if (data.isVip()) { //如果是会员直接可以玩
                    smGameDetailBinding.llPayView.setVisibility(View.GONE);
                    smGameDetailBinding.btStartGame.setVisibility(View.VISIBLE);
                } else {
                    if ("1".equals(data.getState())) {  //可以购买
                        // onClick reads this tag back and passes it to showBuyDialog as the price,
                        // so it must be set before the buy button can be used.
                        smGameDetailBinding.btBuy.setTag(data.getGamePrice());
                        smGameDetailBinding.btBuy.setText(data.getSymbol() + data.getGamePrice());
                        smGameDetailBinding.llPayView.setVisibility(View.VISIBLE);
                    } else {  //直接可以玩
                        smGameDetailBinding.llPayView.setVisibility(View.GONE);
                        smGameDetailBinding.btStartGame.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onCodeError(BaseEntity data) {

            }
        });
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ShiMiGamePresenter<>(this);
    }

    @Override
    public final void readArguments(Bundle bundle) {
        // The game must be put under the "BEAN" key; if it is missing, smGameInfo stays null and
        // initData closes the screen.
        smGameInfo = bundle.getParcelable("BEAN");
    }

    @Override
    public final View getTitleView() {
        return smGameDetailBinding.includeTitle.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 because this screen's view comes from createContentView, which inflates the
        // binding.
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public final View createContentView() {
        // The binding is created here, and getTitleView and initData both dereference it, so this
        // must run before them.
        smGameDetailBinding = ActivitySmGameDetailBinding.inflate(getLayoutInflater());
        return smGameDetailBinding.getRoot();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a game nothing below can work, since almost every step reads smGameInfo, so the
        // activity finishes at once.
        if (smGameInfo == null) {
            ToastUtil.showToast("finish");
            finish();
            return;
        }
        // A random suffix gives this instance its own player key, distinct from other screens that
        // use the same factory.
        from = "FROM_FRAGMENT_BANNER" + UUID.randomUUID().toString();

        if (!SystemUtils.isChina()) {
            payUtils = new GooglePayUtils(selfActivity);
            payUtils.setPayCallback(selfActivity, this);
        }

        setTitle(smGameInfo.getGname());
        smGameDetailBinding.tvInstructions.setText(smGameInfo.getDetails());
        setTitleBgColor(com.nortaro.coolring.R.color.black);
        setBackIcon(R.mipmap.icon_black_back2);
        initRecyclerView();

        // Tourists are never sent to the charge check and see a login prompt instead.
        if (!AppUtils.isTourist()) {
            checkBuyStatus();
        } else {
            showLoginTip(selfContext);
        }

        // Any value posted to payLiveData, true or false, triggers a new charge check; the
        // observer is tied to this activity's lifecycle.
        MyLiveData.getInstance().payLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                checkBuyStatus();
            }
        });
        // All three buttons go to onClick, which tells them apart by view id.
        smGameDetailBinding.btStartGame.setOnClickListener(this);
        smGameDetailBinding.btBuy.setOnClickListener(this);
        smGameDetailBinding.btMembership.setOnClickListener(this);
    }

    @Override
    public void onCallback(int code, String msg) {
        // Hops to the UI thread because every branch shows a toast, and the sync branch also
        // updates views through checkBuyStatus.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 0: {// 支付成功
                        ToastUtil.showToast(WordUtil.getString(R.string.pay_successful));
                    }
                    break;
                    case -1: {// 支付失败
                        ToastUtil.showToast(WordUtil.getString(R.string.pay_failed));
                    }
                    break;
                    case -4: {// 无法获取商品
                        ToastUtil.showToast("NO_PRODUCTS");
                    }
                    break;
                    case -3: {
                        ToastUtil.showToast(msg);
                    }
                    break;
                    case -2: {// 取消支付
                        ToastUtil.showToast(WordUtil.getString(R.string.pay_cancel));
                    }
                    break;
                    case -5:// 服务端同步失败
                    {
                        ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                    }
                    break;
                    // Codes 100 and 200 both sync the purchase to the server. msg must be JSON
                    // with purchaseToken, priceAmountMicros, priceCurrencyCode and orderId; the
                    // "4" passed below matches the one onClick gives showBuyDialog.
                    case 200:
                    case 100: {// 同步购买信息到服务端
                        JSONObject jsonObject = JSON.parseObject(msg);
                        String purchaseToken = jsonObject.getString("purchaseToken");
                        String priceAmountMicros = jsonObject.getString("priceAmountMicros");//商品价格（以微为单位计算
                        String priceCurrencyCode = jsonObject.getString("priceCurrencyCode");//商品货币类型
                        String orderId = jsonObject.getString("orderId");

                        Lg.e_file(selfActivity, "GooglePay", "支付 核销后同步服务端", "GooglePay.log", true);
                        presenter.googleCreateOrder(orderId, smGameInfo.getGname(), priceAmountMicros, smGameInfo.getGid() + "", smGameInfo.getUrls(), "4", priceCurrencyCode, new OnLoadDataListener() {
                            @Override
                            public void onSuccess(Object data) {
                                ToastUtil.showToast(WordUtil.getString(R.string.pay_successful));
                                // Only code 100 consumes the purchase token after a successful
                                // sync; code 200 leaves it as it is.
                                if (code != 200) {
                                    GooglePayUtils.getINS().consumePurchase(purchaseToken); //消耗掉商品
                                }
                                // Re-running the check lets the pay panel switch to the start
                                // button once the server records the purchase.
                                checkBuyStatus();

                                Lg.e_file(selfActivity, "GooglePay", "同步服务端完成 orderId =" + orderId + ",Gid = " + smGameInfo.getGid(), "GooglePay.log", true);
                            }

                            @Override
                            public void onFailure() {
                                Lg.e_file(selfActivity, "GooglePay", "同步服务端失败 orderId =" + orderId + ",Gid = " + smGameInfo.getGid(), "GooglePay.log", true);
                                ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                            }

                            @Override
                            public void onCodeError(BaseEntity data) {
                                ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                            }
                        });
                    }
                    break;
                    default: {
                        ToastUtil.showToast("errorCode: " + code + "==" + msg);
                    }
                }
            }
        });
    }

    /**
     * Returns the text between the first "key=" and the first comma anywhere in data. For example,
     * data "a=1,b=2" with key "a" gives start 0 and end 3, so the result is "1".
     */
    private String gatValue(String data, String key) {
        String k = key + "=";
        int start = data.indexOf(k);
        int end = data.indexOf(",");
        String value = data.substring(start + k.length(), end);
        return value;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches on the clicked view's id after the base class has handled the click.
        int i = v.getId();
        if (i == com.nortaro.coolring.R.id.bt_start_game) {
            SMGameClient.getInstance().startGame(smGameInfo, selfActivity);
        } else if (i == com.nortaro.coolring.R.id.bt_buy) {
            if (SystemUtils.isChina()) {//是国内
                // The price and the display text come from btBuy's tag and label, both set by
                // checkBuyStatus when the state is "1".
                presenter.showBuyDialog(selfActivity, smGameInfo.getGid() + "", "4", (String) smGameDetailBinding.btBuy.getTag(), smGameDetailBinding.btBuy.getText().toString(), smGameInfo.getGname(), smGameInfo.getBackground());
            } else {//是国外，谷歌支付
                // Re-registers this activity as the singleton's callback before paying, so the
                // result reaches onCallback, and uses an order id built by the presenter from the
                // game id.
                GooglePayUtils.getINS().setPayCallback(selfActivity, this).pay(presenter.getOrderId(smGameInfo.getGid() + ""), "luckring.one.cards");
            }
        } else if (i == com.nortaro.coolring.R.id.bt_membership) {
            readyGo(SMGameVipActivity.class);
        }
    }

    @Override
    public void onPayResult(int resultCode, String resultData, String orderNo) {
        ToastUtil.showToast(resultData);
        // Result code 6000 makes the presenter cancel the order under orderNo; every result's
        // message is shown first.
        if (6000 == resultCode) {
            presenter.cancelZfbOrder(orderNo);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The language is refreshed first, so these two labels are reset in the current language
        // each time the screen resumes.
        LanguageUtils.updateConfiguration(MyApplication.getInstance());
        setStatusBarDarkFont(true);
        smGameDetailBinding.btStartGame.setText(WordUtil.getString(R.string.start_game));
        smGameDetailBinding.tvGameInstructions.setText(WordUtil.getString(R.string.game_instructions));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where initData finished early, leaving from and the adapter unset.
        if (from != null && bannerAdapter != null) {
            for (SMGameListBannerParent banner : bannerAdapter.getData()) {
                // Image-only banners have no video and therefore no player to release.
                if (banner.getVideo() != null) {
                    SMPlayerManagerFactory.factory(selfContext, from).release(banner.getVideo());
                    SMPlayerManagerFactory.factory(selfContext, from).removePlay(banner.getVideo());
                }
            }
        }
    }

    /**
     * Builds the carousel. The scale layout manager uses a minimum scale of 1, so items are not
     * shrunk. Infinite scrolling and the center snap helper make it page like a looping pager. The
     * adapter's callbacks drive video playback through the factory's players.
     */
    private void initRecyclerView() {
        mBannerLayoutManager = new ScaleLayoutManager.Builder(this, LinearLayoutManager.HORIZONTAL)
                .setMinScale(1)
                .build();
        mBannerLayoutManager.setInfinite(true);
        smGameDetailBinding.bannerNew.setLayoutManager(mBannerLayoutManager);
        mCenterSnapHelper = new CenterSnapHelper();
        mCenterSnapHelper.attachToRecyclerView(smGameDetailBinding.bannerNew);
        bannerAdapter = new BannerAdapter(selfContext, new ArrayList<>(), new BannerAdapter.IGameListItemClick() {
            @Override
            public void itemClick(SMGameListBannerParent banner) {
                // Banners open a web page only when the redirect URL is non-empty and not the
                // literal text "null".
                if (!banner.getRedirectUrl().isEmpty() && !banner.getRedirectUrl().equals("null")) {
                    SMGameClient.getInstance().startWebActivity(banner.getRedirectUrl(), selfActivity);
                }
            }

            @Override
            public void muteClick(ImageView ivPlayOrPause, ImageView ivMute, SMGameListBannerParent smGameListBannerParent) {
                // The icon's tag tracks the mute state. A "mute" tag flips isMute to false, so the
                // player gets volume 1, and the tag and icon move to "noMute"; the else branch
                // reverses this.
                if (ivMute.getTag().toString().equals("mute")) {
                    isMute = false;
                    mute(SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(smGameListBannerParent.getVideo()), !ivPlayOrPause.getTag().toString().equals("play"));
                    ivMute.setTag("noMute");
                    ivMute.setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.mute_close));
                } else {
                    isMute = true;
                    mute(SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(smGameListBannerParent.getVideo()), !ivPlayOrPause.getTag().toString().equals("play"));
                    ivMute.setTag("mute");
                    ivMute.setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.mute_open));
                }
            }

            @Override
            public void playOrPauseClick(ImageView ivPlayOrPause, SMGameListBannerParent smGameListBannerParent) {
                // A "play" tag means the video is stopped, so this branch starts playback and
                // switches the tag to "pause".
                if (ivPlayOrPause.getTag().toString().equals("play")) {//播放视频
                    ExoPlayer bannerPlayer = SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(smGameListBannerParent.getVideo());
                    Player.Listener oldListener = bannerListeners.get(smGameListBannerParent.getVideo());
                    // Removing the previous listener stops repeated plays from stacking listeners
                    // that would each react to the end of the video.
                    if (oldListener != null) {
                        bannerPlayer.removeListener(oldListener);
                    }
                    Player.Listener bannerListener = new Player.Listener() {
                        @Override
                        public void onPlaybackStateChanged(int playbackState) {
                            KLog.a("onPlayerStateChanged++++" + playbackState);
                            // When the video ends, its player is released and removed from the
                            // factory, then processLoadVideoForEnd resets that carousel item. The
                            // item is found again with indexOf on the adapter data.
                            if (playbackState == Player.STATE_ENDED) {
                                SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).release(bannerAdapter.getData().get(bannerAdapter.getData().indexOf(smGameListBannerParent)).getVideo());
                                SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).removePlay(bannerAdapter.getData().get(bannerAdapter.getData().indexOf(smGameListBannerParent)).getVideo());
                                processLoadVideoForEnd(bannerAdapter.getData().indexOf(smGameListBannerParent));
                            }
                        }
                    };
                    bannerPlayer.addListener(bannerListener);
                    bannerListeners.put(smGameListBannerParent.getVideo(), bannerListener);
                    // Playing again clears this banner from the paused set.
                    if (bannerPauseIds.contains(smGameListBannerParent.getId() + "")) {
                        bannerPauseIds.remove(smGameListBannerParent.getId() + "");
                    }
                    // Volume follows isMute, so playback starts silent until the user unmutes.
                    mute(SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(smGameListBannerParent.getVideo()), false);
                    SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(smGameListBannerParent.getVideo()).play();
                    ivPlayOrPause.setTag("pause");
                    ivPlayOrPause.setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.sm_pause_icon));
                } else {//暂停视频
                    // The banner id is added only once, however many times pause is pressed.
                    if (!bannerPauseIds.contains(smGameListBannerParent.getId() + "")) {
                        bannerPauseIds.add(smGameListBannerParent.getId() + "");
                    }
                    SMPlayerManagerFactory.factory(SMGameClient.getContext(), from).getPlayer(smGameListBannerParent.getVideo()).pause();
                    ivPlayOrPause.setTag("play");
                    ivPlayOrPause.setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.ic_sm_play_icon));
                }
            }
        });
        smGameDetailBinding.bannerNew.setAdapter(bannerAdapter);
        mBannerLayoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                KLog.a("onPageScrollStateChanged+++++" + state);
            }

            @Override
            public void onPageSelected(int position) {
                smGameDetailBinding.circleIndicator.animatePageSelected(position);
            }
        });
        // Each comma-separated URL becomes one banner. URLs containing ".mp4" also become the
        // video and get type 99, others get type 0. For example, "a.jpg,b.mp4" gives two banners,
        // and the second has video "b.mp4" and type 99.
        String url = smGameInfo.getUrls();
        List<String> urls = Arrays.asList(url.split(","));
        List<SMGameListBannerParent> bannerParents = new ArrayList<>();
        for (String str : urls) {
            SMGameListBannerParent bannerParent = new SMGameListBannerParent();
            bannerParent.setBannerImage(str);
            if (str.contains(".mp4")) {
                bannerParent.setVideo(str);
            }
            bannerParent.setBannerType(str.contains(".mp4")?99:0);
            bannerParents.add(bannerParent);
        }

        bannerAdapter.setData(bannerParents);
        // Indicators appear only for two or more banners; a single banner also turns infinite
        // scrolling off, so it does not page into itself.
        if (bannerParents.size() > 1) {
            smGameDetailBinding.circleIndicator.createIndicators(bannerParents.size(), 0);
        } else {
            mBannerLayoutManager.setInfinite(false);
        }
    }

    /**
     * Sets volume 0 when isMute is true and 1 otherwise; only isMute decides the level.
     */
    private void mute(ExoPlayer get, boolean isPlay) {
        get.setVolume(isMute ? 0 : 1);
    }

    /**
     * Resets the item at position after its video ends. Posting to the RecyclerView defers the
     * work until the current callback has finished. It pauses every player for this key and, for a
     * video banner, shows the play icon and attaches a fresh player to the item's view. The
     * indicator is moved at once, outside the posted task.
     */
    private void processLoadVideoForEnd(int position) {
        try {
            smGameDetailBinding.bannerNew.post(() -> {
                try {
                    SMPlayerManagerFactory.factory(selfContext, from).pauseAll();
                    if (bannerAdapter.getData().get(position).getBannerType() == 99) {
                        curPosition = position;
                        View itemView = mBannerLayoutManager.findViewByPosition(position);
                        // The item may be off screen, where findViewByPosition returns null, so
                        // only the data-side state is updated.
                        if (itemView != null) {
                            ((ImageView) itemView.findViewById(com.nortaro.coolring.R.id.ivPlayOrPause)).setImageDrawable(ContextCompat.getDrawable(selfContext, R.mipmap.ic_sm_play_icon));
                            itemView.findViewById(com.nortaro.coolring.R.id.ivPlayOrPause).setTag("play");
                            ((SMRoundPlayerView) itemView.findViewById(com.nortaro.coolring.R.id.videoView)).setPlayer(SMPlayerManagerFactory.factory(selfContext, from).getPlayer(bannerAdapter.getData().get(position).getVideo(), false));
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
            smGameDetailBinding.circleIndicator.animatePageSelected(position);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * The presenter's list and banner callbacks are not used here, because the banner data comes
     * from smGameInfo's URLs instead.
     */
    @Override
    public void showBanner(List<SMGameListBannerParent> banners) {
    }

    @Override
    public void showTypeGamesList(Map<String, List<SMGameInfo>> map) {

    }

    @Override
    public void showTypeGamesList(List<SMGameInfo> data) {

    }

}
