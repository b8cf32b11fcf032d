/*
 * Stand-in for the service dispatcher net.jservice.ServiceDispatcher, which is not served by any
 * registry. It keeps the services an application registers by name and runs them in the calling
 * thread, with ServiceContext giving that service's params.
 */
package net.jservice;

import java.util.HashMap;
import java.util.Map;

public class ServiceDispatcher {

    /**
     * A service: takes its params and gives its result map.
     */
    public interface Service {
        public Map run(Map params) throws Exception;
    }

    private static Map services = new HashMap();

    public static void register(String name, Service service) {
        services.put(name, service);
    }

    /**
     * Runs the service registered under name with params and returns its result; fails when no
     * service has that name.
     */
    public static Map runSync(String name, Map params) throws Exception {
        Service service = (Service) services.get(name);
        if (service == null) {
            throw new Exception("no such service: " + name);
        }
        Object outer = ServiceContext.current.get();
        ServiceContext.current.set(params);
        try {
            return service.run(params);
        } finally {
            ServiceContext.current.set(outer);
        }
    }
}
