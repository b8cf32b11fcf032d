/*
 * Parses an XML response stream with dom4j, with external entities and external DTD loading
 * switched off, and logs the whole document. The lookups treat the root's direct children as forms
 * and a form's direct children as fields. Both are matched on an exact name attribute through
 * getElementsByAttrName, and field values are read as element text. The form is either the root's
 * first child or the first child whose name equals formname.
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

/**
 * dom4j解析xmlhttp返回文件
 */
public class UtilXmlhttp {
	
	private static final Log logger = LogFactory.getLog(UtilXmlhttp.class);// 日志处理组件



	/**
	 * 获取所有参数值
	 * @param doc
	 * @param param
	 * @return
	 */
	public static String[] getParams(Document doc,String param){
		// The root must have at least one child element; with none, get(0) throws
		// IndexOutOfBoundsException.
		Element form0=(Element)doc.getRootElement().elements().get(0);
		return getFormParams(form0,param);
	}

	/**
	 * 获取单个表单值
	 * @param doc
	 * @param param
	 * @return
	 */
	public static String getParam(Document doc,String param){
		Element form0=(Element)doc.getRootElement().elements().get(0);
		return getFormParam(form0,param);
	}

	/**
	 * 获取表单字段的所有值
	 * @param formele 表单元素
	 * @param param 表单项
	 * @return
	 */
	public static String[] getFormParams(Element formele,String param){
		// One text per field with the matching name, in document order; no match gives an empty
		// array, not null.
		Element[] parameles=getElementsByAttrName(formele, "name", param);
		if(parameles==null){
			return null;
		}
		String[] values=new String[parameles.length];
		for(int i=0;i<parameles.length;i++){
			values[i]=parameles[i].getText();
		}
		return values;
	}

	/**
	 * 获取表单字段内容
	 * @param formele
	 * @param param
	 * @return
	 */
	public static String getFormParam(Element formele,String param){
		Element[] parameles=getElementsByAttrName(formele, "name", param);
		// Only the first matching field is read; e.g. two fields named "id" with texts "1" and "2"
		// give "1", and no match gives null.
		if(parameles==null||parameles.length==0){
			return null;
		}
		return parameles[0].getText();
	}
	
	
	/**
	 * 获取表单的项目
	 * @param doc xml表单文档
	 * @param formname 表单名
	 * @param param 表单项
	 * @return
	 */
	public static String[] getParams(Document doc,String formname,String param){
		Element root=doc.getRootElement();
		Element[] eles=getElementsByAttrName(root,"name",formname);
		// Forms are searched only among the root's direct children, and only the first form with
		// that name is used.
		if(eles!=null&&eles.length>0){
			return getFormParams(eles[0],param);
		}
		return null;
	}

	/**
	 * 获取表单项目值
	 * @param doc
	 * @param formname
	 * @param param
	 * @return
	 */
	public static String getParam(Document doc,String formname,String param){
		Element root=doc.getRootElement();
		Element[] eles=getElementsByAttrName(root,"name",formname);
		if(eles!=null&&eles.length>0){
			return getFormParam(eles[0],param);
		}
		return null;
	}

	
	
	/**
	 * 获取含有指定属性值的子元素
	 * @param parent
	 * @param attrname
	 * @param attrvalue
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Element[] getElementsByAttrName(Element parent,String attrname,String attrvalue){
		List eles=parent.elements();
		if(eles==null){
			return null;
		}
		List res=new ArrayList();
		for(Iterator iter=eles.iterator();iter.hasNext();){
			Element ele=(Element)iter.next();
			String value=ele.attributeValue(attrname);
			// Only direct children are checked, and an element without the attribute never
			// matches, so a null attrvalue matches nothing.
			if(value!=null&&value.equals(attrvalue)){
				res.add(ele);
			}
		}
		return (Element[])res.toArray(new Element[0]);
	}




	/**
	 * 获取xmlhttp返回信息
	 * @param is
	 * @return
	 * @throws IOException
	 * @throws DocumentException
	 */
	public static Document xmlhttpDoc(InputStream is) throws IOException, DocumentException{
		SAXReader reader = new SAXReader();
		// If the parser rejects a feature, only a warning is logged and parsing goes on with that
		// feature left at its default.
		try {
			// 不解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			logger.warn("xmlhttpDoc()", e);
		}
		Document doc=reader.read(is);
		// The full document text is written to the info log on every call.
		logger.info(doc.asXML());
		return doc;
	}
}
