/*
 * Wraps one screen recording as a Callable so RxJava can run it off the main thread: call runs the
 * recorder and then returns the task itself. stop quits the recorder from another thread. The
 * manager sets the upload flag before stopping and reads it afterwards to decide whether the file
 * is sent.
 */
package com.peltarel.zhuawawa.record;

import android.media.projection.MediaProjection;

import java.io.File;
import java.util.concurrent.Callable;

public class ScreenRecordTask implements Callable<ScreenRecordTask> {
    /**
     * Seconds the manager waits for call to return before forcing a stop.
     */
    public static final int TIME_OUT = 40;

    private String mRoomId;
    private String mGameId;
    private File mFile;
    private boolean mIsNeedUpload;
    private final ScreenRecorder mRecorder;

    public ScreenRecordTask(String roomId, String gameId, MediaProjection mediaProjection,File file) {
        mRoomId = roomId;
        mGameId = gameId;
        mFile = file;
        mRecorder = new ScreenRecorder(mediaProjection, file.getAbsolutePath());
    }

    public String getRoomId() {
        return mRoomId;
    }

    public String getGameId() {
        return mGameId;
    }

    public void setIsNeedUplos(boolean isNeedUplos){
        mIsNeedUpload = isNeedUplos;
    }

    public boolean getIsNeedUpload(){
        return mIsNeedUpload;
    }


    public File getFile() {
        return mFile;
    }

    public void stop() {
        mRecorder.quit();
    }

    @Override
    public ScreenRecordTask call() throws Exception {
        mRecorder.run();
        return this;
    }
}
