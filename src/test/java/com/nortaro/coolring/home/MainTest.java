package com.nortaro.coolring.home;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 15: after a guest login the main screen shows its four tabs and switches between them. */
public class MainTest extends AppTest {

    /** Welcome's skip (guest login on the server), then the profile's complete: the main screen. */
    protected MainActivity signIn() {
        Activity welcome = launch(WelcomeActivity.class);
        click(welcome, R.id.cb_agree);
        click(welcome, R.id.bt_skip);
        Activity info = next(welcome);
        click(info, R.id.bt_complete);
        return (MainActivity) next(info);
    }

    @Test
    public void fourTabsShowAndSwitch() {
        MainActivity main = signIn();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager2 pager = main.findViewById(R.id.contentViewPager);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
    }
}
