/*
 * Lets the user create a new delivery address or edit an existing one, sends it to the server and
 * returns the result to the caller. launch starts the screen for a result and may pass the address
 * to edit as a parcelable extra. onCreate fills the form from that extra, or sets up an empty form
 * with the default switch on. The region line comes from a selection dialog and the other fields
 * from edit texts. onSubmitClick checks them locally, then calls changeAddress or addAddress, and
 * on success setAddressChangedSuccessful returns RESULT_OK and finishes.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.MyConstants;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.bean.AddAddBean;
import com.peltarel.zhuawawa.mine.bean.AddListBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.widget.DialogSelectAddress;
import com.peltarel.zhuawawa.utils.AddressParser;
import com.suke.widget.SwitchButton;

public class AddNewAddressActivity extends BaseActivity {

    /**
     * Request code the caller must match in onActivityResult; AddressListActivity compares against
     * it.
     */
    public static final int REQUEST_CODE = 10102;
    public static final String EXTRA_DATA = "extra_data";
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.address_name)
    EditText mAddressName;
    @BindView(R.id.address_phone)
    EditText mAddressPhone;
    @BindView(R.id.address_prefix)
    TextView mAddressPrefix;
    @BindView(R.id.address_content)
    EditText mAddressContent;
    @BindView(R.id.address_default)
    SwitchButton mAddressDefault;
    @BindView(R.id.default_layout)
    LinearLayout mDefaultLayout;
    @BindView(R.id.address_tip)
    TextView mAddressTip;
    @BindView(R.id.is_can_check_btn)
    Button isCanCheckBtn;


    private DialogSelectAddress mDialog;

    /**
     * Address being edited, or null when adding. Whether it is null chooses the branch in
     * onCreate, onSubmitClick and setAddressChangedSuccessful.
     */
    private AddListBean.DataBean mAddress;

    public static void launch(Activity activity, AddListBean.DataBean dataBean) {
        // A null activity is ignored. Without a dataBean the extra is left out, so onCreate reads
        // null and opens in add mode.
        if (activity == null) return;
        Intent intent = new Intent(activity, AddNewAddressActivity.class);
        if (dataBean != null) {
            intent.putExtra(EXTRA_DATA, dataBean);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAddress = getIntent().getParcelableExtra(EXTRA_DATA);

        mTitleBar.leftExit(this);
        if (mAddress != null) {
            mTitleBar.setTitle(R.string.text51);
            mAddressName.setText(mAddress.username);
            // Moves the cursor to the end of the prefilled text, so typing appends rather than
            // inserting at the start.
            Selection.setSelection(mAddressName.getText(), mAddressName.getText().length());
            mAddressPhone.setText(mAddress.mobile);
            Selection.setSelection(mAddressPhone.getText(), mAddressPhone.getText().length());
            mAddressPrefix.setText(mAddress.addr);
            mAddressContent.setText(mAddress.addr_info);
            Selection.setSelection(mAddressContent.getText(), mAddressContent.getText().length());
            mAddressDefault.setChecked(mAddress.isDefault());
            // An address that is already the default can't be switched off here, and its default
            // row is hidden; a non-default address shows the row so it can be promoted.
            mAddressDefault.setEnabled(!mAddress.isDefault());
            if (!mAddress.isDefault()) {
                mDefaultLayout.setVisibility(View.VISIBLE);
            } else {
                mDefaultLayout.setVisibility(View.GONE);
            }
        } else {
            mTitleBar.setTitle(R.string.tv_add_new_address);
            mAddressDefault.setChecked(true);
            mDefaultLayout.setVisibility(View.VISIBLE);
        }
        mDialog = new DialogSelectAddress(this);
        mDialog.setSelectAddressListener(new DialogSelectAddress.SelectAddressListener() {
            @Override
            public void selectAddress(String provinceName, String cityName, String townName) {
                // Joins the three picked names with no separator into the region line, which
                // isCanSendToAddress later scans.
                mAddressPrefix.setText(String.format("%s%s%s", provinceName, cityName, townName));
            }
        });
        // The tip is visible only when a filter description is set, so the fallback text assigned
        // below goes to a view that is hidden.
        if (TextUtils.isEmpty(MyConstants.filterAddrDesc)) {
            mAddressTip.setVisibility(View.GONE);
        } else {
            mAddressTip.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(MyConstants.filterAddrDesc)) {
            mAddressTip.setText(MyConstants.filterAddrDesc);
        } else {
            mAddressTip.setText(R.string.my_child_text32);
        }
        // Runs asynchronously, so its callback may arrive after the user has started typing.
        checkDefaultCanChange();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_addres;
    }

    @OnClick(R.id.name_clear)
    public void onNameClear() {
        mAddressName.setText(null);
    }

    @OnClick(R.id.phone_clear)
    public void onPhoneClear() {
        mAddressPhone.setText(null);
    }

    @OnClick(R.id.content_clear)
    public void onContentClear() {
        mAddressContent.setText(null);
    }

    @OnClick(R.id.address_ly)
    public void onSelectClick() {
        mDialog.show();
        mDialog.updateView(AddressParser.getProvinces(this));
    }

    @OnClick(R.id.btn_sure)
    public void onSubmitClick() {
        final String name = mAddressName.getText().toString().trim();
        final String phone = mAddressPhone.getText().toString().trim();
        final String address1 = mAddressPrefix.getText().toString().trim();
        final String address = mAddressContent.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.text52));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.text53));
            return;
        }
        // After trimming, the phone must be exactly 11 or 8 characters long; a 10-character entry,
        // for example, is rejected. Only the length is checked.
        if (phone.length() != 11 && phone.length() != 8) {
            showToast(getString(R.string.toast_txt_18));
            return;
        }
        if (TextUtils.isEmpty(address1)) {
            showToast(getString(R.string.text54));
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast(getString(R.string.text55));
            return;
        }
        // Checked last, so the blocked-region message appears only for a form whose required
        // fields are all filled.
        if (!isCanSendToAddress()) {
            showToast(MyConstants.filterAddrTips);
            return;
        }
        if (mAddress != null) {
            // Sends the edit under the existing addr_id. On success the four text fields of the
            // local copy are overwritten, so the caller receives the new values.
            MineNetWorkHttp.get().changeAddress(mAddress.addr_id, name, phone, address1, address, mAddressDefault.isChecked(), new HttpProtocol.Callback<AddAddBean>() {
                @Override
                public void onSuccess(AddAddBean resp) {
                    showToast(resp.msg);
                    mAddress.username = name;
                    mAddress.mobile = phone;
                    mAddress.addr = address1;
                    mAddress.addr_info = address;

                    setAddressChangedSuccessful();
                }

                @Override
                public void onFailed(int resultCode, ErrorMsgException exception) {
                    showToast(exception.getMessage());
                }
            });
        } else {
            // A new address is sent without an id, and the caller gets only RESULT_OK back.
            MineNetWorkHttp.get().addAddress(name, phone, address1, address, mAddressDefault.isChecked(), new HttpProtocol.Callback<AddAddBean>() {
                @Override
                public void onSuccess(AddAddBean resp) {
                    showToast(resp.msg);
                    setAddressChangedSuccessful();
                }

                @Override
                public void onFailed(int resultCode, ErrorMsgException exception) {
                    showToast(exception.getMessage());
                }
            });
        }
    }

    /**
     * Shared by both success paths. For a new address no extra is put, so AddressListActivity
     * reads null and reloads its list to choose a selection.
     */
    private void setAddressChangedSuccessful() {
        Intent intent = new Intent();
        if (mAddress != null) {
            intent.putExtra(EXTRA_DATA, mAddress);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns false when the region text contains any entry of MyConstants.filterAddrList as a
     * substring. An entry that matches a province name therefore blocks every city in that
     * province, and the street text is not checked. An empty region or a null list allows sending.
     */
    private boolean isCanSendToAddress() {
        String address = mAddressPrefix.getText().toString();
        if (!TextUtils.isEmpty(address) && MyConstants.filterAddrList != null) {
            for (String item : MyConstants.filterAddrList) {
                if (address.contains(item)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Set by checkDefaultCanChange: false when the user has no saved address yet, true otherwise
     * or when the request fails.
     */
    boolean isCanChange = true;

    //第一次添加地址时默认状态不可取消，后续添加或修改地址时可取消
    private void checkDefaultCanChange() {
        // Fetches the full address list only to see whether it is empty. An empty or missing list
        // shows isCanCheckBtn, and a failed request leaves the screen as it is when addresses
        // exist.
        MineNetWorkHttp.get().getAddList(new HttpProtocol.Callback<AddListBean>() {
            @Override
            public void onSuccess(AddListBean resp) {
                if (resp.data == null || resp.data.isEmpty()) {
                    isCanChange = false;
                    isCanCheckBtn.setVisibility(View.VISIBLE);
                } else {
                    isCanChange = true;
                    isCanCheckBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int resultCode, ErrorMsgException exception) {
                isCanChange = true;
                isCanCheckBtn.setVisibility(View.GONE);
            }
        });
    }
}
