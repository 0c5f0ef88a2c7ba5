/*
 * Logs in once, then restarts the StandIn server on the same port with no data file, so the token
 * the app stored is refused. The test checks that the refused login falls back to the quick-login
 * page and that the page still shows on a later login.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class GarteviaAutoLoginTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** A second login uses the stored token; once the server no longer knows it, the tokens go and quick login shows. */
    @Test
    public void storedTokenLogsInUntilTheServerRefusesIt() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKLogin");
        assertEquals(2, host.messages.stream().filter(m -> m.startsWith("AuthSuccess#")).count());
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
        // Reusing the port keeps the URL already set in standin.url pointing at the restarted
        // server.
        int port = URI.create(StandIn.baseUrl()).getPort();
        StandIn.stop();
        StandIn.start(port, null);
        host.call("CallSDKLogin");
        assertEquals("AuthFail", host.messages.get(host.messages.size() - 1));
        assertNotNull(host.find("cfQuickLoginFgOther"));
        // After backing out, a new login still lands on quick login, so the refused token is not
        // tried again.
        host.back();
        host.call("CallSDKLogin");
        assertNotNull(host.find("cfQuickLoginFgOther"));
    }
}
