/*
 * Drives the app's network layer against AppServer, a local server that can be stopped, made to
 * fail, and asked for the last request it received. loginAnswer runs LoginModel's login and turns
 * its three callbacks into one value: a UserInfo, the server's code, or "failure". userInfoFailure
 * does the same for GeneralObserver's onFailure flag. Tests that stop the server or set an outage
 * restore it in finally, so later tests find it running. The header test logs in first, because
 * the token and userId it stores in SPUtils are what the signed request must carry.
 */
package com.nortaro.coolring.net;

import com.nortaro.commonlib.utils.PasswordUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.AppTest;
import com.nortaro.coolring.bean.UserInfo;
import com.nortaro.coolring.host.server.AppServer;
import com.nortaro.coolring.interfaces.OnLoadDataListener;
import com.nortaro.coolring.mvp.model.LoginModel;
import com.nortaro.coolring.mvp.model.UserInfoModel;
import com.nortaro.coolring.mvp.view.activity.AboutActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;
import com.nortaro.coolring.network.Interceptors.MultipleUrlsInterceptor;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.config.ResponseCode;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The network layer's rules: interceptors, the observers' code and failure paths, against the server replacement. */
public class NetworkTest extends AppTest {

    /**
     * Set by account() or directly before each loginAnswer; the nanoTime suffix gives every call a
     * new address, so a registration never clashes with accounts left by earlier tests.
     */
    private String email;
    /** The request the server had last received when the login answer came back */
    private RecordedRequest loginRequest;

    /**
     * The callbacks run during idle(), and the result is read after it, so a callback that has not
     * fired by then gives null. The password is hashed with md5Hex before sending, so a wrong
     * password also reaches the server as a hash.
     */
    private Object loginAnswer(String password) {
        AtomicReference<Object> got = new AtomicReference<>();
        new LoginModel(app).login(app, email, PasswordUtils.md5Hex(password), new OnLoadDataListener<UserInfo>() {
            // Captured only on success, so a failed login leaves the previous request here.
            @Override public void onSuccess(UserInfo data) { loginRequest = AppServer.lastRequest(); got.set(data); }
            @Override public void onCodeError(BaseEntity<UserInfo> e) { got.set(e.getCode()); }
            @Override public void onFailure() { got.set("failure"); }
        });
        idle();
        return got.get();
    }

    private void account() {
        email = "net" + System.nanoTime() + "@mail.example";
        // Registers the same md5Hex("password1") hash that loginAnswer sends, so
        // loginAnswer("password1") matches it.
        AppServer.register(email, PasswordUtils.md5Hex("password1"));
    }

    @Test
    public void requestsCarryTheSignedHeadersAndCommonParameters() {
        account();
        // The cast works only if the login succeeded; a code or "failure" throws
        // ClassCastException.
        UserInfo me = (UserInfo) loginAnswer("password1");
        assertTrue(loginRequest.getRequestUrl().encodedPath().endsWith("/signin/login"));
        assertNull(loginRequest.getRequestUrl().queryParameter("password"));
        // clone() reads a copy of the recorded body, so its buffer is not used up. The check shows
        // the password is sent in the body and not in the URL.
        assertTrue(loginRequest.getBody().clone().readUtf8().contains("password=" + PasswordUtils.md5Hex("password1")));
        // Stores the session as the app does after a login; the request built next takes its
        // headers from these values.
        SPUtils.putString("userId", me.getUserId() + "");
        SPUtils.putString("token", me.getToken());
        // blockingFirst waits on this thread for the response, so lastRequest right after it is
        // this getUserInfo call.
        RetrofitFactory.getInstence().API(HttpInterface.class).getUserInfo().blockingFirst();
        RecordedRequest r = AppServer.lastRequest();
        assertEquals(me.getToken(), r.getHeader("token"));
        assertEquals(me.getUserId() + "", r.getHeader("userId"));
        // sign is md5Hex of userId, token and timeStamp joined in that order, e.g. userId 5, token
        // "t", timeStamp "1000" gives md5Hex("5t1000").
        assertEquals(PasswordUtils.md5Hex(me.getUserId() + me.getToken() + r.getHeader("timeStamp")), r.getHeader("sign"));
        assertEquals("Android", r.getHeader("os"));
        assertNotNull(r.getRequestUrl().queryParameter("systemVersion"));
    }

