/*
 * Shows one room's recent catches in a list with an empty-state view. onCreate reads the room from
 * the arguments, and onViewCreated builds the adapter with its share and play handlers.
 * onActivityCreated then requests the room history, and the result is handed to the adapter on the
 * main thread. Both item handlers need a non-empty video URL and show a toast otherwise.
 */
package com.peltarel.zhuawawa.game.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.fragment.BaseFragment;
import com.peltarel.zhuawawa.base.share.ShareDialogAction;
import com.peltarel.zhuawawa.game.GameProto;
import com.peltarel.zhuawawa.game.adapter.RecentCatchAdapter;
import com.peltarel.zhuawawa.game.bean.RoomHistoryBean;
import com.peltarel.zhuawawa.game.bean.RoomInfoBean;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明：最近抓到记录
 */
public class CatchHistoryFragment extends BaseFragment {
    /**
     * Room whose history is listed; it stays null when no arguments were given, and then
     * loadHistory does nothing.
     */
    private RoomInfoBean.Info mRoomInfo;
    private RecentCatchAdapter<RoomHistoryBean.DataBean> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Expects a serializable RoomInfoBean.Info under the key room_info; a value of any
            // other type there throws ClassCastException.
            mRoomInfo = (RoomInfoBean.Info) getArguments().getSerializable("room_info");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new RecentCatchAdapter<>(this);
        mAdapter.setOnClickItemShareListener(new RecentCatchAdapter.OnClickItemShareListener<RoomHistoryBean.DataBean>() {
            @Override
            public void OnClickItemShare(RoomHistoryBean.DataBean item, int position) {
                final String videoUrl = item.getVideoUrl();
                // With no video there is nothing to share, so the tap only shows a toast and opens
                // no dialog.
                if (TextUtils.isEmpty(videoUrl)) {
                    showOneToast(getString(R.string.text48));
                    return;
                }
                // The share link is the prefix joined directly to the video URL: with prefix P and
                // video V, the dialog receives PV.
                String prefix = Urls.SHARE_VIDEO_PREFIX;
                final String shareUrl = prefix + videoUrl;

                // The host activity must implement ShareDialogAction, or this cast throws
                // ClassCastException.
                ShareDialogAction activity = (ShareDialogAction) getActivity();
                activity.showShareDialog(shareUrl);
            }

            @Override
            public void onClickItemPlay(RoomHistoryBean.DataBean item, int position) {
                String videoUrl = item.getVideoUrl();
                if (TextUtils.isEmpty(videoUrl)) {
                    showOneToast(getString(R.string.text48));
                    return;
                }
                // Plays the same URL that passed the empty check above in a separate activity.
                startActivity(PlayVodActivity.newIntent(getActivity(), item.getVideoUrl(), false));
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);


        EmptyView emptyView = view.findViewById(R.id.empty_view);
        emptyView.setActionButton(getString(R.string.text82), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view's action button closes the host activity.
                getActivity().finish();
            }
        });

        EmptyRecyclerView.bind(recyclerView, emptyView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so mAdapter already exists when the result arrives.
        loadHistory();
    }

    private void loadHistory() {
        if (mRoomInfo == null)
            return;

        // The request runs on an io thread and is cut off when the view is destroyed, so a late
        // reply never reaches a discarded adapter; the result is handled on the main thread.
        GameProto.get()
                .rxRoomHistory(mRoomInfo.id)
                .subscribeOn(Schedulers.io())
                .compose(this.<RoomHistoryBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<RoomHistoryBean>() {
                    @Override
                    public void onSuccess(RoomHistoryBean bean) {
                        mAdapter.setNewData(bean.data);
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        // A failed request only shows the error message; the adapter keeps the
                        // data it already held.
                        showToast(e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain recycler_view and empty_view, which onViewCreated looks up by
        // id.
        return R.layout.fragment_catch_history;
    }
}
