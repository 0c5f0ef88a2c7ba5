/*
 * Receives a voucher from the user centre's welfare page and applies it to two orders: one below
 * its threshold, refused with a toast, and one above it, where the discount line shows ￥1.00 off.
 */
package unity;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GarteviaPayVoucherTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** A voucher received in the user centre: the picker refuses it under its threshold and takes it off the price above. */
    @Test
    public void voucherLowersThePriceOnlyFromItsThreshold() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSetUID", "100010001");
        host.click("floatMenuViewIcon");
        host.click("cfWelfareContainerFgVoucherMenu");
        host.click("cfVoucherLayoutReceive");
        host.click("cfCenterContainerFgClose");
        // This order passes "5" where the later one passes "600"; only the later one clears the
        // voucher's threshold.
        host.call("CallSDKPay", "p1", "钻石", "5", "50", "ext");
        host.click("cfPayCenterFgCurrentVoucher");
        host.click("cfVoucherItemPrice");
        assertEquals("订单未达到该代金券使用门槛", ShadowToast.getTextOfLatestToast());
        // Choosing no voucher and closing the pay centre leaves the voucher unused for the next
        // order.
        host.click("cfVoucherFgNotUseVoucher");
        host.click("cfPayCenterFgClose");
        host.call("CallSDKPay", "p1", "钻石", "600", "60", "ext");
        host.click("cfPayCenterFgCurrentVoucher");
        host.click("cfVoucherItemPrice");
        assertEquals("已优惠：￥1.00", ((TextView) host.find("cfPayCenterFgDiscounted")).getText().toString());
    }
}
