/*
 * Covers account recovery through a bound phone. The forgot-password screen refuses an unknown
 * name. The forgot-account screen turns a phone and its SMS code into the accounts bound to it.
 * Choosing one sets a new password, which then logs in. The binding is made over HTTP first,
 * outside the app's screens.
 */
package unity;

import com.pelritec.sdk.utils.PelriTecUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unity.BuiltInPlayer.server;
import static unity.BuiltInPlayer.toast;

@RunWith(RobolectricTestRunner.class)
public class BuiltInForgotAccountTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** Forgotten password, then forgotten account: the phone's code lists its accounts, and one gets a new password. */
    @Test
    public void forgottenAccountIsFoundByPhoneAndGetsANewPassword() throws Exception {
        AppHost host = BuiltInPlayer.start();
        BuiltInPlayer.account("player01", "secret1");
        // Logs in over HTTP with the MD5 of the password, as the SDK sends it, only to get the
        // token that the bind call needs.
        String token = server("/v1/login/accountlogin", "", new JSONObject().put("account", "player01")
                .put("passwd", PelriTecUtils.md5("secret1")).toString()).getJSONObject("data").getString("token");
        // Asks the server to issue a code for the phone. StandIn.smsCode then returns the code the
        // server holds, so the bind can submit it.
        server("/v2/login/smscode?mobile=13900000002", "", null);
        // Binding the phone to player01 is what lets the later phone lookup list this account.
        server("/v1/auth/bindtel", token, new JSONObject().put("phone", "13900000002").put("code", StandIn.smsCode("13900000002")).toString());

        host.call("CallSDKLogin");
        host.click("cx_fragment_fastjoin_bt_account");
        host.click("cx_fragment_account_tv_forgetpwd");
        // nobody01 was never registered, so Next must stop with the account-missing toast.
        host.type("forgetPwdOneFgAccountInput", "nobody01");
        host.click("forgetPwdOneFgNext");
        assertEquals("账号不存在", toast());
        host.click("forgetPwdOneFgForgetAccount");
        host.type("forgetAccountFgPhoneInput", "13900000002");
        host.click("forgetAccountFgGetCode");
        // A new code was just requested from inside the app, so the code typed is the one the
        // server now holds for the phone.
        host.type("forgetAccountFgCodeInput", StandIn.smsCode("13900000002"));
        host.click("forgetAccountFgNext");
        assertTrue(host.find("player01").isShown());
        // Change on the listed account leads to the new-password page for that account.
        host.click("accountRetrievalItemChange");
        host.type("forgetPwdThreeFgPwdInput", "again12");
        host.type("forgetPwdThreeFgCommitInput", "again12");
        host.click("forgetPwdThreeFgOk");
        assertEquals("修改密码成功", toast());

        // The new password is entered on the account-login screen. AuthSuccess as the latest
        // message then shows that the server accepted it.
        host.type("cx_fragment_account_et_name", "player01");
        host.type("cx_fragment_account_et_pwd", "again12");
        host.click("accountLoginFgAgreeCheck");
        host.click("cx_fragment_account_bt_login");
        assertTrue(host.messages.get(host.messages.size() - 1).startsWith("AuthSuccess#"));
    }
}
