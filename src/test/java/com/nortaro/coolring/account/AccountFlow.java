package com.nortaro.coolring.account;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.SplashActivity;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: the start up to the welcome screen, typing, the terms box, what shows. */
abstract class AccountFlow extends AppTest {

    /** Waits (letting the app and the server work) for a screen to be started, as a slow network may take a while. */
    @Override
    protected Activity next(Activity from) {
        for (int i = 0; i < 40 && shadowOf(from).peekNextStartedActivity() == null; i++) idle();
        return super.next(from);
    }

    /** Lets the app and the server work until the condition holds (or about 20 s have passed). */
    void until(BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) idle();
    }

    Activity welcome() {
        Activity splash = launch(SplashActivity.class);
        idle(200);
        return next(splash);
    }

    /** From the welcome screen through "log in" and "e-mail" to the login screen, terms accepted. */
    Activity loginScreen() {
        Activity welcome = welcome();
        click(welcome, R.id.bt_login);
        click(welcome, R.id.bt_email_login);
        Activity login = next(welcome);
        agree(login);
        return login;
    }

    /** An e-mail user (made on the server) logs in from the start; returns the main screen. */
    Activity signedIn(String email) {
        AppServer.store().addEmailAccount(email, PasswordUtils.md5Hex("secret123"));
        Activity login = loginScreen();
        type(login, R.id.et_login_email, email);
        type(login, R.id.et_login_pwd, "secret123");
        click(login, R.id.bt_login);
        return next(login);
    }

    /** On the main screen, opens the "life" tab (the fourth) and presses one of its rows. */
    Activity lifeRow(Activity main, int row) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        idle();
        click(main, row);
        return next(main);
    }

    /** The signed-in user's record on the server (null when it has none). */
    static Map<String, Object> serverAccount() {
        return AppServer.store().account(Long.parseLong(SPUtils.getString("userId", "0")));
    }

    /** Presses a button of the dialog showing now. */
    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    static void dialogType(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    static void agree(Activity a) {
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void stays(Activity a) {
        assertNull("left " + a.getClass().getSimpleName(), shadowOf(a).getNextStartedActivity());
    }

    static void is(Class<?> type, Activity a) {
        assertEquals(type, a.getClass());
    }
}
