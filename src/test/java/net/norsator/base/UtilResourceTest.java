/*
 * Checks UtilResource and FUtilResource against a testres bundle on the test classpath holding
 * greeting=hello, count=12 and bad=twelve. One test reads values, one shows the fallbacks when a
 * bundle, key or file is missing, and one opens resource URLs. Those URLs are a temporary file
 * reached through a file URL and an HTTP URL served by TwoPartServer.
 */
package net.norsator.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Test;

public class UtilResourceTest {

    @Test
    public void valuesAndMessagesComeFromTheBundle() throws Exception {
        assertEquals("hello", UtilResource.getMsg("testres", "greeting"));
        // A null third argument gives the same result as the two-argument call.
        assertEquals("hello", UtilResource.getMsg("testres", "greeting", null));
        assertEquals("hello", UtilResource.getValue("testres", "greeting"));
        assertEquals("hello", FUtilResource.getValue("testres", "greeting", "none"));
        assertEquals(12, UtilResource.getInt("testres", "count", -1));
        assertEquals(12, FUtilResource.getInt("testres", "count", -1));
        // getFileContent returns the file's raw bytes, not the parsed properties.
        assertArrayEquals("greeting=hello\ncount=12\nbad=twelve\n".getBytes("UTF-8"),
                FUtilResource.getFileContent("testres.properties"));
    }

    @Test
    public void missingBundleOrKeyGivesTheFallback() throws Exception {
        // getMsg does not return null here: a missing key and a missing bundle both give the key
        // wrapped in "?? ... ??".
        assertEquals("?? nokey ??", UtilResource.getMsg("testres", "nokey"));
        assertEquals("?? greeting ??", UtilResource.getMsg("nobundle", "greeting"));
        assertNull(UtilResource.getValue("testres", "nokey"));
        assertNull(FUtilResource.getValue("nobundle", "greeting"));
        assertEquals("none", UtilResource.getValue("nobundle", "greeting", "none"));
        assertEquals("none", FUtilResource.getValue("testres", "nokey", "none"));
        // "twelve" cannot be parsed as an int, so it is treated like a missing key and the default
        // is returned.
        assertEquals(-1, UtilResource.getInt("testres", "bad", -1));
        assertEquals(-1, UtilResource.getInt("testres", "nokey", -1));
        assertEquals(-1, FUtilResource.getInt("testres", "bad", -1));
        // A missing classpath file is reported by a FileNotFoundException rather than by a null
        // return.
        try {
            FUtilResource.getFileContent("missing.properties");
            fail("a missing resource was read");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void resourceUrlsExistWhenTheyOpen() throws Exception {
        File file = File.createTempFile("resource", ".txt");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), "content".getBytes("UTF-8"));
        String url = file.toURI().toURL().toString();
        assertTrue(UtilResource.isResourceExist(url));
        assertTrue(FUtilResource.isResourceExist(url));
        assertEquals("content", FUtilResource.getResourceContent(url));
        assertFalse(UtilResource.isResourceExist(url + ".missing"));
        // A string that is not a URL gives false rather than an exception.
        assertFalse(UtilResource.isResourceExist("no url"));
        assertNull(FUtilResource.getResourceContent(url + ".missing"));
        // The server is stopped in finally, so it stops even when the assertion fails.
        TwoPartServer server = new TwoPartServer();
        try {
            assertEquals("greeting=hello\ncount=12\nbad=twelve\n",
                    FUtilResource.getResourceContent(server.url() + "testres.properties"));
        } finally {
            server.stop();
        }
    }
}
