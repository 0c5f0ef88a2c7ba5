/*
 * Hosts the login and account fragments in one container and lists them in fragmentStack alongside
 * the FragmentManager back stack. On a fresh start, onCreate routes either to the switch account
 * screens, when the intent carries a switchClient extra, or by the stored token: to the login root
 * when it is empty, or to a user info request. updateUser handles that request's result. It
 * notifies the static callBack with code 2, then either shows the approval screen or saves the
 * token and finishes. onBackPressed reads the top of fragmentStack to block back on some screens
 * and to keep the list and the back stack popping together.
 */
package com.pelritec.sdk.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.interfaces.IPelriTecCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecResult;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecThreadUtils;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.PelriTecPrefs;
import com.pelritec.sdk.view.PelriTecBaseActivity;
import com.pelritec.sdk.view.fragment.user.PelriTecAccountLoginFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecAccountRegFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecAccountRetrievalFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecApprovedFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecBindPhoneFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecForgetAccountFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecForgetPwdOneFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecForgetPwdThreeFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecForgetPwdTwoFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecLoginPhoeFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecLoginPhoneSetPwdFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecLoginsFragments;
import com.pelritec.sdk.view.fragment.user.PelriTecQuickPhoneLoginFragment;
import com.pelritec.sdk.view.fragment.user.PelriTecSwitchTipsFragment;

import java.util.ArrayList;

public class PelriTecMainActivity extends PelriTecBaseActivity {

    /**
     * Static, so it is shared across instances; updateUser passes it code 2 with the current user
     * after a successful update.
     */
    public static IPelriTecCallBack callBack;
    // 是否初始化完成
    public static boolean isInitInfo = false;
    /**
     * Grows by one entry for each addFragment call, and its last element is treated as the visible
     * fragment. Any code that pops or removes fragments must update it too.
     */
    private ArrayList<Fragment> fragmentStack = new ArrayList<>();
    private FragmentContainerView fragmentContainer;

    @Override
    public void finish() {
        super.finish();
        // The list is cleared after super.finish(), so fragments added later in this instance
        // start from an empty list.
        fragmentStack.clear();
        overridePendingTransition(-1, -1);
    }

    public void goToAccountLoginFragment() {
        addFragment(new PelriTecAccountLoginFragment());
    }

    public void goToApprovedFragment(boolean isLoginUi) {
        goToApprovedFragment(isLoginUi, null);
    }

    public void goToBindPhoneFragment() {
        addFragment(new PelriTecBindPhoneFragment());
    }

    public void goToLoginPhoneFragment() {
        addFragment(new PelriTecLoginPhoeFragment());
    }

    public void goToLoginPhoneSetPwdFragment() {
        addFragment(new PelriTecLoginPhoneSetPwdFragment());
    }

    @Deprecated
    public void goToQuickPhoneLoginFragment(Bundle bundle_ShowData) {
        PelriTecQuickPhoneLoginFragment temp = new PelriTecQuickPhoneLoginFragment();
        temp.setBundle_ShowData(bundle_ShowData);
        addFragment(temp);
    }

    public void goToServices() {
        PelriTecGameSDK.getInstance().openZcChat(this);
    }

    public void gotoAccountRegFragment() {
        addFragment(new PelriTecAccountRegFragment());
    }

    public void gotoAccountRetrievalFragment(Bundle bundles) {
        PelriTecAccountRetrievalFragment temp = new PelriTecAccountRetrievalFragment();
        temp.setBundle(bundles);
        addFragment(temp);
    }

    /**
     * Pops the whole back stack (a null name with POP_BACK_STACK_INCLUSIVE), removes each tracked
     * fragment, and clears the list, so the new fragment ends up as the only entry and a back
     * press then takes the single-entry path.
     */
    public void gotoAppointFragmentAlsoRemoveOther(Fragment fragment) {

        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        for (Fragment temp : fragmentStack) {
            getSupportFragmentManager().beginTransaction().remove(temp).commitAllowingStateLoss();
        }
        fragmentStack.clear();
        addFragment(fragment);
    }

    public void gotoForgetAccountFragment() {
        addFragment(new PelriTecForgetAccountFragment());
    }

    public void gotoForgetPwdOneFragment() {
        addFragment(new PelriTecForgetPwdOneFragment());
    }

    public void gotoForgetPwdThreeFragment(Bundle bundle) {
        PelriTecForgetPwdThreeFragment temp = new PelriTecForgetPwdThreeFragment();
        // A null bundle is skipped here, whereas goToApprovedFragment passes its bundle on even
        // when it is null.
        if (null != bundle) {
            temp.setBundle(bundle);
        }
        addFragment(temp);
    }

    public void gotoForgetPwdTwoFragment(Bundle bundle) {
        PelriTecForgetPwdTwoFragment temp = new PelriTecForgetPwdTwoFragment();
        if (null != bundle) {
            temp.setBundle(bundle);
        }
        addFragment(temp);
    }

    public void gotoPolicyProtocolFragment() {
        PelriTecCore.getInstance().openPrivacyAgreeActivity(this);
    }

