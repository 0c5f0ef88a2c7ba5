/*
 * Checks role reporting after consent. CallSetUID sends the uid in a getTurnop request.
 * CallSetRoleInfo posts a login_server log and a first heartbeat, and one more heartbeat follows
 * after five minutes of main-looper time. CallSDKSendData posts role_create, role_level or
 * role_gate according to its first argument. The helpers below filter host.printed for POST
 * /v1/log/log lines whose JSON carries a given func.
 */
package unity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.TimeUnit;

import standin.server.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RoleReportTest {
    @After
    public void stop() {
        StandIn.stop();
    }

    /**
     * Matches the whole text "func":"<name>" including the closing quote, so for example
     * role_level does not match a func named role_level_up.
     */
    private static java.util.stream.Stream<String> logs(AppHost host, String func) {
        return host.printed.stream().filter(l -> l.startsWith("POST /v1/log/log ") && l.contains("\"func\":\"" + func + "\""));
    }

    private static long count(AppHost host, String func) {
        return logs(host, func).count();
    }

    private static String log(AppHost host, String func) {
        // Empty when no line matches, so a later contains check fails as an assertion instead of
        // throwing.
        return logs(host, func).findFirst().orElse("");
    }

    @Test
    public void roleReportsReachTheLogServerAndTheHeartbeatRepeats() throws Exception {
        System.setProperty("standin.url", StandIn.start(0, null));
        AppHost host = new AppHost();
        host.launch();
        host.click("policyAffirmsFgAgree");
        // Set first; the login_server log checked below carries this uid.
        host.call("CallSetUID", "12345");
        assertTrue(host.printed.stream().anyMatch(l -> l.startsWith("POST /v1/sdk/getTurnop") && l.contains("\"uid\":\"12345\"")));
        try {
            host.call("CallSetRoleInfo", "s1", "一区", "r1", "张三", "ten", "1700000000");
            fail("a level that is not a number");
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
        // The failed call posted neither a login nor a heartbeat.
        assertEquals(0, count(host, "login_server") + count(host, "heartbeat"));
        host.call("CallSetRoleInfo", "s1", "一区", "r1", "张三", "10", "1700000000");
        String login = log(host, "login_server");
        // role_level is a JSON number (10), while every other field is a string.
        for (String field : new String[] {"\"uid\":\"12345\"", "\"server_id\":\"s1\"", "\"server_name\":\"一区\"", "\"role_id\":\"r1\"", "\"role_name\":\"张三\"", "\"role_level\":10"}) {
            assertTrue(field + " in " + login, login.contains(field));
        }
        // The first heartbeat goes out together with the login.
        assertEquals(1, count(host, "heartbeat"));
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        host.idle();
        // Exactly one more heartbeat after five minutes.
        assertEquals(2, count(host, "heartbeat"));
        // First argument 2 gives role_create; the second argument becomes role_id and the last one
        // server_name.
        host.call("CallSDKSendData", "2", "r2", "李四", "1", "1700000000", "s2", "二区");
        assertTrue(log(host, "role_create").contains("\"role_id\":\"r2\""));
        assertTrue(log(host, "role_create").contains("\"server_name\":\"二区\""));
        // Type 4 gives role_level, and the fourth argument (11) becomes the role_level number.
        host.call("CallSDKSendData", "4", "r2", "李四", "11", "1700000000", "s2", "二区");
        assertTrue(log(host, "role_level").contains("\"role_level\":11"));
        // For type 6 the second and third arguments become gate_id and gate_name, and the other
        // four may be empty.
        host.call("CallSDKSendData", "6", "g1", "第一关", "", "", "", "");
        assertTrue(log(host, "role_gate").contains("\"gate_id\":\"g1\""));
        assertTrue(log(host, "role_gate").contains("\"gate_name\":\"第一关\""));
    }
}
