/*
 * Sets up the frame SDK and bridges its account events into the game layer. init copies SGVar
 * settings into PelriTecConfig.pelriTecGameSetting, builds the frame InitConfig from the cfGame
 * and cfFlag properties, starts the frame, registers the login/logout listener and forwards
 * lifecycle calls. The frame's init result is reported to SGGameProxy.initCallBack. The saved
 * Activity is later used by showCFMenu, and the listener turns frame results into SGResult objects
 * for GARTEVIAUserManagerImpl.userListener while keeping PelriTecConfig.isLogin in step.
 */
package com.pelritec.game;

import android.app.Activity;
import android.os.Bundle;

import com.gartevia.frame.FrameApiProxy;
import com.gartevia.frame.config.InitConfig;
import com.gartevia.game.inf.IFrameUserListener;
import com.gartevia.sdk.config.SdkRuntimeParams;
import com.pelritec.game.model.SGConst;
import com.pelritec.game.model.SGResult;
import com.pelritec.game.model.SGVar;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecGameSetting;

import org.json.JSONException;
import org.json.JSONObject;

public class GARTEVIAWrapper {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile GARTEVIAWrapper INSTANCE;
    /**
     * Set only by init and read by showCFMenu, so it stays null until init has run.
     */
    private Activity mActivity;

    private GARTEVIAWrapper() {

    }

    public static GARTEVIAWrapper getInstance() {
        // The unsynchronized first check skips locking once the instance exists; the second check,
        // inside the lock, stops two racing threads from each creating one.
        if (INSTANCE == null) {
            synchronized (GARTEVIAWrapper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GARTEVIAWrapper();
                }
            }
        }
        return INSTANCE;
    }

    void init(Activity activity) {
        this.mActivity = activity;

        try {
            PelriTecGameSetting gameSetting = new PelriTecGameSetting();
            gameSetting.setGame(SGVar.sgGameConfig.getGame());
            gameSetting.setSecretId(SGVar.secretId);
            gameSetting.setSecretKey(SGVar.secretKey);
            //游戏横屏还是竖屏 1 竖屏 2 横屏
            if (SGVar.sgGameConfig.getOrientation() == 1){
                gameSetting.setOrientation(1);
            }else { gameSetting.setOrientation(2); }
            gameSetting.setPlatform(SGVar.platform);
            gameSetting.setAd_channel_id(SGVar.ad_channel_id);
            gameSetting.setAd_channel_child_id(SGVar.ad_channel_child_id);
            gameSetting.setAppid(SGVar.appid);

            // Published to PelriTecConfig before FrameApiProxy.init runs, so the settings are in
            // place whether or not frame init succeeds.
            PelriTecConfig.pelriTecGameSetting = gameSetting;
            String cfFlag=SGGameProxy.instance().mProperties.getProperty("cfFlag");
            String cfGame=SGGameProxy.instance().mProperties.getProperty("cfGame");
            // The orientation given to the frame is the activity's current configuration
            // orientation, not the gameSetting value chosen above.
            InitConfig initConfig = new InitConfig(cfGame,false,cfFlag,activity.getResources().getConfiguration().orientation);
            FrameApiProxy.getInstance().init(activity, initConfig, (success, message) -> {
                // On success, the ad channel ids are copied into the frame's runtime config before
                // the game is told that init succeeded. On failure, the frame's message is carried
                // in the SGResult.
                if (success){
                    SdkRuntimeParams.INSTANCE.getGameConfig().setAdChannelId(SGVar.ad_channel_id);
                    SdkRuntimeParams.INSTANCE.getGameConfig().setAdChannelChildId(SGVar.ad_channel_child_id);
                    SGGameProxy.instance().initCallBack(SGResult.withCode(SGConst.CODE_SUCC));
                }else {
                    SGResult result = SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR, message);
                    SGGameProxy.instance().initCallBack(result);
                }
            });
            // The listener field is already set here, because field initializers run during
            // construction, before any call to init.
            FrameApiProxy.getInstance().accountApi().setUserListener(userListener);
            FrameApiProxy.getInstance().onLife().applicationInit(activity);
            FrameApiProxy.getInstance().onLife().onCreate(activity);
        } catch (Exception e) {
            SGResult result = SGResult.withCode(SGConst.CODE_UNKNOWN_ERR);
            SGGameProxy.instance().initCallBack(result);
        }
    }

    /**
     * Bridges frame login and logout to GARTEVIAUserManagerImpl.userListener. Results are dropped
     * while that listener is null.
     */
    private final IFrameUserListener userListener = new IFrameUserListener() {
        @Override
        public void onLogin(boolean success, @org.jetbrains.annotations.Nullable String data) {
            if (success) {
                // 登录成功
                Bundle paramsBundle = new Bundle();
                JSONObject paramsJson = null;
                try {
                    // A missing key falls back to its own name; for example, an absent "platform"
                    // yields "platform". Malformed JSON is rethrown as RuntimeException, and no
                    // result reaches the listener.
                    paramsJson = new JSONObject(data);
                    paramsBundle.putString("game", paramsJson.optString("game", "game"));
                    paramsBundle.putString("platform", paramsJson.optString("platform", "platform"));
                    paramsBundle.putString("channel_param", paramsJson.optString("channel_param", "channel_param"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // The login-success string is built from these three values and sent as both the
                // message and the data of the result. isLogin becomes true even when no listener
                // is registered.
                String s = SGGameProxy.instance().getLoginSuccString(paramsBundle);
                PelriTecConfig.isLogin = true;
                if (GARTEVIAUserManagerImpl.userListener  != null) {
                    GARTEVIAUserManagerImpl.userListener.onLogin(SGResult.withCodeMsg(SGConst.CODE_SUCC, s,s));
                }
            } else {
                if (GARTEVIAUserManagerImpl.userListener != null) {
                    GARTEVIAUserManagerImpl.userListener.onLogin(SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR, "登录失败"));
                }
            }
        }

        @Override
        public void onLogout(boolean success, @org.jetbrains.annotations.Nullable String data) {
            // On logout success, the login flag and PelriTecConfig.pelriTecUser are reset only
            // when a listener is present; without one, the frame's logout leaves them unchanged.
            if (success) {
                if (GARTEVIAUserManagerImpl.userListener != null) {
                    // 退出成功
                    PelriTecConfig.isLogin = false;
                    PelriTecConfig.pelriTecUser.logout();
                    GARTEVIAUserManagerImpl.userListener.onLogout(SGResult.succ);
                }
            } else {
                // 退出失败
                if (GARTEVIAUserManagerImpl.userListener != null) {
                    GARTEVIAUserManagerImpl.userListener.onLogout(SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR, "注销失败"));
                }
            }
        }
    };

    public void showCFMenu(){
        FrameApiProxy.getInstance().accountApi().showFloatMenu(mActivity);
    }
}
