/*
 * Gives static access to the current user's id and code by delegating to a swappable
 * ServiceParamsIntf. The default instance reads both from ServiceContext under the same key
 * constants that ServiceHelper.service writes into its parameter map.
 */
package net.norsator.base;

import net.jservice.ServiceContext;

public class ServiceParams implements ServiceParamsIntf {
    public static final String USER_ID = "ServiceParams.USER_ID";
    public static final String USER_CODE = "ServiceParams.USER_CODE";
    static ServiceParamsIntf spi = new ServiceParams();

    public static Long getUserId() {
        return spi.userId();
    }

    public static String getUserCode() {
        return spi.userCode();
    }

    /**
     * Replaces the implementation for every later getUserId and getUserCode call, for example with
     * ServiceParamsDebug.
     */
    public static void setServiceParams(ServiceParamsIntf _spi) {
        spi = _spi;
    }

    public Long userId() {
        Long userid = (Long) ServiceContext.getContext().get(USER_ID);
        debug("serviceParams.userId:" + userid);
        return userid;
    }

    public String userCode() {
        String usercode = (String) ServiceContext.getContext().get(USER_CODE);
        debug("serviceParams.user:" + usercode);
        return usercode;
    }

    public void debug(String debug) {
        SysDebug.println(this.getClass(), debug);
    }

}
