package com.nortaro.coolring.account;

import android.app.Activity;

import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.mvp.view.activity.ErrorTipActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** An HTTP error while signing in on the welcome screen opens the error tip with the saved diagnostic. */
public class ErrorTipTest extends AccountFlow {

    @Test
    public void serverErrorShowsTip() {
        Activity welcome = welcome();
        agree(welcome);
        AppServer.outage(503);
        try {
            click(welcome, R.id.bt_skip);
        } finally {
            AppServer.outage(0);
        }
        Activity tip = next(welcome);
        is(ErrorTipActivity.class, tip);
        assertTrue(text(tip, R.id.tv_error_info), text(tip, R.id.tv_error_info).contains("code=503"));
    }
}
