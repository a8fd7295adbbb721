/*
 * Mutable static values shared across the app. They are read and written directly, with no locking
 * and no volatile fields, and each starts from its declared default in every process.
 */
package com.nortaro.commonlib;

/**
 * 全局状态与开关：设备功能支持情况、测量状态、服务端下发的上传开关等（进程内有效，不持久化）
 */
public class Constants {

    /**
     * 用户性别取值（与 UserInfo / UserInfoTb 的 sex 字段一致）
     */
    public interface USERSEX {
        /**
         * Must match the sex values stored elsewhere. Changing them changes how those stored
         * values are read.
         */
        int MALE = 0;
        int FEMALE = 1;
    }

    //当前设备客户号
    public static String customId = "";

    //设备功能支持
    public static boolean hasBPSupported = false;
    public static boolean hasBSSupported = false;
    public static boolean hasMCSupported = false;
    public static boolean hasMSSupported = false;
    public static boolean hasHrvSupported = false;
    public static boolean hasTempSupported = false;
    public static boolean hasGestureControlMusic = false;
    //血压：0 设备测量，1 手动记录
    public static int bpSupportedType = 0;

    //测量状态
    public static boolean hrIsTesting = false;
    /**
     * Plain flags: code that sets one must also clear it, because nothing in this class resets
     * them.
     */
    public static boolean MANUALLY_MEASURING_HRV = false;
    public static boolean MANUALLY_MEASURING_PRE = false;
    public static boolean photo_activity_is_opened = false;

    //首页展示
    public static boolean IS_SHOW_ACTIVITY_UI = false;
    public static boolean IS_SHOW_AI = false;
    public static boolean IS_24H_SLEEP_HEAR = false;

    //升级
    public static boolean isNeedOta = false;
    public static boolean isForcedUpdate = false;

    //服务端下发的上传开关
    public static boolean UPLOAD_LOG = false;
    /**
     * The upload switches all start false, so uploads stay off until other code sets them.
     */
    public static boolean UPLOAD_SYNC_LOG = false;
    public static boolean UPLOAD_SLEEP_DATA = false;
    public static boolean UPLOAD_HR_DATA = false;

    //合光数字白名单（开启后才同步合光数据）
    public static boolean HE_GUANG_SHU_ZI_IS_WHITELIST = false;
}
