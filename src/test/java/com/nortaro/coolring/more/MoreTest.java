package com.nortaro.coolring.more;

import android.app.Activity;

import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.R;
import com.nortaro.coolring.host.server.AppServer;
import androidx.appcompat.app.AppCompatActivity;
import com.nortaro.coolring.mvp.view.fragment.LifeFragment;
import org.robolectric.Robolectric;
import com.nortaro.coolring.mvp.model.LoginModel;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.interfaces.OnLoadDataListener;

import java.util.concurrent.atomic.AtomicInteger;

/** Base of the "more" jobs' tests: an account signed up on the server replacement and signed in through LoginActivity. */
public abstract class MoreTest extends AppTest {
    private static final AtomicInteger N = new AtomicInteger();
    protected long userId;

    /** A new account on the server (its own sign-up rules); the password as the app sends it. */
    protected static long account(String name) {
        return AppServer.register(name + N.incrementAndGet() + System.nanoTime() + "@mail.example", PasswordUtils.md5Hex("password1"));
    }

    /** Signs up a new account, signs it in through the app's LoginModel (stored as LoginPresenter does), opens Main. */
    protected Activity signIn() {
        String email = "user" + N.incrementAndGet() + System.nanoTime() + "@mail.example";
        userId = AppServer.register(email, PasswordUtils.md5Hex("password1"));
        new LoginModel(app).login(app, email, PasswordUtils.md5Hex("password1"), new OnLoadDataListener<UserInfo>() {
            @Override public void onSuccess(UserInfo data) {
                data.setUserType(1);
                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(data);
                SPUtils.putString("userId", data.getUserId() + "");
                SPUtils.putString("token", data.getToken());
                SPUtils.saveObject("USERINFO", data);
                SPUtils.putBoolean("ISLOGIN", true);
            }
            @Override public void onCodeError(BaseEntity<UserInfo> e) { }
            @Override public void onFailure() { }
        });
        idle();
        return life();
    }

    /** The Life page (MainActivity's last tab) on a plain host screen: its rows open the jobs' screens. */
    protected Activity life() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LifeFragment()).commitNow();
        idle();
        return host;
    }

    protected String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
