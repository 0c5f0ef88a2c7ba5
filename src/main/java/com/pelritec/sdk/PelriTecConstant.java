/*
 * Shared constants for the SDK: JSON and form keys for HTTP replies and requests, header names,
 * payment parameter keys, local error codes, orientation values and version strings. Most fields
 * are compile-time constants. The protocol URLs, NEW_TIME, isAD and PersonalCenterExcludedAppIds
 * are mutable statics, and the four *_FIRST methods read them on every call, so a runtime change
 * applies to the next URL they build. The payment field names are held as byte arrays rather than
 * strings.
 */
package com.pelritec.sdk;

// sdk常量
@SuppressWarnings("all")
public final class PelriTecConstant {

    public static final int N_HTTP_TIME_OUT = 20;
    public static final String S_EMPTY = "";
    // http 返回
    public final static String S_CODE = "code";
    public final static String S_LENGTH = "length";
    /**
     * S_CODEDATA and S_DATA hold the same key, as do S_CODEMSG and S_MSG, so either name reads the
     * same JSON field.
     */
    public final static String S_CODEDATA = "data";
    public final static String S_CODEMSG = "msg";
    public final static String S_RETURN = "return";
    public final static String S_DATA = "data";
    public final static String S_ERRON = "errno";
    public final static String S_IS_TRIAL = "is_trial";
    public final static String S_MSG = "msg";
    public final static String S_ERRMSG = "errmsg";
    public final static String S_FLAG = "flag";
    public final static String S_STATUS = "status";

    // http 请求
    public final static String S_USERNAME = "username";
    public final static String S_PLATFORM = "platform";
    public final static String S_PASSWORD = "password";
    /**
     * Binding sends the key phone while S_MOBILE sends mobile; these are two different request
     * fields.
     */
    public final static String S_BIND_MOBILE = "phone";
    public final static String S_MOBILE = "mobile";
    /**
     * Same key as S_PASSWORD.
     */
    public final static String S_USER_PASS = "password";
    public final static String S_USER_OLD_PASS = "oldpwd";
    public final static String S_USER_NEW_PASS = "newpwd";
    public final static String S_USER_ID = "uid";
    public final static String S_USER_NAME = "uname";
    public final static String S_SMSCODE = "smscode";
    public final static String S_NOTIFY = "notify";
    public final static String S_EMAIL = "email";
    public final static String S_GENDER = "gender";
    public final static String S_REG_IP = "regip";
    public final static String S_SRC = "src";
    public final static String S_SDK_VERSION = "sdkVersion";
    public final static String S_GAME_VERSION = "gameVersion";
    public final static String S_DEVICE_ID = "deviceId";
    public final static String S_DEVICE_TYPE = "deviceType";
    public final static String S_DEVICE_MODEL = "deviceModel";
    public final static String S_WIFI_SSID = "wifiSsid";
    public final static String S_GOODS_ID = "goodsId";
    public final static String S_ORDER_ID = "orderId";
    public final static String S_ORDER_TYPE = "orderType";
    public final static String S_SERVER_ID = "serverId";
    public final static String S_AMOUNT = "amount";
    public final static String S_BALANCE = "balance";
    public final static String S_TIMESTAMP = "timestamp";
    /*
     * 请求头部标示
     */
    public final static String S_GAME = "game";
    public final static String S_TOKEN = "token";
    public final static String S_V_TOKEN = "vtoken";
    public static final String S_AD_CHANNEL_ID = "adChannelId";
    public static final String S_AD_CHANNEL_CHILD_ID = "adChannelChildId";

    public final static String S_PAY_PARAM = "payParam";
    /**
     * Multipart boundary marker: in a multipart form body it separates the parts, so it must not
     * occur inside any part's content.
     */
    public static final String S_HTTP_POST_BOUNDARY = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";

    //支付方式
    public static final String PAY_CHANNEL_NOWPAY = "NOWPAY";//NOWPAY
    public static final String PAY_CHANNEL_ALIPAY = "ALIPAY";//ALIPAY

    // 游戏名称
    public final static byte[] PAY_GAME = {103, 97, 109, 101};
    // 渠道
    public final static byte[] PAY_PLATFORM = {112, 108, 97, 116, 102, 111, 114, 109};
    // 第三方游戏订单号
    public final static byte[] PAY_THIRD_ORDER_ID = {116, 104, 105, 114, 100, 95, 111, 114, 100, 101, 114, 95, 105, 100};
    // 第三方用户标识
    public final static byte[] PAY_OPEN_ID = {111, 112, 101, 110, 95, 105, 100};
    // 物品 ID
    public final static byte[] PAY_GOODS_ID = {103, 111, 111, 100, 115, 95, 105, 100};
    // 物品名称
    public final static byte[] PAY_GOODS_NAME = {103, 111, 111, 100, 115, 95, 110, 97, 109, 101};
    // 数量
    public final static byte[] PAY_QUANTITY = {113, 117, 97, 110, 116, 105, 116, 121};
    // 充值金额
    public final static byte[] PAY_AMOUNT = {97, 109, 111, 117, 110, 116};
    // 货币类型
    public final static byte[] PAY_CURRENCY = {99, 117, 114, 114, 101, 110, 99, 121};
    // 第三方透传参数
    public final static byte[] PAY_PAY_EXT = {112, 97, 121, 95, 101, 120, 116};
    // 设备id
    public final static byte[] PAY_DEVICE_ID = {100, 101, 118, 105, 99, 101, 95, 105, 100};

