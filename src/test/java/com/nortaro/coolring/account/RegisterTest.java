/*
 * Registers through the welcome screen's link, using the code the test reads from the server. It
 * also checks that a code different from the server's is refused. The app compares the two
 * passwords before any request, while the server judges the code and its refusal appears in the
 * code's own error view.
 */
package com.nortaro.coolring.account;

import android.app.Activity;

import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.mvp.view.activity.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Register with an e-mailed code from the welcome screen, then the profile, then the main screen. */
public class RegisterTest extends AccountFlow {

    @Test
    public void registerWithEmailedCode() {
        Activity welcome = welcome();
        click(welcome, R.id.ll_go_register);
        Activity reg = next(welcome);
        is(RegisterActivity.class, reg);
        agree(reg);
        type(reg, R.id.et_login_email, "bob@example.com");
        click(reg, R.id.tv_smsverify);
        until(() -> AppServer.lastCode("bob@example.com") != null);
        type(reg, R.id.et_smsverify, AppServer.lastCode("bob@example.com"));
        type(reg, R.id.et_login_pwd, "password1");
        type(reg, R.id.et_login_pwd_again, "password2");
        click(reg, R.id.bt_register);
        // The mismatch is caught on the device, so the tip is read without waiting.
        assertEquals(reg.getString(R.string.password_inconsistency), text(reg, R.id.tvPwdErrorTip));
        type(reg, R.id.et_login_pwd_again, "password1");
        click(reg, R.id.bt_register);
        Activity info = next(reg);
        is(PersonalInfoActivity.class, info);
        // serverAccount looks up the user id the app stored, so this also shows that the id was
        // saved.
        assertEquals("bob@example.com", serverAccount().get("email"));
        // Preferences hold the MD5 hex of the password rather than the typed text.
        assertEquals(PasswordUtils.md5Hex("password1"), SPUtils.getString("password", ""));
        click(info, R.id.bt_complete);
        is(MainActivity.class, next(info));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        // Launched directly, as this test needs no path through the welcome screen.
        Activity reg = launch(RegisterActivity.class);
        agree(reg);
        type(reg, R.id.et_login_email, "carl@example.com");
        click(reg, R.id.tv_smsverify);
        until(() -> AppServer.lastCode("carl@example.com") != null);
        // Picks whichever of two six-digit codes differs from the one sent, so the code is wrong
        // whatever the server generated.
        type(reg, R.id.et_smsverify, "000000".equals(AppServer.lastCode("carl@example.com")) ? "111111" : "000000");
        type(reg, R.id.et_login_pwd, "password1");
        type(reg, R.id.et_login_pwd_again, "password1");
        click(reg, R.id.bt_register);
        // Waits for the server's refusal text; stays then checks that no screen was started.
        until(() -> text(reg, R.id.tvVCodeErrorTip).startsWith("Verification"));
        assertEquals("Verification code is wrong or expired", text(reg, R.id.tvVCodeErrorTip));
        stays(reg);
    }
}
