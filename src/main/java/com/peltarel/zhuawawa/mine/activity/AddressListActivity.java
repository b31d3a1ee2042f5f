/*
 * Shows the user's saved delivery addresses and lets them add, edit and delete addresses and, in
 * selection mode, pick one. launch(Activity, DataBean) opens the list for a result in selection
 * mode, with an optional current address; launch(Context) opens it as a plain list. loadData
 * fetches the addresses into the private Adapter, whose rows send taps to the item, edit and
 * delete listeners. mAddress is the current selection shared by these paths: a tap chooses it, a
 * returning add or edit replaces it, a delete may move it, and a tap or back press hands it back
 * with RESULT_OK.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.dialog.AddressDialog;
import com.peltarel.zhuawawa.mine.bean.AddListBean;
import com.peltarel.zhuawawa.mine.bean.DeleteAddBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

public class AddressListActivity extends BaseActivity {

    public static final int REQUEST_CODE = 10101;
    public static final String EXTRA_DATA = "extra_data";
    /**
     * Only launch(Activity, ...) sets this to true, so the list is selectable only when opened
     * that way.
     */
    private static final String EXTRA_SELECTABLE = "extra_selectable";
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.empty_view_rlt)
    RelativeLayout empty_view_rlt;
    private Adapter mAdapter;
    @BindView(R.id.add_address)
    Button mAddAddress;
    private boolean mSelectable;
    private AddListBean.DataBean mAddress;

    public static void launch(Activity activity, AddListBean.DataBean dataBean) {
        // Always marks the list selectable and waits for a result under REQUEST_CODE.
        Intent intent = new Intent(activity, AddressListActivity.class);
        if (dataBean != null) intent.putExtra(EXTRA_DATA, dataBean);
        intent.putExtra(EXTRA_SELECTABLE, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void launch(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, AddressListActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK. This overload sets no extras, so the list opens non-selectable.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAddress = getIntent().getParcelableExtra(EXTRA_DATA);
        mSelectable = getIntent().getBooleanExtra(EXTRA_SELECTABLE, false);

        mTitleBar.leftExit(this);
        mTitleBar.setTitle(mSelectable ? R.string.address1 : R.string.address);
        mAdapter = new Adapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Adds a bottom gap of normal_1dp under every row, the last one included.
        mRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int space = getResources().getDimensionPixelSize(R.dimen.normal_1dp);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, space);
            }
        });
        mRv.setAdapter(mAdapter);
        // loadData also shows or hides empty_view_rlt separately, based on the adapter's size.
        EmptyRecyclerView.bind(mRv, mEmptyView);
        loadData();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_address_list;
    }

    @OnClick(R.id.add_address)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                // Opened for a result with this activity as the caller, so onActivityResult
                // reloads the list once the new address is saved.
                AddNewAddressActivity.launch(getActivity(), null);
                break;
        }
    }

    private View.OnClickListener getItemListener(final AddListBean.DataBean address) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the plain list a row tap does nothing. In selection mode the tapped address
                // becomes the result and the screen closes.
                if (!mSelectable) return;
                mAddress = address;
                Intent intent = new Intent();
                if (mAddress != null) {
                    intent.putExtra(EXTRA_DATA, mAddress);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        };
    }

    private View.OnClickListener getEditListener(final AddListBean.DataBean address) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddNewAddressActivity.launch(getActivity(), address);
            }
        };
    }

    private View.OnClickListener getDeleteListener(final AddListBean.DataBean address) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressDialog.Builder builder = new AddressDialog.Builder(getActivity());
                // The title asks the user to confirm deleting the address; only the positive
                // button sends the delete request.
                builder.setTitle("是否确定删除改订地址信息？");
                builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestRemoveAddress(address);
                    }
                });
                builder.show();
            }
        };
    }

    /**
     * The row is removed only after the server confirms. If it was the current selection, the
     * selection falls back to the first remaining row, or to null when none remain. For example,
     * deleting the selected first of three rows leaves the former second row selected.
     */
    private void requestRemoveAddress(final AddListBean.DataBean address) {
        MineNetWorkHttp.get().deleteAddress(address.addr_id, new HttpProtocol.Callback<DeleteAddBean>() {
            @Override
            public void onSuccess(DeleteAddBean resp) {
                mAdapter.remove(address);
                if (mAddress != null && TextUtils.equals(mAddress.addr_id, address.addr_id)) {
                    if (!mAdapter.getData().isEmpty()) {
                        mAddress = mAdapter.getItem(0);
                    } else {
                        mAddress = null;
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int resultCode, ErrorMsgException exception) {
                showToast(exception.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from AddNewAddressActivity. An edit hands back the edited address,
        // which becomes the selection. A new address comes back with no extra, so mAddress becomes
        // null, and in selection mode loadData then picks the last row.
        if (requestCode == AddNewAddressActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            mAddress = data.getParcelableExtra(EXTRA_DATA);
            loadData();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (mAddress != null) {
            intent.putExtra(EXTRA_DATA, mAddress);
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Replaces the adapter's data on each call. In selection mode a null selection defaults to the
     * last row of the response. An empty or missing list instead opens AddNewAddressActivity so
     * the user can create an address, and the view still updates afterwards.
     */
    private void loadData() {
        MineNetWorkHttp.get().getAddList(new HttpProtocol.Callback<AddListBean>() {
            @Override
            public void onSuccess(AddListBean resp) {
                if (mSelectable) {
                    if (resp.data != null && !resp.data.isEmpty()) {
                        if (mAddress == null) {
                            mAddress = resp.data.get(resp.data.size() - 1);
                        }
                    } else {
                        AddNewAddressActivity.launch(getActivity(), null);
                    }
                }
                mAdapter.setNewData(resp.data);
                if (mAdapter.getData().size() == 0) {
                    empty_view_rlt.setVisibility(View.VISIBLE);
                } else {
                    empty_view_rlt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int resultCode, ErrorMsgException exception) {
                showToast(exception.getMessage());
            }
        });
    }

    /**
     * Binds one item_address_list row per address. The three listeners are created at bind time,
     * so each one captures the item at that position.
     */
    private class Adapter extends BaseRecyclerAdapter<AddListBean.DataBean> {

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            AddListBean.DataBean item = getItem(position);
            if (item == null) return;
            holder.setText(R.id.address_name, item.username);
            holder.setText(R.id.address_phone, "电话：" + item.mobile);
            // INVISIBLE rather than GONE keeps the badge's space in the row for non-default
            // addresses.
            holder.getView(R.id.address_default).setVisibility(item.isDefault() ? View.VISIBLE : View.INVISIBLE);
            // Joins region and street through the my_child_text15 format string.
            holder.setText(R.id.address_content, holder.getContext().getString(R.string.my_child_text15, item.addr, item.addr_info));
            holder.getView(R.id.item_layout).setOnClickListener(getItemListener(item));
            holder.getView(R.id.address_edit_rlt).setOnClickListener(getEditListener(item));
            holder.getView(R.id.delete_btn).setOnClickListener(getDeleteListener(item));
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_address_list;
        }
    }
}
