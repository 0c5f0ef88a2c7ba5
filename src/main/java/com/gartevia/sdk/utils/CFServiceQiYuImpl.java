/*
 * Connects the SDK's customer-service entry points to the Unicorn customer-service SDK.
 * initService configures Unicorn with an app key from a string resource and a Glide-backed image
 * loader, then initializes it in Chinese. openService builds a JSON array of role, recharge, phone
 * and game fields and registers it as the logged-in user's info. Only when that registration
 * succeeds does it open the service screen; failures become toasts. openVisitorService opens the
 * same screen directly, with no user info.
 */
package com.gartevia.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gartevia.core.common.utils.CFResourceUtil;
import com.gartevia.core.common.weight.CFToast;
import com.gartevia.sdk.config.SdkRuntimeParams;
import com.gartevia.sdk.inf.ICFService;
import com.gartevia.sdk.pojo.CFServiceDataQiYu;
import com.gartevia.sdk.pojo.request.VipRes;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 七鱼客服对接
 */
public class CFServiceQiYuImpl implements ICFService {

    @Override
    public void initService(Context context) {
        initQiYuConfig(context);
    }

    private void initQiYuConfig(Context context) {
        // The app key comes from the cx_qiyu_appkey string resource, and config is called before
        // initSdk runs.
        Unicorn.config(context, CFResourceUtil.INSTANCE.getString(context, "cx_qiyu_appkey"), YSFOptions.DEFAULT, new GlideImageLoader(context));
        initQiYuSDK();
    }

    /**
     * Static so it can run without an instance; each call also fixes the UI language to zh-CN.
     */
    public static void initQiYuSDK() { //初始化七鱼sdk
        //初始化七鱼
        Unicorn.initSdk();
        //设置语言 中文
        Unicorn.setLocalLanguage("zh", "CN");
    }

    /**
     * Clears the current service user; per checkErrCode, error 702 is setUserInfo called without
     * logging out the previous user first.
     */
    public static void logoutQiYuUser() {
        Unicorn.logout();
    }

    /**
     * 使用七鱼客服系统
     */
    private void openQiYuActivity(Context context, String title) {
        ConsultSource source = new ConsultSource("来源页面的url", "来源页面标题", "来源页面额外信息（保留字段，暂时无用）");
        // groupId is parsed from the cx_qiyu_groupid string resource; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException, and the screen never opens.
        source.groupId = Integer.parseInt(CFResourceUtil.INSTANCE.getString(context, "cx_qiyu_groupid"));
        Unicorn.openServiceActivity(context, title, source);
    }

    @Override
    public void openService(Context context, VipRes vipRes) {
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = SdkRuntimeParams.INSTANCE.getLoginUser().getUid();
        // Capacity 16 is enough for the at most seven entries added below: four role entries plus
        // three fixed ones.
        List<CFServiceDataQiYu> cfServiceDataQiYus = new ArrayList<>(16);
        int amount = vipRes.getAmount();
        String phone = vipRes.getPhone();
        // The role entries numbered 0 to 3 are skipped only for an empty-string role id; a null
        // role id still passes, since "".equals(null) is false.
        if (!"".equals(SdkRuntimeParams.INSTANCE.getGameRoleParam().getRoleId())) {
            CFServiceDataQiYu cFServiceDataQiYu = new CFServiceDataQiYu(0, "roleId", "角色ID", SdkRuntimeParams.INSTANCE.getGameRoleParam().getRoleId());
            cfServiceDataQiYus.add(cFServiceDataQiYu);

            cFServiceDataQiYu = new CFServiceDataQiYu(1, "roleName", "角色名", SdkRuntimeParams.INSTANCE.getGameRoleParam().getRoleName());
            cfServiceDataQiYus.add(cFServiceDataQiYu);

            cFServiceDataQiYu = new CFServiceDataQiYu(2, "serverName", "区服", SdkRuntimeParams.INSTANCE.getGameRoleParam().getServerName());
            cfServiceDataQiYus.add(cFServiceDataQiYu);

            cFServiceDataQiYu = new CFServiceDataQiYu(3, "level", "等级", Integer.toString(SdkRuntimeParams.INSTANCE.getGameRoleParam().getLevel()));
            cfServiceDataQiYus.add(cFServiceDataQiYu);
        }

        // Integer division gives whole yuan and drops the remainder: an amount of 1999 shows as
        // "19元", and 99 shows as "0元".
        CFServiceDataQiYu cFServiceDataQiYu2 = new CFServiceDataQiYu(4, "amount", "账号充值", (amount / 100)+"元");
        cfServiceDataQiYus.add(cFServiceDataQiYu2);

        cFServiceDataQiYu2 = new CFServiceDataQiYu(5, "phone", "手机号", phone);
        cfServiceDataQiYus.add(cFServiceDataQiYu2);

        cFServiceDataQiYu2 = new CFServiceDataQiYu(6, "gameId", "游戏标识", SdkRuntimeParams.INSTANCE.getGameConfig().getGameId());
        cfServiceDataQiYus.add(cFServiceDataQiYu2);

        // The TypeToken gives Gson the generic list type; the resulting array's JSON text becomes
        // the user's data string.
        Type type = new TypeToken<ArrayList<CFServiceDataQiYu>>() {
        }.getType();
        JsonArray cFServiceDataQiYuJson = new Gson().toJsonTree(cfServiceDataQiYus, type).getAsJsonArray();
        userInfo.data = cFServiceDataQiYuJson.toString();

        // The screen opens only from onSuccess, so the user info is in place before the session
        // starts; on failure or exception only a toast appears.
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                openQiYuActivity(context, "客服");
            }

