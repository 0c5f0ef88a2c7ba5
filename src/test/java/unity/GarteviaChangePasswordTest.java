/*
 * Walks the change-password flow for a logged-in gartevia player, meeting each refusal before the
 * accepted step: no code, a wrong code, then entries that don't match. After the return button
 * logs the player out, a password login with abc123456, the password loggedIn set, must fail and
 * the new one must reach AuthSuccess.
 */
package unity;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GarteviaChangePasswordTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** Account → change password: the SMS code is checked (empty, wrong), the two entries must match; then the player is logged out and only the new password logs in. */
    @Test
    public void newPasswordReplacesTheOld() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKShowMenu");
        host.click("floatMenuViewIcon");
        host.click("cfCenterContainerFgAccount");
        host.click("修改密码");
        // Pressing next before any code is fetched gives the empty-code toast 验证码不能为空.
        host.click("cfResetPwdVerifyFgNext");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        host.click("cfResetPwdVerifyFgGetCode");
        host.type("cfResetPwdVerifyFgInputCode", "000000");
        host.click("cfResetPwdVerifyFgNext");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The real code comes from StandIn.smsCode for 13800000001, the phone loggedIn used.
        host.type("cfResetPwdVerifyFgInputCode", StandIn.smsCode("13800000001"));
        host.click("cfResetPwdVerifyFgNext");
        host.type("cfResetPwdSetFgInputPwd", "new123456");
        // The confirm entry differs on purpose to raise the mismatch toast; it is retyped before
        // the second submit.
        host.type("cfResetPwdSetFgInputPwdAgain", "new654321");
        host.click("cfResetPwdSetFgNext");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        host.type("cfResetPwdSetFgInputPwdAgain", "new123456");
        host.click("cfResetPwdSetFgNext");
        // 密码已设置 (password set) on the complete page shows the change went through before logging
        // out.
        assertEquals("密码已设置", ((TextView) host.find("cfResetPwdCompleteFgContent")).getText().toString());
        host.click("cfAccountContainerFgReturn");
        assertEquals("LogoutSuccess", host.messages.get(host.messages.size() - 1));
        host.call("CallSDKLogin");
        host.click("cfQuickLoginFgOther");
        host.click("cfLoginContainerFgPwd");
        host.type("cfPwdLoginFgPhone", "13800000001");
        // abc123456 was the password before the change, so it now gets 密码错误 (wrong password).
        host.type("cfPwdLoginFgPwd", "abc123456");
        host.click("cfPwdLoginFgCheckBox");
        host.click("cfPwdLoginFgEnterGame");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        host.type("cfPwdLoginFgPwd", "new123456");
        host.click("cfPwdLoginFgEnterGame");
        assertTrue(host.messages.get(host.messages.size() - 1).startsWith("AuthSuccess#"));
    }
}
