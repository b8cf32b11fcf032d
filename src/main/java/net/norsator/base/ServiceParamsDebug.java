/*
 * Reads the user id and code from ServiceContext as ServiceParams does, but falls back to fixed
 * defaults when a value is missing, so callers never get null. It takes effect through
 * ServiceParams.setServiceParams.
 */
package net.norsator.base;

import net.jservice.ServiceContext;

public class ServiceParamsDebug implements ServiceParamsIntf {
    /**
     * A missing id yields 0 rather than null.
     */
    public Long userId() {
        Long res = (Long) ServiceContext.getContext().get(ServiceParams.USER_ID);
        if (res != null) {
            debug("serviceParamsDebug.userId:" + res);
            return res;
        }
        else {
            debug("serviceParamsDebug.userId:" + res + " use default:" + 0);
            return new Long(0);
        }
    }

    /**
     * A missing code yields "debug".
     */
    public String userCode() {
        String usercode = (String) ServiceContext.getContext().get(ServiceParams.USER_CODE);
        if (usercode != null) {
            debug("serviceParamsDebug.user:" + usercode);
            return usercode;
        }
        else {
            debug("serviceParamsDebug.user:" + usercode + "use default:" + "debug");
            return "debug";
        }
    }

    public void debug(String debug) {
        SysDebug.println(this.getClass(), debug);
    }
}
