package cn.ralvefen.imsdk;

import android.content.Context;

import cn.ralvefen.imsdk.event.FriendshipEvent;
import cn.ralvefen.imsdk.event.GroupEvent;
import cn.ralvefen.imsdk.event.MessageEvent;

import com.peltarel.zhuawawa.txim.ImConstants;
import com.tencent.IMCoreUserConfig;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushListener;
import com.tencent.TIMOfflinePushNotification;
import com.tencent.TIMUserStatusListener;

public class TxImInitializer {

    /**
     * 设置离线推送通知
     */
    public static void initNotification(final Context context, final int drawableResId) {
        // 设置离线推送监听器
        TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
            @Override
            public void handleNotification(TIMOfflinePushNotification notification) {
                // A notification is shown only for ReceiveAndNotify. Any other option drops it
                // without notice.
                if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {//消息被设置为需要提醒
                    // The application context is captured so the listener does not hold the
                    // caller's context.
                    notification.doNotify(context.getApplicationContext(), drawableResId);
                }
            }
        });
    }

    public static void initImsdk(Context context) {
        // 设置是否输出log信息
        TIMManager.getInstance().setLogPrintEnable(true);
        // 禁用crash上报
        TIMManager.getInstance().disableCrashReport();

        // Logging and crash settings above apply in both modes. Only the SDK init is skipped in
        // this mode.
        if (!ImConstants.IS_HUDONGZHIBO_MODE) {
            // 初始化SDK基本配置
            TIMManager.getInstance().init(context, ImConstants.SDK_APPID, String.valueOf(ImConstants.ACCOUNT_TYPE));
        }
    }

    public static void initUserConfig(Context context, TIMUserStatusListener statusListener) {
        IMCoreUserConfig userConfig = new IMCoreUserConfig();
        // The status listener is set before the event modules are initialised.
        TIMManager.getInstance().setUserStatusListener(statusListener);

        // 消息事件初始化
        userConfig = MessageEvent.getInstance().init(userConfig);

        // 群组事件初始化
        userConfig = GroupEvent.getInstance().init(userConfig);

        userConfig = FriendshipEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
    }

}
