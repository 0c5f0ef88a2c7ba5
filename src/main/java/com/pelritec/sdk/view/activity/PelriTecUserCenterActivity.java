/*
 * Hosts the user-center screens inside a drawer that has a transparent scrim, is locked against
 * gestures, and opens on the left or right side chosen by the "type" extra. Each goto method
 * builds a fragment, gives it any bundle, type or message it needs, and passes it to showFragment.
 * That method replaces the chosen side's frame, adds a back-stack entry and appends the fragment
 * to fragmentStack. Back presses, removeTop and returnHomeFragment then trim both together. The
 * first screen is shown only from the notch callback, after full-screen setup, and is chosen by
 * the "action" extra; the privacy, agreement and customer-service entries open other screens
 * instead.
 */
package com.pelritec.sdk.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.model.PelriTecMessage;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.event.CXEventCenter;
import com.pelritec.sdk.payment.RealNameDialogFragment;
import com.pelritec.sdk.view.PelriTecBaseActivity;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCAcPwdChangeFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCAcSecurityFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCAutResultFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCAuthenticationFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCBindPhoneFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCBoundFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCChangeBindPhoneFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCChangePwdFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCMessageFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCMessageInfoFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCMySelfFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCPhonePwdChangeFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUCWebViewFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUserCenterBindAccountOneFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUserCenterBindAccountTwoFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUserCenterChangePwdFragment;
import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUserCenterHomeFragment;

import java.util.ArrayList;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

/*
 * 描述    ：用户中心
 */
public class PelriTecUserCenterActivity extends PelriTecBaseActivity implements OnNotchCallBack {

    public static final String ACTION = "action";

    /**
     * When the "action" extra equals this value, the first screen is the authentication fragment
     * rather than home.
     */
    public static final int FLAG_AUTH_NAME = 3;

    public static final int TYPE_LEFT = 0;

    /**
     * Any "type" value other than TYPE_LEFT is treated as the right side.
     */
    public static final int TYPE_RIGHT = 1;

    DrawerLayout drawerLayout;
    RelativeLayout leftRootLayout;
    RelativeLayout rightRootLayout;

    private FragmentManager fragmentManager;
    private FragmentTransaction pendingTransaction;

    private ImageView leftDismissImg;
    private ImageView rightDismissImg;

    /**
     * Read once in onCreate and fixed for the activity's life, it picks both the drawer to open
     * and the frame that every fragment goes into.
     */
    private int panelType;

    private int leftFrameId;
    private int rightFrameId;

    /**
     * Holds the fragments pushed through showFragment in push order, so back handling can tell
     * when only the first screen is left.
     */
    private final ArrayList fragmentStack = new ArrayList<>();

    public void finish() {
        super.finish();
        // Emptied after finishing, so a back press that arrives later finds no entries and does
        // nothing.
        fragmentStack.clear();
        overridePendingTransition(-1, -1);
    }

    public void goToPelriTecUCAcSecurityFragment() {
        PelriTecUCAcSecurityFragment pelriTecUCFragment = new PelriTecUCAcSecurityFragment();
        showFragment(pelriTecUCFragment);
    }

    public void goToPelriTecUCBindPhoneFragment(Bundle bundle) {
        PelriTecUCBindPhoneFragment bindPhoneFragment = new PelriTecUCBindPhoneFragment();
        bindPhoneFragment.setBundle(bundle);
        showFragment(bindPhoneFragment);
    }

    public void goToPelriTecUCBoundFragment(int i) {

        PelriTecUCBoundFragment fragment = new PelriTecUCBoundFragment();
        // The int is passed to setType unchanged.
        fragment.setType(i);
        showFragment(fragment);
    }

    public void goToPelriTecUCMySelfFragment() {

        PelriTecUCMySelfFragment pelriTecUCFragment = new PelriTecUCMySelfFragment();
        showFragment(pelriTecUCFragment);

    }

    public void gotoAcPwdChangeFragment() {

        PelriTecUCAcPwdChangeFragment qtFgResetPay = new PelriTecUCAcPwdChangeFragment();
        showFragment(qtFgResetPay);
    }

    public void gotoActualChangePwdFragment(Bundle bundle) {

        PelriTecUCChangePwdFragment changePwdFragment = new PelriTecUCChangePwdFragment();
        changePwdFragment.setBundle(bundle);
        showFragment(changePwdFragment);
    }

