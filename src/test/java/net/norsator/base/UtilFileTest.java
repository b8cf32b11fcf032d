/*
 * Checks two file helpers of UtilFile: copyTo must reproduce a file byte for byte whether the
 * target is another file or an output stream, and fileName and fileNameSplit must strip
 * directories and split off the extension. Each test works inside a JUnit TemporaryFolder, so
 * nothing is left on disk.
 */
package net.norsator.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilFileTest {
    /**
     * The rule makes a fresh folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void filesAreCopiedWhole() throws Exception {
        byte[] data = "line one\nline two\n".getBytes("UTF-8");
        File src = dir.newFile("src.txt");
        Files.write(src.toPath(), data);
        // dest is only a path and is not created here, so the copy has to create the file itself.
        File dest = new File(dir.getRoot(), "dest.txt");
        UtilFile.copyTo(src, dest);
        assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UtilFile.copyTo(src, out);
        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    public void fileNamesLoseTheirPathAndSplitAtTheLastDot() {
        // Both separators count: "C:\\a/b.txt" is cut after the forward slash and "/a/b\\c.doc"
        // after the backslash, so the last separator of either kind marks where the name starts.
        assertEquals("b.txt", UtilFile.fileName("C:\\a/b.txt"));
        assertEquals("c.doc", UtilFile.fileName("/a/b\\c.doc"));
        assertEquals("plain", UtilFile.fileName("plain"));
        assertNull(UtilFile.fileName(null));
        // "a.tar.gz" splits at the last dot into "a.tar" and ".gz", with the dot kept on the
        // extension; a name with no dot gets an empty extension.
        assertArrayEquals(new String[] { "a.tar", ".gz" }, UtilFile.fileNameSplit("a.tar.gz"));
        assertArrayEquals(new String[] { "README", "" }, UtilFile.fileNameSplit("README"));
    }
}
