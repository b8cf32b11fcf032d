/*
 * Stand-in for net.jservice.ServiceContext, which is not served by any registry: the params of the
 * service that the current thread runs through ServiceDispatcher.
 */
package net.jservice;

import java.util.Collections;
import java.util.Map;

public class ServiceContext {

    static ThreadLocal current = new ThreadLocal() {
        protected Object initialValue() {
            return Collections.EMPTY_MAP;
        }
    };

    /**
     * The running service's params; an empty map on a thread that runs no service.
     */
    public static Map getContext() {
        return (Map) current.get();
    }
}
