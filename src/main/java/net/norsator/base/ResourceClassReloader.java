/*
 * A ResourceClassLoader whose getInstance builds a fresh loader with the same parent and
 * directory, so each load made through getInstance reads the class bytes again.
 */
package net.norsator.base;

public class ResourceClassReloader extends ResourceClassLoader {
	
	public ResourceClassReloader(ClassLoader parent, String _path) {
		super(parent, _path);
	}

	public LoadClassIntf getInstance() {
		return new ResourceClassReloader(super.getParent(), resourcedir);
	}

}
