/*
 * Process-wide registry of MutableLiveData channels through which screens and services pass user
 * info, device readings in the SDK's entity types, settings changes and one-off refresh or status
 * signals. The single instance comes from the nested Holder, whose static field is created when
 * Holder is first initialized, that is, on the first getInstance call. Every channel is a public
 * field that any code may set or observe. None has an initial value, so observers receive nothing
 * until the first set or post; after that, each newly added observer is handed the last value.
 */
package com.nortaro.coolring.depository;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BS;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;

import com.nortaro.coolring.bean.HomeItemBean;
import com.nortaro.coolring.bean.NapDataListBean;
import com.nortaro.coolring.room.table.DevSportTb;
import com.nortaro.coolring.room.table.HeartDataTb;
import com.nortaro.coolring.room.table.TemperatureDataTb;
import com.nortaro.coolring.room.table.UserInfoTb;

import java.util.List;

public class MyLiveData {

    /**
     * Delegates to Holder; the JVM runs Holder's class initialization once, so all callers get the
     * same instance.
     */
    public static MyLiveData getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        private Holder() {}

        public static MyLiveData getInstance() {
            return INSTANCE;
        }

        /**
         * Created during Holder's class initialization, not when MyLiveData itself is loaded.
         */
        private static final MyLiveData INSTANCE = new MyLiveData();
    }

    /**
     * Holds the latest user record of the database table type, and an observer added later still
     * receives the last one set.
     */
    public MutableLiveData<UserInfoTb> userInfo = new MutableLiveData<>();

    /**
     * 进入到前台或后台
     */
    public MutableLiveData<Boolean> isAppFront = new MutableLiveData<>();

    // 侧边滑动栏刷新头像回调
    public MutableLiveData<Boolean> drawerLayoutLiveData = new MutableLiveData<>();


    /**
     * Integer values whose meaning comes from whoever sets them; nothing here restricts the range.
     */
    public MutableLiveData<Integer> bindStatus = new MutableLiveData<>();

    public MutableLiveData<Integer> addDevice = new MutableLiveData<>();

    // 电池信息
    public MutableLiveData<K6_DATA_TYPE_BATTERY_INFO> batteryLiveData = new MutableLiveData<>();
    // 心率信息
    public MutableLiveData<HeartDataTb> heartLiveData = new MutableLiveData<>();

    /**
     * Same element type as heartLiveData but a separate channel, so setting one never notifies
     * observers of the other.
     */
    public MutableLiveData<HeartDataTb> heartRvLiveData = new MutableLiveData<>();

    // 血氧信息
    public MutableLiveData<K6_DATA_TYPE_REAL_O2> bloodOxygenLiveData = new MutableLiveData<>();
    /**
     * Live readings are passed through in the SDK's own entity types, with no conversion.
     */
    public MutableLiveData<K6_DATA_TYPE_REAL_BP> bpLiveData = new MutableLiveData<>();
    public MutableLiveData<K6_DATA_TYPE_REAL_BS> bsLiveData = new MutableLiveData<>();
    // 运动信息
    public MutableLiveData<DevSportTb> sportDataLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> automaticHearMonitor = new MutableLiveData<>();
    /**
     * Long values, like those in sportsLiveData and tempDayLiveData, whose encoding is decided by
     * the sender.
     */
    public MutableLiveData<Long> sleepDayLiveData = new MutableLiveData<>();

    public MutableLiveData<Long> sportsLiveData = new MutableLiveData<>();

    /**
     * 血压校准成功
     */
    public MutableLiveData<Long> bpSwitchDateLiveData = new MutableLiveData<>();

    /**
     * 血糖校准成功
     */
    public MutableLiveData<Long> bsSwitchDateLiveData = new MutableLiveData<>();

    /**
     * 监听午休（0：关，1：开）
     */
    public MutableLiveData<Integer> napSleepLiveData = new MutableLiveData<>();
    /**
     * 监听手势
     */
    public MutableLiveData<Integer> gestureLiveData = new MutableLiveData<>();

    /**
     * 监听情绪(是否有新的周期)
     */
    public MutableLiveData<Boolean> mentalCycleUpLiveData = new MutableLiveData<>();

    /**
     * 监听解绑Hid
     */
    public MutableLiveData<String> unbindHidLiveData = new MutableLiveData<>();

    /**
     * 清除了设备数据
     */
    public MutableLiveData<Boolean> clearDataLiveData = new MutableLiveData<>();

    /**
     * Boolean signal channels such as this one replay their last value to each newly added
     * observer, so a late subscriber sees a past event again unless the value is reset.
     */
    public MutableLiveData<Boolean> shutdownLiveData = new MutableLiveData<>();

    /**
     * 修改首页卡片
     */
    public MutableLiveData<List<HomeItemBean>> editCardLiveData = new MutableLiveData<>();

    /**
     * 切换语言
     */
    public MutableLiveData<Boolean> changeLanguageLiveData = new MutableLiveData<>();

    /**
     * 修改午休时长
     */
    public MutableLiveData<NapDataListBean> refreshSleepAllTimeLiveData = new MutableLiveData<>();

    /**
     * 修改温度单位
     */
    public MutableLiveData<Integer> tempUnitLiveData = new MutableLiveData<>();

    /**
     * 修改血糖单位
     */
    public MutableLiveData<Integer> bsUnitLiveData = new MutableLiveData<>();

    /**
     * 温度
     */
    public MutableLiveData<TemperatureDataTb> tempLiveData = new MutableLiveData<>();

    public MutableLiveData<Long> tempDayLiveData = new MutableLiveData<>();

    /**
     * 消息通知
     */
    public MutableLiveData<Boolean> messageNotificationLiveData = new MutableLiveData<>();
    /**
     * 来电通知
     */
    public MutableLiveData<Boolean> callNotificationLiveData = new MutableLiveData<>();

    /**
     * 密码修改成功
     */
    public MutableLiveData<Boolean> pwdResetSuccessfulLiveData = new MutableLiveData<>();

    /**
     * 首页数据同步
     */
    public MutableLiveData<Boolean> homeDataSyncLiveData = new MutableLiveData<>();

    /**
     * 支付成功
     */
    public MutableLiveData<Boolean> payLiveData = new MutableLiveData<>();

    /**
     * 刷新首页数据
     */
    public MutableLiveData<Boolean> refreshData = new MutableLiveData<>();

    /**
     * 刷新睡眠数据
     */
    public MutableLiveData<Boolean> refreshSleepData= new MutableLiveData<>();

    /**
     * 身高、体重、步距、目标步数，
     * 睡眠目标，久坐设置
     */
    public MutableLiveData<Boolean> targetModifyLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> refreshRecordLiveData = new MutableLiveData<>();

    /**
     * 刷新 ai对话总分
     */
    public MutableLiveData<Integer> refreshScoreLiveData = new MutableLiveData<>();
    /**
     * Separate from refreshScoreLiveData; both carry an Integer, and observers of one are not
     * woken by the other.
     */
    public MutableLiveData<Integer> showScoreLiveData = new MutableLiveData<>();

    /**
     * 修改模式
     */
    public MutableLiveData<Integer> changeAiLiveData = new MutableLiveData<>();
    /**
     * 闹钟通知
     */
    public MutableLiveData<Integer> alarmClock = new MutableLiveData<>();

    /**
     * 夜间模式
     */
    public MutableLiveData<Boolean> nightModeLiveData = new MutableLiveData<>();




}
