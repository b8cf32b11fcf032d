/*
 * Builds an in-memory lookup from code to XmlNode by loading each listed XML file once, at
 * construction, and indexing the direct children of each file's root.
 */
package net.norsator.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XmlNodeKeyValue implements IKeyValueLoad {

  Map map = new HashMap();

  /**
   * A null list gives an empty map, and a load failure aborts construction. When codes repeat, the
   * node that comes later in file and list order replaces the earlier one.
   */
  public XmlNodeKeyValue(List _xmlfiles) throws DataException {
    if(_xmlfiles == null)
        return;
    for (Iterator its = _xmlfiles.iterator(); its.hasNext();) {
      String xmlfile = (String) its.next();
      XmlNode xn = UtilXml.loadXmlNode(xmlfile);
      if(xn.getChilds()==null)
          continue;
      for (Iterator it = xn.getChilds().iterator(); it.hasNext();) {
        XmlNode node = (XmlNode) it.next();
        map.put(node.getCode(), node);
      }
    }
  }
  
  public XmlNode value(String key) {
      return (XmlNode) map.get(key);
  }
  
  public static void main(String[] args) throws DataException {
    List list = new ArrayList();
    list.add("jacker-sqls.xml");
    XmlNodeKeyValue xnkv = new XmlNodeKeyValue(list);
    System.out.println(xnkv.value("test").getRmk());
  }
}
