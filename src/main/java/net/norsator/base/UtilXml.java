/*
 * Loads an XML file from the context class loader with dom4j and turns each element into an
 * XmlNode holding its code, name and rmk attributes. copyXTree copies such a tree into an
 * XTreeNode tree. Each copied node gets a dotted index code under its parent and inherits the
 * action, checkbox and radio settings of the node it is copied into. The open and checked helpers
 * first rebuild the tree with copyXTree. They then walk it once, resetting every node's open or
 * display flag and collecting the nodes whose value is in the given list, and finally mark only
 * the collected nodes.
 */
package net.norsator.base;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * xml处理工具函数
 */
public class UtilXml {

	/**
	 * 加载classpath 下的xml文件
	 * @param path
	 * @return
	 * @throws DataException
	 */
	public static Document loadXmlClasspath(String path) throws DataException {
		UtilXml.debug("xml path : " + path);
		SAXReader reader = new SAXReader();
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		// getResource gives null for a missing file; the NullPointerException that follows happens
		// inside the try, so a missing path, like a parse error, comes out as DataException.
		URL url = cl.getResource(path);
		Document doc = null;
		try {
			InputStream is = url.openStream();
			doc = reader.read(is);
		} catch (Exception e) {
			throw new DataException(e);
		}
		return doc;
	}

	/**
	 * 加载xmlnode节点
	 * @param path
	 * @return
	 */
	public static XmlNode loadXmlNode(String path) throws DataException {
		Document doc=UtilXml.loadXmlClasspath(path);
		// 获取xml信息，不使用 javabean
		XmlNode xn = new XmlNode("", "");
		Element root = doc.getRootElement();
		// The empty code and name given to xn are overwritten here with the root element's own
		// attributes.
		fillChildren(xn, root);
		return xn;
	}

	/**
	 * 填充子节点
	 */
	@SuppressWarnings("unchecked")
	private static void fillChildren(XmlNode parentnode, Element node) {
		parentnode.setCode(node.attributeValue("code"));
		parentnode.setName(node.attributeValue("name"));
		parentnode.setRmk(node.attributeValue("rmk"));
		// Without an rmk attribute the element's text is used instead, so an element with code "a"
		// and text "note" gets rmk "note".
		if(parentnode.getRmk()==null){
			parentnode.setRmk(node.getText());// 适应直接在节点中设置文本的方式
		}
		// Child elements are visited in document order; each becomes a new XmlNode that is
		// attached before it is filled recursively.
		for (Iterator iter = node.elementIterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			XmlNode xn = new XmlNode("", "");
			parentnode.addChild(xn);
			fillChildren(xn, element);
		}
	}

	/**
	 * 将xmlnode 复制到 xtreenode 树上
	 * @param xt
	 * @param xn
	 */
	public static void copyXTree(XTreeNode xt, XmlNode xn) {
		if (xn != null && xt != null) {
			xt.setValue(xn.getCode());
			xt.setText(xn.getName());
			if (xt.getParent() != null) {
				// The node passed in keeps whatever code it already had. Every other node gets its
				// parent's code, a dot and its position among its siblings; e.g. parent code "0.1"
				// and child index 2 give "0.1.2".
				xt.setCode(xt.getParent().getCode()+"."+xt.getIndex());
			}
			List xns = xn.getChilds();// 获取所有子节点
			for (int i = 0; i < xns.size(); i++) {
				XmlNode ele = (XmlNode) xns.get(i);
				XTreeNode child = new XTreeNode();
				child.setIndex(i);
				// Children copy action, checkbox and radio from the node being filled, so setting
				// them on the root before the call makes the whole tree use them.
				child.setAction(xt.getAction());
				child.setCheckbox(xt.getCheckbox());
				child.setRadio(xt.getRadio());// 设置
				// The child is attached before the recursive call, which builds the child's code
				// from getParent().
				xt.addChild(child);
				copyXTree(child, ele);
			}
		}
	}