    public void gotoSwitchApprovedFragment() {
        PelriTecApprovedFragment temp = new PelriTecApprovedFragment(false);
        temp.setSwitchClient(true);
        addFragment(temp);
    }

    public void gotoSwitchTipsFragment() {
        addFragment(new PelriTecSwitchTipsFragment());
    }

    public void gotoUserAgreementFragment(int i) {
        PelriTecCore.getInstance().openProtocolAgreeActivity(this);
    }

    @Override
    public void onBackPressed() {
        // With an empty list, back does nothing at all, not even the default handling.
        if (fragmentStack.size() > 0) {
            if (null != getCurrentFocus()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            Fragment tempFragment = fragmentStack.get(fragmentStack.size() - 1);
            // Back is ignored on the set password screen, on the approval screen while its static
            // state is false, and on the bind phone and switch tips screens when the client switch
            // is mandatory.
            if (tempFragment instanceof PelriTecLoginPhoneSetPwdFragment) {
                return;
            }
            if (tempFragment instanceof PelriTecApprovedFragment && !PelriTecApprovedFragment.ismBoolean_State()) {
                return;
            }
            if (tempFragment instanceof PelriTecBindPhoneFragment && PelriTecConfig.switchClient.isMandatory()) {
                return;
            }
            if (tempFragment instanceof PelriTecSwitchTipsFragment && PelriTecConfig.switchClient.isMandatory()) {
                return;
            }
            // With one entry, the login root blocks back, and any other screen goes to the default
            // handling. With more entries, the back stack and the list are each popped once, for
            // example [logins, account login] becomes [logins].
            if (fragmentStack.size() == 1) {
                if (tempFragment instanceof PelriTecLoginsFragments) {
                    return;
                }
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
                fragmentStack.remove(fragmentStack.size() - 1);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is always set. A restored instance skips the routing and the token check.
        setContentView(PelriTecResourceUtil.getLayout(this, "cx_activity_main_layout"));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        fragmentContainer = findViewById(PelriTecResourceUtil.getId(this, "cx_main_view"));
        if (null == savedInstanceState) {
            Bundle ifInfos = getIntent().getExtras();
            // A switchClient extra skips the token check: a bound account goes to switch tips, an
            // unbound one to bind phone.
            if (null != ifInfos && ifInfos.containsKey("switchClient")) {
                if (PelriTecConfig.switchClient.isBind()) {
                    gotoSwitchTipsFragment();
                } else {
                    goToBindPhoneFragment();
                }
                return;
            }
            SharedPreferences preferences = getApplicationContext().getApplicationContext().getSharedPreferences("pelritec_sp_storage", Context.MODE_PRIVATE);
            String user_token = preferences.getString("user_token", "");
            // The stored token, or "" when none is saved, is copied to the shared user before the
            // branch, so both paths see the same value.
            PelriTecConfig.pelriTecUser.setToken(user_token);
            if (PelriTecUtils.isNullOrEmpty(user_token)) {
                addFragment(new PelriTecLoginsFragments());
            } else {
                PelriTecCore.getInstance().userInfo(this, new UserUpdateCallback(this));
            }
        }
    }

    public void returnAccountLoginFragment() {
        // Removes the tracked fragments without popping the back stack, then leaves exactly
        // [logins, account login] in the list, so the first back press returns to the login root.
        for (Fragment temp : fragmentStack) {
            getSupportFragmentManager().beginTransaction().remove(temp).commitAllowingStateLoss();
        }

        fragmentStack.clear();

        addFragment(new PelriTecLoginsFragments());
        goToAccountLoginFragment();
    }

    public void updateUser(PelriTecResult pelriTecResult, Bundle bundle) {
        // A result that is not OK changes nothing and does not notify callBack.
        if (pelriTecResult.isOK()) {
            PelriTecThreadUtils.getInstance().excuteInMainThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread because it touches fragments and finishes the
                    // activity.
                    if (null != callBack) {
                        callBack.callBack(2, PelriTecConfig.pelriTecUser);
                    }
                    // An identify value of 0 leads to the approval screen (not the login UI
                    // variant); any other value saves the token and closes the activity.
                    if (PelriTecConfig.pelriTecUser.getIdentify() == 0) {
                        goToApprovedFragment(false);
                    } else {
                        PelriTecPrefs.saveUserToken(PelriTecMainActivity.this, PelriTecConfig.pelriTecUser.getToken());
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Each call replaces the container's content and adds one back-stack entry, always under the
     * same name, plus one fragmentStack entry. It uses commitAllowingStateLoss(), so it may also
     * run after the activity saves its state.
     */
    final void addFragment(Fragment fragment) {
        // 添加进回退栈
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(fragmentContainer.getId(), fragment);
        // Reordering is allowed so the transaction can optimize replace operations; the back-stack
        // name is the same for every entry, so named pops cannot tell entries apart.
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.addToBackStack("backName");
        fragmentTransaction.commitAllowingStateLoss();
        // The list is appended right away, even though the commit runs asynchronously.
        fragmentStack.add(fragment);
    }

    public void goToApprovedFragment(boolean isLoginUi, Bundle bundle) {
        PelriTecApprovedFragment temp = new PelriTecApprovedFragment(isLoginUi);
        temp.setBundle(bundle);
        addFragment(temp);
    }

}