    public void gotoAutResultFragment() {

        PelriTecUCAutResultFragment autResultFragment = new PelriTecUCAutResultFragment();
        showFragment(autResultFragment);
    }

    public void gotoAuthenticationFragment() {
        PelriTecUCAuthenticationFragment authFm = new PelriTecUCAuthenticationFragment();
        showFragment(authFm);
    }

    public void gotoChangeBindPhoneFragment(Bundle bundle) {

        PelriTecUCChangeBindPhoneFragment changeBindFragment = new PelriTecUCChangeBindPhoneFragment();
        changeBindFragment.setBundle(bundle);
        showFragment(changeBindFragment);
    }

    public void gotoChangePwdFragment() {

        PelriTecUserCenterChangePwdFragment pwdFragment = new PelriTecUserCenterChangePwdFragment();
        showFragment(pwdFragment);
    }

    public void gotoPelriTecUCBindAccountFragment() {
        PelriTecUserCenterBindAccountOneFragment bindAccountOne = new PelriTecUserCenterBindAccountOneFragment();
        showFragment(bindAccountOne);
    }

    public void gotoForceAuthFragment() {
        RealNameDialogFragment realNameDialogFragment = RealNameDialogFragment.getInstance();
        // The dialog is shown through fragmentManager rather than showFragment, so it adds nothing
        // to fragmentStack; fragmentManager is set in onCreate, so this needs onCreate to have
        // run.
        realNameDialogFragment.show(fragmentManager, realNameDialogFragment.getClass().getSimpleName());
    }

    public void gotoMessageFragment() {

        PelriTecUCMessageFragment messageFragment = new PelriTecUCMessageFragment();
        showFragment(messageFragment);
    }

    public void gotoMessageInfoFragment(PelriTecMessage pelriTecMessage) {

        PelriTecUCMessageInfoFragment messageInfoFragment = new PelriTecUCMessageInfoFragment();
        messageInfoFragment.setPelriTecMessage(pelriTecMessage);
        showFragment(messageInfoFragment);
    }

    public void gotoPhonePwdChangeFragment() {
        PelriTecUCPhonePwdChangeFragment pwdChangeFragment = new PelriTecUCPhonePwdChangeFragment();
        showFragment(pwdChangeFragment);
    }

    public void gotoPolicyProtocolFragment() {

        // Opens a separate screen through PelriTecCore and leaves this activity's fragments
        // untouched.
        PelriTecCore.getInstance().openPrivacyAgreeActivity(this);
    }

    public void gotoServer() {
        PelriTecGameSDK.getInstance().openZcChat(this);
    }

    public void gotoUCBindAccountTwoFragment() {
        PelriTecUserCenterBindAccountTwoFragment bindAccountTwo = new PelriTecUserCenterBindAccountTwoFragment();
        showFragment(bindAccountTwo);
    }

    public void gotoUserAgreementFragment() {

        PelriTecCore.getInstance().openProtocolAgreeActivity(this);
    }

    public void gotoWebViewFragment(String title, String openUrl) {

        PelriTecUCWebViewFragment tfWebViewFragment = new PelriTecUCWebViewFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the title and URL in its bundle under the keys "title" and
        // "openUrl".
        bundle.putString("title", title);
        bundle.putString("openUrl", openUrl);
        tfWebViewFragment.setBundle(bundle);
        showFragment(tfWebViewFragment);
    }