            @Override
            public void onFailed(int code) {
                checkErrCode(code, context);
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions show the same text that checkErrCode uses for unmapped codes.
                CFToast.INSTANCE.show(context, "未知错误信息", Toast.LENGTH_SHORT);

            }
        });

    }

    /**
     * Maps each known setUserInfo failure code to a Chinese toast text; any other code falls back
     * to the generic unknown-error text.
     */
    private void checkErrCode(int code, Context context) {
        // Every switch branch, default included, assigns msg, so this empty value is never shown.
        String msg = "";
        switch (code) {
            case 1001:
                msg = "appKey不存在";
                break;
            case 1002:
                msg = "deviceId错误";
                break;
            case 1003:
                msg = "其他错误";
                break;
            case 1004:
                msg = "authToken校验错误";
                break;
            case 414:
                msg = "参数错误";
                break;
            case 403:
                msg = "用户被封禁";
                break;
            case 701:
                msg = "设置UserInfoId为null";
                break;
            case 702:
                msg = "没有退出上一个user就直接调用了setUserInfo";
                break;
            case 703:
                msg = "使用融合SDK没有先登录云信";
                break;
            case 408:
                msg = "操作超时";
                break;
            case 310:
                msg = "登录IP或MAC被禁";
                break;
            case 315:
                msg = "内部帐户不允许在该地址登陆";
                break;
            case 415:
                msg = "网络连接出现问题";
                break;
            default:
                msg = "未知错误信息";
                break;
        }
        CFToast.INSTANCE.show(context, msg, Toast.LENGTH_SHORT);
    }


    @Override
    public void openVisitorService(Context context) {
        // Visitor mode skips setUserInfo entirely and opens the screen under its own title.
        openQiYuActivity(context, "客服-未登录");
    }


    public static class GlideImageLoader implements UnicornImageLoader {

        private final Context context;

        public GlideImageLoader(Context applicationContext) {
            // Only the application context is kept, so an Activity passed in is not held by the
            // loader.
            this.context = applicationContext.getApplicationContext();
        }

        @Override
        public Bitmap loadImageSync(String uri, int width, int height) {
            Bitmap bitmap = null;
            try {
                // submit().get() blocks the calling thread until Glide finishes; width and height
                // are unused here, and a failed or interrupted load returns null.
                bitmap = Glide.with(context).asBitmap().load(uri).submit().get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void loadImage(String uri, int width, int height, ImageLoaderListener imageLoaderListener) {

            // CustomTarget accepts only positive sizes or Target.SIZE_ORIGINAL, so zero or
            // negative sizes fall back to loading at the original size.
            if (width <= 0) {
                width = Target.SIZE_ORIGINAL;
            }
            if (height <= 0) {
                height = Target.SIZE_ORIGINAL;
            }

            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .into(new CustomTarget<Bitmap>(width, height) {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The listener may be null and hears only of a successful load; the
                            // cleared, failed and started callbacks below do nothing.
                            if (null != imageLoaderListener) {
                                imageLoaderListener.onLoadComplete(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

}
