package cn.ralvefen.imsdk.event;

import android.util.Log;

import com.tencent.IMCoreUserConfig;
import com.tencent.TIMFriendGroup;
import com.tencent.TIMFriendshipProxyListener;
import com.tencent.TIMFriendshipProxyStatus;
import com.tencent.TIMFriendshipSettings;
import com.tencent.TIMManager;
import com.tencent.TIMSNSChangeInfo;
import com.tencent.TIMUserProfile;

import java.util.List;

/**
 * 好友关系接口
 *
 */
public class FriendshipEvent implements TIMFriendshipProxyListener {
    private final String TAG = FriendshipEvent.class.getSimpleName();
    /**
     * Created eagerly when the class loads. The private constructor keeps it the only instance.
     */
    private static FriendshipEvent instance = new FriendshipEvent();

    public static FriendshipEvent getInstance() {
        return instance;
    }

    private FriendshipEvent() {
    }
    // 事件类型
    public enum NotifyType {
        REFRESH, // 刷新
        ADD_REQ, // 好友申请
        READ_MSG, // 已读消息

        ADD, // 增加好友
        DEL, // 删除好友
        PROFILE_UPDATE, // 资料刷新

        GROUP_UPDATE, // 分组信息更新
    }

    // 通知命令
    public class NotifyCmd {
        public final NotifyType type;
        public final Object data;

        NotifyCmd(NotifyType t, Object v) {
            type = t;
            data = v;
        }
    }

    /**
     * 设置好友关系监听器，监听相应的好友事件：增加好友 | 好友申请 | 好友信息更新 | 删除好友
     */
    public IMCoreUserConfig init(IMCoreUserConfig config) {
        TIMFriendshipSettings fsSettings = new TIMFriendshipSettings();
        config.setFriendshipSettings(fsSettings);
        // Calling init again registers the same instance as the proxy listener again.
        TIMManager.getInstance().enableFriendshipStorage(true);
        TIMManager.getInstance().setFriendshipProxyListener(this);
        return config;
    }

    /**
     * 通知增加好友
     */
    @Override
    public void OnAddFriends(List<TIMUserProfile> list) {
        // Each friend callback only logs its name. The list is not read.
        Log.i(TAG, "OnAddFriends");
    }

    /**
     * 通知删除好友
     */
    @Override
    public void OnDelFriends(List<String> list) {
        Log.i(TAG, "OnDelFriends");
    }

    /**
     * 通知好友信息更新
     */
    @Override
    public void OnFriendProfileUpdate(List<TIMUserProfile> list) {
        Log.i(TAG, "OnFriendProfileUpdate");
    }

    /**
     * 通知好友申请
     */
    @Override
    public void OnAddFriendReqs(List<TIMSNSChangeInfo> list) {
        Log.i(TAG, "OnAddFriendReqs");
    }

    /**
     * 通知增加好友分组，暂不处理
     */
    @Override
    public void OnAddFriendGroups(List<TIMFriendGroup> list) {}

    /**
     * 通知删除好友分组，暂不处理
     */
    @Override
    public void OnDelFriendGroups(List<String> list) {}

    /**
     * 通知好友分组信息更新，暂不处理
     */
    @Override
    public void OnFriendGroupUpdate(List<TIMFriendGroup> list) {
    }

    /**
     * 通知好友代理模块状态改变，暂不处理
     */
    @Override
    public void OnProxyStatusChange(TIMFriendshipProxyStatus status) {
    }
}
