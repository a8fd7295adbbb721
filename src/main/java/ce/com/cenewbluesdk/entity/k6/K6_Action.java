/*
 * Defines string keys and int codes for the K6 device in two nested holders: SEND_R for outgoing
 * requests and send result codes, and RCVD for events coming back, including Bluetooth connection
 * states. The classes hold only static final constants, with no state or methods. Every String and
 * int here is a compile-time constant, so Java copies its value into each class that uses it, and
 * a changed value takes effect there only after those classes are recompiled.
 */
package ce.com.cenewbluesdk.entity.k6;

public class K6_Action {

    /**
     * Outgoing side: apart from the two int result codes, every entry is a String key. Any string
     * comparison sees only the value, so renaming a field changes nothing at runtime but editing a
     * value does.
     */
    public static class SEND_R {
        /**
         * A send result of 1 means success and 0 means failure, so an equality test against
         * DATA_SEND_SUCCESS treats every other value as not successful.
         */
        public static final int DATA_SEND_SUCCESS = 1;
        public static final int DATA_SEND_FAIL = 0;
        /**
         * These counter keys have no _k6 suffix. By name, REQUEST_DATA_TYPE_COUNTER pairs with
         * RCVD.RCVD_K6_DATA_TYPE_COUNTER on the receiving side.
         */
        public static final String CLEAR_COUNTER = "CLEAR_COUNTER";
        public static final String REQUEST_DATA_TYPE_COUNTER = "REQUEST_DATA_TYPE_COUNTER";

