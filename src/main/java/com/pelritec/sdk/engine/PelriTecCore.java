/*
 * Wraps the SDK's server calls behind one shared instance. Each public method fills a Bundle from
 * its arguments and from the static state in PelriTecConfig (game setting, current user,
 * switchClient, s_Activity), sends it on a new PelriTecHttpClient, and hands the parsed reply to
 * one of the static handle helpers, which call the caller's CommonResult. Sign-in replies go
 * through processResponse, which on success may update PelriTecConfig.pelriTecUser and then chains
 * a userInfo request before it reports back. The instance also holds a context set by init, which
 * the handle helpers pass to onError, and an order id guarded by orderLock. Calls that read the
 * uid or switchClient token depend on an earlier sign-in having filled those values.
 */
package com.pelritec.sdk.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecPayChannel;
import com.pelritec.sdk.model.PelriTecPayInfo;
import com.pelritec.sdk.security.PaymentSecurityAudit;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;
import com.pelritec.sdk.payment.BundleUtils;
import com.pelritec.sdk.payment.PaymentSecurityConfig;
import com.pelritec.sdk.view.activity.PelriTecWebProtocolActivity;
import com.pelritec.sdk.weight.PelriTecProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChuXin核心引擎类
 * 提供SDK的核心功能实现，包括用户认证、支付、消息等
 * 采用单例模式确保全局唯一实例
 */
public class PelriTecCore {

    // 上下文引用
    private Context context;
    // 订单ID存储
    private volatile String orderId = "0";
    // 订单ID锁
    private final Object orderLock = new Object();

    /**
     * 获取ChuXinCore单例实例
     * 使用静态内部类保证线程安全和懒加载
     * @return PelriTecCore实例
     */
    public static PelriTecCore getInstance(){
        // Returns the single instance created when PelriTecCoreHolder is first loaded. JVM class
        // initialization runs that at most once, so concurrent first calls all get the same object
        // without any locking here.
        return PelriTecCoreHolder.INSTANCE;
    }

    /**
     * 初始化ChuXinCore
     * 保存Context引用
     * @param context 应用程序上下文
     */
    public void init(Context context){
        // Stores the context that handleResult and handleResultWithBundle pass to onError for
        // server-side failures. Until this runs that field is null, so errors reported through
        // those helpers carry a null context; a later call replaces the earlier value.
        this.context = context;
    }

    /**
     * 单例持有者类
     */
    private static class PelriTecCoreHolder {
        /**
         * The holder class is loaded only on the first getInstance call, which delays construction
         * of the instance until then.
         */
        private static final PelriTecCore INSTANCE = new PelriTecCore();
    }

    /**
     * 私有构造函数
     */
    private PelriTecCore() {
    }

    /**
     * 设置订单ID
     * 线程安全的订单ID存储方法
     * @param orderId 订单ID
     */
    public void setOrderId(String orderId) {
        // Null or empty ids are ignored and the previous value stays, so this method never stores
        // an empty string; only clearOrderId puts back the "0" placeholder, which isInvalidOrderId
        // treats as no order.
        if (orderId == null || orderId.isEmpty()) {
            return;
        }
        // Writes take orderLock even though the field is volatile, so set, get and clear are
        // ordered with respect to each other.
        synchronized (orderLock) {
            this.orderId = orderId;
        }
    }

    /**
     * 获取当前订单ID
     * 线程安全的订单ID获取方法
     * @return 订单ID字符串
     */
    public String getOrderId() {
        // Returns "0" before any accepted setOrderId and after clearOrderId, and never null,
        // because both writers store only non-empty strings.
        synchronized (orderLock) {
            return orderId;
        }
    }

    /**
     * 清空订单ID
     * 线程安全的订单ID清空方法
     */
    public void clearOrderId() {
        synchronized (orderLock) {
            // Resets to "0" rather than null, so a value read back through getOrderId can go
            // straight to isInvalidOrderId, which reports "0" as invalid.
            orderId = "0";
        }
    }

    /**
     * 处理登录结果响应
     * 统一处理登录成功后的用户信息更新和结果回调
     * @param context 上下文
     * @param resultCallBack 结果回调接口
     * @param response 响应对象
     */
    static void handleLoginResult(PelriTecCore core, Context context, PelriTecDelegateCallBack.CommonResult resultCallBack, PelriTecResponseJson response) {
        // Passes null extras and flag true. On success the shared user is updated from both the
        // sign-in body and the follow-up user info, and the caller gets the one-argument
        // onComplete.
        core.processResponse(context, null, resultCallBack, true, response);
    }

    /**
     * Same as handleLoginResult but keeps the caller's extras. With a non-null params the caller
     * receives the two-argument onComplete with that Bundle, even if it is empty.
     */
    static void handleLoginResultWithBundle(PelriTecCore core, Context context, Bundle params, PelriTecDelegateCallBack.CommonResult resultCallBack, PelriTecResponse response) {
        core.processResponse(context, params, resultCallBack, true, response);
    }

