// Stand-in for GDT's StringUtil, which the app uses as a general string helper.
package com.qq.e.comm.util;

public class StringUtil {
    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
