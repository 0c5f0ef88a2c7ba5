/*
 * Drives the built-in login channel through a whole phone-password change: SMS login, the menu
 * gate on a user id, the float ball into the user centre, the password form's mismatch check, the
 * forced logout, and a fresh password login with the new value. Each step relies on the state the
 * previous one left in the shared AppHost, so the calls must keep this order.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unity.BuiltInPlayer.toast;

@RunWith(RobolectricTestRunner.class)
public class BuiltInUserCenterPasswordTest {
    @After
    public void stop() {
        // JUnit runs this after every test, passed or failed, so the StandIn server the test
        // started is stopped before the next test starts its own.
        StandIn.stop();
    }

    /**
     * Matches windows by class simple name, so any window class called FloatView counts as the
     * float ball.
     */
    private static boolean floatShown(AppHost host) {
        return host.windows().stream().anyMatch(v -> v.getClass().getSimpleName().equals("FloatView"));
    }

    /** The float ball opens the user centre, where the player sets a phone password and then logs in with it. */
    @Test
    public void floatBallUserCenterSetsAPhonePassword() throws Exception {
        AppHost host = BuiltInPlayer.start();
        host.call("CallSDKLogin");
        host.click("cx_fragment_fastjoin_bt_account");
        host.click("cx_fragment_account_tv_phone");
        BuiltInPlayer.smsLogin(host, "13800000002");
        host.call("CallSDKShowMenu");
        // Before CallSetUID the menu is refused with this toast; the same call shows the float
        // ball once a UID is set.
        assertEquals("请先完成登录校验", toast());
        host.call("CallSetUID", "100010001");
        host.call("CallSDKShowMenu");
        assertTrue(floatShown(host));
        host.call("CallSDKHideMenu");
        assertFalse(floatShown(host));
        host.call("CallSDKShowMenu");
        host.click("FloatView");
        assertEquals("com.pelritec.sdk.view.activity.PelriTecUserCenterActivity", host.top().getClass().getName());

        // The first confirm entry differs from the first password on purpose, to reach the
        // mismatch toast before a valid submit.
        host.click("修改密码");
        host.click("changePwdUCFgPhoneLogin");
        host.type("commitChangePwdUcFgPwdInput", "phonepw1");
        host.type("commitChangePwdUcFgCommitInput", "phonepw2");
        host.click("commitChangePwdUcFgOk");
        assertEquals("两次密码不一致", toast());
        // Typing again replaces the confirm field, so the second submit has matching entries;
        // success ends with a logout and removes the float ball.
        host.type("commitChangePwdUcFgCommitInput", "phonepw1");
        host.click("commitChangePwdUcFgOk");
        assertEquals("LogoutSuccess", host.messages.get(host.messages.size() - 1));
        assertFalse(floatShown(host));

        host.call("CallSDKLogin");
        host.click("cx_fragment_fastjoin_bt_account");
        host.click("cx_fragment_account_tv_phone");
        // The change link on the phone login page leads to the password fields typed next, and the
        // agree box must be ticked before the login button is pressed.
        host.click("cx_fragment_login_phone_tv_change");
        host.type("cx_fragment_account_et_name", "13800000002");
        host.type("loginPhoneFgPwdInput", "phonepw1");
        host.click("loginPhoneFgAgreeCheck");
        host.click("cx_fragment_account_bt_login");
        assertTrue(host.messages.get(host.messages.size() - 1).startsWith("AuthSuccess#"));
    }
}
