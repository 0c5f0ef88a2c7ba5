/*
 * Drives the points pages of the user centre: a task reward alone leaves too few points for
 * 金币x100, an achievement reward brings the total to 25, and the exchange then leaves 15 and
 * appears in the exchange record. The exchange helper opens the mall, picks the product and
 * confirms; both calls start from the score home page.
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
public class GarteviaScoreExchangeTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** The server refuses an exchange beyond the points held; after a task and an achievement reward it goes through and is recorded. */
    @Test
    public void exchangeNeedsThePointsThenIsRecorded() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKShowMenu");
        host.click("floatMenuViewIcon");
        host.click("cfCenterContainerFgScore");
        // Idling first lets pending work on the score page run before the receive button is
        // tapped.
        host.idle();
        host.click("cfTaskAndAchievementItemReceive");
        exchange(host);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // Two returns go back from the product page through the mall to the score home page, where
        // the achievement tab is.
        host.click("cfScoreProductFgReturn");
        host.click("cfScoreExchangeMallFgReturn");
        host.click("成就");
        host.click("cfTaskAndAchievementItemReceive");
        // 25 points after both rewards; the exchange below leaves 15, so 金币x100 costs 25 − 15 = 10
        // points.
        assertEquals("25", ((TextView) host.find("cfScoreHomeFgScore")).getText().toString());
        exchange(host);
        assertEquals("15", ((TextView) host.find("cfScoreExchangeMallFgScore")).getText().toString());
        host.click("cfScoreExchangeMallFgReturn");
        host.click("cfScoreHomeFgExchangeRecord");
        assertEquals("金币x100", ((TextView) host.find("金币x100")).getText().toString());
    }

    /**
     * Assumes the score home page is showing; it ends after the confirm dialog, on whatever page
     * the exchange leaves.
     */
    private static void exchange(AppHost host) {
        host.click("cfScoreHomeFgExchangeMall");
        host.click("金币x100");
        host.click("cfScoreProductFgExchange");
        host.click("cfTipsDlgConfirm");
    }
}
