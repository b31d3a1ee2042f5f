/*
 * Shows a room's images and coin price, taking its data from the GameContract presenter. The
 * presenter must be passed in through setGamePresenter before the view is created, because
 * onViewCreated reads the current room info from it. Later info arrives through setWawaDetail.
 * Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.peltarel.zhuawawa.game.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.fragment.BaseFragment;
import com.peltarel.zhuawawa.game.GameContract;
import com.peltarel.zhuawawa.game.adapter.WawaDetailAdapter;
import com.peltarel.zhuawawa.game.bean.RoomInfoBean;

public class WawaDetailFragment extends BaseFragment implements GameContract.WawaDetailView {

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can clear the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private WawaDetailAdapter mAdapter;
    private GameContract.Presenter mGamePresenter;


    public static WawaDetailFragment newInstance() {
        return new WawaDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wawa_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // mGamePresenter is null here unless setGamePresenter was called first, and in that case
        // this line throws.
        loadRoomInfo(mGamePresenter.getRoomInfo());
    }

    private void initRecyclerView() {
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new WawaDetailAdapter(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setWawaDetail(RoomInfoBean.Info info) {
        loadRoomInfo(info);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout, so that tv_price and recycler_view
        // can be found.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadRoomInfo(RoomInfoBean.Info roomInfo) {
        // Skips the update while the fragment is detached; roomInfo itself must not be null.
        if (getActivity() != null) {
            mAdapter.setNewData(roomInfo.img);
            mTvPrice.setText(String.valueOf(roomInfo.needcoin));
        }
    }

    @Override
    public void setGamePresenter(GameContract.Presenter presenter) {
        mGamePresenter = presenter;
    }
}
