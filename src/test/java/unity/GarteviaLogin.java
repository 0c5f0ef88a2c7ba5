// The GARTEVIA channel's login as the tests of its jobs start it: launch, consent, a new player by SMS code.
package unity;

import standin.server.StandIn;

final class GarteviaLogin {
    private GarteviaLogin() {
    }

    static AppHost start() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, null));
        AppHost host = new AppHost();
        host.channel("gartevia");
        host.launch();
        host.click("policyAffirmsFgAgree");
        return host;
    }

    /** CallSDKLogin, "other login", then the SMS code login with the agreement ticked. */
    static void smsCode(AppHost host, String phone) throws Exception {
        host.call("CallSDKLogin");
        host.click("cfQuickLoginFgOther");
        host.type("cfCodeLoginFgPhone", phone);
        host.click("cfCodeLoginFgGetCode");
        host.type("cfCodeLoginFgCode", StandIn.smsCode(phone));
        host.click("cfCodeLoginFgCheckBox");
        host.click("cfCodeLoginFgEnterGame");
    }

    /** A new player logged in: SMS code, then the real name and a password, as the SDK asks a new player. */
    static AppHost loggedIn() throws Exception {
        AppHost host = start();
        smsCode(host, "13800000001");
        host.type("cfRealNameFgRealName", "张三");
        host.type("cfRealNameFgIdCard", "110101199001011234");
        host.click("cfRealNameFgNowAuth");
        host.type("cfSetLoginPwdFgPwdInput", "abc123456");
        host.type("cfSetLoginPwdFgPwdAgainInput", "abc123456");
        host.click("cfSetLoginPwdFgOk");
        return host;
    }
}
