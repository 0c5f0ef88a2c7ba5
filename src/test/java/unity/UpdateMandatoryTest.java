/*
 * Checks a mandatory update on the gartevia channel. The update notice shows with no close button
 * and stays after back. downloadApk fetches the apk URL from the StandIn server. The channel's own
 * update dialog brings its download button back once that download fails.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import standin.server.StandIn;
import standin.server.Updates;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdateMandatoryTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void aMandatoryUpdateCannotBeClosedAndDownloadApkFetchesTheUrl() throws Exception {
        // A free port is found first because the apk URL given to Updates.outOfDate must name the
        // server's port before the server is started.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("standin.url", StandIn.start(port, Updates.outOfDate(true, "http://127.0.0.1:" + port + "/game-1.2.apk")));
        AppHost host = new AppHost();
        host.channel("gartevia");
        host.launch();
        host.click("policyAffirmsFgAgree");
        assertTrue(host.screen().contains("cx_approve_msg"));
        assertFalse(host.screen().contains("cx_update_notice_button_close"));
        // Back does not dismiss a mandatory notice.
        host.back();
        assertTrue(host.screen().contains("cx_approve_msg"));
        host.call("downloadApk");
        // The server's printed request log shows that the download reached the URL handed to
        // Updates.outOfDate.
        assertTrue(host.printed.contains("GET /game-1.2.apk -"));
        // The GARTEVIA dialog's download fails on the same missing file: its buttons come back.
        host.click("cfUpdateDlgDownload");
        host.idle();
        assertTrue(host.screen().contains("cfUpdateDlgDownload"));
    }
}
