/*
 * Checks that the unread count from the customer-service broadcast reaches the game as a True or
 * False message: False before any broadcast, True once a positive count arrives, False again at
 * zero. The unread helper sends the broadcast, then idles the host so the receiver has run before
 * each assertion.
 */
package unity;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    private static void unread(AppHost host, int count) {
        // setPackage limits the broadcast to this app's receivers; noReadCount is the count that
        // decides True or False.
        host.app.sendBroadcast(new Intent("sobot_unreadCountBrocast").setPackage(host.app.getPackageName())
                .putExtra("noReadCount", count).putExtra("content", "客服回复了你"));
        host.idle();
    }

    @Test
    public void unreadMessagesReachUnity() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, null));
        AppHost host = new AppHost();
        host.launch();
        host.click("policyAffirmsFgAgree");
        host.call("CallOpenCustomerService");
        assertEquals(0, host.call("GetCustomerServiceMsgNum"));
        assertEquals("CustomerServiceUnread_False", host.message("CustomerServiceUnread_"));
        // A count of 2 flips the message to True and also raises a toast, checked next.
        unread(host, 2);
        assertEquals("CustomerServiceUnread_True", host.message("CustomerServiceUnread_"));
        assertNotNull(ShadowToast.getLatestToast());
        unread(host, 0);
        assertEquals("CustomerServiceUnread_False", host.message("CustomerServiceUnread_"));
    }
}
