package unity;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GarteviaFloatMenuTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** The menu shows the server's red dot (new gifts); a tap opens the user centre there, which clears the dot on the server. The centre shows a player short of VIP what is still to pay, and the exclusive service button, off. */
    @Test
    public void dotOpensTheCentreAtItsPageAndIsClearedThere() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKShowMenu");
        assertEquals("新礼包", ((TextView) host.find("floatMenuViewMsg")).getText().toString());
        host.click("floatMenuViewIcon");
        assertEquals("新手礼包", ((TextView) host.find("giftPackLayoutType")).getText().toString());
        host.click("cfCenterContainerFgClose");
        host.call("CallSDKHideMenu");
        assertTrue(host.windows().stream().noneMatch(w -> w.getClass().getSimpleName().equals("FloatMenu")));
        host.call("CallSDKShowMenu");
        assertThrows(IllegalArgumentException.class, () -> host.find("floatMenuViewMsg"));
        host.click("floatMenuViewIcon");
        assertEquals("13800000001", ((TextView) host.find("cfSelfCenterFgAccount")).getText().toString());
        assertEquals("还需充值500.00元即可开通", ((TextView) host.find("cfSelfCenterFgVipPrice")).getText().toString());
        assertFalse(host.find("专属客服").isEnabled());
    }
}
