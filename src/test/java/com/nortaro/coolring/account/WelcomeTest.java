package com.nortaro.coolring.account;

import android.app.Activity;
import android.widget.CheckBox;

import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.StartApp;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.mvp.view.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WelcomeTest extends AppTest {

    @Test
    public void guestReachesMain() {
        Activity splash = launch(SplashActivity.class);
        idle(200);
        Activity welcome = next(splash);
        ((CheckBox) welcome.findViewById(R.id.cb_agree)).setChecked(true);
        click(welcome, R.id.bt_skip);
        Activity info = next(welcome);
        assertEquals(PersonalInfoActivity.class, info.getClass());
        click(info, R.id.bt_complete);
        Activity main = next(info);
        assertEquals(MainActivity.class, main.getClass());
    }
}
