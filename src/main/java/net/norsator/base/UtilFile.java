/*
 * Copies a file to a stream or to another file, and splits paths into file name and extension.
 */
package net.norsator.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class UtilFile {
    /**
     * Writes the whole file to output. output is not closed.
     */
    public static void copyTo(File filesrc, OutputStream output) throws IOException {
        try (FileInputStream fis = new FileInputStream(filesrc)) {
            IOUtils.copy(fis, output);
        }
    }

    /**
     * Creates or truncates filedest; both streams are closed even when the copy fails.
     */
    public static void copyTo(File filesrc, File filedest) throws IOException {
        try (FileInputStream fis = new FileInputStream(filesrc);
                FileOutputStream fos = new FileOutputStream(filedest)) {
            IOUtils.copy(fis, fos);
        }
    }

    // 去掉路径部分，只留文件名（支持 \ 和 / 分隔符）
    public static String fileName(String filepath) {
        // Keeps the text after the later of the last '\' and the last '/'; with neither present,
        // the index -1 keeps the whole string. For example, "C:\a/b\c.txt" gives "c.txt".
        if (filepath == null) {
            return null;
        }
        int ind1 = filepath.lastIndexOf("\\");
        int ind2 = filepath.lastIndexOf("/");

        if (ind1 < ind2) {
            ind1 = ind2;
        }
        return filepath.substring(ind1 + 1);
    }

    public static String[] fileNameSplit(String filename) {// 0:fileName,1:types
        // Splits at the last dot and keeps the dot with the extension: "a.tar.gz" gives ["a.tar",
        // ".gz"], and a name without a dot gives [name, ""].
        int ind1 = filename.lastIndexOf(".");
        if (ind1 != -1) {
            return new String[] { filename.substring(0, ind1), filename.substring(ind1) };
        }
        else {
            return new String[] { filename, "" };
        }
    }
}
