package com.nortaro.coolring.home;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** After a guest login the main screen shows its four tabs and switches between them. */
public class MainTest extends ScreenTest {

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
