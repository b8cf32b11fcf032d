/*
 * Captures System.out for tests. out swaps in a UTF-8 stream over a byte buffer and runs the code.
 * In finally it restores the saved stream, even when the code throws, then returns the captured
 * text.
 */
package net.norsator.base;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Gives back what a piece of code printed to System.out.
 */
public class Console {
    public interface Code {
        void run() throws Exception;
    }

    public static String out(Code code) throws Exception {
        PrintStream saved = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            code.run();
        } finally {
            System.setOut(saved);
        }
        return bytes.toString("UTF-8");
    }
}
