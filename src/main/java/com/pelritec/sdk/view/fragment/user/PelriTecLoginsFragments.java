/*
 * Entry login screen that requests the login config from PelriTecCore and stores the allowed types
 * in PelriTecConfig.loginType, where later screens such as the phone-login fragment read them. It
 * then shows a one-key phone button and one second button whose target depends on those types. A
 * progress bar stays up until the config reply, success or error, replaces it with the content.
 * The chosen mode is kept in loginMode and read only when the second button is clicked. One-key
 * login asks for the phone-state permission, then fetches phone info whatever the answer.
 */
package com.pelritec.sdk.view.fragment.user;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.interfaces.IPelriTecPermissionsCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecLoginType;
import com.pelritec.sdk.utils.PelriTecMPermissions;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.payment.OneKeyLoginHelper;

import java.util.List;

/**
 * 急速登录
 */
public class PelriTecLoginsFragments extends BaseFragment {

    public static final int DEFAULT_STATE = 0;

    private TextView tipText;
    private Button phoneLoginButton;
    private Button accountLoginButton;
    private TextView serviceText;

    /**
     * Starts at 0, which matches no case in onAccountLoginClick, so the button does nothing until
     * a reply sets 2, 4 or 5. It also stays unset when login is disabled or no account-type mode
     * is offered.
     */
    private int loginMode;

    private LinearLayout contentLayout;
    private ProgressBar progressBar;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_fast_join_layout";
    }

    @Override
    protected final void initViews() {
        progressBar = (ProgressBar) findViewByName("fastJoinFgProgress");
        contentLayout = (LinearLayout) findViewByName("fastJoinFgContentLayout");
        phoneLoginButton = (Button) findViewByName("cx_fragment_fastjoin_bt_fastphone");
        accountLoginButton = (Button) findViewByName("cx_fragment_fastjoin_bt_account");
        serviceText = (TextView) findViewByName("cx_fragment_fastjoin_tv_service");
        tipText = (TextView) findViewByName("textView6");
    }

    @Override
    protected final void initListeners() {
        PelriTecCore.getInstance().getLoginConfig(new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson json, Bundle extraData) {
                PelriTecConfig.loginType = PelriTecLoginType.format(json.getJsonObject());
                //1 禁止登录 2 账号登录 3 一键登录 4 手机验证码登录 5 手机密码登录
                if (PelriTecConfig.loginType.getLoginType().contains(1)) {
                    //禁止登录
                    disableLogin(PelriTecLoginsFragments.this);
                } else {
                    //是否支持一键登录
                    phoneLoginButton.setVisibility(PelriTecConfig.loginType.getLoginType().contains(3) ? View.VISIBLE : View.GONE);
                    //显示内容
                    if (PelriTecConfig.loginType.getLoginType().contains(2)) {
                        // The second button takes the first match in the order 2, 4, 5. For types
                        // [3, 5] the one-key button shows, the label becomes phone-password login
                        // and loginMode is 5; the phone-login screen then switches to its password
                        // panel and hides the switch link.
                        accountLoginButton.setText("账号登录");
                        loginMode = 2;
                    } else if (PelriTecConfig.loginType.getLoginType().contains(4)) {
                        accountLoginButton.setText("手机验证码登录");
                        loginMode = 4;
                    } else if (PelriTecConfig.loginType.getLoginType().contains(5)) {
                        accountLoginButton.setText("手机密码登录");
                        loginMode = 5;
                    } else {
                        // With none of 2, 4 or 5 present, the button is hidden and loginMode keeps
                        // its previous value.
                        accountLoginButton.setVisibility(View.GONE);
                    }
                }
                // The content is revealed in every success branch, including the disabled one, so
                // the tip text set by disableLogin can be seen.
                progressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Context context, int code, String message) {
                // On failure the screen falls back to SMS-code phone login;
                // PelriTecConfig.loginType is not updated in this branch.
                super.onError(context, code, message);
                accountLoginButton.setText("手机验证码登录");
                loginMode = 4;
                progressBar.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected final void initData2() {
        // The permission outcome does not gate one-key login: refusal and approval both go on to
        // fetchPhoneInfo, and the rationale text only warns that refusal may lower the success
        // rate.
        phoneLoginButton.setOnClickListener((v) -> {
            PelriTecMPermissions
                    .getInstance()
                    .requestPermissionShowDetail(
                            requireActivity(),
                            Manifest.permission.READ_PHONE_STATE,
                            "获取手机权限",
                            "说明：用于在双卡环境下，更精准的获取数据流量卡的运营商类型\n" +
                                    "拒绝该权限，存在取号失败概率上升的风险。",
                            new IPelriTecPermissionsCallBack() {
                                @Override
                                public void PermissionsFailed(List<String> denyPerList, boolean doNotAskAgain) {
                                    //确保页面仍已附着
                                    requireActivity();
                                    // requireActivity throws IllegalStateException if the fragment
                                    // was detached while the dialog was open, so the fetch never
                                    // starts in that case.
                                    OneKeyLoginHelper.fetchPhoneInfo(new FastLoginCallback(PelriTecLoginsFragments.this));
                                }

                                @Override
                                public void PermissionsOk(List<String> allPerList, boolean isAllAllowed) {
                                    //确保页面仍已附着
                                    requireActivity();
                                    OneKeyLoginHelper.fetchPhoneInfo(new FastLoginCallback(PelriTecLoginsFragments.this));
                                }
                            }
                    );
        });
        accountLoginButton.setOnClickListener(this::onAccountLoginClick);
        serviceText.setOnClickListener((v -> mainActivity.goToServices()));
    }

    private void onAccountLoginClick(View view) {
        // Modes 4 and 5 open the same phone-login screen, which picks its own panel from
        // PelriTecConfig.loginType; mode 0 matches nothing and does nothing.
        switch (loginMode) {
            case 2:
                //账号密码登录
                mainActivity.goToAccountLoginFragment();
                break;
            case 4:
            case 5:
                //手机号码登录
                mainActivity.goToLoginPhoneFragment();
                break;
        }
    }

    /**
     * 禁止登录
     */
    static void disableLogin(PelriTecLoginsFragments fragment) {
        fragment.tipText.setText("当前禁止登录，请");
        fragment.phoneLoginButton.setVisibility(View.GONE);
        fragment.accountLoginButton.setVisibility(View.GONE);
    }
}
