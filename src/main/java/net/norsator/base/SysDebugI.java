/*
 * Output sink that SysDebug forwards its messages and stack traces to.
 */
package net.norsator.base;

public interface SysDebugI {

    public void println(String str);

    public void printStackTrace(Exception e);

}
