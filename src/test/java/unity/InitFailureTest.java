/*
 * Checks the failing init path: with the no-appid channel files, consent sends no SyncDitchID#
 * message but shows an alert titled 网络异常 (network error), and its positive button ends the game.
 */
package unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class InitFailureTest {
    /** Init makes no server call: it fails on a channel build without appid, whatever the network. */
    @Test
    public void initFailsAndTheDialogQuitsTheGame() throws Exception {
        // No StandIn server is started, so this test has no @After; the address only fills
        // standin.url.
        System.setProperty("standin.url", "http://127.0.0.1:9");
        AppHost host = new AppHost();
        host.channel(Path.of("src/test/resources/channels/no-appid"));
        host.launch();
        host.click("policyAffirmsFgAgree");
        assertNull(host.message("SyncDitchID#"));
        assertEquals("网络异常", ((android.widget.TextView) host.find("android:alertTitle")).getText().toString());
        // android:button1 is the platform id of an AlertDialog's positive button.
        host.click("android:button1");
        // QuitGame must be the last message, so nothing is sent after the quit.
        assertEquals("QuitGame", host.messages.get(host.messages.size() - 1));
    }
}
