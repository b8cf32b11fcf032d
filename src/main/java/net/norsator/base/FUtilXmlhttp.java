/*
 * Reads name/value parameters from a parsed XML document laid out as forms under the root, each
 * form holding parameter elements identified by their name attribute. For <root><form name="f"><p
 * name="a">1</p><p name="a">2</p></form></root>, getParams(doc, "a") gives ["1", "2"] and
 * getParam(doc, "f", "a") gives "1". All lookups go through getElementsByAttrName, and xmlhttpDoc
 * builds the Document.
 */
package net.norsator.base;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class FUtilXmlhttp 
{
	private static final Log logger = LogFactory.getLog(FUtilXmlhttp.class);
	public static String[] getParams(Document doc, String param)
	{
		// Always uses the root's first child element as the form; a root without children makes
		// get(0) throw IndexOutOfBoundsException.
		Element form0 = (Element)doc.getRootElement().elements().get(0);
		return getFormParams(form0, param);
	}
	
	public static String getParam(Document doc, String param)
	{
		Element form0 = (Element)doc.getRootElement().elements().get(0);
		return getFormParam(form0, param);
	}
	
	public static String[] getFormParams(Element formele, String param)
	{
		Element[] parameles = getElementsByAttrName(formele, "name", param);
		if(parameles == null) return null;
		String[] values = new String[parameles.length];
		for(int i = 0; i < parameles.length; i++)
		{
			values[i] = parameles[i].getText();
		}
		return values;
	}
	
	public static String getFormParam(Element formele, String param)
	{
		Element[] parameles = getElementsByAttrName(formele, "name", param);
		if(parameles == null || parameles.length == 0) return null;
		return parameles[0].getText();
	}
	
	public static String[] getParams(Document doc, String formname, String param)
	{
		Element root = doc.getRootElement();
		// When several forms share the name, only the first is searched.
		Element eles[] = getElementsByAttrName(root, "name", formname);
		if(eles != null && eles.length > 0)
		{
			return getFormParams(eles[0], param);
		}
		return null;
	}
	
	public static String getParam(Document doc, String formname, String param)
	{
		Element root = doc.getRootElement();
		Element eles[] = getElementsByAttrName(root, "name", formname);
		if(eles != null && eles.length > 0)
		{
			return getFormParam(eles[0], param);
		}
		return null;
	}
	
	/**
	 * Searches direct children only, comparing the attribute exactly. A null attrvalue never
	 * matches, and no match gives an empty array.
	 */
	public static Element[] getElementsByAttrName(Element parent, String attrname, String attrvalue)
	{
		List eles = parent.elements();
		if(eles == null) return null;
		List res = new ArrayList();
		Iterator iter = eles.iterator();
		while(iter.hasNext())
		{
			Element ele = (Element)iter.next();
			String value = ele.attributeValue(attrname);
			if(value != null && value.equals(attrvalue))
			{
				res.add(ele);
			}
		}
		return (Element[])res.toArray(new Element[0]);
	}
	public static Document xmlhttpDoc(InputStream is) throws IOException, DocumentException
	{
		SAXReader reader = new SAXReader();
		// external entities and DTDs are not resolved
		try
		{
			// A parser that rejects one of these features makes setFeature throw. The warning is
			// logged and parsing goes ahead with whichever features were already set.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch(SAXException e)
		{
			logger.warn("xmlhttpDoc()", e);
		}
		Document doc = reader.read(is);
		// Logs the whole received document at info level.
		logger.info(doc.asXML());
		return doc;
	}
}
