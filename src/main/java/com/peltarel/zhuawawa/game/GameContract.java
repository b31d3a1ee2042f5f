package com.peltarel.zhuawawa.game;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.mvp.BaseActivityView;
import cn.ralvefen.commonlibrary.ui.mvp.BaseRxFragmentView;

import com.peltarel.zhuawawa.base.share.ShareDialogAction;
import com.peltarel.zhuawawa.game.bean.RoomInfoBean;
import com.peltarel.zhuawawa.game.dialog.CountDownDialog;
import com.peltarel.zhuawawa.game.dialog.InputMethodDialog;
import com.peltarel.zhuawawa.game.model.Cmd;
import com.peltarel.zhuawawa.game.model.GamePlayer;
import com.peltarel.zhuawawa.game.model.intfc.MessageItem;
import com.peltarel.zhuawawa.home.bean.AudienceListBean;
import com.peltarel.zhuawawa.home.widget.CatchFailureDialog;
import com.peltarel.zhuawawa.home.widget.CatchSuccessDialog;
import com.peltarel.zhuawawa.home.widget.ThrowTipDialog;
import com.peltarel.zhuawawa.record.callback.RequestRecordCallback;
import com.peltarel.zhuawawa.txim.msgbean.TextMsg;
import com.peltarel.zhuawawa.txlive.TXAudioItem;
import com.peltarel.zhuawawa.txlive.TXPlayItem;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;

import java.util.ArrayList;

/**
 * Groups the view and presenter contracts of the game room screen in one place. The activity side
 * (ActivityView) shows dialogs and handles recording and sharing. Fragments extending
 * BaseFragmentViewView are given the Presenter through setGamePresenter, and GameView is also
 * handed to the presenter through setGameView, so both links must be set before either side calls
 * the other. Presenter extends MessageBusiness, so one object drives room data, game commands,
 * camera switching and the chat-group lifecycle. LiveAction exposes two play items and an audio
 * item, the same three objects the presenter takes in configLiveItems.
 */
public interface GameContract {

    /**
     * Base for the fragment views here; each receives the Presenter through setGamePresenter.
     */
    public interface BaseFragmentViewView extends BaseRxFragmentView {
        void setGamePresenter(Presenter presenter);
    }

    /**
     * Dialogs shown by the activity side; each user choice comes back through the listener
     * argument, and the leave and action dialogs accept null listeners.
     */
    public interface DialogAction {
        void showSuccessDialog(String toName, String hisName, String dollName, String avatorUrl , int count, CatchSuccessDialog.SuccessDialogListener listener);

        void showFailedDialog(String msg, int count, CatchFailureDialog.FailureDialogListener listener);

        void showLeaveDialog(String msg, @Nullable View.OnClickListener positiveListener, @Nullable View.OnClickListener negativeListener);

        /**
         * Overload taking a string resource id instead of literal text.
         */
        void showLeaveDialog(@StringRes int messageId, @Nullable View.OnClickListener positiveListener, @Nullable View.OnClickListener negativeListener);

        void showActionDialog(@StringRes int titleId, @DrawableRes int imageId, @StringRes int buttonTextId, @Nullable View.OnClickListener positiveListener, @Nullable View.OnClickListener negativeListener);

        void showCountDownDialog(int totalSeconds, CountDownDialog.CountDownListener listener);

        void showThrowDialog(int totalSeconds, ThrowTipDialog.ThrowTipDialogListener listener);
    }

    public interface RecordAction{
        /**
         * 请求录制
         * @param callback 录制的回调
         */
        void requestRecord(RequestRecordCallback callback);
    }

    /**
     * Everything the activity must implement: base activity view plus dialog, recording and share
     * abilities.
     */
    public interface ActivityView extends BaseActivityView, DialogAction , RecordAction, ShareDialogAction {
    }

    /**
     * Lets the presenter reach the live player and audio objects that the view provides.
     */
    public interface LiveAction {
        TXAudioItem getAudioItem();

        TXPlayItem getPlayItem1();

        TXPlayItem getPlayItem2();
    }

    /**
     * Main game fragment view; the presenter pushes danmaku lines, countdowns, start-button state,
     * balance, audience and chat messages into it.
     */
    public interface GameView extends BaseFragmentViewView, LiveAction {
        void addDanmaku(boolean isHistory,String name, int level);

        void addDanmuEnterRoom(boolean isHistory,String name);

