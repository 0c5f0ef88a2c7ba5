/*
 * Builds the Android Bundle of key-value data for each kind of log event and returns it to the
 * caller without sending it. Every public builder starts from buildBaseBundle with its own event
 * name, then adds device facts read through PelriTecDeviceUtils, session values from SGVar, and
 * role and server fields from the role object held by SGVar.sgUser. All of this is read from
 * static state when the builder is called, so SGVar, the current user and
 * PelriTecConfig.s_Activity must be filled in before any log is built.
 */
package com.pelritec.game.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.PelriTecApplication;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecRoleParam;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;

/**
 * 日志数据构建
 */
public class SGLogDataBuild {
	
	/**
	 * 构建基础日志数据
	 * @param func
	 */
    private static Bundle buildBaseBundle(String func){
        // Every log starts with these shared keys, and func names the event. The device id is read
        // through PelriTecConfig.s_Activity, so that must be set before any log is built.
        Bundle bundle = new Bundle();
        bundle.putString("func",func);
        bundle.putString("device_id", PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity));
        bundle.putString("game",SGVar.sgGameConfig.getGame());
        bundle.putString("platform",SGVar.platform);
        bundle.putString("ad_channel_id",SGVar.ad_channel_id);
        bundle.putString("ad_channel_child_id", SGVar.ad_channel_child_id);
        // The ip and timestamp values are fixed literal marker strings, not a real address or
        // clock reading, and nothing in this class replaces them.
        bundle.putString("ip","__IP__");
        bundle.putString("timestamp","__TS__");
        return bundle;
    }


    /**
     * 激活日志
     * @param context
     */
    public static Bundle activeLog(Context context){
        // Gathers a broad device snapshot, including hardware, OS, network, SIM, screen, battery
        // and several device identifiers. Each call queries the device again through
        // PelriTecDeviceUtils, so the values reflect the moment of the call.
        Bundle bundle = buildBaseBundle("active");
        bundle.putInt("device_type",SGVar.device_type);
        // Brand and model are joined with a colon, so brand "A" and model "B" give "A:B". Every
        // builder that reports device_model builds it the same way.
        bundle.putString("device_model", PelriTecDeviceUtils.getDeviceBrand()+":"+ PelriTecDeviceUtils.getDeviceModel());
        bundle.putString("device_os", PelriTecDeviceUtils.getDeviceVersion());
        bundle.putString("game_version", SGVar.game_version);
        // The SDK version is written as a literal in each builder that reports it, so changing it
        // means editing every one of those lines.
        bundle.putString("sdk_version", "3.3.97");
        bundle.putString("mac", PelriTecDeviceUtils.getMACAddress(context));
        bundle.putString("package",context.getPackageName());
        bundle.putString("net_operator", PelriTecDeviceUtils.getSimType(context));
        bundle.putString("screen_size", PelriTecDeviceUtils.getDevicePixels(context));
        bundle.putString("time_zone", PelriTecDeviceUtils.getTimeZone());
        bundle.putString("battery", PelriTecDeviceUtils.getBattery(context));
        // network and is_simulator are stored with putInt, unlike most keys, so any reader must
        // fetch them as ints.
        bundle.putInt("network", PelriTecDeviceUtils.getConnectTypes(context));
        bundle.putString("wifi", PelriTecDeviceUtils.getWifiSSID(context));
        bundle.putString("imei1", PelriTecDeviceUtils.getIMEI1(context));
        bundle.putString("imei2", PelriTecDeviceUtils.getIMEI2(context));

        bundle.putString("oaid", PelriTecApplication.getOaid());
        bundle.putString("android_id", PelriTecDeviceUtils.getLocalAndroidId(context));
        bundle.putInt("is_simulator", PelriTecDeviceUtils.isEmulatorsType(context));

        return bundle;
    }


    /**
     * 应用列表日志
     * @param activity
     */
    public static Bundle appListLog(Activity activity){
        // The list key always holds the fixed string "refuse". No application list is read here.
        Bundle bundle = buildBaseBundle("app_list");
        bundle.putString("list","refuse");
        return bundle;
    }


    /**
     * SDK事件日志
     * @param activity
     * @param event_type
     * @param event_name
     * @param event_params
     */
    public static Bundle eventSdkLog(Activity activity,String event_type,String event_name,String event_params){
        // uid comes from the shared SGVar.sgUser, which holds "" until setUid is called.
        // event_params is passed through as the caller's string without parsing.
        Bundle bundle = buildBaseBundle("event_sdk");
        bundle.putString("uid",SGVar.sgUser.getUid());
        bundle.putString("event_type", event_type);
        bundle.putString("event_name", event_name);
        bundle.putString("event_params", event_params);
        return bundle;
    }

    
	/**
     * 在线日志
     */
    public static Bundle heartbeatLog(){
        // roleParam is the object SGUser took from PelriTecConfig. If that object is null, the role
        // getters below throw NullPointerException.
        PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
        Bundle bundle = buildBaseBundle("heartbeat");
        bundle.putString("uid",SGVar.sgUser.getUid());
        bundle.putInt("device_type",SGVar.device_type);
        bundle.putString("device_model", PelriTecDeviceUtils.getDeviceBrand()+":"+ PelriTecDeviceUtils.getDeviceModel());
        bundle.putString("device_os", PelriTecDeviceUtils.getDeviceVersion());
        bundle.putString("game_version", SGVar.game_version);
        bundle.putString("sdk_version", "3.3.97");
        // The four role and server values come from the same roleParam object read at the top of
        // the method, so they describe one role at one moment.
        bundle.putString("role_id", roleParam.getRole_id());
        bundle.putString("role_name", roleParam.getRole_name());
        bundle.putString("server_id", roleParam.getServer_id());
        bundle.putString("server_name", roleParam.getServer_name());
        return bundle;
    }

    /**
     * 登录服务器日志
     * @param activity
     */
    public static Bundle loginServerLog(Activity activity){
        // roleParam is fetched first, so a null role object throws NullPointerException at the
        // first role getter, after the base bundle is already built.
        PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
        Bundle bundle = buildBaseBundle("login_server");
        bundle.putString("uid",SGVar.sgUser.getUid());
        bundle.putInt("device_type",SGVar.device_type);
        bundle.putString("server_id", roleParam.getServer_id());
        bundle.putString("server_name", roleParam.getServer_name());
        bundle.putString("role_id", roleParam.getRole_id());
        bundle.putString("role_name", roleParam.getRole_name());
        bundle.putInt("role_level", roleParam.getLevel());
        // vip_level is always the constant 1 here, unlike roleVipLog, which reads the role's own
        // VIP level.
        bundle.putInt("vip_level",1);
        bundle.putString("device_model", PelriTecDeviceUtils.getDeviceBrand()+":"+ PelriTecDeviceUtils.getDeviceModel());
        bundle.putString("device_os", PelriTecDeviceUtils.getDeviceVersion());
        bundle.putString("game_version", SGVar.game_version);
        bundle.putString("sdk_version", "3.3.97");
        // The package name is taken directly from the activity. The role builders below take it
        // via getApplicationContext(), and both routes name the app's package.
        bundle.putString("package",activity.getPackageName());

        return bundle;
    }

    /**
     * 登出服务器
     * @param activity
     */
    public static Bundle logoutServerLog(Activity activity){
        PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
        // Uses the same keys and sources as loginServerLog. Only the func value "logout_server"
        // differs.
        Bundle bundle = buildBaseBundle("logout_server");
        bundle.putString("uid",SGVar.sgUser.getUid());
        bundle.putInt("device_type",SGVar.device_type);
        bundle.putString("server_id", roleParam.getServer_id());
        bundle.putString("server_name", roleParam.getServer_name());
        bundle.putString("role_id", roleParam.getRole_id());
        bundle.putString("role_name", roleParam.getRole_name());
        bundle.putInt("role_level", roleParam.getLevel());
        bundle.putInt("vip_level",1);
        bundle.putString("device_model", PelriTecDeviceUtils.getDeviceBrand()+":"+ PelriTecDeviceUtils.getDeviceModel());
        bundle.putString("device_os", PelriTecDeviceUtils.getDeviceVersion());
        bundle.putString("game_version", SGVar.game_version);
        bundle.putString("sdk_version", "3.3.97");
        bundle.putString("package",activity.getPackageName());
        return bundle;
    }

    /**
     * 角色创建
     * @param activity
     */
    public static Bundle roleCreateLog(Activity activity){
        PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
        // Uses the role key set of the login log, but without vip_level.
        Bundle bundle = buildBaseBundle("role_create");
        bundle.putString("uid",SGVar.sgUser.getUid());
        bundle.putInt("device_type",SGVar.device_type);
        bundle.putString("server_id", roleParam.getServer_id());
        bundle.putString("server_name", roleParam.getServer_name());
        bundle.putString("role_id", roleParam.getRole_id());
        bundle.putString("role_name", roleParam.getRole_name());
        bundle.putInt("role_level", roleParam.getLevel());
        bundle.putString("device_model", PelriTecDeviceUtils.getDeviceBrand()+":"+ PelriTecDeviceUtils.getDeviceModel());
        bundle.putString("device_os", PelriTecDeviceUtils.getDeviceVersion());
        bundle.putString("game_version", SGVar.game_version);
        bundle.putString("sdk_version", "3.3.97");
        bundle.putString("package",activity.getApplicationContext().getPackageName());
        return bundle;
    }
    /**
     * 角色关卡日志
     * @param activity
     */
    public static Bundle roleGateLog(Activity activity){
        PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
        Bundle bundle = buildBaseBundle("role_gate");
        bundle.putString("uid",SGVar.sgUser.getUid());
        bundle.putInt("device_type",SGVar.device_type);
        bundle.putString("server_id", roleParam.getServer_id());
        bundle.putString("server_name", roleParam.getServer_name());
        bundle.putString("role_id", roleParam.getRole_id());
        bundle.putString("role_name", roleParam.getRole_name());
        bundle.putInt("role_level", roleParam.getLevel());
        bundle.putString("device_model", PelriTecDeviceUtils.getDeviceBrand()+":"+ PelriTecDeviceUtils.getDeviceModel());
        bundle.putString("device_os", PelriTecDeviceUtils.getDeviceVersion());
        bundle.putString("game_version", SGVar.game_version);
        bundle.putString("sdk_version", "3.3.97");
        bundle.putString("package",activity.getApplicationContext().getPackageName());
        // The gate id and name are the only fields that set role_gate apart from the other role
        // logs.
        bundle.putString("gate_id", roleParam.getGate_id());
        bundle.putString("gate_name", roleParam.getGate_name());
        return bundle;
    }
    /**
     * 角色升级日志
     * @param activity
     */
    public static Bundle roleLevelLog(Activity activity){
        PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
        Bundle bundle = buildBaseBundle("role_level");
        bundle.putString("uid",SGVar.sgUser.getUid());
        bundle.putInt("device_type",SGVar.device_type);
        bundle.putString("server_id", roleParam.getServer_id());
        bundle.putString("server_name", roleParam.getServer_name());
        bundle.putString("role_id", roleParam.getRole_id());
        bundle.putString("role_name", roleParam.getRole_name());
        bundle.putInt("role_level", roleParam.getLevel());
        bundle.putString("device_model", PelriTecDeviceUtils.getDeviceBrand()+":"+ PelriTecDeviceUtils.getDeviceModel());
        bundle.putString("device_os", PelriTecDeviceUtils.getDeviceVersion());
        bundle.putString("game_version", SGVar.game_version);
        bundle.putString("sdk_version", "3.3.97");
        bundle.putString("package",activity.getApplicationContext().getPackageName());
        return bundle;
    }

    /**
     * 角色VIP等级日志
     * @param activity
     */
    public static Bundle roleVipLog(Activity activity){
        PelriTecRoleParam roleParam = SGVar.sgUser.getRoleParam();
        Bundle bundle = buildBaseBundle("role_vip");
        bundle.putString("uid",SGVar.sgUser.getUid());
        bundle.putInt("device_type",SGVar.device_type);
        bundle.putString("server_id", roleParam.getServer_id());
        bundle.putString("server_name", roleParam.getServer_name());
        bundle.putString("role_id", roleParam.getRole_id());
        bundle.putString("role_name", roleParam.getRole_name());
        bundle.putInt("role_level", roleParam.getLevel());
        bundle.putString("device_model", PelriTecDeviceUtils.getDeviceBrand()+":"+ PelriTecDeviceUtils.getDeviceModel());
        bundle.putString("device_os", PelriTecDeviceUtils.getDeviceVersion());
        bundle.putString("game_version", SGVar.game_version);
        bundle.putString("sdk_version", "3.3.97");
        bundle.putString("package",activity.getApplicationContext().getPackageName());
        // Both the old and the current VIP level are read from the role object as ints, so one log
        // carries the change, for example 2 to 3.
        bundle.putInt("vip_old_level", roleParam.getOld_vip_level());
        bundle.putInt("vip_level", roleParam.getVip_level());
        return bundle;
    }

}
