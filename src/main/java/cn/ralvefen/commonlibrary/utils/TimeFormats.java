package cn.ralvefen.commonlibrary.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats in the default time zone. Not thread-safe: use them on the main thread.
 */
public class TimeFormats {

    public static final DateFormat FORMAT_2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final DateFormat FORMAT_5 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /** The day alone, as the server writes sign_date. */
    public static final DateFormat FORMAT_6 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
}