        void addDanmuLeaveRoom(boolean isHistory,String name);

        void addDanmuStartMachine(boolean isHistory, String name);

        void addDanmuCatchResult(boolean isHistory, String name, boolean isSuccess);

        void setNetSignal(float ping);

        void switchGameStatus(boolean isCanPlay);

        void setCameraVisible(int visible);

        void setCountDownText(boolean isCountDown, int count);

        void setStartGameButton(boolean isEnable, boolean isRemind, int count);

        void setAlreadygrapedVisible(int visible);

        void showPreviewImg(boolean show);

        /**
         * Lets a caller check whether the fragment is attached before touching its UI.
         */
        boolean isAddedToActivity();

        void setPlayerInfo(GamePlayer gamePlayer);

        void setBalance(long balance);

        void setSpendCoin(int spendCoin);

        void showSoundIcon(boolean show);

        void showHasGrabbed();

        void setAudience(AudienceListBean audience);

        ArrayList<AudienceListBean.DataBean> getAudienceData();

        void appendMessage(MessageItem item);

        InputMethodDialog getImeDialog();
    }

    /**
     * 监听消息回调
     */
    public interface MessageBusiness {
        /**
         * The callback may be set or replaced at any time; join and quit results go to whichever
         * one is set when they finish.
         */
        void setGroupActionCallback(GroupActionCallback callback);

        void joinGroup();

        void quitGroup();

        /**
         * Entry point for an incoming text message that has already been decoded.
         */
        void onReceiveTextMessage(TextMsg msg);

        /**
         * With addLocal true the message is published locally at once instead of after the server
         * reply.
         */
        void sendTextMessage(TextMsg msg, boolean addLocal);

        /**
         * Lifecycle hooks forwarded from the screen, so messaging can drop its observer and leave
         * the group on destroy.
         */
        void onDestroy();

        void onPause();

        void onStop();

        void onResume();

        void onStart();
    }

    /**
     * 加入群组和离开群组的回调
     */
    public interface GroupActionCallback {
        void onJoinGroupSuccess();

        /**
         * Reports the IM error code together with a message built from the group id and
         * description.
         */
        void onJoinGroupFailure(int errorCode, String msg);

        /**
         * Fires before the leave request is sent, whatever the request's outcome.
         */
        void beforeLeaveGroup();

        void onLeaveGroupSuccess();

        void onLeaveGroupFailure();

    }

    public interface RecentCatchView extends BaseFragmentViewView {
        /**
         * Refreshes the list for the given id.
         */
        void updateList(long mId);

    }

    public interface WawaDetailView extends BaseFragmentViewView {

        /**
         * Receives the room info this view displays.
         */
        void setWawaDetail(RoomInfoBean.Info room);

    }

    /**
     * Drives the game room: loads room info and audience, books and starts play, sends control
     * commands, switches cameras and plays sounds, on top of the chat-group lifecycle it inherits.
     */
    public interface Presenter extends MessageBusiness {
        void fetchRoomInfo(long mId, long mRoomId, int pullReason);

        void loadRoomInfo(boolean showLoading);

        void fetchAudience(boolean autoScroll, boolean showLoading);

        boolean isBooked();

        void switchBook();

        void tryStartPlay();

        void onClickStartPlay();

        boolean canPlay();

        void sendControlCmd(Cmd cmd, boolean getCurrent);

        /**
         * Same as the two-argument overload plus an extra grab flag.
         */
        void sendControlCmd(Cmd cmd, boolean getCurrent, boolean grab);

        String getRoomId();

        RoomInfoBean.Info getRoomInfo();

        void playSoundPool(String path);

        void playSoundPool(@RawRes int resId);

        void sendChatMessage(String message);

        int getWaitingNum();

        int currentCameraIndex();

        void onCallStateChanged(int state);

        void setGameView(GameView view);

        void fetchMyInfo();

        void setAVVideoView(AVVideoView localView);

        void setAVRootView(AVRootView avRootView);

        /**
         * One overload switches to a given index and returns an int; the other switches without
         * arguments.
         */
        int toSwitchCamera(int index);

        void toSwitchCamera();

        /**
         * Takes the same three live objects that LiveAction exposes.
         */
        void configLiveItems(TXPlayItem item1, TXPlayItem item2, TXAudioItem audioItem);

        boolean onBackPress();
    }
}
