/*
 * Checks that SysDebug prints nothing until debugTrue is called. After that, plain lines get a
 * prefix, and class-tagged lines show the class name before the message.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SysDebugTest {

    @Test
    public void debugOutputIsSilentUntilSwitchedOn() throws Exception {
        assertEquals("", Console.out(() -> {
            SysDebug.println("hidden");
            SysDebug.println(SysDebugTest.class, "hidden");
        }));
        SysDebug.debugTrue();
        String out = Console.out(() -> {
            SysDebug.println("shown");
            SysDebug.println(SysDebugTest.class, "also");
        });
        assertTrue(out.startsWith("debug :shown\ndebug :net.norsator.base.SysDebugTest "));
        // The class-tagged form ends its header with CRLF, so the message starts on its own line.
        assertTrue(out.endsWith("\r\nalso\n"));
    }
}
