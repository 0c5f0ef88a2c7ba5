/*
 * Game-facing entry point of the SDK: a lazily created singleton that initialises the core and
 * launches the login, payment, user-center and customer-service screens. It also shows or hides a
 * floating menu window. Progress is tracked in static flags on PelriTecConfig, so calls must
 * follow init, then login, then showFloat or logout, and each of those steps checks the flag set
 * by the step before. Results reach the game through sdkCallBack as integer codes: 1 and -1 from
 * init, 2 from the login flow, and 3 and -3 from logout. A payment is handed to
 * PelriTecPaymentMethodActivity as a registered PaymentSession identified by id.
 */
package com.pelritec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.interfaces.IPelriTecCallBack;
import com.pelritec.sdk.interfaces.IPelriTecService;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecGameSetting;
import com.pelritec.sdk.model.PelriTecPayInfo;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecThreadUtils;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.utils.event.CXEventCenter;
import com.pelritec.sdk.payment.PelriTecPrefs;
import com.pelritec.sdk.payment.PaymentSession;
import com.pelritec.sdk.payment.PaymentSessionRegistry;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.view.activity.PelriTecPaymentMethodActivity;
import com.pelritec.sdk.view.activity.PelriTecUserCenterActivity;
import com.pelritec.sdk.weight.PelriTecProgressDialog;
import com.pelritec.sdk.weight.PelriTecToast;
import com.pelritec.sdk.weight.FloatView;

import org.json.JSONException;
import org.json.JSONObject;

public class PelriTecGameSDK extends PelriTecGameCommon {

    private PelriTecGameSDK() {
    }

    /**
     * The holder class defers construction until the first getInstance call, and JVM class
     * initialisation makes that construction happen exactly once.
     */
    public static PelriTecGameSDK getInstance() {
        return PelriTecGameSDKHolder.INSTANCE;
    }

    private static final class PelriTecGameSDKHolder {
        private final static PelriTecGameSDK INSTANCE = new PelriTecGameSDK();
    }

    private WindowManager windowManager = null;
    private FloatView floatView = null;
    /**
     * Static and reused by every addFloatView call, so each new float view overwrites the same
     * layout fields.
     */
    public static WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

    /**
     * The callback is stored before validation so that the failure branch can report through it as
     * well. A missing appid, game or secretId throws into the catch block, which reports code -1
     * with the exception message appended. A null setting fails the same way, through the
     * exception raised by its first getter.
     */
    public void init(Activity activity, PelriTecGameSetting pelriTecGameSetting, IPelriTecCallBack back) {
        try {

            sdkCallBack = back;
            if (PelriTecUtils.isNullOrEmpty(pelriTecGameSetting.getAppid()) || PelriTecUtils.isNullOrEmpty(pelriTecGameSetting.getGame()) || PelriTecUtils.isNullOrEmpty(pelriTecGameSetting.getSecretId())) {
                throw new Exception("参数异常");
            }
            //保存游戏基本信息
            PelriTecConfig.pelriTecGameSetting = pelriTecGameSetting;
            PelriTecCore.getInstance().init(activity.getApplicationContext());
            // login checks isInit, which is changed here only when a callback was supplied.
            if (sdkCallBack != null) {
                PelriTecConfig.isInit = true;
                sdkCallBack.callBack(1, activity.getString(PelriTecResourceUtil.getString(activity, "cx_code_init_succ")));
            }
        } catch (Exception e) {
            if (sdkCallBack != null) {
                PelriTecConfig.isInit = false;
                sdkCallBack.callBack(-1, activity.getString(PelriTecResourceUtil.getString(activity, "cx_code_init_err")) + ":" + e.getMessage());
            }
        }
    }

