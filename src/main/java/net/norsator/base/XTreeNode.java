/*
 * A mutable tree node for a web page. addChild links the parent and child both ways. toString
 * walks the subtree depth-first and writes each node's properties as single-quoted attributes of a
 * node element. A leaf closes its tag at once. A parent writes an opening tag and a newline, then
 * its children in insertion order, then a closing tag and a newline. Values are concatenated as
 * they stand, so a null property prints as the word null.
 */
package net.norsator.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Web tree node. A new node has code "0", is shown and closed; its children get codes "0.0", "0.1"
 * from UtilXml. toString renders this node and its descendants as nested node elements, as
 * XMenuNode and XmlNode do.
 */
public class XTreeNode implements Serializable {

  /**
   * Children in the order addChild appended them; toString renders them in this order.
   */
  List      childs   = new ArrayList();
  XTreeNode parent   = null;

  String    value;
  String    text;
  String    code     = "0";
  int       index    = 0;
  String    action;
  boolean   checkbox = false;
  boolean   radio    = false;
  boolean   open     = false;
  /**
   * Held as a string, not a boolean, and written into the tag as given; it starts as the text
   * false.
   */
  String    checked  = "false";
  boolean   display  = true;

  public String toString() {
    String tag = "<node value='" + getValue() + "' text='" + getText() + "' code='" + getCode()
        + "' index='" + getIndex() + "' action='" + getAction() + "' checkbox='" + getCheckbox()
        + "' radio='" + getRadio() + "' open='" + isOpen() + "' checked='" + getChecked()
        + "' display='" + isDisplay() + "'";
    // A leaf ends in a self-closing tag with no newline, unlike a parent, which ends its closing
    // tag with one.
    if (childs.size() == 0)
      return tag + "/>";
    StringBuffer sb = new StringBuffer();
    sb.append(tag + ">");
    sb.append("\n");
    Iterator iter = childs.iterator();
    while (iter.hasNext()) {
      XTreeNode node = (XTreeNode) iter.next();
      // Recursion: each child renders its own subtree into this buffer.
      sb.append(node.toString());
    }
    sb.append("</node>");
    sb.append("\n");
    return sb.toString();
  }

  /**
   * Sets the child's parent to this node.
   */
  public void addChild(XTreeNode child) {
    // Sets the back link before appending; the child is not removed from any earlier parent's
    // list.
    child.parent = this;
    childs.add(child);
  }

  public List getChilds() {
    return childs;
  }

  public XTreeNode getParent() {
    return parent;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public boolean getCheckbox() {
    return checkbox;
  }

  public void setCheckbox(boolean checkbox) {
    this.checkbox = checkbox;
  }

  public boolean getRadio() {
    return radio;
  }

  public void setRadio(boolean radio) {
    this.radio = radio;
  }

  public boolean isOpen() {
    return open;
  }

  public void setOpen(boolean open) {
    this.open = open;
  }

  public String getChecked() {
    return checked;
  }

  public void setChecked(String checked) {
    this.checked = checked;
  }

  public boolean isDisplay() {
    return display;
  }

  public void setDisplay(boolean display) {
    this.display = display;
  }
}
