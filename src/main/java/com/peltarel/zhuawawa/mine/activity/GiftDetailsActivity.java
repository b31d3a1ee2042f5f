/*
 * Shows one gift's image, name, exchange count and description, with two tabs hosting a detail
 * fragment and an exchange fragment, and a button that opens an exchange dialog. onCreate prepares
 * a Glide request and calls getData, which takes the gift id from the intent and fetches the
 * details. Only after that reply does it fill the views, store the details for fragments, show the
 * detail tab and attach the tab and button listeners. showDialog fetches a BodyNumListBean for the
 * same gift id before showing DialogExchangeGift. Fragments are looked up by tag, so an existing
 * instance is shown rather than added again.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.licheedev.rateview.RateImageView;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.bean.BodyNumListBean;
import com.peltarel.zhuawawa.mine.bean.GetGiftListBean;
import com.peltarel.zhuawawa.mine.bean.GiftDetailsBean;
import com.peltarel.zhuawawa.mine.fragment.ExchangeGiftFragment;
import com.peltarel.zhuawawa.mine.fragment.GiftDetailsFragment;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.widget.DialogExchangeGift;

public class GiftDetailsActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img_gift)
    RateImageView mImgGift;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.numble)
    TextView mNumble;
    @BindView(R.id.describe)
    TextView mDescribe;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.btn_now)
    Button mBtnNow;

    /**
     * These hold the last fragment instances this activity created; tab switching finds fragments
     * by tag, not through these fields.
     */
    GiftDetailsFragment mGiftDetailsFragment;
    ExchangeGiftFragment mExchangeGiftFragment;

    /**
     * Shared Glide request for string URLs: default_cover as placeholder, no fade animation, and
     * all disk caching.
     */
    private DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * Intent extra key for a gift id, used when no gift item is passed.
     */
    public static final String ID = "id";

    private GetGiftListBean.DataBean mItem;
    private String mGiftId;
    /**
     * Null until the details reply arrives, so fragments reading it through getGiftBean before
     * then get null.
     */
    private GiftDetailsBean.DataBean mGiftDetailsBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);

        mRequestBuilder = GlideUtil.getRequestManager(getActivity()).fromString()
                .placeholder(R.drawable.default_cover)
                // 禁止glide crossFade
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        getData();
    }

    private void getData() {
        // The item extra uses the key "gift_deatile" as spelled; when it is present, its id
        // overrides the ID extra.
        mItem = getIntent().getParcelableExtra("gift_deatile");
        mGiftId = getIntent().getStringExtra(ID);
        if (mItem != null) {
            mGiftId = mItem.id;
        }
        MineNetWorkHttp.get().getGiftDetails(mGiftId, new HttpProtocol.Callback<GiftDetailsBean>() {
            @Override
            public void onSuccess(GiftDetailsBean json) {
                // Only the first entry of gift_img is shown; an empty list loads nothing into the
                // image view.
                if (json.data.gift_img.size() != 0) {
                    mRequestBuilder.load(json.data.gift_img.get(0)).into(mImgGift);
                }
                mName.setText(json.data.name);
                mNumble.setText(json.data.convert_num);
                // The description is the text36 string followed by body_name.
                mDescribe.setText(getResources().getString(R.string.text36) + json.data.body_name);
                mGiftDetailsBean = json.data;
                // Listeners are attached only after the details arrive, so the tabs and the
                // exchange button do nothing until then.
                selectFragment(1);
                initEvent();
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                showToast(error.getMessage());
            }
        });
    }

    public void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // rb1 maps to selectFragment(1), the detail fragment, and rb2 maps to
                // selectFragment(0), the exchange fragment. The numbers are the cases in
                // selectFragment, not tab indexes.
                switch (checkedId) {
                    case R.id.rb1:
                        selectFragment(1);
                        break;
                    case R.id.rb2:
                        selectFragment(0);
                        break;
                    default:
                        break;
                }
            }
        });

        mBtnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    public GiftDetailsBean.DataBean getGiftBean() {
        return mGiftDetailsBean;
    }

    private Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Each call hides every tagged fragment, then adds the chosen one under its tag on first use
     * or shows the existing one; any other n only hides. commitAllowingStateLoss lets the switch
     * commit even after state has been saved, at the cost of that change being lost on restore.
     */
    private void selectFragment(int n) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        switch (n) {
            case 0:
                if (getFragment("mExchangeGiftFragment") == null) {
                    mExchangeGiftFragment = new ExchangeGiftFragment();
                    ft.add(R.id.container, mExchangeGiftFragment, "mExchangeGiftFragment");
                } else {
                    ft.show(getFragment("mExchangeGiftFragment"));
                }
                break;
            case 1:
                if (getFragment("mGiftDetailsFragment") == null) {
                    mGiftDetailsFragment = new GiftDetailsFragment();
                    ft.add(R.id.container, mGiftDetailsFragment, "mGiftDetailsFragment");
                } else {
                    ft.show(getFragment("mGiftDetailsFragment"));
                }
                break;
            default:
                break;
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Fragments not yet in the manager are skipped, since hide needs an existing instance.
     */
    private void hideAllFragment(FragmentTransaction ft) {
        if (getFragment("mExchangeGiftFragment") != null) {
            ft.hide(getFragment("mExchangeGiftFragment"));
        }
        if (getFragment("mGiftDetailsFragment") != null) {
            ft.hide(getFragment("mGiftDetailsFragment"));
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_gift_details;
    }

    public void showDialog() {
        String giftid = mGiftId;
        // The dialog is built up front but shown only when the body-num request succeeds; on
        // failure only a toast appears.
        final DialogExchangeGift dialogExchangeGift = new DialogExchangeGift(this);
        MineNetWorkHttp.get().getBodyNum(giftid, new HttpProtocol.Callback<BodyNumListBean>() {
            @Override
            public void onSuccess(BodyNumListBean json) {
                // show runs before updateView, so the dialog is already visible when its contents
                // are filled in.
                dialogExchangeGift.show();
                dialogExchangeGift.updateView(json);
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                showToast(error.getMessage());
            }
        });
    }
}
