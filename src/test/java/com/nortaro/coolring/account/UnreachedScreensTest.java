/*
 * Opens two screens directly and presses their buttons. The hub starts the login and register
 * screens, and the gender step leads on to the main screen.
 */
package com.nortaro.coolring.account;

import android.app.Activity;

import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.LoginActivity;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.RegisterActivity;
import com.nortaro.coolring.mvp.view.activity.RegisterLoginActivity;
import com.nortaro.coolring.mvp.view.activity.SexSelectionActivity;

import org.junit.Test;

/** Screens nothing in the program starts (no route is added); they are built and their buttons work. */
public class UnreachedScreensTest extends AccountFlow {

    @Test
    public void oldHubAndGenderStep() {
        Activity hub = launch(RegisterLoginActivity.class);
        click(hub, R.id.bt_email_login);
        is(LoginActivity.class, next(hub));
        // next already took the login intent, so the intent read here is the one from this click.
        click(hub, R.id.ll_to_register);
        is(RegisterActivity.class, next(hub));
        // Signs in an account made on the server first, so the gender step acts for a signed-in
        // user.
        signedIn("ivy@example.com");
        Activity sex = launch(SexSelectionActivity.class);
        click(sex, R.id.bt_nextStep);
        is(MainActivity.class, next(sex));
    }
}
