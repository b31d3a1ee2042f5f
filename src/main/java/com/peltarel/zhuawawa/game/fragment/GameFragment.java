/*
 * Runs the claw-machine game screen, which shows the live video, the player controls, the
 * audience, the coin balance and scrolling chat-style danmaku messages. Lifecycle callbacks build
 * the views, start and stop the video and danmaku, and refresh room data through the injected
 * GameContract.Presenter. The presenter in turn pushes state back through the view methods:
 * audience, player, start button, countdown, balance, signal and messages. One flag,
 * ImConstants.IS_HUDONGZHIBO_MODE, picks the video path. When it is set, the interactive
 * AVRootView is used; otherwise two TXPlayItem players are built over the two LiveVideoViews, and
 * only one of the two paths is ever visible.
 */
package com.peltarel.zhuawawa.game.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.liteavsdk.widget.LiveVideoView;

import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CELinearLayout;
import com.tellario.clickeffect.CERelativeLayout;
import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.activity.BaseShareActivity;
import com.peltarel.zhuawawa.base.fragment.BaseFragment;
import com.peltarel.zhuawawa.game.BackgroundCacheStuffer;
import com.peltarel.zhuawawa.game.GameContract;
import com.peltarel.zhuawawa.game.activity.RoomDetailActivity;
import com.peltarel.zhuawawa.game.bean.RoomInfoBean;
import com.peltarel.zhuawawa.game.dialog.InputMethodDialog;
import com.peltarel.zhuawawa.game.event.GameStatusChangeEvent;
import com.peltarel.zhuawawa.game.model.Cmd;
import com.peltarel.zhuawawa.game.model.GamePlayer;
import com.peltarel.zhuawawa.game.model.intfc.MessageItem;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.home.activity.UserInformationActivity;
import com.peltarel.zhuawawa.home.bean.AudienceListBean;
import com.peltarel.zhuawawa.home.widget.AudienceLayout;
import com.peltarel.zhuawawa.home.widget.GameSliderLayout;
import com.peltarel.zhuawawa.home.widget.longclick.DirectionView;
import com.peltarel.zhuawawa.mine.activity.CoinsMallActivity;
import com.peltarel.zhuawawa.mine.network.CollectRoomBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.txim.ImConstants;
import com.peltarel.zhuawawa.txlive.TXAudioItem;
import com.peltarel.zhuawawa.txlive.TXPlayItem;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.ImeTagHelper;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.ilivesdk.view.BaseVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.util.IOUtils;

/**
 * Acts as the GameContract view. The presenter must be injected through setGamePresenter before
 * the view is created, because initViews, onStart and onResume all call mGamePresenter without
 * checking it for null.
 */
public class GameFragment extends BaseFragment implements GameContract.GameView {
    /**
     * 文本彩色提示数组 请求成功和失败
     */
    private List<String> catchSuccessTipArr = new ArrayList<>();
    /**
     * Each template list is filled in initDanmuku. The addDanmu methods pick one entry at random
     * and String.format the user name into its %s. If they are called before initDanmuku, the
     * lists are empty and nothing is added.
     */
    private List<String> catchFailTipArr = new ArrayList<>();
    private List<String> startMachineArr = new ArrayList<>();
    private List<String> hasGrabedArr = new ArrayList<>();


    @BindView(R.id.preview_img)
    View mPreviewImg;
    /**
     * Built only outside the interactive mode, in initViews, and left null otherwise, which is why
     * every lifecycle call checks them first.
     */
    private TXPlayItem mPlayItem1;
    private TXPlayItem mPlayItem2;
    /**
     * Released and set to null in onDestroy, so a second destroy pass skips it; getAudioItem hands
     * out whatever it currently holds.
     */
    private TXAudioItem mAudioItem;
    /**
     * Built in initViews. Text sent from it goes to the presenter's sendChatMessage, and
     * getImeDialog exposes it to the presenter.
     */
    private InputMethodDialog mImeDialog;

    Unbinder unbinder;

    // 弹幕框
    private DanmakuContext danmuKuContext; // IDanmakuView的上下文纪录
    /**
     * addDanmaku reads the display density through this parser, so addDanmaku depends on
     * initDanmuku having run.
     */
    private BaseDanmakuParser mParser;  // IDanmakuView的解析器

    /**
     * Per-kind colours passed to addDanmaku as textColor for room entry, chat, failed catch and
     * successful catch messages.
     */
    private int enterRoomColor = Color.BLUE;
    private int chatColor = Color.BLUE;
    private int failColor = Color.RED;
    private int successColor = Color.GREEN;

