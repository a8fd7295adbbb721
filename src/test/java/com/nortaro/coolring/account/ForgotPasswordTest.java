/*
 * Drives a password reset end to end. The login screen passes its typed address to the reset
 * screen, the code the server recorded is typed back, and after the reset screen finishes, the
 * login screen logs in with the new password.
 */
package com.nortaro.coolring.account;

import android.app.Activity;
import android.view.View;

import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.ForgotPasswordActivity;
import com.nortaro.coolring.mvp.view.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** From the login screen, reset the password with an e-mailed code, then log in with the new one. */
public class ForgotPasswordTest extends AccountFlow {

    @Test
    public void resetThenLogin() {
        AppServer.store().addEmailAccount("dan@example.com", PasswordUtils.md5Hex("oldpass123"));
        Activity login = loginScreen();
        type(login, R.id.et_login_email, "dan@example.com");
        click(login, R.id.tv_forgotPassword);
        Activity reset = next(login);
        is(ForgotPasswordActivity.class, reset);
        click(reset, R.id.tv_smsverify);
        // lastCode stays null until the app's request has reached the server.
        until(() -> AppServer.lastCode("dan@example.com") != null);
        type(reset, R.id.et_smsverify, AppServer.lastCode("dan@example.com"));
        click(reset, R.id.bt_complete);
        // The same button is pressed twice: first to send the code, then, once the password row
        // shows, to send the new password.
        until(() -> reset.findViewById(R.id.rl_password).getVisibility() == View.VISIBLE);
        type(reset, R.id.et_login_pwd, "newpass123");
        type(reset, R.id.et_login_pwd_again, "newpass123");
        click(reset, R.id.bt_complete);
        until(reset::isFinishing);
        assertTrue(reset.isFinishing());
        // The login screen is still the activity from before, with its address kept.
        type(login, R.id.et_login_pwd, "newpass123");
        click(login, R.id.bt_login);
        is(MainActivity.class, next(login));
    }
}
