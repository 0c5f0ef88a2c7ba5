/*
 * Holds the server addresses the SDK calls as static strings, and updateProductLocation fills
 * them. That method picks one of two sets of base hosts for the user center, game center and pay
 * center from a location code. It passes each base through host() so a system property can
 * redirect all of them, then appends versioned paths to build every endpoint field. Before the
 * first call the fields hold null, and each later call rebuilds all of them together.
 */
package com.pelritec.sdk.engine;

import com.pelritec.sdk.payment.StringUtils;

public class PelriTecConstantHost {
    private static String ucenterBaseUrl; // ucenter url
    static String payBaseUrl ; // paycenter url
    /**
     * Public and non-final, so code outside the package can read or reassign it, but reassigning
     * it does not rebuild the endpoint fields derived from it.
     */
    public static String CX_GC_BASE_URL;
    /**
     * Package-private endpoint fields: only classes in this package read them, and
     * updateProductLocation overwrites each of them on every call.
     */
    static String phoneRegUrl;
    static String registerUrl;
    static String phoneLoginUrl;
    static String accountLoginUrl;
    static String resetPwdUrl;
    static String changeTelUrl;
    static String bindTelUrl;
    static String logoutUrl;
    static String userInfoUrl;
    static String verifyTokenUrl;
    static String visitorBindUrl;
    static String phonePasswdLoginUrl;
    static String smsCodeUrl;

    static String userBindUrl;
    static String resetPwdByTelUrl;
    static String phoneBindAccountUrl;
    static String securePhoneUrl;
    static String changeSecurePhoneUrl;
    static String userPhoneUrl;
    static String verifyCodeUrl;
    static String identifyUrl;
    static String identifyRegUrl;
    static String resetPhonePasswdUrl;
    static String checkNameUrl;
    static String findAccountUrl;

    static String oLoginUrl;

    static String messagesUrl;
    static String readMsgUrl;
    static String deleteMsgUrl;
    static String activityUrl;
    static String singleActivityUrl;
    static String gamePaysUrl;
    static String payOrderUrl;
    static String queryOrderUrl;

    static String turnopUrl;
    static String vipUrl;

    static String loginConfigUrl; //获取登录页配置


        /**
     * The setting standin.url (a system property) points a host at the server stand-in; without
     * it the url is returned unchanged.
     */
    public static String host(String url) {
        // The property is read on every call, so setting it after updateProductLocation has no
        // effect until that method runs again.
        String standIn = System.getProperty("standin.url");
        // The pattern matches the scheme, the separator and everything up to the first slash, that
        // is the host and any port, so the path is kept; a url that does not start with http or
        // https comes back unchanged.
        return standIn == null ? url : url.replaceFirst("^https?://[^/]+", standIn);
    }

