// Replacement for OkGo's FileCallback: saves the answer's body as the file name in the folder given.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback implements Callback<File> {

    private final String mDestDir;
    private final String mFileName;

    public FileCallback(String destFileDir, String destFileName) {
        mDestDir = destFileDir;
        mFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // OkGo's FileCallback fills in a missing folder or file name and reports download
        // progress; this one does neither.
        File dir = new File(mDestDir);
        dir.mkdirs();
        File file = new File(dir, mFileName);
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