    @Test
    public void loginAnswersByTheServersCodes() {
        account();
        assertEquals(ResponseCode.USERNAME_OR_PASSWORD_INCORRECT.getValue(), loginAnswer("wrong-pass"));
        // A fresh address that was never registered.
        email = "nobody" + System.nanoTime() + "@mail.example";
        assertEquals(ResponseCode.USER_INEXISTENCE.getValue(), loginAnswer("password1"));
    }

    /**
     * Marks the user as logged in with a token the server rejects, then idles up to six times and
     * stops as soon as ISLOGIN turns false.
     */
    private void callWithExpiredToken() {
        SPUtils.putBoolean("ISLOGIN", true);
        SPUtils.putString("userId", "5");
        SPUtils.putString("token", "expired-token");
        new UserInfoModel(app).getUserInfo("5", null);
        for (int i = 0; i < 6 && SPUtils.getBoolean("ISLOGIN", false); i++) idle();
    }

    @Test
    public void expiredTokenSignsTheUserOutExceptOnTheWelcomeScreen() {
        // The screen in front decides whether the rejected token signs the user out; the second
        // call runs with AboutActivity in front.
        launch(WelcomeActivity.class);
        callWithExpiredToken();
        assertTrue(SPUtils.getBoolean("ISLOGIN", false)); // the welcome flow is not interrupted
        launch(AboutActivity.class);
        callWithExpiredToken();
        assertFalse(SPUtils.getBoolean("ISLOGIN", false));
        // Signing out also empties the stored token.
        assertEquals("", SPUtils.getString("token", ""));
    }

    @Test
    public void serverDownIsANetworkFailure() {
        // With the server stopped the connection itself fails, which GeneralObserver reports as a
        // network error (true).
        AppServer.stop();
        try {
            assertEquals(Boolean.TRUE, userInfoFailure());
        } finally {
            AppServer.start();
        }
    }

    @Test
    public void serverErrorReachesTheFailureCallback() {
        // outage(500) makes the server answer with status 500. A reply does arrive, so the flag is
        // false; outage(0) ends the outage.
        AppServer.outage(500);
        try {
            assertEquals(Boolean.FALSE, userInfoFailure());
        } finally {
            AppServer.outage(0);
        }
    }

    /** Asks for the user info and returns onFailure's isNetWorkError, or null if it never failed */
    private Boolean userInfoFailure() {
        // null stands for "no failure yet"; onSuccess also sets null, so a success looks the same
        // as no answer.
        AtomicReference<Boolean> network = new AtomicReference<>();
        RetrofitFactory.getInstence().API(HttpInterface.class).getUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<UserInfo>(null, false) {
                    @Override protected void onSuccess(UserInfo u) { network.set(null); }
                    @Override protected void onFailure(Throwable e, boolean isNetWorkError) { network.set(isNetWorkError); }
                });
        // Idles up to 40 times and stops once a flag has been set.
        for (int i = 0; i < 40 && network.get() == null; i++) idle();
        return network.get();
    }

    @Test
    public void urlNameHeaderMovesTheRequestToThatBase() throws Exception {
        // A bare client with only MultipleUrlsInterceptor, so the check covers that interceptor's
        // rewriting alone, without the app's other headers.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new MultipleUrlsInterceptor()).build();
        try (Response ignored = client.newCall(new Request.Builder().url("https://api.example/ring/coolring-app/app/watch/selectKeyAll")
                .header("url_name", "url_old").post(okhttp3.RequestBody.create(null, new byte[0])).build()).execute()) {
            RecordedRequest r = AppServer.lastRequest();
            // The url_name value "url_old" selects the base on host legacy-api.example. The path
            // is kept unchanged and the url_name header is removed before the request goes out.
            assertEquals("legacy-api.example", r.getHeader("Host"));
            assertEquals("/ring/coolring-app/app/watch/selectKeyAll", r.getRequestUrl().encodedPath());
            assertNull(r.getHeader("url_name"));
        }
    }
}
