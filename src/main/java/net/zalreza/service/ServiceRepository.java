/*
 * Registers a service class name and type under a name, then returns a service object by that name
 * through get. DEFAULT_SERVICES holds a properties resource path, and WEB_CONTEXT_KEY is a string
 * key.
 */
package net.zalreza.service;

public interface ServiceRepository {    
    public static final String DEFAULT_SERVICES 
            = "/buffalo-service.properties";    
    /**
     * Class.toString() adds "interface ", giving "interface
     * net.zalreza.service.ServiceRepository_WEB_KEY".
     */
    public static final String WEB_CONTEXT_KEY 
            = ServiceRepository.class + "_WEB_KEY";
    
    public void register(String name, String serviceClassName, String type);
    
    public Object get(String serviceName);
}
