/*
 * Download result callback: a File on success and no argument on failure.
 */
package com.peltarel.zhuawawa.mine.interfaces;

import java.io.File;

public interface DownloadFileResultListener {
    void onSuccess(File file);

    void onFail();
}