        public static final String SYNC_STATUS_CONFIG = "SYNC_STATUS_CONFIG";
        /**
         * From here through SEND_WATCH_FACE_AND_NOTIFICATION_SET, each value is the field name
         * with _k6 appended, except SEND_DRUG_ALARM.
         */
        public static final String SEND_SITTING_REMIND ="SEND_SITTING_REMIND_k6"; //久坐提醒
        public static final String SEND_MIX_INFO ="SEND_MIX_INFO_k6"; //同步主数据
        public static final String SEND_PAIR_FINISH ="SEND_PAIR_FINISH_k6";//apk 告知固件 与设备绑定完成
        public static final String SEND_TIME = "SEND_TIME_k6";        //同步时间
        public static final String SEND_DEV_UNITSET = "SEND_DEV_UNITSET_k6";//同步公,英制与摄氏度与华氏度
        /**
         * Distinct from SEND_START_OTA_FORCE further down, whose value has no _k6 suffix, so the
         * two start keys never compare equal.
         */
        public static final String SEND_START_OTA = "SEND_START_OTA_k6";    //开启ota
        public static final String SEND_OTA_DATA = "SEND_OTA_DATA_k6";      //ota 数据
        public static final String SEND_RESTART_SET = "SEND_RESTART_SET_k6"; //设置固定重启时间
        public static final String SEND_MUSIC_CONTROLL_SET = "SEND_MUSIC_CONTROLL_SET_k6";//音乐控制推送
        public static final String SEND_MESSAGE_NOTICE = "SEND_MESSAGE_NOTICE_k6";    //消息提醒
        public static final String SEND_ALARM = "SEND_ALARM_k6";             //闹钟
        public static final String SEND_SET_DATA_SWITCH = "SEND_SET_DATA_SWITCH_k6";//设置第二功能
        public static final String SEND_SET_PHOTO_SWITCH = "SEND_SET_PHOTO_SWITCH_k6";//设置拍照开关
        public static final String SEND_DEV_GOAL = "SEND_DEV_GOAL_k6";         //设置目标
        public static final String SEND_USER_INFO = "SEND_USER_INFO_k6";       //设置用户信息
        public static final String SEND_REAL_TIME_WEATHER = "SEND_REAL_TIME_WEATHER_k6"; //推送天气
        public static final String SEND_WEATHER_STRUCT = "SEND_WEATHER_STRUCT_k6"; //推送天气结构体
        /**
         * The value is SEND_DRUG_k6 rather than the field name plus a suffix, so a string match
         * must use that exact text. By name, the receiving counterpart is
         * RCVD.RCVD_K6_DATA_TYPE_DRUG_ALARM.
         */
        public static final String SEND_DRUG_ALARM = "SEND_DRUG_k6";          //扩展推送吃药
        public static final String SEND_FORGET_DISTURB = "SEND_FORGET_DISTURB_k6";  //一键免打扰
        public static final String SEND_WATCH_FACE_AND_NOTIFICATION_SET = "SEND_WATCH_FACE_AND_NOTIFICATION_SET_k6";//表盘，推送功能
        /**
         * From here on, the values drop the _k6 suffix and repeat the field name exactly, apart
         * from the contact-delete key below.
         */
        public static final String SEND_NO_MUSIC_PLAYER = "SEND_NO_MUSIC_PLAYER"; //没有检测到音乐播放器
        public static final String SEND_START_FILE_DOWNLOAD = "SEND_START_FILE_DOWNLOAD"; //开启文件下传
        public static final String SEND_DATA_TYPE_FIND_PHONE = "SEND_DATA_TYPE_FIND_PHONE"; //找手机
        public static final String SEND_DATA_TYPE_WATCH_FACE_INFO = "SEND_DATA_TYPE_WATCH_FACE_INFO";
        public static final String SEND_START_OTA_FORCE = "SEND_START_OTA_FORCE";
        public static final String REQUEST_DATA_TYPE_DEV_SYNC = "REQUEST_DATA_TYPE_DEV_SYNC"; //设备同步
        public static final String SEND_APP_SPORT_STRUCT = "SEND_APP_SPORT_STRUCT"; //APP运动状态
        public static final String SEND_MUSIC_APP = "SEND_MUSIC_APP";
        public static final String REQUEST_DATA_TYPE_HEART_BEAT = "REQUEST_DATA_TYPE_HEART_BEAT";//请求心跳
        public static final String REQUEST_DATA_TYPE_REAL_SPORT_SYNC = "REQUEST_DATA_TYPE_REAL_SPORT_SYNC";//请求实时运动同步
        /**
         * Separate from SEND_MUSIC_CONTROLL_SET, whose value is spelled with LL and ends in _k6,
         * so the music-control keys never compare equal to each other.
         */
        public static final String SEND_DATA_TYPE_MUSIC_CONTROL = "SEND_DATA_TYPE_MUSIC_CONTROL"; //音乐控制
        /**
         * By name, this pairs with RCVD.RCVD_SEND_MUSIC_CONTROL, which also has no suffix.
         */
        public static final String REQUEST_SEND_MUSIC_CONTROL = "REQUEST_SEND_MUSIC_CONTROL"; //请求音乐控制状态
        public static final String REQUEST_SEND_ASYN_INFO = "REQUEST_SEND_ASYN_INFO"; // 向设备发送蓝牙名、蓝牙mac
        public static final String SEND_DATA_TYPE_CONTACT_DELETE = "RCVD_DATA_TYPE_CONTACT_DELETE";//联系人删除
        public static final String SEND_DATA_TYPE_CONTACT_ADD = "SEND_DATA_TYPE_CONTACT_ADD";//联系人添加
        /**
         * By name, the receiving counterpart is RCVD.RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH, which
         * reports the switch state.
         */
        public static final String SEND_DATA_TYPE_HAND_RISE_SWITCH = "SEND_DATA_TYPE_HAND_RISE_SWITCH";//手腕抬起使能开启
        public static final String SEND_K6_DATA_TYPE_PHOTO_WATCHFACE_DEL = "SEND_K6_DATA_TYPE_PHOTO_WATCHFACE_DEL";//删除指定照片表盘
        public static final String SEND_K6_DATA_TYPE_CLEAR_DATA = "SEND_K6_DATA_TYPE_CLEAR_DATA";// 清除手表用户数据
        public static final String SEND_K6_DATA_TYPE_DRINK_ALARM = "SEND_K6_DATA_TYPE_DRINK_ALARM"; //喝水使能 开启
        public static final String SEND_K6_DATA_TYPE_CONTACT_SYNC = "SEND_K6_DATA_TYPE_CONTACT_SYNC";// 有意愿联系人同步
        public static final String SEND_K6_DATA_TYPE_WOMAN_STAGE_INFO = "SEND_K6_DATA_TYPE_WOMAN_STAGE_INFO";// 生理期同步
        public static final String SEND_K6_DATA_TYPE_APP_OPENING = "SEND_K6_DATA_TYPE_APP_OPENING";//  app在前台还是后台
        public static final String SEND_K6_DATA_TYPE_MOTION_GAME = "SEND_K6_DATA_TYPE_MOTION_GAME";// 初始化游戏
        public static final String SEND_K6_DATA_TYPE_BRIGHTNESS = "SEND_K6_DATA_TYPE_BRIGHTNESS"; //  设置亮度
        /**
         * Has no inline note. By name, its receiving counterpart is
         * RCVD.RCVD_K6_DATA_TYPE_HEART_AUTO_SWITCH.
         */
        public static final String SEND_K6_DATA_TYPE_HEART_AUTO_SWITCH = "SEND_K6_DATA_TYPE_HEART_AUTO_SWITCH";
        public  static final  String SEND_K6_DATA_TYPE_LANGUAGE_SETTING = "SEND_K6_DATA_TYPE_LANGUAGE_SETTING";   //设置语言
        /**
         * The single-face sync key and the start key pair by name with
         * RCVD.RCVD_DATA_TYPE_WATCH_FACE_SYNC and RCVD.RCVD_K6_DATA_TYPE_WATCH_FACE_START.
         */
        public  static final  String SEND_K6_DATA_TYPE_WATCH_FACE_SYNC = "SEND_K6_DATA_TYPE_WATCH_FACE_SYNC";   // 表盘切换（单张）
        public  static final  String SEND_K6_DATA_TYPE_WATCH_FACE_START = "SEND_K6_DATA_TYPE_WATCH_FACE_START";   // 开始同步表盘
        public  static final  String SEND_K6_DATA_TYPE_POWER_LOGO_DEL = "SEND_K6_DATA_TYPE_POWER_LOGO_DEL";   // LOGO删除
        public  static final  String SEND_K6_DATA_TYPE_QR_CODE_DEL = "SEND_K6_DATA_TYPE_QR_CODE_DEL";   // 二维码删除
        public  static final  String SEND_K6_DATA_TYPE_QR_CODE_INFO = "SEND_K6_DATA_TYPE_QR_CODE_INFO";   // 二维码推送
        public  static final  String SEND_K6_DATA_TYPE_QR_CODE_CLEAR = "SEND_K6_DATA_TYPE_QR_CODE_CLEAR";   // 二维码多屏情况下清除
        public  static final  String SEND_K6_DATA_TYPE_GESTURE_CONFIG = "SEND_K6_DATA_TYPE_GESTURE_CONFIG";   //  手势同步
        /**
         * There is one real-time key per signal. O2, BP and ECG have RCVD.RCVD_DATA_TYPE_REAL_*
         * counterparts with the same suffix, while heart rate, HRV and temperature have none with
         * that pattern.
         */
        public static final String  SEND_K6_DATA_TYPE_REAL_HR_SWITCH = "SEND_K6_DATA_TYPE_REAL_HR_SWITCH";   //  实时心率
        public static final String  SEND_K6_DATA_TYPE_LEFT_RIGHT_HAND = "SEND_K6_DATA_TYPE_LEFT_RIGHT_HAND";   //  左右手
        public static final String  SEND_K6_DATA_TYPE_REAL_HRV_SWITCH = "SEND_K6_DATA_TYPE_REAL_HRV_SWITCH";   //  实时hrv
        public static final String  SEND_K6_DATA_TYPE_REAL_TEMP_SWITCH = "SEND_K6_DATA_TYPE_REAL_TEMP_SWITCH";   //  实时温度
        public static final String  SEND_K6_DATA_TYPE_REAL_O2 = "SEND_K6_DATA_TYPE_REAL_O2";   //  实时O2
        public static final String  SEND_K6_DATA_TYPE_REAL_BP = "SEND_K6_DATA_TYPE_REAL_BP";   //  实时BP
        public static final String  SEND_K6_DATA_TYPE_REAL_ECG = "SEND_K6_DATA_TYPE_REAL_ECG";   //  实时ECG
        public static final String  SEND_K6_DATA_NIGHT_MODE = "SEND_K6_DATA_NIGHT_MODE";   //  夜间模式
        public static final String  SEND_K6_DATA_DATA_TYPE_UNBIND = "SEND_K6_DATA_DATA_TYPE_UNBIND";   //  解绑
        public static final String  SEND_K6_DATA_TYPE_DEV_RESTART = "SEND_K6_DATA_TYPE_DEV_RESTART";   //  设备重启
        public static final String  SEND_K6_DATA_TYPE_SHUTDOWN = "SEND_K6_DATA_TYPE_SHUTDOWN";   //  关机
        /**
         * By name, this pairs with RCVD.RCVD_TYPE_TARGET_ALARM, and neither value carries the _k6
         * suffix.
         */
        public static final String  SEND_TYPE_TARGET_ALARM = "SEND_TYPE_TARGET_ALARM";   //  目标达成提醒
    }

