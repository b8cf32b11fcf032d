/*
 * Holds one node of a code and name tree and renders it, with its descendants, as nested node
 * elements through recursive toString, in the same shape as the menu node. A numeric id, when set,
 * also becomes the code, so lookups by code find nodes that were built from ids.
 */
package net.norsator.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XmlNode implements Serializable  {

  List   childs = new ArrayList();

  String name   = null;
  String code   = null;
  Long   id     = null;
  String rmk    = null;

  public XmlNode(String code, String name) {
    this.name = name;
    this.code = code;
  }

  /**
   * The code follows the id as text, so id 42 gives code "42". A null id leaves the code
   * untouched, and setCode never changes the id.
   */
  public XmlNode(Long id, String name) {
    this.id = id;
    if (id != null)
      code = id.toString();
    this.name = name;
  }

  public String toString() {
    if (childs.size() == 0)
      return "<node name='" + getName() + "' code='" + getCode() + "'/>";
    StringBuffer sb = new StringBuffer();
    sb.append("<node name='" + getName() + "' code='" + getCode() + "'>");
    sb.append("\n");
    Iterator iter = childs.iterator();
    while (iter.hasNext()) {
      XmlNode node = (XmlNode) iter.next();
      sb.append(node.toString());
    }
    sb.append("</node>");
    sb.append("\n");
    return sb.toString();
  }

  public List getChilds() {
    return childs;
  }

  public void addChild(XmlNode child) {
    childs.add(child);
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getRmk() {
    return rmk;
  }

  public void setRmk(String rmk) {
    this.rmk = rmk;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
    if (id != null)
      code = id.toString();
  }

  public void setChilds(List list) {
    childs = list;
  }

}
