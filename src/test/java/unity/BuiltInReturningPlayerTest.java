/*
 * Checks that a second launch after a login skips the consent page, and that CallSDKLogin then
 * logs in with the saved token without any login screen.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BuiltInReturningPlayerTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** Consent is asked once; the next start goes straight to the game, and login uses the saved token. */
    @Test
    public void nextStartSkipsConsentAndLogsInWithTheSavedToken() throws Exception {
        AppHost host = BuiltInPlayer.start();
        BuiltInPlayer.account("player01", "secret1");
        BuiltInPlayer.accountLogin(host, "player01", "secret1");
        String token = BuiltInPlayer.token(host);

        // Launches again without clicking the consent button. Finding the game on top shows that
        // the consent was remembered.
        host.launch();
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
        int before = host.messages.size();
        host.call("CallSDKLogin");
        assertFalse(host.screen().contains("cx_main_view"));
        // substring(0, 12) is exactly the 12 characters "AuthSuccess#". With the count growing by
        // one, this requires a single new message and that it be AuthSuccess.
        assertEquals("AuthSuccess#", host.messages.get(host.messages.size() - 1).substring(0, 12));
        assertEquals(before + 1, host.messages.size());
        // The token in the new message equals the first one, so the saved session was reused.
        assertEquals(token, BuiltInPlayer.token(host));
    }
}
