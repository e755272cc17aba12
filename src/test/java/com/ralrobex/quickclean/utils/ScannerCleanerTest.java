/*
 * Runs Scanner and then Cleaner over the same CleanItem list against real files made by
 * ScreenFlow.junk, logging every listener callback, and waits with until for the log entry it
 * needs. The scan must add up only files in cache folders into the cache item and set status 2 on
 * both items; the cleaner must delete those files, end the items in list order with sizes
 * unchanged and finish with completed. The second test stops the scanner inside its first begin
 * callback.
 */
package com.ralrobex.quickclean.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralrobex.quickclean.ScreenFlow.junk;
import static com.ralrobex.quickclean.ScreenFlow.until;

import android.os.Looper;

import com.ralrobex.quickclean.entity.CleanItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScannerCleanerTest {

    /**
     * One recorder implements both listeners with the same event names, so each run gets its own
     * instance.
     */
    private static class Events implements Scanner.ScannerListener, Cleaner.CleanerListener {
        final List<String> log = new ArrayList<>();
        final List<CleanItem> ended = new ArrayList<>();
        boolean allOnMain = true;

        private void add(String event) {
            // Folds the thread of each callback into one flag: a single call off the main looper
            // leaves allOnMain false.
            allOnMain &= Looper.myLooper() == Looper.getMainLooper();
            log.add(event);
        }

        @Override public void onBeginScanItem(Scanner scanner, CleanItem item) { add("begin"); }
        @Override public void onScanSizeChanged(Scanner scanner) { add("size"); }
        @Override public void onScanFileChange(Scanner scanner, String file) { add("file"); }
        @Override public void onEndScanItem(Scanner scanner, CleanItem item) { add("end"); ended.add(item); }
        @Override public void onCompleted(Scanner scanner) { add("completed"); }
        @Override public void onCanceled(Scanner scanner) { add("canceled"); }
        @Override public void onCleanupSizeChanged(Cleaner cleaner) { add("size"); }
        @Override public void onBeginCleanItem(Cleaner cleaner, CleanItem item) { add("begin"); }
        @Override public void onEndCleanItem(Cleaner cleaner, CleanItem item) { add("end"); ended.add(item); }
        @Override public void onCompleted(Cleaner cleaner) { add("completed"); }
        @Override public void onCanceled(Cleaner cleaner) { add("canceled"); }
    }

    @Test
    public void scanMeasuresCacheFilesAndCleanerDeletesThem() throws Exception {
        File a = junk("com.example.a", "a.tmp", 1000);
        File b = junk("com.example.b", "img/b.tmp", 2000);
        // Outside any cache folder: neither counted nor deleted.
        File kept = new File(b.getParentFile().getParentFile().getParentFile(), "files/kept.dat");
        kept.getParentFile().mkdirs();
        // createNewFile is true only if kept did not yet exist.
        assertTrue(kept.createNewFile());
        CleanItem cache = new CleanItem("Cache", 2, 0, 0, 0);
        CleanItem ads = new CleanItem("Ads", 3, 0, 0, 0);
        List<CleanItem> items = Arrays.asList(cache, ads);

        Scanner scanner = new Scanner();
        Events scan = new Events();
        scanner.setListener(scan);
        scanner.start(items);
        until(() -> scan.log.contains("completed"));
        // 1000 + 2000 = 3000, from a.tmp and b.tmp in two packages, the second in a nested img
        // folder.
        assertEquals(3000, cache.getSize());
        assertEquals(2, cache.getStatus());
        // Ads gets status 2 as well, the same as Cache.
        assertEquals(2, ads.getStatus());

        Cleaner cleaner = new Cleaner();
        Events clean = new Events();
        cleaner.setListener(clean);
        cleaner.start(items);
        until(() -> clean.log.contains("completed"));
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(kept.exists());
        // Each item ends in order with the size the scan gave it, for the screen to subtract.
        assertEquals(items, clean.ended);
        assertEquals(3000, cache.getSize());
        // completed must be the very last event, after every end.
        assertEquals("completed", clean.log.get(clean.log.size() - 1));
        // Both runs delivered every callback on the main looper.
        assertTrue(scan.allOnMain && clean.allOnMain);
    }

    @Test
    public void stopDuringScanReportsCancel() throws Exception {
        junk("com.example.a", "a.tmp", 1000);
        CleanItem memory = new CleanItem("Memory", 1, 0, 0, 0);
        CleanItem cache = new CleanItem("Cache", 2, 0, 0, 0);
        Scanner scanner = new Scanner();
        Events scan = new Events() {
            @Override
            public void onBeginScanItem(Scanner s, CleanItem item) {
                super.onBeginScanItem(s, item);
                // Stops inside the first begin callback, while Memory is under way.
                scanner.stop();
            }
        };
        scanner.setListener(scan);
        scanner.start(Arrays.asList(memory, cache));
        until(() -> scan.log.contains("canceled"));
        assertFalse(scan.log.contains("completed"));
        // The item under way finishes; the next one is never scanned.
        assertEquals(Arrays.asList(memory), scan.ended);
        // a.tmp exists, so a size of 0 shows Cache was never scanned.
        assertEquals(0, cache.getSize());
    }
}
