/*
 * Runs the claw-machine room screen. It keeps the latest room data from the server, works out from
 * it whether the user can start, is queued or is playing, and pushes that state to the GameView. A
 * game starts through tryStartPlay, then requestStartGame, then startPlaying, which broadcasts a
 * player message and starts a countdown; each move goes to the server through GameProto. Game
 * results arrive as group text messages in onReceiveTextMessage, which ends the game in stopGame
 * and fetches room data again. mRoomInfo, mGamePlayer, mIamGaming, hasGrabed and the camera
 * indices are shared by all these paths, and setGameView has to run before any callback that
 * touches mGameView.
 */
package com.peltarel.zhuawawa.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rx.RxUtil;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;
import cn.ralvefen.liteavsdk.play.TXLivePlayListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.peltarel.zhuawawa.MyConstants;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.dialog.GameChargeDialog;
import com.peltarel.zhuawawa.base.dialog.GameLeaveDialog;
import com.peltarel.zhuawawa.game.bean.RoomInfoBean;
import com.peltarel.zhuawawa.game.bean.StartGameBean;
import com.peltarel.zhuawawa.game.dialog.CountDownDialog;
import com.peltarel.zhuawawa.game.model.ChatMessage;
import com.peltarel.zhuawawa.game.model.Cmd;
import com.peltarel.zhuawawa.game.model.GamePlayer;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.bean.AudienceListBean;
import com.peltarel.zhuawawa.home.widget.CatchFailureDialog;
import com.peltarel.zhuawawa.home.widget.CatchSuccessDialog;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;
import com.peltarel.zhuawawa.mine.bean.ExcitationBean;
import com.peltarel.zhuawawa.mine.bean.ExcitationCoinBean;
import com.peltarel.zhuawawa.mine.bean.GetInfoBean;
import com.peltarel.zhuawawa.mine.bean.UserGetClickGameFreeCoinBean;
import com.peltarel.zhuawawa.mine.interfaces.DownloadFileResultListener;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.record.ScreenRecordManager;
import com.peltarel.zhuawawa.record.callback.RequestRecordCallback;
import com.peltarel.zhuawawa.sound.AudioPlayer;
import com.peltarel.zhuawawa.sound.BgmPlayer;
import com.peltarel.zhuawawa.sound.SoundPoolPlayer;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.peltarel.zhuawawa.txim.ImConstants;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.txim.msgbean.TextMsg;
import com.peltarel.zhuawawa.txlive.TXAudioItem;
import com.peltarel.zhuawawa.txlive.TXPlayItem;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.NetPing;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.peltarel.zhuawawa.utils.helper.WordFilter;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Implements the room-disconnect listener so this presenter can pass itself to
 * roomDisconnectListener when toSwitchCamera joins the live room.
 */
public class GamePresenter implements ILiveRoomOption.onRoomDisconnectListener, GameContract.Presenter {

    public static final String TEST_PLAY_URL = "rtmp://live.example/live/11524_47ee27ddb9fc11e792905cb9018cf0d4";

    public static final String TEST_PLAY_URL2 = "rtmp://live.example/live/11524_50fbe238c2c211e792905cb9018cf0d4";

    public static final String LINK_MIC_PLAY = "rtmp://live.example/live/15420_111111?bizid=15420&txSecret=YOUR_TX_SECRET&txTime=5A202AFF";

    public static final String TEST_PLAY_URL_DESKTOP = "http://live.example/live/11524_2ca14e0bb92611e792905cb9018cf0d4.flv";

    public static final String[] BGMS = new String[]{
            "http://cdn.example/14.%20%E9%8A%80%E3%81%AE%E6%84%8F%E5%BF%97%20-%20Falcom%20Sound%20Team%20jdk.mp3",
            "http://cdn.example/18.%20A%20Light%20Illuminating%20The%20Depths%20-%20Falcom%20Sound%20Team%20jdk.mp3",
            "http://cdn.example/Z3BROTHER%20-%20Tokyo%20Hot.mp3",

    };

    private GameContract.ActivityView mActivityView;
    private GameContract.GameView mGameView;
    private UserHelper mUserHelper;

    /**
     * Set once from the room info passed to the constructor and never changed. It serves as the
     * group id and as the room key in every GameProto call.
     */
    private String mRoomId;
    private String mMyId;
    /**
     * Replaced as a whole on each successful fetchRoomInfo; loadRoomInfo and the result dialogs
     * read from whatever object is current.
     */
    private RoomInfoBean.Info mRoomInfo;

    private final SoundPoolPlayer mSoundPoolPlayer;
    private final AudioPlayer audioPlayer;
    private final BgmPlayer mBgmPlayer;

    /**
     * Becomes true in startPlaying, or when loadRoomInfo finds that the current game's user is
     * this user, and is cleared only by a TYPE_CONTROL message. The game panel and back-press
     * interception also require mGamePlayer.id to equal mMyId.
     */
    private boolean mIamGaming;
    private GamePlayer mGamePlayer;
    /**
     * Used only outside interactive-live mode and toggles between 1 and 2. A value of 2 makes
     * sendControlCmd rotate the directions.
     */
    private int mCurrentCamera;

    /**
     * Both flags come from my_wait_rownum in loadRoomInfo: 1 means the user may start, 2 or more
     * means queued, and 0 or less clears both. switchBook may also flip mIsBooked.
     */
    private boolean mIsBooked;
    private boolean mCanStart;

    /**
     * Holds at most one running countdown; startCountDown and dismissCountDown dispose the old one
     * before replacing or clearing it.
     */
    private Disposable mCountDownDisposable;
    /**
     * Set when the live room join succeeds and cleared by onRoomDisconnect. toSwitchCamera uses it
     * to choose between joining the room and swapping the two video views.
     */
    private boolean hasJoinedRoom = false;
    private AVRootView avRootView = null;
    private AVVideoView avVideoView = null;
    /**
     * Index into cameraIndexArr for interactive-live mode. Any value other than 0 counts as the
     * side view and rotates the control directions.
     */
    private int curCameraIndex = 0;
    /**
     * Holds front_anchor, then side_anchor, and is rebuilt only when that pair changes.
     */
    private ArrayList<String> cameraIndexArr = new ArrayList<>();
    /**
     * Static, so every presenter instance shares it. Once it is true, sendControlCmd refuses all
     * commands. The constructor resets it, and so does each successful game start.
     */
    private static boolean hasGrabed = false;
    /**
     * Lets onResume refetch room data only after a real pause.
     */
    private boolean hasViewOnPaused = false;
    /**
     * The two anchor ids joined into one string. When the string changes, loadRoomInfo rebuilds
     * the camera list.
     */
    private String lastCamreaIdKey = "";

