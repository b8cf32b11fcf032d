/*
 * Holds a raw, untyped Map of services, supplied either through the constructor or the setter, and
 * stores the given reference as it is.
 */
package net.zalreza.service;

import java.util.Map;

public class BuffaloServiceConfigurer{
	private Map services;	
	
	public BuffaloServiceConfigurer() {	
	}
	
	public BuffaloServiceConfigurer(Map services){
		this.setServices( services );
	}

	public Map getServices() {
		return services;
	}

	public void setServices(Map services) {
		this.services = services;
	}
}
