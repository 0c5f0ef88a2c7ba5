/*
 * Registers a player without a real name and writes that player's token straight into the SDK's
 * shared preferences, so login needs no screens. It then checks that a pay call shows a dialog
 * titled with the real-name notice, and that confirming it opens the user centre on the real-name
 * form.
 */
package unity;

import android.content.Context;
import android.widget.TextView;

import com.pelritec.sdk.utils.PelriTecUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BuiltInPayRealNameTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** A returning player whose account has no real name: the order answers prepare_order.msg, its dialog, then the real-name page. */
    @Test
    public void orderWithMessageShowsItThenTheRealNamePage() throws Exception {
        AppHost host = BuiltInPlayer.start();
        // Unlike identifyReg in BuiltInPlayer.account, register sends no name or ID, so the
        // account has no real name.
        String token = BuiltInPlayer.server("/v1/login/register", "", new JSONObject().put("account", "player01")
                .put("passwd", PelriTecUtils.md5("secret1")).toString()).getJSONObject("data").getString("token");
        // commit writes synchronously, so the saved token is in place before CallSDKLogin runs.
        host.app.getSharedPreferences("pelritec_sp_storage", Context.MODE_PRIVATE).edit().putString("user_token", token).commit();
        host.call("CallSDKLogin");
        host.call("CallSDKPay", "p1", "钻石", "6", "60", "ext");
        assertEquals("根据国家规定，充值前请先完成实名认证", ((TextView) host.find("android:alertTitle")).getText().toString());
        // android:button1 is the dialog's positive button.
        host.click("android:button1");
        assertEquals("com.pelritec.sdk.view.activity.PelriTecUserCenterActivity", host.top().getClass().getName());
        host.find("autUCFgNameInput");
    }
}
