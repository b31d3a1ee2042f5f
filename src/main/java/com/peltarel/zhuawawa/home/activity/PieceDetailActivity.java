/*
 * Shows one prize's piece details. It reads an ID from the launching intent, fetches the prize and
 * its piece list over HTTP, and fills the header texts, the image and the list. Tapping a piece
 * launches its game room unless that piece's status is "1". Tapping the synthesis view asks for
 * confirmation, sends a compose request and, on success, fetches the details again so the screen
 * shows the new state. Results arrive through callbacks that write straight to the bound views.
 */
package com.peltarel.zhuawawa.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.dialog.AddressDialog;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.ComposePiece;
import com.peltarel.zhuawawa.home.PieceDetailBean;
import com.peltarel.zhuawawa.mine.adapter.PieceDetaiAdapter;
import com.peltarel.zhuawawa.widget.NiceImageView;

public class PieceDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.piece_head_img)
    NiceImageView niceImageView;

    @BindView(R.id.piece_head_name)
    TextView nameTv;

    @BindView(R.id.piece_head_price)
    TextView priceTv;

    @BindView(R.id.need_piece_tv)
    TextView needTv;

    @BindView(R.id.duihuan_wawabi_shijian)
    TextView duihuanTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.synthesis_tv)
    CETextView textView;

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar titleBar;

    /**
     * Read once in onCreate from the "wawa_id" extra and reused for both the detail fetch and the
     * compose request; it stays null if the extra is missing.
     */
    private String wawa_id;
    private PieceDetaiAdapter pieceDetaiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wawa_id = getIntent().getStringExtra("wawa_id");

        // The adapter is attached to the list only in onSuccess, so the list shows nothing until
        // the first fetch succeeds.
        pieceDetaiAdapter = new PieceDetaiAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        pieceDetaiAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

                PieceDetailBean.DataBean.PiecesBean item = (PieceDetailBean.DataBean.PiecesBean) pieceDetaiAdapter.getItem(position);
                // Status "1" blocks entry and shows a short toast instead; any other value, null
                // included, launches the game for the piece's room.
                if ("1".equals(item.getPiece_status())) {
                    Toast.makeText(PieceDetailActivity.this, "该房间已下架", Toast.LENGTH_SHORT).show();
                } else {
                    GameActivity.launchGame(PieceDetailActivity.this, item.getRoom_id(), false);
                }

            }
        });

        initData(wawa_id);

        textView.setOnClickListener(this);

        titleBar.leftExit(this);
    }

    private void initData(String wawa_id) {
        CommonProto.get().getPieceDetail(wawa_id, new HttpProtocol.Callback<PieceDetailBean>() {
            @Override
            public void onSuccess(PieceDetailBean response) {

                PieceDetailBean.DataBean data = response.getData();
                nameTv.setText(data.getGiftname());
                // Loads the prize icon with a placeholder and no fade, caching both the source and
                // resized images on disk. The custom target sets the drawable directly on the
                // image view.
                Glide.with(PieceDetailActivity.this)
                        .load(data.getGifticon())
                        .placeholder(R.mipmap.ic_home_placeholder)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new ImageViewTarget<GlideDrawable>(niceImageView) {
                            @Override
                            protected void setResource(GlideDrawable resource) {
                                niceImageView.setImageDrawable(resource);
                            }
                        });

                // Example: a cost of 59 produces 商品价值：¥59元, and the next line builds the needed
                // piece count into its sentence the same way.
                priceTv.setText("商品价值：¥" + data.getSy_cost() + "元");
                needTv.setText("仅需" + data.getPiece_need_count() + "块碎片即可合成");
                duihuanTv.setText(data.getTip());
                // Each fetch replaces the list data and sets the adapter again, so the refetch
                // after composing redraws the whole list.
                pieceDetaiAdapter.setNewData(data.getPieces());
                recyclerView.setAdapter(pieceDetaiAdapter);
            }

            @Override
            public void onFailed(int requestCode, ErrorMsgException t) {
                // A failure only shows the error message, and the views keep whatever they showed
                // before.
                showToast(t.getMessage());
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the synthesis view is registered with this listener, so the default branch never
        // does anything.
        switch (view.getId()) {
            case R.id.synthesis_tv:
                AddressDialog.Builder builder = new AddressDialog.Builder(this);
                builder.setTitle("是否进行合成？");
                // The compose request is sent only when the positive button is pressed; dismissing
                // the dialog sends nothing.
                builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sureSynthesis();
                    }
                });
                builder.show();
                break;
            default:
                break;
        }
    }

    private void sureSynthesis() {
        CommonProto.get().composePiece(wawa_id, new HttpProtocol.Callback<ComposePiece>() {
            @Override
            public void onSuccess(ComposePiece response) {

                // Refetches so the counts and list reflect the composition. The toast below shows
                // at once, while that request is still in flight.
                initData(wawa_id);

                showToast(response.getMsg());
            }

            @Override
            public void onFailed(int requestCode, ErrorMsgException t) {
                showToast(t.getMessage());
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_piece_detail;
    }
}
