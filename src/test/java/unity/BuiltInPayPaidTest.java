/*
 * Follows a logged-in player into the QR payment page and moves the main looper's clock by hand.
 * After two seconds the page is still shown and its countdown text has changed. Once the server
 * marks the order paid, the next two seconds of polling close it and return to the game.
 */
package unity;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.server.PaidOrders;
import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class BuiltInPayPaidTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** The QR page polls the order every 2 s: it stays while unpaid and closes, with the payment screen, once paid. */
    @Test
    public void scanCodePageClosesWhenTheOrderIsPaid() throws Exception {
        AppHost host = BuiltInPlayer.start();
        BuiltInPlayer.account("player01", "secret1");
        BuiltInPlayer.accountLogin(host, "player01", "secret1");
        host.call("CallSDKPay", "p1", "钻石", "6", "60", "ext");
        host.click("微信扫码");
        assertEquals("com.pelritec.sdk.view.activity.PelriTecScanCodeActivity", host.top().getClass().getName());
        // The countdown text is kept so that a change after the wait shows the clock advanced and
        // the page refreshed.
        String countdown = ((TextView) host.find("cx_scan_code_toast")).getText().toString();
        wait(host, 2);
        assertEquals("com.pelritec.sdk.view.activity.PelriTecScanCodeActivity", host.top().getClass().getName());
        assertNotEquals(countdown, ((TextView) host.find("cx_scan_code_toast")).getText().toString());
        // Marks the latest order paid on the server. The app sees this only at its next poll.
        PaidOrders.pay(StandIn.lastOrderId());
        wait(host, 2);
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
    }

    /**
     * Advances the main looper's clock by the given seconds, running each task due in that span,
     * then calls host.idle.
     */
    private static void wait(AppHost host, int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        host.idle();
    }
}
