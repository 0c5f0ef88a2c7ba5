/*
 * Shows the account-and-password login screen of the login flow. initViews binds the widgets.
 * initListeners reads the account names stored in the "pelritec_sp_AccountNumber" preferences,
 * newest first, prefills the most recent one and sets section visibility from the login config.
 * initData2 wires the clicks. A successful login records the account with a timestamp through
 * AccountPrefs and then opens either identity verification or the user update. The dropdown of
 * saved accounts is an AccountListPopup whose open state is tracked by popupEnabled:
 * showAccountPopup clears it and the dismiss paths set it again.
 */
package com.pelritec.sdk.view.fragment.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.AccountListAdapter;
import com.pelritec.sdk.payment.AccountPrefs;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecDialog;
import com.pelritec.sdk.weight.PelriTecToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * @Description     登录界面-游戏账号登录
 */
public class PelriTecAccountLoginFragment extends BaseFragment {

    private LinearLayout accountListLayout;
    private EditText accountInput;
    private EditText passwordInput;
    private TextView forgetPwdView;
    private TextView fastRegView;
    private TextView phoneLoginView;
    private ImageView backImg;
    private ImageView accountListImg;
    /**
     * Saved account names in display order, most recent first. initListeners fills it and the
     * popup adapter is given it. Deletions remove the item at the position the adapter reports.
     */
    private ArrayList savedAccounts = new ArrayList();
    private AccountListPopup accountPopup;
    private CheckBox agreeCheck;
    /**
     * True while the dropdown may be opened. showAccountPopup sets it false and onPopupDismissed
     * or resetAccountPopup set it back, so repeated taps on the arrow do not stack popups.
     */
    private volatile boolean popupEnabled = true;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_login_account_layout";
    }

    @Override
    protected final void initViews() {
        // 返回
        backImg = (ImageView) findViewByName("cx_fragment_img_back");
        // 账号列表
        accountListImg = (ImageView) findViewByName("cx_fragment_account_img_list");
        // 快速注册
        fastRegView = (TextView) findViewByName("loginAccountFgFastReg");
        // 手机号登录
        phoneLoginView = (TextView) findViewByName("cx_fragment_account_tv_phone");
        // 账号编辑
        accountInput = (EditText) findViewByName("cx_fragment_account_et_name");
        // 密码编辑
        passwordInput = (EditText) findViewByName("cx_fragment_account_et_pwd");
        // 忘记密码
        forgetPwdView = (TextView) findViewByName("cx_fragment_account_tv_forgetpwd");
        accountListLayout = (LinearLayout) findViewByName("linearLayout");
        // 协议勾选
        agreeCheck = (CheckBox) findViewByName("accountLoginFgAgreeCheck");
    }

    @Override
    protected final void initListeners() {
        // 判断是否有已登陆的账号记录
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("pelritec_sp_AccountNumber", Context.MODE_PRIVATE);
        // getAll returns every stored entry, and each value is cast to String below, so the file
        // must hold only string values.
        Map<String, ?> storedAccounts = preferences.getAll();
        if (storedAccounts.size() != 0) {
            // 对已登录账号列表按登录时间排序，加载显示到下拉列表
            Map<String,String> newPref = new TreeMap<>();
            Iterator<String> ite = storedAccounts.keySet().iterator();
            while (ite.hasNext()) {
                String key = ite.next();
                String value = (String) storedAccounts.get(key);
                newPref.put(key, value);
            }
            ArrayList<Map.Entry<String,String>> accountEntries = new ArrayList<>(newPref.entrySet());
            // The comparator's parameters are swapped, which gives descending order of the stored
            // value strings. For values "200" and "100", the "200" account comes first, so index 0
            // is the newest.
            Collections.sort(accountEntries, (Comparator<Map.Entry<String,String>>) (ob2, ob1) -> ob1.getValue().compareTo(ob2.getValue()));
            savedAccounts.clear();
            for (Map.Entry<String, String> mapping : accountEntries) {
                savedAccounts.add(mapping.getKey());
            }
            // 最近登录的账号
            accountInput.setText((String) savedAccounts.get(0));
        } else {
            // 没有已登录的账号记录
            accountListImg.setVisibility(View.INVISIBLE);
        }

        // Register type 1 takes precedence over 2, so if both are present the layout is hidden. If
        // neither is present, its visibility stays as inflated.
        if (PelriTecConfig.loginType.getRegisterType().contains(1)) {
            accountListLayout.setVisibility(View.GONE);
        } else if (PelriTecConfig.loginType.getRegisterType().contains(2)) {
            accountListLayout.setVisibility(View.VISIBLE);
        }

        // The phone-login link shows only when the login types include 4 or 5.
        if (PelriTecConfig.loginType.getLoginType().contains(4)
                || PelriTecConfig.loginType.getLoginType().contains(5)) {
            phoneLoginView.setVisibility(View.VISIBLE);
        } else {
            phoneLoginView.setVisibility(View.GONE);
        }
    }

    @Override
    protected final void initData2() {
        // 返回
        backImg.setOnClickListener(v -> {
            // An open dropdown is closed before leaving so its window does not outlive the screen.
            if (accountPopup != null) {
                accountPopup.dismiss();
            }
            mainActivity.onBackPressed();
        });
        // 账号列表视图
        accountListImg.setOnClickListener(v -> {
            // Taps are ignored while a popup is already showing.
            if (popupEnabled) {
                showAccountPopup();
            }
        });
        // 忘记密码
        forgetPwdView.setOnClickListener(v -> mainActivity.gotoForgetPwdOneFragment());
        // 快速注册
        fastRegView.setOnClickListener(v -> mainActivity.gotoAccountRegFragment());
        // 手机号登录
        phoneLoginView.setOnClickListener(v -> mainActivity.goToLoginPhoneFragment());
        // 用户协议
        findViewByName("accountLoginFgAgreement").setOnClickListener(v -> mainActivity.gotoUserAgreementFragment(0));
        // 隐私协议
        findViewByName("accountLoginFgPolicy").setOnClickListener(v -> mainActivity.gotoPolicyProtocolFragment());
        // 登录
        findViewByName("cx_fragment_account_bt_login").setOnClickListener(v -> {
            // Checks run in the order agreement, account, password. The first failure shows a
            // toast and stops, and no request is sent until all three pass.
            if (!agreeCheck.isChecked()) {
                PelriTecToast.showMessage(getContext(), "请先勾选下方协议再登录");
                return;
            }

            String account = getTrimmedText(accountInput);
            if (PelriTecUtils.isNullOrEmpty(account)) {
                PelriTecToast.showMessage(getContext(), "账号不能为空");
                return;
            }
            String password = getTrimmedText(passwordInput);
            if (PelriTecUtils.isNullOrEmpty(password)) {
                PelriTecToast.showMessage(getContext(), "密码不能为空");
                return;
            }
            // Only the MD5 of the trimmed password is passed on, not the plain text.
            PelriTecCore.getInstance().accountLogin(this.activity, account, PelriTecUtils.md5(password), new PelriTecDelegateCallBack.CommonResult() {
                @Override
                public void onComplete(PelriTecDataJson resultJson, Bundle bundle) {
                    // 更新SharedPreferences
                    AccountPrefs.saveAccount(activity, account, PelriTecUtils.timestamp());
                    PelriTecToast.showMessage(PelriTecAccountLoginFragment.this.getContext(), "登录成功");
                    // Identify 0 means unverified and opens the verification screen with false.
                    // Any other value passes the result and bundle to updateUser.
                    if (PelriTecConfig.pelriTecUser.getIdentify() == 0) {
                        // 未认证，跳到认证界面
                        mainActivity.goToApprovedFragment(false);
                    } else {
                        mainActivity.updateUser(resultJson.getResult(), bundle);
                    }
                }
            });
        });
        // 客服
        findViewByName("cx_fragment_img_services").setOnClickListener(v -> mainActivity.goToServices());
    }

    /**
     * Runs as the popup's dismiss listener. It restores the down arrow and lets the dropdown open
     * again, the same steps resetAccountPopup performs.
     */
    private void onPopupDismissed() {
        accountPopup.dismiss();
        accountListImg.setImageDrawable(activity.getDrawable(getDrawableId("cx_edit_text_down_img")));
        popupEnabled = true;
    }

    /**
     * 账号列表
     */
    private void showAccountPopup() {
        // The arrow flips to the up image while the list is open.
        accountListImg.setImageDrawable(activity.getDrawable(getDrawableId("cx_edit_text_top_img")));
        accountPopup = new AccountListPopup(this.activity);
        accountPopup.setOnDismissListener(this::onPopupDismissed);
        // ---popupWindow窗口的高度
        float popupHeight = activity.getResources().getDimension(PelriTecResourceUtil.getDimen(activity, "dp_185"));
        AccountListAdapter adapter = new AccountListAdapter(this.activity, savedAccounts);
        // 设置listView的item点击项
        accountPopup.showAt(accountInput, accountInput.getWidth(), (int) popupHeight, adapter, new AccountListAdapter.OnAccountActionListener() {
            //删除账号
            @Override
            public void onItemDelete(int position) {
                // The name fills the %s after the four-character prefix. For "abc123", the
                // highlighted span runs from 4 to the index of the first 的, which is 10.
                String title = String.format("确定删除%s的账号记录？", savedAccounts.get(position));
                SpannableString spanBuilder = new SpannableString(title);
                spanBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(PelriTecResourceUtil.getColor(activity, "cx_color_theme_main_fe7f4c"))),
                        4,
                        title.indexOf("的"),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                PelriTecDialog.getInstance(activity)
                        .setTitleCharSequence(spanBuilder)
                        .setCanTouchOutside(false)
                        .setCancelBtnText("取消")
                        .setCancelClickListener(PelriTecDialog::dismiss)
                        .setSubmitClickListener((dialog) -> {
                            // Storage is updated using the name before the list entry is dropped.
                            // The order matters because the name is read from savedAccounts by
                            // position.
                            AccountPrefs.removeAccount(activity, (String)savedAccounts.get(position));
                            savedAccounts.remove(position);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                            // After the last account is deleted, the popup closes, the input
                            // clears and the arrow hides. This matches the state initListeners
                            // sets when nothing is stored.
                            if (savedAccounts.size() == 0) {
                                resetAccountPopup(PelriTecAccountLoginFragment.this);
                                accountInput.setText("");
                                accountListImg.setVisibility(View.INVISIBLE);
                            }
                        })
                        .show();
            }

            //选择账号
            @Override
            public void onItemSelect(int position) {
                accountInput.setText("");
                accountInput.setText((String) savedAccounts.get(position));
                passwordInput.requestFocus();
                resetAccountPopup(PelriTecAccountLoginFragment.this);
            }
        });
        popupEnabled = false;
    }

    /**
     * Static twin of onPopupDismissed that takes the fragment explicitly. It needs accountPopup to
     * be non-null, which holds once showAccountPopup has run.
     */
    static void resetAccountPopup(PelriTecAccountLoginFragment fragment) {
        fragment.accountPopup.dismiss();
        fragment.accountListImg.setImageDrawable(fragment.activity.getDrawable(fragment.getDrawableId("cx_edit_text_down_img")));
        fragment.popupEnabled = true;
    }

    @Override
    public void onDestroy() {
        // The popup may never have been created if the dropdown was not opened.
        if (accountPopup != null) {
            accountPopup.dismiss();
        }
        super.onDestroy();
    }

}