    @BindView(R.id.gameslider)
    GameSliderLayout gameSliderLayout;
    @BindView(R.id.top_panel)
    ViewGroup mTopPanel;
    @BindView(R.id.mine_coins)
    CETextView mTvBalance;
    @BindView(R.id.tv_avatar_name)
    TextView avatarName;
    @BindView(R.id.audience_layout)
    AudienceLayout mAudienceLayout;
    @BindView(R.id.room_persons)
    TextView mRoomPersons;
    @BindView(R.id.container)
    ViewGroup mContainer;
    @BindView(R.id.layout_waiting)
    FrameLayout mLayoutWaiting;
    @BindView(R.id.layout_playing)
    LinearLayout mLayoutPlaying;
    @BindView(R.id.alreadygraped)
    TextView alreadygraped;// 已经被抓
    @BindView(R.id.tv_waiting_num)
    TextView mTvWaitingNum;
    @BindView(R.id.tv_start_game)
    TextView mTvStartGame;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_avatar_rlt)
    RelativeLayout iv_avatar_rlt;
    @BindView(R.id.wawabi_llt)
    CERelativeLayout wawabi_llt;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_switch_camera)
    ImageButton mBtnSwitchCamera;
    //上下左右及控制按钮
    @BindView(R.id.btn_left)
    DirectionView mBtnLeft;
    @BindView(R.id.btn_right)
    DirectionView mBtnRight;
    @BindView(R.id.btn_up)
    DirectionView mBtnUp;
    @BindView(R.id.btn_down)
    DirectionView mBtnDown;
    @BindView(R.id.btn_go)
    DirectionView mBtnGo;
    //网络信号
    @BindView(R.id.layout_bad_signal)
    LinearLayout mLayoutBadSignal;

    @BindView(R.id.video_view1)
    LiveVideoView mVideoView1;// 房间视频1

    @BindView(R.id.video_view2)
    LiveVideoView mVideoView2; // 房间视频2
    @BindView(R.id.audio_view)
    TXCloudVideoView mAudioView;//纯音频视频
    @BindView(R.id.btn_rotate)
    ImageView mBtnRotate;
    @BindView(R.id.btn_start_game)
    CELinearLayout mBtnStartGame;
    @BindView(R.id.av_root_view)
    AVRootView mAvRootView;//互动直播的视频view
    @BindView(R.id.btn_share2)
    CEImageView collectCEIV; //收藏房间
    protected GameContract.Presenter mGamePresenter;
    /**
     * Set to null in onDestroyView and onDestroy, so code that runs after the view is destroyed
     * checks it before use.
     */
    @BindView(R.id.sv_danmaku)
    IDanmakuView mDanmakuView; //弹幕view


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run after binding, because it touches the bound views and reads presenter
        // state; the grabbed banner starts hidden until showHasGrabbed is called.
        initViews();
        setAlreadygrapedVisible(View.INVISIBLE);
    }

    // 初始化弹幕功能
    private void initDanmuku() {
        // 设置最大显示行数
        danmuKuContext = DanmakuContext.create(); // 弹幕显示的设置
        // Scrolling right-to-left danmaku are capped at three visible lines, and the overlapping
        // map flags that same type.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);

        // The proxy installed here is mCacheStufferAdapterNew, whose releaseResource clears
        // spanned text when an item is recycled.
        danmuKuContext.setDanmakuStyle(2, 1) // 设置描边样式
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f) // 设置弹幕滚动速度系数,只对滚动弹幕有效
                .setScaleTextSize(1.2f) // 设置文本缩放倍数
                .setCacheStuffer(new BackgroundCacheStuffer(getContext()), mCacheStufferAdapterNew) // 背景和绘图适配器
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        if (mDanmakuView != null) {
            mParser = createParser();
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                // Playback starts only once preparation has finished; the null check covers the
                // view being released in between.
                @Override
                public void prepared() {
                    if (mDanmakuView != null) {
                        mDanmakuView.start();
                    }

                }
            });
            mDanmakuView.prepare(mParser, danmuKuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true); // 开启弹幕绘制
        }

        // ---------------------------弹幕操作---------------------------
        mDanmakuView.show(); // 展示弹幕

        // Each list is cleared before it is filled, so running the setup again does not duplicate
        // templates, which would skew the random pick.
        catchSuccessTipArr.clear(); // 抓取成功时提示语
        catchSuccessTipArr.add("%s有如神助, 成功抓到啦~");
        catchSuccessTipArr.add("%s运气爆棚, 轻轻松松抓到一个~");
        catchSuccessTipArr.add("%s手气666, 又抓到了一个~");

        catchFailTipArr.clear(); // 抓取失败时提示语
        catchFailTipArr.add("%s没有抓到~");
        catchFailTipArr.add("%s差一点就抓到啦~");
        catchFailTipArr.add("%s没抓到，好可惜哦~");

        startMachineArr.clear(); // 游戏开始时提示语
        startMachineArr.add("%s成功上机，开始你的表演吧");
        startMachineArr.add("%s成功上机，抓吧别控制");

        hasGrabedArr.clear(); // 被抓中 已经被抓  或  等待抓娃娃
        hasGrabedArr.add(getResources().getString(R.string.hasgradpedcalcing));
        hasGrabedArr.add(getResources().getString(R.string.hasgrapwaiting));


    }

    /**
     * The parser returns an empty Danmakus, so the view starts with no items and every message
     * arrives later through addDanmaku.
     */
    private BaseDanmakuParser createParser() {
        return new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        };
    }


    /**
     * For spanned danmaku, loads one remote icon on a new thread and caches it in mDrawable so
     * that later items skip the download. It then wraps the icon with createSpannable, swaps it
     * into the item's text and asks the view to redraw that item. A failed load leaves the text
     * unchanged.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        private Drawable mDrawable;

        @Override
        public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
            if (danmaku.text instanceof Spanned) { // 根据你的条件检查是否需要需要更新弹幕
                // FIXME 这里只是简单启个线程来加载远程url图片，请使用你自己的异步线程池，最好加上你的缓存池
                new Thread() {

                    @Override
                    public void run() {
                        String url = "http://www.bilibili.com/favicon.ico";
                        InputStream stream = null;
                        Drawable drawable = mDrawable;
                        if (drawable == null) {
                            try {
                                URL newUrl = new URL(url);
                                stream = newUrl.openConnection().getInputStream();
                                drawable = BitmapDrawable.createFromStream(stream, "bitmap");
                                mDrawable = drawable;
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                IOUtils.closeQuietly(stream);
                            }
                        }
                        if (drawable != null) {
                            drawable.setBounds(0, 300, 100, 900);
                            SpannableStringBuilder spannable = createSpannable(drawable);
                            danmaku.text = spannable;
                            if (mDanmakuView != null) {
                                mDanmakuView.invalidateDanmaku(danmaku, false);
                            }
                            return;
                        }
                    }
                }.start();
            }
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // TODO 重要:清理含有ImageSpan的text中的一些占用内存的资源 例如drawable
        }
    };

    /**
     * Does nothing before drawing. On release it replaces spanned text with an empty string, so
     * the item no longer references any image spans or their drawables.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapterNew = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 重要:清理含有ImageSpan的text中的一些占用内存的资源 例如drawable
            if (danmaku.text instanceof Spanned) {
                danmaku.text = "";
            }
        }
    };

    /**
     * Builds a six-character placeholder whose whole range is covered by an ImageSpan, so the
     * drawable is drawn in its place. It then appends a caption and lays a translucent background
     * span over the full length.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("bitmap");
        // -------------替换为文字-------------
        ImageSpan span = new ImageSpan(drawable);
        spannableStringBuilder.setSpan(span, 0, "bitmap".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("图文混排");
        spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#8A2233B1")), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }


    @Override
    public void addDanmuEnterRoom(boolean islive, String username) {
        // 如果增加某个用户进入
        this.addDanmaku(islive, username + "进入了房间", enterRoomColor);
    }

    /**
     * Leaving uses the same colour as entering, because both are room presence notices.
     */
    @Override
    public void addDanmuLeaveRoom(boolean islive, String username) {
        // 如果增加某个用户离开
        this.addDanmaku(islive, username + "离开了房间", enterRoomColor);
    }

    /**
     * Math.random() lies in [0,1), so with two templates the product lies in [0,2) and the cast
     * gives 0 or 1. The bound check only skips the call when the list is empty: the index is then
     * 0, and 0 < 0 fails.
     */
    @Override
    public void addDanmuStartMachine(boolean islive, String username) {
        // 如果增加某个用户上机
        int radomCount = (int) (Math.random() * startMachineArr.size());
        if (radomCount < startMachineArr.size()) {
            this.addDanmaku(islive, String.format(startMachineArr.get(radomCount), username), enterRoomColor);
        }

    }

    /**
     * A success picks one of three success templates with successColor, and a failure picks one of
     * three failure templates with failColor, using the same random-index rule as
     * addDanmuStartMachine.
     */
    @Override
    public void addDanmuCatchResult(boolean islive, String username, boolean isSuccess) {
        // 增加某个用户抓取的结果  成功和失败
        if (isSuccess) {
            // 表示成功
            int radomCount = (int) (Math.random() * catchSuccessTipArr.size());

            if (radomCount < catchSuccessTipArr.size()) {
                this.addDanmaku(islive, String.format(catchSuccessTipArr.get(radomCount), username), successColor);
            }

        } else {
            int radomCount = (int) (Math.random() * catchFailTipArr.size());
            if (radomCount < catchFailTipArr.size()) {
                this.addDanmaku(islive, String.format(catchFailTipArr.get(radomCount), username), failColor);
            }


        }
    }

    /**
     * Returns silently if the factory yields no item or the view has been released. The item is
     * scheduled 1200 ms after the view's current time, and its text size scales with density: at
     * density 3.0 it is 18 × 2.4 = 43.2. Text is set white with priority 1 and no shadow or
     * border. Only this method touches danmuKuContext, so it requires initDanmuku to have run.
     */
    @Override
    public void addDanmaku(boolean islive, String content, int textColor) {
        BaseDanmaku danmaku = danmuKuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = islive;
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200L);
        danmaku.textSize = 18 * (mParser.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = 0; // 重要：如果有图文混排，最好不要设置描边(设textShadowColor=0)，否则会进行两次复杂的绘制导致运行效率降低
        danmaku.borderColor = 0;
        mDanmakuView.addDanmaku(danmaku);
    }


    /**
     * Every start re-fetches room info, the audience list and the user's own info, so coming back
     * to the screen refreshes all three. The boolean arguments are passed straight through to the
     * presenter.
     */
    @Override
    public void onStart() {
        super.onStart();
        mGamePresenter.loadRoomInfo(true);
        mGamePresenter.fetchAudience(false, false);
        mGamePresenter.fetchMyInfo();
    }


    /**
     * Resumes both players, resumes the danmaku view only if it is prepared and paused, and
     * resumes the room manager in interactive mode. The favourite icon follows is_favorite: "1"
     * shows collected, "2" shows not collected, and any other value leaves the icon as it is.
     * getRoomInfo must return a non-null object here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPlayItem1 != null) {
            mPlayItem1.resumePlay();
        }
        if (mPlayItem2 != null) {
            mPlayItem2.resumePlay();
        }
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }

        if (ImConstants.IS_HUDONGZHIBO_MODE) {
            ILiveRoomManager.getInstance().onResume();
        }


        MobclickAgent.onResume(getActivity());
        // 先判断收藏图
        if ("1".equals(mGamePresenter.getRoomInfo().is_favorite)) {
            collectCEIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_game_collected));
        } else if ("2".equals(mGamePresenter.getRoomInfo().is_favorite)) {
            collectCEIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_game_collect));
        }
    }

    /**
     * Mirrors onResume. The danmaku view is paused only when it is prepared, so an unprepared view
     * is left alone.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPlayItem1 != null) {
            mPlayItem1.pausePlay();
        }
        if (mPlayItem2 != null) {
            mPlayItem2.pausePlay();
        }
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }

        if (ImConstants.IS_HUDONGZHIBO_MODE) {
            ILiveRoomManager.getInstance().onPause();
        }


        MobclickAgent.onPause(getActivity());
    }


    /**
     * The danmaku view is released and set to null before super and unbind run. Later callbacks
     * such as prepared, addDanmaku or the slider then see null and skip the view.
     */
    @Override
    public void onDestroyView() {
        LogPlus.e("销毁View");
        if (mDanmakuView != null) {
            mDanmakuView.release();///释放弹幕
            mDanmakuView = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Releases the danmaku view again only if onDestroyView has not already set it to null. It
     * then destroys both players and the audio item, and in interactive mode leaves the room
     * asynchronously, logging success or the module, code and message on error.
     */
    @Override
    public void onDestroy() {
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();///释放弹幕
            mDanmakuView = null;
        }
        LogPlus.e("销毁Fragment");
        if (mPlayItem1 != null) {
            mPlayItem1.destroyPlay();
        }
        if (mPlayItem2 != null) {
            mPlayItem2.destroyPlay();
        }
        if (mAudioItem != null) {
            mAudioItem.onDestroy();
            mAudioItem = null;
        }


        if (ImConstants.IS_HUDONGZHIBO_MODE) {
            ILiveRoomManager.getInstance().quitRoom(new ILiveCallBack() {
                @Override
                public void onSuccess(Object nullData) {
                    LogPlus.e("退出房间成功");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogPlus.e("退出房间失败 " + module + " , " + errCode + " , " + errMsg);
                }
            });
        }

        super.onDestroy();
    }

    /**
     * Wires the gestures, the video path, the controls and the chat dialog. It then seeds the UI
     * with defaults: signal level 4, zero persons, zero balance, a hidden countdown, and the start
     * button state read from the presenter. Danmaku setup comes last.
     */
    private void initViews() {

        // 游戏页面滑动事件
        gameSliderLayout.setOnGameSliderTouchListener(new GameSliderLayout.OnGameSliderTouchListener() {
            @Override
            public void onLeft() {
                mTopPanel.setVisibility(View.VISIBLE);
                mDanmakuView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRight() {
                mTopPanel.setVisibility(View.INVISIBLE);
                mDanmakuView.setVisibility(View.INVISIBLE);
            }
        });

        // In interactive mode the presenter receives the root view, which is set to full screen
        // with no sub-view margins or padding before the room manager initialises it.
        if (ImConstants.IS_HUDONGZHIBO_MODE) {
            mGamePresenter.setAVRootView(mAvRootView);
            mAvRootView.setGravity(2);
            mAvRootView.setLocalFullScreen(true);
            mAvRootView.setAutoOrientation(false);
            mAvRootView.setSubMarginX(0);
            mAvRootView.setSubMarginY(0);
            mAvRootView.setSubPadding(0);
            ILiveRoomManager.getInstance().initAvRootView(mAvRootView);
            mAvRootView.setBackground(R.mipmap.game_room_preview_img);
            // When sub views are created, each is sized to the root view. The first ten indices
            // are then checked, and each existing view is rotated by 270 degrees, set to full
            // screen and scaled to fit in both orientations.
            mAvRootView.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
                @Override
                public void onSubViewCreated() {
                    mAvRootView.setSubWidth(mAvRootView.getWidth());
                    mAvRootView.setSubHeight(mAvRootView.getHeight());
                    for (int i = 0; i < 10; i++) {
                        // The lookup is stored in the public avVideoView field, so after the loop
                        // that field holds whatever index 9 returned, which may be null.
                        avVideoView = mAvRootView.getViewByIndex(i);
                        if (null != avVideoView) {
                            avVideoView.setRotate(false);
                            avVideoView.setRotation(270); // 设置Rotation
                            avVideoView.setLocalFullScreen(true);
                            avVideoView.setDiffDirectionRenderMode(BaseVideoView.BaseRenderMode.SCALE_TO_FIT);
                            avVideoView.setSameDirectionRenderMode(BaseVideoView.BaseRenderMode.SCALE_TO_FIT);
                        }
                    }
                }
            });
        }

        // 上下左右和抓取事件
        DirectionView.OnDirectClickListener listener = new DirectionView.OnDirectClickListener() {
            @Override
            public void onDirectActionDown(DirectionView view) {
                switch (view.getId()) {
                    case R.id.btn_up:
                        mGamePresenter.sendControlCmd(Cmd.UP, true);
                        break;
                    case R.id.btn_down:
                        mGamePresenter.sendControlCmd(Cmd.DOWN, true);
                        break;
                    case R.id.btn_left:
                        mGamePresenter.sendControlCmd(Cmd.LEFT, true);
                        break;
                    case R.id.btn_right:
                        mGamePresenter.sendControlCmd(Cmd.RIGHT, true);
                        break;
                    case R.id.btn_go:
                        mGamePresenter.sendControlCmd(Cmd.GRAB, true);

                        break;
                }
            }

            @Override
            public void onDirectActionUp(DirectionView view) {
                if (view.getId() != R.id.btn_go) {
                    mGamePresenter.sendControlCmd(Cmd.STOP, true);
                }
            }
        };

        mBtnLeft.setOnDirectClickListener(listener);
        mBtnRight.setOnDirectClickListener(listener);
        mBtnUp.setOnDirectClickListener(listener);
        mBtnDown.setOnDirectClickListener(listener);
        mBtnGo.setOnDirectClickListener(listener);
        mImeDialog = new InputMethodDialog(getActivity());
        mImeDialog.setTags(ImeTagHelper.get().getTags());
        mImeDialog.setOnTextSendListener(new InputMethodDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                mGamePresenter.sendChatMessage(msg);
            }
        });
        // 互动直播模式下隐藏普通直播画面
        if (ImConstants.IS_HUDONGZHIBO_MODE) {
            mVideoView1.setVisibility(View.GONE);
            mVideoView2.setVisibility(View.GONE);
        } else {
            mAvRootView.setVisibility(View.GONE);
            mPlayItem1 = new TXPlayItem(mVideoView1.getVideoView(), 1);
            mPlayItem2 = new TXPlayItem(mVideoView2.getVideoView(), 2);
            mGamePresenter.configLiveItems(mPlayItem1, mPlayItem2, mAudioItem);
        }
        // Level 4 falls into the default branch of setNetSignalLevel, so the bad-signal banner
        // starts hidden.
        setNetSignalLevel(4); //默认显示4个信号格
        mRoomPersons.setText(ResUtil.getString(R.string.room_persons, 0));
        setBalance(0);
        setCountDownText(false, 0);
        if (!ImConstants.IS_HUDONGZHIBO_MODE) {
            // Camera switching applies only to the two-player path, so it is skipped in
            // interactive mode.
            setCameraVisible(mGamePresenter.currentCameraIndex());
        }
        setStartGameButton(mGamePresenter.canPlay(), mGamePresenter.isBooked(), mGamePresenter.getWaitingNum());
        initDanmuku();
    }

    /**
     * Routes each bound click. Share, chat, detail, recharge and camera switch also send an
     * analytics click event with a short string id.
     */
    @OnClick({R.id.btn_message, R.id.btn_share2, R.id.btn_rotate, R.id.btn_detail, R.id.btn_start_game,
            R.id.game_back_ceiv, R.id.btn_recharge, R.id.btn_switch_camera, R.id.wawabi_llt, R.id.game_share_ceiv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wawabi_llt: //点击右上角的娃娃机按钮
                // Sets a static flag on HomeActivity and then closes this screen.
                HomeActivity.isSelect2 = true;
                getActivity().finish();
                break;
            case R.id.game_share_ceiv:
                // Sharing only happens when the host activity is a BaseShareActivity; the shared
                // link is built from the user's value in UserHelper.
                if (getActivity() != null && getActivity() instanceof BaseShareActivity) {
                    ((BaseShareActivity) getActivity()).showShareDialog(Urls.getQrCodeShareUrl(UserHelper.get().getTwoNumber()));
                    CommonUtil.sendUmengClickEvent(getActivity(), "3_4");
                }
                break;
            case R.id.game_back_ceiv:
                // The presenter sees the back press first. When onBackPress returns true the press
                // is consumed and the activity stays open.
                if (mGamePresenter.onBackPress()) {
                    return;
                }
                getActivity().finish();
                break;
            case R.id.btn_share2:
                // 收藏房间
                collectRoom(mGamePresenter.getRoomId(), mGamePresenter.getRoomInfo().type_id);
                break;
            case R.id.btn_message:

                mImeDialog.show();
                CommonUtil.sendUmengClickEvent(getActivity(), "3_1");
                break;
            case R.id.btn_rotate:
                clickControlButton(view);
                break;
            case R.id.btn_detail:
                RoomDetailActivity.launch(getActivity(), mGamePresenter.getRoomInfo());
                CommonUtil.sendUmengClickEvent(getActivity(), "3_2");
                break;
            case R.id.btn_start_game:
                mGamePresenter.onClickStartPlay();
                break;
            case R.id.btn_recharge:
            case R.id.mine_coins:
                startActivity(CoinsMallActivity.class);
                CommonUtil.sendUmengClickEvent(getActivity(), "3_3");
                break;
            case R.id.btn_switch_camera:
                mGamePresenter.toSwitchCamera();
                CommonUtil.sendUmengClickEvent(getActivity(), "3_5");
                break;
        }
    }

    /**
     * 收藏房间
     */
    private void collectRoom(String roomId, String typeId) {

        MineNetWorkHttp.get().collectRoom(roomId, typeId, new HttpProtocol.Callback<CollectRoomBean>() {
            @Override
            public void onSuccess(CollectRoomBean bean) {
                if ("1".equals(bean.getCode())) {
                    if ("1".equals(bean.getData().getIs_collection())) {
                        Toast.makeText(mActivity, "收藏成功", Toast.LENGTH_SHORT).show();
                        collectCEIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_game_collected));

                    } else if ("2".equals(bean.getData().getIs_collection())) {
                        showToast("取消收藏成功");
                        collectCEIV.setImageDrawable(getResources().getDrawable(R.mipmap.ic_game_collect));
                    }

                }

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });

    }

    /**
     * Only the rotate button is handled here; it sends a single ROTATE command.
     */
    private void clickControlButton(View view) {
        if (view.getId() == R.id.btn_rotate) {
            mGamePresenter.sendControlCmd(Cmd.ROTATE, true);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_video;
    }

    /**
     * Must be called before the view is created; see the class comment.
     */
    @Override
    public void setGamePresenter(GameContract.Presenter presenter) {
        mGamePresenter = presenter;
    }

    @Override
    public void showSoundIcon(boolean show) {
    }

    @Override
    public void showHasGrabbed() {
        // A claw button held while the screen closes is released after unbind
        if (alreadygraped == null) {
            return;
        }
        // 随机显示被抓 还是等待抓中

        int ranNum = new Random().nextInt(hasGrabedArr.size()) + 1; // 随机产生1到2

        ranNum = ranNum - 1 < 0 ? 0 : ranNum - 1;

        alreadygraped.setText(hasGrabedArr.get(ranNum));
        setAlreadygrapedVisible(View.VISIBLE);

    }

    @Override
    public void setAlreadygrapedVisible(int visiable) {
        alreadygraped.setVisibility(visiable);
    }

    @Override
    public InputMethodDialog getImeDialog() {
        return mImeDialog;
    }

    /**
     * Replaces the adapter's list when an adapter is set. The persons label shows the bean's total
     * field, not the size of the list.
     */
    @Override
    public void setAudience(AudienceListBean audienceData) {
        AudienceLayout.AudienceAdapter adapter = mAudienceLayout.getAdapter();
        if (adapter != null) {
            adapter.setNewData(audienceData.data);
        }

        mRoomPersons.setText(ResUtil.getString(R.string.room_persons, audienceData.total));

    }

    /**
     * Returns null when there is no adapter, no data or an empty list, so callers must treat null
     * as meaning no audience.
     */
    @Override
    public ArrayList<AudienceListBean.DataBean> getAudienceData() {
        AudienceLayout.AudienceAdapter adapter = mAudienceLayout.getAdapter();
        if (adapter != null) {
            if (adapter.getData() != null) {
                if (adapter.getData().size() > 0) {
                    return adapter.getData();
                }
            }
        }
        return null;
    }

    /**
     * A non-null player wins. Otherwise the room info decides: a play_user_id that is empty or "0"
     * means nobody is playing. In that case the avatar and its frame are hidden, the label reads
     * "no one grabbing", and the click is cleared. With no room info at all, the same empty state
     * is shown.
     */
    @Override
    public void setPlayerInfo(GamePlayer player) {
        if (player != null) { // 优先显示游戏中用户  player为空时，说明没有人游戏

            GlideUtil.loadCircleImg(getActivity(), player.avatar, mIvAvatar);
            mIvAvatar.setVisibility(View.VISIBLE);
            iv_avatar_rlt.setVisibility(View.VISIBLE);
            if (player.name != null) {
                avatarName.setText(player.name);
            }
            Log.i("zhuawawazhua", "gameplay不为空--有人抓");
        } else {
            RoomInfoBean.Info info = mGamePresenter.getRoomInfo();

            if (info != null) {
                boolean ishasotherplay = false;
                if (!TextUtils.isEmpty(info.play_user_id) && !info.play_user_id.equals("0")) {
                    ishasotherplay = true;
                } else {
                    ishasotherplay = false;
                }

                if (ishasotherplay) {

                    GlideUtil.loadCircleImg(getActivity(), info.play_user_avatar, mIvAvatar);
                    final String roomUserId = info.play_user_id;
                    mIvAvatar.setVisibility(View.VISIBLE);
                    // The frame is hidden when the avatar URL is empty or null, while the avatar
                    // view itself stays visible.
                    if ("".equals(info.play_user_avatar) || info.play_user_avatar == null) {
                        iv_avatar_rlt.setVisibility(View.INVISIBLE);
                    } else {
                        iv_avatar_rlt.setVisibility(View.VISIBLE);
                    }
                    Log.i("zhuawawazhua", "ishasotherplay不为空--有人抓" + info.play_user_avatar);


                    // The id is captured as final, so tapping the avatar opens the profile of the
                    // player seen at this moment, even if the room info changes later.
                    mIvAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(UserInformationActivity.newIntent(getActivity(), roomUserId));
                        }
                    });


                } else {
                    mIvAvatar.setVisibility(View.INVISIBLE);
                    iv_avatar_rlt.setVisibility(View.INVISIBLE);
                    Log.i("zhuawawazhua", "ishasotherplay为fales--无人抓");
                    avatarName.setText("无人抓");
                    mIvAvatar.setOnClickListener(null);
                }


            } else {
                mIvAvatar.setVisibility(View.INVISIBLE);
                iv_avatar_rlt.setVisibility(View.INVISIBLE);
                avatarName.setText("无人抓");
                Log.i("zhuawawazhua", "gameplay为空--无人抓");
                mIvAvatar.setOnClickListener(null);
            }

        }
    }


    /**
     * Switches between the active and grey background, with the text at full or half opacity. Both
     * branches hide the waiting count and show the price. Only the playable branch sets the shared
     * game status to 3.
     */
    private void setStartBtnCanPlay(boolean canplay) {
        if (canplay) {
            mBtnStartGame.setBackgroundResource(R.mipmap.button_start_game_background);
            mTvStartGame.setText(R.string.start_fuck_baby);
            mTvStartGame.setAlpha(1.0f);
            mTvWaitingNum.setVisibility(View.GONE);
            mTvPrice.setVisibility(View.VISIBLE);
            // 页面可以游戏的时候
            GameStatusChangeEvent.getInstance().setGameStatus(3); // 设置状态为可选状态
        } else {
            mBtnStartGame.setBackgroundResource(R.mipmap.button_start_game_gray);
            mTvStartGame.setText(R.string.waittostart);
            mTvStartGame.setAlpha(0.5f);
            mTvWaitingNum.setVisibility(View.GONE);
            mTvPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When canPlay is false, or when canPlay is true but the room info is missing, the result is
     * decided immediately: disabled and enabled respectively. With room info, the button is
     * enabled only if no one is playing and there is no current game, or if the current player id
     * equals the user's own id. Example: now_game set and play_user_id equal to the own id gives
     * enabled, while a different id gives disabled.
     */
    @Override
    public void setStartGameButton(boolean canPlay, boolean isBooked, int waitingNum) {

        if (canPlay) {

            RoomInfoBean.Info info = mGamePresenter.getRoomInfo();
            if (info != null) { // 当房间信息不为空的时候


                boolean ishasotherplay = false;
                if (!TextUtils.isEmpty(info.play_user_id) && !info.play_user_id.equals("0")) {
                    ishasotherplay = true;
                } else {
                    ishasotherplay = false;
                }

                boolean isplaymine = false;
                if (ishasotherplay) {
                    if (info.play_user_id.equals(UserHelper.get().getId())) {
                        isplaymine = true;
                    }
                }
                // 当娃娃机被预约时   有人游戏时
                if (info.now_game != null) {
                    // 如果上机人是预约者  但不是自己

                    if (!isplaymine) {
                        setStartBtnCanPlay(false);// 为游戏设置不可点击
                    } else {
                        setStartBtnCanPlay(true);// 为游戏设置可以点击
                    }
                } else if (ishasotherplay) { // 有人抓  但没人预约
                    if (isplaymine) {
                        setStartBtnCanPlay(true);// 为游戏设置可以点击
                    } else {
                        setStartBtnCanPlay(false);// 为游戏设置不可点击
                    }

                } else {

                    setStartBtnCanPlay(true);// 为游戏设置可以点击

                }
            } else {
                setStartBtnCanPlay(true);// 为游戏设置可以点击
            }

        } else {
            setStartBtnCanPlay(false);// 为游戏设置不可点击
        }
    }

    /**
     * Exactly one of the waiting and playing layouts is visible at a time.
     */
    @Override
    public void switchGameStatus(boolean isGaming) {
        mLayoutWaiting.setVisibility(isGaming ? View.GONE : View.VISIBLE);
        mLayoutPlaying.setVisibility(isGaming ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSpendCoin(int price) {
        // Example: a price of 20 shows "20币/次".
        mTvPrice.setText(price + "币/次");
    }


    @Override
    public boolean isAddedToActivity() {
        return isAdded();
    }

    /**
     * Values up to 9999 are formatted through the x_coin string resource; anything larger, for
     * example 10000, shows the fixed text "9999+".
     */
    @Override
    public void setBalance(long value) {

        String balance;
        if (value <= 9999L) { // 当金额小于9999
            balance = getString(R.string.x_coin, value);
        } else {
            balance = "9999+";
        }
        mTvBalance.setText(balance);
    }

    /**
     * Index 1 shows the first view and hides the second; any other index, for example 2, shows the
     * second view and hides the first.
     */
    @Override
    public void setCameraVisible(int currentIndex) {
        if (mVideoView1 != null) {
            mVideoView1.setVisibility(currentIndex == 1 ? View.VISIBLE : View.GONE);
        }
        if (mVideoView2 != null) {
            mVideoView2.setVisibility(currentIndex == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The text is only rebuilt when visible; it is the game_count_down resource with the time
     * inserted, rendered as HTML.
     */
    @Override
    public void setCountDownText(boolean visible, int time) {
        mTvCountDown.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            mTvCountDown.setText(CommonUtil.fromHtml(ResUtil.getString(R.string.game_count_down, time)));
        }
    }

    /**
     * Chat is shown as a live danmaku in the form "name: message".
     */
    @Override
    public void appendMessage(MessageItem item) {
        addDanmaku(true, item.getName() + ": " + item.getMessage(), chatColor);
    }

    /**
     * Values above 100 or at most 0 map to level 1, which shows the banner. Above 65 maps to 2,
     * above 40 to 3, and the rest to 4. Example: 50 gives level 3 and hides the banner, while 120
     * gives level 1 and shows it.
     */
    @Override
    public void setNetSignal(float signalStrong) {
        if (signalStrong > 100f || signalStrong <= 0) {
            setNetSignalLevel(1);
            return;
        }
        if (signalStrong > 65f) {
            setNetSignalLevel(2);
        } else if (signalStrong > 40f) {
            setNetSignalLevel(3);
        } else {
            setNetSignalLevel(4);
        }

    }

    @Override
    public void showPreviewImg(boolean show) {
        if (mPreviewImg != null) {
            mPreviewImg.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Levels 0 and 1 show the bad-signal banner; every other level, including 4 and anything
     * unlisted, hides it.
     */
    public void setNetSignalLevel(int level) {
        // 网络信号不佳时显示提示
        switch (level) {
            case 0:
                mLayoutBadSignal.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLayoutBadSignal.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLayoutBadSignal.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutBadSignal.setVisibility(View.GONE);
                break;
            default:
                mLayoutBadSignal.setVisibility(View.GONE);
                break;
        }


    }


    @Override
    public TXAudioItem getAudioItem() {
        return mAudioItem;
    }

    /**
     * Null in interactive mode, because the players are only built on the other path.
     */
    @Override
    public TXPlayItem getPlayItem1() {
        return mPlayItem1;
    }

    @Override
    public TXPlayItem getPlayItem2() {
        return mPlayItem2;
    }


    /**
     * Written by the sub-view loop in initViews; stays null unless interactive mode creates sub
     * views.
     */
    public AVVideoView avVideoView;


}
