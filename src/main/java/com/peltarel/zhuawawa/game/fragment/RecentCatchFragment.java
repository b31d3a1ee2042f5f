/*
 * Shows one room's catch history in a RecyclerView. The room id comes in the fragment arguments
 * built by makeArguments and is read in onCreate. It is used by loadHistory, which runs once the
 * view exists, and by updateList, which fetches again after a delay. Each fetch replaces the
 * adapter's whole list on the main thread and stops at DESTROY_VIEW. Tapping play or share on an
 * entry uses that entry's video URL, or shows a toast if the URL is empty.
 */
package com.peltarel.zhuawawa.game.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.fragment.BaseFragment;
import com.peltarel.zhuawawa.base.share.ShareDialogAction;
import com.peltarel.zhuawawa.game.GameContract;
import com.peltarel.zhuawawa.game.GameProto;
import com.peltarel.zhuawawa.game.adapter.RecentCatchAdapter;
import com.peltarel.zhuawawa.game.bean.RoomHistoryBean;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 娃娃机房间动态
 */

public class RecentCatchFragment extends BaseFragment implements GameContract.RecentCatchView {

    @BindView(R.id.rv_caught)
    RecyclerView mRvCaught;
    /**
     * Read once from the arguments in onCreate; every history request uses this id.
     */
    private String mRoomId;
    private RecentCatchAdapter<RoomHistoryBean.DataBean> mAdapter;

    /**
     * The key "room_id" must match the one read in onCreate, and newInstance builds its arguments
     * here.
     */
    public static Bundle makeArguments(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("room_id", id);
        return bundle;
    }

    public static RecentCatchFragment newInstance(String id) {
        RecentCatchFragment fragment = new RecentCatchFragment();
        fragment.setArguments(makeArguments(id));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, so creating this fragment without
        // makeArguments makes this line throw a NullPointerException.
        mRoomId = getArguments().getString("room_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent_catch;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadHistory runs, because the success callback writes into
        // mAdapter.
        initRecyclerView();
        loadHistory();
    }



    private void initRecyclerView() {
        // Lets the list take part in nested scrolling with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mRvCaught, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter gets this fragment, and the listener below handles its per-item share and
        // play taps.
        mAdapter = new RecentCatchAdapter<>(this);
        mAdapter.setOnClickItemShareListener(new RecentCatchAdapter.OnClickItemShareListener<RoomHistoryBean.DataBean>() {
            @Override
            public void OnClickItemShare(RoomHistoryBean.DataBean dataBean, int position) {
                //分享
                String videoUrl = dataBean.getVideoUrl();
                if (TextUtils.isEmpty(videoUrl)) {
                    showOneToast(getString(R.string.text48));
                    return;
                }
                // The share link is the fixed prefix followed by the entry's video URL as is. The
                // hosting activity must implement ShareDialogAction or the cast below throws.
                String url = Urls.SHARE_VIDEO_PREFIX + videoUrl;//分享的视频链接
                ((ShareDialogAction) getActivity()).showShareDialog(url);
            }

            @Override
            public void onClickItemPlay(RoomHistoryBean.DataBean dataBean, int position) {
                // Uses the same empty-URL check as sharing, so no player opens without a video.
                if (TextUtils.isEmpty(dataBean.getVideoUrl())) {
                    showOneToast(getString(R.string.text48));
                } else {
                    startActivity(PlayVodActivity.newIntent(getActivity(), dataBean.getVideoUrl(), false));
                }
            }
        });
        mRvCaught.setLayoutManager(linearLayoutManager);
        mRvCaught.setAdapter(mAdapter);
    }

    private void loadHistory() {
        // The request runs on the io scheduler, is disposed when the view is destroyed, and
        // delivers its result on the main thread, where the adapter can be changed.
        GameProto.get().rxRoomHistory(mRoomId)
                .subscribeOn(Schedulers.io())
                .compose(this.<RoomHistoryBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<RoomHistoryBean>() {
                    @Override
                    public void onSuccess(RoomHistoryBean data) {
                        // setNewData replaces the shown list with this response's entries rather
                        // than appending to it.
                        mAdapter.setNewData(data.data);
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {

                    }

                });
    }

    @Override
    public void setGamePresenter(GameContract.Presenter presenter) {

    }

    //历史数据更新操作
    @Override
    public void updateList(long delayed) {
        // Waits delayed milliseconds on RxJava's default timer scheduler, then sends the same
        // history request; for example, updateList(3000) fetches again three seconds later. There
        // is no subscribeOn here, so the request is subscribed on the timer's thread.
        Observable.timer(delayed, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<RoomHistoryBean>>() {
                    @Override
                    public ObservableSource<RoomHistoryBean> apply(@NonNull Long aLong) throws Exception {
                        return GameProto.get().rxRoomHistory(mRoomId);
                    }
                })
                .compose(this.<RoomHistoryBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<RoomHistoryBean>() {
                    @Override
                    public void onSuccess(RoomHistoryBean data) {
                        mAdapter.setNewData(data.data);
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {

                    }
                });
        // Also starts an immediate fetch, so the list is updated now and again after the delay.
        // Whichever response arrives last decides what is shown.
        loadHistory();
    }
}
