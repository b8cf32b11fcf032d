/*
 * Switches debug output on: every call goes to the current SysDebugI, which discards everything
 * until debugTrue installs one that prints messages to standard output and stack traces to
 * standard error. No method here switches it back.
 */
package net.norsator.base;

import java.util.Date;

public class SysDebug {
    private static SysDebugI sdi = new SysDebugI() {
        public void println(String str) {
        }

        public void printStackTrace(Exception e) {
        }
    };

    public static void debugTrue() {
        sdi = new SysDebugI() {
            public void println(String str) {
                System.out.println("debug :" + str);
            }

            public void printStackTrace(Exception e) {
                e.printStackTrace();
            }
        };
    }

    public static void println(String debug) {
        sdi.println(debug);
    }

    /**
     * Prefixes the class name and the current time, followed by a line break.
     */
    public static void println(Class clazz, String debug) {
        sdi.println(clazz.getName() + " " + new Date() + "\r\n" + debug);
    }

    public static void printStackTrace(Exception e) {
        sdi.printStackTrace(e);
    }
}
