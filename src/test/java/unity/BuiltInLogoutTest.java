/*
 * Checks logout with and without a session. Without a login it only toasts and sends no
 * LogoutSuccess. After an account login it sends LogoutSuccess and the server stops accepting the
 * old token. The next login call then shows the login choices rather than reusing the token.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static unity.BuiltInPlayer.toast;

@RunWith(RobolectricTestRunner.class)
public class BuiltInLogoutTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndTheNextLoginAsksAgain() throws Exception {
        AppHost host = BuiltInPlayer.start();
        host.call("CallSDKLogout");
        assertEquals("未登录", toast());
        assertNull(host.message("LogoutSuccess"));

        BuiltInPlayer.account("player01", "secret1");
        BuiltInPlayer.accountLogin(host, "player01", "secret1");
        String token = BuiltInPlayer.token(host);
        host.call("CallSDKLogout");
        assertEquals("LogoutSuccess", host.messages.get(host.messages.size() - 1));
        // The old token must now get code 1009 from userinfo instead of the user's data.
        assertEquals(1009, BuiltInPlayer.server("/v1/auth/userinfo", token, null).getInt("code"));
        host.call("CallSDKLogin");
        // The account button being present shows that the login screen opened, so no saved token
        // was reused.
        assertNotNull(host.find("cx_fragment_fastjoin_bt_account"));
    }
}
