package net.norsator.base;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * 应用资源工具类 
 */
public class UtilResource {
	
	/**
	 * 获取指定资源文件指定键的值
	 * @param propfile  资源文件(不包括后缀名,放在系统classpath路径底下)
	 * @param key 键
	 * @return
	 */
	public static String getMsg(String propfile, String key){
		try {
			// Any failure, whether the bundle or the key is missing, comes back as "?? key ??", so
			// the gap is visible in output instead of throwing.
			ResourceBundle rb=ResourceBundle.getBundle(propfile);
			return rb.getString(key);
		} catch (Exception e) {
			return "?? "+key+" ??";
		}
	}
	
	/**
	 * 获取指定资源文件指定键的值
	 * @param propfile  资源文件(不包括后缀名,放在系统classpath路径底下)
	 * @param key 键
	 * @return
	 */
	public static String getMsg(String propfile, String key,Map dynas){
		try {
			// Same lookup and fallback as the two-argument form.
			ResourceBundle rb=ResourceBundle.getBundle(propfile);
			return rb.getString(key);
		} catch (Exception e) {
			return "?? "+key+" ??";
		}
	}
	
	/**
	 * 获取属性文件的键值
	 * @param propfile  资源文件
	 * @param key
	 * @return
	 */
	public static String getValue(String propfile,String key){
		try {
			ResourceBundle rb=ResourceBundle.getBundle(propfile);
			// A failure is printed and yields null; the three-argument form yields defaultvalue
			// instead.
			return rb.getString(key);
		} catch (Exception e) {
			SysDebug.printStackTrace(e);
			return null;
		}
	}

	
	/**
	 * 获取属性文件的键值
	 * @param propfile  资源文件
	 * @param key
	 * @param defaultvalue
	 * @return
	 */
	public static String getValue(String propfile,String key,String defaultvalue){
		try {
			ResourceBundle rb=ResourceBundle.getBundle(propfile);
			return rb.getString(key);
		} catch (Exception e) {
			SysDebug.printStackTrace(e);
			return defaultvalue;
		}
	}

	/**
	 * 获取属性文件的整数键值
	 * @param propfile  资源文件
	 * @param key
	 * @param defaultvalue
	 * @return
	 */
	public static int getInt(String propfile,String key,int defaultvalue){
		String value=getValue(propfile,key);
		try {
			// A missing key gives null here, which parseInt rejects, so missing and non-numeric
			// values both return defaultvalue. Surrounding spaces also fail the parse.
			return Integer.parseInt(value);
		} catch (Exception e) {
			SysDebug.printStackTrace(e);
			return defaultvalue;
		}
	}

	/**
	 * 判断resource是否存在
	 * @param urlstr
	 * @return
	 */
	public static boolean isResourceExist(String urlstr){
		try {
			// Existence means a stream can be opened, so for http this makes a real request.
			// Malformed URLs and I/O failures both return false.
			URL url=new URL(urlstr);
			InputStream is =url.openStream();
			is.close();
			return true;
		} catch (MalformedURLException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
	}
	
}
