/*
 * Tests ServiceHelper.service and modulePermission against services registered once in the
 * dispatcher. The first permission service refuses the guest code any service outside public
 * names. The module service allows only one user code on one module. The whoami service reports
 * the user that ServiceParams gives it and counts its runs. After each test a plain ServiceParams
 * is put back, since one test swaps in the debug variant.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import net.jservice.ServiceDispatcher;
import net.norsator.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The application's services as an application registers them: the two permission services and a
 * service that answers with the user that ServiceParams gives it.
 */
public class ServiceHelperTest {
    static int whoamiRuns;

    @BeforeClass
    public static void registerServices() {
        // guest may run nothing but public.* services
        ServiceDispatcher.register("service.permission", params -> result(
                !"guest".equals(params.get(ServiceParams.USER_CODE)) || ((String) params.get("service")).startsWith("public.")));
        // Only one user code on the admin module is allowed; every other user and module pair is
        // refused.
        ServiceDispatcher.register("module.permission", params -> result(
                "alice".equals(params.get(ServiceParams.USER_CODE)) && "admin".equals(params.get("module"))));
        ServiceDispatcher.register("user.whoami", params -> {
            // Counts runs, so a refused call can be shown never to reach the service.
            whoamiRuns++;
            Map result = new HashMap();
            // Reads the user from ServiceParams rather than from params, which shows that the
            // helper passes the calling user on.
            result.put("id", ServiceParams.getUserId());
            result.put("code", ServiceParams.getUserCode());
            result.put("asked", params.get("asked"));
            return result;
        });
    }

    /**
     * Permission services answer with a Boolean under the key result.
     */
    static Map result(boolean allowed) {
        Map result = new HashMap();
        result.put("result", Boolean.valueOf(allowed));
        return result;
    }

    @After
    public void restoreServiceParams() {
        // Resetting here keeps a debug ServiceParams set by one test from leaking into the next.
        ServiceParams.setServiceParams(new ServiceParams());
    }

    @Test
    public void allowedUserRunsTheServiceWhichSeesThatUser() throws Exception {
        Map params = new HashMap();
        params.put("asked", "x");
        Map result = new ServiceHelper().service("user.whoami", params, new User(Long.valueOf(7), "alice"));
        assertEquals(Long.valueOf(7), result.get("id"));
        assertEquals("alice", result.get("code"));
        assertEquals("x", result.get("asked"));

        // Null params still run the service, and the user from the earlier call is not kept.
        result = new ServiceHelper().service("user.whoami", null, new User(Long.valueOf(8), "bob"));
        assertEquals(Long.valueOf(8), result.get("id"));
        assertEquals("bob", result.get("code"));
    }

    @Test
    public void refusedUserGetsAuthExceptionAndTheServiceDoesNotRun() throws Exception {
        int runs = whoamiRuns;
        try {
            new ServiceHelper().service("user.whoami", null, new User(Long.valueOf(9), "guest"));
            fail("guest ran user.whoami");
        } catch (AuthException e) {
            assertTrue(e.getMessage().contains("user.whoami"));
        }
        // The run count is unchanged because the permission check stops the call before the
        // service runs.
        assertEquals(runs, whoamiRuns);
    }

    @Test
    public void modulePermissionAnswersForUserAndModule() throws Exception {
        Map params = new HashMap();
        params.put(ServiceParams.USER_CODE, "alice");
        // modulePermission takes the user code from the given map, not from a User object.
        assertTrue(new ServiceHelper().modulePermission("admin", params));
        assertFalse(new ServiceHelper().modulePermission("finance", params));
    }

    @Test
    public void serviceParamsOutsideAServiceGiveNoUserOrTheDebugUser() throws Exception {
        // Outside a service call, no user is set.
        assertNull(ServiceParams.getUserId());
        assertNull(ServiceParams.getUserCode());
        ServiceParams.setServiceParams(new ServiceParamsDebug());
        assertEquals(Long.valueOf(0), ServiceParams.getUserId());
        assertEquals("debug", ServiceParams.getUserCode());
        // Inside service, the given User wins over the debug user's id 0 and its code.
        Map result = new ServiceHelper().service("user.whoami", null, new User(Long.valueOf(7), "alice"));
        assertEquals(Long.valueOf(7), result.get("id"));
        assertEquals("alice", result.get("code"));
    }
}
