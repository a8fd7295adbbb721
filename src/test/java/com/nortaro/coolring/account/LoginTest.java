/*
 * Walks the login screen's refusals in order. An empty form, a badly formed address and a short
 * password are refused by the app itself, using string resources. A wrong password and an unknown
 * address are decided by the server. Every refusal is written to the same error view, so each
 * assertion reads that view after the click that set it.
 */
package com.nortaro.coolring.account;

import android.app.Activity;

import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** E-mail login from the welcome screen; the rules it checks before asking the server, and the server's refusal. */
public class LoginTest extends AccountFlow {

    @Test
    public void emailLogin() {
        AppServer.store().addEmailAccount("ann@example.com", PasswordUtils.md5Hex("secret123"));
        Activity login = loginScreen();
        click(login, R.id.bt_login);
        // With both fields empty, the e-mail tip is the one shown, so the address is checked
        // first.
        assertEquals(login.getString(R.string.pro_login_email_tip), text(login, R.id.tvPwdErrorTip));
        type(login, R.id.et_login_email, "ann@example.com");
        type(login, R.id.et_login_pwd, "wrong-pass");
        click(login, R.id.bt_login);
        // The server's answer comes later, so the test polls for text starting with "Wrong" before
        // comparing the whole message.
        until(() -> text(login, R.id.tvPwdErrorTip).startsWith("Wrong"));
        assertEquals("Wrong email or password", text(login, R.id.tvPwdErrorTip));
        // stays takes the next started intent, so a refused login must start no screen.
        stays(login);
        type(login, R.id.et_login_pwd, "secret123");
        click(login, R.id.bt_login);
        is(MainActivity.class, next(login));
    }

    /** Client-side rules refuse a bad address or a short password; an address the server does not know goes to registering. */
    @Test
    public void rulesAndUnknownUser() {
        Activity login = loginScreen();
        type(login, R.id.et_login_email, "not-an-address");
        type(login, R.id.et_login_pwd, "secret123");
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.CE_inputEmail_format_error), text(login, R.id.tvPwdErrorTip));
        type(login, R.id.et_login_email, "nobody@example.com");
        type(login, R.id.et_login_pwd, "short");
        click(login, R.id.bt_login);
        // The address is now well formed, so the password rule is what refuses the five-letter
        // password.
        assertEquals(login.getString(R.string.CE_input6_16PassWord), text(login, R.id.tvPwdErrorTip));
        stays(login);
        type(login, R.id.et_login_pwd, "secret123");
        click(login, R.id.bt_login);
        // The server does not know this address, so the app opens registration with the typed
        // address carried over.
        Activity reg = next(login);
        is(RegisterActivity.class, reg);
        assertEquals("nobody@example.com", text(reg, R.id.et_login_email));
    }
}
