/*
 * Wraps OneKeyLoginManager for one-tap phone-number login. init2 must run first and passes the
 * application context. fetchPhoneInfo checks the number and maps the outcome onto
 * PhoneInfoCallback. openLoginAuth2 builds a fresh theme from the given activity's resources, sets
 * it on the shared manager instance and opens the authorization page, with the outcomes going to a
 * LoginAuthCallback through LoginAuthListener and FastLoginListener.
 */
package com.pelritec.sdk.payment;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.shlogin.sdk.OneKeyLoginManager;
import com.shlogin.sdk.listener.InitListener;
import com.shlogin.sdk.tool.LoginUIConfig;

public final class OneKeyLoginHelper {
   public static void init2(Context context, String appID) {
        // Debug logging is switched off before init. The init status is only logged and never
        // reaches the caller.
        OneKeyLoginManager.getInstance().setDebug(false);
        OneKeyLoginManager.getInstance().init(context.getApplicationContext(), appID, new InitListener() {
            @Override
            public final void getInitStatus(int i, String s) {
                Log.d("PelriTecFastPhoneLoginUti", "getInitStatus: " + i + " " + s);
            }
        });
    }
    public static void fetchPhoneInfo(PhoneInfoCallback phoneInfoCallback) {
        // Only status 1022 counts as success; see PhoneInfoListener.
        OneKeyLoginManager.getInstance().getPhoneInfo(new PhoneInfoListener(phoneInfoCallback));
    }

    public static void openLoginAuth2(FragmentActivity activity, LoginAuthCallback loginAuthCallback) {
        OneKeyLoginManager instance = OneKeyLoginManager.getInstance();
        LoginUIConfig.Builder loginUIConfigBuilder = new LoginUIConfig.Builder();
        // Every drawable and string below is looked up by name through PelriTecResourceUtil against
        // this activity.
        loginUIConfigBuilder.setAuthBGImgPath(activity.getResources().getDrawable(PelriTecResourceUtil.getDrawable(activity, "cx_background_img")));
        // The page is shown in dialog mode with a 0.45 dim behind it.
        loginUIConfigBuilder.setDialogTheme(true, 316, 360, 0, 0, false);
        loginUIConfigBuilder.setDialogDimAmount(0.45f);
        loginUIConfigBuilder.setFitsSystemWindows(false);
        loginUIConfigBuilder.setBackPressedAvailable(true);
        // The navigation bar is transparent and has no text, so only the custom back image shows.
        loginUIConfigBuilder.setAuthNavTransparent(true);
        loginUIConfigBuilder.setNavColor(0);
        loginUIConfigBuilder.setNavText("");
        loginUIConfigBuilder.setNavReturnImgPath(activity.getResources().getDrawable(PelriTecResourceUtil.getDrawable(activity, "cx_back_img")));
        loginUIConfigBuilder.setNavReturnBtnWidth(13);
        loginUIConfigBuilder.setNavReturnBtnHeight(22);
        loginUIConfigBuilder.setNavReturnBtnOffsetX(16);
        loginUIConfigBuilder.setNavReturnBtnOffsetY(13);
        loginUIConfigBuilder.setLogoImgPath(activity.getResources().getDrawable(PelriTecResourceUtil.getDrawable(activity, "cx_phone_img")));
        loginUIConfigBuilder.setLogoWidth(45);
        loginUIConfigBuilder.setLogoHeight(45);
        loginUIConfigBuilder.setLogoOffsetY(35);
        // Colour ints are in ARGB form with full alpha.
        loginUIConfigBuilder.setNumberColor(0xff464646);
        loginUIConfigBuilder.setNumberSize(25);
        loginUIConfigBuilder.setNumFieldOffsetY(96);
        loginUIConfigBuilder.setLogBtnImgPath(activity.getResources().getDrawable(PelriTecResourceUtil.getDrawable(activity, "cx_button_blue_img")));
        loginUIConfigBuilder.setLogBtnText(activity.getString(PelriTecResourceUtil.getString(activity, "cx_phone_login")));
        loginUIConfigBuilder.setLogBtnTextSize(15);
        loginUIConfigBuilder.setLogBtnTextBold(false);
        loginUIConfigBuilder.setLogBtnWidth(265);
        loginUIConfigBuilder.setLogBtnHeight(39);
        loginUIConfigBuilder.setLogBtnTextColor(0xffffffff);
        loginUIConfigBuilder.setLogBtnOffsetY(144);
        loginUIConfigBuilder.setSloganHidden(true);
        // The privacy checkbox is configured to start unchecked; the custom toast text goes with
        // leaving it unticked.
        loginUIConfigBuilder.setPrivacyState(false);
        loginUIConfigBuilder.setPrivacyCustomToastText("请勾选同意服务条款");
        loginUIConfigBuilder.setAppPrivacyOne("用户协议", PelriTecConstant.USER_PROTOCOL_CX);
        loginUIConfigBuilder.setAppPrivacyTwo("隐私政策", PelriTecConstant.POLICY_PROTOCOL_CX);
        // These text pieces surround the two agreement links defined just above.
        loginUIConfigBuilder.setPrivacyText("已阅读并同意", "、", "和", "", "并授权当前应用获取本机号码");
        loginUIConfigBuilder.setPrivacySmhHidden(false);
        loginUIConfigBuilder.setPrivacyOffsetGravityLeft(true);
        loginUIConfigBuilder.setPrivacyOffsetBottomY(18);
        loginUIConfigBuilder.setPrivacyWidth(265);
        loginUIConfigBuilder.setPrivacyOffsetX(25);
        loginUIConfigBuilder.setPrivacyTextSize(10);
        loginUIConfigBuilder.setAppPrivacyColor(0xff666666, 0xff0085d0);
        loginUIConfigBuilder.setCheckBoxWH(19, 19);
        loginUIConfigBuilder.setUncheckedImgPath(activity.getResources().getDrawable(PelriTecResourceUtil.getDrawable(activity, "cx_agree_uncheck")));
        loginUIConfigBuilder.setCheckedImgPath(activity.getResources().getDrawable(PelriTecResourceUtil.getDrawable(activity, "cx_agree_check2")));
        loginUIConfigBuilder.setPrivacyActivityEnabled(true);
        instance.setAuthThemeConfig(loginUIConfigBuilder.build());

        // LoginAuthListener never calls onSuccess and reports a failure only for an open status
        // other than 1000. A successful login can therefore reach the callback only through
        // FastLoginListener, which also gets the activity.
        OneKeyLoginManager.getInstance().openLoginAuth(true, new LoginAuthListener(loginAuthCallback), new FastLoginListener(activity, loginAuthCallback));
    }

    /**
     * Outcome of fetchPhoneInfo; onFailure carries the manager's message text.
     */
    public interface PhoneInfoCallback {
        void onSuccess();

        void onFailure(String error);
    }

    /**
     * onSuccess carries the phone value and access token of a completed login.
     */
    public interface LoginAuthCallback {
        void onSuccess(String phone, String accessToken);

        void onFailure(String error);
    }
}
