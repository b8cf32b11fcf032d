/*
 * Tests the class-loading helpers: FUtilClass with its default loader, ResourceClassLoader reading
 * a URL directory or a stream that arrives in parts, and the reloading loaders that hand back a
 * new class on each call. classDir copies CodeNameBean's class file from the classpath into a
 * temporary folder under its package path, so the URL-based loaders have a class to read. The
 * folder is removed after each test.
 */
package net.norsator.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassLoaderTest {
    static final String NAME = "net.norsator.base.CodeNameBean";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** A class directory, as a URL, holding a copy of CodeNameBean's class file. */
    String classDir() throws Exception {
        // The path under the root mirrors the package, because a class directory is searched by
        // package path.
        File file = new File(dir.getRoot(), "net/norsator/base/CodeNameBean.class");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), FUtilResource.getFileContent("net/norsator/base/CodeNameBean.class"));
        return dir.getRoot().toURI().toURL().toString();
    }

    @Test
    public void defaultLoaderFindsClassesByName() throws Exception {
        // The default loader returns the class that is already loaded, so assertSame holds.
        assertSame(CodeNameBean.class, FUtilClass.loadClass(NAME));
        try {
            FUtilClass.loadClass("net.norsator.base.Missing");
            fail("a missing class loaded");
        } catch (ClassNotFoundException expected) {
        }
    }

    @Test
    public void resourceLoaderReadsClassesFromTheUrlDirectory() throws Exception {
        ResourceClassLoader loader = new ResourceClassLoader(null, classDir());
        Class loaded = loader.getInstance().load(NAME);
        assertEquals(NAME, loaded.getName());
        // The class was defined by this loader itself, not taken from the application's loader.
        assertSame(loader, loaded.getClassLoader());
        // A second load gives back the same cached class.
        assertSame(loaded, loader.load(NAME));
        try {
            loader.load("net.norsator.base.Missing");
            fail("a missing class loaded");
        } catch (ClassNotFoundException expected) {
        }
    }

    @Test
    public void classesAreReadWholeWhenTheStreamArrivesInParts() throws Exception {
        TwoPartServer server = new TwoPartServer();
        try {
            // The server sends the file as two halves with a pause between them, so a reader that
            // took only the bytes first available would get half a class file.
            assertEquals(NAME, new ResourceClassLoader(null, server.url()).load(NAME).getName());
            assertEquals(NAME, new ResourceClassLoader2(getClass().getClassLoader(), server.url()).load(NAME).getName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void reloadersGiveAFreshClassEachTime() throws Exception {
        String url = classDir();
        FUtilClass.setClassload(new ResourceClassReloader(null, url));
        try {
            Class first = FUtilClass.loadClass(NAME);
            assertEquals(NAME, first.getName());
            assertNotSame(first, FUtilClass.loadClass(NAME));
        } finally {
            // The finally puts the default loader back, so later tests see the normal classes.
            FUtilClass.setClassload(new DefaultClassLoader());
        }

        ResourceClassLoader2 loader = new ResourceClassLoader2(getClass().getClassLoader(), url);
        Class loaded = loader.getInstance().load(NAME);
        assertEquals(NAME, loaded.getName());
        // Although the test's own loader is passed in, the class comes from the URL directory, so
        // it differs from the compiled-in one.
        assertNotSame(CodeNameBean.class, loaded);
        assertNotSame(loaded, loader.load(NAME));
        try {
            loader.load("net.norsator.base.Missing");
            fail("a missing class loaded");
        } catch (ClassNotFoundException expected) {
        }
    }
}
