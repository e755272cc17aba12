package com.company.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {

    @Test
    public void namesAProcessByPid() throws Exception {
        // a child whose command line is just "cat", as an app process's is just its name
        Process cat = new ProcessBuilder("cat").start();
        try {
            assertEquals("cat", ProcessUtils.INSTANCE.getProcessName((int) cat.pid()));
        } finally {
            cat.destroy();
            cat.waitFor();
        }
        // no such process: null
        assertNull(ProcessUtils.INSTANCE.getProcessName(Integer.MAX_VALUE));
    }
}
