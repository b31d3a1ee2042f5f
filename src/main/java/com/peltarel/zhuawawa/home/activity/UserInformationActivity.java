/*
 * Shows one user's profile, taken from the "user_id" extra: avatar, name, id, three counters and a
 * sex icon, above a paged two-column grid of that user's items. onCreate builds the avatar request
 * and wires the grid and refresh layout in initViews, then fetches the profile. startRefresh
 * inside initViews starts the grid's first page load at the same time. Every getData call shares
 * the page field: each refresh resets it to 1, and each non-empty result moves it forward.
 */
package com.peltarel.zhuawawa.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.adapter.UserInformationAdapter;
import com.peltarel.zhuawawa.home.bean.AudienceDetailBean;
import com.peltarel.zhuawawa.home.bean.AudienceWawaBean;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

public class UserInformationActivity extends BaseActivity {
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img_show)
    ImageView mImgShow;
    @BindView(R.id.img_sex)
    ImageView mImgSex;
    @BindView(R.id.fragment)
    FrameLayout mFragment;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.ID)
    TextView mID;
    @BindView(R.id.catch_number)
    TextView mCatchNumber;
    @BindView(R.id.give_number)
    TextView mGiveNumber;
    @BindView(R.id.get_number)
    TextView mGetNumber;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.twinkLy)
    TwinklingRefreshLayout mTwinkLy;
    private AudienceDetailBean mAudienceDetailBean;

    UserInformationAdapter mAdapter;


    /**
     * Callers start this screen with this Intent, and onCreate reads the same "user_id" key back.
     */
    public static Intent newIntent(Activity activity, String userId) {
        Intent intent = new Intent(activity, UserInformationActivity.class);
        intent.putExtra("user_id", userId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_information;
    }

    /**
     * Reusable Glide request for round avatars with a placeholder and full disk caching. It must
     * be built before getUserDetail's callback loads an avatar into it.
     */
    private DrawableRequestBuilder<String> mRequestBuilder;
    private String mUserId;
    /**
     * Next page to request from the server. It starts at 0, but every refresh sets it to 1 before
     * loading.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mUserId = getIntent().getStringExtra("user_id");
        mRequestBuilder = GlideUtil.getRequestManager(getActivity())
                .fromString()
                .placeholder(R.drawable.default_cover)
                .dontAnimate()
                .transform(new CircleTransform(getActivity()))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // initViews sets up the adapter and starts the first grid load. getUserDetail then fills
        // the header on its own.
        initViews();
        getUserDetail();
    }

    private void initViews() {
        // The send button gets a gray background here, and its listener below only shows a toast.
        mTvSend.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.gray));
        mAdapter = new UserInformationAdapter(this);
        mAdapter.setOnClickChildButtonListener(new UserInformationAdapter.OnClickChildButtonListener() {
            @Override
            public void onClickPlay(int position) {
                // The tapped item's video field is handed to PlayVodActivity with false as the
                // flag.
                AudienceWawaBean.DataBean dataBean = mAdapter.getItem(position);
                String video = dataBean.video;
                startActivity(PlayVodActivity.newIntent(getActivity(), video, false));
            }
        });
        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRv.setAdapter(mAdapter);

        // The pull-to-refresh header uses the two given color resources, and overscroll is turned
        // off on the layout.
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        mTwinkLy.setHeaderView(headerView);
        mTwinkLy.setFloatRefresh(true);
        mTwinkLy.setEnableOverScroll(false);
        mTwinkLy.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page before loading makes a refresh always ask for the first page,
                // whatever load-more had reached.
                page = 1;
                LogPlus.e("page ===== " + page);
                getData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData(false);
            }
        });
        // startRefresh fires the onRefresh above, which makes the first grid request.
        mTwinkLy.startRefresh();
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOneToast(R.string.nodevelop);
            }
        });
    }

    /**
     * Failures are ignored here, so the header views keep their initial content.
     */
    private void getUserDetail() {
        CommonProto.get()
                .audience_detail(mUserId,
                        new HttpProtocol.Callback<AudienceDetailBean>() {
                            @Override
                            public void onSuccess(AudienceDetailBean audienceDetailBean) {
                                AudienceDetailBean.DataBean dataBean = audienceDetailBean.data;
                                mAudienceDetailBean = audienceDetailBean;
                                loadUserDetail(dataBean);
                            }

                            @Override
                            public void onFailed(int code, ErrorMsgException e) {
                            }
                        });
    }

    private void loadUserDetail(AudienceDetailBean.DataBean dataBean) {
        mRequestBuilder
                .load(dataBean.avatar)
                .into(mImgShow);
        mName.setText(dataBean.user_nicename);
        mID.setText(getString(R.string.q_id_q,dataBean.user_id));
        mCatchNumber.setText(String.valueOf(dataBean.total));
        mGiveNumber.setText(String.valueOf(dataBean.ztotal));
        mGetNumber.setText(String.valueOf(dataBean.gtotal));
        // Only the exact string "1" shows the male icon. Any other value, null included, shows the
        // female one.
        if ("1".equals(dataBean.sex)){
            mImgSex.setImageResource(R.mipmap.ic_man);
        }else {
            mImgSex.setImageResource(R.mipmap.ic_lady);
        }
    }


    /**
     * Requests the current page for mUserId. page moves forward only after a non-empty success: if
     * a refresh returns 8 items, page goes from 1 to 2, and the next load-more asks for page 2.
     */
    public void getData(final boolean refresh) {
        CommonProto.get()
                .audience_wawa(mUserId,page,
                        new HttpProtocol.Callback<AudienceWawaBean>() {
                            @Override
                            public void onSuccess(AudienceWawaBean audienceWawaBean) {
                                // A refresh replaces the list and ends refresh. A load-more
                                // appends and ends load-more.
                                if (refresh) {
                                    mAdapter.setNewData(audienceWawaBean.data);
                                    mTwinkLy.finishRefreshing();
                                } else {
                                    mAdapter.appendData(audienceWawaBean.data);
                                    mTwinkLy.finishLoadmore();
                                }
                                // An empty page leaves page unchanged, so the next load-more asks
                                // for the same page again. The toast is skipped on refresh.
                                if (audienceWawaBean.data.size() == 0) {
                                    LogPlus.e("page ===== " + page);
                                    if (!refresh) {
                                        showOneToast(R.string.no_more_data);
                                    }
                                } else {
                                    page++;
                                }
                            }

                            @Override
                            public void onFailed(int code, ErrorMsgException e) {
                                // A failed request only stops the matching indicator. page and the
                                // list stay as they were, so the next attempt asks for the same
                                // page again.
                                if (refresh) {
                                    mTwinkLy.finishRefreshing();
                                } else {
                                    mTwinkLy.finishLoadmore();
                                }
                            }
                        });
    }
}
