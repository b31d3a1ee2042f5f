/*
 * Plays short effects through a SoundPool, several at once. load maps each raw resource id to the
 * pool's sound id in mSoundIds. play looks up that id, starts one stream and records the stream id
 * under the resource in mPlayedIds. pause and stop act on the recorded streams, then forget them.
 * SoundPool loads asynchronously, the load callback here does nothing, and nothing waits for
 * loading before play.
 */
package com.peltarel.zhuawawa.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.HashSet;

/**
 * 音效播放类
 */
public class SoundPoolPlayer implements SoundPool.OnLoadCompleteListener {
    /**
     * 多音频播放池
     */
    private final SoundPool mSoundPool;
    /**
     * 已加载的音频R映射
     */
    private final SparseIntArray mSoundIds;
    /**
     * 左耳道音量[0~1]
     */
    private float mLeftVolume;
    /**
     * 右耳道音量[0~1]
     */
    private float mRightVolume;
    /**
     * 各资源已播放的音频id
     */
    private final SparseArray<HashSet<Integer>> mPlayedIds;
    /**
     * 当前获取音频在播放池中的唯一id
     */
    private int mCurrentId;

    /**
     * 创建音效播放工具
     *
     * @param maxStreams  最大能同时播放几个音频
     * @param leftVolume  左耳道音量[0~1]
     * @param rightVolume 右耳道音量[0~1]
     */
    public SoundPoolPlayer(int maxStreams, float leftVolume, float rightVolume) {
        // From Lollipop on, the builder applies maxStreams; older versions get a fixed limit of 5
        // on the music stream, whatever maxStreams says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            mSoundPool = builder.setMaxStreams(maxStreams).build();
        } else {
            mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        mSoundPool.setOnLoadCompleteListener(this);
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        mSoundIds = new SparseIntArray();
        mPlayedIds = new SparseArray<>();
    }

    /**
     * 创建音效播放工具
     *
     * @param leftVolume  左耳道音量[0~1]
     * @param rightVolume 右耳道音量[0~1]
     */
    public SoundPoolPlayer(float leftVolume, float rightVolume) {
        this(5, leftVolume, rightVolume);
    }

    /**
     * 创建默认音量的音效播放工具
     */
    public SoundPoolPlayer() {
        // Five streams at full volume in both channels.
        this(5, 1, 1);
    }

    /**
     * 加载音频
     */
    public SoundPoolPlayer load(Context context, @NonNull int[] resources) {
        int soundId;
        for (int srcId : resources) {
            // Uses priority Integer.MAX_VALUE; loading the same resource again replaces its
            // mapping with the new sound id.
            soundId = mSoundPool.load(context, srcId, Integer.MAX_VALUE);
            mSoundIds.put(srcId, soundId);
        }
        return this;
    }

    /**
     * 加载音频
     */
    public SoundPoolPlayer load(Context context, @RawRes int resource) {
        int soundId;
        soundId = mSoundPool.load(context, resource, Integer.MAX_VALUE);
        mSoundIds.put(resource, soundId);
        return this;
    }

    /**
     * 播放
     */
    public void play(Context context, @RawRes int resource) {
        // A resource that was never loaded gives 0, the SparseIntArray default.
        int soundId = mSoundIds.get(resource);

        // Loop 0 plays the sound once and rate 1 keeps normal speed; pause and stop later use the
        // returned stream id.
        int id = mSoundPool.play(soundId, mLeftVolume, mRightVolume, Integer.MAX_VALUE, 0, 1);

        // Only the latest stream is remembered, so stopCurrent and pauseCurrent reach just the
        // last play.
        mCurrentId = id;

        HashSet<Integer> playedId = mPlayedIds.get(resource);
        if (playedId == null) {
            playedId = new HashSet<>();
            mPlayedIds.put(resource, playedId);
        }
        playedId.add(id);
    }

    /**
     * 停止所有音频
     */
    public void stopAll() {
        // Covers only resources present in mSoundIds, as does pauseAll.
        for (int i = 0; i < mSoundIds.size(); i++) {
            final int key = mSoundIds.keyAt(i);
            stop(key);
        }
    }

    /**
     * 暂停所有音频
     */
    public void pauseAll() {
        for (int i = 0; i < mSoundIds.size(); i++) {
            final int key = mSoundIds.keyAt(i);
            pause(key);
        }
    }

    /**
     * 暂停指定资源
     */
    public void pause(int resource) {
        final HashSet<Integer> playedId = mPlayedIds.get(resource);
        if (playedId != null) {
            for (Integer id : playedId) {
                mSoundPool.pause(id);
            }
            // The ids are dropped after pausing, so a later stop(resource) or stopAll no longer
            // reaches these paused streams.
            playedId.clear();
        }
    }

    /**
     * 停止指定资源
     */
    public void stop(int resource) {
        final HashSet<Integer> playedId = mPlayedIds.get(resource);
        if (playedId != null) {
            for (Integer id : playedId) {
                mSoundPool.stop(id);
            }
            playedId.clear();
        }
    }

    /**
     * 停止上一个进入播放池的音频
     */
    public void stopCurrent() {
        mSoundPool.stop(mCurrentId);
    }

    /**
     * 暂停上一个进入播放池的音频
     */
    public void pauseCurrent() {
        mSoundPool.pause(mCurrentId);
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

    }

    /**
     * 释放资源
     */
    public void release() {
        // The pool field is final, so after release this player cannot load or play again.
        mSoundPool.release();
    }

}