    /**
     * Incoming side: String keys for events plus three int connection-state codes. The values mix
     * _k6-suffixed, unsuffixed and mixed-case forms, so each must be matched exactly as written.
     */
    public static class RCVD {
        /**
         * A single key for every connection change. The state itself is one of the int codes that
         * follow: 0, 1 or 2.
         */
        public static final String RCVD_BLUE_CONNECT_STATE_CHANGE = "RCVD_BLUE_CONNECT_STATE_CHANGE";
        /**
         * A nonzero state does not mean connected: 2 is reconnecting, so only an equality test
         * against BLUE_CONNECTED picks out a live link.
         */
        public static final int BLUE_DISCONNECT = 0;//断开
        public static final int BLUE_CONNECTED = 1;//已连接
        public static final int BLUE_CONNECTING = 2;//重连中
        public static final String RCVD_OTA_PROGRESS = "RCVD_OTA_PROGRESS_k6"; //OTA进度
        /**
         * The value uses lower-case "battery" after the prefix. String matching is case-sensitive,
         * so RCVD_BATTERY_k6 would not match it.
         */
        public static final String RCVD_BATTERY = "RCVD_battery_k6";//电池等级
        public static final String RCVD_OTA_INFO ="RCVD_OTA_INFO_k6";   //ota 相关信息
        /**
         * The value differs from the field name. RCVD_PHONE_CONTROL, RCVD_DEVINFO,
         * RCVD_DAILY_HEART, RCVD_SPORT_HEART and RCVD_WATCH_FACE_AND_NOTIFICATION_SET likewise use
         * mixed-case values.
         */
        public static final String RCVD_PAIR_FINISH = "RCVD_dealPairFinish_k6";        //收到APP告知固件已完成绑定
        public static final String RCVD_PHONE_CONTROL = "RCVD_dealPhoneControl_k6";     //收到APP广播告知对方接受或拒绝电话
        public static final String RCVD_NO_DISTURB = "RCVD_NO_DISTURB_k6";      //收到禁止打扰设置的结构体
        public static final String RCVD_MUSIC_CONTROL = "RCVD_MUSIC_CONTROL_k6"; //收到音乐控制
        public static final String RCVD_SMS_REPLY = "RCVD_SMS_REPLY";     //收到短信回复
        public static final String RCVD_SLEEP_DATA = "RCVD_SLEEP_DATA_k6";    //收到睡眠同步数据
        public static final String RCVD_FIND_PHONE = "RCVD_FIND_PHONE_k6";
        public static final String RCVD_DEV_UNITSET = "RCVD_DEV_UNITSET_k6"; //收到手表同步的单位设置
        public static final String RCVD_DEVINFO = "RCVD_devInfo_k6";
        public static final String RCVD_SPORT_DATA = "RCVD_SPORT_DATA_k6";
        public static final String RCVD_DAILY_HEART = "RCVD_Daily_Heart_k6";
        public static final String RCVD_SPORT_HEART = "RCVD_Sport_Heart_k6";
        public static final String RCVD_WATCH_FACE_AND_NOTIFICATION_SET = "RCVD_Watch_Face_And_Notification_Set_k6";
        public static final String RCVD_TAKE_PHOTOS = "RCVD_TAKE_PHOTOS_k6";
        /**
         * Unsuffixed and separate from RCVD_MUSIC_CONTROL above, whose value ends in _k6.
         */
        public static final String RCVD_SEND_MUSIC_CONTROL = "RCVD_SEND_MUSIC_CONTROL";
        public static final String RCVD_CONNECT_STEP_DATA = "RCVD_CONNECT_STEP_DATA";
        public static final String RCVD_ALARM = "RCVD_ALARM_k6"; //闹钟
        public static final String RCVD_SITTING_REMIND = "RCVD_SITTING_REMIND_k6"; //久坐提醒
        public static final String RCVD_TYPE_TARGET_ALARM = "RCVD_TYPE_TARGET_ALARM";//用户达成目标提醒
        /**
         * This is the only RCVD key whose field name and value both lack the RCVD_ prefix.
         */
        public static final String DIAL_TRANSMISSION_COMPLETED = "DIAL_TRANSMISSION_COMPLETED"; //传输完成
        /**
         * The three FOR_SHOW keys are distinct from RCVD_SPORT_HEART. HEART and HEARTV differ by a
         * single letter, so the full text must be compared.
         */
        public static final String RCVD_SPORT_HEART_FOR_SHOW = "RCVD_SPORT_HEART_FOR_SHOW";//强制展示最新心率
        public static final String RCVD_SPORT_HEARTV_FOR_SHOW = "RCVD_SPORT_HEARTV_FOR_SHOW";//强制展示血压
        public static final String RCVD_SPORT_TEMP_FOR_SHOW = "RCVD_SPORT_TEMP_FOR_SHOW"; //强制展示温度
        public static final String RCVD_ALLOW_WATCH = "RCVD_ALLOW_WATCH";
        public static final String  RCVD_BLE_FILE_DOWNLOAD_PROGRESS = "RCVD_BLE_FILE_DOWNLOAD_PROGRESS";//文件下传进度
        public static final String  RCVD_DATA_TYPE_FUNCTION_CONTROL= "RCVD_DATA_TYPE_FUNCTION_CONTROL";//功能控制
        public static final String  RCVD_DLOG_DATA = "RCVD_DLOG_DATA";// dlog日志
        public static final String RCVD_TIME_TYPE = "RCVD_TIME_TYPE";//时间类型，是否有效
        public static final String RCVD_BODY_RECOVERY_DATA = "RCVD_BODY_RECOVERY_DATA";//身体恢复数据
        public static final String RCVD_ALIPAY_RAW_DATA = "RCVD_ALIPAY_RAW_DATA";//支付宝原始数据
        public static final String RCVD_DATA_TYPE_HR_CONTROL = "RCVD_DATA_TYPE_HR_CONTROL";//开关心率
        public static final String RCVD_DATA_TYPE_DEV_SYNC = "RCVD_DATA_TYPE_DEV_SYNC";//设备主动上传的数据
        public static final String RCVD_DATA_TYPE_CONTACT_DELETE = "RCVD_DATA_TYPE_CONTACT_DELETE";//联系人删除
        public static final String RCVD_DATA_TYPE_HARDWARE_INFO = "RCVD_DATA_TYPE_HARDWARE_INFO";//硬件信息
        public static final String RCVD_DATA_TYPE_REAL_ECG = "RCVD_DATA_TYPE_REAL_ECG"; //实时ECG
        public static final String RCVD_DATA_TYPE_REAL_BP = "RCVD_DATA_TYPE_REAL_BP"; //实时BP
        public static final String RCVD_DATA_TYPE_REAL_O2 = "RCVD_DATA_TYPE_REAL_O2"; //实时O2
        public static final String RCVD_DATA_TYPE_REAL_O2_HISTORY = "RCVD_DATA_TYPE_REAL_O2_HISTORY"; //实时O2历史
        public static final String RCVD_K6_DATA_TYPE_COUNTER = "RCVD_K6_DATA_TYPE_COUNTER";//K6_Action 里请求的计数
        /**
         * Separate from RCVD_SLEEP_DATA, whose value ends in _k6, so the two sleep keys never
         * match each other.
         */
        public static final String RCVD_K6_SLEEP_DATA = "RCVD_K6_SLEEP_DATA";//K6 的睡眠数据回来
        public static final String RCVD_DATA_TYPE_GESTURE_DATA = "RCVD_DATA_TYPE_GESTURE_DATA";//K6_Action 里的手势上传回来
        public static final String RCVD_APP_SPORT = "RCVD_APP_SPORT"; //APP运动回来
        public static final String RCVD_DATA_TYPE_MOTION_DATA = "RCVD_DATA_TYPE_MOTION_DATA";//混合运动数据回来
        public static final String RCVD_DATA_TYPE_BTEDR_ADDR = "RCVD_DATA_TYPE_BTEDR_ADDR";//蓝牙mac地址回来
        public static final String RCVD_DATA_TYPE_BLE_NAME = "RCVD_DATA_TYPE_BLE_NAME";//蓝牙名称回来
        public static final String RCVD_MIX_SPORT_RECORD_DATA = "RCVD_MIX_SPORT_RECORD_DATA";//混合运动records
        public static final String RCVD_CONTACT_SYNC_TYPE = "RCVD_CONTACT_SYNC_TYPE";//手表同步的联系人数据改变的信息
        /**
         * By name, this pairs with SEND_R.SEND_K6_DATA_TYPE_MOTION_GAME, and neither has an inline
         * note or suffix.
         */
        public static final String RCVD_DATA_TYPE_MOTION_GAME = "RCVD_DATA_TYPE_MOTION_GAME";
        public static final String RCVD_DATA_TYPE_SET_LIGHT = "RCVD_DATA_TYPE_SET_LIGHT";
        public static final String RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH = "RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH";//抬腕亮屏开关
        public static final String RCVD_K6_DATA_TYPE_DRINK_ALARM = "RCVD_K6_DATA_TYPE_DRINK_ALARM";//喝水提醒开关状态
        public static final String RCVD_K6_DATA_TYPE_WOMAN_STAGE_INFO = "RCVD_K6_DATA_TYPE_WOMAN_STAGE_INFO";//生理期状态
        public static final String RCVD_K6_DATA_TYPE_DRUG_ALARM = "RCVD_K6_DATA_TYPE_DRUG_ALARM";//用药提醒
        public static final String RCVD_K6_DATA_TYPE_HEART_AUTO_SWITCH = "RCVD_K6_DATA_TYPE_HEART_AUTO_SWITCH";// 自动测量心率心率开关状态
        public static final String  RCVD_K6_DATA_TYPE_WATCH_FACE_START = "RCVD_K6_DATA_TYPE_WATCH_FACE_START";//开始传输表盘
        public static final String RCVD_K6_DATA_TYPE_BRIGHTNESS_LEVEL= "RCVD_K6_DATA_TYPE_BRIGHTNESS_LEVEL";//亮度等级
        public static final String RCVD_DATA_TYPE_WATCH_FACE_SYNC = "RCVD_DATA_TYPE_WATCH_FACE_SYNC";// 表盘同步状态
        public static final String RCVD_DATA_TYPE_SET_LEFT_RIGHT_HAND = "RCVD_DATA_TYPE_SET_LEFT_RIGHT_HAND";// 左右手模式
        public static final String RCVD_DATA_TYPE_WATCH_FACE_INFO = "RCVD_DATA_TYPE_WATCH_FACE_INFO";// 手表中所有表盘信息（可选）
        public static final String RCVD_DATA_TYPE_QR_CODE_INFO = "RCVD_DATA_TYPE_QR_CODE_INFO";// 手表中所有二维码信息（可选）
        public static final String RCVD_K6_DATA_TYPE_NIGHT_MODE= "RCVD_K6_DATA_TYPE_NIGHT_MODE";//勿扰模式
        /**
         * The mixed-sport key carries _k6, unlike RCVD_MIX_SPORT_RECORD_DATA and
         * RCVD_DATA_TYPE_MOTION_DATA, so each of the three is matched separately.
         */
        public static final String RCVD_MIX_SPORT_DATA = "RCVD_MIX_SPORT_DATA_k6";



    }
}
