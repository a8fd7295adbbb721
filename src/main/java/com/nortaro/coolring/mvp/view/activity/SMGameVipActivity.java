/*
 * Shows the motion-game membership page: the user's avatar and name, a clickable agreement notice,
 * and four purchasable cards that the presenter loads from the server. The card the user taps is
 * remembered as a string tag on llCardContainer. The activate button reads that tag back to pick
 * the card object stored as the tag of the matching card view. In China the purchase goes through
 * the presenter's buy dialog; elsewhere it goes through GooglePayUtils, whose callback syncs the
 * order to the server and reloads the page. The page also reloads whenever the shared pay LiveData
 * changes.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.VipAgreementDialog;
import com.nortaro.commonlib.pay.GooglePayUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.GlideApp.GlideAppUtils;
import com.nortaro.coolring.bean.VipCardBean;
import com.nortaro.coolring.bean.VipMemberModel;
import com.nortaro.coolring.databinding.ActivitySmGameVipBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.presenter.ShiMiGamePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IShiMiGameView;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.utils.AppUtils;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;

import java.util.List;
import java.util.Map;

/**
 * Serves as its own presenter view, its own click listener for the button and cards, and its own
 * Google Pay callback.
 */
public class SMGameVipActivity extends MultipleActivity<ShiMiGamePresenter<IShiMiGameView>, IShiMiGameView> implements IShiMiGameView, GooglePayUtils.GooglePayCallback {
    /**
     * Card chosen at the last activate click; onCallback reads its id and member type when syncing
     * a Google Pay order, so it must be set before a purchase result arrives.
     */
    public VipCardBean selectedCard;
    public static final int defaultCode = 0;
    private GooglePayUtils payUtils;

    /**
     * Holds every view on the page; it is null until inflateContentView runs, so every method that
     * touches views depends on that having happened first.
     */
    private ActivitySmGameVipBinding smGameVipBinding;

