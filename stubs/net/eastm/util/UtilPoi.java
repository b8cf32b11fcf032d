/*
 * Stand-in for net.eastm.util.UtilPoi, which is not served by any registry. It hands the template
 * and the variables to jxls (XLSTransformer), which fills the template, and writes the workbook.
 */
package net.eastm.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.eastm.VarContext;
import net.sf.jxls.transformer.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

public class UtilPoi {

    /**
     * Closes the template stream once it is read.
     */
    public static void outexcel(VarContext root, InputStream is, OutputStream os) throws IOException {
        try {
            new XLSTransformer().transformXLS(is, root).write(os);
        } catch (InvalidFormatException e) {
            throw new IOException(e);
        } finally {
            is.close();
        }
    }
}
