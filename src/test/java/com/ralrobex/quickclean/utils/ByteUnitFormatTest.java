/*
 * Pins ByteUnitFormat.format at each unit boundary: it returns the number and the unit as two
 * strings, keeps whole bytes below 1024, and from there on divides by 1024 per unit and shows two
 * decimals.
 */
package com.ralrobex.quickclean.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ByteUnitFormatTest {

    @Test
    public void picksTheUnitAtEachBoundary() {
        assertArrayEquals(new String[]{"0", "B"}, ByteUnitFormat.format(0));
        assertArrayEquals(new String[]{"1023", "B"}, ByteUnitFormat.format(1023));
        assertArrayEquals(new String[]{"1.00", "KB"}, ByteUnitFormat.format(1024));
        // 1536 / 1024 = 1.5, written as 1.50 KB.
        assertArrayEquals(new String[]{"1.50", "KB"}, ByteUnitFormat.format(1536));
        assertArrayEquals(new String[]{"1.00", "MB"}, ByteUnitFormat.format(1024 * 1024));
        assertArrayEquals(new String[]{"500.00", "MB"}, ByteUnitFormat.format(500L * 1024 * 1024));
        // 1536 MiB / 1024 = 1.5 GB.
        assertArrayEquals(new String[]{"1.50", "GB"}, ByteUnitFormat.format(1536L * 1024 * 1024));
        assertArrayEquals(new String[]{"6.00", "GB"}, ByteUnitFormat.format(6L * 1024 * 1024 * 1024));
    }
}
