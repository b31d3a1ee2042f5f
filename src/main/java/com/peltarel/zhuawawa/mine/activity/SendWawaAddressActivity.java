/*
 * Lets the user pick a delivery address and add a remark, then asks the server to ship either a
 * list of Wawa items or a set of gift ids to that address. One of the two launch methods fills the
 * intent, and onCreate reads it, with mIsGiftId choosing the mode. onCreate then shows or hides
 * the item list and fetches the address list to preselect an entry. Tapping the address row opens
 * AddressListActivity, whose result returns through onActivityResult into performAddress, which
 * keeps the chosen address in mAddress. Confirming runs sureSendWawa behind a dialog, and success
 * posts events and shows a dialog that finishes the screen when dismissed.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseListAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.dialog.AddressDialog;
import com.peltarel.zhuawawa.base.dialog.SendWawaDialog;
import com.peltarel.zhuawawa.event.MyChildIndexEvent;
import com.peltarel.zhuawawa.event.WaybillChangeEvent;
import com.peltarel.zhuawawa.mine.bean.AddListBean;
import com.peltarel.zhuawawa.mine.bean.MailGiftBean;
import com.peltarel.zhuawawa.mine.bean.Wawa;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SendWawaAddressActivity extends BaseActivity {

    /**
     * Intent key for the Parcelable list of Wawa items passed by the list form of launch.
     */
    private static final String EXTRA_DATA = "extra_data";

    /**
     * Maximum remark length, enforced by the LengthFilter and shown as the denominator of the
     * counter.
     */
    private static final int REMARK_COUNT = 50;

    /**
     * Intent keys for gift-id mode: EXTRA_ID holds the id string, and EXTRA_IS_ID set to true
     * selects that mode in onCreate.
     */
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_IS_ID = "extra_is_id";
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.wawa_list)
    ListView mWawaList;
    @BindView(R.id.wawa_divider)
    View mWawaDivider;
    @BindView(R.id.address_name)
    TextView mAddressName;
    @BindView(R.id.address_phone)
    TextView mAddressPhone;
    @BindView(R.id.address_content)
    TextView mAddressContent;
    @BindView(R.id.address_empty)
    TextView mAddressEmpty;
    @BindView(R.id.editText)
    EditText mRemark;
    @BindView(R.id.word_count)
    TextView mWordCount;

    /**
     * Currently selected address, or null when none exists or the fetch failed; the confirm button
     * refuses to proceed while it is null.
     */
    private AddListBean.DataBean mAddress;
    private ArrayList<Wawa> mWawas;

    /**
     * Starts the screen in item mode and returns false, starting nothing, when the context is null
     * or the list is null or empty. A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK
     * because it has no task to start into.
     */
    public static boolean launch(Context context, ArrayList<Wawa> wawa) {
        if (context == null || wawa == null || wawa.isEmpty()) {
            return false;
        }

        Intent intent = new Intent(context, SendWawaAddressActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_DATA, wawa);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
    /**
     * Read from the intent in onCreate; mIsGiftId stays false unless the string form of launch was
     * used.
     */
    private String mGiftIds;
    private boolean mIsGiftId;

    /**
     * Starts the screen in gift-id mode with the given id string, and silently does nothing for a
     * null context or an empty string.
     */
    public static void launch(Context context, String wawa) {
        if (context == null || TextUtils.isEmpty(wawa)) {
            return;
        }
        Intent intent = new Intent(context, SendWawaAddressActivity.class);
        intent.putExtra(EXTRA_ID, wawa);
        intent.putExtra(EXTRA_IS_ID, true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans the window instead of resizing it, so the soft keyboard for the remark field does
        // not reflow the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitleBar.leftExit(this);

        // In gift-id mode EXTRA_DATA is never set, so mWawas is null here and only mGiftIds is
        // used later.
        mWawas = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
        mGiftIds = getIntent().getStringExtra(EXTRA_ID);
        mIsGiftId = getIntent().getBooleanExtra(EXTRA_IS_ID, false);
        mAddressEmpty.setText("无收货地址，点击添加收货地址");
        // Gift-id mode has no item list to show, so the list and its divider are hidden; otherwise
        // the adapter shows each Wawa.
        if (mIsGiftId) {
            mWawaDivider.setVisibility(View.GONE);
            mWawaList.setVisibility(View.GONE);
        }else {
            mWawaList.setVisibility(View.VISIBLE);
            mWawaDivider.setVisibility(View.VISIBLE);
            mWawaList.setAdapter(new WawaAdapter(mWawas));
        }

        // Caps input at REMARK_COUNT characters, so the counter never passes 50/50.
        mRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(REMARK_COUNT)});
        mRemark.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRemarkCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Initial call so the counter is shown before the first edit.
        updateRemarkCount();
        // 获取收货地址，优先使用默认地址
        MineNetWorkHttp.get().getAddList(new HttpProtocol.Callback<AddListBean>() {
            @Override
            public void onSuccess(AddListBean data) {
                // A missing or empty list leaves no address. Otherwise the first entry marked
                // default wins, with the first entry used when none is marked.
                if (data.data == null || data.data.isEmpty()) {
                    performAddress(null);
                } else {
                    AddListBean.DataBean defaultAddress = data.data.get(0);
                    for (AddListBean.DataBean datum : data.data) {
                        if (datum.isDefault()) {
                            defaultAddress = datum;
                            break;
                        }
                    }
                    performAddress(defaultAddress);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure the empty-address prompt is still shown, so the user can add an
                // address.
                performAddress(null);
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Redraws the counter as count/REMARK_COUNT and turns it red from REMARK_COUNT - 5 characters
     * on; for example, 44 stays grey and 45 is red.
     */
    private void updateRemarkCount() {
        int count = mRemark.getText().length();

        if (count < REMARK_COUNT - 5) {
            mWordCount.setTextColor(ContextCompat.getColor(this, R.color.color_999));
        } else {
            mWordCount.setTextColor(ContextCompat.getColor(this, R.color.color_red));
        }

        mWordCount.setText(String.format(Locale.getDefault(), "%d/%d", count, REMARK_COUNT));
    }

    /**
     * Stores the choice in mAddress and switches between the empty prompt and the filled address.
     * A null address only shows the prompt; the name, phone and address views are not cleared.
     */
    private void performAddress(AddListBean.DataBean address) {
        mAddress = address;

        if (address == null) {
            mAddressEmpty.setVisibility(View.VISIBLE);
        } else {
            mAddressEmpty.setVisibility(View.GONE);

            mAddressName.setText(address.username);
            mAddressPhone.setText(address.mobile);
            // Combines addr and addr_info through the my_child_text15 format resource.
            mAddressContent.setText(getString(R.string.my_child_text15, address.addr, address.addr_info));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply with data from AddressListActivity replaces the address; a
        // cancelled pick keeps the current one.
        if (requestCode == AddressListActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                AddListBean.DataBean address = data.getParcelableExtra(AddressListActivity.EXTRA_DATA);
                performAddress(address);
            }
        }
    }

    @OnClick({R.id.sure, R.id.address_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Sending needs an address, so a toast is shown instead of the dialog until one is
                // chosen.
                if (mAddress == null) {
                    showToast(getString(R.string.text59));
                    return;
                }

                // The send request starts only from the positive button of this confirm dialog.
                AddressDialog.Builder builder = new AddressDialog.Builder(this);
                builder.setTitle(R.string.my_child_text25);
                builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sureSendWawa();
                    }
                });
                builder.show();
                break;
            case R.id.address_layout:
                // Passes the current address, possibly null, to the address list screen, which
                // answers through onActivityResult.
                AddressListActivity.launch(getActivity(), mAddress);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the request for the current mode with mAddress.addr_id and the remark text; mAddress
     * is non-null here because onClick checks it before showing the dialog. Both modes go to
     * sendWawaSuccessful on success and only show the server message on failure.
     */
    private void sureSendWawa() {
        CharSequence remark = mRemark.getText();
        if (mIsGiftId){
            MineNetWorkHttp.get().getConvertMailGift(mAddress.addr_id, mGiftIds, remark.toString(), new HttpProtocol.Callback<MailGiftBean>() {
                @Override
                public void onSuccess(MailGiftBean data) {
                    sendWawaSuccessful();
                }

                @Override
                public void onFailed(int code, ErrorMsgException e) {
                    showToast(e.getMessage());
                }
            });
        }else {
            // Item mode sends the items as one comma-separated string of each Wawa's toString
            // value; for example, three items a, b and c become "a,b,c".
            String dolls = TextUtils.join(",", mWawas);
            MineNetWorkHttp.get().SendWawaAdress(dolls, mAddress.addr_id, remark.toString(), new HttpProtocol.Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    sendWawaSuccessful();
                }

                @Override
                public void onFailed(int code, ErrorMsgException e) {
                    showToast(e.getMessage());
                }
            });
        }
    }

    /**
     * Posts WaybillChangeEvent so subscribers can react to the new shipment, then shows a result
     * dialog with only a positive button.
     */
    private void sendWawaSuccessful() {
        EventBus.getDefault().post(new WaybillChangeEvent());

        SendWawaDialog.Builder builder = new SendWawaDialog.Builder(this);
        builder.setContent(R.string.my_child_text26);
        builder.setBackgroundResource(R.mipmap.withdraw_success_bg);
        builder.setNegativeButton(null, null);
        builder.setPositiveButton(R.string.my_child_text27, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts MyChildIndexEvent with index 1 when the user taps the dialog's button.
                EventBus.getDefault().post(new MyChildIndexEvent(1));
            }
        });
        // Closing the dialog in any way ends this screen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        builder.show();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_wawa_address;
    }

    /**
     * Copies the given list into mData; a null list gives an empty adapter.
     */
    private class WawaAdapter extends BaseListAdapter<Wawa> {

        private WawaAdapter(List<Wawa> wawas) {
            if (wawas != null) {
                mData.addAll(wawas);
            }
        }

        @Override
        protected void inflateItem(ListViewHolder holder, int pos) {
            // Each row shows the gift icon as a circle, the gift name and the count as "x" plus
            // num; for example, num 3 shows x3.
            Wawa wawa = getItem(pos);
            if (wawa == null) {
                return;
            }

            GlideUtil.loadCircleImg(holder.itemView.getContext(), wawa.gifticon, holder.getImage(R.id.img));
            holder.setText(R.id.name, wawa.giftname);
            holder.setText(R.id.count, String.format(Locale.getDefault(), "x%d", wawa.num));
        }

        @Override
        public int getItemLayoutId(int pos) {
            return R.layout.item_send_wawa;
        }
    }

}
