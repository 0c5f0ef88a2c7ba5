/*
 * Starts PelriTecGameSDK with a setting built from SGVar and receives its init, login and logout
 * results in one callback keyed by code. Codes 1 and -1 go to SGGameProxy.initCallBack. Code 2
 * goes to the user listener's onLogin, 3 to onLogout with success, and -3 to onLogout with an
 * error; other codes are ignored. initSdk stores the activity that the login popup is later shown
 * on, so it must be called before a login result arrives.
 */
package com.pelritec.game.pelritec;

import android.app.Activity;
import android.os.Bundle;

import com.pelritec.game.SGGameProxy;
import com.pelritec.game.model.SGConst;
import com.pelritec.game.model.SGResult;
import com.pelritec.game.model.SGVar;
import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.interfaces.IPelriTecCallBack;
import com.pelritec.sdk.model.PelriTecGameSetting;
import com.pelritec.sdk.model.PelriTecUser;
import com.pelritec.sdk.utils.PelriTecPopupWindowHelper;

/**
 * Builds PelriTecGameSetting from SGVar and routes SDK init, login and logout callbacks to
 * SGGameProxy and the user listener.
 */
public final class SdkInitializer {
    /**
     * Lazy singleton with double-checked locking; volatile ensures other threads see the finished
     * object.
     */
    private static volatile SdkInitializer sharedInstance;

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        if (sharedInstance == null) {
            synchronized (SdkInitializer.class) {
                if (sharedInstance == null) {
                    sharedInstance = new SdkInitializer();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Replaced on every initSdk call, so the login popup uses whichever activity was stored last.
     */
    private Activity activity;
    private final IPelriTecCallBack callback = new IPelriTecCallBack() {
        @Override
        public final void callBack(int code, Object data) {
            switch (code) {
                case 1:
                    SGGameProxy.instance().initCallBack(SGResult.withCode(SGConst.CODE_SUCC));
                    break;
                case -1:
                    String msg = "未知错误";
                    // Uses the SDK's message when one is present, otherwise the fixed default set
                    // above.
                    if(data !=null){
                        msg = (String)data;
                    }
                    SGGameProxy.instance().initCallBack(SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR,msg));
                    break;
                case 3:
                    SGResult result = SGResult.withCode(SGConst.CODE_SUCC);
                    PELRITECUserManagerImpl.userListener.onLogout(result);
                    break;
                case 2:
                    PelriTecUser user = (PelriTecUser) data;
                    Bundle bundle = new Bundle();
                    bundle.putString("token", user.getToken());
                    // The login token goes into a Bundle, which SGGameProxy turns into the string
                    // sent as the success message to onLogin.
                    String addtionData = SGGameProxy.instance().getLoginSuccString(bundle);
                    SGResult suc = SGResult.withCodeMsg(SGConst.CODE_SUCC, addtionData);
                    PELRITECUserManagerImpl.userListener.onLogin(suc);
                    // After the listener has the result, a popup built from the user is shown from
                    // the top of the stored activity.
                    PelriTecPopupWindowHelper helper = new PelriTecPopupWindowHelper(activity);
                    helper.initView(user);
                    helper.showFromTop();
                    break;
                case -3:
                    String errMsg = data.toString();
                    SGResult errResult = SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR,errMsg);
                    PELRITECUserManagerImpl.userListener.onLogout(errResult);
                    break;
            }
        }
    };

    public final void initSdk(Activity activity) {
        this.activity = activity;
        try {
            PelriTecGameSetting setting = new PelriTecGameSetting();
            setting.setGame(SGVar.sgGameConfig.getGame());
            setting.setSecretId(SGVar.secretId);
            setting.setSecretKey(SGVar.secretKey);
            // An orientation of 1 passes through unchanged; any other config value becomes 2, so
            // the SDK sees only 1 or 2.
            if(SGVar.sgGameConfig.getOrientation() == 1){
                setting.setOrientation(1);
            }else{
                setting.setOrientation(2);
            }
            setting.setPlatform(SGVar.platform);
            setting.setAd_channel_id(SGVar.ad_channel_id);
            setting.setAd_channel_child_id(SGVar.ad_channel_child_id);
            setting.setAppid(SGVar.appid);
            PelriTecGameSDK.getInstance().init(activity, setting,callback);
        } catch (Exception e) {
            SGResult result = SGResult.withCode(SGConst.CODE_UNKNOWN_ERR);
            SGGameProxy.instance().initCallBack(result);
        }
    }
}
