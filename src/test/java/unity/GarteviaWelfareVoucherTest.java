/*
 * Receives a voucher on the welfare page and follows it through the account pages: the unused tab
 * counts one, its info page shows it as received, and the action button leads to the detail list.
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
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class GarteviaWelfareVoucherTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** Welfare → vouchers → receive: "my vouchers" counts it unused, and its info leads to the split detail. */
    @Test
    public void receivedVoucherIsCountedUnderMyVouchers() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKShowMenu");
        host.click("floatMenuViewIcon");
        host.click("cfWelfareContainerFgVoucherMenu");
        host.click("cfVoucherLayoutReceive");
        // 领取成功 (received) shows the receive call succeeded before the account pages are checked.
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        host.click("cfCenterContainerFgAccount");
        host.click("我的代金券");
        // The count in brackets is the number of unused vouchers; a new player has just this one.
        assertEquals("未使用(1)", ((TextView) host.find("cfMyVoucherFgNotUsed")).getText().toString());
        host.click("cfVoucherLayoutContentLayout");
        assertEquals("已领取", ((TextView) host.find("cfMyVoucherInfoFgReceive")).getText().toString());
        // The action button on the info page opens the list whose order view must exist.
        host.click("cfAccountContainerFgActionBtn");
        assertNotNull(host.find("cfVoucherDetailListFgOrderView"));
    }
}
