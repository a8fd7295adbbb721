package com.nortaro.coolring.account;

import android.app.Activity;

import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welcome screen; a guest must accept the terms, then fills the profile and reaches the main screen. */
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
        until(() -> Integer.valueOf(1).equals(serverAccount().get("modifyFlag")));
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

    /** A guest who logs out and continues as guest again gets the same account, straight to the main screen. */
    @Test
    public void returningGuestSkipsProfile() {
        Activity welcome = welcome();
        agree(welcome);
        click(welcome, R.id.bt_skip);
        Activity info = next(welcome);
        click(info, R.id.bt_complete);
        Activity main = next(info);
        String userId = SPUtils.getString("userId", "");
        Activity more = lifeRow(main, R.id.civ_more);
        click(more, R.id.bt_exit);
        dialogClick(R.id.tv_right_btn);
        idle();
        Activity again = next(more);
        is(WelcomeActivity.class, again);
        agree(again);
        click(again, R.id.bt_skip);
        is(MainActivity.class, next(again));
        assertEquals(userId, SPUtils.getString("userId", ""));
    }
}
