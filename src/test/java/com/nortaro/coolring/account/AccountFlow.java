package com.nortaro.coolring.account;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.SplashActivity;

import java.util.Map;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: the start up to the welcome screen, typing, the terms box, what shows. */
abstract class AccountFlow extends AppTest {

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

    /** The signed-in user's record on the server (null when it has none). */
    static Map<String, Object> serverAccount() {
        return AppServer.store().account(Long.parseLong(SPUtils.getString("userId", "0")));
    }

    /** Presses a button of the dialog showing now. */
    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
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
