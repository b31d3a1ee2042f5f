/*
 * Shows one waybill fetched by its number. launch puts the number into the Intent, and onCreate
 * reads it into mWaybillNo before initData requests the detail. The request callback hands the
 * record to performWaybill, whose status string picks one of three layouts. The confirm button
 * stays enabled only for status "2". Tapping it opens a dialog whose OK button calls
 * confirmReceived, which on success calls initData again and posts a WaybillChangeEvent on the
 * default EventBus.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseListAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.TimeFormats;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.dialog.MessageDialog;
import com.peltarel.zhuawawa.event.WaybillChangeEvent;
import com.peltarel.zhuawawa.mine.bean.AllWayBillBean;
import com.peltarel.zhuawawa.mine.bean.WayBillBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.utils.CommonUtil;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 运单详情
 */
public class WaybillDetailActivity extends BaseActivity {

    /**
     * Extra key written by launch and read in onCreate; the waybill number arrives only if both
     * use this same key.
     */
    private static final String EXTRA_WAYBILL_NO = "waybillNo";

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.address_name)
    TextView mAddressName;
    @BindView(R.id.address_phone)
    TextView mAddressPhone;
    @BindView(R.id.address_content)
    TextView mAddressContent;
    @BindView(R.id.gift_list)
    ListView mGiftList;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.time_title)
    TextView mTimeTitle;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.express_title)
    TextView mExpressTitle;
    @BindView(R.id.express_name)
    TextView mExpressName;
    @BindView(R.id.express_number_layout)
    RelativeLayout mExpressNumberLayout;
    @BindView(R.id.express_number)
    TextView mExpressNumber;
    @BindView(R.id.remark_title)
    TextView mRemarkTitle;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.confirm_action)
    Button mConfirmAction;

    /**
     * Waybill number from the launching Intent, used by both the detail request and the receipt
     * confirmation; getStringExtra leaves it null when the extra is missing.
     */
    private String mWaybillNo;

    /**
     * Does nothing when context is null.
     */
    public static void launch(Context context, String waybillNo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WaybillDetailActivity.class);
        intent.putExtra(EXTRA_WAYBILL_NO, waybillNo);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // Must be set before initData, because the request reads this field.
        mWaybillNo = getIntent().getStringExtra(EXTRA_WAYBILL_NO);

        initData();
    }

    private void initData() {
        MineNetWorkHttp.get().getWaybillDetail(mWaybillNo, new HttpProtocol.Callback<WayBillBean>() {
            @Override
            public void onSuccess(WayBillBean wayBillBean) {
                // A response with null data counts as a failure: only a toast is shown and the
                // views keep their layout defaults.
                if (wayBillBean.data != null) {
                    performWaybill(wayBillBean.data);
                } else {
                    showToast(R.string.get_fail);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException errorMsg) {
                // Network or server errors surface only as a toast of the exception message;
                // nothing is retried.
                showToast(errorMsg.getMessage());
            }
        });
    }

    /**
     * Fills every view from one record. Each status branch sets the title, time label, remark
     * source, express row and button, so a second call after confirming receipt overwrites the
     * first branch's styling. Timestamps are multiplied by 1000L before formatting to turn seconds
     * into milliseconds, so a value of 60 becomes 60000 and the product is computed as a long.
     */
    private void performWaybill(AllWayBillBean.DataBean dataBean) {
        mAddressName.setText(dataBean.uname);
        mAddressPhone.setText(dataBean.phone);
        // The address line joins addr and addr_info through a format string resource.
        mAddressContent.setText(getString(R.string.my_child_text15, dataBean.addr, dataBean.addr_info));
        // 奖励
        GoodsAdapter goodsAdapter = new GoodsAdapter(dataBean.getGoods());
        // A new adapter is built on every call, so a reload replaces the goods list instead of
        // appending to it.
        mGiftList.setAdapter(goodsAdapter);
        // 运单号
        mOrderNumber.setText(dataBean.waybillno);

        // 已发货
        if ("2".equals(dataBean.status)) {
            // 标题
            mTitleBar.setTitle(R.string.my_child_text19);
            // 时间
            mTimeTitle.setText(R.string.my_child_text11);
            // 格式化时间
            mOrderTime.setText(TimeFormats.FORMAT_2.format(dataBean.fhtime * 1000L));
            // 备注
            mRemarkTitle.setText(R.string.my_child_text14);
            // 显示 系统备注
            mRemark.setText(dataBean.sys_remark);
            // 快递公司
            mExpressTitle.setText(R.string.sendcompany);
            // Grey text for a real company name; the pending branch switches this same view to red
            // status text, so each branch must set the color explicitly.
            mExpressName.setTextColor(ContextCompat.getColor(this, R.color.color_777));
            mExpressName.setText(dataBean.kdname);
            // 快递单号
            mExpressNumberLayout.setVisibility(View.VISIBLE);
            mExpressNumber.setText(dataBean.kdno);
            // 底部点击按钮
            mConfirmAction.setVisibility(View.VISIBLE);
            // Shipped state uses the active background and black text, and is enabled so the tap
            // reaches the confirm case in onClick.
            mConfirmAction.setBackgroundResource(R.drawable.button_base_shape_background);
            mConfirmAction.setTextColor(ContextCompat.getColor(this, R.color.color_000));
            mConfirmAction.setText(R.string.tv_all_waybill_2);
            mConfirmAction.setEnabled(true);
            // 已签收
        } else if ("3".equals(dataBean.status)) {
            // 标题
            mTitleBar.setTitle(R.string.my_child_text19);
            // 时间
            mTimeTitle.setText(R.string.my_child_text16);
            // 格式化时间
            mOrderTime.setText(TimeFormats.FORMAT_2.format(dataBean.shtime * 1000L));
            // 备注
            mRemarkTitle.setText(R.string.my_child_text14);
            // 显示 系统备注
            mRemark.setText(dataBean.sys_remark);
            // 快递公司
            mExpressTitle.setText(R.string.sendcompany);
            mExpressName.setTextColor(ContextCompat.getColor(this, R.color.color_777));
            mExpressName.setText(dataBean.kdname);
            // 快递单号
            mExpressNumberLayout.setVisibility(View.VISIBLE);
            mExpressNumber.setText(dataBean.kdno);
            // 底部点击按钮
            mConfirmAction.setVisibility(View.VISIBLE);
            // Received state keeps the button visible but disabled and grey, so receipt cannot be
            // confirmed a second time from this screen.
            mConfirmAction.setBackgroundResource(R.drawable.button_base_shape_background_disabled);
            mConfirmAction.setTextColor(ContextCompat.getColor(this, R.color.color_777));
            mConfirmAction.setText(R.string.tv_all_waybill_3);
            mConfirmAction.setEnabled(false);
            // 未发货
        } else {
            // 标题
            mTitleBar.setTitle(R.string.wawa_detail);
            // 时间
            mTimeTitle.setText(R.string.my_child_text12);
            // 格式化时间
            mOrderTime.setText(TimeFormats.FORMAT_2.format(dataBean.ctime * 1000L));
            // 备注
            mRemarkTitle.setText(R.string.my_child_text13);
            // 显示 接口的备注
            mRemark.setText(dataBean.remark);
            // 快递公司
            mExpressTitle.setText(R.string.status);
            // With nothing shipped, the express row serves as a status row: its title becomes the
            // status label and its value a fixed red text.
            mExpressName.setTextColor(ContextCompat.getColor(this, R.color.color_red));
            mExpressName.setText(R.string.my_child_text17);
            // 快递单号
            mExpressNumberLayout.setVisibility(View.GONE);
            // 底部点击按钮
            mConfirmAction.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves three views and switches on the clicked view's id.
     */
    @OnClick({R.id.order_number_copy, R.id.express_number_copy, R.id.confirm_action})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_action:
                // 确认收货
                MessageDialog.Builder builder = new MessageDialog.Builder(this);
                builder.setContent(R.string.my_child_text18);
                // The tap only opens the dialog; confirmReceived runs solely from its positive
                // button.
                builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceived();
                    }
                });
                builder.show();
                break;
            // Copies the text currently shown in the view, not mWaybillNo.
            case R.id.order_number_copy:
                // 复制运单号
                CommonUtil.addClipboard(WaybillDetailActivity.this, mOrderNumber.getText());
                showToast(R.string.copy_success);
                break;
            case R.id.express_number_copy:
                // 复制快递单号
                CommonUtil.addClipboard(WaybillDetailActivity.this, mExpressNumber.getText());
                showToast(R.string.copy_success);
                break;
        }
    }

    /**
     * 确认收货
     */
    private void confirmReceived() {
        MineNetWorkHttp.get().sureGet(mWaybillNo, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Reloads from the server instead of editing views locally, so the new status
                // returned by the server drives performWaybill.
                initData();

                // 通知运单改变
                EventBus.getDefault().post(new WaybillChangeEvent());
            }

            @Override
            public void onFailed(int code, ErrorMsgException errorMsg) {
                showToast(errorMsg.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_waybill_detail;
    }

    /**
     * Goods list adapter; the constructor copies the given items into mData, so a null list simply
     * yields an empty list.
     */
    private class GoodsAdapter extends BaseListAdapter<AllWayBillBean.DataBean.GoodsBean> {
        private GoodsAdapter(List<AllWayBillBean.DataBean.GoodsBean> data) {
            if (data != null) {
                this.mData.addAll(data);
            }
        }

        /**
         * Each row shows a circular icon, the name, and the quantity as "x" followed by nums, so
         * nums 3 gives "x3".
         */
        @Override
        protected void inflateItem(ListViewHolder holder, int position) {
            AllWayBillBean.DataBean.GoodsBean item = getItem(position);
            // Rows whose item is null are left unbound.
            if (item == null) {
                return;
            }
            // 图标
            GlideUtil.loadCircleImg(holder.itemView.getContext(), item.gifticon, holder.getImage(R.id.img));
            // 名称
            holder.setText(R.id.name, item.name);
            // 数量
            holder.setText(R.id.count, String.format(Locale.getDefault(), "x%d", item.nums));
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_waybill_goods;
        }
    }
}