    /**
     * Sign-in pipeline shared by the login paths. A failed result goes straight to
     * resultCallBack.onError with the server code and message. A successful one triggers userInfo,
     * so a second request and a second progress dialog follow, and the data reported at the end is
     * the user info reply, not the sign-in reply. flag decides whether PelriTecConfig.pelriTecUser
     * is updated at each stage.
     */
    private void processResponse(final Context context, final Bundle params, final PelriTecDelegateCallBack.CommonResult resultCallBack, boolean flag, PelriTecResponse response) {
        PelriTecDataJson dataJson = new PelriTecDataJson().init_code(response.bodyString());
        // Unlike handleResult, neither branch here checks resultCallBack for null, so this path
        // needs a non-null callback.
        if(dataJson.getResult().isOK()){
            if (flag) {
                // Updating from the sign-in body first means pelriTecUser already holds that data
                // while the userInfo request below is in flight.
                PelriTecConfig.pelriTecUser.update(dataJson);
            }
            // userInfo errors go to this inner callback's onError, which passes them on to
            // resultCallBack.
            userInfo(context, new PelriTecDelegateCallBack.CommonResult() {
                @Override
                public void onError(Context errorContext, int code, String msg) {
                    // The context from the original call is reported rather than errorContext,
                    // which handleResult fills from the singleton's init context.
                    resultCallBack.onError(context, code, msg);
                }
                @Override
                public void onComplete(PelriTecDataJson data, Bundle bundle) {
                    // Clears the flag that phoneLogin with applyBundle false and identify with
                    // type true raise before their request. It is reset only on this success path,
                    // so a failed sign-in or a failed user info call leaves it true.
                    PelriTecConfig.isSwitchClientRequest = false;
                    if (flag) {
                        // With flag true the user is updated a second time, now from the user info
                        // body, so any field present in both replies ends up with the user info
                        // value.
                        PelriTecConfig.pelriTecUser.update(data);
                    }
                    // Overload choice: phoneLogin always supplies a Bundle here (possibly holding
                    // only "flag"), identify with type true supplies an empty one, and
                    // handleLoginResult supplies null, which selects the one-argument form.
                    if (params != null) {
                        resultCallBack.onComplete(data, params);
                    } else {
                        resultCallBack.onComplete(data);
                    }
                }
            });
        }else{
            // The failure code and message come from the sign-in body; in this branch userInfo is
            // not called and pelriTecUser is not touched.
            resultCallBack.onError(context, dataJson.getResult().getCode(), dataJson.getResult().getMsg());
        }
    }

    /**
     * 处理通用结果响应
     * 统一处理API调用的结果回调
     * @param resultCallBack 结果回调接口
     * @param response 响应对象
     */
    static void handleResult(PelriTecCore core, PelriTecDelegateCallBack.CommonResult resultCallBack, PelriTecResponseJson response){
        // The body is parsed even when resultCallBack is null, and the result is then dropped; a
        // null callback gets neither success nor error.
        PelriTecDataJson dataJson = new PelriTecDataJson().init_code(response.bodyString());
        if(resultCallBack != null){
            if(dataJson.getResult().isOK()){
                resultCallBack.onComplete(dataJson);
            }else{
                // Failures carry the context saved by init, not the caller's context, because this
                // helper has no context parameter; before init that value is null.
                resultCallBack.onError(core.context, dataJson.getResult().getCode(), dataJson.getResult().getMsg());
            }
        }
    }

    /**
     * 处理通用结果响应（带参数）
     * 用于需要传递附加参数的API调用结果处理
     * @param resultCallBack 结果回调接口
     * @param response 响应对象
     * @param params 附加参数
     */
    static void handleResultWithBundle(PelriTecCore core, PelriTecDelegateCallBack.CommonResult resultCallBack, PelriTecResponseJson response, Bundle params){
        // Same flow as handleResult, but success can forward an extras Bundle to the two-argument
        // onComplete.
        PelriTecDataJson dataJson = new PelriTecDataJson().init_code(response.bodyString());
        if(resultCallBack != null){
            if(dataJson.getResult().isOK()){
                // A null params selects the one-argument onComplete, while an empty Bundle still
                // selects the two-argument form. For example, orderQuery passes null and gets
                // onComplete(dataJson), whereas getTurnop, getVipInfo and getPayParams pass new
                // Bundle() and get onComplete(dataJson, emptyBundle).
                if (params == null) {
                    resultCallBack.onComplete(dataJson);
                } else {
                    resultCallBack.onComplete(dataJson, params);
                }
            }else{
                resultCallBack.onError(core.context, dataJson.getResult().getCode(), dataJson.getResult().getMsg());
            }
        }
    }

    /**
     * 验证订单ID有效性
     * @param orderId 待验证的订单ID
     * @return 如果订单ID无效返回true，否则返回false
     */
    public boolean isInvalidOrderId(String orderId) {
        // Examples: null, "" and "0" give true, and "A1" gives false. The "0" case matches the
        // placeholder that clearOrderId stores in the orderId field.
        return orderId == null || orderId.isEmpty() || "0".equals(orderId);
    }

    // ========== 账户认证相关接口 ==========