    /**
     * 登陆
     *
     * @param activity Activity
     */
    public void login(final Activity activity) {
        // Without a successful init, only a toast is shown and no login screen opens.
        if (!PelriTecConfig.isInit) {
            PelriTecToast.showMessage(activity, activity.getString(PelriTecResourceUtil.getString(activity, "cx_code_no_init")));
            return;
        }
        // A single static slot on PelriTecMainActivity; each login call replaces the previous
        // handler. Code 2 marks the user as logged in, and every code is forwarded to the game.
        PelriTecMainActivity.callBack = (code, data) -> {
            if (code == 2) {
                PelriTecConfig.isLogin = true;
            }
            if (sdkCallBack != null) {
                sdkCallBack.callBack(code, data);
            }
        };
        // PelriTecMainActivity reports its outcome through the static callBack slot set above, so
        // that slot must be assigned before the activity starts.
        Intent intent = new Intent(activity, PelriTecMainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 显示悬浮菜单
     *
     * @param activity Activity
     */
    public void showFloat(final Activity activity) {
        // Three guards run in order: the user must be logged in, a float already shown turns
        // repeat calls into no-ops, and the current user must have a non-empty uid.
        if (!PelriTecConfig.isLogin) {
            PelriTecToast.showMessage(activity, activity.getString(PelriTecResourceUtil.getString(activity, "cx_code_no_login")));
            return;
        }
        if (PelriTecConfig.isShowFloat) {
            return;
        }
        if (PelriTecUtils.isNullOrEmpty(PelriTecConfig.pelriTecUser.getUid())) {
            PelriTecToast.showMessage(activity, "请先完成登录校验");
            return;
        }
        addFloatView(activity);
    }

    /**
     * 隐藏悬浮菜单
     *
     * @param activity Activity
     */
    @SuppressWarnings("unused")
    public void hideFloat(Activity activity) {
        // There is nothing to remove unless addFloatView has run and isShowFloat is still set.
        if (floatView == null || windowManager == null) {
            return;
        }
        if (!PelriTecConfig.isShowFloat) {
            return;
        }
        try {
            // The view is released and removed on the main thread through the thread utility.
            PelriTecThreadUtils.getInstance().excuteInMainThread(new Runnable() {
                @Override
                public void run() {
                    floatView.release();
                    windowManager.removeViewImmediate(floatView);
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        PelriTecConfig.isShowFloat = false;
    }

    public void switchClient() {
        // Asks the core for the switch status. When status is true, it copies is_bind, mandatory
        // and page_url into PelriTecConfig.switchClient and opens PelriTecMainActivity with the
        // extra switchClient set to the string true. A missing or mistyped key raises
        // JSONException, which stops processing after whichever setters have already run.
        PelriTecCore.getInstance().getTurnop(new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson result, Bundle extras) {
                JSONObject object = result.getJsonObject();
                try {
                    PelriTecConfig.switchClient.setStatus(object.getBoolean("status"));
                    if (PelriTecConfig.switchClient.isStatus()) {
                        PelriTecConfig.switchClient.setBind(object.getBoolean("is_bind"));
                        PelriTecConfig.switchClient.setMandatory(object.getBoolean("mandatory"));
                        PelriTecConfig.switchClient.setPageUrl(object.getString("page_url"));
                        Bundle bundle = new Bundle();
                        bundle.putString("switchClient", "true");
                        // Starts from the Activity stored in PelriTecConfig.s_Activity, not from
                        // one passed by the caller.
                        Intent intent = new Intent(PelriTecConfig.s_Activity, PelriTecMainActivity.class);
                        intent.putExtras(bundle);
                        PelriTecConfig.s_Activity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 用浏览器打开下载链接
     *
     * @param activity Activity
     * @param url      下载链接
     */
    public void realDowloadApk(Activity activity, String url) {
        // A null or empty URL is ignored silently. Otherwise the URL goes to whatever app handles
        // ACTION_VIEW, and a failure to start one is shown as a toast that contains the URL.
        if (PelriTecUtils.isNullOrEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            PelriTecToast.showMessage(activity, "无法打开浏览器，请检查链接: " + url);
        }
    }


    /**
     * 开启客服
     *
     * @param activity Activity
     */
    @SuppressWarnings("unused")
    public void openZcChat(final Activity activity) {
        // Returns without doing anything when no service implementation is registered.
        IPelriTecService service = PelriTecConfig.sPelriTecService;
        if (service == null) {
            return;
        }
        // A user with a uid gets the service opened with the VIP info result; a user without one
        // goes to the visitor entry instead.
        if (!PelriTecUtils.isNullOrEmpty(PelriTecConfig.pelriTecUser.getUid())) {
            PelriTecCore.getInstance().getVipInfo(new PelriTecDelegateCallBack.CommonResult() {
                @Override
                public void onComplete(PelriTecDataJson result, Bundle extras) {
                    PelriTecConfig.sPelriTecService.openService(activity, result);
                }

                @Override
                public void onError(Context context, int code, String errorType) {
                    super.onError(context, code, errorType);
                }


            });
        } else {
            service.openVisitorService(activity);
        }


    }


    /**
     * 获取客服未读消息数
     */
    public int postZCUnReadMessage(final Context context) {
        // The service receives the current uid, or null when the user has none; the count is
        // whatever the service returns.
        String uid = PelriTecConfig.pelriTecUser.getUid();
        if (!PelriTecUtils.isNullOrEmpty(uid)) {  //设置用户身份信息，该信息可获取客服消息
            return PelriTecConfig.sPelriTecService.getMessagesNum(context, uid);
        } else {
            return PelriTecConfig.sPelriTecService.getMessagesNum(context, null);

        }
    }


    // 创建悬浮窗
    private void addFloatView(final Activity activity) {

        // Tapping the float opens the user center in a new task.
        floatView = new FloatView(activity);
        floatView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PelriTecUserCenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        });

        windowManager = activity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // The vertical offset is derived from the display height. On a 1700-pixel display the view
        // sits 100 pixels down (1700 / 17), or 850 pixels down (1700 / 2) when the game setting is
        // portrait. x stays 0, which is the left edge because gravity is START | TOP.
        int screenHeight = point.y;

        windowParams.type = 1000;
        windowParams.token = null;
        windowParams.format = PixelFormat.RGBA_8888;
        // The window is neither focusable nor touch-modal, so key input and touches outside the
        // float still reach the game window.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowParams.gravity = Gravity.START | Gravity.TOP;
        windowParams.x = 0;
        windowParams.y = screenHeight / 17;
        if (PelriTecConfig.pelriTecGameSetting.getOrientation() == PelriTecConstant.ORIENTATION_PORTRAIT) {
            windowParams.y = screenHeight / 2;
        }
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // isShowFloat is set only after addView succeeds; a BadTokenException leaves it false, so
        // a later showFloat can try again.
        if (windowManager != null) {
            try {
                windowManager.addView(floatView, windowParams);
                PelriTecConfig.isShowFloat = true;
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);


    }


    /**
     * Logs out with no user-center screen to close.
     */
    public void logout(Activity activity) {
        logout(activity, null);
    }

    /**
     * 登出
     *
     * @param activity Activity
     */
    public void logout(final Activity activity, PelriTecUserCenterActivity userCenterActivity) {
        // When called from the user center, the progress dialog is attached to that screen, and
        // the screen is finished on success.
        if (!PelriTecConfig.isLogin) {
            PelriTecToast.showMessage(activity, activity.getString(PelriTecResourceUtil.getString(activity, "cx_code_no_login")));
            return;
        }
        PelriTecProgressDialog progressDialog;
        if (userCenterActivity == null) {
            progressDialog = PelriTecProgressDialog.createDialog(activity);
        } else {
            progressDialog = PelriTecProgressDialog.createDialog(userCenterActivity);
        }
        // Not cancelable, so the user cannot dismiss the dialog before the logout request
        // completes.
        progressDialog.setCancelable(false);
        progressDialog.show();


        // On success: dismiss the dialog, close the user center if one was given, clear the saved
        // token and the in-memory user, log out of customer service, report code 3 and dispatch
        // the logoutSuc event. On failure, only the dialog is dismissed, and code -3 carries the
        // error text.
        PelriTecCore.getInstance().logout(activity, new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson result, Bundle extras) {
                progressDialog.dismiss();
                if (userCenterActivity != null) {
                    userCenterActivity.finish();
                }
                PelriTecPrefs.clearUserToken(activity);
                PelriTecConfig.pelriTecUser.logout();
                //移除客服
                IPelriTecService iPelriTecService = PelriTecConfig.sPelriTecService;
                iPelriTecService.logoutService(activity);
                if (sdkCallBack != null) {
                    sdkCallBack.callBack(3, null);
                }
                CXEventCenter.dispatchEvent("logoutSuc", 0, 0, null);
            }

            @Override
            public void onError(Context mContext, int code, String errorType) {
                progressDialog.dismiss();
                if (sdkCallBack != null) {
                    sdkCallBack.callBack(-3, errorType);
                }
            }
        });

    }

    /**
     * Uses the callback registered in init; if none was given, the null check in the
     * three-argument overload stops the call with only a log line.
     */
    public void pay(final Context context, final PelriTecPayInfo info) {
        pay(context, info, sdkCallBack);
    }

    public void pay(final Context context, final PelriTecPayInfo info, final IPelriTecCallBack back) {
        // Validation runs in this order, and the first failure returns without invoking the
        // callback. A null context or null callback is only logged, while missing info, a blank
        // deliver URL, a non-positive amount or a blank goods id also shows a toast.
        if (context == null) {
            Log.e("PelriTecGameSDK", "Context为空");
            return;
        }
        if (info == null) {
            Log.e("PelriTecGameSDK", "支付信息为空");
            PelriTecToast.showMessage(context, context.getString(PelriTecResourceUtil.getString(context, "cx_code_param_err")));
            return;
        }
        if (back == null) {
            Log.e("PelriTecGameSDK", "支付回调为空");
            return;
        }

        if (PelriTecUtils.isNullOrEmpty(info.getDeliver_url())) {
            Log.e("PelriTecGameSDK", "回调地址为空");
            PelriTecToast.showMessage(context, context.getString(PelriTecResourceUtil.getString(context, "cx_code_param_err")));
            return;
        }
        if (info.getAmount() <= 0) {
            Log.e("PelriTecGameSDK", "支付金额无效: " + info.getAmount());
            PelriTecToast.showMessage(context, "支付金额无效");
            return;
        }
        if (PelriTecUtils.isNullOrEmpty(info.getGoods_id())) {
            Log.e("PelriTecGameSDK", "商品ID为空");
            PelriTecToast.showMessage(context, "商品信息无效");
            return;
        }
        // The session holding the info and callback is kept in the registry, and only its id
        // travels in the Intent, so the payment screen looks it up by that id.
        PaymentSession session = PaymentSessionRegistry.createSession(info, back);
        Intent intent = new Intent(context, PelriTecPaymentMethodActivity.class);
        intent.putExtra("payment_session_id", session.getSessionId());
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e("PelriTecGameSDK", "启动支付页面失败", e);
            PaymentSessionRegistry.removeSession(session.getSessionId(), session);
            session.reportStartFailure();
        }
    }
}
