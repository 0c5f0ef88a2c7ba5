/*
 * Checks when the voice engine starts after consent. Without the permissions, the game activity
 * asks for the three Bluetooth permissions with request code 1, and GCloudVoiceEngine init is
 * printed only after an answer that grants all three. When all three were granted before launch,
 * nothing is asked and the engine starts at once. Answers go through host.answer as a result code
 * plus comma-separated grant results, where 0 is PackageManager.PERMISSION_GRANTED and -1
 * PERMISSION_DENIED.
 */
package unity;

import android.Manifest;
import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionResultTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void theVoiceEngineStartsOnlyOnThreeGrants() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, null));
        AppHost host = new AppHost();
        host.launch();
        host.click("policyAffirmsFgAgree");
        ShadowActivity.PermissionsRequest asked = shadowOf(host.top()).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE}, asked.requestedPermissions);
        // The second permission is -1 (denied), so one refusal among three is enough to hold the
        // engine back.
        host.answer(Activity.RESULT_OK, "0,-1,0");
        // A cancelled answer with no results starts nothing either.
        host.answer(Activity.RESULT_CANCELED, null);
        // Checked after both failed answers, so neither of them started the engine.
        assertFalse(host.printed.contains("GCloudVoiceEngine init"));
        host.answer(Activity.RESULT_OK, "0,0,0");
        assertTrue(host.printed.contains("GCloudVoiceEngine init"));
    }

    /** Granted on an earlier launch: nothing is asked, and the voice engine still starts. */
    @Test
    public void theVoiceEngineStartsWhenAlreadyGranted() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, null));
        AppHost host = new AppHost();
        // Granted on the application's shadow before launch, so the app finds them already held.
        shadowOf(host.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE);
        host.launch();
        host.click("policyAffirmsFgAgree");
        // Null means the activity made no permission request at all.
        assertNull(shadowOf(host.top()).getLastRequestedPermission());
        assertTrue(host.printed.contains("GCloudVoiceEngine init"));
    }
}
