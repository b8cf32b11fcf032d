/*
 * Class loader that fetches .class bytes from a URL prefix once parent delegation fails, and
 * exposes itself through LoadClassIntf. getInstance returns this same loader, so a class loaded
 * once is reused on later calls.
 */
package net.norsator.base;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class ResourceClassLoader extends ClassLoader implements LoadClassIntf
{
	protected String resourcedir;
	
	public ResourceClassLoader( ClassLoader parent, String _path )
	{
		super( parent );
		if(_path == null)
		{
			throw new NullPointerException("resourcedir is null");
		}
		resourcedir = _path;
	}
	
	/**
	 * Called by ClassLoader.loadClass only after the parent cannot find the class.
	 */
	public Class findClass( String classname ) throws ClassNotFoundException
	{
		byte[] b = loadClassData( classname );
		if(b == null)
		{
			throw new ClassNotFoundException(classname);
		}
		
		return defineClass(classname, b, 0, b.length);
	}
  
	private byte[] loadClassData( String classname ) throws ClassNotFoundException
	{
		// resourcedir is prepended verbatim, so it must end with a separator: "net.norsator.A"
		// becomes resourcedir + "net/norsator/A.class".
		String resourcepath = resourcedir + classname.replace( ".", "/" ).concat( ".class" );
		System.out.println("read class : " + resourcepath);
		try
		{
			URL url = new URL(resourcepath);
			return IOUtils.toByteArray(url);
		}
		catch(IOException e)
		{
			System.out.println( e.getMessage() );
			throw new ClassNotFoundException(resourcepath, e );
		}
	}

	public static void main(String[] args) throws ClassNotFoundException, InstantiationException, IllegalAccessException,
	MalformedURLException
	{
		ResourceClassLoader loader = 
			new ResourceClassLoader(Thread.currentThread().getContextClassLoader(), null );
 
		Class c = loader.load( "net.norsator.ww.sea.SeaExportFeeView" );
		Object e = c.newInstance();
		System.out.println(e.getClass().getName());
	}

	public LoadClassIntf getInstance()
	{
		return this;
	}

	/**
	 * Any exception from loadClass is rethrown as ClassNotFoundException, with the original kept
	 * as the cause.
	 */
	public Class load(String classname) throws ClassNotFoundException
	{
		try 
		{
			return loadClass(classname);
		} 
		catch (Exception e) 
		{
			System.out.println(e.getMessage());
			throw new ClassNotFoundException(classname, e);
		}
	}

	public void debug(String debug)
	{
		SysDebug.println(this.getClass(), debug);
	}
}