    public static boolean updateProductLocation(String location) {
        // The match is exact and case-sensitive: null, an upper-case code or any other value
        // selects the second set of hosts.
        if ("cn".equals(location)) {
            ucenterBaseUrl = "https://ucenter.example"; // ucenter url
            CX_GC_BASE_URL = "https://games.example";
            payBaseUrl = "https://paycenter.example"; // paycenter url
        } else {
            ucenterBaseUrl = "https://ucenter-demo.example"; // ucenter url
            CX_GC_BASE_URL = "https://game-demo.example";
            payBaseUrl = "https://paycenter-demo.example";// paycenter url
        }
        // Redirection is applied to the bases before anything is derived, so every endpoint built
        // below inherits it without being rewritten one by one.
        ucenterBaseUrl = host(ucenterBaseUrl);
        CX_GC_BASE_URL = host(CX_GC_BASE_URL);
        payBaseUrl = host(payBaseUrl);

        // Each prefix ends with a slash, so the relative paths appended below start without one.
        String ucenterUrlNewV1 = ucenterBaseUrl + "/v1/";
        String ucenterUrlNewV2 = ucenterBaseUrl + "/v2/";
        String gameCenterUrlNew = CX_GC_BASE_URL + "/v1/";
        String payCenterUrlNew = payBaseUrl + "/v1/";

        // Built from the base directly, which gives the same text as ucenterUrlNewV2 followed by
        // login/smscode.
        smsCodeUrl = ucenterBaseUrl + "/v2/login/smscode"; // 手机获取验证码
        phoneLoginUrl = StringUtils.concat(ucenterUrlNewV1, "login/phonelogin"); // 手机登录
        phoneRegUrl = StringUtils.concat(ucenterUrlNewV1, "login/phonereg"); // 手机号注册登录
        registerUrl = StringUtils.concat(ucenterUrlNewV1, "login/register"); // 用户账号注册
        accountLoginUrl = StringUtils.concat(ucenterUrlNewV1, "login/accountlogin"); // 用户账号登录
        resetPwdUrl = StringUtils.concat(ucenterUrlNewV1, "login/resetpwd"); // 重置密码
        changeTelUrl = StringUtils.concat(ucenterUrlNewV1, "auth/changetel"); //  修改绑定手机号
        bindTelUrl = StringUtils.concat(ucenterUrlNewV1, "auth/bindtel"); // 手机号绑定账号
        logoutUrl = StringUtils.concat(ucenterUrlNewV1, "auth/logout"); // 用户退出
        userInfoUrl = StringUtils.concat(ucenterUrlNewV1, "auth/userinfo"); // 获取用户信息
        verifyTokenUrl = StringUtils.concat(ucenterUrlNewV1, "auth/verifytoken"); // 验证token是否有效
        visitorBindUrl = StringUtils.concat(ucenterUrlNewV1, "auth/visitorBind"); // 游客绑定账号
        checkNameUrl = StringUtils.concat(ucenterUrlNewV1, "login/checkname");
        identifyUrl = StringUtils.concat(ucenterUrlNewV1, "auth/identify");
        phoneBindAccountUrl = StringUtils.concat(ucenterUrlNewV1, "auth/phonebindaccount"); //手机号绑定用户
        securePhoneUrl = StringUtils.concat(ucenterUrlNewV1, "auth/securephone"); //密保手机绑定
        resetPwdByTelUrl = StringUtils.concat(ucenterUrlNewV1, "auth/resetpwdbytel");
        // The only endpoint built from the v2 prefix through StringUtils; the others on the user
        // center use v1.
        oLoginUrl = StringUtils.concat(ucenterUrlNewV2, "login/ologin");//oLogin
        findAccountUrl = StringUtils.concat(ucenterUrlNewV1, "login/findaccount");
        identifyRegUrl = StringUtils.concat(ucenterUrlNewV1, "login/identifyReg");
        userPhoneUrl = StringUtils.concat(ucenterUrlNewV1, "login/userphone");
        changeSecurePhoneUrl = StringUtils.concat(ucenterUrlNewV1, "auth/changesecurephone");//修改密保手机
        verifyCodeUrl = StringUtils.concat(ucenterUrlNewV1, "login/verifycode");
        phonePasswdLoginUrl = StringUtils.concat(ucenterUrlNewV1, "login/phonepasswdlogin");//密码登录
        resetPhonePasswdUrl = StringUtils.concat(ucenterUrlNewV1, "auth/resetphonepasswd");//手机号密码重置密码

        messagesUrl = StringUtils.concat(gameCenterUrlNew, "sdk/messages");
        readMsgUrl = StringUtils.concat(gameCenterUrlNew, "sdk/read_msg");
        deleteMsgUrl = StringUtils.concat(gameCenterUrlNew, "sdk/delete_msg");
        activityUrl = StringUtils.concat(gameCenterUrlNew, "sdk/activity");
        gamePaysUrl = StringUtils.concat(gameCenterUrlNew, "sdk/game_pays");
        // Order endpoints go to the pay center base, while the sdk endpoints around them use the
        // game center.
        payOrderUrl = StringUtils.concat(payCenterUrlNew, "order/pay");
        queryOrderUrl = StringUtils.concat(payCenterUrlNew, "order/query");

        vipUrl = StringUtils.concat(gameCenterUrlNew, "sdk/vip");
        turnopUrl = StringUtils.concat(gameCenterUrlNew, "sdk/getTurnop");
        userBindUrl = StringUtils.concat(gameCenterUrlNew, "sdk/userBind");
        loginConfigUrl = StringUtils.concat(gameCenterUrlNew, "sdk/getLoginConfig");
        singleActivityUrl = StringUtils.concat(gameCenterUrlNew, "sdk/single_activity");// 单条活动数据

        // No branch returns false, so callers cannot use the result to detect an unknown location.
        return true;
    }
}
