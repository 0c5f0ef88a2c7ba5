/*
 * Adapts the IPelriTecService interface to the ZCSobotApi customer chat library. initService turns
 * on notifications, fixes the language to Simplified Chinese and starts the library with the app
 * key from the string resource cx_zhichi_appkey. openService opens chat as the signed-in player,
 * passing uid, role, channel, account id and VIP data. openVisitorService opens chat with no
 * partner id or player data. getMessagesNum and logoutService pass straight through to the
 * library.
 */
package com.pelritec.sdk.payment;

import android.content.Context;
import android.content.res.Configuration;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.interfaces.IPelriTecService;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;

import org.json.JSONObject;

public final class SobotChatService implements IPelriTecService {
    @Override
    public int getMessagesNum(Context context, String id) {
        // Returns the library's unread message count for the given partner id.
        return ZCSobotApi.getUnReadMessage(context, id);
    }

    /**
     * The notification icons and the app key are resolved by resource name, so
     * sobot_logo_small_icon, sobot_logo_icon and cx_zhichi_appkey must exist.
     */
    @Override
    public void initService(Context context) {
        // 启用消息通知栏
        ZCSobotApi.setNotificationFlag(context.getApplicationContext(), true, PelriTecResourceUtil.getDrawable(context, "sobot_logo_small_icon"), PelriTecResourceUtil.getDrawable(context, "sobot_logo_icon"));
        // 设置语言为简体中文
        ZCSobotApi.setInternationalLanguage(context, "zh-Hans", true);
        // 初始化智齿客服
        ZCSobotApi.initSobotSDK(context.getApplicationContext(), context.getString(PelriTecResourceUtil.getString(context,  "cx_zhichi_appkey")), "");


    }

    @Override
    public void logoutService(Context context) {
        // Clears the library's current user info; the second argument is passed as null.
        ZCSobotApi.outCurrentUserZCLibInfo(context, null);
    }

    /**
     * Reads the player from static PelriTecConfig fields, so pelriTecUser with a non-null uid,
     * pelriTecRoleParam and pelriTecGameSetting must be set before this is called.
     */
    @Override
    public void openService(Context ctx, PelriTecDataJson dataJson) {
        // 传递用户信息
        String thirdUserId = PelriTecConfig.pelriTecUser.getUid().trim();

        JSONObject jsonObject = dataJson.getJsonObject();
        // Missing keys fall back to vip 0 and an empty account id.
        int vip = jsonObject.optInt("vip", 0);
        String account_id = jsonObject.optString("account_id", "");
        // Custom fields sent with the chat session: the trimmed uid, the role id and the platform
        // channel.
        final HashMap<String, String> userParam = new HashMap<>(16);
        {
            userParam.put("uid", thirdUserId);
            userParam.put("roleId", PelriTecConfig.pelriTecRoleParam.getRole_id());
            userParam.put("channel", PelriTecConfig.pelriTecGameSetting.getPlatform());
        }


        // 评价完成后退出聊天页面
        ZCSobotApi.setEvaluationCompletedExit(ctx.getApplicationContext(), true);
        // 按当前是否横屏设置开关 1
        ZCSobotApi.setSwitchMarkStatus(1, ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // Built the same way as in openVisitorService, but this one adds the partner id, the
        // custom fields and the VIP data.
        Information information = new Information();
        {
            information.setApp_key(ctx.getString(PelriTecResourceUtil.getString(ctx,  "cx_zhichi_appkey")));  // 智齿分配的appkey

            information.setShowSatisfaction(true);
            information.setShowLeftBackPop(true); // 启用返回时的弹框

            information.setTranReceptionistFlag(1);//是否使用人工接待组功能,1开启，0关闭

            information.setHideMenuSatisfaction(true);//设置是否隐藏关闭按钮旁自定义评价按钮
            information.setPartnerid(account_id); // 填写账号 ID
            information.setParams(userParam);  // 顾客自定义信息

            // Any nonzero vip, negative values included, is sent as a VIP user.
            information.setIsVip(vip == 0 ? "0" : "1"); //"0":非VIP用户;"1":VIP用户

            String vip_level = "";
            // vip 1 to 15 picks a fixed level id from this table. 0, a negative value or anything
            // above 15 falls to the default id, so even a non-VIP user gets a level id.
            switch (vip) {
                case 1:
                    vip_level = "10030b5065154fe78c5b7f5dc141124c";
                    break;
                case 2:
                    vip_level = "591093021641029";
                    break;
                case 3:
                    vip_level = "591151634552761";
                    break;
                case 4:
                    vip_level = "591151634554723";
                    break;
                case 5:
                    vip_level = "591151634556261";
                    break;
                case 6:
                    vip_level = "591250014900604";
                    break;
                case 7:
                    vip_level = "591250014902625";
                    break;
                case 8:
                    vip_level = "655115348326820";
                    break;
                case 9:
                    vip_level = "655115348327430";
                    break;
                case 10:
                    vip_level = "655115348328986";
                    break;
                case 11:
                    vip_level = "655115348330013";
                    break;
                case 12:
                    vip_level = "655115348331464";
                    break;
                case 13:
                    vip_level = "655115348332355";
                    break;
                case 14:
                    vip_level = "655115348333235";
                    break;
                case 15:
                    vip_level = "655115348334373";
                    break;
                default:
                    vip_level = "655117055154558";
                    break;
            }

            information.setVip_level(vip_level); // 传入等级 ID
        }

        //合并消息使用，保存消息id，用于重连后可以之前消息
        ZCSobotApi.checkIMConnected(ctx.getApplicationContext(), information.getPartnerid());
        //获取未读消息数
        ZCSobotApi.getUnReadMessage(ctx.getApplicationContext(), information.getPartnerid());
        // 打开客服聊天页面
        ZCSobotApi.openZCChat(ctx.getApplicationContext(), information);
    }


    @Override
    public void openVisitorService(Context ctx) {
        // 评价完成后退出聊天页面
        ZCSobotApi.setEvaluationCompletedExit(ctx.getApplicationContext(), true);
        // 按当前是否横屏设置开关 1
        ZCSobotApi.setSwitchMarkStatus(1, ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // Uses the same chat options as openService, but with no partner id, VIP data or user map.
        // params is the plain string none, and the connect and unread calls below get a null
        // partner id.
        Information information = new Information();
        {
            information.setApp_key(ctx.getString(PelriTecResourceUtil.getString(ctx,  "cx_zhichi_appkey")));  // 智齿分配的appkey

            information.setShowSatisfaction(true);
            information.setShowLeftBackPop(true); // 启用返回时的弹框
            information.setTranReceptionistFlag(1);//是否使用人工接待组功能,1开启，0关闭
            information.setHideMenuSatisfaction(true);//设置是否隐藏关闭按钮旁自定义评价按钮
            information.setParams("none");

        }

        //合并消息使用，保存消息id，用于重连后可以之前消息
        ZCSobotApi.checkIMConnected(ctx.getApplicationContext(), null);
        //获取未读消息数
        ZCSobotApi.getUnReadMessage(ctx.getApplicationContext(), null);
        // 打开客服聊天页面
        ZCSobotApi.openZCChat(ctx.getApplicationContext(), information);

    }
}