    @Override
    public final BasePresenter createPresenter() {
        return new ShiMiGamePresenter<>(this);
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public final View inflateContentView() {
        smGameVipBinding = ActivitySmGameVipBinding.inflate(getLayoutInflater());
        return smGameVipBinding.getRoot();
    }


    @Override
    public final int getLayoutId() {
        // Returns 0 instead of a layout id; the page's content comes from the binding built in
        // inflateContentView.
        return 0;
    }

    @Override
    public final View getTitleView() {
        return smGameVipBinding.includeTitle.llMyTitle;
    }

    @Override
    public final void getBundleExtras(Bundle bundle) {

    }


    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.motion_game_member));
        setTitleBarColor(com.nortaro.coolring.R.color.black);
        setLeftIcon(R.mipmap.icon_black_back2);
        // The Google Pay helper is set up only outside China; in China purchases go through the
        // presenter's buy dialog instead.
        if (!SystemUtils.isChina()) {
            payUtils = new GooglePayUtils(activity);
            payUtils.setPayCallback(activity, this);
        }

        setUserInfo();
        setAgreeSpan();
        motionSensingGamePage();

        // Any change on the shared pay LiveData, whatever its value, re-requests the membership
        // data so the page reflects a payment made elsewhere in the app.
        MyLiveData.getInstance().payLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                reloadMotionSensingGamePage(SMGameVipActivity.this);
            }
        });
        // The activity itself handles these clicks, and onClick dispatches on the view id.
        smGameVipBinding.btActivateRenew.setOnClickListener(this);
        smGameVipBinding.llMonthCard.setOnClickListener(this);
        smGameVipBinding.llQuarterCard.setOnClickListener(this);
        smGameVipBinding.llYearCard.setOnClickListener(this);
        smGameVipBinding.llPermanentCard.setOnClickListener(this);
    }


    private void setUserInfo() {
        // Nothing is shown unless a user id is stored; that id is then used to read the user row
        // from the local database.
        if (!TextUtils.isEmpty(SPUtils.getString("userId", ""))) {
            String userId = SPUtils.getString("userId", "");
            UserInfoTb userInfo = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
            // The gender picks the placeholder image: the male icon for Constants.USERSEX.MALE,
            // the female icon for any other value.
            GlideAppUtils.loadCircleImage(context, userInfo.getHeadIcon(), smGameVipBinding.ivUserHead,
                    userInfo.getSex() == Constants.USERSEX.MALE ?
                            R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
            // An empty nickname falls back to the app name.
            smGameVipBinding.tvUserName.setText(TextUtils.isEmpty(userInfo.getNickName()) ? getString(com.nortaro.coolring.R.string.app_name) : userInfo.getNickName());
        }
    }

    private void setAgreeSpan() {
        // The string resource marks the agreement title with % and $, which are swapped for 《 and
        // 》 so the title can be located and styled. For example, "Read and agree 《VIP》" gives cut1
        // = 15 and cut2 = 20, so the span covers the five characters 《VIP》.
        String tip1 = getString(R.string.read_and_agree_vip).replace("%", "《").replace("$", "》");
        SpannableString spannableString = new SpannableString(tip1);
        int cut1 = tip1.indexOf("《", 0);
        // The closing mark is searched from cut1 onward, and 1 is added so the span includes it.
        // The text must contain 》 after 《, because without it cut2 becomes 0 and setSpan rejects
        // an end before the start.
        int cut2 = tip1.indexOf("》", cut1) + 1;
        // Without an opening mark the text is shown unstyled and not clickable.
        if (cut1 == -1) {
            smGameVipBinding.tvAgreeVipTip.setText(spannableString);
            return;
        }
        // Tapping the title opens the pay agreement URL in WebViewActivity with URL_TYPE 4.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(com.nortaro.coolring.R.string.pay_agreement_url));
                bundle.putInt("URL_TYPE", 4);
                readyGo(WebViewActivity.class, bundle);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);//去掉下划线
                ds.clearShadowLayer();
            }
        }, cut1, cut2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F96C1B")), cut1, cut2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        smGameVipBinding.tvAgreeVipTip.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the press background.
        smGameVipBinding.tvAgreeVipTip.setMovementMethod(LinkMovementMethod.getInstance());
        smGameVipBinding.tvAgreeVipTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void motionSensingGamePage() {
        // Asks the presenter for membership data. Only success updates the page; code errors and
        // failures leave it unchanged.
        presenter.motionSensingGamePage(new OnLoadDataListener<VipMemberModel>() {
            @Override
            public void onSuccess(VipMemberModel result) {
                applyVipInfo(SMGameVipActivity.this, result);
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Static accessor used from the agreement dialog's listener to reach this activity's binding.
     */
    public static ActivitySmGameVipBinding getBinding(SMGameVipActivity vipActivity) {
        return vipActivity.smGameVipBinding;
    }

    /**
     * 重新加载vip信息
     */
    public static void reloadMotionSensingGamePage(SMGameVipActivity vipActivity) {
        // Called from the LiveData observer and after a synced Google Pay order to re-request the
        // membership data.
        vipActivity.motionSensingGamePage();
    }


    /**
     * 适配 vip信息到ui
     */
    public static void applyVipInfo(SMGameVipActivity vipActivity, VipMemberModel vipMemberModel) {
        // Forwards to setVipInfo; used by the load callback in motionSensingGamePage.
        vipActivity.setVipInfo(vipMemberModel);
    }


    private void setVipInfo(VipMemberModel vipMemberModel) {
        // Exactly one of the not-a-member notice and the expiry row is visible. A permanent
        // membership shows the permanent label. Otherwise the end date, a long passed to
        // TimeUtil.long2String, is shown as yyyy.MM.dd when member data exists; the previous text
        // stays when that data is null.
        smGameVipBinding.tvVipNotAvailable.setVisibility(vipMemberModel.isVip() ? View.GONE : View.VISIBLE);
        smGameVipBinding.llVipDate.setVisibility(vipMemberModel.isVip() ? View.VISIBLE : View.GONE);
        if (vipMemberModel.isPermanent()) {
            smGameVipBinding.tvExpirationDate.setText(R.string.permanent);
        } else if (vipMemberModel.getUserSensoryGameMembers() != null) {
            smGameVipBinding.tvExpirationDate.setText(TimeUtil.long2String(vipMemberModel.getUserSensoryGameMembers().getMembershipEndDate(), "yyyy.MM.dd"));
        }
        // Cards are matched by id: 1 month, 2 quarter, 3 year and 5 permanent, and any other id is
        // ignored. Each matched card object is stored as the tag of its card view so onClick can
        // read it back.
        for (VipCardBean bean : vipMemberModel.getGameMemberLists()) {
            if (bean.getId() == 1) {
                // Only the month card sets the selection tag, making it the default choice when
                // the server returns id 1; no card view is highlighted by this.
                smGameVipBinding.llCardContainer.setTag("1");
                smGameVipBinding.llMonthCard.setTag(bean);
                smGameVipBinding.tvMonthTitle.setText(bean.getMemberType());
                smGameVipBinding.tvMonthPrice.setText(bean.getGamePriceAll());
                smGameVipBinding.tvMonthDiscount.setText(bean.getPreferentialAll());
                // A positive preferential number strikes through the discount text. setFlags
                // replaces all of the paint's flags, so anti-aliasing is set again alongside the
                // strike.
                if (bean.getPreferentialNumber() > 0) {
                    smGameVipBinding.tvMonthDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
            if (bean.getId() == 2) {
                smGameVipBinding.llQuarterCard.setTag(bean);
                smGameVipBinding.tvQuarterTitle.setText(bean.getMemberType());
                smGameVipBinding.tvQuarterPrice.setText(bean.getGamePriceAll());
                smGameVipBinding.tvQuarterDiscount.setText(bean.getPreferentialAll());
                if (bean.getPreferentialNumber() > 0) {
                    smGameVipBinding.tvQuarterDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
            if (bean.getId() == 3) {
                smGameVipBinding.llYearCard.setTag(bean);
                smGameVipBinding.tvYearTitle.setText(bean.getMemberType());
                smGameVipBinding.tvYearPrice.setText(bean.getGamePriceAll());
                smGameVipBinding.tvYearDiscount.setText(bean.getPreferentialAll());
                if (bean.getPreferentialNumber() > 0) {
                    smGameVipBinding.tvYearDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
            if (bean.getId() == 5) {
                smGameVipBinding.llPermanentCard.setTag(bean);
                smGameVipBinding.tvPermanentTitle.setText(bean.getMemberType());
                smGameVipBinding.tvPermanentPrice.setText(bean.getGamePriceAll());
                smGameVipBinding.tvPermanentDiscount.setText(bean.getPreferentialAll());
                if (bean.getPreferentialNumber() > 0) {
                    smGameVipBinding.tvPermanentDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
        }
        // The button reads renew for members and activate otherwise.
        smGameVipBinding.btActivateRenew.setText(vipMemberModel.isVip() ? WordUtil.getString(R.string.renew_now) : WordUtil.getString(R.string.activate_now));

    }


    @Override
    public void showBanner(List<SMGameListBannerParent> bannerParents) {

    }


    @Override
    public void showTypeGamesList(List<SMGameInfo> allGames) {

    }

    @Override
    public void showTypeGamesList(Map<String, List<SMGameInfo>> map) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == com.nortaro.coolring.R.id.bt_activate_renew) {
            // The agreement checkbox must be ticked first; otherwise a dialog offers to tick it
            // and the click ends here.
            if (!smGameVipBinding.cbAgree.isChecked()) {
                showAgreementDialog();
                return;
            }
            // Guest users get a login prompt instead of a purchase.
            if (!AppUtils.isTourist()) {
                // The selection tag chooses which card view's stored object to buy: 1 month, 2
                // quarter, 3 year, and anything else the permanent card, including 5 or no tag at
                // all. The object is null if the server returned no card for that slot, which
                // leads to the not select toast.
                String cardId = (String) smGameVipBinding.llCardContainer.getTag();
                if (cardId == "1") {
                    selectedCard = (VipCardBean) smGameVipBinding.llMonthCard.getTag();
                } else if (cardId == "2") {
                    selectedCard = (VipCardBean) smGameVipBinding.llQuarterCard.getTag();
                } else if (cardId == "3") {
                    selectedCard = (VipCardBean) smGameVipBinding.llYearCard.getTag();
                } else {
                    selectedCard = (VipCardBean) smGameVipBinding.llPermanentCard.getTag();
                }
                if (selectedCard != null) {
                    if (SystemUtils.isChina()) {
                        // In China the presenter shows a buy dialog. It receives the selection tag
                        // as its first argument, then the price number as text, an empty gid, the
                        // full price text and the member type.
                        getOrderInfo(cardId, selectedCard.getGamePriceNumber() + "", "", selectedCard.getGamePriceAll(), selectedCard.getMemberType());
                    } else {
                        // Elsewhere the Google Pay product is looked up in
                        // ShiMiGamePresenter.CARDS by card id, so that array needs an entry at
                        // index 5 for the permanent card. The result comes back through
                        // onCallback.
                        GooglePayUtils.getINS().setPayCallback(activity, this).pay("", ShiMiGamePresenter.CARDS[selectedCard.getId()]);
                    }
                } else {
                    ToastUtil.showToast("not select");
                }
            } else {
                showLoginTip(context);
            }
        } else if (id == com.nortaro.coolring.R.id.ll_month_card) {
            // Exactly one card is set active, which also writes its id into the selection tag; the
            // other three are only restyled.
            setMonthCardUi(true);
            setQuarterCardUi(false);
            setYearCardUi(false);
            setPermanentCardUi(false);

        } else if (id == com.nortaro.coolring.R.id.ll_quarter_card) {
            setMonthCardUi(false);
            setQuarterCardUi(true);
            setYearCardUi(false);
            setPermanentCardUi(false);

        } else if (id == com.nortaro.coolring.R.id.ll_year_card) {
            setMonthCardUi(false);
            setQuarterCardUi(false);
            setYearCardUi(true);
            setPermanentCardUi(false);

        } else if (id == com.nortaro.coolring.R.id.ll_permanent_card) {
            setMonthCardUi(false);
            setQuarterCardUi(false);
            setYearCardUi(false);
            setPermanentCardUi(true);
        }

    }


    /**
     * An active card gets the selected background and the C204 price color; an inactive one gets
     * the white rounded background and C205. Only the active call writes the tag, so a call with
     * false never clears a selection.
     */
    private void setMonthCardUi(boolean isActive) {
        if (isActive) {
            smGameVipBinding.llCardContainer.setTag("1");
        }
        smGameVipBinding.tvMonthPrice.setTextColor(getColor(isActive ? R.color.C204 : R.color.C205));
        smGameVipBinding.llMonthCard.setBackgroundResource(isActive ? R.mipmap.ic_vip_card_bg : R.drawable.bg_radius_8_white);
    }

    private void setQuarterCardUi(boolean isActive) {
        if (isActive) {
            smGameVipBinding.llCardContainer.setTag("2");
        }
        smGameVipBinding.tvQuarterPrice.setTextColor(getColor(isActive ? R.color.C204 : R.color.C205));
        smGameVipBinding.llQuarterCard.setBackgroundResource(isActive ? R.mipmap.ic_vip_card_bg : R.drawable.bg_radius_8_white);
    }

    private void setYearCardUi(boolean isActive) {
        if (isActive) {
            smGameVipBinding.llCardContainer.setTag("3");
        }
        smGameVipBinding.tvYearPrice.setTextColor(getColor(isActive ? R.color.C204 : R.color.C205));
        smGameVipBinding.llYearCard.setBackgroundResource(isActive ? R.mipmap.ic_vip_card_bg : R.drawable.bg_radius_8_white);
    }

    private void setPermanentCardUi(boolean isActive) {
        if (isActive) {
            smGameVipBinding.llCardContainer.setTag("5");
        }
        smGameVipBinding.tvPermanentPrice.setTextColor(getColor(isActive ? R.color.C204 : R.color.C205));
        smGameVipBinding.llPermanentCard.setBackgroundResource(isActive ? R.mipmap.ic_vip_card_bg : R.drawable.bg_radius_8_white);
    }

    private void getOrderInfo(String AlertTitle, String price, String gid, String priceAll, String memberType) {
        // The AlertTitle parameter receives the card tag from onClick and is passed on in the
        // presenter's title position.
        presenter.showBuyDialog(activity, gid, AlertTitle, price, priceAll, memberType, "");
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarDarkFont(true);
    }

    @Override
    public void onPayResult(int responseCode, String message, String orderid) {
        // Shows the result message; response code 6000 also makes the presenter cancel the order
        // with the given id.
        ToastUtil.showToast(message);
        if (6000 == responseCode) {
            presenter.cancelZfbOrder(orderid);
        }
    }


    @Override
    public void onCallback(final int errorCode, final String message) {
        // Moved to the main thread so the toasts, the presenter call and the page reload all run
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Codes 100 and 200 carry a purchase as JSON in message. The order id, price in
                // micros, currency and purchase token are read from it, and the order is sent to
                // the server with the selected card's member type and id.
                if (errorCode == 100 || errorCode == 200) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(message);
                    final String purchaseToken = jsonObject.getString("purchaseToken");
                    String priceAmountMicros = jsonObject.getString("priceAmountMicros");
                    String priceCurrencyCode = jsonObject.getString("priceCurrencyCode");
                    final String orderId = jsonObject.getString("orderId");

                    Lg.e_file(activity, "GooglePay", "支付 核销后同步服务端", "GooglePay.log", true);
                    // 将订单同步到服务端
                    presenter.googleCreateOrder(orderId, selectedCard.getMemberType(), priceAmountMicros, "", "",
                            "" + selectedCard.getId(), priceCurrencyCode, new OnLoadDataListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    ToastUtil.showToast(WordUtil.getString(R.string.pay_successful));
                                    // Once the server accepts the order, the purchase is consumed
                                    // only for code 100; a code 200 purchase is not consumed. The
                                    // page then reloads to show the new membership.
                                    if (errorCode != 200) {
                                        GooglePayUtils.getINS().consumePurchase(purchaseToken);
                                    }
                                    reloadMotionSensingGamePage(SMGameVipActivity.this);
                                    Lg.e_file(activity, "GooglePay", "同步服务端完成 orderId =" + orderId + ",Gid = " + selectedCard.getMemberType(), "GooglePay.log", true);
                                }

                                @Override
                                public void onCodeError(BaseEntity baseEntity) {
                                    ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                                }

                                @Override
                                public void onFailure() {
                                    // A failed sync is written to the GooglePay log file with the
                                    // order id before the toast, while a code error only shows the
                                    // toast.
                                    Lg.e_file(activity, "GooglePay", "同步服务端失败 orderId =" + orderId + ",Gid = " + selectedCard.getMemberType(), "GooglePay.log", true);
                                    ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                                }
                            });
                } else if (errorCode == 0) {
                    // Code 0 only reports success; no order is sent to the server.
                    ToastUtil.showToast(WordUtil.getString(R.string.pay_successful));
                } else if (errorCode == -1) {
                    ToastUtil.showToast(WordUtil.getString(R.string.pay_failed));
                } else if (errorCode == -2) {
                    ToastUtil.showToast(WordUtil.getString(R.string.pay_cancel));
                } else if (errorCode == -5) {
                    ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                } else if (errorCode == -4) {
                    ToastUtil.showToast("NO_PRODUCTS");
                } else if (errorCode == -3) {
                    ToastUtil.showToast(message);
                } else {
                    // Any code not listed above shows its number together with the message.
                    ToastUtil.showToast("errorCode: " + errorCode + "==" + message);
                }
            }
        });
    }


    private void showAgreementDialog() {
        // Shown when activate is pressed with the agreement unticked. The dialog is made
        // non-cancelable, so the user leaves it through its two buttons.
        VipAgreementDialog vipAgreementDialog = new VipAgreementDialog(context);
        vipAgreementDialog.setText("", WordUtil.getString(R.string.vip_agree_check),
                WordUtil.getString(R.string.CE_Cancel), WordUtil.getString(R.string.pro_regwelcome_agree));
        vipAgreementDialog.setCancelable(false);
        //取消
        vipAgreementDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves the box unticked.
                vipAgreementDialog.dismiss();
            }
        });
        vipAgreementDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing ticks the checkbox but does not start the purchase; the user must press
                // the activate button again.
                getBinding(SMGameVipActivity.this).cbAgree.setChecked(true);
                vipAgreementDialog.dismiss();
            }
        });
        vipAgreementDialog.show();
    }

}
