/*
 * Receives the first gift on the user centre's opening page, keeps its code, and expects the same
 * code in the details of that gift under the account's gift list.
 */
package unity;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GarteviaWelfareGiftTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** Welfare → gifts → receive: the row shows the code, and the account's "my gifts" holds the gift with that code. */
    @Test
    public void receivedGiftShowsItsCodeUnderMyGifts() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKShowMenu");
        host.click("floatMenuViewIcon");
        host.click("领取");
        // The row text starts with 礼包码： (gift code:), which is stripped so it compares with the
        // bare code on the detail page.
        String code = ((TextView) host.find("giftPackLayoutCode")).getText().toString().replace("礼包码：", "");
        host.click("cfCenterContainerFgAccount");
        host.click("我的礼包");
        host.click("giftPackLayoutContentLayout");
        assertEquals(code, ((TextView) host.find("cfMyGiftInfoFgGiftCode")).getText().toString());
    }
}
