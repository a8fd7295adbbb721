// Stand-in for the motion-game SDK's SMGameClient (SDK not served; its games run on the SDK maker's engine and server, which are not here):
// keeps the settings and listeners the app gives it, answers every catalogue request with no games, and starts no game.
package com.tenmeter.smlibrary.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IGameGSensor;
import com.tenmeter.smlibrary.listener.IGameListBannerCallback;
import com.tenmeter.smlibrary.listener.IGameListCallback;
import com.tenmeter.smlibrary.listener.IGameListForTypeCallback;
import com.tenmeter.smlibrary.listener.IGameListItemClickListener;
import com.tenmeter.smlibrary.listener.IVipPayClickListener;

import java.util.ArrayList;

public class SMGameClient {
    private static volatile SMGameClient instance;
    private static Context appContext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appKey;
    private String userId;
    private String nickName;
    private String headIcon;
    private String language;
    private IVipPayClickListener vipPayClickListener;
    private IGameGSensor gameGSensor;
    private IGameListItemClickListener gameListItemClickListener;

    private SMGameClient() {
    }

    public static void init(Application application, String appKey, String appSecret) {
        appContext = application.getApplicationContext();
        getInstance().appKey = appKey;
    }

    public static SMGameClient getInstance() {
        if (instance == null) {
            synchronized (SMGameClient.class) {
                if (instance == null) instance = new SMGameClient();
            }
        }
        return instance;
    }

    /** The application context given to init, or null before it. */
    public static Context getContext() {
        return appContext;
    }

    public void setUserInfo(String userId, String nickName, String headIcon) {
        this.userId = userId;
        this.nickName = nickName;
        this.headIcon = headIcon;
    }

    public void refreshUserInfo(String userId, String nickName, String headIcon) {
        setUserInfo(userId, nickName, headIcon);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setIVipPayClickListener(IVipPayClickListener listener) {
        this.vipPayClickListener = listener;
    }

    public void setGameGSensorListener(IGameGSensor listener) {
        this.gameGSensor = listener;
    }

    public void setGameListItemClickListener(IGameListItemClickListener listener) {
        this.gameListItemClickListener = listener;
    }

    /** The catalogue lives on the SDK's server, which is not here: the answer is an empty list, delivered later on the main thread. */
    public void getGameList(IGameListCallback callback) {
        if (callback != null) mainHandler.post(() -> callback.onSuccessFul(new ArrayList<>()));
    }

    public void getTypeGameList(IGameListForTypeCallback callback) {
        if (callback != null) mainHandler.post(() -> callback.onSuccessFul(new ArrayList<>()));
    }

    public void getGameBannerList(IGameListBannerCallback callback) {
        if (callback != null) mainHandler.post(() -> callback.onSuccessFul(new ArrayList<>()));
    }

    /** No game engine here: nothing starts and the ring's motion sensor is left alone. */
    public void startGame(SMGameInfo gameInfo, Activity activity) {
        KLog.a("startGame: no game engine available for " + (gameInfo == null ? null : gameInfo.getGname()));
    }

    /** The SDK's own game list screen is not here. */
    public void startGameList(Activity activity) {
        KLog.a("startGameList: no game list available");
    }

    /** Opens a banner's web address in whatever handles web links. */
    public void startWebActivity(String url, Activity activity) {
        if (activity == null || TextUtils.isEmpty(url)) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            KLog.a("startWebActivity: nothing opens " + url);
        }
    }

    /** Motion from the ring for a player of the running game; no game runs, so it goes nowhere. */
    public void movePlayer(int roleId, double xMoveDistance, double yMoveDistance, double speedThrow) {
    }
}
