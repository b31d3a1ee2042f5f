/*
 * Handles the "inviteRecord" bridge call by opening the history screen in its invite mode and
 * replying success; the message is ignored. The context is held weakly, so this handler does not
 * keep it alive.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.content.Context;
import android.content.Intent;

import com.minenia.luckywawa.activity.InviteAndMoneyHistoryActivity;

import java.lang.ref.WeakReference;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

/**
 * 我的推广
 */
public class InviteRecordHandler implements WJBridgeHandler {

    public final static String NAME = "inviteRecord";

    /**
     * If the context has been collected, get() returns null and the startActivity call throws,
     * which reaches the page as an error reply.
     */
    private WeakReference<Context> mContext;
    public InviteRecordHandler(Context context) {
        mContext = new WeakReference<Context>(context);
    }

    @Override
    public void handler(String message, WJCallbacks callBack) {
        try {
            Intent intent = new Intent(mContext.get(), InviteAndMoneyHistoryActivity.class);
            // MoneyRecordHandler opens the same activity with false to get the coin list.
            intent.putExtra("isInvite", true); //是否是邀请记录界面
            mContext.get().startActivity(intent);
            if (callBack != null) {
                callBack.onCallback(FuncResult.success());
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onCallback(FuncResult.error(e));
            }
        }

    }
}
