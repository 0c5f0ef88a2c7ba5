/*
 * Runs the Unity game in an Android activity and connects it to native services: an account,
 * payment and reporting SDK proxy, crash reporting, voice, two customer-service helpers, video
 * playback and photo cropping. Most public entry points post their work to the UI thread with
 * runOnUiThread. Results go back later as strings such as Tag or Tag#payload, sent by
 * UnityPlayer.UnitySendMessage to the OnNativeMessage handler of the _AppRoot object. onCreate
 * sets things up in a fixed order: Bluetooth permissions and voice, cutout mode, the SDK proxy,
 * then the video and image-crop singletons. Each Activity lifecycle callback is also forwarded to
 * the proxy.
 */
package com.lanreza.nemou3d;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelritec.game.SGGameProxy;
import com.pelritec.game.config.SGConfig;
import com.pelritec.game.interf.SGCommonResult;
import com.pelritec.game.interf.SGExitCallbackInf;
import com.pelritec.game.interf.SGPayCallBackInf;
import com.pelritec.game.interf.SGRoleOptCallBackInf;
import com.pelritec.game.interf.SGUserListenerInf;
import com.pelritec.game.model.SGGameConfig;
import com.pelritec.game.model.SGResult;
import com.pelritec.game.model.SGVar;
import com.pelritec.game.utils.SGReportType;
import com.pelritec.sdk.zhichi.SGZCReceiver;
import com.cyou.gameassistant.GameAssistant;
import com.cyou.gameassistant.callback.RegisterSDKCallback;
import com.cyou.rampage_android_sdk.RampageSDK;
import com.cyou.rampage_android_sdk.config.RampageUserInfo;
import com.gcloudsdk.gcloud.voice.GCloudVoiceEngine;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * Extends UnityPlayerActivity, so each override still calls super to keep the Unity player's own
 * lifecycle handling running.
 */
