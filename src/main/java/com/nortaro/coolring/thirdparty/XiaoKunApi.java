/*
 * Sends today's activity, sleep and heart summary for the bound phone number to an external
 * platform, behind a per-customer feature switch. syncUserData builds the request on a background
 * thread: a signed map whose data field is an RSA-encrypted JSON payload, which userDataPush then
 * posts. The static syncCallTime limits sync attempts to one per 60 seconds. The static bindPhone,
 * filled by checkBindPhone, supplies the phone number when the stored user record has none. When
 * no phone is known at all, syncUserData calls checkBindPhone and stops. If that lookup finds a
 * bound phone, it stores it, clears the throttle and calls syncUserData again.
 */
package com.nortaro.coolring.thirdparty;

import common.TimeScaler;

import android.text.TextUtils;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.alibaba.fastjson.JSONObject;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.coolring.bean.CheckBindBean;
import com.nortaro.coolring.network.config.BaseEntity;
import com.nortaro.coolring.network.config.HttpConfig;
import com.nortaro.coolring.network.http.GeneralObserver;
import com.nortaro.coolring.network.http.RetrofitFactory;
import com.nortaro.coolring.network.httpinterface.HttpInterface;
import com.nortaro.coolring.room.manager.DataManagerFactory;
import com.nortaro.coolring.room.table.DevDaySportTb;
import com.nortaro.coolring.room.table.SleepDataTb;
import com.nortaro.coolring.room.table.UserInfoTb;
import com.nortaro.coolring.utils.AppUtils;
import com.nortaro.coolring.utils.RSAUtils;
import com.nortaro.coolring.widget.SleepDataViewNew;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方平台数据同步Api
 */
public class XiaoKunApi {
    /**
     * This is the feature key checked through AppUtils together with the customer id. If the
     * feature is off, syncUserData does nothing.
     */
    public static String XIAO_KUN_KEY = "XiaokunTechnology";

    /**
     * 已绑定手机
     */
    public static String bindPhone = "";

    /**
     * 60秒内最多同步一次
     */
    private static long syncCallTime;

    /**
     * Setting the value to 0 makes the next 60-second check pass, so the next syncUserData call
     * runs straight away.
     */
    public static void resetSyncCallTime() {
        syncCallTime = 0;
    }


