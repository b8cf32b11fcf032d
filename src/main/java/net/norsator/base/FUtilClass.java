/*
 * Holds one process-wide LoadClassIntf. Every loadClass call asks it for getInstance first, so the
 * installed implementation decides whether a fresh loader is used.
 */
package net.norsator.base;

public class FUtilClass {
	
	private static LoadClassIntf classload = new DefaultClassLoader();

	public static Class loadClass(String classname) throws ClassNotFoundException
	{
		return classload.getInstance().load(classname);
	}
	
	public static void setClassload(LoadClassIntf classload)
	{
		FUtilClass.classload = classload;
	}
}
