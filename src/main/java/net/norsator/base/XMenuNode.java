/*
 * Holds one node of a menu tree whose children are other XMenuNode objects, and renders the node
 * and its descendants as nested Module elements through recursive toString calls. Children are
 * added one at a time with addChild or replaced as a whole with setChilds, and setDisabled pushes
 * its flag down to every descendant. The command is stored escaped, so the rendered text carries
 * &amp; where the caller passed &.
 */
package net.norsator.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XMenuNode implements Serializable {

  List childs = new ArrayList();

  String  name;
  String  id;
  String  command;
  boolean disabled = false;
  String  pic;

  public XMenuNode() {

  }

  public XMenuNode(String _id, String _name) {
    id = _id;
    name = _name;
  }

  /**
   * A leaf gives a self-closing element with no trailing newline: for example, id "1", name
   * "node1" and an unset command give <Module id='1' name='node1' command='null'
   * disabled='false'/>. A node with children adds a newline after its open and close tags.
   * Attribute values are inserted as they are.
   */
  public String toString() {
    if (childs.size() == 0)
      return "<Module id='" + getId() + "' name='" + getName()
          + "' command='" + getCommand() + "' disabled='" + isDisabled()
          + "'/>";
    StringBuffer sb = new StringBuffer();
    sb.append("<Module id='" + getId() + "' name='" + getName()
        + "' command='" + getCommand() + "' disabled='" + isDisabled() + "'>");
    sb.append("\n");
    Iterator iter = childs.iterator();
    while (iter.hasNext()) {
      XMenuNode node = (XMenuNode) iter.next();
      sb.append(node.toString());
    }
    sb.append("</Module>");
    sb.append("\n");
    return sb.toString();
  }

  public List getChilds() {
    return childs;
  }

  public void addChild(XMenuNode child) {
    childs.add(child);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCommand() {
    return command;
  }

  public void setCommand(String command) {
    // The value is stored with & turned into &amp;, so getCommand returns the escaped text. For
    // example, "a?x=1&y=2" becomes "a?x=1&amp;y=2", and passing that back in gives "&amp;amp;".
    this.command = UtilString.replace(command, "&", "&amp;");
  }

  public boolean isDisabled() {
    return disabled;
  }

  /**
   * Recurses through the whole subtree, so disabling a parent also disables every descendant, and
   * enabling it re-enables them all.
   */
  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
    Iterator iter = childs.iterator();
    while (iter.hasNext()) {
      XMenuNode child = (XMenuNode) iter.next();
      child.setDisabled(disabled);
    }
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show up in this node.
   */
  public void setChilds(List list) {
    childs = list;
  }

  public String getPic() {
    return pic;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public static void main(String[] args) {
    XMenuNode xmn = new XMenuNode();

    XMenuNode node = new XMenuNode();
    node.setId("abc");
    node.setName("name");

    xmn.addChild(new XMenuNode("1", "node1"));
    xmn.addChild(node);
    node.addChild(new XMenuNode("3", "node3"));

    System.out.println(xmn);
  }
}
