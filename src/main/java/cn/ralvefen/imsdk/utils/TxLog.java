/*
 * Formats and writes Android log lines. Every v, d, i, w and e overload fills in a null tag or
 * throwable and calls log. log drops levels below the configured minimum, prefixes the message
 * with the calling method, file and line, and builds the tag from the optional global prefix plus
 * the given tag or the caller's simple class name. init sets the shared prefix and level that all
 * later calls read; until it runs, no prefix is added and DEBUG is the minimum.
 */
package cn.ralvefen.imsdk.utils;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 输出到日志
 */
public class TxLog {
    /**
     * Set only by init, from a non-blank trimmed value; while null the tag carries no prefix.
     */
    private static String sPrefix;
    /**
     * Minimum level written; with the default DEBUG, VERBOSE calls are dropped because Android's
     * level constants rise from VERBOSE to ASSERT.
     */
    private static int sCurrentLogLevel = Log.DEBUG;

    /**
     * A null or blank prefix leaves the earlier prefix in place rather than clearing it, while
     * logLevel is always stored.
     */
    public static void init(String prefix, int logLevel) {
        if (prefix != null) {
            prefix = prefix.trim();
            if (prefix.length() > 0) {
                sPrefix = prefix;
            }
        }
        sCurrentLogLevel = logLevel;
    }

    public static void v(@Nullable String TAG, String msg, @Nullable Throwable t) {
        log(Log.VERBOSE, TAG, msg, t);
    }

    public static void v(@Nullable String TAG, String msg) {
        log(Log.VERBOSE, TAG, msg, null);
    }

    public static void v(String msg, @Nullable Throwable t) {
        log(Log.VERBOSE, null, msg, t);
    }

    public static void v(String msg) {
        log(Log.VERBOSE, null, msg, null);
    }

    public static void d(@Nullable String TAG, String msg, @Nullable Throwable t) {
        log(Log.DEBUG, TAG, msg, t);
    }

    public static void d(@Nullable String TAG, String msg) {
        log(Log.DEBUG, TAG, msg, null);
    }

    public static void d(String msg, @Nullable Throwable t) {
        log(Log.DEBUG, null, msg, t);
    }

    public static void d(String msg) {
        log(Log.DEBUG, null, msg, null);
    }

    public static void i(@Nullable String TAG, String msg, @Nullable Throwable t) {
        log(Log.INFO, TAG, msg, t);
    }

    public static void i(@Nullable String TAG, String msg) {
        log(Log.INFO, TAG, msg, null);
    }

    public static void i(String msg, @Nullable Throwable t) {
        log(Log.INFO, null, msg, t);
    }

    public static void i(String msg) {
        log(Log.INFO, null, msg, null);
    }

    public static void w(@Nullable String TAG, String msg, @Nullable Throwable t) {
        log(Log.WARN, TAG, msg, t);
    }

    public static void w(@Nullable String TAG, String msg) {
        log(Log.WARN, TAG, msg, null);
    }

    public static void w(String msg, @Nullable Throwable t) {
        log(Log.WARN, null, msg, t);
    }

    public static void w(String msg) {
        log(Log.WARN, null, msg, null);
    }

    public static void e(@Nullable String TAG, String msg, @Nullable Throwable t) {
        log(Log.ERROR, TAG, msg, t);
    }

    public static void e(@Nullable String TAG, String msg) {
        log(Log.ERROR, TAG, msg, null);
    }

    public static void e(String msg, @Nullable Throwable t) {
        log(Log.ERROR, null, msg, t);
    }

    public static void e(String msg) {
        log(Log.ERROR, null, msg, null);
    }

    /**
     * 输出真正的log
     *
     * @param logLevel    优先级
     * @param TAG         TAG，如果为null的话使用调用地方的类名简写
     * @param msg         消息
     * @param tr          异常
     */
    private static void log(@LogLevel int logLevel, String TAG, String msg, Throwable tr) {
        // Filtering happens before the stack walk, so suppressed calls skip its cost.
        if (logLevel < sCurrentLogLevel)
            return;
        // The fixed index assumes exactly one public overload sits between the caller and this
        // method; calling log through an extra layer would report that layer's file, method and
        // line instead.
        StackTraceElement traceElement = Thread.currentThread().getStackTrace()[4];

        String fileName = traceElement.getFileName();
        String method = traceElement.getMethodName();
        int lineNumber = traceElement.getLineNumber();

        StringBuilder logMsgBuilder = new StringBuilder();

        logMsgBuilder.append(method)
                .append('(').append(fileName)
                .append(':').append(lineNumber).append(')')
                .append(msg);


        String logText = logMsgBuilder.toString();
        // The builder is emptied and reused to assemble the tag.
        logMsgBuilder.delete(0, logMsgBuilder.length());

        // 添加前缀
        if (sPrefix != null) {
            logMsgBuilder.append(sPrefix)
                    .append('_');
        }

        // 添加TAG
        if (TAG == null || TAG.length() == 0 || TAG.trim().length() == 0) {
            // Empty or whitespace-only tags fall back to the caller's class name cut after its
            // last dot, so com.example.MainActivity with prefix app becomes the tag
            // app_MainActivity.
            String className = traceElement.getClassName();
            logMsgBuilder.append(className, className.lastIndexOf('.') + 1, className.length());
        } else {
            logMsgBuilder.append(TAG);
        }

        final String logTag = logMsgBuilder.toString();

        // The two switches differ only in whether the throwable is passed on to Android's Log.
        if (tr == null) {
            switch (logLevel) {
                case Log.VERBOSE:
                    Log.v(logTag, logText);
                    break;
                case Log.DEBUG:
                    Log.d(logTag, logText);
                    break;
                case Log.INFO:
                    Log.i(logTag, logText);
                    break;
                case Log.WARN:
                    Log.w(logTag, logText);
                    break;
                case Log.ERROR:
                    Log.e(logTag, logText);
                    break;
            }
        } else {
            switch (logLevel) {
                case Log.VERBOSE:
                    Log.v(logTag, logText, tr);
                    break;
                case Log.DEBUG:
                    Log.d(logTag, logText, tr);
                    break;
                case Log.INFO:
                    Log.i(logTag, logText, tr);
                    break;
                case Log.WARN:
                    Log.w(logTag, logText, tr);
                    break;
                case Log.ERROR:
                    Log.e(logTag, logText, tr);
                    break;
            }
        }
    }

    /**
     * Source-retained annotation that limits log's level argument to Android's priority constants
     * for lint checks.
     */
    @IntDef({Log.ASSERT, Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
    }
}
