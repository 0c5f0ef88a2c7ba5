/*
 * Checks that a pay call before any login is refused inside the app: a toast, the game still on
 * top, and no order on the server.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BuiltInPayNotLoggedInTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void payWithoutLoginOnlyToasts() throws Exception {
        AppHost host = BuiltInPlayer.start();
        host.call("CallSDKPay", "p1", "钻石", "6", "60", "ext");
        assertEquals("未登录", BuiltInPlayer.toast());
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
        // A null lastOrderId shows that no order request reached the StandIn server.
        assertNull(StandIn.lastOrderId());
    }
}
