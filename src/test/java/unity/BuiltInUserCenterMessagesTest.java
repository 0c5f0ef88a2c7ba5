package unity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BuiltInUserCenterMessagesTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void messagesAreListedReadAndDeleted() throws Exception {
        AppHost host = BuiltInPlayer.start();
        host.call("CallSDKLogin");
        host.click("cx_fragment_fastjoin_bt_account");
        host.click("cx_fragment_account_tv_phone");
        BuiltInPlayer.smsLogin(host, "13800000003");
        host.call("CallSetUID", "100010001");
        host.call("CallSDKShowMenu");
        host.click("FloatView");
        host.click("我的消息");
        assertTrue(host.find("维护公告").isShown());
        host.click("欢迎");
        host.click("messageInfoUCDelete");
        host.click("android:button1");
        assertTrue(host.find("维护公告").isShown());
        assertFalse(host.screen().contains("\"欢迎\""));
        JSONArray left = BuiltInPlayer.server("/v1/sdk/messages", BuiltInPlayer.token(host), "{}").getJSONObject("data").getJSONArray("messages");
        assertEquals(1, left.length());
    }
}
