/*
 * Runs a call on a given service object, reading input from a Reader and writing output to a
 * Writer.
 */
package net.zalreza.service.invoker;

import java.io.Reader;
import java.io.Writer;

public interface ServiceInvoker {
    public void invoke(Object service, Reader in, Writer out) throws Throwable;
}
