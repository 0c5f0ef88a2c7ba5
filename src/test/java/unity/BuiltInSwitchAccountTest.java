/*
 * Logs player01 in and checks that the account-centre call leaves the game on top. A switch call
 * must then send LogoutSuccess first and open the login screen. There player02 logs in, and the
 * server's user behind the new token is player02.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BuiltInSwitchAccountTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** The channel supports changing account (logout, then the login screen); it has no account centre. */
    @Test
    public void switchLogsOutAndLogsTheNextPlayerIn() throws Exception {
        AppHost host = BuiltInPlayer.start();
        BuiltInPlayer.account("player01", "secret1");
        BuiltInPlayer.account("player02", "secret2");
        BuiltInPlayer.accountLogin(host, "player01", "secret1");
        host.call("CallSDKShowAccountCenter");
        // The game activity is still on top, so no account-centre screen opened.
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());

        // before is the index the first message after the switch will take. The message at that
        // index must be LogoutSuccess, whatever follows it.
        int before = host.messages.size();
        host.call("CallSDKSwitchLogin");
        assertEquals("LogoutSuccess", host.messages.get(before));
        // The login choices are on screen with no new CallSDKLogin, so the switch opened them
        // itself.
        host.click("cx_fragment_fastjoin_bt_account");
        host.type("cx_fragment_account_et_name", "player02");
        host.type("cx_fragment_account_et_pwd", "secret2");
        host.click("accountLoginFgAgreeCheck");
        host.click("cx_fragment_account_bt_login");
        assertTrue(host.messages.get(host.messages.size() - 1).startsWith("AuthSuccess#"));
        assertEquals("player02", BuiltInPlayer.server("/v1/auth/userinfo", BuiltInPlayer.token(host), null).getJSONObject("data").getString("name"));
    }
}
