/*
 * Maps a text setting to one of three modes, defaulting to YEAR: enumOfValue("month") gives MONTH,
 * while null, blank or "Month" give YEAR.
 */
package cn.syvatec.cms.platform.enums;

public enum LocalStorageMode {
    YEAR("year"),
    MONTH("month"),
    DAY("day");

    String value;

    LocalStorageMode(String value) {
        this.value = value;
    }

    public static LocalStorageMode enumOfValue(String value) {
        if (value == null || value.trim().equals("")) return LocalStorageMode.YEAR;
        // The switch compares exact, case-sensitive text without trimming, so " day" falls to the
        // default YEAR.
        switch (value) {
            case "year":
                return LocalStorageMode.YEAR;
            case "month":
                return LocalStorageMode.MONTH;
            case "day":
                return LocalStorageMode.DAY;
            default:
                return LocalStorageMode.YEAR;
        }
    }

    public String value() {
        return value;
    }
}
