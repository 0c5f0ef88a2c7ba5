/*
 * Writes a copy of the server data in which one pay channel is folded, starts StandIn with that
 * copy, and checks that the pay centre hides the channel until the more-methods button is pressed.
 */
package unity;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class GarteviaPayMoreMethodsTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** A pay method that the server folds away shows once the player taps 更多支付方式. */
    @Test
    public void moreMethodsShowsTheFoldedMethod() throws Exception {
        // The path is relative, so the data file is found only when the test runs from the
        // directory that holds stubs.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/standin/server-data.json"))).getAsJsonObject();
        // The third entry of pay_channels_box gets a recommended config with is_fold true and
        // fold_type 1; the test then expects 盒子币 to be hidden, so that entry is the one shown as
        // 盒子币.
        JsonObject box = data.getAsJsonArray("pay_channels_box").get(2).getAsJsonObject();
        box.addProperty("is_recommend_config", true);
        box.getAsJsonObject("recommend_config").addProperty("is_fold", true);
        box.getAsJsonObject("recommend_config").addProperty("fold_type", 1);
        Path file = Files.createTempFile("server-data", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, data.toString());
        // The server is started with the edited file before GarteviaLogin.loggedIn runs its own
        // start call.
        StandIn.start(0, file.toString());
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKPay", "p1", "钻石", "6", "60", "ext");
        // find throws IllegalArgumentException when no view matches, which is how the hidden
        // method is asserted.
        assertThrows(IllegalArgumentException.class, () -> host.find("盒子币"));
        host.click("cfPayCenterFgMore");
        assertEquals("盒子币", ((TextView) host.find("盒子币")).getText().toString());
    }
}
