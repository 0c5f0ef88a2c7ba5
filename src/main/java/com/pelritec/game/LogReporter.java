/*
 * Sends logs to the upload server. Each static report method builds a Bundle through
 * SGLogDataBuild and hands it to postLog, which posts it asynchronously as JSON to SGConfig's
 * upload URL and ignores the reply. The single instance, created lazily through Holder, also runs
 * a heartbeat on the shared PelriTecConfig handler. The heartbeat posts one log at once and
 * another every five minutes until stopHeartbeat removes the task.
 */
package com.pelritec.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.pelritec.game.config.SGConfig;
import com.pelritec.game.interf.SGHttpRequestDelegate;
import com.pelritec.game.model.SGLogDataBuild;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.net.SGHttpClient;
import com.pelritec.sdk.net.SGResponseJson;

/**
 * 日志上报工具类（日志上传服务）
 */
public final class LogReporter {

    static final class Holder {
        static final LogReporter INSTANCE = new LogReporter();
    }

    /**
     * Keeps a second startHeartbeat call from queueing a second chain of posts; only stopHeartbeat
     * resets it.
     */
    private boolean running = false;

    private Handler handler;

    private Runnable heartbeatTask;

    private LogReporter() {

    }

    /**
     * 上报用户启动app
     */
    static void reportActive(Activity activity) {
        postLog(SGLogDataBuild.activeLog(activity));
    }


    /**
     * 角色创建
     */
    static void reportRoleCreate(Activity activity) {
        postLog(SGLogDataBuild.roleCreateLog(activity));
    }

    /**
     * 登陆服务器
     */
    static void reportLoginServer(Activity activity) {
        postLog(SGLogDataBuild.loginServerLog(activity));
    }

    /**
     * 角色 gate 日志
     */
    static void reportRoleGate(Activity activity) {
        postLog(SGLogDataBuild.roleGateLog(activity));
    }

    /**
     * 退出服务器
     */
    static void reportLogoutServer(Activity activity) {
        postLog(SGLogDataBuild.logoutServerLog(activity));
    }

    /**
     * 角色等级改变（与Vip等级作区分）
     */
    static void reportRoleLevel(Activity activity) {
        postLog(SGLogDataBuild.roleLevelLog(activity));
    }

    /**
     * 角色VIP等级改变（与普通等级作区分）
     */
    static void reportRoleVip(Activity activity) {
        postLog(SGLogDataBuild.roleVipLog(activity));
    }

    /**
     * 开启心跳
     */
    final void startHeartbeat() {
        if (running) {
            System.out.println("report heart beat is Running");
            return;
        }
        running = true;
        // The handler is read from PelriTecConfig.sHandler on the first start, or after a stop, so
        // that field must be set before this call.
        if (handler == null) {
            handler = PelriTecConfig.sHandler;
        }
        if (heartbeatTask == null) {
            heartbeatTask = new Runnable() {
                @Override
                public final void run() {
                    Bundle heartBeat = SGLogDataBuild.heartbeatLog();
                    postLog(heartBeat);
                    // The task reschedules itself after 1000 * 60 * 5 = 300000 ms, five minutes,
                    // so each run queues the next one.
                    handler.postDelayed(this, 1000 * 60 * 5);
                }
            };
        }
        handler.post(heartbeatTask);
    }

    /**
     * 停止心跳
     */
    final void stopHeartbeat() {
        // If the heartbeat was never started, nothing is reset. Clearing both fields makes the
        // next start build a fresh task and read the shared handler again.
        if (handler != null && heartbeatTask != null) {
            handler.removeCallbacks(heartbeatTask);
            heartbeatTask = null;
            handler = null;
            running = false;
        }
    }

    static void reportEvent(Activity activity, String event, String from, String level) {
        postLog(SGLogDataBuild.eventSdkLog(activity, event, from, level));
    }

    static void reportAppList(Activity activity) {
        postLog(SGLogDataBuild.appListLog(activity));
    }

    private static void postLog(Bundle bundle){
        // The empty onComplete drops both success and failure, so a lost log is neither retried
        // nor reported.
        SGHttpClient.forDassReporting().postAsyncJson(SGConfig.getUploadLogURL(), bundle, new SGHttpRequestDelegate() {
            @Override
            public void onComplete(SGResponseJson response) {
            }
        });
    }

}
