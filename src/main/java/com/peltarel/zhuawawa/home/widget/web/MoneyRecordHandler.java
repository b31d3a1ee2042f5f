/*
 * Handles the "moneyRecord" bridge call by showing a short toast and opening the history screen in
 * its coin-record mode, then replying success. The message is ignored, and the context is held
 * weakly.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.minenia.luckywawa.activity.InviteAndMoneyHistoryActivity;

import java.lang.ref.WeakReference;

import net.soulwolf.wvjsbridge.WJBridgeHandler;
import net.soulwolf.wvjsbridge.WJCallbacks;

/**
 * 金币流水
 */
public class MoneyRecordHandler implements WJBridgeHandler {

    public final static String NAME = "moneyRecord";

    private WeakReference<Context> mContext;
    public MoneyRecordHandler(Context context) {
        mContext = new WeakReference<Context>(context);
    }

    @Override
    public void handler(String message, WJCallbacks callBack) {
        try {
            // The toast needs the context too, so when the context has been collected the call
            // ends in the catch and the page gets an error reply.
            Toast.makeText(mContext.get(), "js调用Android跳转", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(mContext.get(), InviteAndMoneyHistoryActivity.class);
            // false selects the coin-record list of the activity that InviteRecordHandler opens
            // with true.
            intent.putExtra("isInvite", false); //是否是邀请记录界面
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
