/*
 * Records the whole screen into an MP4 file at 2,000,000 bit/s and 25 fps. run() prepares a
 * MediaRecorder that takes its input from a Surface, then mirrors the screen into that surface
 * through a virtual display. It then waits on mLock until quit() sets mQuit, so run() needs its
 * own thread and quit() must be called from another. The virtual display, recorder and projection
 * are released in every case, and because the projection is stopped, an instance serves a single
 * recording.
 */
package com.peltarel.zhuawawa.record;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.DisplayMetrics;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import java.io.IOException;

/**
 * Records the screen through a MediaProjection into an MP4 file. run() blocks from the start of
 * the recording until quit() is called, then finishes the file.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenRecorder {
    private static final int BIT_RATE = 2000000;
    private static final int FRAME_RATE = 25;

    private final MediaProjection mMediaProjection;
    private final String mPath;
    private final Object mLock = new Object();
    /**
     * Guarded by mLock; only quit() sets it, and nothing resets it.
     */
    private boolean mQuit;

    public ScreenRecorder(MediaProjection mediaProjection, String path) {
        mMediaProjection = mediaProjection;
        mPath = path;
    }

    public void run() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The encoder wants even sizes.
        int width = metrics.widthPixels / 2 * 2;
        // Integer halving and doubling rounds an odd size down, e.g. 1081 / 2 * 2 = 1080.
        int height = metrics.heightPixels / 2 * 2;
        MediaRecorder recorder = new MediaRecorder();
        VirtualDisplay display = null;
        try {
            // MediaRecorder requires this order: source, then format, then file, then encoder
            // settings, all before prepare(). A wrong order throws IllegalStateException, which
            // the catch below logs.
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile(mPath);
            recorder.setVideoSize(width, height);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoEncodingBitRate(BIT_RATE);
            recorder.setVideoFrameRate(FRAME_RATE);
            recorder.prepare();
            // Created only after prepare(), when getSurface() is valid; the virtual display draws
            // the screen into the recorder's input surface.
            display = mMediaProjection.createVirtualDisplay("ScreenRecorder", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, recorder.getSurface(), null, null);
            recorder.start();
            synchronized (mLock) {
                // The loop guards against spurious wakeups. If quit() ran before this point, the
                // loop is skipped and recording stops at once.
                while (!mQuit) {
                    mLock.wait();
                }
            }
            // stop() finalizes the MP4 file. It throws a RuntimeException when no valid frames
            // were recorded, and the catch logs that.
            recorder.stop();
        } catch (IOException | RuntimeException e) {
            LogPlus.e("录屏失败", e);
        } catch (InterruptedException e) {
            // An interrupt ends the wait without calling stop(); the interrupt flag is restored
            // for the caller.
            Thread.currentThread().interrupt();
        } finally {
            if (display != null) {
                display.release();
            }
            recorder.release();
            mMediaProjection.stop();
        }
    }

    /**
     * Ends the recording; run() then returns. Calling it before run() makes run() end at once.
     */
    public void quit() {
        synchronized (mLock) {
            mQuit = true;
            mLock.notifyAll();
        }
    }
}
