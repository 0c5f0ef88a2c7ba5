/*
 * Checks an optional update on the default channel. The notice reads 新版本已发布 (new version
 * released), and both its confirm button and downloadApk send the URL out as an ACTION_VIEW
 * intent. isSdkDownloadApk answers true, and the close button dismisses the notice.
 */
package unity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;
import standin.server.Updates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class UpdateNoticeTest {
    static final String URL = "https://download.example/game-1.2.apk";

    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void anOptionalUpdateShowsTheNoticeAndItsDownloadOpensTheUrl() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, Updates.outOfDate(false, URL)));
        AppHost host = new AppHost();
        host.launch();
        host.click("policyAffirmsFgAgree");
        assertEquals("新版本已发布", ((TextView) host.find("cx_approve_msg")).getText().toString());
        host.click("cx_update_notice_button_success");
        // host.outside collects intents that leave the app; the newest is last.
        Intent view = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());
        // Cleared so that index 0 below can only be the intent sent by downloadApk.
        host.outside.clear();
        assertEquals(true, host.call("isSdkDownloadApk"));
        host.call("downloadApk");
        assertEquals(URL, host.outside.get(0).getDataString());
        host.click("cx_update_notice_button_close");
        assertFalse(host.screen().contains("cx_approve_msg"));
    }
}
