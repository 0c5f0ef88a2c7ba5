/*
 * Walks quick registration through its refusals. A name starting with a digit is rejected in the
 * app, and a taken name by the server with its code. A new name then needs the real-name step
 * before any AuthSuccess. Afterwards the server user, the toast and the welcome banner are
 * checked.
 */
package unity;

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
public class BuiltInRegistrationTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void registrationWithRealNameReachesAuthSuccess() throws Exception {
        AppHost host = BuiltInPlayer.start();
        // Pre-creates taken01 so the server can answer that the name exists.
        BuiltInPlayer.account("taken01", "secret1");
        host.call("CallSDKLogin");
        host.click("cx_fragment_fastjoin_bt_account");
        host.click("loginAccountFgFastReg");
        // "123456" starts with a digit, so the first-character rule refuses it.
        host.type("accountRegFgAccountInput", "123456");
        host.type("accountRegFgPwdInput", "secret2");
        host.click("accountRegFgAgreeCheck");
        host.click("accountRegFgNext");
        assertEquals("首字符必须非数字", toast());
        host.type("accountRegFgAccountInput", "taken01");
        host.click("accountRegFgNext");
        assertEquals("1011:账号已存在", toast());

        host.type("accountRegFgAccountInput", "player02");
        host.click("accountRegFgNext");
        // Only the ID is typed and the name left empty, so the real-name form refuses with the
        // empty-name toast.
        host.type("editText2", "110105194912310021");
        host.click("button");
        assertEquals("姓名不能为空", toast());
        assertNull(host.message("AuthSuccess#"));
        // realName fills both fields and submits, which completes the registration.
        BuiltInPlayer.realName(host);
        assertEquals("注册成功", toast());
        assertEquals("player02", BuiltInPlayer.server("/v1/auth/userinfo", BuiltInPlayer.token(host), null).getJSONObject("data").getString("name"));
        assertTrue(host.find("欢迎回来，player02").isShown());
    }
}
