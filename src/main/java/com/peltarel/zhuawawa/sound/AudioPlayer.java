/*
 * Plays one short sound at a time through a single MediaPlayer, from either a raw resource or a
 * file cached from a URL. Each play call first releases the previous player, and the completion
 * listener releases it again when the sound ends. The mute flag outlives each player and is
 * reapplied right after every start. A cached file is named from the MD5 of its URL. On a cache
 * miss, playNet only downloads the file and hands it to the listener.
 */
package com.peltarel.zhuawawa.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.peltarel.zhuawawa.mine.interfaces.DownloadFileResultListener;
import com.peltarel.zhuawawa.utils.FileUtil;
import com.peltarel.zhuawawa.utils.Md5Util;

import java.io.File;

/**
 * 游戏音效播放工具
 */
public class AudioPlayer {
    private MediaPlayer mPlayer;
    private Context context;
    /**
     * 左耳道音量
     */
    private int leftVolume = 1;
    /**
     * 右耳道音量
     */
    private int rightVolume = 1;
    /**
     * Kept across players, so a sound started later is muted too.
     */
    private boolean isMute = false;

    /**
     * 是否设置为静音
     */
    public void setMute(boolean mute) {
        isMute = mute;
        // With no player, only the flag changes; the next play call applies it.
        if (mPlayer == null) {
            return;
        }
        if (!mute) {
            mPlayer.setVolume(leftVolume, rightVolume);
        } else {
            // Before silencing, this copies the current music stream volume into both channel
            // fields, and a later unmute passes those fields to setVolume.
            if (context != null) {
                final AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                leftVolume = rightVolume = volume;
            }
            mPlayer.setVolume(0, 0);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * 播放本地音频
     */
    public void play(Context context, int rawId) {
        // Releases any sound still playing, so starting a new one cuts off the old one.
        stop();
        mPlayer = MediaPlayer.create(context, rawId);
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stop();
            }
        });
        mPlayer.start();
        setMute(isMute);
    }

    /**
     * 播放网络音频
     */
    public void playNet(Context context, String url, DownloadFileResultListener downloadFileResultListener) {
        String name = Md5Util.md5(url);
        File newFile = getDstFile(name);
        // Downloads are written under a temp name and renamed to this path only on success, so a
        // file found here is a completed download.
        if (newFile.exists()) {
            playLocal(context, newFile);
        } else {
            downLoad(url, name, newFile, downloadFileResultListener);
        }
    }

    /**
     * This is the path playNet takes on a cache hit, and it also suits the file passed to the
     * download listener.
     */
    public void playLocal(Context context, File file) {
        Uri uri = Uri.fromFile(file);
        stop();
        mPlayer = MediaPlayer.create(context, uri);
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stop();
            }
        });
        mPlayer.start();
        setMute(isMute);
    }

    private File getDstFile(String name) {
        File destDir = FileUtil.getInternalFileDir("netaudios");
        File newFile = new File(destDir, name + ".netaudio");
        return newFile;
    }

    private void downLoad(String url, String name, File newFile, DownloadFileResultListener downloadFileResultListener) {
        File netaudioDir = FileUtil.getInternalCacheDir("tmp_netaudios");
        String newName = name + ".tmp";
        new File(netaudioDir, newName).delete();
        OkGo.<File>get(url)
                .execute(new FileCallback(netaudioDir.getAbsolutePath(), newName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        LogPlus.e("下载完毕");
                        File file = response.body();
                        // Moves the finished file to the cache path that playNet checks; the
                        // listener then gets that path, not the temp one.
                        file.renameTo(newFile);
                        if (downloadFileResultListener != null) {
                            downloadFileResultListener.onSuccess(newFile);
                        }
                    }
                });
    }
}
