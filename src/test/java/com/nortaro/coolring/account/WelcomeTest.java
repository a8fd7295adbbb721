package com.nortaro.coolring.account;

import android.app.Activity;

import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the welcome screen; a guest must accept the terms, then fills the profile and reaches the main screen. */
public class WelcomeTest extends AccountFlow {

    @Test
    public void guestReachesMain() {
        Activity welcome = welcome();
        click(welcome, R.id.bt_skip);
        assertEquals(welcome.getString(com.nortaro.commonlib.R.string.agree_read_terms), toast());
        stays(welcome);
        agree(welcome);
        click(welcome, R.id.bt_skip);
        Activity info = next(welcome);
        is(PersonalInfoActivity.class, info);
        assertEquals(0, ((Number) serverAccount().get("thirdType")).intValue());
        click(info, R.id.bt_complete);
        is(MainActivity.class, next(info));
        assertEquals(1, serverAccount().get("modifyFlag"));
    }

    /** Google and Facebook sign-in: the buttons hand over to the SDKs' own screens (no sign-in service runs here). */
    @Test
    public void socialButtonsCallTheirSdks() {
        Activity welcome = welcome();
        agree(welcome);
        click(welcome, R.id.bt_login);
        click(welcome, R.id.bt_google_login);
        assertTrue(shadowOf(welcome).getNextStartedActivity().getComponent().getClassName().startsWith("com.google.android.gms"));
        click(welcome, R.id.bt_facebook_login);
        assertTrue(shadowOf(welcome).getNextStartedActivity().getComponent().getClassName().startsWith("com.facebook"));
    }
}