    private final NetPing mNetPing;

    private TXLivePlayListener<TXPlayItem> mVideoLivePlayListener;
    /**
     * timer and timerTask form the one-shot delayed room refresh managed by
     * setDelayFetchTimerEnable; both are null while it is off.
     */
    private Timer timer;

    private TimerTask timerTask;

    private String mAudioPushUrl;

    private GameContract.MessageBusiness mMessageBusiness;

    private RewardVideoAD rewardVideoAD;
    /**
     * Set by the ad listener's onADLoad and cleared on every loadGDTAd, so showGDTAd waits for the
     * newest ad to load.
     */
    private boolean adLoaded;
    /**
     * Limits getExcitation to the first ad click seen by this presenter.
     */
    private boolean isClickGDT = false;
    /**
     * Keeps the "downloading" toast to once per download, until onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;
    String adType = "1";

    /**
     * Order matters in the constructor. mMessageBusiness has to exist before
     * setGroupActionCallback forwards to it. The ping starts at once and reports to mGameView, so
     * the view needs to be set soon. hasGrabed is reset because it is static and may still be true
     * from an earlier room.
     */
    public GamePresenter(RoomInfoBean.Info roomInfo, GameContract.ActivityView activityView) {
        mActivityView = activityView;
        mUserHelper = UserHelper.get();
        mRoomInfo = roomInfo;
        mRoomId = mRoomInfo.id;
        mMyId = mUserHelper.getId();
        mMessageBusiness = new MessageBusiness(mRoomId, this);
        //组内操作
        setGroupActionCallback(new MessageBusiness.BaseGroupActionCallback() {
            @Override
            public void beforeLeaveGroup() {
                // Sent with enableReceive false, so only other members are told that this user
                // left.
                TextMsg textMsg = TextMsg.newEnterLeaveRoomText(false, mMyId);
                // 发送通知广播给其他人
                sendTextMessage(textMsg, false);
            }

            @Override
            public void onJoinGroupFailure(final int errorCode, String error) {
                mActivityView.showLeaveDialog(ResUtil.getString(R.string.enter_room_failed, error), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Codes 6013 and 6017 log the user out of both the app and the IM layer,
                        // then restart at the login screen in a cleared task. Every code, these
                        // included, closes this activity.
                        if (errorCode == 6013 || errorCode == 6017) {

                            UserHelper.get().logout();
                            TXLoginMgr.getInstance().logout();

                            Intent intent = new Intent(mActivityView.getActivity(), WelcomeLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mActivityView.getActivity().startActivity(intent);
                        }

                        mActivityView.getActivity().finish();
                    }
                }, null);
            }

            @Override
            public void onJoinGroupSuccess() {
                LogPlus.e("加群成功," + "group=" + mRoomId);
                TextMsg textMsg = TextMsg.newEnterLeaveRoomText(true, mMyId);
                // 发送通知广播给其他人
                sendTextMessage(textMsg, false);
            }
        });
        // Only these two short sounds are preloaded into the pool; playSoundPool sends the longer
        // cues through AudioPlayer instead.
        mSoundPoolPlayer = new SoundPoolPlayer(1f, 1f);
        mSoundPoolPlayer.load(mActivityView.getActivity(), new int[]{
                R.raw.sound_button,
                R.raw.sound_grab
        });

        audioPlayer = new AudioPlayer();

        mBgmPlayer = new BgmPlayer(mActivityView.getActivity());

        // Room background music plays only when the user setting allows it; pause and resume later
        // act on the same player.
        if (mUserHelper.isBgmEnable()) {
            mBgmPlayer.play(mRoomInfo.bgmusic);
        }
        mIamGaming = false;

