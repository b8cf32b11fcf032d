package net.norsator.base;

/**
 * Loads a class by name through the current thread's context class loader.
 */
public class DefaultClassLoader implements LoadClassIntf {

    public Class load(String classname) throws ClassNotFoundException {
        return Class.forName(classname, true, Thread.currentThread().getContextClassLoader());
    }

    public LoadClassIntf getInstance() {
        return this;
    }
}
