/*
 * Implements the game's user-manager interface on top of the frame account and event APIs. Login,
 * logout, account switching and float-menu calls are passed straight through. Role and progress
 * data are copied from SGVar.sgUser's role parameters, or from the caller's Bundle, into small
 * HashMaps for the frame event API, and analytics reports are routed to PelriTecReportAD. Login
 * and logout results come back asynchronously through GARTEVIAWrapper's frame listener, which
 * reads the static userListener set here, so setUserListener should be called before login.
 */
package com.pelritec.game;

import android.app.Activity;
import android.os.Bundle;

import com.gartevia.frame.FrameApiProxy;
import com.gartevia.frame.inf.IFrameRoleOperateCallback;
import com.gartevia.sdk.CFSdk;
import com.pelritec.game.interf.SGRefundCallBackInf;
import com.pelritec.game.interf.SGRoleOptCallBackInf;
import com.pelritec.game.interf.SGUserListenerInf;
import com.pelritec.game.interf.SGUserManagerInf;
import com.pelritec.game.model.SGConst;
import com.pelritec.game.model.SGResult;
import com.pelritec.game.model.SGVar;
import com.pelritec.game.utils.SGReportType;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecRoleParam;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GARTEVIAUserManagerImpl implements SGUserManagerInf {
    /**
     * This is static so the frame login and logout listener in GARTEVIAWrapper can forward
     * results to the listener registered last. It is null until setUserListener runs, and every
     * caller checks for that.
     */
    static SGUserListenerInf userListener;

    @Override
    public void login(Activity activity, Bundle bundle) {
        // The caller's Bundle is not forwarded: the frame always receives a new empty Bundle, and
        // the result arrives later through the listener registered in GARTEVIAWrapper.init.
        FrameApiProxy.getInstance().accountApi().login(activity, new Bundle());
    }

    @Override
    public void setUserListener(Activity activity, SGUserListenerInf sgUserListenerInf) {
        userListener = sgUserListenerInf;
    }

    @Override
    public void setUid(String uid) {
        FrameApiProxy.getInstance().accountApi().setUid(uid);
        // Reports a "log_in" event with no parameters right after the uid is handed to the frame.
        PelriTecReportAD.getInstance().onEventV3("log_in",null);
        // The menu is posted to PelriTecConfig.sHandler rather than run on the caller's thread. It
        // uses the activity saved in GARTEVIAWrapper.init, not one passed here.
        PelriTecConfig.sHandler.post(()-> GARTEVIAWrapper.getInstance().showCFMenu());
    }

    @Override
    public int postZCUnReadMessage(Activity activity) {
        return 0;
    }

    @Override
    public void logout(Activity activity, Bundle bundle) {
        // As with login, the caller's Bundle is replaced by an empty one, and the outcome reaches
        // userListener.onLogout through GARTEVIAWrapper.
        FrameApiProxy.getInstance().accountApi().logout(activity, new Bundle());
    }

    @Override
    public void changeAccount(Activity activity, Bundle bundle) {
        // A null Bundle is replaced with an empty one so the frame never receives null; a non-null
        // Bundle is passed through unchanged.
        if (bundle == null) bundle = new Bundle();
        FrameApiProxy.getInstance().accountApi().changeAccount(activity, bundle);
    }

    @Override
    public void showFloatMenu(Activity activity) {
        FrameApiProxy.getInstance().accountApi().showFloatMenu(activity);
    }

    @Override
    public void hideFloatMenu(Activity activity) {
        FrameApiProxy.getInstance().accountApi().hideFloatMenu(activity);
    }

    @Override
    public void initServer(Activity activity, Bundle bundle) {
        // Role data comes from SGVar.sgUser and not from the Bundle argument, so the role
        // parameters must be filled before this is called.
        PelriTecRoleParam param = SGVar.sgUser.getRoleParam();
        // A capacity of 8 with the default load factor 0.75 gives a resize threshold of 6, which
        // holds the five keys below without resizing.
        HashMap<String, Object> info = new HashMap<>(8);
        info.put("role_id", param.getRole_id());
        info.put("role_name", param.getRole_name());
        info.put("server_id", param.getServer_id());
        info.put("server_name", param.getServer_name());
        info.put("level", param.getLevel());
        FrameApiProxy.getInstance().onEvent().initServer(activity, info);
    }

    @Override
    public boolean isSupportChangeAccount() {
        return false;
    }

    @Override
    public boolean isHasUserCenter() {
        return false;
    }

    @Override
    public void userCenter(Activity activity) {

    }

    @Override
    public void logoutServer(Activity activity) {

    }

    @Override
    public void openZcChat(Activity activity) {
        CFSdk.Companion.getInstance().openCustomerService(activity);
    }

    @Override
    public void roleCreate(Activity activity, Bundle bundle, SGRoleOptCallBackInf roleOptCallBackInf) {
        // Sends the same five role fields as initServer, again read from SGVar.sgUser rather than
        // from the Bundle.
        PelriTecRoleParam param = SGVar.sgUser.getRoleParam();
        HashMap<String, Object> info = new HashMap<>(5);
        info.put("role_id", param.getRole_id());
        info.put("role_name", param.getRole_name());
        info.put("server_id", param.getServer_id());
        info.put("server_name", param.getServer_name());
        info.put("level", param.getLevel());
        // Only onCreate reports back to the caller, with CODE_SUCC; onLevelUp from this callback
        // is ignored, and a null roleOptCallBackInf simply receives nothing.
        FrameApiProxy.getInstance().onEvent().createRole(activity, info, new IFrameRoleOperateCallback() {
            @Override
            public void onCreate() {
                if (roleOptCallBackInf != null) {
                    roleOptCallBackInf.onCreate(SGResult.withCode(SGConst.CODE_SUCC));
                }
            }

            @Override
            public void onLevelUp() {

            }
        });
    }

    @Override
    public void roleUpgrade(Activity activity, Bundle bundle, SGRoleOptCallBackInf roleOptCallBackInf) {
        PelriTecRoleParam param = SGVar.sgUser.getRoleParam();
        // Only the level is sent for an upgrade; role and server identity are not included.
        HashMap<String, Object> info = new HashMap<>(1);
        info.put("level", param.getLevel());
        // Mirrors roleCreate: onLevelUp maps to onUpgrade with CODE_SUCC, and onCreate is ignored.
        FrameApiProxy.getInstance().onEvent().roleLeveUp(activity, info, new IFrameRoleOperateCallback() {
            @Override
            public void onLevelUp() {
                if (roleOptCallBackInf != null) {
                    roleOptCallBackInf.onUpgrade(SGResult.withCode(SGConst.CODE_SUCC));
                }
            }

            @Override
            public void onCreate() {

            }
        });
    }

    @Override
    public void upRoleVipLevel(Activity activity, Bundle bundle) {
        // The Bundle must not be null, because getInt is called on it directly; missing keys
        // default to level 0.
        int old_vip_level = bundle.getInt("old_vip_level", 0);
        int vip_level = bundle.getInt("vip_level", 0);
        HashMap<String, Object> info = new HashMap<>(2);
        info.put("old_vip_level", old_vip_level);
        info.put("vip_level", vip_level);
        FrameApiProxy.getInstance().onEvent().roleVipLevelUp(activity, info);
    }

    @Override
    public void gateReport(Activity activity, Bundle bundle) {
        // Missing gate keys are sent as the string "0". As in upRoleVipLevel, a null Bundle throws
        // NullPointerException.
        String id = bundle.getString("gate_id", "0");//关卡id
        String name = bundle.getString("gate_name", "0");//关卡名称
        HashMap<String, Object> info = new HashMap<>(2);
        info.put("gate_id", id);
        info.put("gate_name", name);
        FrameApiProxy.getInstance().onEvent().gateReport(activity, info);
    }

    @Override
    public void upEventLog(Activity activity, Bundle bundle) {
        // The caller's keys eventType, eventName and eventParams are renamed to the snake_case
        // keys the frame receives, and each defaults to "0".
        String eventType = bundle.getString("eventType", "0");//事件类型 日志tag 自行取
        String eventName = bundle.getString("eventName", "0");//事件名
        String eventParams = bundle.getString("eventParams", "0");//事件参数
        HashMap<String, Object> info = new HashMap<>(3);
        info.put("event_type", eventType);
        info.put("event_name", eventName);
        info.put("event_params", eventParams);
        FrameApiProxy.getInstance().onEvent().eventLogReport(activity, info);
    }

    @Override
    public void downloadApk(Activity activity, String url) {
        // A null url is replaced with an empty string before the download request; the third
        // argument is passed as null.
        CFSdk.Companion.getInstance().downloadFile(activity, url == null ? "" : url, null);
    }

    @Override
    public void showRefundPage(Activity activity, SGRefundCallBackInf sgRefundCallBackInf) {

    }

    @Override
    public void reportOther(Activity activity, HashMap<String, Object> info, SGReportType type) {
        // A null type throws NullPointerException when the switch reads it.
        switch (type) {
            case ACTIVITY:
                // Each of the six types up to AD_SHOW_SUCCESS forwards one String from info, under
                // its own key, to onGameAddiction. A value of another type throws
                // ClassCastException, and a missing key passes null.
                PelriTecReportAD.getInstance().onGameAddiction((String) info.get("activity"));
                break;
            case SEASON:
                PelriTecReportAD.getInstance().onGameAddiction((String) info.get("season"));
                break;
            case OBTAIN_ROLE:
                PelriTecReportAD.getInstance().onGameAddiction((String) info.get("obtainRole"));
                break;
            case GUILD_DEVELOPMENT:
                PelriTecReportAD.getInstance().onGameAddiction((String) info.get("guildDevelopment"));
                break;
            case UP_PAYMENT:
                PelriTecReportAD.getInstance().onGameAddiction((String) info.get("upPayment"));
                break;
            case AD_SHOW_SUCCESS:
                PelriTecReportAD.getInstance().onGameAddiction((String) info.get("adShowSuccess"));
                break;
            case COMPLETE_TUTORIAL:
                // JSONException is caught and printed, so the event is still sent, possibly with
                // fewer fields.
                JSONObject completeTutorialObj = new JSONObject();
                try {
                    completeTutorialObj.put("is_success", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PelriTecReportAD.getInstance().onEventV3("complete_tutorial", completeTutorialObj);
                break;
            case CREATE_GAME_ROLE:
                JSONObject createGameRoleObj = new JSONObject();
                try {
                    // The (String) and (int) casts run before put. A missing count throws
                    // NullPointerException on unboxing, and a non-Integer value throws
                    // ClassCastException; the JSONException handler catches neither. For example,
                    // info without "gamerole_sum" aborts the whole report.
                    createGameRoleObj.put("gamerole_id", (String) info.get("gamerole_id"));
                    createGameRoleObj.put("gamerole_sum", (int) info.get("gamerole_sum"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PelriTecReportAD.getInstance().onEventV3("create_gamerole", createGameRoleObj);
                break;
            case UPDATE_LEVEL:
                JSONObject updateLevelObj = new JSONObject();
                try {
                    updateLevelObj.put("level", (int) info.get("level"));
                    updateLevelObj.put("item_type", (int) info.get("item_type"));
                    // item_id goes through String.valueOf, so a missing key is sent as the text
                    // "null" instead of failing, unlike the int fields above.
                    updateLevelObj.put("item_id", String.valueOf(info.get("item_id")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PelriTecReportAD.getInstance().onEventV3("update_level", updateLevelObj);
                break;
            case COMPLETE_SECTION:
                JSONObject completeSectionObj = new JSONObject();
                try {
                    // The text fields use String.valueOf and accept any type. main_section_no,
                    // section_id and section_sum must be Integer values, or the report throws
                    // before it is sent.
                    completeSectionObj.put("section_type", String.valueOf(info.get("section_type")));
                    completeSectionObj.put("main_section_no", (int) info.get("main_section_no"));
                    completeSectionObj.put("section_name", String.valueOf(info.get("section_name")));
                    completeSectionObj.put("section_id", (int) info.get("section_id"));
                    completeSectionObj.put("section_sum", (int) info.get("section_sum"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PelriTecReportAD.getInstance().onEventV3("complete_section", completeSectionObj);
                break;
            case QUEST:
                JSONObject questObj = new JSONObject();
                try {
                    // All three quest fields are turned into strings, so this case does not throw
                    // on missing or mistyped values; missing ones become "null".
                    questObj.put("quest_type", String.valueOf(info.get("quest_type")));
                    questObj.put("quest_id", String.valueOf(info.get("quest_id")));
                    questObj.put("quest_name", String.valueOf(info.get("quest_name")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PelriTecReportAD.getInstance().onEventV3("quest", questObj);
                break;
            // Types not listed above are ignored.
            default:
                break;
        }
    }
}
