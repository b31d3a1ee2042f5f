/*
 * Lists the user's game pieces fetched with CommonProto.getPieceList and opens a detail screen for
 * the tapped piece. onCreate builds the adapter with a synthesis-success callback and sets up the
 * layout manager, item click and title bar. It then calls initData for the first load. initData
 * attaches the adapter only after that first fetch succeeds. initDataSynthesis reloads into the
 * already attached adapter and notifies it. Both set the empty view's visibility from whether the
 * returned list has any items.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.PieceListBean;
import com.peltarel.zhuawawa.home.activity.PieceDetailActivity;
import com.peltarel.zhuawawa.mine.adapter.PieceListAdapter;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 我的游戏碎片
 * </pre>
 */
public class MyGamePieceActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Kept in a field because the click listener and both fetch callbacks all reach it.
     */
    private PieceListAdapter piecelistAdapter;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_game_piece;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the adapter reports a successful synthesis, the list is fetched again so it shows
        // the updated pieces.
        piecelistAdapter = new PieceListAdapter(this, new PieceListAdapter.SynthesisSuccessCallback() {
            @Override
            public void onSynthesisSuccess() {
                initDataSynthesis();
            }
        });
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        
        // 设置监听 跳到详情页
        piecelistAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // Only the piece's wawa_id is passed to the detail screen, under the key
                // "wawa_id".
                PieceListBean.DataBean dataBean = piecelistAdapter.getItem(position);
                Intent intent = new Intent(MyGamePieceActivity.this, PieceDetailActivity.class);
                intent.putExtra("wawa_id", dataBean.getWawa_id());
                startActivity(intent);
            }
        });
        
        // 初始化头布局
        titleBar.leftExit(this);
        
        // 处理数据
        initData();
    }

    // 在合成成功后获取最新的碎片列表
    private void initDataSynthesis() {
        CommonProto.get().getPieceList(new HttpProtocol.Callback<PieceListBean>() {
            @Override
            public void onSuccess(PieceListBean data) {
                // 设置数据
                piecelistAdapter.setNewData(data.getData());
                // Notifies explicitly so the already attached RecyclerView redraws with the new
                // list.
                piecelistAdapter.notifyDataSetChanged();
                // A null or zero-size list shows the empty view; a list of 3 pieces hides it.
                if (data.getData() != null && data.getData().size() != 0){
                    emptyView.setVisibility(View.GONE);
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                emptyView.setVisibility(View.VISIBLE);
                // A failed reload also empties the list, so stale pieces are not left showing
                // beside the empty view.
                piecelistAdapter.setNewData(new ArrayList<PieceListBean.DataBean>());
                piecelistAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        CommonProto.get().getPieceList(new HttpProtocol.Callback<PieceListBean>() {
            @Override
            public void onSuccess(PieceListBean data) {
                // 设置数据
                piecelistAdapter.setNewData(data.getData());
                // Attached here, not in onCreate, so the list has no adapter until the first
                // successful fetch.
                recyclerView.setAdapter(piecelistAdapter);
                if (data.getData() != null && data.getData().size() != 0){
                    emptyView.setVisibility(View.GONE);
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On a failed first load the list stays without an adapter and only the empty view
                // is shown.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
