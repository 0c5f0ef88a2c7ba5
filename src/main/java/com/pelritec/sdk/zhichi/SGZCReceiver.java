package com.pelritec.sdk.zhichi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.pelritec.game.model.SGVar;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

public class SGZCReceiver extends BroadcastReceiver {

    private static newMsgListener listeners;

    public interface newMsgListener {

        void newMsg(int msg);

    }

    public SGZCReceiver(Activity activity) {

        SGZCPushToast.getInstance().init(activity);

    }

    /**
     * 设置新消息监听
     */
    public static void setNewMsgListener(newMsgListener listener) {
        listeners = listener;
    }

    private static void sobotNotificationClick(Context context) {
        Information info = new Information();
        //设置参数
        info.setApp_key(context.getString(PelriTecResourceUtil.getString(context, "cx_zhichi_appkey")));
        info.setShowLeftBackPop(true);
        info.setShowSatisfaction(true);
        info.setTranReceptionistFlag(1);
        info.setHideMenuSatisfaction(true);//隐藏菜单上的评价按钮
        String uid = "";
        if (!"".equals(SGVar.sgUser.getUid()) && SGVar.sgUser.getUid() != null) {
            info.setPartnerid(SGVar.sgUser.getUid());
            uid = SGVar.sgUser.getUid();
        }
        ZCSobotApi.checkIMConnected(context.getApplicationContext(), uid);     //监听是否连接IM
        ZCSobotApi.getUnReadMessage(context, uid);  //获取未读消息条数
        //提交满意度调查后退出
        ZCSobotApi.setEvaluationCompletedExit(context, true);
        //按当前是否横屏设置状态
        ZCSobotApi.setSwitchMarkStatus(1, context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        ZCSobotApi.openZCChat(context, info);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        int unreadCount = intent.getIntExtra("noReadCount", 0); // 获取未读消息数量
        String content = intent.getStringExtra("content");  // 获取消息内容
        SGZCPushToast.getInstance().createToast(content);
        //更新未读消息样式
        if (listeners != null) {
            listeners.newMsg(unreadCount);
        }

    }
}
