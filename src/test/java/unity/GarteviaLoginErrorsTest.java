/*
 * Starts a gartevia session with no one logged in and drives each login screen into a refusal,
 * checking the toast each time. The last checks show the password screen is still up and that no
 * AuthSuccess message was sent.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GarteviaLoginErrorsTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** The carrier declines one-key login; code login needs the agreement and the right code; an unknown phone has no password. */
    @Test
    public void loginsRefusedStayOnTheirScreen() throws Exception {
        AppHost host = GarteviaLogin.start();
        host.call("CallSDKLogin");
        host.click("cfQuickLoginFgQuick");
        // The one-key attempt is refused, and the toast text is the raw JSON error string.
        assertEquals("{\"code\":-1,\"msg\":\"无感登录初始化失败\"}", ShadowToast.getTextOfLatestToast());
        host.click("cfQuickLoginFgOther");
        host.type("cfCodeLoginFgPhone", "13800000003");
        host.click("cfCodeLoginFgGetCode");
        host.type("cfCodeLoginFgCode", StandIn.smsCode("13800000003"));
        // The checkbox is still unticked here, so even the right code is refused for want of
        // agreement.
        host.click("cfCodeLoginFgEnterGame");
        assertEquals("请阅读并同意隐私协议和用户协议", ShadowToast.getTextOfLatestToast());
        host.click("cfCodeLoginFgCheckBox");
        // With the agreement ticked, a five-digit code is refused as wrong.
        host.type("cfCodeLoginFgCode", "12345");
        host.click("cfCodeLoginFgEnterGame");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        host.click("cfLoginContainerFgPwd");
        host.type("cfPwdLoginFgPhone", "13800000003");
        host.type("cfPwdLoginFgPwd", "abc123456");
        host.click("cfPwdLoginFgCheckBox");
        // 13800000003 was never registered, so the password login reports 账号不存在 (account does not
        // exist).
        host.click("cfPwdLoginFgEnterGame");
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.find("cfPwdLoginFgEnterGame"));
        assertNull(host.message("AuthSuccess#"));
    }
}
