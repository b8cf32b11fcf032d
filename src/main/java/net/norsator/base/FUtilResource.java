/*
 * Reads classpath files, resource-bundle entries and URL contents, turning most failures into a
 * null or default return.
 */
package net.norsator.base;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;

import org.apache.commons.io.IOUtils;

public class FUtilResource {
	
	public static byte[] getFileContent(String classpathname) throws IOException
	{
		// Resolves against the thread's context class loader; a missing resource raises
		// FileNotFoundException naming the path.
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		URL url = cl.getResource(classpathname);
		if(url == null)
		{
			throw new FileNotFoundException(classpathname);
		}
		return IOUtils.toByteArray(url);
	}
	
	public static String getValue(String propfile, String key)
	{
		try
		{
			// propfile is a bundle base name, such as "config" for config.properties on the
			// classpath. A missing bundle or key is caught and gives null.
			ResourceBundle rb = ResourceBundle.getBundle(propfile);
			return rb.getString(key);
		}
		catch(Exception e)
		{
			SysDebug.printStackTrace(e);
			return null;
		}
	}
	
	public static String getValue(String propfile, String key, String defaultvalue)
	{
		try
		{
			ResourceBundle rb = ResourceBundle.getBundle(propfile);
			return rb.getString(key);
		}
		catch(Exception e)
		{
			SysDebug.printStackTrace(e);
			return defaultvalue;
		}
	}
	
	public static int getInt(String propfile, String key, int defaultvalue)
	{
		// A missing key gives null here, which parseInt rejects, so both missing and non-numeric
		// values yield defaultvalue.
		String value = getValue(propfile, key);
		try
		{
			return Integer.parseInt(value);
		}
		catch(Exception e)
		{
			SysDebug.printStackTrace(e);
			return defaultvalue;
		}
	}
	
	public static boolean isResourceExist(String urlstr)
	{
		try 
		{
			URL url = new URL(urlstr);
			// Existence is tested by actually opening a stream, so for network URLs this performs
			// a request.
			InputStream is = url.openStream();
			is.close();
			return true;
		} 
		catch (MalformedURLException e) 
		{
			return false;
		} 
		catch (IOException e) 
		{
			return false;
		}
	}
	
	public static String getResourceContent(String urlstr)
	{
		try 
		{
			URL url = new URL(urlstr);
			byte[] b = IOUtils.toByteArray(url);
			// Decodes the bytes with the platform default charset.
			return new String(b);
		} 
		catch (MalformedURLException e) 
		{
			return null;
		} 
		catch (IOException e) 
		{
			return null;
		}
	}
}
