/*
 * Stand-in for net.eastm.VarContext, which is not served by any registry: the variables an Excel
 * template is filled from, by name.
 */
package net.eastm;

import java.util.HashMap;

public class VarContext extends HashMap {
}
