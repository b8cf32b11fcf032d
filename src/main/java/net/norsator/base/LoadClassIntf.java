/*
 * Pluggable class loading: callers take getInstance() first, then load through it.
 */
package net.norsator.base;

public interface LoadClassIntf {
	
	public Class load(String classname) throws ClassNotFoundException;
	
	public LoadClassIntf getInstance();

}
