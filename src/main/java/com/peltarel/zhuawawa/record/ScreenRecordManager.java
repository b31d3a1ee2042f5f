/*
 * Runs screen recordings for each room and game pair and can upload each file once its recording
 * ends. record builds a ScreenRecordTask, stores it in a map keyed by room and game, and runs it
 * on an IO thread until it finishes or times out. stopRecord, called directly or after a delay,
 * sets whether the file should be uploaded and stops the task, which lets the pipeline go on to
 * the upload step. A second set of methods drives the iLive SDK's own video recording instead and
 * keeps no per-room state.
 */
package com.peltarel.zhuawawa.record;

import android.media.projection.MediaProjection;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.game.GameProto;
import com.peltarel.zhuawawa.utils.FileUtil;
import com.tencent.av.TIMAvManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRecordOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ScreenRecordManager {

    /**
     * Lazily created singleton; volatile so that the double-checked locking in getInstance never
     * hands out a partly built instance.
     */
    private static volatile ScreenRecordManager sInst = null;

    /**
     * A single thread, so uploads scheduled on it run one at a time, in the order they were
     * submitted.
     */
    private final ExecutorService mSingleThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Running tasks keyed as "roomID_gameId"; only the synchronized methods stopRecord and addTask
     * touch it.
     */
    private HashMap<String,ScreenRecordTask> mTaskHashMap = new HashMap<>();

    public static ScreenRecordManager getInstance() {
        if (sInst == null) {
            synchronized (ScreenRecordManager.class) {
                if (sInst == null) {
                    sInst = new ScreenRecordManager();
                }
            }
        }
        return sInst;
    }


    /**
     * Builds the path but does not create the file; for example, room "12" and game "7" give
     * "12_7.mp4" in the "temp_video" cache folder. The same pair always maps to the same file, so
     * a new recording for that pair reuses the earlier path.
     */
    public File getRecordFile(String roomID , String gameId){
        File cacheDir = FileUtil.getCacheDir("temp_video", true);
        return new File(cacheDir, roomID+"_"+gameId+".mp4");
    }


    /**
     * 是否存在该文件
     * @param roomID
     * @param gameId
     * @return
     */
    public boolean isExistFile(String roomID , String gameId){
        File recordFile = getRecordFile(roomID, gameId);
        return (recordFile!=null && recordFile.exists());
    }


    private File newFile(String roomID , String gameId) {
        return getRecordFile(roomID,gameId);
    }

    /**
     * 停止录制
     */
    public synchronized void stopRecord(String roomID , String gameId , boolean isNeedUpload){
        // The key must be built exactly as addTask builds it, or the task is not found and the
        // call does nothing.
        String key = roomID+"_"+gameId;
        ScreenRecordTask screenRecordTask = mTaskHashMap.get(key);
        if (screenRecordTask!=null){
            // The flag is set before stopping because stopping lets the record pipeline emit the
            // task, and its flatMap then reads this flag to choose between uploading and skipping.
            screenRecordTask.setIsNeedUplos(isNeedUpload);
            screenRecordTask.stop();
            // Removing the entry makes a later stopRecord for the same pair a no-op; the doFinally
            // in record also calls this method with false and then finds nothing.
            mTaskHashMap.remove(key);
        }
    }

    /**
     * 延迟停止录制
     * @param delay
     */
    public void delayStopRecord(long delay , final String roomID ,
                                final String gameId , final boolean isNeedUpload){
        // The timer emits once after the delay on RxJava's computation scheduler; the subscription
        // is not kept, so the stop cannot be cancelled.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        stopRecord(roomID,gameId,isNeedUpload);
                    }
                });
    }



    private synchronized void addTask(String roomID , String gameId , ScreenRecordTask task){
        String key = roomID+"_"+gameId;
        // A second task for the same pair replaces the first one in the map.
        mTaskHashMap.put(key, task);
    }


    /**
     * 开始录制
     * @param roomID
     * @param gameId
     * @param mediaProjection
     */
    public synchronized void record(final String roomID , final String gameId , MediaProjection mediaProjection){
        // doRecord creates and registers the task before this chain is subscribed, so stopRecord
        // can find the task as soon as record returns.
        doRecord(roomID,gameId,mediaProjection)
                .delay(100,TimeUnit.MILLISECONDS)
                .flatMap(new Function<ScreenRecordTask, ObservableSource<ScreenRecordTask>>() {
                    @Override
                    public ObservableSource<ScreenRecordTask> apply(@NonNull final ScreenRecordTask screenRecordTask) throws Exception {
                        final File file = screenRecordTask.getFile();

                        //是否需要上传视频
                        if (screenRecordTask.getIsNeedUpload()){
                            // The upload runs on the single-thread executor, so recordings that
                            // finish together upload one after another; the server reply is
                            // dropped and the task is passed on so that onSuccess can check the
                            // flag.
                            return GameProto.get()
                                    .room_video_upload(roomID, gameId , file)
                                    .subscribeOn(Schedulers.from(mSingleThreadExecutor))
                                    .map(new Function<BaseBean, ScreenRecordTask>() {
                                        @Override
                                        public ScreenRecordTask apply(@NonNull BaseBean baseBean) throws Exception {
                                            return screenRecordTask;
                                        }
                                    });
                        }else {
                            // With no upload wanted, the task is emitted at once and the chain
                            // completes.
                            return Observable.just(screenRecordTask);
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after completion, error or dispose and clears the map entry; the
                        // false it passes resets the flag, which no longer matters here because
                        // the upload branch was already chosen.
                        stopRecord(roomID,gameId,false);
                    }
                })
                .subscribe(new SuccessFailureAction<ScreenRecordTask>() {
                    @Override
                    public void onSuccess(ScreenRecordTask screenRecordTask) {

                        if (screenRecordTask.getIsNeedUpload()){
                            LogPlus.e("上传成功");
                        }else {
                            LogPlus.e("非成功结果，无需上传视频");
                        }
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        // Only upload errors arrive here, because doRecord turns every recording
                        // error into a normal emission.
                        LogPlus.e("上传失败" ,e);
                    }
                });
    }

    /**
     * Creates and registers the task eagerly, before anything is subscribed, then returns the
     * chain that runs it.
     */
    private Observable<ScreenRecordTask> doRecord(final String roomID , final String gameId , MediaProjection mediaProjection){
        final File file = newFile(roomID,gameId);
        LogPlus.i("record_dev" , file.getAbsolutePath());
        final ScreenRecordTask screenRecordTask = new ScreenRecordTask(roomID,gameId, mediaProjection,file);
        addTask(roomID,gameId,screenRecordTask);

        // fromCallable calls ScreenRecordTask.call, which emits the task once the recorder's run
        // returns.
        return Observable.fromCallable(screenRecordTask) //执行录屏触发
                .subscribeOn(Schedulers.io())//线程切换
                .timeout(ScreenRecordTask.TIME_OUT,TimeUnit.SECONDS) //设置超时时间，当超时后，会通过OnErrorResumeNext,封装新的结果发射给下游
                .observeOn(Schedulers.io())
                .onErrorResumeNext(new ObservableSource<ScreenRecordTask>() {
                    @Override
                    public void subscribe(@NonNull Observer<? super ScreenRecordTask> observer) {
                        LogPlus.i("录制超时，强制结束,room_id="+roomID+",game_id="+gameId+",file="+screenRecordTask.getFile());
                        screenRecordTask.stop();//停止录屏
                        observer.onNext(screenRecordTask);
                        observer.onComplete();
                    }
                })
                .doOnNext(new Consumer<ScreenRecordTask>() {
                    @Override
                    public void accept(ScreenRecordTask screenRecordTask) throws Exception {
                        LogPlus.i("录制结束，等待上传,room_id="+roomID+",game_id="+gameId+",file="+screenRecordTask.getFile());
                    }
                });
    }

    public void releastTasks() {
    }

    /**
     * 开始录制
     * @param roomID
     * @param gameId
     */
    public void record(String roomID , String gameId , String fileName){
        // Records through the iLive SDK rather than MediaProjection; nothing is added to the task
        // map, so stopRecord with a room and game cannot stop this recording.
        ILiveRecordOption option = new ILiveRecordOption();
        // For example, room "12", game "7" and fileName "a" give "12_7_a".
        final String recordFileName = roomID+"_"+gameId+"_"+fileName;
        option.fileName(recordFileName);
        option.classId(123);
        option.recordType(TIMAvManager.RecordType.VIDEO);
        ILiveRoomManager.getInstance().startRecordVideo(option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogPlus.i("开始录制成功 "+recordFileName);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogPlus.e("开始录制失败 "+ module+" , "+errCode+" , "+errMsg);
            }
        });
    }

    /**
     * 停止录制
     */
    public void stopRecord(){
        // Takes no room or game, so it stops whatever video the SDK is currently recording.
        ILiveRoomManager.getInstance().stopRecordVideo(new ILiveCallBack<List<String >>() {
            @Override
            public void onSuccess(List<String> strings) {
                LogPlus.i("停止录制成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogPlus.e("停止录制失败 "+ module+" , "+errCode+" , "+errMsg);
            }
        });
    }



    /**
     * 延迟停止录制
     * @param delay
     */
    public void delayStopRecord(long delay ){
        // The same one-shot, non-cancellable timer as the other overload, but it calls the SDK
        // stop.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        stopRecord();
                    }
                });
    }


}
