/*
 * Answers the same code lookups as the map-based loader, but rereads every listed file on each
 * call, so edits to the files are seen without building a new object.
 */
package net.norsator.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XmlNodeKeyValueDebug implements IKeyValueLoad {

  List xmlfiles;
  
  public XmlNodeKeyValueDebug(List _xmlfiles) {
      xmlfiles = _xmlfiles;
      System.out.println(_xmlfiles);
  }
  
  /**
   * Returns the first match in list order, whereas the map loader keeps the last one. Files that
   * fail to load are reported and skipped, and a missing match or a null list gives null.
   */
  public XmlNode value(String key) {
      XmlNode xn ;
      if(xmlfiles==null)
          return null;
      for (Iterator its = xmlfiles.iterator(); its.hasNext();) {
          String xmlfile = (String) its.next();
          try {
              xn = UtilXml.loadXmlNode(xmlfile);
          } catch (DataException e) {
              e.printStackTrace();
              continue;
          }
          if(xn.getChilds()==null)
              continue;
          for (Iterator it = xn.getChilds().iterator(); it.hasNext();) {
              XmlNode node = (XmlNode) it.next();
              if(key.equals(node.getCode()))
                  return node;
          }
      }
      return null;
  }
  public static void main(String[] args) throws DataException {
    List list = new ArrayList();
    list.add("jacker-sqls.xml");
    XmlNodeKeyValueDebug xnkv = new XmlNodeKeyValueDebug(list);
    System.out.println(xnkv.value("test").getRmk());
  }
}
