/*
 * Turns app-level watch commands into K6 protocol packets and forwards each one to the send helper
 * of the K6 proxy, which is fetched from BleFactory on every call. Most methods either build a K6
 * entity from their arguments or pass the arguments straight through. A few also write settings to
 * CEBlueSharedPreference: daily goals, and the time and date display formats. Storing the formats
 * lets a later time sync reuse whichever format is not being changed. One shared instance is
 * reached through the nested Holder class, so the weather and no-disturb list fields are shared by
 * every caller and cleared on each use.
 */
package ce.com.cenewbluesdk.proxy.sdkhelper;

import android.content.Context;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.WeatherData;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_CONTACT_SYNC;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_COUNTER;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRUG_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_LANGUAGE_SETTING;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_NIGHT_MODEL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;
import ce.com.cenewbluesdk.entity.k6.K6_NoDisturb;
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;
import ce.com.cenewbluesdk.entity.k6.K6_SendRealTimeWeather;
import ce.com.cenewbluesdk.entity.k6.K6_SendWeatherStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class SendBlueToothData implements ISendBlueToothData {

    /**
     * Returns the instance created by Holder, which is built the first time this is called because
     * Holder is only initialized then.
     */
    public static SendBlueToothData getInstance() {
        return Holder.getInstance();
    }

    /**
     * Reusable buffer of weather items that sendWeatherInfo clears and refills on each call, so it
     * only ever reflects the latest list passed in.
     */
    private ArrayList<K6_SendWeatherStruct.K6WeatherInfoItem> weathers = new ArrayList<>();
    /**
     * No-disturb window list that sendNoDisturb rebuilds on every call before handing it to the
     * helper.
     */
    private ArrayList<K6_NoDisturb> noDisturbs = new ArrayList<>();
    private Context mContext;

    @Override
    public void clearCounter() {
        // The counter entity is sent with its default field values; nothing is set on it before
        // the clear request.
        K6_DATA_TYPE_COUNTER counter = new K6_DATA_TYPE_COUNTER();
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDATA_TYPE_CLEAR_COUNTER(counter);
    }

    @Override
    public void requestCounterSync() {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDATA_TYPE_COUNTER_SYNC();
    }

    @Override
    public void requestDataSync() {
        // Issues two requests back to back, the device summary first and then the sport point
        // history.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDATA_TYPE_DEV_SYNC();//获取手表基本信息包括：卡路里，距离，步数，天数等
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDATA_TYPE_SPORT_SYNC();//获取点记录(同步历史点记录)
    }

    @Override
    public void sendAddContacts(String name, String phone) {
        // Name and phone are wrapped in one contact-sync entity with no validation here, so empty
        // or null strings pass through to the helper.
        K6_DATA_TYPE_CONTACT_SYNC k6_data_type_contact_sync = new K6_DATA_TYPE_CONTACT_SYNC(name, phone);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendAddContacts(k6_data_type_contact_sync);
    }


    /**
     * 闹钟
     *
     * @param clock_data
     */
    @Override
    public void sendAlarmInfo(ArrayList<K6_SendAlarmInfoStruct> clock_data) {
        // The caller's alarm list is forwarded as is, so its full contents and order are what the
        // helper receives.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendAlarmInfo(clock_data);
    }

    @Override
    public void sendAppOpening() {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendAppOpening();
    }

    @Override
    public void sendAppSport(int step, int distance, int calorie, int sport_duration) {
        // Argument order must match the struct constructor: step, distance, calorie, then sport
        // duration.
        K6_SEND_APP_SPORT_STRUCT k6 = new K6_SEND_APP_SPORT_STRUCT(step, distance, calorie, sport_duration);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendAppSport(k6);
    }

    @Override
    public void sendBloodOxygenDetection(int onOff) {
        // The onOff value is forwarded unchanged as the real-time blood-oxygen switch;
        // sendBloodPressureDetection does the same for blood pressure.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_REAL_O2(onOff);
    }

    @Override
    public void sendBloodPressureDetection(int onOff) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_REAL_BP(onOff);
    }

    @Override
    public void sendCall(int type) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendCall(type);
    }

    @Override
    public void sendClearContacts() {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendClearContacts();
    }

    @Override
    public void sendClearData() {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendClearData();
    }

    @Override
    public void sendContactsSync(int contact_index) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendContactsSync(contact_index);
    }


    @Override
    public void sendDailyGoals(int step, int distance, int calorie, int time, int sport_duration) {
        // The goal packet is built first, then all five targets are saved, then the packet is
        // sent, so the stored targets change even if sending does not succeed. Each value is
        // stored as its decimal string, for example step 8000 becomes "8000".
        K6_SendGoal sendGoal = new K6_SendGoal(step, distance, calorie, time, sport_duration);
        //保存目标步数,距离,卡路里,睡眠,运动时长
        CEBlueSharedPreference.setTargetStep("" + step);
        CEBlueSharedPreference.setTargetDistance("" + distance);
        CEBlueSharedPreference.setTargetCalorie("" + calorie);
        CEBlueSharedPreference.setTargetSleep("" + time);
        CEBlueSharedPreference.setTargetDuration("" + sport_duration);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendGoal(sendGoal);
    }

    @Override
    public void sendDateFormat(int dataFormat) {
        // Builds a time packet from the current time and the default zone's offset in milliseconds
        // at that instant, for example 28800000 for UTC+8. It keeps the stored time display format
        // and applies the new date format. Both formats are narrowed to bytes, and the new date
        // format is saved only after sending.
        K6_CESyncTime k6_ceSyncTime = new K6_CESyncTime(TimeUtil.now(), TimeZone.getDefault().getOffset(TimeUtil.now()), (byte) CEBlueSharedPreference.getAppTimeDisplay(), (byte) dataFormat);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendTime(k6_ceSyncTime);//同步时间

        CEBlueSharedPreference.setAppDateDisplay("" + dataFormat);
    }

    @Override
    public void sendDateTimeFormat(K6_CESyncTime ti_rui_cun_sync_time) {
        // The caller supplies the whole packet here. Both of its format fields are written back to
        // preferences so that later single-format updates start from these values.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendTime(ti_rui_cun_sync_time);//同步时间
        CEBlueSharedPreference.setAppTimeDisplay("" + ti_rui_cun_sync_time.getFormat());
        CEBlueSharedPreference.setAppDateDisplay("" + ti_rui_cun_sync_time.getMdFormat());
    }

    @Override
    public void sendDelContacts(int index) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDelContacts(index);
    }

    @Override
    public void sendDelPhotoWatchFace(int type) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDelPhotoWatchFace(type);
    }

    @Override
    public void sendDelPhotoWatchLogo(int index) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDelPhotoWatchLogo(index);
    }

    @Override
    public void sendDevInfo() {
        // Requests device information through the helper's getDevInfo.
        BleFactory.getInstance().getK6Proxy().getSendHelper().getDevInfo();
    }

    @Override
    public void sendDeviceRestart() {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDeviceRestart();
    }

    /**
     * 切换表盘
     *
     * @param watchFaceID
     */
    @Override
    public void sendDialSwitch(int watchFaceID) {
        // The watch-face ID is forwarded as the watch-face sync value with no range check.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_WATCH_FACE_SYNC(watchFaceID);
    }

    @Override
    public void sendDrinkRemind(int startHour, int startMin, int endHour, int endMin, int interval, int on_off) {
        // Fields are filled one by one from the arguments; hours, minutes and interval are not
        // range-checked here.
        K6_DATA_TYPE_DRINK_ALARM k6_drink_alarm = new K6_DATA_TYPE_DRINK_ALARM();
        k6_drink_alarm.setStart_hour(startHour);
        k6_drink_alarm.setStart_min(startMin);
        k6_drink_alarm.setEnd_hour(endHour);
        k6_drink_alarm.setEnd_min(endMin);
        k6_drink_alarm.setInterval(interval);
        k6_drink_alarm.setOnoff(on_off);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_DRINK_ALARM(k6_drink_alarm);
    }

    @Override
    public void sendDrugAlarm(K6_DATA_TYPE_DRUG_ALARM drug_alarm) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDrugAlarm(drug_alarm);
    }

    @Override
    public void sendFindDevice() {
        // The method takes no arguments and always builds the find packet with the fixed value 1.
        K6_DATA_TYPE_FIND_PHONE_OR_DEVICE k6_data_type_find_phone_or_device = new K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(1);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_SEND_DATA_TYPE_FIND_PHONE(k6_data_type_find_phone_or_device);
    }

    @Override
    public void sendGestureConfig(int isOpen) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendGestureConfig(isOpen);
    }

    /**
     * 抬手亮屏开关推送
     *
     * @param startHour
     * @param startMin
     * @param endHour
     * @param endMin
     * @param on_off
     */
    @Override
    public void sendHandRiseWitch(int startHour, int startMin, int endHour, int endMin, int on_off) {
        // The constructor takes the switch flag first and the start and end times after it, which
        // differs from the method's parameter order.
        K6_DATA_TYPE_HAND_RISE_SWITCH handRiseSwitch = new K6_DATA_TYPE_HAND_RISE_SWITCH(on_off, startHour, startMin, endHour, endMin);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_HAND_RISE_SWITCH(handRiseSwitch);
    }

    /**
     * 自动监测开关设置
     *
     * @param on_off
     * @param interval  未使用，始终发送 0
     * @param startTime
     * @param endTime
     */
    @Override
    public void sendHeartAutoSwitch(int on_off, int interval, int startTime, int endTime) {
        K6_DATA_TYPE_HEART_AUTO_SWITCH k6_HEART_AUTO_SWITCH = new K6_DATA_TYPE_HEART_AUTO_SWITCH(on_off, 0, startTime, endTime);
        // Logs the entity together with the stored device address before the packet is sent.
        Lg.e("自动监测开关", "设置了开关状态(" + CEBlueSharedPreference.getDevAddress() + ")：" + k6_HEART_AUTO_SWITCH, true);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_HEART_AUTO_SWITCH(k6_HEART_AUTO_SWITCH);
    }

    @Override
    public void sendHeartBeat() {
        // Issues the sleep-history sync request.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDATA_TYPE_SLEEP_SYNC();//获取睡眠状态(同步历史点记录)
    }

    @Override
    public void sendHeartRateSwitch(Integer onOff) {
        // The boxed Integer is forwarded unchanged; sendHeartRateVSwitch does the same for the HRV
        // switch.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_REAL_HR_SWITCH(onOff);
    }

    @Override
    public void sendHeartRateVSwitch(Integer onOff) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_REAL_HRV_SWITCH(onOff);
    }

    @Override
    public void sendIncomingCall(String caller, String data) {
        // Sends a notice stamped with the current time, caller and data, using the fixed type byte
        // 1. sendPushMessage uses the fixed byte 2 in its own path.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendMessage_notice(TimeUtil.now(), caller, data, (byte) 1);
    }


    @Override
    public void sendMusicControl(K6_DATA_TYPE_MUSIC_CONTROL data) {
        // 空实现
    }

    /**
     * 夜间模式设置
     *
     * @param startHour
     * @param startMin
     * @param endHour
     * @param endMin
     * @param on_off
     */
    @Override
    public void sendNightMode(int startHour, int startMin, int endHour, int endMin, int on_off) {
        // Uses the same switch-first constructor ordering as the hand-rise packet.
        K6_DATA_TYPE_NIGHT_MODEL k6_night_mode = new K6_DATA_TYPE_NIGHT_MODEL(on_off, startHour, startMin, endHour, endMin);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_NIGHT_MODE(k6_night_mode);
    }

    /**
     * 勿扰模式设置
     *
     * @param startHour
     * @param startMin
     * @param endHour
     * @param endMin
     * @param mode
     */
    @Override
    public void sendNoDisturb(int startHour, int startMin, int endHour, int endMin, int mode) {
        if (noDisturbs == null) {
            noDisturbs = new ArrayList<>();
        }
        // Clearing before adding keeps exactly one window per call, so the device always receives
        // a single-entry list and earlier windows are dropped.
        noDisturbs.clear();
        // Hours and minutes are narrowed to bytes; values in 0–23 and 0–59 fit without change.
        K6_NoDisturb noDisturb = new K6_NoDisturb((byte) startHour, (byte) startMin, (byte) endHour, (byte) endMin);
        noDisturbs.add(noDisturb);
        // The mode travels beside the list rather than inside each window entry.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendNoDisturb(noDisturbs, mode);
    }

    /**
     * 获取蓝牙地址
     */
    @Override
    public void sendOpenSysBle() {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_SEND_DATA_TYPE_BTEDR_ADDR();
    }

    /**
     * 拍照
     *
     * @param value 是否打开
     */
    @Override
    public void sendPhotoSwitch(boolean value) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendPhotoSwitch(value);
    }


    @Override
    public void sendPushMessage(String data, byte notifyType, String packageName) {
        // The notice is stamped with the current time and the caller's notify type. The text and
        // package name are then attached with the fixed byte 2.
        K6_MessageNoticeStruct messageNotice = new K6_MessageNoticeStruct(TimeUtil.now(), notifyType);
        messageNotice.setSendContext(data, (byte) 2, packageName);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendMessage_notice(messageNotice);
    }

    /**
     * 删除所有自定义二维码
     */
    @Override
    public void sendQRCodeClear() {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendQRCodeClear();
    }

    /**
     * 删除指定自定义二维码
     *
     * @param type
     */
    @Override
    public void sendQRCodeDel(int type) {
        // The type value is forwarded as is to pick which custom QR code to delete.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendQRCodeDel(type);
    }

    /**
     * 實時天氣推送
     *
     * @param weather
     */
    @Override
    public void sendRealTimeWeather(K6_SendRealTimeWeather weather) {
        // The weather entity is forwarded unchanged; no timestamp is added here, unlike
        // sendWeatherInfo.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendRealTimeWeather(weather);
    }

    /**
     * 设置手环亮度
     *
     * @param brightness
     */
    @Override
    public void sendSetBrightnessLevel(int brightness) {
        // Brightness is passed through with no range check in this class.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendSetBrightnessLevel(brightness);
    }

    /**
     * 设置左右手设置
     *
     * @param leftRightHand
     */
    @Override
    public void sendSetLeftRightHand(int leftRightHand) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendSetLeftRightHand(leftRightHand);
    }

    /**
     * 设置手环灭屏还是黑屏
     *
     * @param lightType
     */
    @Override
    public void sendSetLight(int lightType) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendSetLight(lightType);
    }


    //关机
    @Override
    public void sendShutDown() {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendShutDown();
    }

    /**
     * 久座提醒设置
     *
     * @param start_time_hour
     * @param start_time_min
     * @param end_time_hour
     * @param end_time_min
     * @param subperiod       周期
     * @param switch_flag     总开关
     * @param noon_onoff      午休提醒
     */
    @Override
    public void sendSittingRemind(int start_time_hour, int start_time_min, int end_time_hour, int end_time_min, int subperiod, int switch_flag, int noon_onoff) {
        K6_SittingRemind sd_sedentary = new K6_SittingRemind();
        sd_sedentary.setStart_time_hour(start_time_hour);
        sd_sedentary.setStart_time_min(start_time_min);
        sd_sedentary.setEnd_time_hour(end_time_hour);
        sd_sedentary.setEnd_time_min(end_time_min);
        // The subperiod argument is stored through setRepeat.
        sd_sedentary.setRepeat(subperiod);
        sd_sedentary.setSwitch_flag(switch_flag);
        sd_sedentary.setNoon_onoff(noon_onoff);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendSittingRemind(sd_sedentary);
    }

    /**
     * 处理g-sensor开关
     *
     * @param on
     */
    @Override
    public void sendSwitchGSensor(int on) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendSwitchGSensor(on);
    }

    /**
     * 切换语言
     *
     * @param language
     */
    @Override
    public void sendSwitchLanguage(int language) {
        // Negative language codes are dropped without sending anything; 0 and above go through.
        if (language < 0) return;
        K6_DATA_TYPE_LANGUAGE_SETTING k6 = new K6_DATA_TYPE_LANGUAGE_SETTING(language);
        // Unlike most methods here, the packet goes straight to the proxy's sendData as device
        // data instead of through the send helper.
        BleFactory.getInstance().getK6Proxy().sendData(k6.toCEDevData());
    }

    @Override
    public void sendSyncInfo() {
        // Forwards to the helper's sendAsynInfo.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendAsynInfo();
    }

    @Override
    public void sendSystemLanguage() {
        // Takes no language argument, unlike sendSwitchLanguage, and leaves the choice of payload
        // to the helper.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendLanguageSetting();
    }

    @Override
    public void sendTargetRemind(int flag) {
        K6_DATA_TYPE_TARGET_ALARM target_alarm = new K6_DATA_TYPE_TARGET_ALARM();
        // Only the on/off flag is set on the target-alarm entity before sending.
        target_alarm.setOnoff(flag);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendDATA_TARGET_ALARM(target_alarm);
    }

    /**
     * 温度测量总开关设置
     *
     * @param onOff
     */
    @Override
    public void sendTemperature(Integer onOff) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_REAL_TEMP_SWITCH(onOff);
    }

    @Override
    public void sendTimeFormat(int isTimeFormat) {
        // Mirrors sendDateFormat: it applies the new time format, reuses the stored date format,
        // and narrows both to bytes. The time format is saved only after the packet is sent.
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendTime(new K6_CESyncTime(TimeUtil.now(), TimeZone.getDefault().getOffset(TimeUtil.now()), (byte) isTimeFormat, (byte) CEBlueSharedPreference.getAppDateDisplay()));//同步时间
        CEBlueSharedPreference.setAppTimeDisplay("" + isTimeFormat);

    }

    @Override
    public void sendUnbind(int flag) {
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendUnbind(flag);
    }

    @Override
    public void sendUnitSetting(int distance, int weight, int temperature) {
        // Constructor order is distance, weight, temperature, matching the parameters.
        K6_UnitSettingStruct k6_unitSettingStruct = new K6_UnitSettingStruct(distance, weight, temperature);
        BleFactory.getInstance().getK6Proxy().getSendHelper().sendUnitSetting(k6_unitSettingStruct);
    }

    @Override
    public void sendWatchInfo() {
        // Requests file-download information through the helper's getFileDownloadInfo.
        BleFactory.getInstance().getK6Proxy().getSendHelper().getFileDownloadInfo();
    }

    @Override
    public void sendWeatherInfo(List<WeatherData> list) {
        // The buffer is cleared first, so a null or empty list leaves it empty and sends nothing.
        weathers.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Each WeatherData becomes an item of weather type, low and high temperature, with
                // the fourth value fixed at 0.
                K6_SendWeatherStruct.K6WeatherInfoItem weatherInfoItem = new K6_SendWeatherStruct.K6WeatherInfoItem(list.get(i).getWeatherType(), list.get(i).getLowTemperature(), list.get(i).getHighTemperature(), 0);
                weathers.add(weatherInfoItem);
            }

            // Only a non-empty buffer is sent, so an empty input list produces no packet.
            if (weathers != null && weathers.size() > 0) {
                // The timestamp is TimeUtil.now() divided by 1000 and cast to int; for example
                // 5000 becomes 5.
                K6_SendWeatherStruct k6_weather = new K6_SendWeatherStruct((int) (TimeUtil.now() / 1000L), weathers);
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendWeatherInfo(k6_weather);
            }
        }
    }

    @Override
    public void setContext(Context context) {
        // The context is kept on the shared instance, so it stays referenced as long as that
        // instance lives.
        this.mContext = context;
    }

    @Override
    public void setVolume(int value) {
        // Volume goes directly to the proxy's setVolume, not through the send helper.
        BleFactory.getInstance().getK6Proxy().setVolume(value);
    }


    /**
     * Holder's private constructor stops other code from creating Holder objects; its only job is
     * to hold the shared instance.
     */
    public static class Holder {
        /**
         * Created when the JVM initializes Holder, which happens once and is thread-safe under
         * class-loading rules.
         */
        private static final SendBlueToothData INSTANCE = new SendBlueToothData();

        private Holder() {
        }

        public static SendBlueToothData getInstance() {
            return INSTANCE;
        }
    }
}
