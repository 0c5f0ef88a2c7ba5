/*
 * Process-wide mutable state held in public static fields: the current user, role, game settings,
 * login types and switch-client data. It also holds flags for init, login and the floating button,
 * the current Activity, and a main-thread Handler. The customer service implementation is fixed to
 * SobotChatService. Objects start as empty defaults rather than null, except the Activity, context
 * and protocol channel.
 */
package com.pelritec.sdk.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelritec.sdk.interfaces.IPelriTecProtocolChannel;
import com.pelritec.sdk.interfaces.IPelriTecService;
import com.pelritec.sdk.payment.SobotChatService;

/**
 * 数据配置
 */
public final class PelriTecConfig {

    public static String signKey = "";
    public static Context context;

    public static PelriTecUser pelriTecUser = new PelriTecUser();
    public static PelriTecRoleParam pelriTecRoleParam = new PelriTecRoleParam();
    public static PelriTecGameSetting pelriTecGameSetting = new PelriTecGameSetting();

    //是否初始化
    public static boolean isInit = true;
    //是否登录
    public static boolean isLogin = false;
    //是否创建浮标
    public static boolean isShowFloat = false;
    //上下文
    public static Activity s_Activity = null;

    public static PelriTecSwitchClient switchClient = new PelriTecSwitchClient();

    public static boolean isSwitchClientRequest = false;

    public static PelriTecLoginType loginType = new PelriTecLoginType();

    public static final IPelriTecService sPelriTecService = new SobotChatService();

    /**
     * Bound to the main Looper, so work posted here runs on the UI thread whichever thread posts
     * it.
     */
    public static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until assigned, so reads must handle the unset case.
     */
    public static IPelriTecProtocolChannel sProtocolChannel = null;
}
