/*
 * Checks that LocalStorageMode.enumOfValue maps "month", "day" and "year" to their constants and
 * gives YEAR for anything else.
 */
package cn.syvatec.cms.platform.enums;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LocalStorageModeTest {

    @Test
    public void valuesNameTheirModeAndOthersFallBackToYear() {
        assertEquals(LocalStorageMode.MONTH, LocalStorageMode.enumOfValue("month"));
        assertEquals(LocalStorageMode.DAY, LocalStorageMode.enumOfValue("day"));
        assertEquals(LocalStorageMode.YEAR, LocalStorageMode.enumOfValue("year"));
        // null, blank text and "Month" all give YEAR without throwing, so the match is exact and
        // case-sensitive.
        assertEquals(LocalStorageMode.YEAR, LocalStorageMode.enumOfValue(null));
        assertEquals(LocalStorageMode.YEAR, LocalStorageMode.enumOfValue(" "));
        assertEquals(LocalStorageMode.YEAR, LocalStorageMode.enumOfValue("Month"));
    }
}
