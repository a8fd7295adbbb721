/*
 * Defines the numbers carried in the dataType field of K6 frames; one number names both a command
 * sent to the device and the data it reports back. normalize turns a type read as a sign-extended
 * byte back into 0 to 255 so it compares equal to these constants.
 */
package ce.com.cenewbluesdk.proxy;

/**
 * K6 数据类型编号（帧头中的 dataType）。同一编号既用于 APP 下发的设置/请求，也用于设备上报的数据。
 * 已有实体与解析器中写定的编号在此一并列出。编号大于 0x7F 的类型可能被写成有符号字节
 * （如 0xFFFFFF9C），注册与分发前用 normalize 统一成 0~255。
 */
public final class K6DataType {
    /**
     * Constants only; never instantiated.
     */
    private K6DataType() {
    }

    public static final int DEV_INFO = 1;            // 设备信息（请求 / 上报 K6_DevInfoStruct）
    public static final int BATTERY = 2;             // 电量
    public static final int TIME = 3;                // 同步时间
    public static final int USER_INFO = 4;           // 用户信息
    public static final int GOAL = 5;                // 每日目标
    public static final int HEART_HISTORY = 6;       // 日常（自动）心率记录
    public static final int HEART_REAL = 7;          // 实时心率；下发时为实时心率开关
    public static final int SPORT = 8;               // 日常运动统计 K6_Sport
    public static final int SLEEP = 9;               // 睡眠数据；请求时为睡眠同步（兼作心跳）
    public static final int MIX_SPORT = 10;          // 混合运动数据
    public static final int FIND_PHONE = 11;         // 找手机 / 找设备
    public static final int ALARM = 12;              // 闹钟
    public static final int SITTING_REMIND = 13;     // 久坐提醒
    public static final int UNIT_SETTING = 14;       // 单位设置
    public static final int MESSAGE_NOTICE = 15;     // 消息、来电推送
    public static final int WEATHER = 16;            // 天气预报
    public static final int HEART_EXERCISE = 17;     // 锻炼心率
    /**
     * 0x12 is 18, continuing the decimal run 17, 18, 19.
     */
    public static final int REAL_BP = 0x12;          // 血压；下发时为血压测量开关
    public static final int REAL_ECG = 19;           // 心电
    public static final int REAL_O2 = 20;            // 实时血氧；下发时为血氧测量开关
    public static final int HR_CONTROL = 21;         // 设备端心率测量控制
    /**
     * 0x16 is 22, between 21 and 23.
     */
    public static final int FUNCTION_CONTROL = 0x16; // 功能支持表（请求 / 上报）
    public static final int HARDWARE_INFO = 23;      // 屏幕信息（请求 / 上报）
    public static final int APP_SPORT = 24;          // APP 运动状态（双向）
    public static final int REAL_TIME_WEATHER = 25;  // 实时天气
    /**
     * 0x1A is 26, between 25 and 27.
     */
    public static final int QR_CODE_INFO = 0x1A;     // 二维码信息
    public static final int QR_CODE_DEL = 27;        // 删除指定二维码
    public static final int QR_CODE_CLEAR = 28;      // 清除二维码
    public static final int WATCH_FACE_INFO = 29;    // 文件（表盘）下载信息请求
    public static final int ALIPAY_RAW = 31;         // 支付宝原始数据
    public static final int SYNC_DEV = 32;           // 请求设备同步当天数据（运动统计、电量）
    public static final int SYNC_HISTORY = 33;       // 请求同步历史记录（心率、血氧、血压、心率变异、体温）
    public static final int ASYN_INFO = 34;          // 向设备发送手机蓝牙名与地址
    public static final int BTEDR_ADDR = 35;         // 请求设备经典蓝牙地址
    public static final int APP_OPENING = 36;        // APP 前台 / 后台
    public static final int GS_DATA_SWITCH = 37;     // 数据通道使能
    public static final int REAL_O2_HISTORY = 40;    // 血氧历史
    public static final int HISTORY_HEART_REAL_V = 42; // 心率变异历史
    public static final int GESTURE = 44;            // 手势配置
    public static final int HEART_REAL_V = 45;       // 实时心率变异；下发时为 HRV 测量开关
    public static final int REAL_TEMP = 46;          // 实时体温；下发时为体温测量开关
    public static final int HISTORY_REAL_TEMP = 47;  // 体温历史
    public static final int SET_LEFT_RIGHT = 48;     // 左右手（设备上报）
    public static final int SPORT_NEW_DATA_REAL = 50;
    public static final int SPORT_NEW_DATA_RECORD = 51;
    public static final int BODY_RECOVERY = 52;
    public static final int BODY_RECOVERY_HISTORY = 53;
    public static final int BLE_NAME = 54;
    public static final int HISTORY_GPS = 73;
    public static final int LANGUAGE = 103;
    /**
     * 0x73 is 115; PHOTOGRAPH below is 0x74, 116, and PAIR_FINISH is 0x78, 120.
     */
    public static final int FORGET_DISTURB = 0x73;   // 勿扰
    public static final int PHOTOGRAPH = 0x74;       // 拍照开关 / 设备拍照指令
    public static final int PAIR_FINISH = 0x78;      // 绑定完成（APP 告知设备，设备回应）
    public static final int CALL_ALARM = 122;        // 来电状态
    public static final int MESSAGE_ALARM = 123;
    public static final int TARGET_ALARM = 125;      // 达标提醒
    /**
     * 0x7E is 126; HAND_RISE at 127 is the largest type that stays positive when stored in a
     * signed byte.
     */
    public static final int DRINK_ALARM = 0x7E;      // 喝水提醒
    public static final int HAND_RISE = 127;         // 抬腕亮屏
    /**
     * 128 is the first type above 0x7F; stored as a signed byte it reads as -128, which normalize
     * maps back to 128.
     */
    public static final int HEART_AUTO_SWITCH = 128; // 自动测量开关
    /**
     * 0x8F is 143 and MOTION_DATA below is 0x90, 144; both read negative from a signed byte.
     */
    public static final int MOTION_GAME = 0x8F;
    public static final int MOTION_DATA = 0x90;      // 动作数据；下发时为 G-sensor 开关
    /**
     * 0x9C is 156; as a sign-extended byte it is -100, the 0xFFFFFF9C of the class comment, and
     * LEFT_RIGHT_HAND follows at 157.
     */
    public static final int OTA_PROGRESS = 0x9C;
    public static final int LEFT_RIGHT_HAND = 157;   // 左右手设置
    public static final int LIGHTEN = 158;           // 亮屏方式
    public static final int NIGHT_MODE = 160;
    public static final int BRIGHTNESS = 161;
    /**
     * 0xA3 is 163 and 0xA4 is 164, running on into 165.
     */
    public static final int COUNTER = 0xA3;
    public static final int DRUG_ALARM = 0xA4;
    public static final int PHOTO_WATCHFACE_DEL = 165;
    public static final int POWER_LOGO_DEL = 166;
    public static final int WATCH_FACE_SYNC = 167;
    public static final int CONTACT_SYNC = 168;      // 请求同步联系人（起始序号）
    public static final int CONTACT_ADD = 169;
    public static final int CONTACT_DEL = 170;
    public static final int CONTACT_CLEAR = 171;
    public static final int MUSIC_CONTROL = 172;
    public static final int SHUTDOWN = 180;
    public static final int DEV_RESTART = 181;
    public static final int UNBIND = 182;
    public static final int CLEAR_DATA = 183;
    /**
     * 0xC9 is 201 and 0xCA is 202, just before TEST_DEBUG at 203.
     */
    public static final int OTA_STATUS = 0xC9;       // OTA 开始 / 状态
    public static final int OTA_DATA = 0xCA;         // OTA 数据包 / 应答
    public static final int TEST_DEBUG = 203;
    /**
     * 0xFA is 250, which reads as -6 from a signed byte.
     */
    public static final int DLOG = 0xFA;
    /** SDK 内部：连接步骤，不经过空中帧 */
    public static final int CONNECT_STEP = 999;

    /** 把写成有符号字节的类型（-128~-1）换成 0~255，其它值不变 */
    public static int normalize(int type) {
        // Only -128 to -1 is remapped, by keeping the low 8 bits: -100 & 0xFF gives 156,
        // OTA_PROGRESS. Non-negative values such as CONNECT_STEP and values below -128, such as
        // -129, are returned unchanged.
        return type < 0 && type >= -128 ? type & 0xFF : type;
    }
}
