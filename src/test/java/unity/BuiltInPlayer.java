// Test helper for the built-in channel: starts the server stand-in and the app, and logs a player in through the app's screens.
package unity;

import com.pelritec.sdk.utils.PelriTecUtils;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import standin.server.StandIn;

final class BuiltInPlayer {
    private BuiltInPlayer() {
    }

    /** The app launched on the built-in channel, consent given: the game is running. */
    static AppHost start() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, null));
        AppHost host = new AppHost();
        host.launch();
        host.click("policyAffirmsFgAgree");
        return host;
    }

    /** A server request as the SDK sends it (JSON body, token header); the reply's envelope. */
    static JSONObject server(String path, String token, String json) throws Exception {
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(StandIn.baseUrl() + path)).header("token", token);
        r = json == null ? r.GET() : r.POST(HttpRequest.BodyPublishers.ofString(json));
        return new JSONObject(HttpClient.newHttpClient().send(r.build(), HttpResponse.BodyHandlers.ofString()).body());
    }

    /** An account with its real name already given, as the registration screens leave it. */
    static void account(String name, String pwd) throws Exception {
        server("/v1/login/identifyReg", "", new JSONObject().put("account", name).put("passwd", PelriTecUtils.md5(pwd))
                .put("card_name", "李四").put("card_id", "110105194912310021").toString());
    }

    static void accountLogin(AppHost host, String name, String pwd) throws Exception {
        host.call("CallSDKLogin");
        host.click("cx_fragment_fastjoin_bt_account");
        host.type("cx_fragment_account_et_name", name);
        host.type("cx_fragment_account_et_pwd", pwd);
        host.click("accountLoginFgAgreeCheck");
        host.click("cx_fragment_account_bt_login");
    }

    /** From the phone login screen: SMS code login of a new phone, no phone password, then the real name. */
    static void smsLogin(AppHost host, String phone) {
        host.type("cx_fragment_account_et_name", phone);
        host.click("loginPhoneFgGetCode");
        host.type("cx_fragment_account_et_pwd", StandIn.smsCode(phone));
        host.click("loginPhoneFgAgreeCheck");
        host.click("cx_fragment_account_bt_login");
        host.click("settingPwdFgEnterGame");
        realName(host);
    }

    static void realName(AppHost host) {
        host.type("cx_fragment_approved_et_name", "张三");
        host.type("editText2", "11010519491231002X");
        host.click("button");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The token that Unity's AuthSuccess message carries. */
    static String token(AppHost host) throws Exception {
        JSONObject login = new JSONObject(host.message("AuthSuccess#").substring("AuthSuccess#".length()));
        return new JSONObject(login.getString("channel_param")).getString("token");
    }
}
