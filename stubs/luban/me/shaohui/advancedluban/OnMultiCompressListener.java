// Replacement for Advanced Luban (me.shaohui.advancedluban) for this app: hears the start and the end of compressing a list of images (on the main thread).
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {

    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
