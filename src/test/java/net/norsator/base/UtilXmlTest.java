/*
 * Checks how UtilXml loads classpath XML into XmlNode trees, the key-value lookups built over
 * several XML files, and how an XmlNode tree is copied into XTreeNode trees for display. menu()
 * builds the tree all → milk, fruit → apple, pear by hand, and child() walks an XTreeNode by
 * index. The copy tests check the dotted codes given to each node and how the action, checkbox,
 * open, checked and display states follow from the chosen values.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilXmlTest {

    @Test
    public void classpathXmlLoadsIntoXmlNodesLookedUpByCode() throws Exception {
        XmlNode root = UtilXml.loadXmlNode("tree.xml");
        assertEquals("root", root.getCode());
        assertEquals(2, root.getChilds().size());
        // Children keep document order: index 1 is b, whose text content becomes its rmk.
        XmlNode b = (XmlNode) root.getChilds().get(1);
        assertEquals("text of b", b.getRmk());
        assertEquals("B1", ((XmlNode) b.getChilds().get(0)).getName());

        List files = Arrays.asList("jacker-sqls.xml", "tree.xml");
        // Both files hold a "test" entry: XmlNodeKeyValue gives the one from the later file, while
        // XmlNodeKeyValueDebug gives the one from jacker-sqls.xml.
        assertEquals("later", new XmlNodeKeyValue(files).value("test").getRmk());
        assertEquals("select u.code from User u", new XmlNodeKeyValueDebug(files).value("test").getRmk());
        assertNull(new XmlNodeKeyValue(files).value("b1"));
        // Console.out runs the code and returns what it printed, here the output of main.
        assertTrue(Console.out(() -> XmlNodeKeyValue.main(new String[0])).endsWith("select u.code from User u\n"));
    }

    @Test
    public void missingXmlResourceFails() {
        try {
            UtilXml.loadXmlNode("missing.xml");
            fail("a missing resource loaded");
        } catch (DataException expected) {
        }
        try {
            // One missing file makes XmlNodeKeyValue fail as a whole, while the Debug variant
            // skips that file and still loads tree.xml.
            new XmlNodeKeyValue(Arrays.asList("tree.xml", "missing.xml"));
            fail("a missing resource loaded");
        } catch (DataException expected) {
        }
        assertEquals("B", new XmlNodeKeyValueDebug(Arrays.asList("missing.xml", "tree.xml")).value("b").getName());
    }

    static XmlNode menu() {
        XmlNode root = new XmlNode("all", "All");
        XmlNode fruit = new XmlNode("fruit", "Fruit");
        fruit.addChild(new XmlNode("apple", "Apple"));
        fruit.addChild(new XmlNode("pear", "Pear"));
        root.addChild(new XmlNode("milk", "Milk"));
        root.addChild(fruit);
        return root;
    }

    static XTreeNode child(XTreeNode node, int index) {
        return (XTreeNode) node.getChilds().get(index);
    }

    @Test
    public void copyXTreeNumbersNodesAndHandsDownActionCheckboxAndRadio() throws Exception {
        XTreeNode tree = new XTreeNode();
        tree.setAction("pick.action");
        tree.setCheckbox(true);
        // Codes are dotted index paths: the root is "0" and each child adds "." and its index, so
        // fruit at index 1 is "0.1" and pear is "0.1.1". value takes the source code, text takes
        // the name, and the root's action and checkbox setting pass down to every descendant while
        // radio stays off.
        UtilXml.copyXTree(tree, menu());
        XTreeNode pear = child(child(tree, 1), 1);
        assertEquals("0", tree.getCode());
        assertEquals("0.1", child(tree, 1).getCode());
        assertEquals("0.1.1", pear.getCode());
        assertEquals("pear", pear.getValue());
        assertEquals("Pear", pear.getText());
        assertEquals("pick.action", pear.getAction());
        assertTrue(pear.getCheckbox());
        assertFalse(pear.getRadio());
        assertTrue(pear.isDisplay());
        assertTrue(tree.toString().contains("<node value='pear' text='Pear' code='0.1.1' index='1' action='pick.action'"));
        assertTrue(Console.out(() -> UtilXml.main(new String[0])).contains("value='opq' text='but' code='0.0'"));
    }

    @Test
    public void onlyChosenNodesAreOpenedOrShownAndChecked() {
        XTreeNode tree = new XTreeNode();
        // Only the node whose value is pear is opened and checked "true". Its parent fruit stays
        // closed and its sibling apple is checked "false".
        UtilXml.openRadioTree(tree, menu(), "pear");
        assertTrue(child(child(tree, 1), 1).isOpen());
        assertEquals("true", child(child(tree, 1), 1).getChecked());
        assertFalse(child(tree, 1).isOpen());
        assertEquals("false", child(child(tree, 1), 0).getChecked());

        tree = new XTreeNode();
        // Each node named in the list is opened and the others stay closed; a null list opens
        // none.
        UtilXml.openCheckboxTree(tree, menu(), Arrays.asList("milk", "apple"));
        assertTrue(child(tree, 0).isOpen());
        assertTrue(child(child(tree, 1), 0).isOpen());
        assertFalse(child(child(tree, 1), 1).isOpen());

        tree = new XTreeNode();
        // Only checked nodes are displayed: fruit and the root are hidden although they contain
        // the checked apple.
        UtilXml.copyCheckedTree(tree, menu(), Arrays.asList("apple"));
        assertTrue(child(child(tree, 1), 0).isDisplay());
        assertEquals("true", child(child(tree, 1), 0).getChecked());
        assertFalse(child(child(tree, 1), 1).isDisplay());
        assertFalse(child(tree, 1).isDisplay());
        assertFalse(tree.isDisplay());

        tree = new XTreeNode();
        UtilXml.openCheckboxTree(tree, menu(), null);
        assertFalse(child(tree, 0).isOpen());
    }
}
