/*
 * Checks the gartevia channel's quit confirmation: CallSDKExit opens an alert titled 退出确认 (quit
 * confirmation), the positive button leaves the game running, and the neutral button is the one
 * that sends QuitGame.
 */
package unity;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void theQuitAlertQuitsOnlyOnQuit() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, null));
        AppHost host = new AppHost();
        host.channel("gartevia");
        host.launch();
        host.click("policyAffirmsFgAgree");
        host.call("CallSDKExit");
        assertEquals("退出确认", ((TextView) host.find("android:alertTitle")).getText().toString());
        // android:button1 is the alert's positive button; no QuitGame message may follow it.
        host.click("android:button1");
        assertFalse(host.messages.contains("QuitGame"));
        host.call("CallSDKExit");
        host.click("android:button3");
        assertEquals("QuitGame", host.messages.get(host.messages.size() - 1));
    }
}
