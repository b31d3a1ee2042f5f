package cn.ralvefen.imsdk.event;

import com.tencent.IMCoreUserConfig;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;
import com.tencent.TIMRefreshListener;

import java.util.List;

public class RefreshEvent implements TIMRefreshListener {
    /**
     * Created eagerly. The only instance is reached through getInstance.
     */
    private static RefreshEvent instance = new RefreshEvent();

    public static RefreshEvent getInstance() {
        return instance;
    }

    private RefreshEvent() {
    }

    /**
     * Registers the single instance as the SDK refresh listener. The config is neither read nor
     * returned.
     */
    public void init(IMCoreUserConfig config) {
        // 设置刷新监听
        TIMManager.getInstance().setRefreshListener(this);
    }

    @Override
    public void onRefresh() {


    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {

    }
}