    /**
     * Looks up the phone bound to the stored user id and device address. Failures and code errors
     * are shown as toasts.
     */
    public static void checkBindPhone() {
        String userId = SPUtils.getString("userId", "");
        String macAddress = CEBlueSharedPreference.getDevAddress();
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .checkBindPhone(userId, macAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<CheckBindBean>(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean errorType) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(CheckBindBean checkBindBean) {
                        // The phone is saved both in the static field and in the user record's
                        // reserve_1 column, which syncUserData reads first.
                        if (checkBindBean != null && checkBindBean.isHasBindPhone()) {
                            bindPhone = checkBindBean.getPhone();

                            UserInfoTb userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(SPUtils.getString("userId", ""));
                            if (userInfoTb != null) {
                                userInfoTb.setReserve_1(checkBindBean.getPhone());
                                DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfoTb);
                            }

                            // The throttle must be reset here, because the sync that triggered
                            // this lookup has already stamped syncCallTime and would otherwise
                            // block the retry for 60 seconds.
                            XiaoKunApi.resetSyncCallTime();
                            XiaoKunApi.syncUserData();
                        }
                    }

                    @Override
                    public void onCodeError(BaseEntity e) {
                        ToastUtil.showToast(e.getMsg());
                    }
                });
    }

    public static void syncUserData() {
        // The feature check comes before the throttle, so a disabled customer never updates
        // syncCallTime.
        if (!AppUtils.getFunctionByKey(XIAO_KUN_KEY, CEBlueSharedPreference.getCustomerId())) {
            return;
        }

        // For example, a call made 30 000 ms after the last attempt returns here, and one made at
        // 60 000 ms or later goes through.
        if ((System.currentTimeMillis() - syncCallTime) < 60 * 1000) {
            return;
        }

        // The timestamp is set before the background work starts, so a run that later fails or
        // returns early still blocks retries for 60 seconds.
        syncCallTime = System.currentTimeMillis();

        // Everything in subscribe runs off the main thread. Any exception is caught and printed,
        // in which case neither the push nor onNext happens.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) {
                try {

                    Map<String, String> map = new HashMap<>();

                    JSONObject json = new JSONObject();

                    //wayCode-验签
                    map.put("wayCode", "YOUR_WAY_CODE");

                    //nonce-验签
                    map.put("nonce", System.currentTimeMillis() + "_" + CEBlueSharedPreference.getDevAddress().replace(":", ""));

                    //timestamp-验签
                    map.put("timestamp", System.currentTimeMillis() + "");


                    //当日总数据--【数据】
                    long startTime = TimeUtil.getNowLongDayStart();
                    // This day window also bounds the sport lookup and the average heart rate
                    // below. If no sport row exists, the calorie, step and distance keys are left
                    // out of the JSON.
                    long endTime = TimeUtil.getNowLongDayEnd();
                    // The sport totals for the day come from one stored row matched by this start
                    // and end.
                    DevDaySportTb devDaySportTb = DataManagerFactory.getInstance().getDevSportDataManager().getDaySportData(startTime, endTime);
                    if (devDaySportTb != null) {
                        //总燃烧卡路里
                        json.put("activeCalorie", devDaySportTb.getCalories());
                        //总步数
                        json.put("steps", devDaySportTb.getWalkSteps());
                        //总步行距离
                        json.put("distance", devDaySportTb.getDistance());
                    }


                    //睡眠时间-【数据】
                    long sTime = TimeUtil.getNowLongDaySleepTimeStart() / 1000L;
                    // The sleep query uses seconds: the sleep-day start is converted from
                    // milliseconds, and the window is 86 400 seconds. If no record exists, all
                    // three hour fields are sent as 0.
                    SleepDataTb sleepData = SleepDataViewNew.transSleepData(DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(sTime, sTime + (60 * 60 * 24)));
                    if (sleepData != null) {
                        //总睡眠时长
                        float sleepHour = TimeScaler.scaleRounded(sleepData.getSleepTime(), 60f, 10f) / 10f;
                        //深睡时长
                        float deepHour = TimeScaler.scaleRounded(sleepData.getDeepTime(), 60f, 10f) / 10f;
                        //浅睡时长
                        float lightHour = TimeScaler.scaleRounded(sleepData.getLightTime(), 60f, 10f) / 10f;
                        //总睡眠时间
                        json.put("sleepHour", sleepHour);
                        //深睡时间
                        json.put("deepSleepHour", deepHour);
                        //浅睡时间
                        json.put("lightSleepHour", lightHour);
                    } else {
                        //总睡眠时间
                        json.put("sleepHour", 0);
                        //深睡时间
                        json.put("deepSleepHour", 0);
                        //浅睡时间
                        json.put("lightSleepHour", 0);
                    }

                    //[静息心率]-【数据】
                    json.put("restingHeartRate", DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(startTime, endTime).getAvgHeart());

                    //[手机号]-【字符串】
                    String phone = "";
                    // reserve_1 holds the phone written by checkBindPhone. The stored record takes
                    // precedence over the static bindPhone.
                    UserInfoTb userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(SPUtils.getString("userId", ""));
                    if (userInfoTb != null) {
                        phone = userInfoTb.getReserve_1();
                    }

                    // With no phone from either source, nothing is sent. The lookup is started
                    // and, if a phone is found, the sync is retried from its success callback.
                    if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(bindPhone)) {
                        checkBindPhone();
                        return;
                    } else {
                        // The static bound phone is used only when the stored record's value is
                        // empty.
                        phone = TextUtils.isEmpty(phone) ? bindPhone : phone;
                        json.put("phone", phone);
                    }

                    //[设备Mac地址]-【字符串】
                    json.put("macAddress", CEBlueSharedPreference.getDevAddress());

                    //[yyyy-MM-dd HH:mm:ss格式时间]-【字符串】
                    json.put("occurredTime", DateUtils.formatDataTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));


                    //data - json
                    String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAx3etXkOJPtVPGkoKM/e4N7E0YBroLrf5A4bh52augfmeD49hkeidr1w05iCKUT1cdV3GiENaMurpkzX+jJPEvR9vcUlZShsg8tICISuUNfyJJLBHonvr1jNUVD0lnsanES3e6PzC6AKpPMUFLh4hSMKDdrpiVRpM/2dj9E+rEY5Uh8dIaYTTZRxbxPRffdAJd3DVimJ/9m9gZHGtUd1OpGl7/wW6glI/Mk9ABF6pYxagDd2nRYOZpfXZWcZErLSlrM7XKaQ2yHGZbiMyu+ap/x6QJaBpZeaiMITCc1WUxSf+PHsBxPaDiZDzXwLq5hBzqr24Wtc6d9l4ObQPRxmz7QIDAQAB";
                    // The whole JSON payload is encrypted with the embedded public key, and the
                    // result is sent as the data field.
                    String data = RSAUtils.encryptByPublic(json.toJSONString(), publicKey);

                    // The signature input is wayCode, nonce, timestamp and the encrypted data
                    // joined in that order with no separators. The receiving side must rebuild it
                    // the same way.
                    String strSign = map.get("wayCode") + map.get("nonce") + map.get("timestamp") + data;

                    //前端密钥
                    String privateKey = "YOUR_RSA_PRIVATE_KEY";

                    // The signature covers the concatenated string. Both data and sign are added
                    // to the map only after signing, so neither of them is part of their own
                    // input.
                    String sign = RSAUtils.sign(strSign, privateKey);


                    map.put("data", data);

                    map.put("sign", sign);

                    // The push is started here, but this code never observes its result.
                    userDataPush(map);

                    // The emitted time reaches the onNext callback below, which ignores it.
                    e.onNext(System.currentTimeMillis());

                } catch (Exception ex) {
                    // Exceptions are only printed here, so syncCallTime stays stamped and the next
                    // attempt must wait for the 60-second window.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onNext(Long timeMillis) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }


    /**
     * Posts the signed map to the platform's own base URL rather than the default one. All three
     * callbacks are empty, so success, failure and error codes are silently dropped.
     */
    public static void userDataPush(Map<String, String> map) {
        RetrofitFactory.getInstence(HttpConfig.XIAO_KUN_BASE_URL).API(HttpInterface.class)
                .userDataPush(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean errorType) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onCodeError(BaseEntity e) {

                    }
                });
    }
}
