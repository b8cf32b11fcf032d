/*
 * Checks that XMenuNode renders as nested Module elements and that its disabled flag spreads down
 * the tree.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XMenuNodeTest {

    @Test
    public void menuRendersAsNestedModulesWithEscapedCommands() throws Exception {
        XMenuNode root = new XMenuNode("root", "Root");
        XMenuNode child = new XMenuNode("1", "One");
        child.setCommand("open.action?a=1&b=2");
        root.addChild(child);
        // A node with children renders an opening tag, a newline, its children, a closing tag and
        // a newline, while a leaf renders a self-closing tag. An unset command shows as 'null',
        // and & in a command is escaped to &amp;.
        assertEquals("<Module id='root' name='Root' command='null' disabled='false'>\n"
                + "<Module id='1' name='One' command='open.action?a=1&amp;b=2' disabled='false'/></Module>\n",
                root.toString());
        assertEquals("<Module id='null' name='null' command='null' disabled='false'>\n"
                + "<Module id='1' name='node1' command='null' disabled='false'/>"
                + "<Module id='abc' name='name' command='null' disabled='false'>\n"
                + "<Module id='3' name='node3' command='null' disabled='false'/></Module>\n</Module>\n\n",
                Console.out(() -> XMenuNode.main(new String[0])));
    }

    @Test
    public void disabledStateIsHandedDownToEveryChild() {
        XMenuNode root = new XMenuNode("root", "Root");
        XMenuNode child = new XMenuNode("1", "One");
        XMenuNode grandchild = new XMenuNode("2", "Two");
        root.addChild(child);
        child.addChild(grandchild);
        // The children are attached before the flag is set; setting it on the root reaches the
        // grandchild, and clearing it clears every descendant.
        root.setDisabled(true);
        assertTrue(grandchild.isDisabled());
        root.setDisabled(false);
        assertFalse(child.isDisabled());
        assertFalse(grandchild.isDisabled());
    }
}
