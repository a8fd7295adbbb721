/*
 * Covers the motion-game detail screen, the VIP membership screen and the order list, checking
 * results both on screen and in AppServer's order records. Detail screens are opened directly with
 * a game built from a Parcel, so no game list has to load, and a game stays locked until a
 * purchase is reported paid. Store answers reach the app by calling the VIP screen's purchase
 * callback, and a WeChat answer by launching its entry activity with the extras that activity
 * reads.
 */
package com.nortaro.coolring.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaro.commonlib.pay.GooglePayUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.MyOrderActivity;
import com.nortaro.coolring.mvp.view.activity.SMGameDetailActivity;
import com.nortaro.coolring.mvp.view.activity.SMGameVipActivity;
import com.nortaro.coolring.mvp.view.activity.WebViewActivity;
import com.tenmeter.smlibrary.entity.SMGameInfo;

import android.app.Dialog;
import android.os.Bundle;

import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Motion games (the SDK is a stand-in without games), the VIP purchase and the orders. */
public class GameTest extends MoreTest {

    /** The detail screen as LifePresenter's game-list listener opens it for a game the SDK's list offers. */
    private Activity detail(int gid) {
        // The fields are written in the order the CREATOR reads them: an int id, five strings and
        // one more int.
        Parcel p = Parcel.obtain();
        p.writeInt(gid);
        for (int i = 0; i < 5; i++) p.writeString("Boxing");
        p.writeInt(1);
        // Rewinds to the start; without it createFromParcel would begin reading after the written
        // data.
        p.setDataPosition(0);
        SMGameInfo game = SMGameInfo.CREATOR.createFromParcel(p);
        // The cast picks the Parcelable overload of putExtra for the "BEAN" key.
        return launch(SMGameDetailActivity.class, new Intent(app, SMGameDetailActivity.class).putExtra("BEAN", (android.os.Parcelable) game));
    }

    @Test
    public void gamesRowWantsTheRing() {
        Activity life = signIn();
        click(life, R.id.civ_ms_games);
        // MoreTest's sign-in binds no ring, so the games row only shows the not-connected toast
        // and starts no screen.
        assertEquals(app.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(life).getNextStartedActivity());
    }

    @Test
    public void unpaidPurchaseLeavesTheGameLocked() {
        signIn();
        Activity detail = detail(7);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pay_view).getVisibility());
        assertEquals("$1.99", text(detail, R.id.bt_buy));
        // as the user sees it: Buy and membership on screen, no Start
        assertTrue(detail.findViewById(R.id.bt_buy).isShown());
        assertTrue(detail.findViewById(R.id.bt_membership).isShown());
        assertFalse(detail.findViewById(R.id.bt_start_game).isShown());
        click(detail, R.id.bt_buy);
        // Waits out the purchase flow; reopening the same game afterwards checks the state a fresh
        // load reads, not just the screen already open.
        idle(3000);
        Activity again = detail(7);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_pay_view).getVisibility());
        assertFalse(again.findViewById(R.id.bt_start_game).isShown());
    }

    @Test
    public void vipBoughtInTheStoreUnlocksGamesAndShowsInOrders() {
        Activity life = signIn();
        // detailThen opens game 8 and taps membership, and next picks up the activity that tap
        // started.
        Activity vip = next(detailThen(R.id.bt_membership));
        assertEquals(SMGameVipActivity.class, vip.getClass());
        assertEquals("$49.99", text(vip, R.id.tv_permanent_price));   // each card in its own slot (1, 2, 3, 5)
        // the agreement line's marked words open the VIP agreement
        TextView tip = vip.findViewById(R.id.tv_agree_vip_tip);
        Spanned line = (Spanned) tip.getText();
        // The agreement line must carry exactly one clickable span, and its range must cover the
        // bracketed title.
        ClickableSpan[] links = line.getSpans(0, line.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("《VIP Membership Agreement》", line.subSequence(line.getSpanStart(links[0]), line.getSpanEnd(links[0])).toString());
        links[0].onClick(tip);
        Activity web = next(vip);
        assertEquals(WebViewActivity.class, web.getClass());
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.ll_container)).getChildAt(0);
        assertEquals(app.getString(R.string.pay_agreement_url), shadowOf(page).getLastLoadedUrl());
        ((CheckBox) vip.findViewById(R.id.cb_agree)).setChecked(true);
        click(vip, R.id.ll_month_card);
        click(vip, R.id.bt_activate_renew);
        idle(3000);
        assertEquals(View.VISIBLE, detail(8).findViewById(R.id.ll_pay_view).getVisibility()); // the store answered unpaid
        // the store confirms a purchase (test code only)
        ((GooglePayUtils.GooglePayCallback) vip).onCallback(GooglePayUtils.PAY_MAKE_ORDER,
                "{\"purchaseToken\":\"tok1\",\"priceAmountMicros\":\"2990000\",\"priceCurrencyCode\":\"USD\",\"orderId\":\"GPA.1\"}");
        // The JSON reports a purchase of 2,990,000 price micros, that is 2.99 USD; afterwards the
        // button reads renew and game 8 shows Start, both checked on freshly opened screens.
        idle();
        assertEquals(app.getString(R.string.renew_now), text(vip, R.id.bt_activate_renew));
        assertEquals(View.VISIBLE, detail(8).findViewById(R.id.bt_start_game).getVisibility());
        // The Life tab in the main activity is still open behind the other screens, so its order
        // row is tapped directly.
        click(life, R.id.civ_my_order);
        Activity orders = next(life);
        assertEquals(MyOrderActivity.class, orders.getClass());
        assertEquals(1, ((RecyclerView) orders.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The one order row shows the complete status text.
        assertEquals(app.getString(R.string.complete), ((TextView) ((RecyclerView) orders.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    /**
     * Under the zh-rCN qualifier Buy opens a dialog sheet with a cb_wx choice instead of the flow
     * the default-locale test runs through.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void weChatPayCancelledInWeChatCancelsTheOrder() {
        signIn();
        Activity detail = detail(9);
        click(detail, R.id.bt_buy);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((CheckBox) sheet.findViewById(R.id.cb_wx)).setChecked(true);
        sheet.findViewById(R.id.bt_pay).performClick();
        idle();
        // Paying through that choice first records one pending order for the user on the server.
        assertEquals(List.of("PENDING"), AppServer.orderStates(userId));
        // WeChat answers the app: the user cancelled
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle b = new Bundle();
        // The cancel code is written into a Bundle in the form the SDK's response reads back.
        resp.toBundle(b);
        String content = "weixin://sendresp";
        // The extras carry that bundle plus the command type, content, SDK version and package the
        // entry activity checks; the checksum extra is computed from the same content, version and
        // package values, so changing one of them means changing it in both places.
        Intent back = new Intent(app, WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"));
        Activity entry = launch(WXPayEntryActivity.class, back);
        // The entry screen reports the cancellation by toast, cancels the pending order on the
        // server and finishes.
        assertEquals(app.getString(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("CANCELLED"), AppServer.orderStates(userId));
        assertTrue(entry.isFinishing());
    }

    private Activity detailThen(int button) {
        Activity detail = detail(8);
        click(detail, button);
        return detail;
    }
}
