/*
 * Logs a new phone player in and opens the message page of the user centre through the floating
 * menu. Opening one message and deleting it through the confirm dialog leaves the other listed,
 * and the server then holds one message. The user-centre activity is then rebuilt from saved
 * instance state, and its first fragment must be the home page, attached.
 */
package unity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelritec.sdk.view.fragment.user.usercenter.PelriTecUserCenterHomeFragment;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        // Switches to phone login so that smsLogin starts on the screen it types into.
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
        // Passing "{}" instead of null makes BuiltInPlayer.server send a POST rather than a GET.
        JSONArray left = BuiltInPlayer.server("/v1/sdk/messages", BuiltInPlayer.token(host), "{}").getJSONObject("data").getJSONArray("messages");
        // The deletion reached the server: one message remains there.
        assertEquals(1, left.length());

        // Built again from its saved state, as after a turn of the device, the user centre opens on its home page.
        ActivityController<? extends Activity> turned = Robolectric.buildActivity(host.top().getClass(), host.top().getIntent()).setup();
        host.idle();
        Bundle saved = new Bundle();
        // pause, stop, saveInstanceState and destroy follow the order in which Android tears an
        // activity down for recreation, and the Bundle receives what the activity saved.
        turned.pause().stop().saveInstanceState(saved).destroy();
        FragmentActivity userCenter = (FragmentActivity) Robolectric.buildActivity(host.top().getClass(), host.top().getIntent())
                .setup(saved).get();
        host.idle();
        // get(0) is the first fragment the restored manager holds, and it must be the home page
        // with its view attached to a window.
        Fragment shown = userCenter.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof PelriTecUserCenterHomeFragment);
        assertTrue(shown.getView().isAttachedToWindow());
    }
}
