/*
 * Tests PassHandle. main prints six lines: labels with the password, its encoding and its
 * decoding. With no argument it prints a usage line. Two encodings of the same text differ yet
 * both decode back, and null or empty input gives an empty string.
 */
package net.norsator.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PassHandleTest {

    @Test
    public void mainPrintsThePasswordEncodedAndDecoded() throws Exception {
        String[] lines = Console.out(() -> PassHandle.main(new String[] { "s3cret" })).split("\n");
        assertEquals(6, lines.length);
        assertArrayEquals(new String[] { "Your pass:", "s3cret", "Your encoded pass:" },
                new String[] { lines[0], lines[1], lines[2] });
        // For this six-character password the encoded form is 26 lowercase hex characters.
        assertTrue(lines[3].matches("[0-9a-f]{26}"));
        assertEquals("s3cret", PassHandle.decode(lines[3]));
        assertEquals("Your decoded pass:", lines[4]);
        assertEquals("s3cret", lines[5]);
        assertTrue(Console.out(() -> PassHandle.main(new String[0])).startsWith("Usage:"));
    }

    @Test
    public void encodingDiffersEachTimeButAlwaysDecodes() {
        String first = PassHandle.encode("pass word 1");
        String second = PassHandle.encode("pass word 1");
        assertNotEquals(first, second);
        assertEquals("pass word 1", PassHandle.decode(first));
        assertEquals("pass word 1", PassHandle.decode(second));
        // Null and empty input both encode to an empty string.
        assertEquals("", PassHandle.encode(null));
        assertEquals("", PassHandle.encode(""));
        assertEquals("", PassHandle.decode(null));
    }
}
