/*
 * Runs a named service through ServiceDispatcher only after a permission service approves the
 * call. service() adds the caller's id and code to the parameter map, and servicePermission sends
 * that same map to "service.permission". Only on a true reply is the map dispatched to the target,
 * and by then it also carries the "service" entry. modulePermission asks "module.permission" in
 * the same way for a module name.
 */
package net.norsator.base;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.norsator.User;
import net.jservice.ServiceDispatcher;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 调用服务并检查权限的帮助类
 */

public class ServiceHelper implements Serializable {
    private static Log log = LogFactory.getLog(ServiceHelper.class);
    
    /**
     * The user entries are added before the permission check so that the permission service
     * receives them; a null user adds none. A denied call throws AuthException and the target
     * service never runs.
     */
    public Map service(String service, Map params, User user) throws Exception {
        log.info("run service : " + service);
        if (params == null) {
            params = new HashMap();
        }
        log.info("params : " + params);

        if (user != null) {
            params.put(ServiceParams.USER_ID, user.getId());
            params.put(ServiceParams.USER_CODE, user.getCode());
            log.info("user : " + user.getCode() + " " + user.getName());
        }

        if (!servicePermission(service, params)) {
            throw new AuthException("没有权限: " + service + ",请重新登陆.");
        }

        return ServiceDispatcher.runSync(service, params);
    }

    /**
     * Writes "module" into params, so the caller's map is changed. The reply must hold a Boolean
     * under "result".
     */
    public boolean modulePermission(String module, Map params) throws Exception {
        params.put("module", module);

        Map perm = ServiceDispatcher.runSync("module.permission", params);
        Boolean hasPermission = (Boolean) perm.get("result");

        return hasPermission.booleanValue();
    }

    /**
     * Writes "service" into params, so the caller's map is changed. The reply must hold a Boolean
     * under "result".
     */
    public boolean servicePermission(String service, Map params) throws Exception {
        params.put("service", service);

        Map perm = ServiceDispatcher.runSync("service.permission", params);
        Boolean hasPermission = (Boolean) perm.get("result");

        return hasPermission.booleanValue();
    }

    /**
     * Goes through SysDebug, which prints nothing until SysDebug.debugTrue has been called.
     */
    public void debug(String str) {
        SysDebug.println(this.getClass(), str);
    }
}
