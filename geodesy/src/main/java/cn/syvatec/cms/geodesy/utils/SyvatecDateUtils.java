package cn.syvatec.cms.geodesy.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class SyvatecDateUtils {

    /**
     * Formats the date with the pattern; a null date gives null.
     */
    public static String dateToStr(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }
}
