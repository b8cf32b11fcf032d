package net.norsator.base;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ResourceBundle;

public class FUtilResource {
	
	public static byte[] getFileContent(String classpathname) throws IOException
	{
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		InputStream is = cl.getResourceAsStream(classpathname);
		byte[] bytes = new byte[is.available()];
		is.read(bytes);
		is.close();
		return bytes;
	}
	
	public static String getValue(String propfile, String key)
	{
		try
		{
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
			InputStream is = url.openStream();
			byte[] b = new byte[is.available()]; 
			is.read(b);
			is.close();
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
