/*
 * Pins down StringUtils' joining, matching, phone formatting, literal replacement and %-style
 * Unicode escaping through expected outputs.
 */
package com.company.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void joinsWithSeparatorAndWrap() {
        Object[] items = {"a", null, "b"};
        assertEquals("a,,b", StringUtils.join(items, ","));
        // A null item becomes an empty slot and is not wrapped in quotes.
        assertEquals("'a',,'b'", StringUtils.join(items, ",", "'"));
        assertNull(StringUtils.join((Object[]) null, ",", "'"));
        assertEquals("a-b", StringUtils.join(Arrays.asList("a", "b"), "-"));
        assertEquals("'a';'b'", StringUtils.Conll2StringWithSingleGuotes(Arrays.asList("a", "b"), ";"));
    }

    @Test
    public void matchesAndFormats() {
        // contains is expected to be true when the first string occurs in the second, and false
        // for an empty first string.
        assertTrue(StringUtils.contains("ab", "abc"));
        assertFalse(StringUtils.contains("", "abc"));
        assertTrue(StringUtils.containsIgnoreCase("ABC", "b"));
        assertEquals("138-1234-5678", StringUtils.formatPhoneNumber("13812345678", "-"));
        // "." is replaced literally; as a regex it would match every character.
        assertEquals("x-y-x", StringUtils.replaceAll("x.y.x", ".", "-"));
        // A newline becomes %0a with lower-case hex digits, and U+20AC becomes %u20ac;
        // unescapeUnicode reverses both and leaves plain characters alone.
        assertEquals("%0a%u20ac", StringUtils.escapeUnicode("\n\u20ac"));
        assertEquals("a\n\u20ac", StringUtils.unescapeUnicode("a%0a%u20ac"));
        assertEquals("%u0627%u060c", StringUtils.escapeUnicode("\u0627\u060c"));
    }
}
