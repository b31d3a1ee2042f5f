/*
 * Plays looping background music through one MediaPlayer that lives as long as the object, and
 * keeps audio focus in step with playback. If the file named by the URL's MD5 is already cached,
 * it is played synchronously from disk. Otherwise the track streams from the URL while a copy
 * downloads for later calls. mPlay marks a started track and mPause a paused one, and pause and
 * resume check them.
 */
package com.peltarel.zhuawawa.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.peltarel.zhuawawa.utils.FileUtil;
import com.peltarel.zhuawawa.utils.Md5Util;

import java.io.File;
import java.io.IOException;

/**
 * 背景音乐播放工具
 */
public class BgmPlayer {
    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private final AudioManager mAudioManager;
    private final AudioManager.OnAudioFocusChangeListener mFocusChangeListener;
    /**
     * 是否在播放
     */
    private boolean mPlay;
    /**
     * 是否暂停
     */
    private boolean mPause;

    public BgmPlayer(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only a transient focus loss pauses the music; other focus changes are ignored, and the
        // listener never resumes playback.
        mFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    pause();
                }
            }
        };
    }

    public void play(String url) {
        // Cleared first, so pause and resume do nothing until the new track actually starts, and
        // nothing at all when the URL is empty.
        mPlay = false;
        LogPlus.e("播放=" + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        initPlayerAndPlay(url);
    }

    private void initPlayerAndPlay(String url) {
        mPause = false;
        String name = Md5Util.md5(url);
        File newFile = getDstFile(name);
        if (newFile.exists()) {
            playLocal(newFile);
        } else {
            // The download and the stream run side by side; the cached copy only serves later play
            // calls with the same URL.
            downLoad(url, name, newFile);
            playNet(url);
        }
    }

    private void playLocal(File newFile) {
        try {
            mMediaPlayer.setLooping(true);
            // setDataSource needs the player idle, as it is when new or after stop() has reset it.
            mMediaPlayer.setDataSource(newFile.getAbsolutePath());
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Blocks the calling thread until the local file is prepared, so start can follow at
            // once.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mPlay = true;
            requestPermanentAudioFocus(true, mFocusChangeListener);
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.reset();
            requestPermanentAudioFocus(false, mFocusChangeListener);
        }
    }

    private void playNet(String url) {
        try {
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparing asynchronously keeps the caller from waiting on the network, so start,
            // mPlay and the focus request happen in the prepared callback.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    mPlay = true;
                    requestPermanentAudioFocus(true, mFocusChangeListener);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.reset();
            requestPermanentAudioFocus(false, mFocusChangeListener);
        }
    }

    /**
     * 继续
     */
    public void resume() {
        // Acts only on a track that has started and was then paused through pause().
        if (mPlay && mPause) {
            mMediaPlayer.start();
            mPause = false;
            requestPermanentAudioFocus(true, mFocusChangeListener);
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mPlay) {
            mMediaPlayer.pause();
            mPause = true;
            requestPermanentAudioFocus(false, mFocusChangeListener);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        mPlay = false;
        mMediaPlayer.stop();
        // Unlike release, this leaves the player reusable for another play call.
        mMediaPlayer.reset();
        requestPermanentAudioFocus(false, mFocusChangeListener);
    }

    /**
     * 释放
     */
    public void release() {
        mPlay = false;
        mMediaPlayer.stop();
        // The player field is final and a released MediaPlayer cannot be reused, so after this the
        // instance can no longer play.
        mMediaPlayer.release();
        requestPermanentAudioFocus(false, mFocusChangeListener);
    }

    private File getDstFile(String name) {
        File destDir = FileUtil.getInternalFileDir("bgms");
        File newFile = new File(destDir, name + ".bgm");
        return newFile;
    }

    private void downLoad(String url, String name, File newFile) {
        File nextResDir = FileUtil.getInternalCacheDir("tmp_bgms");
        String newName = name + ".tmp";
        new File(nextResDir, newName).delete();
        OkGo.<File>get(url)
                .execute(new FileCallback(nextResDir.getAbsolutePath(), newName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        LogPlus.e("下载完毕");
                        File file = response.body();
                        File dst = newFile;
                        // Renaming only on success means the exists check in initPlayerAndPlay
                        // never finds a partial download.
                        file.renameTo(dst);
                    }
                });
    }

    /**
     * Requests long-term focus on the music stream, or abandons the listener's focus, and returns
     * true only when the system answers AUDIOFOCUS_REQUEST_GRANTED.
     */
    public boolean requestPermanentAudioFocus(boolean requestOrAbandon, AudioManager.OnAudioFocusChangeListener l) {
        if (requestOrAbandon)
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                    mAudioManager.requestAudioFocus(l, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN);
        else
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.abandonAudioFocus(l);
    }

    /**
     * Same as requestPermanentAudioFocus, except that the request asks for transient focus; the
     * abandon branch is identical.
     */
    public boolean requestTransientAudioFocus(boolean requestOrAbandon, AudioManager.OnAudioFocusChangeListener l) {
        if (requestOrAbandon)
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                    mAudioManager.requestAudioFocus(l, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        else
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.abandonAudioFocus(l);
    }
}
