/*
 * Checks the time helpers of Utilities, which work on whole seconds.
 */
package com.BraroTia.PlayerUtils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {
    private final Utilities utilities = new Utilities();

    @Test
    public void progressWorksInWholeSecondsAndATotalUnderOneSecondDividesByZero() {
        assertEquals(25, utilities.getProgressPercentage(45900, 180000));
        assertEquals(0, utilities.getProgressPercentage(0, 900));
        // 900 ms is 0 s, so both calls divide by zero. 1.5/0 gives Infinity, which becomes
        // Integer.MAX_VALUE, and 0/0 above gives NaN, which becomes 0.
        assertEquals(Integer.MAX_VALUE, utilities.getProgressPercentage(1500, 900));
        // 180500 ms counts as 180 s, and 25% of that is 45 s.
        assertEquals(45000, utilities.progressToTimer(25, 180500));
    }

    @Test
    public void timerPadsOnlyTheSeconds() {
        assertEquals("1:2:05", utilities.milliSecondsToTimer(3725000));
        assertEquals("1:05", utilities.milliSecondsToTimer(65000));
        assertEquals("0:00", utilities.milliSecondsToTimer(0));
    }
}
