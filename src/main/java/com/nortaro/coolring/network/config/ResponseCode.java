package com.nortaro.coolring.network.config;

/**
 * Codes come from two numbering schemes with overlapping meanings, for example TOKEN_FAILURE 1009
 * and TOKEN_OVERDUE 109. The only code that means success is 0.
 */
public enum ResponseCode {
    SUCCESS_CODE(0), // 操作成功
    USER_INEXISTENCE(1002), //用户不存在或未注册
    USERNAME_OR_PASSWORD_INCORRECT(1004), // 用户名或密码不正确
    USEREXIST(1006), //注册时：用户已经注册
    AUTHENTICATION_FAILURE(1008), //认证失败，请重新登陆
    TOKEN_FAILURE(1009), //token失效，请重新登陆
    CODE_ERROR(1022), //验证码错误或过期
    PRODUCT_DOES_NOT_EXIST(1036),
    NO_MORE_DIALS(1032), //暂时没有推荐表盘，请稍后重新请求

    TOKEN_OVERDUE(109),// token失效
    WRONG_PASSWORD(107),//密码错
    IS_NOT_REGISTERED(111),//未注册
    NAP_TIME_OVERLAP(140),//小睡时间重叠

    APP_VERSION(10006),//APP最新版本
    NO_MORE(10007),//没有使用限制

    VERIFICATION_CODE_EXPIRATION(102),//验证码过期
    VERIFICATION_CODE_ERROR(103),//验证码错误
    USER_IS_REGISTERED(110),//该用户已注册，请直接登录
    NETWORK_ERROR(-1),//网络连接超时，请检查网络
    FORCED_OUT(400);//认证失败,请重新登录

    private final int value;

    ResponseCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
