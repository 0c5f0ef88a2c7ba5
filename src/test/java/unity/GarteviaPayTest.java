/*
 * Pays for an order through the gartevia pay centre: the platform coin is refused for lack of
 * balance, 微信支付 goes through the web page, and the completion page reports unpaid until
 * PaidOrders.pay marks the server's last order paid. The text helper reads the text of the
 * TextView that find returns for an id.
 */
package unity;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.pelritec.sdk.engine.PelriTecCore;

import standin.server.PaidOrders;
import standin.server.StandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GarteviaPayTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The pay centre's order through the H5 page: unpaid as the billing stand-in answers, paid once the test says so. */
    @Test
    public void payShowsNotPaidThenPaid() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKPay", "p1", "钻石", "6", "60", "ext");
        assertEquals("当前账号：13800000001", text(host, "cfPayCenterFgCurrentAccount"));
        host.click("盒子币");
        host.click("cfPayCenterFgPayment");
        // 盒子币 is refused with 平台币不足 (not enough platform coins), so the test switches methods.
        assertEquals("平台币不足", ShadowToast.getTextOfLatestToast());
        host.click("微信支付");
        host.click("cfPayCenterFgPayment");
        host.click("cfPayWebDone");
        host.click("cfPayCompleteFgOk");
        // Without PaidOrders.pay the result query finds nothing, so the label reads 未查询到支付结果 (no
        // payment result found).
        assertEquals("未查询到支付结果", text(host, "cfPayCompleteFgLabel"));
        // The order id is the server's last order, the one the web payment just created.
        String order = StandIn.lastOrderId();
        PaidOrders.pay(order);
        host.click("cfPayCompleteFgOk");
        assertEquals("支付完成", text(host, "cfPayCompleteFgLabel"));
        host.click("cfPayCompleteFgOk");
        assertEquals("com.lanreza.nemou3d.GameMainActivity", host.top().getClass().getName());
        // The SDK core's order id must be the same one the server recorded and the test marked
        // paid.
        assertEquals(order, PelriTecCore.getInstance().getOrderId());
    }
}
