/*
 * Supplies the requested service name and its parameters as a string array.
 */
package net.zalreza.view;

public interface PathResolver {
    public String getRequestService();
    
    public String[] getParameters();
}
