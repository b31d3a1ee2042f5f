package com.peltarel.zhuawawa.utils;

import android.content.Context;
import android.os.Environment;

import com.peltarel.zhuawawa.home.App;

import java.io.File;

/**
 * Named folders under the app's own storage, made when missing.
 */
public class FileUtil {

    /**
     * A folder of the cache; with preferExternal, of the external cache while external storage is
     * mounted.
     */
    public static File getCacheDir(String name, boolean preferExternal) {
        Context context = App.getInstance();
        File root = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = context.getExternalCacheDir();
        }
        if (root == null) {
            root = context.getCacheDir();
        }
        return dir(root, name);
    }

    /**
     * A folder of the internal files (kept until the app is removed).
     */
    public static File getInternalFileDir(String name) {
        return dir(App.getInstance().getFilesDir(), name);
    }

    /**
     * A folder of the internal cache.
     */
    public static File getInternalCacheDir(String name) {
        return dir(App.getInstance().getCacheDir(), name);
    }

    private static File dir(File root, String name) {
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
