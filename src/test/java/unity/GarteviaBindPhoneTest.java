/*
 * Changes the bound phone of the player that GarteviaLogin.loggedIn creates, going account page,
 * bind-phone page, old-phone check, new-phone entry. Each StandIn.smsCode call comes after the
 * matching get-code click, and the new number is finally used to log in.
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
public class GarteviaBindPhoneTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** Account → bind phone: the old phone's code is checked, the new phone is set; the centre closes with a logout and the new phone logs the same player in. */
    @Test
    public void changedPhoneLogsTheSamePlayerIn() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKShowMenu");
        host.click("floatMenuViewIcon");
        host.click("cfCenterContainerFgAccount");
        host.click("绑定手机");
        // The page shows 13800000001, the number loggedIn registered with.
        assertEquals("已绑定手机号：13800000001", ((TextView) host.find("cfBindPhoneShowFgPhone")).getText().toString());
        host.click("cfBindPhoneShowFgChange");
        host.click("cfBindPhoneVerifyFgGetCode");
        // A fixed wrong code is tried first to see the 验证码错误 (wrong code) toast before the real
        // one is typed.
        host.type("cfBindPhoneVerifyFgInputCode", "000000");
        host.click("cfBindPhoneVerifyFgNext");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        host.type("cfBindPhoneVerifyFgInputCode", StandIn.smsCode("13800000001"));
        host.click("cfBindPhoneVerifyFgNext");
        host.type("cfBindPhoneSetFgInputNewPhone", "13900000002");
        host.click("cfBindPhoneSetFgGetCode");
        host.type("cfBindPhoneSetFgInputCode", StandIn.smsCode("13900000002"));
        host.click("cfBindPhoneSetFgNext");
        // Leaving the account container ends the session while the game activity stays on top.
        host.click("cfAccountContainerFgReturn");
        assertEquals("LogoutSuccess", host.messages.get(host.messages.size() - 1));
        assertEquals("GameMainActivity", host.top().getClass().getSimpleName());
        // An SMS login with the new number must reach AuthSuccess, so the binding moved to it.
        GarteviaLogin.smsCode(host, "13900000002");
        assertTrue(host.messages.get(host.messages.size() - 1).startsWith("AuthSuccess#"));
    }
}
