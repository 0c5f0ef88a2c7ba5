/*
 * Checks the login result a new gartevia player gets: the JSON payload of the AuthSuccess message,
 * the game activity on top, and the top bar showing the phone number.
 */
package unity;

import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class GarteviaSmsLoginTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** A new player: SMS code, then real name, then a password, then the game gets the login JSON. */
    @Test
    public void smsCodeThenRealNameAndPasswordReachAuthSuccess() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        String auth = host.message("AuthSuccess#");
        assertNotNull(auth);
        // The text after the AuthSuccess# prefix is JSON whose channel_param is a JSON string
        // holding another channel_param string, so two parses reach app_id and the 32-character
        // token.
        JSONObject login = new JSONObject(auth.substring("AuthSuccess#".length()));
        JSONObject param = new JSONObject(new JSONObject(login.getString("channel_param")).getString("channel_param"));
        assertEquals("100001", param.getString("app_id"));
        assertEquals(32, param.getString("token").length());
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
        assertEquals("13800000001", ((TextView) host.find("topPopViewAccount")).getText().toString());
    }
}
