/*
 * Covers phone login with an SMS code after the one-key fallback. A missing code and a wrong code
 * are each refused. The right code opens the optional password page. Skipping that page still
 * requires the real-name step before AuthSuccess, after which the server's user carries the phone
 * number.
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
public class BuiltInSmsCodeLoginTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** The carrier's one-key login declines, so the screen falls back to the phone and SMS code login. */
    @Test
    public void oneKeyFallsBackAndSmsCodeLoginReachesAuthSuccess() throws Exception {
        AppHost host = BuiltInPlayer.start();
        host.call("CallSDKLogin");
        host.click("cx_fragment_fastjoin_bt_fastphone");
        // Pressing the dialog's negative button, android:button2, is what declines the one-key
        // login here.
        host.click("android:button2");
        assertEquals("一键登录失败，请使用手机号验证码登录", toast());
        host.type("cx_fragment_account_et_name", "13800000001");
        host.click("loginPhoneFgGetCode");
        // No code is typed, so login stops at the missing-code toast.
        host.click("loginPhoneFgAgreeCheck");
        host.click("cx_fragment_account_bt_login");
        assertEquals("请输入验证码", toast());
        String code = StandIn.smsCode("13800000001");
        // Types a code certain to differ from the one issued: 111111 if the issued code is 000000,
        // otherwise 000000.
        host.type("cx_fragment_account_et_pwd", code.equals("000000") ? "111111" : "000000");
        host.click("cx_fragment_account_bt_login");
        assertEquals("1005:验证码错误", toast());

        host.type("cx_fragment_account_et_pwd", code);
        host.click("cx_fragment_account_bt_login");
        // A non-null settingPwdFgInput shows that the phone-password page opened after the correct
        // code.
        assertNotNull(host.find("settingPwdFgInput"));
        host.click("settingPwdFgEnterGame");
        // Skipping the password still sends no AuthSuccess until the real name is given.
        assertNull(host.message("AuthSuccess#"));
        BuiltInPlayer.realName(host);
        assertEquals("13800000001", BuiltInPlayer.server("/v1/auth/userinfo", BuiltInPlayer.token(host), null).getJSONObject("data").getString("phone"));
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
    }
}
