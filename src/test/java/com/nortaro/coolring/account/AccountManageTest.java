/*
 * Each test signs in an e-mail account made on the server, opens a row of the fourth tab, and
 * drives the screens by clicks and dialog buttons. Results are read back from the server's store
 * and from the app's preferences. Edits and uploads reach the server asynchronously, so the tests
 * poll with until before asserting.
 */
package com.nortaro.coolring.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.AccountManageActivity;
import com.nortaro.coolring.mvp.view.activity.EmailAccountActivity;
import com.nortaro.coolring.mvp.view.activity.ForgotPasswordActivity;
import com.nortaro.coolring.mvp.view.activity.HomeMoreActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile edits, account management, the e-mail account page, log out and delete from "More". */
public class AccountManageTest extends AccountFlow {

    @Test
    public void profileEditReachesServer() {
        Activity info = lifeRow(signedIn("eve@example.com"), R.id.p_info_view);
        is(PersonalInfoActivity.class, info);
        click(info, R.id.rl_nickName);
        // dialogType and dialogClick act on the latest dialog, so this relies on the nickname
        // dialog still being the most recent one shown.
        dialogType(R.id.et_nickName, "Evelyn");
        dialogClick(R.id.tv_sure);
        // until gives up after about 20 s without failing, so the assertion after it is what
        // reports a timeout.
        until(() -> "Evelyn".equals(serverAccount().get("nickName")));
        assertEquals("Evelyn", serverAccount().get("nickName"));
        // The screen's label must change too, so both the server and the view are covered.
        assertEquals("Evelyn", text(info, R.id.tv_nick_name));
    }

    /** A gallery photo goes through the crop screen; the cropped image becomes the avatar uploaded to the server. */
    @Test
    public void croppedAvatarIsUploaded() throws Exception {
        Activity info = lifeRow(signedIn("ida@example.com"), R.id.p_info_view);
        // Writes a real 96x64 PNG, so the crop screen has an image it can decode;
        // try-with-resources closes the file before the picker result points at it.
        File photo = new File(info.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info, R.id.rl_head);
        click(info, R.id.select_img);
        // getNextStartedActivity takes the picker intent off the queue; its result is fed back by
        // hand with receiveResult.
        Intent pick = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // peek leaves the crop intent queued for next, and this copy is kept to send the crop's
        // result back later.
        Intent cropIntent = shadowOf(info).peekNextStartedActivity();
        Activity crop = next(info);
        is(UCropActivity.class, crop);
        click(crop, R.id.bt_confirm);
        // The confirm button sets the crop screen's result code and intent, which are handed to
        // the info screen by hand.
        shadowOf(info).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // String.valueOf turns a missing headIcon into "null", so the poll keeps waiting instead
        // of throwing.
        until(() -> String.valueOf(serverAccount().get("headIcon")).contains("avatar/"));
        assertTrue(String.valueOf(serverAccount().get("headIcon")).contains("avatar/"));
    }

    @Test
    public void emailAccountOffersReset() {
        Activity more = lifeRow(signedIn("fay@example.com"), R.id.civ_more);
        is(HomeMoreActivity.class, more);
        click(more, R.id.civ_account_management);
        Activity manage = next(more);
        is(AccountManageActivity.class, manage);
        click(manage, R.id.civ_email_account);
        Activity account = next(manage);
        is(EmailAccountActivity.class, account);
        // The reset screen opened from here must arrive with the same address already filled in.
        assertEquals("fay@example.com", text(account, R.id.tv_email_account));
        click(account, R.id.bt_reset_password);
        Activity reset = next(account);
        is(ForgotPasswordActivity.class, reset);
        assertEquals("fay@example.com", text(reset, R.id.et_login_email));
    }

    @Test
    public void logoutReturnsToWelcome() {
        Activity more = lifeRow(signedIn("gus@example.com"), R.id.civ_more);
        click(more, R.id.bt_exit);
        dialogClick(R.id.tv_right_btn);
        idle();
        is(WelcomeActivity.class, next(more));
        // The default "" makes a removed key and an emptied token both count as signed out.
        assertEquals("", SPUtils.getString("token", ""));
    }

    @Test
    public void deleteAccountRemovesItOnServer() {
        Activity more = lifeRow(signedIn("hal@example.com"), R.id.civ_more);
        // Read while still signed in, so the deleted account can be looked up on the server
        // afterwards.
        String userId = SPUtils.getString("userId", "");
        click(more, R.id.bt_logout);
        dialogClick(R.id.tv_right_btn);
        idle();
        is(WelcomeActivity.class, next(more));
        // The store returns null for an id it no longer holds, so null means the server removed
        // the account.
        assertNull(AppServer.store().account(Long.parseLong(userId)));
    }
}