    /**
     * 获取短信验证码
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param reason 验证原因
     * @param resultCallBack 结果回调
     */
    public void smsCode(final Context appCompatActivity, String phone, String reason, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Sent as a GET. The platform value is read from PelriTecConfig.pelriTecGameSetting, so
        // that setting has to be loaded before this is called.
        Bundle params = new Bundle();
        params.putString("mobile", phone);
        params.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        params.putString("sms_type", reason);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.getAsync(PelriTecConstantHost.smsCodeUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate(){
            @Override
            public void onComplete(PelriTecResponseJson response) {
                // Here the callback runs before the dialog is dismissed, the reverse of most
                // methods below, so any UI the callback opens appears while the dialog is still
                // showing.
                handleResult(PelriTecCore.this, resultCallBack, response);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 验证手机验证码
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param code 验证码
     * @param codeType 验证码类型
     * @param resultCallBack 结果回调
     */
    public void verifyCode(final Context appCompatActivity, String phone, String code, String codeType, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // The first two entries come from BundleUtils.createBundle, and code_type is added to the
        // same Bundle afterwards.
        Bundle params = BundleUtils.createBundle("phone", phone, "code", code);
        params.putString("code_type", codeType);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.getAsync(PelriTecConstantHost.verifyCodeUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate(){
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 获取登录配置信息
     * @param resultCallBack 结果回调
     */
    public void getLoginConfig(final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Needs no context and shows no dialog; the only parameter is the game value from the
        // global setting.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        // Sent through postAsyncSign, like the other calls here that take only global settings and
        // no user-entered fields.
        network.postAsyncSign(PelriTecConstantHost.loginConfigUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate(){
            @Override
            public void onComplete(PelriTecResponseJson response) {
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 获取用户详细信息
     * @param appCompatActivity Activity上下文
     * @param resultCallBack 结果回调
     */
    public void userInfo(Context appCompatActivity, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Shows its own dialog on the given context. When processResponse calls it, this is a
        // second dialog, opened after the sign-in dialog has already been dismissed.
        PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        // Passes null for params, where logout and verifyToken pass an empty Bundle.
        network.getAsync(PelriTecConstantHost.userInfoUrl, null, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * O登录
     * @param appCompatActivity Activity上下文
     * @param token 访问令牌
     * @param mLine 运营商标识
     * @param resultCallBack 结果回调
     */
    public void oLogin(final Context appCompatActivity,String token, String mLine, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        Bundle params = new Bundle();
        // getPackageName is called on the context before any request is sent, so a null context
        // fails at this point.
        params.putString("package", appCompatActivity.getPackageName());
        params.putString("token", token);
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        // The mLine argument is sent under the "carrier" key.
        params.putString("carrier", mLine);
        PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.oLoginUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                // The dialog is dismissed before handleLoginResult, so the userInfo dialog that
                // follows does not stack on top of this one.
                progressDialog.dismiss();
                handleLoginResult(PelriTecCore.this, appCompatActivity, resultCallBack, response);
            }
        });
    }

    /**
     * 手机快捷登录
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param code 验证码
     * @param applyBundle 是否应用Bundle
     * @param resultCallBack 结果回调
     */
    public void phoneLogin(final Context appCompatActivity, String phone, String code, final boolean applyBundle, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Sends phone and sms_code. applyBundle decides both the switch flag below and which
        // result path the reply takes.
        Bundle params = BundleUtils.createBundle("phone", phone, "sms_code", code);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        // Raised before the request and cleared only in processResponse's success path; with
        // applyBundle true the flag is left as it was.
        if(!applyBundle){
            PelriTecConfig.isSwitchClientRequest = true;
        }
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.phoneLoginUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                // The body is parsed here for the extra fields and parsed again later by
                // processResponse. When getJsonObject returns null, the Bundle stays empty and the
                // switchClient token is not changed.
                JSONObject json = new PelriTecDataJson().init_code(response.bodyString()).getJsonObject();
                Bundle bundle = new Bundle();
                if(json!=null){
                    try {
                        // "flag" is read first. If it is missing, the exception skips the token,
                        // so switchClient keeps its old token; if flag is present but token is
                        // missing, the Bundle holds only flag. In either case the stack trace is
                        // printed and sign-in handling continues.
                        bundle.putBoolean("flag", json.getBoolean("flag"));
                        PelriTecConfig.switchClient.setToken(json.getString("token"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                progressDialog.dismiss();
                // With applyBundle true the shared user is updated; with false it is not, though
                // the switchClient token may already have been replaced above. Both branches pass
                // a non-null Bundle, so the caller always gets the two-argument onComplete.
                if(applyBundle){
                    handleLoginResultWithBundle(PelriTecCore.this, appCompatActivity, bundle, resultCallBack, response);
                }else{
                    processResponse(appCompatActivity, bundle, resultCallBack, false, response);
                }
            }
        });
    }

    /**
     * 手机快捷登录（默认应用Bundle）
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param code 验证码
     * @param resultCallBack 结果回调
     */
    public void phoneLogin(final Context appCompatActivity, String phone, String code, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Defaults applyBundle to true, so this overload leaves the switch flag alone and updates
        // the shared user.
        this.phoneLogin(appCompatActivity, phone, code, true, resultCallBack);
    }

    /**
     * 手机密码登录
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param passwd 密码
     * @param resultCallBack 结果回调
     */
    public void phonePwdLogin(final Context appCompatActivity, String phone, String passwd, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Passwords are placed in the Bundle as given; any hashing would happen outside this
        // method.
        Bundle params = BundleUtils.createBundle("phone", phone, "passwd", passwd);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.phonePasswdLoginUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleLoginResult(PelriTecCore.this, appCompatActivity, resultCallBack, response);
            }
        });
    }

    /**
     * 账号密码登录
     * @param appCompatActivity Activity上下文
     * @param userName 用户名
     * @param userPwd 用户密码
     * @param resultCallBack 结果回调
     */
    public void accountLogin(final Context appCompatActivity, String userName, String userPwd, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Same two keys as register and visitorBind. The endpoint decides whether this is a
        // sign-in, and only this method routes the reply through handleLoginResult.
        Bundle params = BundleUtils.createBundle("account", userName, "passwd", userPwd);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.accountLoginUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleLoginResult(PelriTecCore.this, appCompatActivity, resultCallBack, response);
            }
        });
    }

    /**
     * 注册用户
     * @param appCompatActivity Activity上下文
     * @param userName 用户名
     * @param userPwd 用户密码
     * @param resultCallBack 结果回调
     */
    public void register(final Context appCompatActivity, String userName, String userPwd, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Registration goes through handleResult, so a successful reply neither updates
        // pelriTecUser nor triggers userInfo.
        Bundle params = BundleUtils.createBundle("account", userName, "passwd", userPwd);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.registerUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 手机号注册
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param passwd 密码
     * @param resultCallBack 结果回调
     */
    public void phoneReg(final Context appCompatActivity, String phone, String passwd, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Registers by phone with a password and no SMS code in the Bundle; the reply goes through
        // handleResult with no user update.
        Bundle params = BundleUtils.createBundle("phone", phone, "passwd", passwd);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.phoneRegUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 检查账号名
     * @param appCompatActivity Activity上下文
     * @param userName 用户名
     * @param flag 标志
     * @param resultCallBack 结果回调
     */
    public void checkName(final Context appCompatActivity, String userName, String flag, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // The flag argument is passed through unchanged as a string under "flag" in a GET request.
        Bundle params = BundleUtils.createBundle("account", userName, "flag", flag);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.getAsync(PelriTecConstantHost.checkNameUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 访客绑定
     * @param appCompatActivity Activity上下文
     * @param userName 用户名
     * @param userPwd 用户密码
     * @param resultCallBack 结果回调
     */
    public void visitorBind(final Context appCompatActivity, String userName, String userPwd, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Sends the same account and passwd pair as register, and the result is reported without
        // touching pelriTecUser.
        Bundle params = BundleUtils.createBundle("account", userName, "passwd", userPwd);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.visitorBindUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 手机绑定账户
     * @param appCompatActivity Activity上下文
     * @param userName 用户名
     * @param userPwd 用户密码
     * @param resultCallBack 结果回调
     */
    public void phoneBindAccount(final Context appCompatActivity, String userName, String userPwd, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Same Bundle shape as visitorBind but posted to phoneBindAccountUrl.
        Bundle params = BundleUtils.createBundle("account", userName, "passwd", userPwd);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.phoneBindAccountUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 手机找回账号
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param code 验证码
     * @param resultCallBack 结果回调
     */
    public void findAccount(final Context appCompatActivity, String phone, String code, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Sent as a GET, so phone and sms_code go as request parameters rather than a POST body.
        Bundle params = BundleUtils.createBundle("phone", phone, "sms_code", code);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.getAsync(PelriTecConstantHost.findAccountUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 重置密码
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param passwd 新密码
     * @param code 验证码
     * @param validate 是否验证
     * @param account 账号
     * @param resultCallBack 结果回调
     */
    public void resetPwd(final Context appCompatActivity, String phone, String passwd, String code, boolean validate, String account, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Starts with phone and passwd; sms_code, phone_type and account are added to the same
        // Bundle next.
        Bundle params = BundleUtils.createBundle("phone", phone, "passwd", passwd);
        params.putString("sms_code", code);
        // validate true gives phone_type 1 and false gives 2; for example resetPwd(ctx, p, pw, c,
        // false, a, cb) sends phone_type=2.
        int type = 1;
        if(!validate){
            type = 2;
        }
        params.putInt("phone_type", type);
        // account may be null; Bundle.putString stores a null value as given.
        params.putString("account", account);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.resetPwdUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 安全绑定手机号
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param code 验证码
     * @param resultCallBack 结果回调
     */
    public void securePhone(final Context appCompatActivity, String phone, String code, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Posts phone and sms_code and reports through handleResult with no change to local user
        // state.
        Bundle params = BundleUtils.createBundle("phone", phone, "sms_code", code);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.securePhoneUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 通过手机重置密码
     * @param appCompatActivity Activity上下文
     * @param type 类型（true为1，false为2）
     * @param code 验证码
     * @param passwd 新密码
     * @param resultCallBack 结果回调
     */
    public void resetPwdByTel(final Context appCompatActivity, boolean type, String code, String passwd, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        Bundle params = new Bundle();
        // Same mapping as resetPwd: true sends 1 and false sends 2. No phone number is included,
        // only the code, password and type.
        params.putInt("phone_type", type?1:2);
        params.putString("sms_code", code);
        params.putString("passwd", passwd);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.resetPwdByTelUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 通过手机设置密码
     * @param appCompatActivity Activity上下文
     * @param passwd 新密码
     * @param code 验证码
     * @param resultCallBack 结果回调
     */
    public void resetPhonePwd(final Context appCompatActivity,  String passwd, String code, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Holds only passwd and sms_code, with no phone or account, unlike resetPwdByTel, which
        // also sends phone_type.
        Bundle params = BundleUtils.createBundle("passwd", passwd, "sms_code", code);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.resetPhonePasswdUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 获取用户手机号
     * @param appCompatActivity Activity上下文
     * @param phone 账号
     * @param resultCallBack 结果回调
     */
    public void userPhone(final Context appCompatActivity, String phone, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // The value sent under "account" is the phone argument as passed.
        Bundle params = new Bundle();
        params.putString("account", phone);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.getAsync(PelriTecConstantHost.userPhoneUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 更换手机号
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param code 旧验证码
     * @param code2 新验证码
     * @param resultCallBack 结果回调
     */
    public void changeTel(final Context appCompatActivity, String phone, String code, String code2, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // code is sent as old_code and code2 as code; changeSecurePhone puts these two positions
        // the other way round.
        Bundle params = BundleUtils.createBundle("phone", phone, "old_code", code);
        params.putString("code", code2);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.changeTelUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 绑定手机号
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param code 验证码
     * @param resultCallBack 结果回调
     */
    public void bindTel(final Context appCompatActivity, String phone, String code, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Binds a phone with a single code; the same "code" key name is used by verifyCode.
        Bundle params = BundleUtils.createBundle("phone", phone, "code", code);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.bindTelUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 获取Turnop信息
     * @param resultCallBack 结果回调
     */
    public void getTurnop(final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Reads the current uid, so before any sign-in this sends whatever pelriTecUser holds at
        // that time.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        params.putString("uid", PelriTecConfig.pelriTecUser.getUid());

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.turnopUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                // The empty Bundle makes the caller receive the two-argument onComplete on
                // success.
                handleResultWithBundle(PelriTecCore.this, resultCallBack, response, new Bundle());
            }
        });
    }

    /**
     * 更换安全手机号
     * @param appCompatActivity Activity上下文
     * @param phone 手机号
     * @param code 新验证码
     * @param code2 旧验证码
     * @param resultCallBack 结果回调
     */
    public void changeSecurePhone(final Context appCompatActivity, String phone, String code, String code2, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // code is sent as new_code and code2 as old_code, the reverse of changeTel, where the
        // first code is the old one.
        Bundle params = BundleUtils.createBundle("phone", phone, "new_code", code);
        params.putString("old_code", code2);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.changeSecurePhoneUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 用户登出
     * @param appCompatActivity Activity上下文
     * @param resultCallBack 结果回调
     */
    public void logout(final Context appCompatActivity, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        // Only the server call is made; pelriTecUser, the switchClient token and orderId are left
        // for the caller to clear.
        network.getAsync(PelriTecConstantHost.logoutUrl, new Bundle(), new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 用户绑定
     * @param resultCallBack 结果回调
     */
    public void userBind(final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Built entirely from global state, with no arguments besides the callback, and sent
        // signed.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        params.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        params.putString("uid", PelriTecConfig.pelriTecUser.getUid());
        // This token is the one phoneLogin stores from its reply, so it reflects the latest phone
        // sign-in whose reply held both flag and token.
        params.putString("token", PelriTecConfig.switchClient.getToken());
        params.putString("app_id", PelriTecConfig.pelriTecGameSetting.getAppid());
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.userBindUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 验证Token
     * @param appCompatActivity Activity上下文
     * @param resultCallBack 结果回调
     */
    public void verifyToken(final Context appCompatActivity, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        // An empty Bundle is sent, so the request adds no parameters from this method.
        network.getAsync(PelriTecConstantHost.verifyTokenUrl, new Bundle(), new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    // ========== 实名认证相关接口 ==========

    /**
     * 进行实名认证
     * @param appCompatActivity Activity上下文
     * @param psName 真实姓名
     * @param id 身份证号
     * @param type 是否切换客户端请求
     * @param resultCallBack 结果回调
     */
    public void identify(final Context appCompatActivity, String psName, String id, boolean type, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Sends card_name and card_id. The type argument decides both the switch flag and the
        // result path.
        Bundle params = BundleUtils.createBundle("card_name", psName, "card_id", id);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        // When type is true the switch flag is raised here and later cleared only by
        // processResponse's success path.
        if(type){
            PelriTecConfig.isSwitchClientRequest = true;
        }
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.identifyUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                // type true uses processResponse with flag false and an empty Bundle, which gives
                // the two-argument onComplete and no user update. type false uses
                // handleLoginResult, which updates the user and gives the one-argument onComplete.
                if(type){
                    processResponse(appCompatActivity, new Bundle(), resultCallBack, false, response);
                }else{
                    handleLoginResult(PelriTecCore.this, appCompatActivity, resultCallBack, response);
                }
            }
        });
    }

    /**
     * 实名认证注册
     * @param appCompatActivity Activity上下文
     * @param userName 用户名
     * @param userPwd 用户密码
     * @param realName 真实姓名
     * @param userId 身份证号
     * @param resultCallBack 结果回调
     */
    public void identifyReg(final Context appCompatActivity, String userName, String userPwd,String realName,String userId, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // The account, password and real-name fields go in one request, and the reply is handled
        // as a sign-in, including the chained userInfo call.
        Bundle params = BundleUtils.createBundle("account", userName, "passwd", userPwd);
        params.putString("card_name", realName);
        params.putString("card_id", userId);
        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();
        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.identifyRegUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleLoginResult(PelriTecCore.this, appCompatActivity, resultCallBack, response);
            }
        });
    }

    /**
     * 进行实名认证（默认不切换客户端）
     * @param appCompatActivity Activity上下文
     * @param psName 真实姓名
     * @param id 身份证号
     * @param resultCallBack 结果回调
     */
    public void identify(final Context appCompatActivity, String psName, String id, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Defaults type to false, so the reply takes the handleLoginResult path.
        this.identify(appCompatActivity,  psName, id, false, resultCallBack);
    }

    // ========== 支付相关接口 ==========

    /**
     * 获取支付参数
     * 先进行支付信息的安全验证，再请求下单
     * @param appCompatActivity Activity上下文
     * @param payInfo 发起支付的Activity
     * @param payInfo2 支付信息
     * @param payChannel 支付渠道
     * @param resultCallBack 结果回调
     */
    public void getPayParams(final Context appCompatActivity, final Activity payInfo, PelriTecPayInfo payInfo2, final PelriTecPayChannel payChannel, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // payInfo is the Activity and payInfo2 the order details. Any of the four null makes the
        // method return with no request; when only resultCallBack is null, nothing is reported at
        // all. appCompatActivity is not checked and is used only as the context passed to onError.
        if(payInfo == null || payInfo2 == null || payChannel == null || resultCallBack == null){
            if (resultCallBack != null) {
                resultCallBack.onError(appCompatActivity, -1, "支付参数无效");
            }
            return;
        }
        
        // 支付安全验证：依次检查，遇到第一项失败即停止
        boolean isValidPayment = false;
        try {
            // Fetched inside the try, so an exception while getting the instance also ends as a
            // validation failure.
            PaymentSecurityConfig securityConfig = PaymentSecurityConfig.getInstance();
            // The chain stops at the first failed check, logs one line and leaves isValidPayment
            // false. For example, quantity 0 logs "商品数量无效: 0" and skips every later check.
            if (!PaymentSecurityConfig.isValidAmount(payInfo2.getAmount())) {
                Log.e("PelriTecCore", "支付金额验证失败: " + payInfo2.getAmount());
            } else if (payInfo2.getGoods_id() == null || payInfo2.getGoods_id().isEmpty()) {
                Log.e("PelriTecCore", "商品ID无效");
            } else if (payInfo2.getGoods_name() == null || payInfo2.getGoods_name().isEmpty()) {
                Log.e("PelriTecCore", "商品名称无效");
            } else if (payInfo2.getQuantity() <= 0) {
                Log.e("PelriTecCore", "商品数量无效: " + payInfo2.getQuantity());
            } else if (payInfo2.getCurrency() == null || payInfo2.getCurrency().isEmpty()) {
                Log.e("PelriTecCore", "货币类型无效");
            } else if (payInfo2.getDeliver_url() == null || payInfo2.getDeliver_url().isEmpty()) {
                Log.e("PelriTecCore", "回调地址无效");
            } else if (PaymentSecurityConfig.isInvalidOrderId(payInfo2.getOrderId())) {
                Log.e("PelriTecCore", "订单号验证失败: " + payInfo2.getOrderId());
            } else {
                // 请求频率限制检查
                String userId = PelriTecConfig.pelriTecUser.getUid();
                // The rate check runs only after every field check has passed, so an order
                // rejected earlier never reaches allowRequest.
                if (!securityConfig.allowRequest(userId)) {
                    Log.e("PelriTecCore", "请求频率过高: " + userId);
                } else {
                    isValidPayment = true;
                }
            }
        } catch (Exception e) {
            // Any exception thrown by the checks is logged and treated the same as a failed check.
            Log.e("PelriTecCore", "验证支付信息异常", e);
        }
        
        if (!isValidPayment) {
            // Every validation failure gives the same code -1 and message, unlike the
            // null-argument case above, which reports "支付参数无效"; the specific reason is only in the
            // log.
            resultCallBack.onError(appCompatActivity, -1, "支付信息验证失败");
            return;
        }
        
        // 记录支付开始
        String userId = PelriTecConfig.pelriTecUser.getUid();
        // Logged only after validation passes and before the order request is sent, so a start is
        // recorded even if the request then fails.
        PaymentSecurityAudit.getInstance().logPaymentStart(payInfo2.getAmount(), userId, payInfo2.getOrderId());
        
        Bundle bundle = new Bundle();
        // Several keys come from PelriTecConstant and are passed through new String(...) before
        // use; the other keys are literals.
        bundle.putString(new String(PelriTecConstant.PAY_GAME), PelriTecConfig.pelriTecGameSetting.getGame());
        bundle.putString(new String(PelriTecConstant.PAY_PLATFORM), PelriTecConfig.pelriTecGameSetting.getPlatform());
        bundle.putString("pay_channel", payChannel.getPayChannel());
        bundle.putString("pay_child_channel", payChannel.getPayChildChannel());
        bundle.putString("pay_account", payChannel.getAccount());
        // pay_type is fixed at 1 for every order built here.
        bundle.putInt("pay_type", 1);
        bundle.putString(new String(PelriTecConstant.PAY_THIRD_ORDER_ID), payInfo2.getOrderId());
        bundle.putString("user_id", PelriTecConfig.pelriTecUser.getUid());
        // Two user fields are sent: user_id carries getUid, while the open-id key carries
        // getUser_id.
        bundle.putString(new String(PelriTecConstant.PAY_OPEN_ID), PelriTecConfig.pelriTecUser.getUser_id());
        bundle.putString(new String(PelriTecConstant.PAY_GOODS_ID), payInfo2.getGoods_id());
        bundle.putString(new String(PelriTecConstant.PAY_GOODS_NAME), payInfo2.getGoods_name());
        bundle.putInt(new String(PelriTecConstant.PAY_QUANTITY), payInfo2.getQuantity());
        // The amount is sent as the int from payInfo2, the same value isValidAmount checked above.
        bundle.putInt(new String(PelriTecConstant.PAY_AMOUNT), payInfo2.getAmount());
        bundle.putString(new String(PelriTecConstant.PAY_CURRENCY), payInfo2.getCurrency());
        bundle.putString(new String(PelriTecConstant.PAY_PAY_EXT), payInfo2.getPay_ext());
        // The device id comes from PelriTecConfig.s_Activity, not from either context argument.
        bundle.putString(new String(PelriTecConstant.PAY_DEVICE_ID), PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity));
        bundle.putString("deliver_url", payInfo2.getDeliver_url());
        // The package name comes from payInfo's application context, not from appCompatActivity.
        bundle.putString("bundle_id", payInfo.getApplicationContext().getPackageName());
        // The timestamp is taken when the Bundle is built, before the request is queued.
        bundle.putLong("timestamp", System.currentTimeMillis());

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.payOrderUrl, bundle, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                // No dialog is shown for this request; the empty Bundle makes success arrive at
                // the two-argument onComplete.
                handleResultWithBundle(PelriTecCore.this, resultCallBack, response, new Bundle());
            }
        });
    }

    /**
     * 查询订单状态
     * @param appCompatActivity Activity上下文
     * @param orderId 订单ID
     * @param resultCallBack 结果回调
     */
    public void orderQuery(final Context appCompatActivity, final String orderId, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Checked before any network use: null, "" or "0" reports -1 with "无效的订单ID" at once.
        // resultCallBack is called without a null check.
        if(isInvalidOrderId(orderId)){
            resultCallBack.onError(appCompatActivity, -1, "无效的订单ID");
            return;
        }
        
        Bundle params = new Bundle();
        params.putString("order_id", orderId);

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsync(PelriTecConstantHost.queryOrderUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                // Passing null selects the one-argument onComplete for the order status.
                handleResultWithBundle(PelriTecCore.this, resultCallBack, response, null);
            }
        });
    }

    /**
     * 获取支付渠道信息
     * @param amount 支付金额
     * @param resultCallBack 结果回调
     */
    public void getPayChannel(int amount, final PelriTecDelegateCallBack.CommonResult resultCallBack){

        // Shows no dialog and takes no context; the device id comes from
        // PelriTecConfig.s_Activity.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        params.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        params.putString("ad_channel_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_id());
        params.putString("ad_channel_child_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_child_id());
        params.putString("device_id", PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity));
        // The amount is sent as an int under order_amount, alongside the channel ids from the
        // global setting.
        params.putInt("order_amount", amount);
        params.putString("uid", PelriTecConfig.pelriTecUser.getUid());

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.gamePaysUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 查询Vip信息
     * @param resultCallBack 结果回调
     */
    public void getVipInfo(final PelriTecDelegateCallBack.CommonResult resultCallBack){

        // Same channel fields as getPayChannel but without device_id or an amount.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        params.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        params.putString("ad_channel_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_id());
        params.putString("ad_channel_child_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_child_id());
        params.putString("uid", PelriTecConfig.pelriTecUser.getUid());

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.vipUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                // The empty Bundle selects the two-argument onComplete, as in getTurnop.
                handleResultWithBundle(PelriTecCore.this, resultCallBack, response, new Bundle());
            }
        });
    }

    // ========== 其他功能接口 ==========

    /**
     * 获取活动信息
     * @param appCompatActivity Activity上下文
     * @param resultCallBack 结果回调
     */
    public void activity(final Context appCompatActivity, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Sends the channel fields plus a device id read from s_Activity; the passed context is
        // used only for the dialog.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        params.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        params.putString("ad_channel_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_id());
        params.putString("ad_channel_child_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_child_id());
        params.putString("device_id", PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity));
        // device_type is the constant 1 here and in the message calls below.
        params.putInt("device_type", 1);

        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.activityUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 获取单个活动信息
     * @param appCompatActivity Activity上下文
     * @param resultCallBack 结果回调
     */
    public void singleActivity(final Context appCompatActivity, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Unlike activity, no progress dialog is shown; the passed context is used only for the
        // device id.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        params.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        params.putString("ad_channel_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_id());
        params.putString("ad_channel_child_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_child_id());
        params.putInt("device_type", 1);
        // This method derives the device id from the passed context, while its sibling methods use
        // PelriTecConfig.s_Activity.
        params.putString("device_id", PelriTecDeviceUtils.getOpenUDID(appCompatActivity));

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.singleActivityUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 显示隐私政策协议页面
     * @param appCompatActivity Activity上下文
     */
    public void openPrivacyAgreeActivity(final Context appCompatActivity){
        // Opens PelriTecWebProtocolActivity with the address and title in the extras; no request
        // is made.
        Intent intent = new Intent(appCompatActivity, PelriTecWebProtocolActivity.class);
        Bundle bundle = new Bundle();
        // The address comes from PelriTecConstant, and "webTitle" holds the literal page title.
        bundle.putString("openUrl", PelriTecConstant.POLICY_PROTOCOL_CX);
        bundle.putString("webTitle", "隐私政策");
        intent.putExtras(bundle);
        appCompatActivity.startActivity(intent);
    }

    /**
     * 显示用户协议页面
     * @param appCompatActivity Activity上下文
     */
    public void openProtocolAgreeActivity(final Context appCompatActivity){
        // Same launch as openPrivacyAgreeActivity, differing only in the address constant and the
        // title.
        Intent intent = new Intent(appCompatActivity, PelriTecWebProtocolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("openUrl", PelriTecConstant.USER_PROTOCOL_CX);
        bundle.putString("webTitle", "用户协议");
        intent.putExtras(bundle);
        appCompatActivity.startActivity(intent);
    }

    /**
     * 获取通知
     * @param appCompatActivity Activity上下文
     * @param resultCallBack 结果回调
     */
    public void messages(final Context appCompatActivity, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Includes ad_channel_child_id, which readMsg and deleteMsg do not send.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        params.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        params.putString("ad_channel_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_id());
        params.putString("ad_channel_child_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_child_id());
        params.putString("uid", PelriTecConfig.pelriTecUser.getUid());
        params.putString("device_id", PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity));
        params.putInt("device_type", 1);

        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.messagesUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                // Dismissal is guarded by the context null check; the result is passed on whether
                // or not the dialog was dismissed.
                if(appCompatActivity != null){
                    progressDialog.dismiss();
                }
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 读取通知
     * @param messageId 通知ID
     * @param resultCallBack 结果回调
     */
    public void readMsg(int messageId, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Shows no dialog and takes no context. The message id is sent as an int, and the device
        // id comes from s_Activity.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        params.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        params.putString("ad_channel_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_id());
        params.putString("uid", PelriTecConfig.pelriTecUser.getUid());
        params.putString("device_id", PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity));
        params.putInt("device_type", 1);
        params.putInt("message_id", messageId);

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.readMsgUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }

    /**
     * 删除通知
     * @param appCompatActivity Activity上下文
     * @param id 通知ID
     * @param resultCallBack 结果回调
     */
    public void deleteMsg(final Context appCompatActivity, int id, final PelriTecDelegateCallBack.CommonResult resultCallBack){
        // Same fields as readMsg, posted to deleteMsgUrl; only this call shows a dialog.
        Bundle params = new Bundle();
        params.putString("game", PelriTecConfig.pelriTecGameSetting.getGame());
        params.putString("platform", PelriTecConfig.pelriTecGameSetting.getPlatform());
        params.putString("ad_channel_id", PelriTecConfig.pelriTecGameSetting.getAd_channel_id());
        params.putString("uid", PelriTecConfig.pelriTecUser.getUid());
        params.putString("device_id", PelriTecDeviceUtils.getOpenUDID(PelriTecConfig.s_Activity));
        params.putInt("device_type", 1);
        params.putInt("message_id", id);

        final PelriTecProgressDialog progressDialog = PelriTecProgressDialog.createDialog(appCompatActivity);
        progressDialog.show();

        PelriTecDelegateNetwork network = new PelriTecHttpClient();
        network.postAsyncSign(PelriTecConstantHost.deleteMsgUrl, params, new PelriTecDelegateNetwork.HttpRequestDelegate() {
            @Override
            public void onComplete(PelriTecResponseJson response) {
                // The dialog is dismissed before the callback, as in most methods here except
                // smsCode.
                progressDialog.dismiss();
                handleResult(PelriTecCore.this, resultCallBack, response);
            }
        });
    }
}
