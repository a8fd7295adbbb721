package com.nortaro.coolring.more;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.SignedInTest;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.mvp.view.fragment.LifeFragment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Base of the "more" screens' tests: an account signed up on the server replacement, logged in from the welcome screen. */
public abstract class MoreTest extends SignedInTest {
    private static final AtomicInteger N = new AtomicInteger();
    protected long userId;

    /** A new account on the server (its own sign-up rules); the password as the app sends it. */
    protected static long account(String name) {
        return AppServer.register(name + N.incrementAndGet() + System.nanoTime() + "@example.com", PasswordUtils.md5Hex("password1"));
    }

    /** Signs up a new account, logs it in by e-mail from the welcome screen and shows the Life tab, whose rows open the screens. */
    @Override
    protected MainActivity signIn() {
        String email = "user" + N.incrementAndGet() + System.nanoTime() + "@example.com";
        userId = AppServer.register(email, PasswordUtils.md5Hex("password1"));
        Activity welcome = launch(WelcomeActivity.class);
        click(welcome, R.id.bt_login);
        click(welcome, R.id.bt_email_login);
        Activity login = next(welcome);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_login_email)).setText(email);
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("password1");
        click(login, R.id.bt_login);
        for (int i = 0; i < 40 && shadowOf(login).peekNextStartedActivity() == null; i++) idle();
        main = (MainActivity) next(login);
        tab(3, LifeFragment.class);
        return main;
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
