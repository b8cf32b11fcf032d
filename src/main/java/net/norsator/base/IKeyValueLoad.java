/*
 * Looks up an XmlNode by string key, behind a swappable interface.
 */
package net.norsator.base;

public interface IKeyValueLoad {
	
	public XmlNode value(String key);

}
