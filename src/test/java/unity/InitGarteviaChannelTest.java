/*
 * Checks that after host.channel("gartevia") picks that channel, consent still brings
 * GameMainActivity to the top and the sync message ends in gartevia rather than in the default
 * pelritec.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InitGarteviaChannelTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void consentThenInitReachesSyncDitchId() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, null));
        AppHost host = new AppHost();
        // Set before launch, as in each test here that sets a channel.
        host.channel("gartevia");
        host.launch();
        host.click("policyAffirmsFgAgree");
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
        assertEquals("SyncDitchID#gartevia", host.message("SyncDitchID#"));
    }
}