        mNetPing = new NetPing("www.baidu.com");
        // Each measured delay goes straight to the view's signal indicator, so mGameView must
        // already be set when the first result arrives.
        mNetPing.setPingListener(new NetPing.PingListener() {
            @Override
            public void onReturnPing(float delay) {
                mGameView.setNetSignal(delay);
            }
        });
        mNetPing.startPing();
        mCurrentCamera = 1;
        lastCamreaIdKey = "";
        mIsBooked = false;
        mCanStart = false;
        hasGrabed = false;
        // The charge dialog is built up front so onClickStartPlay can show it at once when the
        // balance is short.
        initNoCoionDialog();

    }


    /**
     * Shows the loaded reward video only if it was not already shown and has more than 4000 ms
     * left before it expires; otherwise it loads a new one, which can be shown on a later call.
     * Example: expiry 100000 and now 96500 gives 96500 < 96000, which is false, so it reloads. The
     * reload clears adLoaded, so a call made right after it also reloads until onADLoad fires.
     */
    private void showGDTAd() {
        if (adLoaded && rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                long delta = 4000;//建议给广告过期时间加个buffer,单位ms,这里采用4s
                //广告展示检查:广告成功加载且未过期
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                    rewardVideoAD.showAD();
                } else {

                    loadGDTAd();
                }
            } else {
                loadGDTAd();
            }
        } else {
            loadGDTAd();
        }

    }

    /**
     * Fetches the reward text and toasts it only when the response code equals
     * HttpProtocol.CODE_SUCCESS; failures are dropped without notice.
     */
    private void initExcitation() {
        MineNetWorkHttp.get().getExcitation(new HttpProtocol.Callback<ExcitationBean>() {
            @Override
            public void onSuccess(ExcitationBean response) {
                if (response.getCode() == HttpProtocol.CODE_SUCCESS) {
                    Toast.makeText(mActivityView.getActivity(), response.getData().getExcitation_content(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }


    /**
     * This endpoint reports success as the string code "1". The server message is toasted only in
     * that case, and failures are ignored.
     */
    private void getExcitation() {

        MineNetWorkHttp.get().getExcitationCoin(new HttpProtocol.Callback<ExcitationCoinBean>() {
            @Override
            public void onSuccess(ExcitationCoinBean response) {
                if ("1".equals(response.getCode())) {
                    Toast.makeText(mActivityView.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }

    /**
     * Builds a new ad object on every call, replacing the previous one. adLoaded is cleared before
     * loadAD so showGDTAd cannot show the new ad before onADLoad.
     */
    private void loadGDTAd() {
        rewardVideoAD = new RewardVideoAD(mActivityView.getActivity(), "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                adLoaded = true;
                Log.i("gdtad", "adload");

            }

            @Override
            public void onVideoCached() {
                Log.i("gdtad", "onVideoCached");
            }

            @Override
            public void onADShow() {
                Log.i("gdtad", "onADShow");
            }

            @Override
            public void onADExpose() {
                Log.i("gdtad", "onADExpose");
            }

            @Override
            public void onReward() {
                //  奖励发放
                Log.i("gdtad", "onReward");
                // Loads the next ad before claiming the reward, so a later showGDTAd has a fresh
                // one. The coin result is toasted from the server message, whatever its code.
                loadGDTAd();
                MineNetWorkHttp.get().getClickGameFreeCoin(new HttpProtocol.Callback<UserGetClickGameFreeCoinBean>() {
                    @Override
                    public void onSuccess(UserGetClickGameFreeCoinBean response) {
                        Toast.makeText(mActivityView.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {

                    }
                });
            }

            @Override
            public void onADClick() {
                // Only the first click in the presenter's lifetime calls getExcitation; later
                // clicks are only logged.
                if (!isClickGDT) {
                    isClickGDT = true;
                    getExcitation();
                }
                Log.i("gdtad", "onADClick");

            }

            @Override
            public void onVideoComplete() {
                Log.i("gdtad", "onVideoComplete");
            }

            @Override
            public void onADClose() {
                Log.i("gdtad", "onADClose");
            }

            @Override
            public void onError(AdError error) {
                Log.i("gdtad", "onError==          " + error.getErrorMsg() + "    ==     " + error.getErrorCode());
            }
        });
        adLoaded = false;
        rewardVideoAD.loadAD();
    }

    /**
     * Requests a reward video for the given code id and orientation, with the current user id in
     * the slot. On load it only stores the ad and attaches its listeners; nothing here shows it.
     * mTTAdNative must already come from initAds, because it is dereferenced here.
     */
    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot,具体参数含义参考文档

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserHelper.get().getId())//用户id,必传参数
                .setOrientation(orientation)  //必填参数，期望视频的播放方向
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            //请求广告失败回调
            @Override
            public void onError(int code, String message) {
                Toast.makeText(mActivityView.getActivity(), message, Toast.LENGTH_SHORT).show();

            }

            //激励视频广告视频缓存完成回调
            @Override
            public void onRewardVideoCached() {
            }

            //激励视频广告加载完成回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Each load replaces the held ad, and the listeners below are attached to the new
                // one.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onVideoError() {
                        CommonUtil.sendUmengClickEvent(mActivityView.getActivity().getApplicationContext(), "csj_shibai");
                        Toast.makeText(mActivityView.getActivity(), "广告视频出现错误！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // After a verify callback it loads the next ad with a fixed code id and
                        // orientation 1, then claims the free coin. The claim is sent whatever
                        // value rewardVerify holds.
                        Log.i("verifya", "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        loadAd("YOUR_CSJ_CODE_ID", 1);
                        MineNetWorkHttp.get().getClickGameFreeCoin(new HttpProtocol.Callback<UserGetClickGameFreeCoinBean>() {
                            @Override
                            public void onSuccess(UserGetClickGameFreeCoinBean response) {
                                Toast.makeText(mActivityView.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed(int code, ErrorMsgException e) {

                            }
                        });
                    }


                    @Override
                    public void onVideoComplete() {


                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }
                });
                mttRewardVideoAd.setShowDownLoadBar(true);
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The toast appears on the first progress callback only. getExcitation
                        // runs on every progress callback.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(mActivityView.getActivity(), "下载中，点击下载区域暂停", Toast.LENGTH_SHORT).show();
                        }
                        getExcitation();

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(mActivityView.getActivity(), "下载暂停，点击下载区域继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(mActivityView.getActivity(), "下载失败，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Toast.makeText(mActivityView.getActivity(), "下载完成，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Toast.makeText(mActivityView.getActivity(), "安装完成，点击下载区域打开", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Created in initAds. loadAd needs it and loadRoomInfo fills mttRewardVideoAd through its
     * callback.
     */
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Asks for any permissions the ad SDK needs, then creates the native ad loader bound to this
     * activity.
     */
    private void initAds() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(mActivityView.getActivity());
        mTTAdNative = ttAdManager.createAdNative(mActivityView.getActivity());

    }


    @Override
    public void setGameView(GameContract.GameView gameView) {
        // Links both ways, so the view can call back into this presenter from then on.
        mGameView = gameView;
        mGameView.setGamePresenter(this);
    }

    /**
     * Turning it on first cancels any existing timer through the off branch, then schedules one
     * room fetch about 5 ms later on the timer's own thread. Timer.schedule with a delay runs
     * once, so this is a single delayed refresh, not a repeating poll. Turning it off cancels and
     * nulls both the timer and the task.
     */
    private void setDelayFetchTimerEnable(boolean isShow) {
        if (isShow) {
            setDelayFetchTimerEnable(false);
            LogPlus.i("timer", "开启定时器");
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // count 1 and initialDelay 0 make one immediate request; the 1000 ms period
                    // has no effect with one emission.
                    fetchRoomInfo(1, 0, 1000);
                }
            };
            if (timer != null) {
                timer.schedule(timerTask, 5);
            }
        } else {
            LogPlus.i("timer", "关闭定时器");
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }

    }

    @Override
    public void configLiveItems(final TXPlayItem item1, final TXPlayItem item2, TXAudioItem item3) {

        // Both video streams are muted; room audio is handled elsewhere.
        item1.setMute(true);
        item2.setMute(true);

        item1.setTXLivePlayListener(new TXLivePlayListener<TXPlayItem>() {
            @Override
            public void onPlayEvent(TXPlayItem director, String statusDesc, int eventId, Bundle bundle) {
                // 首帧回调
                if (2004 == eventId) {
                    mGameView.dismissWaitingDialog();
                }
            }

            @Override
            public void onNetStatus(TXPlayItem director, String string, Bundle bundle) {
            }
        });
    }

    @Override
    public String getRoomId() {
        return mRoomId;
    }

    @Override
    public void loadRoomInfo(boolean init) {
        // mAudioPushUrl is copied before the attached check, so it updates even when the view is
        // not in the activity and the UI is skipped.
        mAudioPushUrl = mRoomInfo.audio_push;
        if (!mGameView.isAddedToActivity()) {
            return;
        }
        mGameView.setSpendCoin(mRoomInfo.spendcoin);
        mGameView.showSoundIcon(false);
        LogPlus.e(System.currentTimeMillis() + ",nowgame=" + (mRoomInfo.now_game != null) + ",nowuser=" + (mRoomInfo.now_user != null));
        LogPlus.w("my_wait_rownum=" + mRoomInfo.my_wait_rownum + ",all_wait_num="
                + mRoomInfo.all_wait_num + ",front_wait_num=" + mRoomInfo.front_wait_num);
        // Example: my_wait_rownum 1 gives canStart true and booked false; 3 gives booked true and
        // canStart false; 0 gives both false.
        mIsBooked = mRoomInfo.my_wait_rownum >= 2;
        mCanStart = mRoomInfo.my_wait_rownum == 1;
        mGamePlayer = GamePlayer.from(mRoomInfo.now_user, mRoomInfo.now_game);
        // This only sets mIamGaming; clearing it is left to the TYPE_CONTROL message.
        if (mRoomInfo != null && mRoomInfo.now_game != null
                && mRoomInfo.now_user != null
                && mRoomInfo.now_user.id.equals(UserHelper
                .get().getId())) {
            mIamGaming = true;
            // Remaining time is gametime minus the time elapsed since ctime, floored at 0.
            // Example: gametime "30", ctime 1000 and getTime 1012 give 18; a getTime of 1040 gives
            // -10, which becomes 0. gametime must be numeric or parseLong throws.
            long time = Long.parseLong(mRoomInfo.now_game.gametime)
                    - (CommonUtil.getTime() - mRoomInfo.now_game.ctime);
            startCountDown((int) (time < 0 ? 0 : time));
        }
        updateStartButton();
        updateGamePanelStatus();
        updatePlayInfo();
        if (ImConstants.IS_HUDONGZHIBO_MODE) {
            // The camera list is rebuilt only when either anchor id changes. toSwitchCamera(0)
            // then joins the live room the first time, or swaps the views after that.
            String cameraIdKey = mRoomInfo.front_anchor + mRoomInfo.side_anchor;
            if (!cameraIdKey.equals(lastCamreaIdKey)) {
                cameraIndexArr.clear();
                cameraIndexArr.add(mRoomInfo.front_anchor);
                cameraIndexArr.add(mRoomInfo.side_anchor);
                lastCamreaIdKey = cameraIdKey;
                curCameraIndex = 0;
                curCameraIndex = toSwitchCamera(curCameraIndex);
            }

        } else {
            if (init) {
                mGameView.showWaitingDialog(R.string.videoloading, true);
            }
            // Both pull URLs are tried on every load; tryPlay decides whether playback restarts.
            mGameView.getPlayItem1().tryPlay(mRoomInfo.video1_pull);
            mGameView.getPlayItem2().tryPlay(mRoomInfo.video2_pull);
        }
    }

    @Override
    public RoomInfoBean.Info getRoomInfo() {
        return mRoomInfo;
    }

    @Override
    public void fetchRoomInfo(long count, long initialDelay, int time) {
        // intervalRange emits count ticks, starting after initialDelay and spaced time ms apart,
        // on the io scheduler. Each tick becomes one room_info request through flatMap, so
        // responses are applied in arrival order. The chain is bound to DESTROY_VIEW, so pending
        // requests stop when the fragment's view goes. Each success replaces mRoomInfo and reruns
        // loadRoomInfo(false); failures are ignored.
        Observable.intervalRange(0, count, initialDelay, time, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<RoomInfoBean>>() {
                    @Override
                    public ObservableSource<RoomInfoBean> apply(@NonNull Long aLong) throws Exception {
                        return GameProto.get().rx_room_info(mRoomId);
                    }
                })
                .compose(GamePresenter.this.mGameView.<RoomInfoBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<RoomInfoBean>() {
                    @Override
                    public void onSuccess(RoomInfoBean response) {
                        LogPlus.e("加载房间信息");
                        mRoomInfo = response.data;
                        loadRoomInfo(false);
                    }

                    @Override
                    public void onFailure(ErrorMsgException error) {
                    }
                });
    }

    @Override
    public void fetchAudience(final boolean isNeedAddDanmu, final boolean isEnterRoom) {
        // The response is diffed against the view's current audience list before setAudience
        // replaces it, so the diff has to come first. On enter, response users missing from the
        // current list get an enter danmu; on leave, current users missing from the response get a
        // leave danmu. Example: current {A,B} and response {A,B,C} give one enter danmu for C. A
        // null current list skips the danmu, but the list is still replaced.
        CommonProto.get().game_audience(mRoomId, new HttpProtocol.Callback<AudienceListBean>() {
            @Override
            public void onSuccess(AudienceListBean response) {
                if (isNeedAddDanmu) {
                    if (isEnterRoom) {

                        ArrayList<AudienceListBean.DataBean> audienceDatas = mGameView.getAudienceData();

                        if (audienceDatas != null) {
                            int responseDataConfig = response.data.size();
                            int audienceDatasConfig = audienceDatas.size();
                            for (int i = 0; i < responseDataConfig; i++) {
                                boolean isContain = false;
                                for (int j = 0; j < audienceDatasConfig; j++) {
                                    if (audienceDatas.get(j).user_id.equals(response.data.get(i).user_id)) {
                                        isContain = true;
                                        break;
                                    }
                                }
                                if (!isContain) {
                                    mGameView.addDanmuEnterRoom(true, response.data.get(i).user_nicename);
                                }
                            }
                        }

                    } else {
                        ArrayList<AudienceListBean.DataBean> audienceDatas = mGameView.getAudienceData();
                        if (audienceDatas != null) {
                            int audienceDatasConfig = audienceDatas.size();
                            int responseDataConfig = response.data.size();

                            for (int i = 0; i < audienceDatasConfig; i++) {
                                boolean isContain = false;
                                for (int j = 0; j < responseDataConfig; j++) {
                                    if (audienceDatas.get(i).user_id.equals(response.data.get(j).user_id)) {
                                        isContain = true;
                                        break;
                                    }
                                }
                                if (!isContain) {
                                    mGameView.addDanmuLeaveRoom(true, audienceDatas.get(i).user_nicename);
                                }
                            }
                        }

                    }
                }
                mGameView.setAudience(response);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }

    @Override
    public void fetchMyInfo() {
        MineNetWorkHttp.get().getInfo(new HttpProtocol.Callback<GetInfoBean>() {
            @Override
            public void onSuccess(GetInfoBean response) {
                // The profile is saved before the balance is parsed. A coin value that is not
                // numeric throws here, and the view balance is then not updated.
                mUserHelper.saveUserInfo(response);

                long Balance = Long.parseLong(response.data.coin);
                mGameView.setBalance(Balance);
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
            }
        });

    }

    @Override
    public boolean isBooked() {
        return mIsBooked;
    }

    @Override
    public boolean canPlay() {
        return mCanStart;
    }

    @Override
    public int getWaitingNum() {
        // Returns -1 before any room data exists.
        return mRoomInfo == null ? -1 : mRoomInfo.front_wait_num;
    }

    /**
     * Acts only when this user is first in the queue. The balance comes from the saved "coin"
     * preference, which fetchMyInfo refreshes, with "0" as the default. Example: coin 20 and
     * spendcoin 30 show the charge dialog and return. Otherwise the game starts and the leave
     * dialog is rebuilt.
     */
    @Override
    public void onClickStartPlay() {
        long coinStr;

        mActivityView.getActivity();
        if (canPlay()) {
            coinStr = Integer.parseInt(UserHelper.get().getString("coin", "0"));

            if (coinStr < mRoomInfo.spendcoin) {
                if (builder == null) {
                    initNoCoionDialog();
                }
                builder.show();
                return;
            }
            tryStartPlay();
            initLeaveDialog();
        }

    }

    private GameChargeDialog.Builder builder;

    /**
     * The title depends on the "isReview" preference. The positive button closes the game screen,
     * and cancel and the negative button send the same analytics event.
     */
    private void initNoCoionDialog() {
        builder = new GameChargeDialog.Builder(mActivityView
                );
        if (PrefUtil.getDefault().getBoolean("isReview", false)) {
            builder.setTitle("金币不足，去赚金币吧");

        } else {
            builder.setTitle("去刮刮赚金币吧");
        }
        builder.setPositiveButton("去赚金币", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivityView.getActivity().finish();
            }
        });
        builder.setPositiveVideoButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonUtil.sendUmengClickEvent(mActivityView.getActivity(), "3_9");
            }
        });
        builder.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.sendUmengClickEvent(mActivityView.getActivity(), "3_9");

            }
        });
    }

    private GameLeaveDialog.Builder builderL;

    /**
     * Rebuilt on every start; onBackPress builds the same dialog itself if this has never run.
     */
    private void initLeaveDialog() {
        builderL = new GameLeaveDialog.Builder(mActivityView
                );
        builderL.setTitle("正在游戏中，是否退出游戏？");
        builderL.setPositiveButton("退出游戏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivityView.getActivity().finish();
            }
        });
    }


    @Override
    public void tryStartPlay() {
        // With recording on, the screen-capture consent comes first; the game starts either way.
        if (ImConstants.IS_OPEN_RECORD) {
            mActivityView.requestRecord(new RequestRecordCallback() {
                @Override
                public void afterRequestRecord(boolean result, @Nullable MediaProjection mediaProjection) {
                    requestStartGame(mediaProjection);
                }
            });
            return;
        }
        // Without recording no projection is passed, so requestStartGame records nothing.
        requestStartGame(null);
    }

    private void requestStartGame(@Nullable final MediaProjection mediaProjection) {
        // Shows the waiting dialog and refreshes the room at the same time as the start request.
        // doFinally dismisses the dialog on success, failure or disposal alike.
        mGameView.showWaitingDialog(R.string.try_game, false);
        fetchRoomInfo(1, 0, 500);
        GameProto.get().rx_room_game_start(mRoomId).compose(RxUtil.<StartGameBean>rxIoMain())
                .compose(GamePresenter.this.mGameView.<StartGameBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mGameView.dismissWaitingDialog();
                    }
                }).subscribe(new SuccessFailureAction<StartGameBean>() {
            @Override
            public void onSuccess(StartGameBean response) {
                String game_id = response.data.id;
                // Recording starts only when a projection is supplied: tryStartPlay asks for one
                // when ImConstants.IS_OPEN_RECORD is on.
                if (mediaProjection != null) {
                    if (ImConstants.IS_HUDONGZHIBO_MODE) {
                        ScreenRecordManager.getInstance().record(mRoomId, game_id, UserHelper.get().getId());
                    } else {
                        ScreenRecordManager.getInstance().record(mRoomId, game_id, mediaProjection);
                    }
                }
                // On success the game runs on a fixed 30 s countdown. hasGrabed is reset so
                // control commands go through again, and any pending delayed refresh is cancelled.
                playSoundPool(R.raw.sound_ready_go);
                startPlaying(game_id, 30);
                hasGrabed = false;
                setDelayFetchTimerEnable(false);
            }

            @Override
            public void onFailure(ErrorMsgException error) {
                // The panel is redrawn from the current state, so a failed start leaves the user
                // in the non-playing layout.
                updateGamePanelStatus();
                mGameView.showOneToast(error.getMessage());
            }
        });
    }

    /**
     * Marks this user as the current player locally before any server confirmation. It broadcasts
     * a TYPE_PLAYER message with enableReceive true, so the local handler also processes it.
     * Balance and room data are then refreshed to show the coin just spent.
     */
    private void startPlaying(String gameId, int timeout) {
        fetchMyInfo();
        fetchRoomInfo(1, 0, 500);
        GamePlayer player = new GamePlayer(mMyId, gameId, mUserHelper.getNickname(), mUserHelper.getAvatar());
        mIamGaming = true;
        mGamePlayer = player;
        TextMsg textMsg = TextMsg.newPlayerText(player.id, player.gameId, player.name, player.avatar);
        sendTextMessage(textMsg, true);
        updateGamePanelStatus();
        startCountDown(timeout);
        LogPlus.e("开始游戏，游戏id=" + gameId + ",玩家=" + mGamePlayer);
    }

    private void dismissCountDown() {
        // Hides the countdown text, then disposes any running countdown.
        mGameView.setCountDownText(false, 0);
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
            mCountDownDisposable = null;
        }
    }

    /**
     * interval(1, 1) first emits after one second, and each tick n maps to second - n; take(second
     * + 1) stops once 0 is emitted. Example: second 30 shows 30, then 29 down to 0, over 31
     * seconds, and plays the warning sound at 10. Reaching 0 marks the game as grabbed and
     * schedules a delayed room refresh. With second 0, a single 0 arrives after one second and
     * does the same.
     */
    private void startCountDown(final int second) {
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
            mCountDownDisposable = null;
        }
        mGameView.setCountDownText(true, second);
        mCountDownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS, Schedulers.newThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        return second - aLong.intValue();
                    }
                })
                .take(second + 1)
                .compose(GamePresenter.this.mGameView.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws java.lang.Exception {
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer sec) throws Exception {
                        if (sec == 10) {
                            playSoundPool(R.raw.sound_count_down);
                        }
                        mGameView.setCountDownText(true, sec);
                        if (sec <= 0) {
                            hasGrabed = true;
                            setDelayFetchTimerEnable(true);
                        }
                    }
                });
    }

    @Override
    public void switchBook() {
        // Toggles this user's reservation on the server, then broadcasts an appointment message so
        // others refresh their queue. The booked state is inferred from the reply text: a message
        // containing the cancel-button string means the booking was removed.
        GameProto.get().roomwait_edit(mRoomId, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                TextMsg textMsg = TextMsg.newAppointGameText(mMyId, mRoomId);
                // 发送通知广播给其他人
                sendTextMessage(textMsg, true);
                mGameView.showOneToast(response.msg);
                mIsBooked = !response.msg.contains(ResUtil.getString(R.string.umeng_socialize_cancel_btn_str));
                updateStartButton();
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                mGameView.showOneToast(error.getMessage());
            }
        });
    }

    @Override
    public void sendControlCmd(final Cmd cmd, final boolean showTips, final boolean isclickPassImaView) {
        // After a grab, or after the countdown reaches 0, every command is refused with the
        // "already grabbed" view, and no request is sent.
        if (hasGrabed) {
            mGameView.showHasGrabbed();
            return;
        }
        switch (cmd) {
            case UP:
            case DOWN:
            case LEFT:
            case RIGHT:
            case ROTATE:
                playSoundPool(R.raw.sound_button);
                break;
            case GRAB:
                playSoundPool(R.raw.sound_grab);
                break;
        }

        // 侧面相机视角下方向需要转换
        final Cmd realCmd;
        // In interactive-live mode any camera index except 0 counts as the side view; otherwise
        // camera 2 does. On the side view each direction is rotated, so pressing UP sends LEFT,
        // DOWN sends RIGHT, LEFT sends DOWN and RIGHT sends UP. GRAB and ROTATE pass unchanged.
        boolean swapDirection = ImConstants.IS_HUDONGZHIBO_MODE ? curCameraIndex != 0 : mCurrentCamera == 2;
        if (swapDirection) {
            switch (cmd) {
                case UP:
                    realCmd = Cmd.LEFT;
                    break;
                case DOWN:
                    realCmd = Cmd.RIGHT;
                    break;
                case LEFT:
                    realCmd = Cmd.DOWN;
                    break;
                case RIGHT:
                    realCmd = Cmd.UP;
                    break;
                default:
                    realCmd = cmd;
                    break;
            }
        } else {
            realCmd = cmd;
        }
        GameProto.get().room_game_cmd(mRoomId, realCmd, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                LogPlus.e("操作=" + realCmd.getCmd() + ",success");
                // Only a confirmed GRAB locks further commands and schedules the delayed room
                // refresh. The countdown keeps running until stopGame dismisses it.
                if (realCmd == Cmd.GRAB) {
                    hasGrabed = true;
                    setDelayFetchTimerEnable(true);
                    mGameView.showHasGrabbed();
                }


            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                switch (code) {
                    // Code -1002 shows a toast only for ROTATE with showTips set; all other
                    // failures are silent.
                    case -1002:
                        if (realCmd == Cmd.ROTATE && showTips) {
                            mGameView.showOneToast(R.string.shuaizhua_shibai_buzu);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void sendControlCmd(final Cmd cmd, final boolean showTips) {
        // Forwards with isclickPassImaView false; that flag is not read in the three-argument
        // form.
        sendControlCmd(cmd, showTips, false);
    }

    @Override
    public int currentCameraIndex() {
        return mCurrentCamera;
    }

    @Override
    public void toSwitchCamera() {
        // In interactive-live mode the index advances and toSwitchCamera(int) normalizes it.
        // Otherwise the two stream cameras toggle, and only the visible one keeps playing.
        if (ImConstants.IS_HUDONGZHIBO_MODE) {
            curCameraIndex++;
            curCameraIndex = toSwitchCamera(curCameraIndex);
        } else {
            mCurrentCamera = mCurrentCamera == 1 ? 2 : 1;
            mGameView.setCameraVisible(mCurrentCamera);
            if (mCurrentCamera == 1) {
                mGameView.getPlayItem1().resumePlay();
                mGameView.getPlayItem2().pausePlay();
            } else {
                mGameView.getPlayItem2().resumePlay();
                mGameView.getPlayItem1().pausePlay();
            }
        }
    }

    @Override
    public int toSwitchCamera(int currentIndex) {
        // An index outside the camera list falls back to 0. With two cameras, 0 goes to 1, and 1
        // advances to 2, which resets to 0, so repeated calls alternate. An empty list always
        // yields 0.
        if (currentIndex < 0 || currentIndex >= cameraIndexArr.size()) {
            currentIndex = 0;
        }
        if (!hasJoinedRoom) {
            // The first call joins the live room on channel_no, which must parse as an int, with
            // camera, mic and speaker off. The join is asynchronous; until it succeeds,
            // hasJoinedRoom stays false and later calls also take this branch.
            ILVLiveRoomOption option = (ILVLiveRoomOption) new ILVLiveRoomOption(ILiveLoginManager.getInstance().
                    getMyUserId())
                    .autoCamera(false)
                    .controlRole("Guest")
                    .authBits(170L).videoRecvMode(1)
                    .autoMic(false)
                    .autoSpeaker(false)
                    .roomDisconnectListener(this);
            mGameView.showWaitingDialog(R.string.loading, false);

            ILiveRoomManager.getInstance().joinRoom(Integer.parseInt(mRoomInfo.channel_no), option, new ILiveCallBack() {
                @Override
                public void onSuccess(Object o) {
                    LogPlus.i("正在加入房间  加入房间成功 " + o);
                    hasJoinedRoom = true;
                    mGameView.dismissWaitingDialog();
                    // avRootView must already be set through setAVRootView by the time the join
                    // succeeds, or this dereference fails.
                    avRootView.bindIdAndView(1, 1, mRoomInfo.front_anchor);
                    avRootView.bindIdAndView(0, 1, mRoomInfo.side_anchor);

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    mGameView.dismissWaitingDialog();
                    String error = module + " , " + errCode + " , " + errMsg;
                    LogPlus.i("正在加入房间  加入房间失败 " + error);
                    String str = ResUtil.getString(R.string.joinroomfailed, error);
                    mGameView.showOneToast(str);
                    // Same rule as a failed group join: codes 6013 and 6017 log out and go back to
                    // login. Here the room screen is not finished.
                    if (errCode == 6013 || errCode == 6017) {

                        UserHelper.get().logout();
                        TXLoginMgr.getInstance().logout();

                        Intent intent = new Intent(mActivityView.getActivity(), WelcomeLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mActivityView.getActivity().startActivity(intent);
                    }
                }
            });
        } else {
            if (avRootView != null) {
                // Once joined, every switch swaps the two bound views; the returned index only
                // tracks which one is in front.
                avRootView.swapVideoView(0, 1);
            }
        }
        return cameraIndexArr.isEmpty() ? currentIndex : currentIndex % cameraIndexArr.size();
    }

    @Override
    public void setAVRootView(AVRootView view) {
        avRootView = view;
    }

    @Override
    public void setAVVideoView(AVVideoView view) {
        avVideoView = view;
    }

    @Override
    public void onCallStateChanged(int state) {
        // While the phone is idle, music and effects resume only if the app is in the foreground.
        // Ringing or an active call pauses the music and mutes the effects.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (mGameView != null && mGameView.getActivity() != null
                        && !CommonUtil.isBackground(mGameView.getActivity().getApplicationContext())) {
                    mBgmPlayer.resume();
                    audioPlayer.setMute(false);
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                mBgmPlayer.pause();
                audioPlayer.setMute(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void sendChatMessage(String msg) {
        // The text passes the word filter before sending. enableReceive true lets the sender's own
        // handler add it to the chat.
        msg = WordFilter.get().filtString(msg);
        TextMsg textMessage = TextMsg.newChatText(
                mUserHelper.getId(),
                mUserHelper.getNickname(),
                msg);
        sendTextMessage(textMessage, true);
    }

    @Override
    public boolean onBackPress() {
        GamePlayer player = mGamePlayer;
        // Back is consumed, and the leave dialog shown, only while this user is the active player.
        // In any other state false lets the activity handle back normally.
        if (mIamGaming && player != null && mMyId.equals(player.id)) {
            if (builderL == null) {
                builderL = new GameLeaveDialog.Builder(mActivityView

                );
                builderL.setTitle("正在游戏中，是否退出游戏？");
                builderL.setPositiveButton("退出游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mActivityView.getActivity().finish();
                    }
                });
            }
            builderL.show();
            return true;
        }
        return false;
    }

    @Override
    public void playSoundPool(int index) {
        // All sounds respect the user's sound setting. The four game-event cues go through
        // AudioPlayer, and everything else through the sound pool, where only the button and grab
        // sounds were preloaded.
        if (mUserHelper.isSoundEnable()) {
            switch (index) {
                case R.raw.sound_success:
                case R.raw.sound_failure:
                case R.raw.sound_count_down:
                case R.raw.sound_ready_go:
                    audioPlayer.play(mActivityView.getActivity(), index);
                    break;
                default:
                    mSoundPoolPlayer.play(mActivityView.getActivity(), index);
                    break;
            }
        }
    }

    @Override
    public void playSoundPool(String url) {
        if (mUserHelper.isSoundEnable()) {
            // The file at the URL is downloaded first and played locally. The activity is checked
            // again because the download may finish after the screen has gone.
            audioPlayer.playNet(mActivityView.getActivity(), url, new DownloadFileResultListener() {
                @Override
                public void onSuccess(File file) {
                    if (mActivityView != null && mActivityView.getActivity() != null) {
                        audioPlayer.playLocal(mActivityView.getActivity(), file);
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    private void updateStartButton() {
        mGameView.setStartGameButton(canPlay(), isBooked(), getWaitingNum());
    }

    private void updatePlayInfo() {
        mGameView.setPlayerInfo(mGamePlayer);
    }

    private void updateGamePanelStatus() {
        GamePlayer player = mGamePlayer;
        // The playing layout requires both mIamGaming and this user being the current player; a
        // player message about someone else switches it off.
        if (mIamGaming && player != null && mMyId.equals(player.id)) {
            mGameView.switchGameStatus(true);
        } else {
            mGameView.switchGameStatus(false);
        }
    }

    @Override
    public void setGroupActionCallback(GameContract.GroupActionCallback groupActionCallback) {
        mMessageBusiness.setGroupActionCallback(groupActionCallback);
    }

    @Override
    public void joinGroup() {
        mMessageBusiness.joinGroup();
    }

    @Override
    public void quitGroup() {
        mMessageBusiness.quitGroup();
    }

    @Override
    public void onReceiveTextMessage(final TextMsg msg) {
        // Dispatches group messages by type. Most types refresh room data, because the queue and
        // the current player live on the server.
        LogPlus.i("jlywant", "进入onReceiveTextMessage");
        LogPlus.i("jlywant", msg.toString());
        switch (msg.type) {
            case TextMsg.TYPE_CHAT: {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setName(msg.name);
                chatMessage.setMe(mMyId.equals(msg.user_id));
                chatMessage.setMessage(msg.message);
                mGameView.appendMessage(chatMessage);
                LogPlus.i("testSuccess", "TYPE_CHAT");

                break;
            }
            case TextMsg.TYPE_PLAYER: {

                // The player shown is replaced from the message. The room refetch then confirms
                // the queue and the current game.
                mGamePlayer = GamePlayer.from(msg);
                updatePlayInfo();
                updateGamePanelStatus();
                fetchRoomInfo(1, 0, 500);
                LogPlus.i("testSuccess", "进入TYPE_Player");

                break;
            }
            case TextMsg.TYPE_ENTER_ROOM:
                fetchAudience(true, true);
                LogPlus.i("testSuccess", "TYPE_ENTER_ROOM");
                break;
            case TextMsg.TYPE_LEAVE_ROOM:
                fetchAudience(true, false);
                LogPlus.i("testSuccess", "TYPE_LEAVE_ROOM");

                break;
            case TextMsg.TYPE_APPOINT_GAME:
                fetchRoomInfo(1, 0, 500);
                LogPlus.i("testSuccess", "TYPE_APPOINT_GAME");

                break;
            case TextMsg.TYPE_CONTROL:
                // mIamGaming is cleared before stopGame so the panel update inside it switches to
                // the non-playing layout.
                mIamGaming = false;
                stopGame(msg);
                fetchRoomInfo(1, 0, 500);
                mGameView.setAlreadygrapedVisible(View.INVISIBLE);
                LogPlus.i("testSuccess", "TYPE_CONTROL");
                break;
            case TextMsg.TYPE_MY_GAME:
                // Only a message for this user in this room opens the 5 s countdown dialog that
                // starts play. Every receiver still shows the start danmu.
                if (mMyId.equals(msg.user_id) && mRoomId.equals(msg.room_id)) {
                    mActivityView.showCountDownDialog(5, new CountDownDialog.CountDownListener() {
                        @Override
                        public void onStart(CountDownDialog dialog) {
                            tryStartPlay();
                        }

                        @Override
                        public void onCancel(CountDownDialog dialog) {

                        }
                    });
                }
                mGameView.addDanmuStartMachine(true, msg.name);
                LogPlus.i("testSuccess", "TYPE_MY_GAME");
                break;
            case TextMsg.TYPE_SERVER_NEED_FETCH_ROOMINFO:
                // A refresh request is honoured only when it names this user and this room. The
                // cannot-play notice below applies to everyone in the room.
                if (mMyId.equals(msg.user_id) && mRoomId.equals(msg.room_id)) {
                    fetchRoomInfo(1, 0, 500);
                }
                LogPlus.i("testSuccess", "TYPE_SERVER_NEED_FETCH_ROOMINFO");
                break;
            case TextMsg.TYPE_SERVER_NOTIFY_ALL_GAME_CANNOT_PLAY:
                if (mRoomId.equals(msg.room_id)) {
                    fetchRoomInfo(1, 0, 1000);
                }

                LogPlus.i("testSuccess", "TYPE_SERVER_NOTIFY_ALL_GAME_CANNOT_PLAY");

                break;
            default:
                break;
        }
    }

    @Override
    public void sendTextMessage(final TextMsg msg, final boolean enableReceive) {
        // enableReceive is passed through to MessageBusiness; enter, leave and cancel notices use
        // false, while chat, player and appointment messages use true.
        mMessageBusiness.sendTextMessage(msg, enableReceive);

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
        // Pausing mutes effects, pauses music and notes the pause so onResume refetches room state
        // that may have changed meanwhile.
        hasViewOnPaused = true;
        mBgmPlayer.pause();
        audioPlayer.setMute(true);
        MobclickAgent.onPause(mActivityView.getActivity());

    }

    @Override
    public void onResume() {
        mBgmPlayer.resume();
        audioPlayer.setMute(false);

        // Refetches only after a real pause, and the flag is cleared so the next plain resume
        // skips it.
        if (hasViewOnPaused) {
            fetchRoomInfo(1, 0, 500);
        }
        hasViewOnPaused = false;
        MobclickAgent.onResume(mActivityView.getActivity());
    }

    @Override
    public void onDestroy() {
        // Stops the delayed refresh and the ping, tells the server this user left the room, then
        // tears down messaging and all audio. BGM is released, so later resume calls have nothing
        // to resume.
        setDelayFetchTimerEnable(false);
        mNetPing.stopPing();
        GameProto.get().exit_room(mRoomId);
        mMessageBusiness.onDestroy();
        mBgmPlayer.release();
        mSoundPoolPlayer.release();
        audioPlayer.stop();
    }

    private void stopGame(TextMsg msg) {
        LogPlus.i("jlywant", msg.success);
        audioPlayer.stop();
        mGamePlayer = null;
        updatePlayInfo();
        dismissCountDown();
        updateGamePanelStatus();
        // Any success value other than "0" counts as a catch, a null value included.
        boolean isSuccess = !"0".equals(msg.success);
        // Only the player named in the message locks commands, refreshes the balance and gets the
        // sound and result dialog. On failure the sound is the room's yx_shibai URL, played
        // through playSoundPool(String).
        if (mMyId.equals(msg.user_id)) {
            hasGrabed = true;
            setDelayFetchTimerEnable(false);
            fetchMyInfo();
            if (!isSuccess) {
                playSoundPool(mRoomInfo.yx_shibai);
                showFailureDialog();
            } else {
                playSoundPool(R.raw.sound_success);
                showSuccessDialog(msg.game_id);
            }
        }
        // The danmu uses the nickname and falls back to the user id when the nickname is empty.
        String danmuUserName = msg.user_id;
        if (!TextUtils.isEmpty(msg.user_nicename)) {
            danmuUserName = msg.user_nicename;
        }
        mGameView.addDanmuCatchResult(true, danmuUserName, isSuccess);
        // Music and effects come back after the result only when the app is in the foreground.
        if (!CommonUtil.isBackground(mGameView.getActivity().getApplicationContext())) {
            mBgmPlayer.resume();
            audioPlayer.setMute(false);
        }
    }

    private void showFailureDialog() {
        // Play again goes through onClickStartPlay, so the queue and balance checks apply again.
        mActivityView.showFailedDialog(mRoomId, MyConstants.FAIL_COUNTDOWN_SECONDS,
                new CatchFailureDialog.FailureDialogListener() {
                    @Override
                    public void onClickPlayAgain(CatchFailureDialog dialog) {
                        onClickStartPlay();
                    }
                });
    }

    private void showSuccessDialog(final String gameId) {
        RoomInfoBean.Info info = mRoomInfo;
        // The title includes the room's gift name, and the share link is built from this game's
        // id.
        String title = ResUtil.getString(R.string.zhuazhong_x_w, info.giftname);
        String addr = mUserHelper.getTwoNumber();
        mActivityView.showSuccessDialog(mRoomId, title, info.gifticon, addr,
                MyConstants.SUCCESS_COUNTDOWN_SECONDS, new CatchSuccessDialog.SuccessDialogListener() {
                    @Override
                    public void onClickShare(CatchSuccessDialog dialog) {
                        String url = Urls.getSuccessfulShareUrl(gameId);
                        mActivityView.showShareDialog(url);
                    }

                    @Override
                    public void onClickPlayAgain(CatchSuccessDialog dialog) {
                        onClickStartPlay();
                    }

                    @Override
                    public void onClickBook() {

                    }
                });
    }

    //房间异常断开的回调
    @Override
    public void onRoomDisconnect(int errCode, String errMsg) {
        // Clearing hasJoinedRoom makes the next toSwitchCamera join the room again instead of
        // swapping views. quitRoom is called with no callback, so its result is not observed.
        LogPlus.i("房间断线了");
        mGameView.showOneToast("房间断线了");
        hasJoinedRoom = false;
        ILiveRoomManager.getInstance().quitRoom(null);
    }
}