	/**
	 * 打开radiobox树指定的节点
	 * @param xt
	 * @param xn
	 * @param value
	 */
	public static void openRadioTree(XTreeNode xt, XmlNode xn, String value) {
		// A null value becomes a one-element list holding null, which matches nodes whose value is
		// null.
		List values = new ArrayList();
		values.add(value);
		openCheckboxTree(xt, xn, values);
	}

	/**
	 * 打开checkbox树指定的节点
	 */
	public static void openCheckboxTree(XTreeNode xt, XmlNode xn, List values) {
		if (xn != null && xt != null) {
			copyXTree(xt, xn);
			List openlist = new ArrayList();
			// Only nodes whose value, the XmlNode code, is in values are opened and checked; their
			// ancestors stay closed after the reset in checkOpenTree.
			checkOpenTree(xt, values, openlist);
			for (int i = 0; i < openlist.size(); i++) {
				XTreeNode ele = (XTreeNode) openlist.get(i);
				ele.setOpen(true);
				ele.setChecked("true");
			}
		}
	}

	/**
	 * 关闭所有节点 同时收集值在values中的节点
	 * @param xn
	 * @param values
	 * @param openlist
	 */
	private static void checkOpenTree(XTreeNode xn, List values, List openlist) {
		xn.setOpen(false);
		// contains compares each node's value with equals. A null values list collects nothing but
		// still closes every node.
		if (values != null && values.contains(xn.getValue())) {
			openlist.add(xn);
		}
		List xts = xn.getChilds();
		for (Iterator iter = xts.iterator(); iter.hasNext();) {
			XTreeNode element = (XTreeNode) iter.next();
			checkOpenTree(element, values, openlist);
		}
	}

	/**
	 * 复制选中的树 其他节点不显示
	 * @param xt
	 * @param xn
	 * @param values
	 */
	public static void copyCheckedTree(XTreeNode xt, XmlNode xn, List values) {
		if (xn != null && xt != null) {
			copyXTree(xt, xn);
			List displaylist = new ArrayList();
			// Same walk as in openCheckboxTree, but it hides every node, so only nodes whose value
			// is listed are shown again and checked.
			checkDisplayTree(xt, values, displaylist);
			for (int i = 0; i < displaylist.size(); i++) {
				XTreeNode ele = (XTreeNode) displaylist.get(i);
				ele.setDisplay(true);
				ele.setChecked("true");
			}
		}
	}

	/**
	 * 隐藏所有节点 同时收集值在values中的节点
	 * @param xn
	 * @param values
	 * @param displaylist
	 */
	private static void checkDisplayTree(XTreeNode xn, List values,
			List displaylist) {
		// The node is hidden before the value test, so with a null values list the whole tree ends
		// up hidden.
		xn.setDisplay(false);
		if (values != null && values.contains(xn.getValue())) {
			displaylist.add(xn);
		}
		List xts = xn.getChilds();
		for (Iterator iter = xts.iterator(); iter.hasNext();) {
			XTreeNode element = (XTreeNode) iter.next();
			checkDisplayTree(element, values, displaylist);
		}
	}

	/**
	 * 调试测试代码
	 * @param args
	 */
	public static void main(String[] args) {

		XmlNode xn = new XmlNode("abc", "名称");
		xn.addChild(new XmlNode("opq", "but"));
		xn.addChild(new XmlNode("xyz", "总功"));
		XTreeNode xt = new XTreeNode();
		UtilXml.copyXTree(xt, xn);
		System.out.println(xt);
		List list = new ArrayList();
		list.add("opq");
		xt = new XTreeNode();
		UtilXml.copyCheckedTree(xt, xn, list);
		System.out.println(xt);
		xt = new XTreeNode();
		UtilXml.openCheckboxTree(xt, xn, list);
		System.out.println(xt);
		xt = new XTreeNode();
		UtilXml.openRadioTree(xt, xn, "opq");
		System.out.println(xt);
	}
	
	/**
	 * 调试输出
	 */
	public static void debug(String debug) {
		SysDebug.println(UtilXml.class, debug);
	}

}