    @Override
    public void onBackPressed() {
        // With an empty stack the back key does nothing, and the activity is not finished here.
        // With one entry the open drawer is closed. With more entries the top one is popped from
        // both stacks: for example, [home, security] becomes [home], and a second back press then
        // closes the drawer.
        if (fragmentStack.size() > 0) {
            if (this.getCurrentFocus() != null) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard of the focused view is hidden before the screen changes.
                mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (1 == fragmentStack.size()) {
                if (panelType == 0) {
                    drawerLayout.closeDrawer(leftRootLayout);
                } else {
                    drawerLayout.closeDrawer(rightRootLayout);
                }
            } else {
                getSupportFragmentManager().popBackStack();
                fragmentStack.remove(fragmentStack.size() - 1);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored; on recreation the layout, drawer, listeners and first
        // fragment are set up afresh below.
        super.onCreate(null);

        setContentView(PelriTecResourceUtil.getLayout(this, "cx_activity_usercenter_layout"));

        leftFrameId = PelriTecResourceUtil.getId(this, "cx_left_framelayout");
        rightFrameId = PelriTecResourceUtil.getId(this, "cx_right_framelayout");

        // If the intent has no "type" extra, the drawer defaults to the left side.
        panelType = getIntent().getIntExtra("type", TYPE_LEFT);

        drawerLayout = findViewById(PelriTecResourceUtil.getId(this, "root_drawerlayout"));
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // LOCKED_CLOSED stops the user from swiping the drawer, while openDrawer below can still
        // open it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        leftRootLayout = findViewById(PelriTecResourceUtil.getId(this, "cx_left_root_layout"));
        rightRootLayout = findViewById(PelriTecResourceUtil.getId(this, "cx_right_root_layout"));
        leftDismissImg = findViewById(PelriTecResourceUtil.getId(this, "cx_left_dismiss_img"));
        rightDismissImg = findViewById(PelriTecResourceUtil.getId(this, "cx_right_dismiss_img"));

        leftDismissImg.setOnClickListener(new UserCenterClosePrimaryDrawerListener(this));
        rightDismissImg.setOnClickListener(new UserCenterCloseSecondaryDrawerListener(this));

        fragmentManager = getSupportFragmentManager();
        pendingTransaction = fragmentManager.beginTransaction();
        if (panelType == TYPE_LEFT) {
            drawerLayout.openDrawer(leftRootLayout);
        } else {
            drawerLayout.openDrawer(rightRootLayout);
        }
        // The listener is added after openDrawer has already been called.
        drawerLayout.addDrawerListener(new UserCenterDrawerListener(this));

        // Passes this activity as the callback, so onNotchPropertyCallback shows the first
        // fragment once full-screen setup reports back.
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, this);
    }

    @Override
    protected final void onDestroy() {
        // The unread-count event is sent before super.onDestroy, on every destroy of this
        // activity.
        CXEventCenter.dispatchEvent("messageUnreadCountChange", 2, 0, null);
        super.onDestroy();
    }

    // OnNotchCallBack 接口回调
    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        // A missing "action" extra reads as 0 and leads to home; a value of 3 leads to the
        // authentication fragment.
        switch (getIntent().getIntExtra(ACTION, 0)) {
            case FLAG_AUTH_NAME:
                gotoAuthenticationFragment();
                break;
            default:
                showFragment(new PelriTecUserCenterHomeFragment());
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean isFocus) {
        if (isFocus) {
            NotchTools.getFullScreenTools().fullScreenUseStatusForOnWindowFocusChanged(this);
        }
        super.onWindowFocusChanged(isFocus);
    }

    /**
     * Pops the back stack so the previous fragment returns, and drops the fragment from
     * fragmentStack by identity.
     */
    public void removeTop(Fragment fragment) {
        // The top back-stack entry is popped whichever fragment is passed in. If the fragment is
        // not in fragmentStack, remove leaves the list unchanged.
        fragmentManager.popBackStack();
        fragmentStack.remove(fragment);
    }

    public void returnHomeFragment() {
        // Each tracked fragment is removed in its own transaction. Clearing the list and pushing a
        // new home fragment leaves fragmentStack with one entry, so the next back press closes the
        // drawer.
        for (Fragment fragment : (ArrayList<Fragment>) fragmentStack) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.remove(fragment);
            beginTransaction.commit();
        }
        fragmentStack.clear();
        PelriTecUserCenterHomeFragment pelriTecUCACFragment = new PelriTecUserCenterHomeFragment();
        showFragment(pelriTecUCACFragment);
    }

    private void showFragment(PelriTecThreeUserCenterBaseFragment fragment) {

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Each call adds exactly one back-stack entry and one list element, which keeps the counts
        // that onBackPressed compares in step.
        beginTransaction.setReorderingAllowed(true);

        beginTransaction.addToBackStack("backName");
        if (panelType == TYPE_LEFT) {
            beginTransaction.replace(leftFrameId, fragment);
        } else {
            beginTransaction.replace(rightFrameId, fragment);
        }
        // commit runs asynchronously, but the fragment is added to fragmentStack right away.
        beginTransaction.commit();

        fragmentStack.add(fragment);
    }
}
