/*
 * Checks FileAttrHelper's path helpers against a real temporary folder holding Music/x.MP3. It
 * also checks the helper's filter on file size and extension, and its rounding of byte counts up
 * to capacity steps.
 */
package com.company.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileAttrHelperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsPathsAndFileAttributes() throws Exception {
        File dir = tmp.newFolder("Music");
        String base = tmp.getRoot().getPath() + "/";
        File song = new File(dir, "x.MP3");
        // 101 bytes is one more than the 100-byte floor that isValid is checked against below.
        Files.write(song.toPath(), new byte[101]);

        // an existing directory gets its trailing '/', and "/a/../b" is the same file as "/b"
        assertEquals(dir.getPath() + "/", FileAttrHelper.concatPath(base, "/Music"));
        assertTrue(FileAttrHelper.isSameFile(dir.getPath() + "/../Music/x.MP3", song.getPath()));
        // A missing path is expected not to match an existing file.
        assertFalse(FileAttrHelper.isSameFile(song.getPath(), base + "missing"));

        assertEquals("x.MP3", FileAttrHelper.getBaseName(song.getPath()));
        assertEquals("Music", FileAttrHelper.getRealParentPath(song));
        // Both parent helpers give only the last folder's name; getParentPath keeps a leading '/'
        // and getRealParentPath does not.
        assertEquals("/Music", FileAttrHelper.getParentPath(song.getPath()));
        assertEquals("Music", FileAttrHelper.getFirstPath(song.getPath(), base));
        assertEquals(".MP3", FileAttrHelper.getFileExtLower("x.MP3"));
        // A name that starts with its only dot, such as ".nomedia", has no extension.
        assertNull(FileAttrHelper.getFileExtLower(".nomedia"));
        assertEquals("MP3", FileAttrHelper.getFileExt("x.MP3"));

        // over 100 bytes with a listed extension (dot and case as given)
        Set<String> formats = Collections.singleton(".MP3");
        assertTrue(FileAttrHelper.isValid(song.getPath(), formats));
        // Extensions compare case-sensitively, so ".mp3" does not match x.MP3.
        assertFalse(FileAttrHelper.isValid(song.getPath(), Collections.singleton(".mp3")));
        Files.write(song.toPath(), new byte[100]);
        // Exactly 100 bytes fails, so the size must be strictly above 100.
        assertFalse(FileAttrHelper.isValid(song.getPath(), formats));
    }

    @Test
    public void roundsSizesUpToCapacitySteps() {
        assertEquals(1, FileAttrHelper.getTotalSize(0));
        assertEquals(512, FileAttrHelper.getTotalSize(300));
        assertEquals(4096, FileAttrHelper.getTotalSize(3000));
        // Each expected value is the smallest power of two not below the input, so 300 gives 512
        // and 50 GiB gives 64 GiB, while 0 gives 1.
        assertEquals(64L << 30, FileAttrHelper.getTotalSize(50L << 30));
    }
}
