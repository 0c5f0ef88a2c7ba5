/*
 * Checks logout on the gartevia channel: a switch-login call ends the session, a plain logout
 * after it sends no second LogoutSuccess and toasts 用户未登录 (user not logged in), and the password
 * set at registration logs back in, counted as a second AuthSuccess.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GarteviaLogoutTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** Switching account logs out (the channel has no account switch); a second logout finds nobody logged in; the password logs back in. */
    @Test
    public void switchLogsOutAndThePasswordLogsBackIn() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKSwitchLogin");
        assertEquals("LogoutSuccess", host.messages.get(host.messages.size() - 1));
        host.call("CallSDKLogout");
        // Counting LogoutSuccess rather than reading the last message shows the second logout sent
        // nothing.
        assertEquals(1, host.messages.stream().filter("LogoutSuccess"::equals).count());
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        host.call("CallSDKLogin");
        host.click("cfQuickLoginFgOther");
        host.click("cfLoginContainerFgPwd");
        host.type("cfPwdLoginFgPhone", "13800000001");
        host.type("cfPwdLoginFgPwd", "abc123456");
        host.click("cfPwdLoginFgCheckBox");
        host.click("cfPwdLoginFgEnterGame");
        assertEquals(2, host.messages.stream().filter(m -> m.startsWith("AuthSuccess#")).count());
    }
}