public class GameMainActivity extends UnityPlayerActivity {
    /**
     * Holds this activity once onCreate has run. GetStatusBarHeight and GetNotchHeight read
     * resources through it, so they need onCreate to have run first.
     */
    private Context mContent = null;
    /**
     * Passed as the feature argument to FtFeature.isFeatureSupport in hasNotchAtVivo.
     */
    public static final int VIVO_NOTCH = 0x00000020;//是否有凹口
    private String lastInfo = "";
    private int netCount = 0;
    private int seqCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the SDK is set up. If all three permissions are already granted,
        // requestPermission asks for nothing and initPermission starts the voice engine itself.
        initPermission();  //权限申请
        // layoutInDisplayCutoutMode and its SHORT_EDGES constant exist only from API 28, so the
        // version guard keeps older devices away from this field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Assigned before InitSdk and the helper inits, so any callback they trigger already sees
        // a non-null context.
        mContent = this;
        InitSdk();
        // Video and ImageCrop are set up after the proxy. onActivityResult sends every result on
        // to both of them.
        InitVideo();
        InitImageCrop();
        initPhotoError();
    }
    /**
     * Posted to the UI thread because the SDK init callback may arrive elsewhere. The only button
     * sends QuitGame, which leaves quitting to the game side. The builder keeps its default
     * cancelable state, so Back closes the dialog without sending anything.
     */
    private void ShowInitSdkFailDialog()
    {
        runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(GameMainActivity.this);
                alertDialog.setTitle("网络异常");
                alertDialog.setMessage("请检查网络，再重新打开游戏。");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "QuitGame");
                    }
                });
                alertDialog.show();
            }
        });
    }
    /**
     * Builds the proxy config, starts async init with a result callback, and registers the
     * login/logout listener and the unread-message listener. It then calls applicationInit and the
     * proxy's onCreate, which stand in for its creation hooks because this method runs from
     * onCreate.
     */
    private void InitSdk()
    {
        SGGameConfig gameConfig = new SGGameConfig();
        gameConfig.setLocation("cn");
        gameConfig.setOrientation(2);
        gameConfig.setFileFlag("tlbbrybwx");
        SGGameProxy.instance().initWithConfig(this, gameConfig, new SGCommonResult() {
            @Override
            public void onComplete(SGResult result, Bundle bundle) {
                // A null result is treated the same as a failed one, so the game always gets
                // either the failure dialog or the channel-id message.
                if (result == null || !result.isOK()) {
                    ShowInitSdkFailDialog();
                    return;
                }
                // Locale.ENGLISH keeps lower-casing independent of the device language, so ASCII
                // letters map the same way everywhere. For example, a channel id of AB12 is sent
                // as SyncDitchID#ab12.
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "SyncDitchID#" + SGVar.ad_channel_id.toLowerCase(Locale.ENGLISH));
            }
        });
        SGGameProxy.instance().setUserListener(this, mSDKListener);
        //通知栏消息
        SGZCReceiver.setNewMsgListener(new SGZCReceiver.newMsgListener() {
            @Override
            public void newMsg(int msgCount) {
                if (msgCount > 0)
                {
                    UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "CustomerServiceUnread_True");
                }else {
                    UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "CustomerServiceUnread_False");
                }
            }
        });

        // applicationInit and onCreate run after both listeners are registered, so events raised
        // during them have somewhere to go.
        SGGameProxy.instance().applicationInit(this);
        SGGameProxy.instance().onCreate(this);
    }
    @Override
    protected void onResume() {
        // The proxy is notified before super. The GameAssistant helper is notified after super,
        // once the Unity player has resumed.
        SGGameProxy.instance().onResume(this);
        super.onResume();
        GameAssistant.getInstance().onResume();
    }

    @Override
    protected void onRestart() {
        SGGameProxy.instance().onRestart(this);
        super.onRestart();

    }

    @Override
    protected void onStart() {
        SGGameProxy.instance().onStart(this);
        super.onStart();

    }

    @Override
    protected void onPause() {
        SGGameProxy.instance().onPause(this);
        super.onPause();

    }

    @Override
    protected void onStop() {
        SGGameProxy.instance().onStop(this);
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // The proxy is torn down before super.onDestroy, and the GameAssistant helper after it,
        // mirroring the order used in onResume.
        SGGameProxy.instance().onDestroy(this);
        super.onDestroy();
        GameAssistant.getInstance().onDestroy();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No dispatch on requestCode happens here. The proxy, Video and ImageCrop each receive
        // every result, in that order.
        SGGameProxy.instance().onActivityResult(this, requestCode, resultCode, data);

        // Video and ImageCrop share one try block. If Video throws IOException, ImageCrop is
        // skipped for that result and the stack trace is only printed.
        try {
            Video.getInstance().onActivityResult(requestCode, resultCode, data);
            ImageCrop.getInstance().onActivityResult(requestCode, resultCode, data);


        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        SGGameProxy.instance().onNewIntent(this, intent);
        super.onNewIntent(intent);

    }
    /**
     * Created when the activity is constructed, so it is already non-null when InitSdk registers
     * it. A successful login appends result.getMsg() after AuthSuccess#, and failures send bare
     * AuthFail or LogoutFail.
     */
    private SGUserListenerInf mSDKListener = new SGUserListenerInf() {
        @Override
        public void onLogin(SGResult result) {
            if (result.isOK()) {
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "AuthSuccess#" + result.getMsg());
            } else {
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "AuthFail");
            }
        }
        @Override
        public void onLogout(SGResult result) {
            if (result.isOK()) {
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "LogoutSuccess");
            } else {
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "LogoutFail");
            }
        }
    };

    public void CallSDKLogin()
    {
        runOnUiThread(new Runnable() {
            public void run() {
                SGGameProxy.instance().login(GameMainActivity.this, null);
            }
        });
    }
    public void CallSDKSwitchLogin()
    {
        runOnUiThread(new Runnable() {
            public void run() {
                // When the proxy reports no account-switch support, the switch becomes a plain
                // logout. CallSDKLogout posts another runnable, so that logout runs on a later
                // turn of the UI thread.
                if (SGGameProxy.instance().isSupportChangeAccount(GameMainActivity.this, null)) {
                    SGGameProxy.instance().changeAccount(GameMainActivity.this, null);
                } else {
                    CallSDKLogout();
                }
            }
        });

    }
    public void CallSDKLogout()
    {
        runOnUiThread(new Runnable() {
            public void run() {
                // Notifies the server with logoutServer before ending the local session with
                // logout.
                SGGameProxy.instance().logoutServer(GameMainActivity.this);
                SGGameProxy.instance().logout(GameMainActivity.this, null);
            }
        });
    }
    public void CallSDKShowAccountCenter()
    {
        runOnUiThread(new Runnable() {
            public void run() {
                // Without a user center this does nothing, and nothing is sent back to the game.
                if (SGGameProxy.instance().isHasUserCenter()) {
                    SGGameProxy.instance().userCenter(GameMainActivity.this);
                }
            }
        });
    }
    public void CallSDKShowMenu()
    {
        runOnUiThread(new Runnable() {
            public void run() {
                SGGameProxy.instance().showFloatMenu(GameMainActivity.this);
            }
        });

    }
    public void CallSDKHideMenu()
    {
        runOnUiThread(new Runnable() {
            public void run() {
                SGGameProxy.instance().hideFloatMenu(GameMainActivity.this);
            }
        });

    }
    /**
     * type 1 reports a mall view and type 2 an activity view, each with p1 as name and p2 as id.
     * Type 3 reports tutorial completion with no map. Any other type is ignored, and p3 to p5 are
     * never read.
     */
    public void CallSDKReportOther(final int type, final String p1, final String p2, final String p3, final String p4, final String p5)
    {
        runOnUiThread(new Runnable() {
            public void run() {
                switch (type){
                    case 1:
                        HashMap<String, Object> map1 = new HashMap<String, Object>(16);
                        map1.put("view_content_mail_name", p1);
                        map1.put("view_content_mail_id", p2);
                        SGGameProxy.instance().reportOther(GameMainActivity.this,map1,SGReportType.VIEW_CONTENT_MALL);
                        break;
                    case 2:
                        HashMap<String, Object> map2 = new HashMap<String, Object>(16);
                        map2.put("view_content_activity_name", p1);
                        map2.put("view_content_activity_id", p2);
                        SGGameProxy.instance().reportOther(GameMainActivity.this,map2,SGReportType.VIEW_CONTENT_ACTIVITY);
                        break;
                    case 3:
                        SGGameProxy.instance().reportOther(GameMainActivity.this,null,SGReportType.COMPLETE_TUTORIAL);
                        break;
                }
            }
        });
    }
    /**
     * type 2 creates a role and type 4 upgrades one. They carry the same data under different key
     * styles: snake_case (role_id, server_id) for create and camelCase (roleId, serverId) for
     * upgrade. Type 6 reports a gate with p1 as id and p2 as name. Other types do nothing.
     */
    public void CallSDKSendData(final int type, final String p1, final String p2, final String p3, final String p4, final String p5,final String p6)
    {
        runOnUiThread(new Runnable() {
            public void run() {
                switch (type)
                {
                    case 2:
                        HashMap<String, Object> cMap = new HashMap<String, Object>();
                        cMap.put("role_id", p1);
                        cMap.put("role_name", p2);
                        // p3 must be a decimal integer string. Input such as "" or "12a" makes
                        // parseInt throw NumberFormatException inside the UI-thread runnable.
                        cMap.put("level", Integer.parseInt(p3));
                        cMap.put("roleCreateTime", p4);
                        cMap.put("desc", "");
                        cMap.put("extendStr", "");
                        cMap.put("server_id", p5);
                        cMap.put("server_name", p6);
                        SGGameProxy.instance().createRole(GameMainActivity.this, cMap, new SGRoleOptCallBackInf() {
                            @Override
                            public void onCreate(SGResult sgResult) {
                                sgResult.isOK();
                            }

                            @Override
                            public void onUpgrade(SGResult sgResult) {

                            }
                        });
                        break;
                    case 4:
                        HashMap<String, Object> uMap = new HashMap<String, Object>();
                        uMap.put("roleId", p1);
                        uMap.put("roleName", p2);
                        uMap.put("level", Integer.parseInt(p3));
                        uMap.put("roleCreateTime", p4);
                        uMap.put("desc", "");
                        uMap.put("extendStr", "");
                        uMap.put("serverId", p5);
                        uMap.put("serverName", p6);
                        SGGameProxy.instance().upgradeRole(GameMainActivity.this, uMap, new SGRoleOptCallBackInf() {
                            @Override
                            public void onCreate(SGResult sgResult) {
                                sgResult.isOK();
                            }

                            @Override
                            public void onUpgrade(SGResult sgResult) {

                            }
                        });
                        break;
                    case 6:
                        HashMap<String, Object> gMap = new HashMap<String, Object>();
                        gMap.put("gate_id", p1);
                        gMap.put("gate_name", p2);
                        SGGameProxy.instance().gateReport(GameMainActivity.this, gMap);
                        break;
                }
            }
        });
    }
    public void CallSDKExit()
    {
        runOnUiThread(new Runnable() {
            public void run() {
                // If the proxy has no exit screen of its own, the local quit dialog is shown
                // instead. If the proxy handles exit, the float menu is hidden, the proxy is
                // destroyed and the activity finishes.
                SGGameProxy.instance().exit(GameMainActivity.this, new SGExitCallbackInf() {
                    public void onNo3rdExiterProvide() {
                        ShowQuitAlert();
                    }
                    public void onExit() {
                        SGGameProxy.instance().hideFloatMenu(GameMainActivity.this);
                        SGGameProxy.instance().onDestroy(GameMainActivity.this);
                        finish();
                    }
                });
            }
        });

    }

    public void CallSDKPay(final String productId, final String productName, final int priceYuan, final int rate, final String extra) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Currency is fixed to CNY, and extra fills two argument positions. The pay
                // callback reads isOK without sending anything back, so the game gets no payment
                // message from here.
                SGGameProxy.instance().payFixed(GameMainActivity.this, extra,  productId,  productName,  rate,   priceYuan,  extra,  "CNY",   false,   new SGPayCallBackInf() {
                    public void onPay(SGResult result) {
                        result.isOK();
                    }
                });
            }
        });
    }
    /**
     * Runs on the calling thread, unlike most SDK calls in this class, which are posted to the UI
     * thread.
     */
    public void CallSetUID(String uid)
    {
        SGGameProxy.instance().setUid(uid);
    }
    /**
     * Uses the same snake_case keys as role creation in CallSDKSendData. level must parse as an
     * int or NumberFormatException is thrown, and the call is made on the caller's thread.
     */
    public void CallSetRoleInfo(String sid, String sName, String rid, String rName, String level, String roleCreateTime) throws JSONException {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("role_id", rid);
        map.put("role_name", rName);
        map.put("level", Integer.parseInt(level));
        map.put("server_id", sid);
        map.put("server_name", sName);
        map.put("roleCreateTime", roleCreateTime);
        SGGameProxy.instance().initServer(this, map);
    }
    /**
     * Always true, so the game side can take the proxy's downloadApk path unconditionally.
     */
    public boolean isSdkDownloadApk()
    {
        return true;
    }
    public void downloadApk()
    {
        // The download URL comes from the update info held in SGConfig rather than from the
        // caller.
        SGGameProxy.instance().downloadApk(this,SGConfig.updateInfo.getUrl());
    }
    //Bugly接口
    public void InitBugly(String bugly_id, boolean isDebug)
    {
        // Uses the application context so the crash reporter holds no reference to this activity.
        CrashReport.initCrashReport(getApplicationContext(), bugly_id, isDebug);
    }
    //弹出退出框
    public void ShowQuitAlert()
    {
        runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(GameMainActivity.this);
                alertDialog.setTitle("退出确认");
                alertDialog.setMessage("确定要退出游戏吗？");                                                //设置内容
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "QuitGame");
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Has three outcomes: null when READ_PHONE_STATE is not granted, an empty string when
     * getDeviceId throws SecurityException or returns null, and the device id otherwise.
     */
    public String GetImei() //共用接口
    {
        String deviceID = "";
        //判断是否有获取Android系统权限的这一项权限ContextCompat.checkSelfPermission用来进行权限判断
        if (ActivityCompat.checkSelfPermission(GameMainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);

        // getDeviceId can throw SecurityException even when the permission is granted, so that
        // case is caught and returned as an empty string.
        try {
            deviceID = tm.getDeviceId();
        } catch (SecurityException e) {
            deviceID = "";
        }

        if (deviceID == null)
        {
            deviceID = "";
        }
        return deviceID;
    }
    /**
     * Scales the system brightness setting from the 0–255 range to a float. For example, 128 gives
     * 128/255 ≈ 0.502, and if the setting cannot be read the result is 0.5.
     */
    public float GetScreenBrightness() //共用接口
    {
        int Brightness = 255;
        float Brightness_float = (float)0.5;
        try {
            Brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // The int is converted to float before dividing. Integer division would make every
            // value below 255 come out as 0.
            Brightness_float = (float)Brightness ;
            Brightness_float = Brightness_float/255;
        } catch (Exception localException) {

        }
        return Brightness_float;

    }
    //Android权限申请
    public void requestPermission(String permission) {
        //permission 是 需要申请的权限
        String[] permissionArry = permission.split(",");
        int requestCode = 1;
        boolean needRequest = false;
        for(String per : permissionArry){
            // Every entry is checked rather than stopping at the first missing one. The result
            // only decides whether to request at all.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), per) != PackageManager.PERMISSION_GRANTED) {
                needRequest = true;
            }
        }
        if (needRequest) {
            //进入到这里代表没有权限
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义)
            ActivityCompat.requestPermissions(this, permissionArry, requestCode);
        }
    }
    public boolean checkPermission(String permission){
        return (ContextCompat.checkSelfPermission(getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED);
    }
    public int getAndroidSdkVersion(){
        return Build.VERSION.SDK_INT;
    }
    public int getTargetSdkVersion() {
        return this.getApplicationInfo().targetSdkVersion;
    }
    /**
     * Looks up the platform's status_bar_height dimen by name and returns 0 when the resource id
     * is not found.
     */
    public int GetStatusBarHeight() {
        int result = 0;
        int resourceId = mContent.getResources().getIdentifier("status_bar_height","dimen", "android");
        if (resourceId >0){
            result = mContent.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * On API 28 and later it reads the cutout from the decor view's root insets. These are null
     * before the view is attached, which gives 0. Older versions fall back to
     * manufacturer-specific detection in NotchSupport.
     */
    public int GetNotchHeight()
    {
        int notchHeight=0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    if (rects == null || !(rects.size() > 0)) {
                        notchHeight = 0;
                    } else {
                        // With several cutout rects the last one wins. For example, rects 80 and
                        // 60 pixels tall give 60.
                        for (Rect rect : rects) {
                            notchHeight = rect.height();
                        }
                    }
                }
            }
        }else {
            notchHeight = NotchSupport(mContent);
        }
        return notchHeight;
    }
    /**
     * Picks a branch by a lowercase substring of Build.MANUFACTURER. Only the second branch ever
     * assigns notchHeight, so for every other manufacturer the method returns 0.
     */
    public int NotchSupport(Context context)
    {
        int notchHeight = 0;
        String manufacturer = Build.MANUFACTURER.toLowerCase();
// 华为
        if (manufacturer.contains("huawei")) {
            boolean hasNotch = this.hasNotchInScreenEMUI(context);
            boolean res =  Settings.Secure.getInt(getContentResolver(),
                    "display_notch_status", 0) == 1;
        }
// 小米
        else if (manufacturer.contains("xiaomi")) {
            boolean hasNotch = this.getNotchMIUI(context);
            if (hasNotch) {
                // The height comes from a platform dimen named notch_height and is used only if
                // that resource exists and force_black is not 1.
                int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
                int fakeNotch = Settings.Global.getInt(context.getContentResolver(),
                        "force_black", 0);

// force_black 为 1 时刘海区域被隐藏，不计高度
                if (resourceId > 0 && fakeNotch != 1) {

                    notchHeight = context.getResources().getDimensionPixelSize(resourceId);

                }
            }
        }
// VIVO
        else if (manufacturer.contains("vivo")) {
            boolean hasNotchInScreen = this.hasNotchAtVivo(context);
        }
// OPPO
        else if (manufacturer.contains("oppo")) {
            PackageManager pm = context.getPackageManager();
            if (pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            }
        }
        return notchHeight;
    }
    /**
     * 华为手机判断方式
     */
    public boolean hasNotchInScreenEMUI(Context context)
    {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");

            ret = (boolean)get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) { Log.e("test","hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) { Log.e("test","hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) { Log.e("test","hasNotchInScreen Exception");
        }
        return ret;

    }
    /**
     * 华为手机获取刘海的长度和高度方式
     */
    public int[] getNotchSizeEMUI(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[])get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {  Log.e("test","getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) { Log.e("test","getNotchSize NoSuchMethodException");
        } catch (Exception e) {  Log.e("test","getNotchSize Exception");
        }
        return ret;
    }
    /**
     * 小米手机判断方式
     */
    public boolean getNotchMIUI(Context context) {
        int ret = 0;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
// 参数类型
            Class[] typeArgs = new Class[2];
            typeArgs[0] = String.class;
            typeArgs[1] = int.class;
// 参数
            Object[] valueArgs = new Object[2];
            valueArgs[0] = "ro.miui.notch";
            valueArgs[1] = 0;
            Method get = SystemProperties.getMethod("getInt", typeArgs);
            ret = (int)get.invoke(SystemProperties, valueArgs);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return ret == 1;
    }
    // VIVO
    public boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // The int argument is autoboxed to match the single int parameter looked up above. A
            // false answer and a failed lookup both return false.
            ret = (boolean)get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("Notch","hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) { Log.e("Notch","hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {Log.e("Notch","hasNotchAtVivo Exception");
        }
        return ret;
    }
    ////////////////////////////////////////////////////////////////视频相关////////////////////////////////////////////////////////////////////////
    private void InitVideo(){
        Video.getInstance().init(this);
        Video.getInstance().setVideoCallback(new VideoCallbackListener() {
            @Override
            public void onVideoCallback(String str) {
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage",
                        "Video#" + str);
            }
        });
    }
    public void openVideo(final String video_name){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Called on the UI thread because playback may start an activity or touch views.
                Video.getInstance().openVideo(video_name);
            }
        });
    }
    ///空间查询
    public long getFreeDiskSpace() {
        try{
            StatFs sdcardStat = new StatFs(Environment.getDataDirectory().getPath());
            return sdcardStat.getAvailableBytes() / (1024 * 1024);
        }catch (Throwable e){
            e.printStackTrace();
        }
        return 1024;
    }

    ////////////////////////////////////////////////////////////////头像相关////////////////////////////////////////////////////////////////////////
    private void InitImageCrop(){
        // Crop results are forwarded to the game with the ImageCrop# prefix, matching the Video#
        // convention.
        ImageCrop.getInstance().init(this);
        ImageCrop.getInstance().setImageCropCallback(new ImageCropCallbackListener() {
            @Override
            public void onImageCropCallback(String str) {
                UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage",
                        "ImageCrop#" + str);
            }
        });
    }
    /**
     * Passes the source path, save path, crop size and output size straight to ImageCrop on the UI
     * thread.
     */
    public void openPhoto(final String load_path_name,final String save_path_name,final int width,final int height,final int out_width,final int out_height){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageCrop.getInstance().openPhoto(load_path_name,save_path_name,width,height,out_width,out_height);
            }
        });
    }
    /**
     * Same parameters as openPhoto, but the image comes from the camera instead of the gallery.
     */
    public void openCamera(final String load_path_name,final String save_path_name,final int width,final int height,final int out_width,final int out_height){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageCrop.getInstance().openCamera(load_path_name,save_path_name,width,height,out_width,out_height);
            }
        });
    }

    //图片刷新相册
    public void scanFile(String imgPath) {
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(imgPath));
        i.setData(uri);
        this.sendBroadcast(i);
    }

    /**
     * Called last in onCreate. It replaces the process-wide VM policy, so it affects any
     * StrictMode VM settings made earlier.
     */
    private void initPhotoError(){// 设置空的 VmPolicy，取消 file:// Uri 暴露检测
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    //复制到剪切板
    public void copyToClipboard(String str) {
        ClipboardManager mClipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != mClipboardManager) {
            // Stores the text as a plain-text clip with a null label, replacing the current
            // primary clip.
            ClipData data = ClipData.newPlainText(null, str);
            mClipboardManager.setPrimaryClip(data);
        }
    }
    //打开安卓客服
    public void CallOpenCustomerService() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SGGameProxy.instance().openZCChat(GameMainActivity.this);
            }
        });
    }
    //拿到安卓客服的消息数（目前）
    public int GetCustomerServiceMsgNum() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int num = SGGameProxy.instance().postZCUnReadMessage(GameMainActivity.this);
                    if (num > 0) {
                        UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "CustomerServiceUnread_True");
                    }else {
                        UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "CustomerServiceUnread_False");
                    }
                }
            });
        return 0;
    }
    /**
     * Runs on the caller's thread. Each role and server field, plus a fixed game entry, goes into
     * the extended-info map next to the account and VIP level.
     */
    public void openStrawberry(final String userName, final int vLevel, final String roleId, final String roleName, final String roleLevel, final String serverId, final String serverName, final String channel, final String ip) {

        HashMap<String, String> maps = new HashMap<>();
        maps.put("roleID",roleId);
        maps.put("roleName",roleName);
        maps.put("roleLevel",roleLevel);
        maps.put("serverID",serverId);
        maps.put("serverName",serverName);
        maps.put("渠道",channel);
        maps.put("ip",ip);
        maps.put("游戏","天龙荣耀");

        RampageSDK.start(GameMainActivity.this, new RampageUserInfo.Builder()
                .setAccount(userName)//登录账号
                .setVipLevel(vLevel)//vip等级
                .setExtendInfo(maps)
                .build()
        );
    }
    ////////////////////////////////////////////////////////////////游戏助手相关////////////////////////////////////////////////////////////////////////
    public void openGameAssistantCustomerService(){

        // Opens the GameAssistant customer-service screen; the registration below reports unread
        // messages through its callback.
        GameAssistant.getInstance().open();
    }
    public void registerGameAssistantCustomerService(String gameUserId){
        // On success it sends RegisterCustomerService#True, then GameAssistantNotification#100 if
        // any messages are unread. The 100 is a fixed payload, not the count, so 3 unread still
        // sends #100. registerError sends nothing to the game.
        GameAssistant.getInstance().registerSDK(this,gameUserId, new RegisterSDKCallback() {

            @Override
            public void registerSuccess(boolean b, int count) {
                //"b" 表示登录成功与失败，"count" 表示未读消息数量
                if (b){
                    UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "RegisterCustomerService#True");
                    if (count > 0){
                        UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "GameAssistantNotification#100");
                    }
                }else{
                    UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "RegisterCustomerService#False");
                }

            }

            @Override
            public void registerError(String s) {
                //登录失败返回
            }

            @Override
            public void onNewMessage(int count) {
                //收到新消息
                if (count > 0){
                    UnityPlayer.UnitySendMessage("_AppRoot", "OnNativeMessage", "GameAssistantNotification#100");
                }
            }

            @Override
            public void onRemoveServiceIconMessage() {
                //游戏助手客服入口的小红点消失
            }

        });
    }
    public void unRegisterGameAssistantCustomerService(){
        // Ends the GameAssistant session opened by registerGameAssistantCustomerService.
        GameAssistant.getInstance().unRegisterSDK(this);
    }
    /**
     * 检查包信息
     */
    public boolean checkPackInfo(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName,0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
    /**
     * 跳转到对应的应用
     * 注意:该包名(必须已安装)
     */
    public void pullUpApplication(String packageName){
        //LAUNCHER Intent
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        // Does nothing when the package has no launcher intent. setFlags replaces the intent's
        // existing flags with FLAG_ACTIVITY_NEW_TASK, so the app starts in its own task.
        if (intent != null) {
            //如果要在其中传输信息
            intent.putExtra("KEY", "");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    /**
     * The three permissions are joined with commas to match the split in requestPermission.
     */
    private void initPermission() {
        //蓝牙权限,用于安卓12
        String permission = Manifest.permission.BLUETOOTH_CONNECT  + ","+ Manifest.permission.BLUETOOTH_SCAN+","+Manifest.permission.BLUETOOTH_ADVERTISE;
        requestPermission(permission);
        // Voice starts here only if all three permissions are already granted. Otherwise it waits
        // for onRequestPermissionsResult.
        if (checkPermission(Manifest.permission.BLUETOOTH_CONNECT) && checkPermission(Manifest.permission.BLUETOOTH_SCAN)
                && checkPermission(Manifest.permission.BLUETOOTH_ADVERTISE)) {
            GCloudVoiceEngine.getInstance().init(getApplicationContext(), this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                boolean bluetoothConnect = false;
                boolean bluetoothScan = false;
                boolean bluetoothAdvertise = false;
                int grantResultsLength = grantResults.length;
                if (grantResultsLength == 3) {
                    bluetoothConnect = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    bluetoothScan = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    bluetoothAdvertise = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                }
                if(bluetoothConnect && bluetoothScan && bluetoothAdvertise){
                    GCloudVoiceEngine.getInstance().init(getApplicationContext(),this);
                }
                break;
            }
        }
    }
    /*----------------------未用到移动sdk接口，请在针对性sdk的MainActivity里面实现------------------*/
    //是否由SDK同步渠道ID
    public boolean SyncDitchIDFromSDK() { return true; }
    //SDK渠道标识
    public String GetSDKTag() { return "pelritec"; }
    /**
     * Empty body, so calling it has no effect in this activity.
     */
    public void CallSdkShowProhibit() {  }
}
