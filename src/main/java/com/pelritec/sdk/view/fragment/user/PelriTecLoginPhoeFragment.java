/*
 * Phone-number login screen with an SMS-code mode and a password mode, switched by flipping the
 * visibility of two input panels. initListeners reads the shared PelriTecConfig.loginType list to
 * decide whether the mode switch is offered and which mode is active. After that, the current mode
 * is read back from the panel visibilities rather than kept in a field. The send-code and login
 * handlers validate the trimmed phone number, then pass the request to PelriTecCore with a
 * callback object that holds this fragment.
 */
package com.pelritec.sdk.view.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecLoginPhoeFragment extends BaseFragment {

    public static final int DEFAULT_STATE = 0;

    private ImageView backImage;
    private ConstraintLayout vercodeView;
    private ConstraintLayout pwdView;
    private TextView changeText;
    private TextView forgetPwdText;
    private Button loginButton;
    /**
     * Left package-private, unlike the other views, so other classes in this package can reach it
     * directly.
     */
    TextView getCodeText;
    private EditText codeField;
    private EditText pwdField;
    private EditText accountField;
    private CheckBox agreeCheck;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_login_phone_layout";
    }

    @Override
    protected final void initViews() {
        backImage = (ImageView) findViewByName("cx_fragment_img_back");

        vercodeView = (ConstraintLayout) findViewByName("cx_fragment_login_phone_view_vercode");
        pwdView = (ConstraintLayout) findViewByName("cx_fragment_login_phone_view_pwd");

        changeText = (TextView) findViewByName("cx_fragment_login_phone_tv_change");
        forgetPwdText = (TextView) findViewByName("cx_fragment_login_phone_tv_forgetpwd");

        loginButton = (Button) findViewByName("cx_fragment_account_bt_login");
        getCodeText = (TextView) findViewByName("loginPhoneFgGetCode");
        codeField = (EditText) findViewByName("cx_fragment_account_et_pwd");
        accountField = (EditText) findViewByName("cx_fragment_account_et_name");
        pwdField = (EditText) findViewByName("loginPhoneFgPwdInput");

        agreeCheck = (CheckBox) findViewByName("loginPhoneFgAgreeCheck");

    }

    @Override
    protected final void initListeners() {
        //4 手机验证码登录 5 手机密码登录
        if (PelriTecConfig.loginType.getLoginType().contains(4)
                && PelriTecConfig.loginType.getLoginType().contains(5)) {
            // Both modes allowed: the switch link stays visible and no toggle runs, so the panel
            // the layout shows first stays in place.
            changeText.setVisibility(View.VISIBLE);
        } else if (PelriTecConfig.loginType.getLoginType().contains(4) &&
                !PelriTecConfig.loginType.getLoginType().contains(5)) {
            changeText.setVisibility(View.GONE);
        } else if (!PelriTecConfig.loginType.getLoginType().contains(4) &&
                PelriTecConfig.loginType.getLoginType().contains(5)) {
            // Password-only: one toggle reaches the password panel only if the code panel is the
            // one showing, because togglePhoneLoginMode enters password mode from that exact state
            // alone; the link is then hidden, so the user cannot switch back.
            togglePhoneLoginMode();
            changeText.setVisibility(View.GONE);
        } else {
            // With neither 4 nor 5 the link is hidden too, and the layout's initial panel is left
            // unchanged.
            changeText.setVisibility(View.GONE);
        }
    }

    private void togglePhoneLoginMode() {
        // Password mode is entered only from the exact state where the password panel is INVISIBLE
        // and the code panel is VISIBLE. Any other combination, including GONE values, resets to
        // code mode. The link text always names the mode the next tap switches to.
        if (View.INVISIBLE == pwdView.getVisibility() && vercodeView.getVisibility() == View.VISIBLE) {
            pwdView.setVisibility(View.VISIBLE);
            vercodeView.setVisibility(View.INVISIBLE);
            changeText.setText("验证码登录");
        } else {
            pwdView.setVisibility(View.INVISIBLE);
            vercodeView.setVisibility(View.VISIBLE);
            changeText.setText("手机号密码登录");
        }
    }

    @Override
    protected final void initData2() {
        // activity and mainActivity come from BaseFragment; back just delegates to the host
        // activity's back handling.
        backImage.setOnClickListener((v) -> activity.onBackPressed());
        changeText.setOnClickListener((v -> togglePhoneLoginMode()));
        forgetPwdText.setOnClickListener((v) -> {
            // The toggle after the hint moves a user on the password panel over to the code panel;
            // from the code panel it would switch the other way.
            PelriTecToast.showMessage(activity, "请使用手机号+验证码直接登录后修改密码");
            togglePhoneLoginMode();
        });

        loginButton.setOnClickListener(this::onLoginClick);
        getCodeText.setOnClickListener(this::onSendCodeClick);

        //查看客服
        findViewByName("cx_fragment_img_services")
                .setOnClickListener((v) -> mainActivity.goToServices());

        //用户协议
        findViewByName("loginPhoneFgAgreement")
                .setOnClickListener((v) -> mainActivity.gotoUserAgreementFragment(DEFAULT_STATE));
        //隐私政策
        findViewByName("loginPhoneFgPolicy")
                .setOnClickListener((v) -> mainActivity.gotoPolicyProtocolFragment());
    }

    /**
     * Unlike login, sending a code does not require the agreement box. The same empty and
     * isChinaPhone checks run first, so no request goes out with a bad number, and the literal
     * "login" is passed along with it.
     */
    private void onSendCodeClick(View view) {
        String userAccountStr = getTrimmedText(accountField);
        if (PelriTecUtils.isNullOrEmpty(userAccountStr)) {
            PelriTecToast.showMessage(getContext(), "手机号不能为空");
            return;
        }
        if (!PelriTecUtils.isChinaPhone(userAccountStr)) {
            PelriTecToast.showMessage(getContext(), "请输入正确的手机号");
            return;
        }
        PelriTecCore.getInstance().smsCode(requireActivity(), userAccountStr, "login",
                new LoginPhoneSendCodeResult(PelriTecLoginPhoeFragment.this));
    }

    private void onLoginClick(View view) {
        // The agreement box gates both login paths and is checked before any field is read.
        if (!agreeCheck.isChecked()) {
            PelriTecToast.showMessage(getContext(), "请先勾选下方协议再登录");
            return;
        }
        // Mode comes from panel visibility using the same test as togglePhoneLoginMode. Password
        // login runs only in the exact password-visible, code-invisible state, and every other
        // state falls to the SMS-code branch.
        if (View.VISIBLE == pwdView.getVisibility() && vercodeView.getVisibility() == View.INVISIBLE) {
            String userAccountStr = getTrimmedText(accountField);
            if (PelriTecUtils.isNullOrEmpty(userAccountStr)) {
                PelriTecToast.showMessage(getContext(), "手机号不能为空");
                return;
            }
            if (!PelriTecUtils.isChinaPhone(userAccountStr)) {
                PelriTecToast.showMessage(getContext(), "请输入正确的手机号");
                return;
            }
            // Only emptiness is checked here, with no minimum length on login, and the password is
            // sent as the value returned by PelriTecUtils.md5 rather than as typed.
            String password = getTrimmedText(pwdField);
            if (PelriTecUtils.isNullOrEmpty(password)) {
                PelriTecToast.showMessage(getContext(), "请输入密码");
                return;
            }
            //密码MD5加密
            String passwordMd5 = PelriTecUtils.md5(password);

            //进行登录
            PelriTecCore.getInstance().phonePwdLogin(activity, userAccountStr, passwordMd5,
                    new LoginPhoneResult(PelriTecLoginPhoeFragment.this));
        } else {
            String userAccountStr = getTrimmedText(accountField);
            if (PelriTecUtils.isNullOrEmpty(userAccountStr)) {
                PelriTecToast.showMessage(getContext(), "手机号不能为空");
                return;
            }
            if (!PelriTecUtils.isChinaPhone(userAccountStr)) {
                PelriTecToast.showMessage(getContext(), "请输入正确的手机号");
                return;
            }
            // The code is only checked for being non-empty; no length or digit check is made here.
            String codeMsg = getTrimmedText(codeField);
            if (PelriTecUtils.isNullOrEmpty(codeMsg)) {
                PelriTecToast.showMessage(getContext(), "请输入验证码");
                return;
            }

            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // whereas the password branch passes the activity field.
            PelriTecCore.getInstance().phoneLogin(requireActivity(), userAccountStr, codeMsg,
                    new PhoneLoginCallback(PelriTecLoginPhoeFragment.this));
        }
    }
}
