/*
 * Runs the app's home screen: a bottom tab bar that swaps three fragments, a two-column room grid
 * with a banner and category header, a sideways scrolling record strip, and several popups started
 * by network callbacks. onCreate sets things up in order: event and message observers, the room
 * list and refresh layout, the user info request, the online state service, and then the
 * fragments, tabs and startup requests. Room pages come from loadData, while loadOtherData reloads
 * the header's categories and banner only on pull-to-refresh. Two quick back presses finish the
 * screen and set mForceExit, so onDestroy ends the process after cleanup.
 */
package com.peltarel.zhuawawa.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.adapter.HeaderRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.imsdk.event.MessageEvent;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tellario.clickeffect.CEImageButton;
import com.tellario.clickeffect.CETextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltarel.customwidget.AutoPollAdapter;
import com.peltarel.customwidget.AutoPollRecyclerView;
import com.peltarel.customwidget.DataGenerator;
import com.peltarel.zhuawawa.MyConstants;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.peltarel.zhuawawa.component.MessageComponent;
import com.peltarel.zhuawawa.component.RoomsComponent;
import com.peltarel.zhuawawa.event.SignInStateEvent;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.game.dialog.CountDownDialog;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.adapter.CategoryAdapter;
import com.peltarel.zhuawawa.home.adapter.RoomsAdapter;
import com.peltarel.zhuawawa.home.bean.HomeAction;
import com.peltarel.zhuawawa.home.bean.HomeActionBean;
import com.peltarel.zhuawawa.home.bean.HomeHotBean;
import com.peltarel.zhuawawa.home.bean.Room;
import com.peltarel.zhuawawa.home.bean.RoomBean;
import com.peltarel.zhuawawa.home.service.OnlineStateService;
import com.peltarel.zhuawawa.home.widget.SliderMsgLayout;
import com.peltarel.zhuawawa.home.widget.gridlayout.PagerGridLayout;
import com.peltarel.zhuawawa.lottery.HomeTransluteLotteryActivity;
import com.peltarel.zhuawawa.mine.activity.AllRoomCatchRecordsActivity;
import com.peltarel.zhuawawa.mine.activity.CoinsMallActivity;
import com.peltarel.zhuawawa.mine.activity.MineActivity;
import com.peltarel.zhuawawa.mine.activity.SignInActivity;
import com.peltarel.zhuawawa.mine.bean.GetInfoBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.popups.component.PopupsComponent;
import com.peltarel.zhuawawa.router.RouterComponent;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.txim.msgbean.TextMsg;
import com.peltarel.zhuawawa.txim.observer.TextMsgObserver;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.ImeTagHelper;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.peltarel.zhuawawa.utils.helper.WordFilter;
import com.peltarel.zhuawawa.widget.Utils;
import com.minenia.luckywawa.bean.RollRecordListBean;
import com.minenia.luckywawa.dialog.UserWithdrawDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.TIMMessage;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {


    /**
     * Horizontal strip that initAutoPoll fills; it starts scrolling only after its data arrives.
     */
    private AutoPollRecyclerView mRecyclerView1;
    /**
     * Fragment now shown in home_container. switchContent hides it before showing the target, so
     * it must be set before the first switch.
     */
    private Fragment mContent;

    /**
     * User id read once in onCreate and compared with user_id in game-selection messages.
     */
    private String mMyId;
    private TextMsgObserver mTextMsgObserver;

    /**
     * Static reference to the latest created instance. onDestroy clears it only if it still points
     * to this instance, so a newer instance keeps its reference. setViewMargin uses it as the
     * context for dp conversion.
     */
    public static HomeActivity homeActivity;
    /**
     * Read and reset in onResume. In review mode tab 2 is chosen instead, because tab 1 is hidden
     * there.
     */
    public static boolean isSelect2 = false;//判断是否需要切换到第二个模块“赚钱”

    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK lets a non-activity context start the screen; CLEAR_TOP removes any activities
        // stacked above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home;
    }

    @BindView(R.id.btn_exchange)
    ImageButton mBtnExchange;
    @BindView(R.id.btn_mine)
    ImageButton mBtnMine;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    WawaRefreshLayout mRefreshLayout;

    @BindView(R.id.top_bar_llt)
    LinearLayout top_bar_llt;
    @BindView(R.id.quick_start)
    CEImageButton quick_start;
    @BindView(R.id.quick_start_mask)
    View quick_start_mask;
    @BindView(R.id.quick_sign)
    CEImageButton quick_sign;

    @BindView(R.id.tab_wawa_tv)
    CETextView tab_wawa_tv;
    @BindView(R.id.tab_makemoney_tv)
    CETextView tab_makemoney_tv;
    @BindView(R.id.tab_mine_tv)
    CETextView tab_mine_tv;
    @BindView(R.id.tab_makemoney_top_iv)
    ImageView tab_makemoney_top_iv;

    private void initView() {
        // mContent already equals fragment 0, so onTabItemSelected(0) only restyles the tabs and
        // switchContent runs no transaction.
        mContent = mFragmensts[0];//默认显示首页
        onTabItemSelected(0);
    }

    /**
     * Positions 0 and 2 restyle the wawa and mine tabs as a pair, one selected and one normal.
     * Position 1 only swaps the fragment and leaves the tab styling as it was.
     */
    public void onTabItemSelected(int position) {
        Fragment to = null;
        switch (position) {
            case 0:
                to = mFragmensts[0];

                tab_wawa_tv.setTextColor(getResources().getColor(R.color.tab_selected_color));
                Drawable drawableWawaSelected = getResources().getDrawable(R.drawable.ic_tab_wawa_selected);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // the minimum size first; with empty bounds the icon would not appear.
                drawableWawaSelected.setBounds(0, 0, drawableWawaSelected.getMinimumWidth(), drawableWawaSelected.getMinimumHeight());
                tab_wawa_tv.setCompoundDrawables(null, drawableWawaSelected, null, null);

                tab_mine_tv.setTextColor(getResources().getColor(R.color.tab_normal_color));
                Drawable drawableMineUnselected = getResources().getDrawable(R.drawable.ic_tab_mine_unselected);
                drawableMineUnselected.setBounds(0, 0, drawableMineUnselected.getMinimumWidth(), drawableMineUnselected.getMinimumHeight());
                tab_mine_tv.setCompoundDrawables(null, drawableMineUnselected, null, null);

                break;

            case 1:
                to = mFragmensts[1];
                break;

            case 2:
                to = mFragmensts[2];

                tab_wawa_tv.setTextColor(getResources().getColor(R.color.tab_normal_color));
                Drawable drawableWawaUnselected = getResources().getDrawable(R.drawable.ic_tab_wawa_unselected);
                drawableWawaUnselected.setBounds(0, 0, drawableWawaUnselected.getMinimumWidth(), drawableWawaUnselected.getMinimumHeight());
                tab_wawa_tv.setCompoundDrawables(null, drawableWawaUnselected, null, null);

                tab_mine_tv.setTextColor(getResources().getColor(R.color.tab_selected_color));
                Drawable drawableMineSelected = getResources().getDrawable(R.drawable.ic_tab_mine_selected);
                drawableMineSelected.setBounds(0, 0, drawableMineSelected.getMinimumWidth(), drawableMineSelected.getMinimumHeight());
                tab_mine_tv.setCompoundDrawables(null, drawableMineSelected, null, null);

                break;
        }
        switchContent(to);
    }

    //DO EXCHANGE OF FRAGMENT
    private void switchContent(Fragment to) {
        // Each fragment is added once, on its first visit, and is only hidden or shown after that,
        // so it keeps its views and state. Switching to the fragment already shown does nothing.
        if (mContent != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(mContent).add(R.id.home_container, to).commit();
            } else {
                transaction.hide(mContent).show(to).commit();
            }
            // Updated right after the commit is queued, so the next switch hides this fragment.
            mContent = to;
        }
    }

    /**
     * Filled by DataGenerator in onCreate; indexes 0 to 2 match the three tabs.
     */
    private Fragment[] mFragmensts;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Kept so the service can be stopped. stopOnlineService nulls it, so the stop runs only once
     * even though both exit() and onDestroy call it.
     */
    private Intent mOnLineServiceIntent;

    /**
     * Created in onCreate, before the message observer that calls showMyGameDialog is registered.
     */
    private CountDownDialog mCountDownDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        homeActivity = this;

        // Only exit() sets this to true, so only a double back press in this instance ends the
        // process.
        mForceExit = false;

        checkAndRequestPermission();


        // Runs first among the view setup steps. It creates mRoomsAdapter, mBanner and
        // mCategoryAdapter, and its autoRefresh leads to loadData and loadOtherData, which use
        // them.
        initRecyclerView();

        mCountDownDialog = new CountDownDialog(this);
        mMyId = UserHelper.get().getId();
        String mPackageName = getPackageName();
        // 验证用户弹窗类型，并展示对应的弹窗内容
        MineNetWorkHttp.get().getInfo(new HttpProtocol.Callback<GetInfoBean>() {
            @Override
            public void onSuccess(GetInfoBean response) {
                UserHelper.get().saveUserInfo(response);

                PopupsComponent.checkAndShowPopups(getActivity(), mPackageName, true);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
        // Routes three message types. A game-selection message for this user shows the countdown,
        // but only while mActivityStarted is true. Notices go to MessageComponent. Room status
        // changes are logged as JSON and passed to RoomsComponent. Any other type is ignored.
        mTextMsgObserver = new TextMsgObserver() {
            private Gson gson = new GsonBuilder().create();

            @Override
            public void onNewTextMsg(TIMMessage msg, TextMsg textMsg) {
                switch (textMsg.type) {
                    case TextMsg.TYPE_MY_GAME:
                        //被房主选中进入游戏的通知
                        if (mActivityStarted && mMyId.equals(textMsg.user_id)) {
                            showMyGameDialog(textMsg.room_id);
                        }
                        break;
                    case TextMsg.TYPE_NOTICE:
                        MessageComponent.get().dispatchMessage(textMsg.new_notice);
                        break;
                    case TextMsg.TYPE_ROOM_STATUS_V2:
                        //房间状态改变通知
                        LogPlus.e("onNewTextMsg:" + gson.toJson(textMsg));
                        RoomsComponent.get().dispatchRoomStatusChanged(textMsg);
                        break;
                }
            }

        };
        // Removed again in onDestroy.
        MessageEvent.getInstance().addObserver(mTextMsgObserver);

        LogPlus.e("开始服务");
        mOnLineServiceIntent = new Intent(this, OnlineStateService.class);
        // Stopped by stopOnlineService, from exit() or onDestroy.
        startService(mOnLineServiceIntent);

        // Shared Glide request builder for banner slides: a placeholder, no fade animation, and
        // disk caching of all versions. Images load only after banner data arrives, so it is ready
        // when the banner's loader first uses it.
        mRequestBuilder = GlideUtil.getRequestManager(getActivity())
                .fromString()
                .placeholder(R.drawable.default_banner)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        // Auto-login check with a null callback, so its result is not handled here.
        TXLoginMgr.getInstance().checkAutoLogin(null);
        ImeTagHelper.get().update();
        WordFilter.get().updateWords();

        // The sign-in button is always hidden here, though its click case is still in
        // onViewClicked.
        quick_sign.setVisibility(View.GONE);

        // The quick start button and its mask are shown or hidden together.
        if (MyConstants.isUseQuickStartBtn){
            quick_start.setVisibility(View.VISIBLE);
            quick_start_mask.setVisibility(View.VISIBLE);
        }else{
            quick_start.setVisibility(View.GONE);
            quick_start_mask.setVisibility(View.GONE);
        }

        initAutoPoll();
        // Must run before initView, which indexes mFragmensts[0].
        mFragmensts  = DataGenerator.getFragments("TabLayout Tab");
        initView();
        // initSignShow and initDialog each send a request; a successful reply opens the lottery
        // screen or the withdraw dialog.
        initSignShow();
        initDialog();


        //用于判断是否信息处于在审核期间
        if (PrefUtil.getDefault().getBoolean("isReview", false)){
            // Review mode hides the top bar and the earn tab. The recycler's top margin is 0 here
            // and 50 dp otherwise, which leaves room for the top bar.
            top_bar_llt.setVisibility(View.GONE);
            setViewMargin(mRecyclerView, true, 0, 0, 0, 0);//自动刷新控件layout外边距

            tab_makemoney_tv.setVisibility(View.GONE);
            tab_makemoney_top_iv.setVisibility(View.GONE);
        }else{

            top_bar_llt.setVisibility(View.VISIBLE);
            setViewMargin(mRecyclerView, true, 0, 0, 50, 0);//自动刷新控件layout外边距

            tab_makemoney_tv.setVisibility(View.VISIBLE);
            tab_makemoney_top_iv.setVisibility(View.VISIBLE);

        }

    }

    /**
     * 设置外边距，dp为true时按dp换算成px
     */
    public static ViewGroup.LayoutParams setViewMargin(View v, boolean dp, int left, int right, int top, int bottom) {
        // A null view returns null and nothing changes.
        if (v == null) {
            return null;
        }
        ViewGroup.LayoutParams ps = v.getLayoutParams();
        ViewGroup.MarginLayoutParams p;
        // Params without margins are wrapped in new MarginLayoutParams built from them, so the
        // margins can be set.
        if (ps instanceof ViewGroup.MarginLayoutParams) {
            p = (ViewGroup.MarginLayoutParams) ps;
        } else {
            p = new ViewGroup.MarginLayoutParams(ps);
        }
        // The conversion uses homeActivity as its context, so it relies on onCreate having set it.
        if (dp) {
            left = Utils.dp2px(homeActivity, left);
            right = Utils.dp2px(homeActivity, right);
            top = Utils.dp2px(homeActivity, top);
            bottom = Utils.dp2px(homeActivity, bottom);
        }
        // setMargins takes left, top, right, bottom, but this method's arguments are left, right,
        // top, bottom. So onCreate's call (0, 0, 50, 0) sets a top margin of 50 dp.
        p.setMargins(left, top, right, bottom);
        v.setLayoutParams(p);
        return p;
    }

    /**
     * 提现弹窗
     */
    private void initDialog() {
        /*查询用户盈利是否达标*/
        CommonProto.get().getProfitAchieve(new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                // Any successful reply shows the withdraw dialog; the response body is not
                // checked.
                UserWithdrawDialog dlg = new UserWithdrawDialog(HomeActivity.this);
                dlg.show();

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // A failure is only logged.
                LogPlus.d(e.getMessage());
            }
        });


    }

    private void initAutoPoll() {
        //弹幕
        mRecyclerView1 = findViewById(R.id.rv_recycleView);
        // Horizontal layout that is not reversed.
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CommonProto.get().getRollRecordList(new HttpProtocol.Callback<RollRecordListBean>() {
            @Override
            public void onSuccess(RollRecordListBean response) {
                // The adapter is created only when data arrives, then start() begins the automatic
                // scrolling. On failure the strip stays empty.
                mRecyclerView1.setAdapter(new AutoPollAdapter(getActivity(), response.getData()));
                mRecyclerView1.start();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
    }

    private void initSignShow() {
        MineNetWorkHttp.get().getSignShow(new HttpProtocol.Callback<SignShowBean>() {
            @Override
            public void onSuccess(SignShowBean response) {
                // A status of exactly "1" opens the lottery screen; any other value, or a failure,
                // does nothing.
                if ("1".equals(response.getData().getStatus())) {
                    Intent intent = new Intent(HomeActivity.this, HomeTransluteLotteryActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                LogPlus.d(e.getMessage());
            }
        });
    }

    private DrawableRequestBuilder<String> mRequestBuilder;

    /**
     * Slides shown in the banner. Click positions index into this list, so it is set in the same
     * callback that updates the banner.
     */
    private List<HomeHotBean.DataBean.SlideBean> mSlide;

    /**
     * Created in initHeader; the null checks cover the lifecycle calls.
     */
    private Banner mBanner;

    @Override
    protected void onPause() {
        super.onPause();
        // Autoplay stops while the screen is paused and starts again in onResume.
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
        MobclickAgent.onPause(getActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
        MobclickAgent.onResume(getActivity());

        // In review mode tab 2 is chosen, otherwise tab 1; either way the flag is reset so the
        // switch happens once.
        if (isSelect2){
            if (PrefUtil.getDefault().getBoolean("isReview", false)){
                homeActivity.onTabItemSelected(2);//切换到第三個模块"我的"
                isSelect2 = false;
            }else{
                homeActivity.onTabItemSelected(1);//切换到第二個模块"赚钱"
                isSelect2 = false;
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: EventBus, the message observer, the rooms adapter's registration with
        // RoomsComponent, the static reference, the service, and finally the forced process exit.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(mTextMsgObserver);

        RoomsComponent.get().unregister(mRoomsAdapter);

        if (homeActivity == this) {
            homeActivity = null;
        }

        stopOnlineService();


        // Only exit() sets this, so the process ends only after a double back press, once every
        // step above has run.
        if (mForceExit) {
            System.exit(0);
        }
    }

    private void stopOnlineService() {
        if (mOnLineServiceIntent != null) {
            stopService(mOnLineServiceIntent);
            mOnLineServiceIntent = null;
        }
    }


    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long exittime = 0;
    private boolean mForceExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown; exit() decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 is 1500
        // ms later, which is not over 2000, so the screen finishes. A press at 12500 instead would
        // show the toast again and store 12500.
        if ((System.currentTimeMillis() - exittime) > 2000) {
            showToast(getString(R.string.text49));
            exittime = System.currentTimeMillis();
        } else {
            // Stops the service before finish(); onDestroy's second call then finds the intent
            // already null.
            stopOnlineService();
            mForceExit = true;
            finish();
        }

    }

    private View mHeader;

    /**
     * Rooms per request; it also sets the page number and the end-of-list check.
     */
    private static final int PAGE_SIZE = 10;

    private CategoryAdapter mCategoryAdapter;

    private void initHeader(int margin) {
        // Inflated with mRecyclerView as the parent but not attached, so its layout params are
        // RecyclerView.LayoutParams and can be cast below.
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_home_banner, mRecyclerView, false);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHeader.getLayoutParams();
        // Negative side margins of the given size cancel that much side inset, so the header
        // reaches the screen edges.
        layoutParams.leftMargin = layoutParams.rightMargin = -margin;//让banner占满屏幕
        mBanner = mHeader.findViewById(R.id.banner);
        // Each slide stays for 5000 ms.
        mBanner.setDelayTime(5000);
        mBanner.setViewPagerIsScroll(true);
        mBanner.setImageLoader(new ImageLoader() {
            private static final long serialVersionUID = -2227235651603026363L;

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner item is cast to SlideBean, so the banner must only be updated with
                // SlideBean lists, as loadOtherData does.
                HomeHotBean.DataBean.SlideBean slideBean = (HomeHotBean.DataBean.SlideBean) path;

                mRequestBuilder.load(slideBean.slide_pic)
                        .into(imageView);
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Uses slide_url when it is not empty; otherwise the route comes from
                // slide_content. After routing, an analytics event records the slide's position.
                HomeHotBean.DataBean.SlideBean slideBean = mSlide.get(position);
                if (slideBean != null) {
                    if (!TextUtils.isEmpty(slideBean.slide_url)) {
                        //传递跳转链接
                        RouterComponent.navigate(getActivity(), slideBean.slide_url, slideBean.slide_title);
                    } else {
                        RouterComponent.navigate(getActivity(), RouterComponent.getUriFromContent(slideBean.slide_content), slideBean.slide_title);
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("page", String.valueOf(position));
                    CommonUtil.sendUmengClickEventWithParams(getActivity(), "1_3", params);
                }
            }
        });

        PagerGridLayout categoryLayout = mHeader.findViewById(R.id.category_layout);
        // The listener reads mCategoryAdapter when a click happens, so assigning the adapter after
        // this is fine.
        categoryLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeAction item = mCategoryAdapter.getItem(position);
                if (item != null) {
                    RouterComponent.navigate(getActivity(), item.type, item.url, item.title);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("page", String.valueOf(position));
                    CommonUtil.sendUmengClickEventWithParams(getActivity(), "1_5", params);
                }
            }
        });

        mCategoryAdapter = new CategoryAdapter();
        categoryLayout.setAdapter(mCategoryAdapter);
    }


    /**
     * Opens the catch records screen and sends an analytics event.
     */
    public void openAllRoomCatchRecordsActivity() {
        startActivity(new Intent(this, AllRoomCatchRecordsActivity.class));
        CommonUtil.sendUmengClickEvent(getApplicationContext(), "1_4");
    }

    private void initRecyclerView() {
        SliderMsgLayout sliderMsgLayout = findViewById(R.id.rv_message);

        sliderMsgLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Two-column grid of rooms.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        int spacing = getResources().getDimensionPixelSize(R.dimen.normal_15dp);

        // With clipToPadding off, items scroll through the padding area instead of being cut off
        // at it.
        mRecyclerView.setClipToPadding(false);//可以在recylerview滑动的时候显示背景图
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,0,32,getResources().getColor(R.color.white)));

        // The header must exist before the adapter is wrapped and the header is added.
        initHeader(spacing);

        mRoomsAdapter = new RoomsAdapter(this,1);
        mRoomsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Room room = mRoomsAdapter.getItem(position);
                if (room != null) {
                    // Refreshes the room's status from RoomsComponent, which message and list
                    // updates keep current. If the room has more than one machine, a room_type of
                    // "1" opens the piece detail screen, and anything else opens the room list. A
                    // single room checks maintenance, offline and restock status first;
                    // maintenance and offline show the same message.
                    room.status = RoomsComponent.get().getRoomStatus(room);
                    if (room.rooms > 1) {
                        if ("1".equals(room.room_type)) {
                            Intent intent = new Intent(HomeActivity.this, PieceDetailActivity.class);
                            intent.putExtra("wawa_id", room.wawa_id);
                            startActivity(intent);
                        } else {
                            RoomsActivity.launchWawaRooms(getActivity(), room.giftname, room.wawa_id);
                        }
                    } else {
                        if (room.status == Room.STATUS_MAINTENANCE) {
                            showOneToast(R.string.jiqi_weihu_zhong);// "机器维护中...无法进入");
                        } else if (room.status == Room.STATUS_ADD) {
                            showOneToast(R.string.buhuozhong_wanqitajiqiba);//"补货中...玩其他机器吧");
                        } else if (room.status == Room.STATUS_OFFLINE) {
                            showOneToast(getString(R.string.jiqi_weihu_zhong));
                        } else {//直接进房
                            if ("1".equals(room.room_type)) {
                                Intent intent = new Intent(HomeActivity.this, PieceDetailActivity.class);
                                intent.putExtra("wawa_id", room.wawa_id);
                                startActivity(intent);
                            } else {
                                // A room with no room_id opens the room list; otherwise the game
                                // starts right away.
                                if (TextUtils.isEmpty(room.room_id)) {
                                    RoomsActivity.launchWawaRooms(getActivity(), room.giftname, room.wawa_id);
                                } else {
                                    GameActivity.launchGame(getActivity(), room.room_id, false);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Wraps the rooms adapter so the header row comes before the rooms.
        HeaderRecyclerAdapter adapter = HeaderRecyclerAdapter.wrap(mRoomsAdapter);
        adapter.addHeaderView(mHeader);
        mRecyclerView.setAdapter(adapter);

        mEmptyView.setActionButton(getString(R.string.now_refresh), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRefreshLayout.autoRefresh();
            }
        });
        // Links the empty view to the list's contents; its button starts a refresh.
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // Refresh loads page 1 and the header data. Load more asks for the next page;
        // loadOtherData returns at once in that case.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
                loadOtherData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
                loadOtherData(false);
            }
        });
        // Starts the first load through the refresh callback.
        mRefreshLayout.autoRefresh();

        mEmptyView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignInStateChanged(SignInStateEvent event) {
    }

    /**
     * 显示我的房间被选中游戏的通知
     */
    public void showMyGameDialog(final String roomId) {
        // Counts down from 5; starting launches the game with true, and cancelling does nothing.
        mCountDownDialog.showCountDown(5, new CountDownDialog.CountDownListener() {
            @Override
            public void onCancel(CountDownDialog dialog) {
            }

            @Override
            public void onStart(CountDownDialog dialog) {
                //启动游戏
                GameActivity.launchGame(getActivity(), roomId, true);
            }
        });
    }

    private RoomsAdapter mRoomsAdapter;

    private void loadData(final boolean refresh) {
        int page;
        if (refresh) {
            page = 1;
        } else {
            int count = mRoomsAdapter.getData().size();
            // The next page is one past the pages already loaded, rounded up. Example: 20 rooms
            // gives 1 + 29/10 = 3, and 23 rooms gives 1 + 32/10 = 4.
            page = 1 + (count + PAGE_SIZE - 1) / PAGE_SIZE;
        }


        CommonProto.get().indexList(page, PAGE_SIZE, new HttpProtocol.Callback<RoomBean>() {
            @Override
            public void onSuccess(RoomBean response) {
                if (response.data == null) {
                    // A null list becomes empty, so the calls and the size check below still work.
                    response.data = Collections.emptyList();
                }
                // Room statuses go to RoomsComponent before the list is shown.
                RoomsComponent.get().dispatchRoomStatusChanged((List<Room>) response.data);
                if (refresh) {
                    // Refresh replaces the list and clears the no-more flag. Load more appends the
                    // page and sets the flag when fewer than 10 rooms come back.
                    mRoomsAdapter.setNewData(response.data);
                    mRefreshLayout.setNoMoreData(false);
                    mRefreshLayout.finishRefresh();
                } else {
                    mRoomsAdapter.appendData(response.data);
                    if (response.data.size() < PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // Shows the error and closes whichever indicator is running.
                showToast(e.getMessage());
                if (refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void loadOtherData(boolean refresh) {
        // Header data reloads only on refresh.
        if (!refresh) {
            return;
        }

        // Fetches the category actions on the IO thread, keeps only the data list, and gives it to
        // mCategoryAdapter on the main thread. Errors are only printed.
        CommonProto.get().get_home_actions()
                .map(new Function<HomeActionBean, List<HomeAction>>() {
                    @Override
                    public List<HomeAction> apply(HomeActionBean bean) throws Exception {
                        return bean.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HomeAction>>() {
                    @Override
                    public void accept(List<HomeAction> data) throws Exception {
                        mCategoryAdapter.setNewData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        CommonProto.get().homeHotNew(getPackageName(),
                new HttpProtocol.Callback<HomeHotBean>() {
                    @Override
                    public void onSuccess(HomeHotBean response) {
                        // Stores the slides before updating the banner, so a click index matches
                        // what is shown. On failure the old banner stays.
                        mSlide = response.data.slide;
                        mBanner.update(mSlide);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {

                    }
                });
    }

    @OnClick({R.id.btn_mine, R.id.btn_exchange, R.id.quick_start, R.id.quick_sign, R.id.tab_wawa_tv, R.id.tab_makemoney_tv, R.id.tab_mine_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mine:
                startActivity(MineActivity.class);
                CommonUtil.sendUmengClickEvent(this, "1_1");
                break;
            case R.id.btn_exchange:
                startActivity(CoinsMallActivity.class);
                CommonUtil.sendUmengClickEvent(this, "1_2");
                break;
            case R.id.quick_start:
                /*快速开始按钮*/
                GameActivity.launchGame(HomeActivity.this,null,false);
                break;
            case R.id.quick_sign:
                /*图标样式的签到按钮*/
                SignInActivity.Companion.launch(HomeActivity.this );
                break;

            // The tab cases call onTabItemSelected with the tab's position.
            case R.id.tab_wawa_tv:
                onTabItemSelected(0);
                break;
            case R.id.tab_makemoney_tv:
                onTabItemSelected(1);
                break;
            case R.id.tab_mine_tv:
                onTabItemSelected(2);
                break;
        }

    }


}
