/*
 * Loads a class from a URL prefix through a new throwaway class loader on every load call, so each
 * call reads and defines the bytes again.
 */
package net.norsator.base;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class ResourceClassLoader2 implements LoadClassIntf
{

	ClassLoader clparent = null;
	protected String resourcedir;
	
	public ResourceClassLoader2( ClassLoader _clparent, String _path )
	{
		clparent = _clparent;
		resourcedir = _path;
	}
	
	public LoadClassIntf getInstance() 
	{
		return this;
	}

	public Class load(String classname) throws ClassNotFoundException
	{
		ClassLoader cl = new ClassLoader(clparent) {
			public Class findClass(String cn) throws ClassNotFoundException
			{
				if(cn.startsWith("abc."))
				{
					cn = cn.substring(4);
					String resourcepath = resourcedir + cn.replace( ".", "/" ).concat( ".class" );
					try
					{
						URL url = new URL(resourcepath);
						byte[] b = IOUtils.toByteArray(url);
						SysDebug.println("Read class: " + resourcepath + " size:" + b.length);
						return defineClass(cn, b, 0, b.length);
					} catch (IOException e) 
					{
						e.printStackTrace();
						throw new ClassNotFoundException(e.getMessage());
					}
				}
				return super.findClass(cn);
			}
			
		};
		// The "abc." prefix sends the request to findClass whenever the parent has no class of
		// that name; findClass strips the prefix and defines the class under its real name. Any
		// other name reaching findClass falls to the default, which throws ClassNotFoundException.
		return cl.loadClass("abc." + classname);
	}
}
