/*
 * Drives the account-login screen against the StandIn server. An unticked agreement, an empty
 * password and a wrong password are each refused with a toast and no AuthSuccess. The right
 * password yields AuthSuccess, a server session for player01, the game on top and a welcome
 * banner. After logout, the account list refills the name.
 */
package unity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unity.BuiltInPlayer.toast;

@RunWith(RobolectricTestRunner.class)
public class BuiltInAccountLoginTest {
    /**
     * Stops the StandIn server after each test, whether it passed or failed.
     */
    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void accountLoginReachesAuthSuccessAndTheAccountIsRemembered() throws Exception {
        AppHost host = BuiltInPlayer.start();
        BuiltInPlayer.account("player01", "secret1");
        host.call("CallSDKLogin");
        host.click("cx_fragment_fastjoin_bt_account");
        // Only the name is typed. Once the agreement box is ticked, the empty password is the
        // check that fires next.
        host.type("cx_fragment_account_et_name", "player01");
        host.click("cx_fragment_account_bt_login");
        assertEquals("请先勾选下方协议再登录", toast());
        host.click("accountLoginFgAgreeCheck");
        host.click("cx_fragment_account_bt_login");
        assertEquals("密码不能为空", toast());
        host.type("cx_fragment_account_et_pwd", "secret2");
        host.click("cx_fragment_account_bt_login");
        // The server's error code and message come back as "code:message" in the toast.
        assertEquals("1006:密码错误", toast());
        // A refused login must not have sent any AuthSuccess# message to the host.
        assertNull(host.message("AuthSuccess#"));

        host.type("cx_fragment_account_et_pwd", "secret1");
        host.click("cx_fragment_account_bt_login");
        // The message is the prefix followed by a JSON object, so dropping the prefix's length
        // leaves the object to parse.
        JSONObject login = new JSONObject(host.message("AuthSuccess#").substring("AuthSuccess#".length()));
        assertEquals("pelritec", login.getString("platform"));
        assertEquals("1.2.763", login.getString("game_version_true"));
        // Querying userinfo with the token taken from the message shows that the server holds a
        // live session for player01.
        JSONObject user = BuiltInPlayer.server("/v1/auth/userinfo", BuiltInPlayer.token(host), null);
        assertEquals("player01", user.getJSONObject("data").getString("name"));
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
        assertTrue(host.find("欢迎回来，player01").isShown());

        host.call("CallSDKLogout");
        host.call("CallSDKLogin");
        host.click("cx_fragment_fastjoin_bt_account");
        // The account-list dropdown, then its textView11 entry, fill the name field from what the
        // device remembered of the earlier login.
        host.click("cx_fragment_account_img_list");
        host.click("textView11");
        assertEquals("player01", ((android.widget.TextView) host.find("cx_fragment_account_et_name")).getText().toString());
    }
}
