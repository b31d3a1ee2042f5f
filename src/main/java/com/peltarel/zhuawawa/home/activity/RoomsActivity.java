/*
 * Shows a two-column grid of machine rooms, fetched either as one list for a machine id or page by
 * page for a category id. The two static launchers put the title, id and API choice into the
 * Intent. onCreate reads them back, sets up the grid and the refresh layout, then calls
 * autoRefresh, which drives the first loadData. loadData picks a page, createRequest builds the
 * request for the chosen API, and the result replaces or extends the adapter's data. Pending
 * requests are kept in mDisposables and cancelled in onDestroy.
 */
package com.peltarel.zhuawawa.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.SpacesItemDecoration;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.peltarel.zhuawawa.component.RoomsComponent;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.adapter.RoomsAdapter;
import com.peltarel.zhuawawa.home.bean.Room;
import com.peltarel.zhuawawa.home.bean.RoomBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

/**
 * 房间列表
 */
public class RoomsActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.refreshLayout)
    WawaRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_API = "extra_api";

    /**
     * Selects the single-list request by machine id. That request takes no page, so onCreate turns
     * load-more off for it.
     */
    private static final String API_WAWA = "wawa_room";//娃娃id获取房间列表的api
    /**
     * Selects the paged category request. Only this API enables load-more and passes 1 as the
     * adapter's second argument.
     */
    private static final String API_CATEGORY = "wawa_index";//分类id获取房间列表的api

    /**
     * Number of items in a category page. It is used both to request a page and to work out the
     * next page from the count already loaded.
     */
    private static final int PAGE_SIZE = 10;

    private String mTitle;//标题
    private String mId;//娃娃机id或者分类id
    private String mApiName;//使用的api的名字

    private RoomsAdapter mAdapter;

    /**
     * Holds every request subscription so that onDestroy can cancel them all at once, and no
     * callback reaches the views after that.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * 启动本页面，查看指定娃娃机的房间列表
     *
     * @param wawaId 娃娃机的id
     */
    public static void launchWawaRooms(Context context, String title, String wawaId) {
        Intent intent = newIntent(context, title, API_WAWA);
        intent.putExtra(EXTRA_ID, wawaId);

        context.startActivity(intent);
    }

    /**
     * 启动本页面，查看指定分类的所有房间列表
     *
     * @param categoryId 分类的id
     */
    public static void launchCategoryRooms(Context context, String title, String categoryId) {
        Intent intent = newIntent(context, title, API_CATEGORY);
        intent.putExtra(EXTRA_ID, categoryId);

        context.startActivity(intent);
    }

    /**
     * Builds the Intent shared by both launchers. FLAG_ACTIVITY_NEW_TASK is added because Android
     * requires it when startActivity is called from a Context that is not an Activity, such as the
     * application.
     */
    private static Intent newIntent(Context context, String title, String apiName) {
        Intent intent = new Intent(context, RoomsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_API, apiName);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_rooms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initParameters(getIntent());

        mTitleBar.leftExit(this);
        mTitleBar.setTitle(mTitle);

        // One dimension drives the whole layout: half of it is the left and right padding, all of
        // it is the top and bottom padding, and it is also the decoration spacing across 2
        // columns. setClipToPadding(false) lets items scroll through the padded area.
        final int mPaddingNormal = getResources().getDimensionPixelSize(R.dimen.normal_30dp);

        mRecyclerView.setPadding(mPaddingNormal / 2, mPaddingNormal, mPaddingNormal / 2, mPaddingNormal);
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(SpacesItemDecoration.newInstance(0, mPaddingNormal, 2));

        mAdapter = new RoomsAdapter(this, API_CATEGORY.equals(mApiName) ? 1 : 0);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder commonHolder, int position) {
                Room room = mAdapter.getItem(position);

                if (room == null) {
                    return;
                }

                // The status is read again from RoomsComponent at click time instead of being
                // trusted from the loaded item, and it is written back onto the item before the
                // checks run.
                room.status = RoomsComponent.get().getRoomStatus(room);

                // The checks run in order. Maintenance, STATUS_ADD and offline each only show a
                // toast. Otherwise a machine with more than one room reopens this screen in
                // machine mode for its wawa_id, and a machine with a single room goes straight to
                // the game.
                if (room.status == Room.STATUS_MAINTENANCE) {
                    showOneToast(R.string.jiqi_weihu_zhong);
                } else if (room.status == Room.STATUS_ADD) {
                    showOneToast(R.string.buhuozhong_wanqitajiqiba);
                } else if (room.status == Room.STATUS_OFFLINE) {
                    //娃娃维护中
                    showOneToast(getString(com.peltarel.zhuawawa.R.string.jiqi_weihu_zhong));
                } else if (room.rooms > 1) {
                    //这个娃娃还有别的在线直播间
                    launchWawaRooms(getActivity(), room.giftname, room.wawa_id);
                } else {
                    //直接进入
                    GameActivity.launchGame(getCommonActivity(), room.room_id, false);
                }
            }
        });

        // Only the category API pages, so load-more is enabled only for it. Pull to refresh works
        // for both APIs.
        mRefreshLayout.setEnableLoadMore(API_CATEGORY.equals(mApiName));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // autoRefresh triggers onRefresh, so the first load goes through loadData(true) like any
        // later pull.
        mRefreshLayout.autoRefresh();
    }

    /**
     * A null Intent leaves all three fields null. createRequest then takes the category branch,
     * since API_WAWA.equals(null) is false.
     */
    private void initParameters(Intent intent) {
        if (intent == null) {
            return;
        }

        mTitle = intent.getStringExtra(EXTRA_TITLE);
        mApiName = intent.getStringExtra(EXTRA_API);
        mId = intent.getStringExtra(EXTRA_ID);

    }

    /**
     * A refresh always asks for page 1. Load-more works out the next page from the items already
     * shown and rounds a partial page up: 10 items gives 1 + 19/10 = 2, 15 gives 1 + 24/10 = 3,
     * and 0 gives 1 + 9/10 = 1.
     */
    private void loadData(final boolean refresh) {
        final int pageToLoad;

        if (refresh) {
            pageToLoad = 1;
        } else {
            final int count = mAdapter.getData().size();
            pageToLoad = 1 + (count + PAGE_SIZE - 1) / PAGE_SIZE;
        }

        mDisposables.add(createRequest(pageToLoad).subscribe(new Consumer<List<Room>>() {
            @Override
            public void accept(List<Room> rooms) throws Exception {
                // Every fetched list is passed to RoomsComponent before the adapter sees it.
                RoomsComponent.get().dispatchRoomStatusChanged(rooms);

                if (refresh) {
                    //这里需要给adapter初始化才行
                    if (mRecyclerView.getAdapter() == null) {
                        mRecyclerView.setAdapter(mAdapter);
                        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
                    }

                    mAdapter.setNewData(rooms);

                    // Clearing the no-more-data flag reopens load-more after a refresh that
                    // follows a list already marked as finished.
                    mRefreshLayout.setNoMoreData(false);
                    mRefreshLayout.finishRefresh();
                } else {
                    mAdapter.appendData(rooms);

                    // A short page, with fewer than PAGE_SIZE items or none at all, marks the end
                    // so the layout stops asking for more.
                    if (rooms.size() < PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }

                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the list stays as it was and only the matching indicator is stopped,
                // so the user can pull again.
                if (refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        }));
    }

    private Observable<List<Room>> createRequest(int page) {
        Observable<RoomBean> requestObservable;

        // Any value other than API_WAWA, null included, takes the paged category request. The
        // machine branch ignores the page argument.
        if (API_WAWA.equals(mApiName)) {
            requestObservable = CommonProto.get().get_list_of_wawa(mId);
        } else {
            requestObservable = CommonProto.get().get_list_of_category(mId, page, PAGE_SIZE);
        }

        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // loadData's consumers touch the views.
        return requestObservable
                .map(new Function<RoomBean, List<Room>>() {
                    @Override
                    public List<Room> apply(RoomBean roomBean) throws Exception {
                        // A missing data list becomes an empty list, so the consumer can call
                        // size() and setNewData without checking for null.
                        if (roomBean.data != null) {
                            return roomBean.data;
                        } else {
                            return Collections.emptyList();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing drops pending callbacks so they cannot touch the views of a destroyed screen.
        // After that the adapter is unregistered from RoomsComponent.
        mDisposables.dispose();

        RoomsComponent.get().unregister(mAdapter);
    }
}
