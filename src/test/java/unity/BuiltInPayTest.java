/*
 * Takes a logged-in player through CallSDKPay to the payment-method screen and checks the price
 * shown and that the scan-code channel is listed. It then picks the app channel and checks the
 * order on the server: amount 600, currency CNY, the pay status shown. No extra message may reach
 * the host.
 */
package unity;

import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BuiltInPayTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** The payment screen lists the server's channels at the price in yuan; the ipaynow stand-in answers unpaid. */
    @Test
    public void payReachesPaymentScreenAndNotPaidClosesIt() throws Exception {
        AppHost host = BuiltInPlayer.start();
        BuiltInPlayer.account("player01", "secret1");
        BuiltInPlayer.accountLogin(host, "player01", "secret1");
        host.call("CallSetUID", "100010001");
        // The count is taken after CallSetUID, so only messages caused by the pay flow would
        // change it, and none may.
        int sent = host.messages.size();
        host.call("CallSDKPay", "p1", "钻石", "6", "60", "ext");
        assertEquals("com.pelritec.sdk.view.activity.PelriTecPaymentMethodActivity", host.top().getClass().getName());
        // The price argument "6" shows as "6.00" here, and the order records amount 600, that is 6
        // × 100.
        assertEquals("6.00", ((TextView) host.find("paymentMethodAcPrice")).getText().toString());
        host.find("微信扫码");
        host.click("微信App");
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
        // Queries, with the player's token, the last order the StandIn server created.
        JSONObject order = BuiltInPlayer.server("/v1/order/query", BuiltInPlayer.token(host),
                new JSONObject().put("order_id", StandIn.lastOrderId()).toString()).getJSONObject("data");
        assertEquals(1, order.getInt("pay_status"));
        assertEquals(600, order.getInt("amount"));
        assertEquals("CNY", order.getString("currency"));
        assertEquals(sent, host.messages.size());
    }
}
