/*
 * Shows the catch history for all rooms in a list that is fetched once when the screen opens, and
 * lets the user replay or share each catch's video. onCreate builds the adapter and its listeners
 * before loading, so the adapter exists when the result arrives. The result replaces the adapter's
 * data and decides whether the empty view shows. Row shares and the title bar's right image both
 * open the share dialog through the activity cast to ShareDialogAction.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.activity.BaseShareActivity;
import com.peltarel.zhuawawa.base.share.ShareDialogAction;
import com.peltarel.zhuawawa.game.GameProto;
import com.peltarel.zhuawawa.game.adapter.RecentCatchAdapter;
import com.peltarel.zhuawawa.game.bean.RoomHistoryBean;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AllRoomCatchRecordsActivity extends BaseShareActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    private RecentCatchAdapter<RoomHistoryBean.DataBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initComponets();
        loadHistory();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_allroomcatchrecords;
    }

    private void initComponets() {
        mAdapter = new RecentCatchAdapter<>(this);
        mAdapter.setOnClickItemShareListener(new RecentCatchAdapter.OnClickItemShareListener<RoomHistoryBean.DataBean>() {
            @Override
            public void OnClickItemShare(RoomHistoryBean.DataBean item, int position) {
                // A row without a video URL cannot be shared, so a toast is shown instead and
                // nothing opens.
                String videoUrl = item.getVideoUrl();
                if (TextUtils.isEmpty(videoUrl)) {
                    showOneToast(getString(R.string.text48));
                    return;
                }
                // The share link is the video URL appended to a fixed prefix; for example, a URL
                // "v.mp4" becomes SHARE_VIDEO_PREFIX followed by "v.mp4".
                String shareUrl = Urls.SHARE_VIDEO_PREFIX + videoUrl;
                ((ShareDialogAction) getActivity()).showShareDialog(shareUrl);
            }

            @Override
            public void onClickItemPlay(RoomHistoryBean.DataBean item, int position) {
                if (TextUtils.isEmpty(item.getVideoUrl())) {
                    showOneToast(getString(R.string.text48));
                } else {
                    // The false flag marks the video as remote; ApplyActivity passes true only for
                    // a recording file on the device.
                    startActivity(PlayVodActivity.newIntent(getActivity(), item.getVideoUrl(), false));
                }
            }
        });
        // Looks up the same view that is bound to mRecyclerView and gives it a vertical linear
        // layout.
        RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);

        mTitleBar.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the QR-code share link from the current user's getTwoNumber value.
                String qrCodeShareUrl = Urls.getQrCodeShareUrl(UserHelper.get().getTwoNumber());
                ((ShareDialogAction) getActivity()).showShareDialog(qrCodeShareUrl);
            }
        });
    }

    private void loadHistory() {
        // The request runs on the io scheduler. bindUntilEvent ends the stream when the activity
        // is destroyed, so no callback touches released views, and results are delivered on the
        // main thread for the view updates below.
        GameProto.get().rxAllRoomHistory()
                .subscribeOn(Schedulers.io())
                .compose(this.<RoomHistoryBean>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<RoomHistoryBean>() {
                    @Override
                    public void onSuccess(RoomHistoryBean historyBean) {
                        // setNewData replaces the list rather than appending to it, so only this
                        // response is shown.
                        mAdapter.setNewData(historyBean.data);
                        if (historyBean.data.size() > 0) {
                            mEmptyView.setVisibility(View.GONE);
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        // On failure the current list and empty-view state are left as they were.
                        showToast(e.getMessage());
                    }
                });
    }

}
