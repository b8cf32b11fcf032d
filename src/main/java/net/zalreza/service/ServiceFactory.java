/*
 * Resolves a service object from its name and a factory type; the DEFAULT and SPRING constants
 * name the type values a caller may pass.
 */
package net.zalreza.service;

public interface ServiceFactory {
    public static final String DEFAULT = "default";
    public static final String SPRING = "spring";
    
    public Object getService(String serviceName, String type) throws NoSuchServiceException, ServiceCreationFailException;
}