    // 支付参数
    public final static String GOODS_ID = "goods_id";
    public final static String GOODS_INFO = "goods_info";
    public final static String GOODS_DESC = "goods_desc";
    public final static String GOODS_AMOUNT = "goods_anmount";
    public final static String IS_GO_TO_USER_CENTER = "is_go_to_user_center";
    public final static String TOUCHUAN = "goods_touchuan";
    public final static String LY_USER_LIMIT = "ly_user_limit";

    /**
     * Mutable and empty by default; readers see whatever value was last assigned at runtime.
     */
    public  static String PersonalCenterExcludedAppIds = "";
    public final static String CHARGER_NUM = "charger_num";


    public final static String REPORT_ORDER_ID = "order_id";

    // gamesdk 错误码
    // 网络或协议出错
    public final static int CODE_UNKNOWN_ERR = -990000;
    /**
     * Local network and parsing failures use negative codes, which keeps them apart from CODE_SUCC
     * (1000).
     */
    public final static int CODE_DATA_NOT_JSON = -990001;
    public final static int CODE_UNKNOWN_HOST = -990003;
    public final static int CODE_NET_IO_ERR = -990004;
    public final static int CODE_NET_UNKNOWN_ERR = -990005;
    public final static int CODE_NET_TIMEOUT = -990006;

    // 定义统一返回成功码
    public final static int CODE_SUCC = 1000;


    public final static String CX_SP_USERINFO = "userinfo";

    // 平台隐私政策
    public static String POLICY_PROTOCOL_CX = "https://www.sdk-portal.example/sdk/privacy.html";
    /**
     * POLICY_PROTOCOL_FIRST and USER_PROTOCOL_FIRST return these two fields when isAD is false, so
     * reassigning a field changes what the matching method returns.
     */
    public static String USER_PROTOCOL_CX = "https://www.sdk-portal.example/sdk/protocol.html";
    /**
     *  协议网址切换
     */
    public static boolean isAD = false;
    /**
     * With isAD true, the URL is built from the agreements folder with NEW_TIME as a path segment,
     * so changing NEW_TIME moves every *_FIRST method to another folder. With isAD false, a fixed
     * literal is returned, because kids privacy has no overridable field.
     */
    public static String KIDS_PROTOCOL_FIRST() {
        if (isAD) {
            return "https://www.sdk-portal.example/agreements/" + NEW_TIME + "/privacy-kids.html";
        } else {
            return "https://www.sdk-portal.example/sdk/privacy-kids.html";
        }
    }
    /**
     * Same switch as the kids method, but the default branch returns the mutable
     * POLICY_PROTOCOL_CX.
     */
    public static String POLICY_PROTOCOL_FIRST() {
        if (isAD) {
            return "https://www.sdk-portal.example/agreements/" + NEW_TIME + "/privacy.html";
        } else {
            return POLICY_PROTOCOL_CX;
        }
    }

    public static String USER_PROTOCOL_FIRST() {
        if (isAD) {
            return "https://www.sdk-portal.example/agreements/" + NEW_TIME + "/protocol.html";
        } else {
            return USER_PROTOCOL_CX;
        }
    }
    // 隐私协议日期
    public static String NEW_TIME = "202404";

    public static String OTHER_PROTOCOL = "https://www.sdk-portal.example/sdk/3rd-sdk.html";

    /**
     * The third-party SDK list follows the same isAD rule and falls back to OTHER_PROTOCOL.
     */
    public static String OTHER_PROTOCOL_FIRST() {
        if (isAD) {
            return "https://www.sdk-portal.example/agreements/" + NEW_TIME + "/3rd-sdk.html";
        } else {
            return OTHER_PROTOCOL;
        }
    }


    public static final String NOW_PAY_VERSION = "2.1.29";

    public static final String SDK_VERSIOND = "3.3.97";//SDK版本号
    public static final String SDK_DATE = "2026-11-18";//补丁日期
    public static final String SDK_AUTHOR = "sdkteam";//作者
    /**
     * Concatenates V, the version, a space and @, the date, then by and the author. Every part is
     * a constant, so the whole string is a compile-time constant.
     */
    public static final String SDK_VERSION_DES = "V" + SDK_VERSIOND + " @" + SDK_DATE + " by " + SDK_AUTHOR;


    public final static int ORIENTATION_LANDSCAPE = 1;//横屏
    /**
     * PelriTecGameSDK.addFloatView compares the game setting's orientation against this value;
     * portrait moves the float view down to half the screen height.
     */
    public final static int ORIENTATION_PORTRAIT = 2;//竖屏

    public static final String S_TYPE = "type";

    public static final String S_SDK_PLATFORM = "sdk_platform";


    public final static String S_ORIGINAL_DATA = "_original_data_";


    public final static String CX_SDK_UPDATE_FLAG = "HB";
    public static final String PT_REGIST_SRC_NAME = "Android";//注册来源
    public static final String PT_REGIST_ANDROID = "1";//android
}
