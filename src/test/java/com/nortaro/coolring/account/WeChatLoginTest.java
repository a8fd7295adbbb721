package com.nortaro.coolring.account;

import android.app.Activity;

import com.nortaro.coolring.R;
import com.nortaro.coolring.mvp.view.activity.MainActivity;
import com.nortaro.coolring.mvp.view.activity.PersonalInfoActivity;
import com.nortaro.coolring.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Social sign-in: WeChat is not installed here, so the login screen's WeChat button says so; WeChat's answer
 * (an authorisation code, handed to WXEntryActivity) signs in on the server: the profile first, the main screen after.
 */
public class WeChatLoginTest extends AccountFlow {

    @Test
    public void weChatAnswerSignsIn() {
        Activity login = loginScreen();
        click(login, R.id.iv_wx_login);
        assertEquals(login.getString(R.string.not_installed_wx), toast());
        assertEquals(PersonalInfoActivity.class, answer("wx-user-1").getClass());
        assertEquals(3, ((Number) serverAccount().get("thirdType")).intValue());
        assertEquals(MainActivity.class, answer("wx-user-1").getClass());
    }

    private Activity answer(String code) {
        WXEntryActivity entry = launch(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = code;
        entry.onResp(resp);
        idle();
        return next(entry);
    }
}
