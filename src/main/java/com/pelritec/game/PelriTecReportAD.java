/*
 * Ad-conversion reporting built on SGReportCommon. It reads the install channel from HumeSDK,
 * initialises BDConvert, and sends conversion events for register, purchase and ad-show
 * milestones. Each event goes both to ConvertReportHelper and, through reportCustomData, to the
 * game's own reporting, using a common Bundle from getBundle. Identity fields come from SGVar and
 * PelriTecConfig, so extendMethodInit must run first to fill the ad channel ids, and
 * PelriTecConfig.s_Activity and pelriTecUser must be set before skipReportConfig or any getBundle
 * call.
 */
package com.pelritec.game;

import com.pelritec.sdk.engine.PelriTecConstantHost;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.pelritec.game.model.SGVar;
import com.pelritec.game.utils.SGReportType;
import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecHttpClient;
import com.pelritec.sdk.engine.PelriTecResponseJson;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecRoleParam;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;
import com.pelritec.sdk.utils.PelriTecUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PelriTecReportAD extends SGReportCommon {


    /**
     * Initialisation-on-demand holder: the instance is created on the first getInstance call, and
     * class loading makes that creation thread-safe.
     */
    private static final class PelriTecReportADHolder {
        private static final PelriTecReportAD INSTANCE = new PelriTecReportAD();
    }

    private  String channel; // 渠道名
    private  int aid; // app id
    /**
     * Matches one or more capital letters followed by optional digits across the whole string; for
     * example, "ABC123" captures "ABC" in group 1.
     */
    private final Pattern upperCase = Pattern.compile("^([A-Z]+)([0-9]*)$");

    private PelriTecReportAD() {

    }

    public static PelriTecReportAD getInstance()
    {
        return PelriTecReportADHolder.INSTANCE;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public void setAid(int aid)
    {
        this.aid = aid;
    }

    @Override
    public String setChannel() {
        return "bd_critical_operation";
    }

    @Override
    public void extendMethodInit(Activity context) {
        String channelId = HumeSDK.getChannel(context.getApplicationContext());
        String version = HumeSDK.getVersion();
        // A channel such as "XYZ42" sets ad_channel_id to "XYZ" and ad_channel_child_id to
        // "XYZ42". A value that does not match the pattern, such as lowercase "xyz42", leaves both
        // SGVar fields as they were.
        if (!PelriTecUtils.isNullOrEmpty(channelId)) {
            Matcher matcher = this.upperCase.matcher(channelId);
            if (matcher.find()) {
                SGVar.ad_channel_id = matcher.group(1);
                SGVar.ad_channel_child_id = channelId;
            }
        }else {
            // With no channel id, a log event carrying the HumeSDK version is sent through
            // SGGameProxy.upEventLog instead, and the SGVar channel ids stay unchanged.
            HashMap<String, Object> info = new HashMap<>(3);
            info.put("event_type", "log");//事件类型 日志tag 自行取
            info.put("event_name", "logTouTiaoFenBao");//事件名
            info.put("event_params", "humeSDK版本号" + version);//事件参数
            SGGameProxy.instance().upEventLog(context, info);
        }
    }

    @Override
    protected void skipReportConfig() {
        // PelriTecConfig.s_Activity must already be set, or this throws NullPointerException.
        Activity activity = PelriTecConfig.s_Activity;
        // The conversion SDK is initialised before the init report below is sent.
        BDConvert.INSTANCE.init(activity.getApplicationContext(),activity);

        String did = PelriTecDeviceUtils.getOpenUDID(activity);
        // Same layout as getBundle with event 6, an empty order id and an amount of 0, but with a
        // fixed initialisation result string.
        Bundle bundle = new Bundle();
        bundle.putString("game", SGVar.sgGameConfig.getGame());
        bundle.putString("platform", SGVar.platform);
        bundle.putString("ad_channel_id", SGVar.ad_channel_id);
        bundle.putString("ad_channel_child_id", SGVar.ad_channel_child_id);
        bundle.putString("device_id", did);//设备号
        bundle.putString("uid", PelriTecConfig.pelriTecUser.getUid());
        bundle.putInt("event", 6);
        bundle.putString("order_id", "");
        bundle.putInt("amount", 0);
        bundle.putString("imei", "refuse");
        bundle.putString("ad_type", "bd_critical_operation");
        bundle.putString("result", "byte_dance_sdk_init");
        bundle.putString("sdk_version", "3.3.97");
        super.reportCustomData(bundle);
    }

    @Override
    public void onCreate(Activity activity) { }

    @Override
    public void onStart(Activity activity) { }

    @Override
    public void onRestart(Activity activity) { }

    @Override
    public void onResume(Activity activity) { }

    @Override
    public void onDestroy(Activity activity) { }

    @Override
    public void onStop(Activity activity) { }

    @Override
    public void onPause(Activity activity) { }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }

    @Override
    public void initOtherSDK() {
        super.initOtherSDK();
    }

    @Override
    public void upRegister() {
        // Both reports run 5000 ms later on PelriTecConfig.sHandler, so they read SGVar and the
        // user uid as they are at that moment, not when upRegister was called.
        PelriTecConfig.sHandler.postDelayed(()->{
            ConvertReportHelper.onEventRegister("cx",true);
            // Event code 2, with no amount, order id or result.
            super.reportCustomData(getBundle(2,0,"",""));
        },5000);
    }

    @Override
    public void onCreateRole(PelriTecRoleParam roleParam) {

    }

    @Override
    public void upPay(Bundle args, int amount) {
        // Integer division converts the amount for the conversion event, so 1999 becomes 19 and 99
        // becomes 0; the custom report below still gets the original amount.
        int realAmount = amount / 100;
        ConvertReportHelper.onEventPurchase("gift",
                args.getString("content_name","cont"),
                args.getString("content_id","1"),
                args.getInt("content_num",1),
                "cx","RMB",true,realAmount);
        // The order id is read from the "oder_id" key and defaults to an empty string; the event
        // code is 3.
        super.reportCustomData(getBundle(3,amount,args.getString("oder_id",""),""));
    }

    @Override
    public void onLevel(int level) {

    }

    /**
     * Builds the shared report Bundle. Game, platform, channel ids, device id and uid are read at
     * call time, so a null PelriTecConfig.pelriTecUser throws NullPointerException here.
     */
    private Bundle getBundle(int event, int amount, String orderId, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("game", SGVar.sgGameConfig.getGame());
        bundle.putString("platform", SGVar.platform);
        bundle.putString("ad_channel_id", SGVar.ad_channel_id);
        bundle.putString("ad_channel_child_id", SGVar.ad_channel_child_id);
        bundle.putString("device_id", PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity));
        bundle.putString("uid", PelriTecConfig.pelriTecUser.getUid());
        bundle.putInt("event", event);
        bundle.putString("order_id", orderId);
        bundle.putInt("amount", amount);
        bundle.putString("imei", "refuse");
        bundle.putString("ad_type", "bd_critical_operation");
        bundle.putString("result", result);
        bundle.putString("sdk_version", "3.3.97");
        return bundle;
    }

    @Override
    public void reportOther(Activity context, HashMap<String, Object> info, SGReportType type) {
        // Only AD_SHOW_SUCCESS does any work; every other type goes straight to break.
        switch (type) {
            case ACTIVITY:

                break;
            case SEASON:

                break;
            case OBTAIN_ROLE:

                break;
            case GUILD_DEVELOPMENT:

                break;
            case UP_PAYMENT:

                break;
            case AD_SHOW_SUCCESS:
                Bundle args = new Bundle();
                args.putString("game", SGVar.sgGameConfig.getGame());
                args.putString("platform", SGVar.platform);
                args.putString("ad_platform", "bd_critical_operation");
                args.putString("ad_channel_id", SGVar.ad_channel_id);
                args.putString("ad_channel_child_id", SGVar.ad_channel_child_id);
                args.putString("device_id", PelriTecDeviceUtils.getOpenUDID(context));
                args.putString("uid", PelriTecConfig.pelriTecUser.getUid());
                args.putString("behavior_type", "iaa_ad_3");
                args.putString("behavior_time", PelriTecUtils.timestamp());
                // The GET is asynchronous, so this method returns before any report is made; the
                // outcome appears only in the callback below.
                new PelriTecHttpClient().getAsync(PelriTecConstantHost.host("https://adv.game-studio.example/v2/api/reportCriticalOperationInfo"), args, new PelriTecDelegateNetwork.HttpRequestDelegate() {
                    @Override
                    public void onComplete(PelriTecResponseJson response) {
                        PelriTecDataJson dataJson = new PelriTecDataJson().init(response.bodyString());
                        // The follow-up reports are sent only when the result is OK and the JSON
                        // has critical_operations_report equal to "yes"; a missing field counts as
                        // "no".
                        if (dataJson.getResult().isOK() && dataJson.getJsonObject().optString("critical_operations_report","no").equals("yes")) {
                            JSONObject json=new JSONObject();
                            try {
                                // A JSONException is logged, and the conversion event is still
                                // sent, possibly without origin_event.
                                json.put("origin_event","关键行为事件1");
                            } catch (JSONException e) {
                                Log.e("AD_SHOW_SUCCESS","error",e);
                            }
                            ConvertReportHelper.onEventV3("game_addiction", json);
                            // Event code 6 with result "iaa_ad_3", matching the behavior_type sent
                            // in the request above.
                            Bundle bundle = getBundle(6, 0, "", "iaa_ad_3");
                            reportCustomData(bundle);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public void onEventV3(String name, JSONObject params) {

    }

    public void onGameAddiction(String type) {

    }
}
