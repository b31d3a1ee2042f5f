package cn.ralvefen.commonlibrary.utils;

public class TimeUtil {

    /** Epoch seconds as date and time, e.g. "2018-01-31 20:05:09". */
    public static String formatSecond(long seconds) {
        return TimeFormats.FORMAT_2.format(seconds * 1000L);
    }
}
