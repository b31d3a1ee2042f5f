/*
 * Connects one game room to its instant-messaging chat group, whose id is the room id. joinGroup
 * registers a message observer and joins the group; quitGroup leaves it; onDestroy unregisters the
 * observer, then quits. Incoming elements pass through handleReceiveMessage, which drops group
 * traffic from other rooms, keeps only text, decodes it with MessageFactory and forwards it to the
 * GamePresenter. Sending needs the conversation obtained on a successful join, so earlier sends
 * are dropped. Join and leave outcomes go to an optional GroupActionCallback.
 */
package com.peltarel.zhuawawa.game;

import android.util.Log;

import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.imsdk.event.MessageEvent;
import cn.ralvefen.imsdk.observer.MessageObserver;
import cn.ralvefen.imsdk.observer.TIMElemObserver;

import com.google.gson.Gson;
import com.peltarel.zhuawawa.txim.MessageFactory;
import com.peltarel.zhuawawa.txim.manager.TXGroupMgr;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.txim.msgbean.TextMsg;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

/**
 * 监听消息回调
 */
public class MessageBusiness implements GameContract.MessageBusiness {
    /**
     * Registered with MessageEvent in joinGroup; removed on join failure and in onDestroy, where
     * it is also nulled.
     */
    private MessageObserver mMessageObserver;

    private final UserHelper mUserHelper;

    private String mUserId;

    private String mTxUserId;

    private GameContract.GroupActionCallback mGroupActionCallback;

    private String mRoomId;

    private final Gson mGson;

    /**
     * Set only when joinGroup succeeds; until then sendTextMessage discards every message.
     */
    private TIMConversation mConversation;


    /**
     * Receives each decoded text message through onReceiveTextMessage.
     */
    GamePresenter mGamePresenter;

    public MessageBusiness(String room, GamePresenter gamePresenter) {
        mRoomId = room;
        mGamePresenter = gamePresenter;
        mUserHelper = UserHelper.get();
        mUserId = mUserHelper.getId();
        // Takes the IM identity from the last login, so an IM login is expected to have happened
        // before construction.
        mTxUserId = TXLoginMgr.getInstance().getLastUserInfo().identifier;
        mGson = new Gson();
        // Wraps the element callback so each new message element is routed into
        // handleReceiveMessage.
        mMessageObserver = new TIMElemObserver() {
            @Override
            public void onNewTIMElem(TIMMessage message, TIMElemType type, TIMElem elem) {
                handleReceiveMessage(message, type, elem);
            }
        };
    }

    private void handleReceiveMessage(TIMMessage message, TIMElemType type, TIMElem elem) {
        message.getSender();
        message.getSenderProfile();
        TIMConversation conversation = message.getConversation();
        LogPlus.e("收到消息" + elem.getType().name());

        // 群消息只处理当前聊天室（或群ID为"0"）的消息，其他群的消息丢弃
        boolean isCurRoom = (mRoomId.equals(conversation.getPeer()) || "0".equals(conversation.getPeer()));
        // With mRoomId "12", a group message from peer "12" or "0" passes, one from "13" is
        // dropped, and non-group conversations pass whatever their peer.
        if (TIMConversationType.Group == conversation.getType() && !isCurRoom) {
            return;
        }

        // Only text elements are handled; other element types fall through and are ignored.
        if (type == TIMElemType.Text) {
            TextMsg msg = MessageFactory.unzipText(elem);
            // unzipText gives null for an element it cannot decode, and such messages are skipped.
            if (msg == null) {
                return;
            }
            onReceiveTextMessage(msg);
        }
    }


    @Override
    public void setGroupActionCallback(GameContract.GroupActionCallback callback) {
        mGroupActionCallback = callback;
    }

    /**
     * 加入聊天室
     */
    @Override
    public void joinGroup() {
        // Registered before the request is sent and removed again in onError, so messages are
        // observed only while joining or joined.
        MessageEvent.getInstance().addMessageObserver(mMessageObserver);
        final String groupId = mRoomId;
        Log.i("groupId",groupId);
        TXGroupMgr.getInstance().joinGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                String msg = "加群失败,group=" + groupId + "，code=" + code + ",desc=" + desc;
                LogPlus.e(msg);
                MessageEvent.getInstance().deleteMessageObserver(mMessageObserver);
                if (null != mGroupActionCallback) {
                    mGroupActionCallback.onJoinGroupFailure(code, msg);
                }
            }

            @Override
            public void onSuccess() {
                // The conversation exists only after success; sendTextMessage depends on it.
                mConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
                if (null != mGroupActionCallback) {
                    mGroupActionCallback.onJoinGroupSuccess();
                }
            }
        });
    }

    /**
     * 离开聊天室
     */
    @Override
    public void quitGroup() {
        final String groupId = mRoomId;
        // Called synchronously before the quit request, whatever its outcome.
        if (null != mGroupActionCallback) {
            mGroupActionCallback.beforeLeaveGroup();
        }
        TXGroupMgr.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogPlus.e("退群失败,group=" + groupId + "，code=" + code + ",desc=" + desc);
                if (mGroupActionCallback != null) {
                    mGroupActionCallback.onLeaveGroupFailure();
                }
            }

            @Override
            public void onSuccess() {
                if (mGroupActionCallback != null) {
                    mGroupActionCallback.onLeaveGroupSuccess();
                }
                LogPlus.e("退群成功,group=" + groupId);
            }
        });
    }



    /**
     * 接收到文本消息
     *
     * @param msg
     */
    @Override
    public void onReceiveTextMessage(TextMsg msg) {
        // Forwards straight to the presenter; room and type filtering already happened in
        // handleReceiveMessage.
        mGamePresenter.onReceiveTextMessage(msg);
    }


    /**
     * 发送文本消息
     *
     * @param msg      要发送的消息对象
     * @param addLocal 是否要立即将消息更新到本地(不需要等待即时通信服务器回调)
     */
    @Override
    public void sendTextMessage(TextMsg msg, boolean addLocal) {
        // Before a successful join there is no conversation, so the message is silently discarded.
        if (mConversation == null) {
            return;
        }

        final TIMMessage message = MessageFactory.makeTextMessage(msg);
        // If the factory cannot build a message, nothing is published or sent.
        if (message == null) {
            return;
        }

        // 是否立即更新消息到本地
        if (addLocal) {
            // Handed to MessageEvent before sending, so local delivery does not depend on the send
            // succeeding.
            MessageEvent.getInstance().onNewMessage(message);
        }

        // 发送消息
        mConversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Failures are only logged; the caller is not told.
                LogPlus.e("发送消息失败，code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogPlus.e("发送消息成功");
            }
        });

    }

    @Override
    public void onDestroy() {
        // The observer is removed before quitting, so no further messages reach the presenter
        // while the leave runs; the group callback still gets the quit result.
        MessageEvent.getInstance().deleteMessageObserver(mMessageObserver);
        mMessageObserver = null;
        quitGroup();
    }

    /**
     * The remaining lifecycle hooks do nothing here.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    /**
     * 加入群组和离开群组的回调
     */
    public static class BaseGroupActionCallback implements GameContract.GroupActionCallback {

        /**
         * No-op adapter so callers override only the group events they need.
         */
        @Override
        public void onJoinGroupSuccess() {
        }

        @Override
        public void onJoinGroupFailure(int errorCode, String msg) {
        }

        @Override
        public void beforeLeaveGroup() {
        }

        @Override
        public void onLeaveGroupSuccess() {
        }

        @Override
        public void onLeaveGroupFailure() {
        }
    }

}
