package com.ralrobex.quickclean.utils;

import java.util.Locale;

/**
 * Splits a byte count into a number and its unit, for views that show them side by side.
 */
public class ByteUnitFormat {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    /**
     * Below 1024 the bytes are shown whole, e.g. {"512", "B"}. From 1024 on the value is divided by
     * 1024 until it is under 1024 (or the unit is TB) and shown with two decimals, e.g.
     * 1610612736 gives {"1.50", "GB"}.
     */
    public static String[] format(long bytes) {
        if (bytes < 1024) {
            return new String[]{String.valueOf(bytes), "B"};
        }
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{String.format(Locale.US, "%.2f", value), UNITS[unit]};
    }
}
