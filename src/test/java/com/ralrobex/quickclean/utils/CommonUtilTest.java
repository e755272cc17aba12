/*
 * Draws CommonUtil.getRandomNum(25, 20) a thousand times, requiring each result to lie within 20
 * to 25 and all six values to appear, then expects 0 when both bounds are 0.
 */
package com.ralrobex.quickclean.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class CommonUtilTest {

    @Test
    public void randomNumStaysWithinMinAndMax() {
        // Callers pass max first.
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            int num = CommonUtil.getRandomNum(25, 20);
            assertTrue(num >= 20 && num <= 25);
            seen.add(num);
        }
        assertEquals(6, seen.size());
        assertEquals(0, CommonUtil.getRandomNum(0, 0));
    }
}
