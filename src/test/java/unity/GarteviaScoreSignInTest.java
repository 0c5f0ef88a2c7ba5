/*
 * Signs in once on the score page of a newly registered gartevia player and checks that the
 * dialog, the home total and the detail row all show the same single point.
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
public class GarteviaScoreSignInTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /** Score → daily sign-in: the first day gives 1 point, shown at once and recorded by the server in the points detail. */
    @Test
    public void signInAddsTheDaysPoints() throws Exception {
        AppHost host = GarteviaLogin.loggedIn();
        host.call("CallSDKShowMenu");
        host.click("floatMenuViewIcon");
        host.click("cfCenterContainerFgScore");
        host.click("cfScoreHomeFgEverydaySign");
        assertEquals("+1积分", ((TextView) host.find("signScoreDlgScore")).getText().toString());
        host.click("signScoreDlgDetermine");
        host.click("cfScoreSignFgReturn");
        // After the dialog and the sign page close, the home total reads 1, the point just given.
        assertEquals("1", ((TextView) host.find("cfScoreHomeFgScore")).getText().toString());
        host.click("cfScoreHomeFgScoreDetail");
        // The detail row is typed 签到奖励 (sign-in reward) and carries +1, matching the dialog.
        assertEquals("签到奖励", ((TextView) host.find("scoreDetailItemType")).getText().toString());
        assertEquals("+1", ((TextView) host.find("scoreDetailItemScore")).getText().toString());
    }
}
