/*
 * Runs a coin-store screen that fetches recharge products and renders them as a header row, an
 * optional row with a grid of day-based cards, and one row per product. Tapping a product or card
 * opens a bottom-sheet pay dialog: the pay methods are loaded from the server, the user can pick a
 * coupon through another activity, and confirming sends a charge request chosen by the pay-method
 * id. In one branch the server returns a URL that a hidden WebView loads, and any "weixin" URL it
 * reaches is handed to an external app. On return, the stored order id is used to look up the pay
 * result, a success or fail dialog is shown, and the product list is reloaded. The fields card_id,
 * card_notice_id, currentChargeId, isCanUserOffer and the dialog's TextViews are shared by the
 * dialog, the coupon result and the amount refresh, so each new dialog resets or rebinds them.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseListAdapter;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.peltarel.zhuawawa.MyConstants;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.dialog.MessageDialog;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.home.bean.HuaweiPaybean;
import com.peltarel.zhuawawa.home.bean.PaypalBean;
import com.peltarel.zhuawawa.home.bean.WxPaybean;
import com.peltarel.zhuawawa.home.bean.ZfbPaybean;
import com.peltarel.zhuawawa.mine.adapter.PayV2Adapter;
import com.peltarel.zhuawawa.mine.bean.ChargeDetailsBean;
import com.peltarel.zhuawawa.mine.bean.ChargeMoneyBean;
import com.peltarel.zhuawawa.mine.bean.PayBean;
import com.peltarel.zhuawawa.mine.network.ChangeOfferCardBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.network.OfferCardBean;
import com.peltarel.zhuawawa.utils.CommonUtil;

import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CoinsMallActivity extends BaseActivity {
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.container)
    ViewGroup mContainer;

    /**
     * Created only in openWebViewPayUrl and replaced on each such call; destroyed in onDestroy. It
     * is null until the first web payment, so the hide step in initViews does nothing on a fresh
     * screen.
     */
    private WebView mWebView;

    private Adapter mAdapter;

    /**
     * Points at the pay dialog currently open. showPayPlatformDialog builds a new one each time,
     * and hidePayPlatformDialog sets it back to null.
     */
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * Marks the return from the external app that the WebView hands a "weixin" URL to. Any result
     * code on this request starts a pay-result lookup.
     */
    private static final int REQUEST_CODE_WECHAT_WEB = 0x0101;


    /**
     * Order id stored when the pay page is loaded; onActivityResult reads it to query the order
     * after the external app returns.
     */
    private String mWebPayOid;
    /**
     * Request code for the coupon picker; only a RESULT_OK answer is applied.
     */
    private static final int REQUEST_CODE_OFFER_CARD = 0x2255;
    /**
     * These dialog TextViews are looked up again each time showPayPlatformDialog runs.
     * refreshOfferCardData writes to them later, so they always refer to the most recent dialog.
     */
    private TextView sure_pay_tv;
    private TextView offer_card_tv;
    /**
     * Reset to "0" each time a pay dialog opens, replaced by the picker's result, and sent with
     * the charge requests that take coupon ids. onActivityResult parses card_id with
     * Integer.parseInt, so it must hold decimal digits.
     */
    private String card_id = "0";//优惠卡id
    private String card_notice_id = "0";//优惠券id
    private TextView pay_dialog_count_tv;
    private TextView give_coin;
    private TextView total_tv;
    /**
     * Set true by a product row click and false by showCardPayDialog, both before the dialog
     * opens. The asynchronous callback in initOfferCard reads the value current when the response
     * arrives to decide whether the coupon button is enabled.
     */
    private boolean isCanUserOffer;
    /**
     * Charge id of the item in the open pay dialog; it is parsed to an int when a coupon is
     * chosen, to recalculate the amounts.
     */
    private String currentChargeId;

    /**
     * 启动充值页面
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CoinsMallActivity.class);
        // Starting an activity from a non-Activity context (for example the application context)
        // requires FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_coins_mall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews dereferences the bound view fields, so it runs only after super.onCreate.
        initViews();
    }

    private void initViews() {
        mTitleBar.leftExit(this);
        // The right title-bar button opens the bills screen and records click event "5_3".
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public  void    onClick(View v) {
                startActivity(MyBillsActivity.class);
                CommonUtil.sendUmengClickEvent(getApplicationContext(), "5_3");
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);

//        隐藏webview
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }

        // The adapter starts empty (zero products and no cards), so it shows only the header row
        // until this request succeeds.
        requestProducts();
    }

    private void requestProducts() {
        // Channel, version name and package name are sent with the list request, so the server can
        // pick the products for this build.
        final String channel= CommonUtil.getApplicationChannel(getActivity().getApplicationContext());
        //获取当前版本号
        final String version_code = CommonUtil.getLocalVersionName(getActivity().getApplicationContext());
        //获取当前包名
        final String package_name = getActivity().getApplicationContext().getPackageName();

        // Results are switched to the main thread because onSuccess updates the adapter. Binding
        // until DESTROY drops a response that arrives after the screen is gone.
        MineNetWorkHttp.get().rxChargerMoneyList(channel,version_code,package_name)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(CoinsMallActivity.this.<ChargeMoneyBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SuccessFailureAction<ChargeMoneyBean>(){
                    @Override
                    public void onSuccess(ChargeMoneyBean chargeMoneyBean) {
                        // Charge items come first, then presenter items, in one list; a null list
                        // is skipped. For example, 3 charge and 2 presenter entries give 5 product
                        // rows after the header and card rows.
                        List<ChargeMoneyBean.DataBean.ChargeBean> combin=new ArrayList<>();
                        if (chargeMoneyBean.data.charge!=null){
                            combin.addAll(chargeMoneyBean.data.charge);//充值的钱数
                        }
                        if (chargeMoneyBean.data.presenter!=null){
                            combin.addAll(chargeMoneyBean.data.presenter);//充值的阶梯赠送礼品
                        }

                        // data.coin becomes the header text, data.daily fills the card grid, and
                        // the merged list becomes the product rows.
                        mAdapter.setNewData(chargeMoneyBean.data.coin,chargeMoneyBean.data.daily, combin);
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
    }


    /**
     * 显示周月卡购买提示
     */
    private void showCardPayDialog(final ChargeMoneyBean.DataBean.DailyBean dailyBean) {
        // Clearing the flag before the dialog opens makes initOfferCard show the disabled coupon
        // label for card purchases, even when the server reports a usable coupon.
        isCanUserOffer = false;
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setweekMonthTitle(dailyBean.name);
        builder.setBackgroundResource(R.mipmap.zhouka_bg);
        builder.setHorizontalPaddingResource(R.dimen.normal_30dp);
        builder.setContentGravity(Gravity.NO_GRAVITY);
        // The mall_pay9 format receives bodycoin, give_coin, days, total_coin and then days again,
        // in that order, and the result is rendered as HTML.
        builder.setContent(CommonUtil.fromHtml(ResUtil.getString(R.string.mall_pay9, dailyBean.bodycoin, dailyBean.give_coin, dailyBean.days, dailyBean.total_coin, dailyBean.days)));
        builder.setContentTextSizeResource(R.dimen.normal_24sp);
        builder.setButtonBackground(0, R.mipmap.button_charge_bg);
        builder.setNegativeButton(null, null);
        builder.setButtonTextColorResource(R.color.color_000, R.color.white);
        builder.setButtonTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setPositiveButton(R.string.mall_pay3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DailyBean is passed where a ChargeBean is expected, so a card goes through
                // the same pay dialog and charge requests as a product.
                showPayPlatformDialog(dailyBean);
            }
        });
        builder.setShowClose(true);
        builder.show();
    }

    /**
     * 显示支付信息弹窗,用户可选择支付方式
     */
    private void showPayPlatformDialog(final ChargeMoneyBean.DataBean.ChargeBean chargeBean) {
        // Both coupon ids go back to "0" each time, so a coupon picked in an earlier dialog is not
        // sent with this charge.
        card_id = "0";
        card_notice_id = "0";
        // Saved so that onActivityResult can ask the server for the amounts of this charge with
        // the chosen coupon.
        currentChargeId = chargeBean.charge_id;
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.MyDialog);
        mBottomSheetDialog.setContentView(R.layout.pay_dialog);
        TextView money = mBottomSheetDialog.findViewById(R.id.money);
        pay_dialog_count_tv = mBottomSheetDialog.findViewById(R.id.pay_dialog_count_tv);
        give_coin = mBottomSheetDialog.findViewById(R.id.give_coin);
        total_tv = mBottomSheetDialog.findViewById(R.id.total_tv);
        offer_card_tv = mBottomSheetDialog.findViewById(R.id.offer_card_tv);
        sure_pay_tv = mBottomSheetDialog.findViewById(R.id.sure_pay_tv);
        // The picker is opened with isPayCome=true; its answer arrives in onActivityResult with
        // REQUEST_CODE_OFFER_CARD.
        offer_card_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoinsMallActivity.this, OfferCardActivity.class);
                intent.putExtra("isPayCome", true);
                startActivityForResult(intent, REQUEST_CODE_OFFER_CARD);
            }
        });

        // Runs asynchronously; until it answers, the button keeps its layout text and
        // clickability.
        initOfferCard(offer_card_tv);

        pay_dialog_count_tv.setText(""+chargeBean.bodycoin);
        give_coin.setText("再送" + chargeBean.give_coin);
        // Total shown before any coupon, for example bodycoin 100 and give_coin 20 give "120". A
        // coupon response later replaces all three numbers.
        int total=chargeBean.bodycoin + chargeBean.give_coin;
        total_tv.setText("总计：" + total + "个");
        if (money != null) {
            money.setText("￥" + chargeBean.money);
        }

        final PayV2Adapter adapter = new PayV2Adapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The selection is kept in PayV2Adapter's static clickPosition, not in this
                // dialog, and a full redraw updates the highlight.
                PayV2Adapter.clickPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
        sure_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay method is read at confirm time from the shared clickPosition;
                // requestSurePayEmit returns without acting if the item is null.
                PayBean.DataBean dataBean = (PayBean.DataBean) adapter.getItem(PayV2Adapter.clickPosition);
                requestSurePayEmit(dataBean,chargeBean);
            }
        });

        RecyclerView recyclerView = mBottomSheetDialog.findViewById(R.id.recyclerView);
        // If the layout has no such view, the method returns before the pay list is requested and
        // before the dialog is shown.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The list request is only started here; its callback fills the adapter after show() has
        // already displayed the dialog.
        MineNetWorkHttp.get().getPayList(CommonUtil.getLocalVersionName(getApplicationContext()),getPackageName(),CommonUtil.getApplicationChannel(getApplicationContext()),new HttpProtocol.Callback<PayBean>() {
            @Override
            public  void    onSuccess(PayBean  payBean) {
                List<PayBean.DataBean> data = payBean.data;
                ArrayList<PayBean.DataBean> dataBeen = new ArrayList<>();
                for (PayBean.DataBean bean : data) {
                    // Entries whose id is "4" are left out of the list the user can choose from.
                    if (!"4".equals(bean.id)) {
                        dataBeen.add(bean);
                    }
                }
                adapter.setNewData(dataBeen);
            }

            @Override
            public  void    onFailed(int   code, ErrorMsgException e) {

            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * 查询优惠券是否可用,并更新优惠券按钮
     */
    private void initOfferCard(final TextView tvOfferCard) {
        MineNetWorkHttp.get().getOfferCards(0, 0, new HttpProtocol.Callback<OfferCardBean>() {
            @Override
            public void onSuccess(OfferCardBean response) {
                // The server answer is checked first, then the local flag; both must allow it for
                // the button to be clickable.
                if ("1".equals(response.getCode())) {//当前能用优惠卡
                    tvOfferCard.setText("使用优惠券");
                    tvOfferCard.setClickable(true);
                    // isCanUserOffer is read when the response arrives, so a later product or card
                    // click before the response changes the outcome.
                    if (!isCanUserOffer) {
                        tvOfferCard.setText("不可用优惠券");
                        tvOfferCard.setClickable(false);
                    }
                } else {//当前不能用优惠卡
                    tvOfferCard.setText("暂无可用优惠券");
                    tvOfferCard.setClickable(false);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                tvOfferCard.setClickable(false);
                tvOfferCard.setText("暂无可用优惠券");
            }
        });
    }

    /**
     * 隐藏充值弹窗
     */
    private void hidePayPlatformDialog() {
        // Setting the field to null after dismissing makes repeated calls do nothing.
        if (mBottomSheetDialog != null) {
            if (mBottomSheetDialog.isShowing()) {
                mBottomSheetDialog.dismiss();
            }

            mBottomSheetDialog = null;
        }
    }

    private void submitAlipayPayEmit(final ZfbPaybean bean) {
    }

    private void submitHuaweiPayEmit(final HuaweiPaybean bean) {
    }

    private void

    submitWeChatPayEmit(final WxPaybean paybean) {

    }

    private void requestSurePayEmit(PayBean.DataBean dataBean, ChargeMoneyBean.DataBean.ChargeBean product) {
        // Nothing is sent without both a pay method and an item.
        if (dataBean == null || product == null) {
            return;
        }
        // The channel value is sent in the audit position of each charge request.
        final String audit=CommonUtil.getApplicationChannel(getApplicationContext());
        Log.e("wxpaybean", dataBean.id + "-----" + MyConstants.isNeedWxH5Pay);
        // The branch is chosen by the pay-method id string; an id matching no case, such as the
        // filtered "4", sends nothing.
        switch (dataBean.id) {
            case "1":
                // MyConstants.isNeedWxH5Pay picks between the URL flow, which takes the coupon
                // ids, and the other "1" request, which sends none.
                if (MyConstants.isNeedWxH5Pay) {
                    MineNetWorkHttp.get().WXH5Charge(card_id,card_notice_id,audit,product.charge_id,CommonUtil.getLocalVersionName(getApplicationContext()),getPackageName(),new HttpProtocol.Callback<WxPaybean>() {
                        @Override
                        public void onSuccess(WxPaybean wxPaybean) {
                            // Loads the returned URL in the hidden WebView and stores the order id
                            // for the later lookup.
                            openWebViewPayUrl(wxPaybean);
                        }

                        @Override
                        public void onFailed(int code, ErrorMsgException e) {
                            showToast(e.getMessage());
                        }
                    });
                } else {
                    MineNetWorkHttp.get().WXcharge(audit,product.charge_id,CommonUtil.getLocalVersionName(getApplicationContext()),getPackageName(),new HttpProtocol.Callback<WxPaybean>() {
                        @Override
                        public void onSuccess(final WxPaybean wxPaybean) {
                            submitWeChatPayEmit(wxPaybean);
                            Log.e("wxpaybean", wxPaybean.code+"-----");
                        }

                        @Override
                        public void onFailed(int code, ErrorMsgException e) {
                            showToast(e.getMessage());
                        }
                    });

                }
                break;

            case "2":
                // This branch sends both coupon ids; the "3" and "5" branches send none.
                MineNetWorkHttp.get().ZFBcharge(card_id,card_notice_id, audit, product.charge_id,CommonUtil.getLocalVersionName(getApplicationContext()),getPackageName(),new HttpProtocol.Callback<ZfbPaybean>() {
                    @Override
                    public void onSuccess(ZfbPaybean zfbPaybean) {
                        submitAlipayPayEmit(zfbPaybean);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
                break;
            case "3":
                MineNetWorkHttp.get().paypalRecharge(audit,product.charge_id,CommonUtil.getLocalVersionName(getApplicationContext()),getPackageName(),new HttpProtocol.Callback<PaypalBean>() {
                    @Override
                    public void onSuccess(PaypalBean paypalBean) {
                        submitPayPalPayEmit(paypalBean);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
                break;
            case "5"://华为支付
                MineNetWorkHttp.get().huaweiRecharge(audit,product.charge_id,CommonUtil.getLocalVersionName(getApplicationContext()),getPackageName(),new HttpProtocol.Callback<HuaweiPaybean>() {
                    @Override
                    public void onSuccess(HuaweiPaybean huaweiPaybean) {
                        submitHuaweiPayEmit(huaweiPaybean);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
                break;
        }
    }

    private void requestPayResultInfo(String oid) {
        // The result is looked up on the server by order id instead of being taken from the
        // external app's return.
        MineNetWorkHttp.get().getChargerRecordDetail(oid, new HttpProtocol.Callback<ChargeDetailsBean>() {
            @Override
            public void onSuccess(ChargeDetailsBean object) {
                // Dismissing both dialogs and reloading products comes before the result dialog,
                // so the header coins and card grid show the updated state behind it.
                hidePayPlatformDialog();
                dismissWaitingDialog();
                requestProducts();
                // A status of "1" is the only success; after that, pay_id selects the card dialogs
                // or the plain success dialog.
                if (!"1".equals(object.data.status)) {//订单未支付成功
                    showFailDialog();
                } else if ("-101".equals(object.data.pay_id)) {//代表当前充值成功,且为周卡充值
                    showCardSuccessDialog(ResUtil.getString(R.string.mall_pay17), object.data.daily_end);
                } else if ("-102".equals(object.data.pay_id)) {//代表当前充值成功,且为月卡充值
                    showCardSuccessDialog(ResUtil.getString(R.string.mall_pay18), object.data.daily_end);
                } else {//代表当前充值成功,且为正常或文字充值
                    showSuccessDialog();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // A failed lookup is shown to the user with the same dialog as a failed payment.
                dismissWaitingDialog();
                showFailDialog();
            }
        });
    }

    /**
     * 处理微信支付返回和优惠券选择结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        选中的优惠券信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the WeChat app, the H5 order's pay result is looked up.
        if (requestCode == REQUEST_CODE_WECHAT_WEB) {
            // The lookup runs for any result code, using the oid stored when the pay page was
            // loaded.
            requestPayResultInfo(mWebPayOid);
            return;
        }
        if (requestCode == REQUEST_CODE_OFFER_CARD && resultCode == Activity.RESULT_OK) {
            // The picker's ids replace the "0" defaults and are sent with the next charge request
            // that takes coupon ids.
            card_id = data.getStringExtra("card_id");
            card_notice_id = data.getStringExtra("card_notice_id");
            String card_name = data.getStringExtra("card_name");
            offer_card_tv.setText(card_name);
            // Both ids are parsed with Integer.parseInt, so a non-numeric or null value throws
            // NumberFormatException here.
            refreshOfferCardData(Integer.parseInt(currentChargeId), Integer.parseInt(card_id));
            return;
        }
    }

    private void refreshOfferCardData(int charge_id, int card_id) {
        // Asks the server for the coin, bonus and total for this charge with the chosen coupon.
        // Only code "1" updates the dialog; any other code leaves the old numbers in place without
        // a message.
        MineNetWorkHttp.get().getChangeOfferCards(charge_id, card_id, new HttpProtocol.Callback<ChangeOfferCardBean>() {
            @Override
            public void onSuccess(ChangeOfferCardBean response) {
                if ("1".equals(response.getCode())) {
                    pay_dialog_count_tv.setText(response.getData().getCoin());
                    give_coin.setText("再送" + response.getData().getGive_coin());
                    total_tv.setText("总计：" + response.getData().getTotal_coin() + "个");
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 通过webview打开微信H5支付
     **/
    @SuppressLint("SetJavaScriptEnabled")
    private void openWebViewPayUrl(final WxPaybean paybean) {
        //移除原有的webview,添加新的webview
        if (mWebView != null) {
            // The previous WebView is removed and destroyed first, so the container holds at most
            // one.
            mContainer.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

        // Created with the application context and sized to fill the container; onPageFinished
        // hides it, so the user never sees its pages.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer.addView(mWebView);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // JavaScript must be on, because the loaded page does nothing but run a script that
        // redirects.
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {


                // A URL with the "weixin" scheme is given to an external app through ACTION_VIEW
                // for a result. Returning true stops the WebView from loading it, and returning
                // false lets every other URL load in place.
                LogPlus.i("pzf shouldOverrideUrlLoading==>newUrl", newUrl);
                Uri uri = Uri.parse(newUrl);
                final String weixin = "weixin";
                if (weixin.equals(uri.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivityForResult(intent, REQUEST_CODE_WECHAT_WEB);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The view is hidden after every finished page; the null check covers a callback
                // that arrives after onDestroy cleared the field.
                if (mWebView != null) {
                    mWebView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时取消加载
                handler.cancel();
            }
        });

        LogPlus.i("pzf", "跑来这里了");
        // The page is only a script that sets window.location to mweb_url. Loading it with
        // paydomain as base URL gives the page that origin, which the redirect request then comes
        // from.
        final String markVieW = "<script>window.location.href='" + paybean.data.mweb_url + "';</script>";//通过脚本跳转到支付地址
        // Stored before loading, because the external app may be opened during this load and
        // onActivityResult needs the id.
        mWebPayOid = paybean.data.oid;//存储订单oid
        mWebView.loadDataWithBaseURL(paybean.data.paydomain, markVieW, "text/html", "utf-8", null);

        // The pay dialog is closed as soon as the load starts; the result dialog comes only from
        // the later lookup.
        hidePayPlatformDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes and destroys the WebView so it is not left attached once the activity is gone;
        // the container check covers views that were never bound.
        if (mWebView != null) {
            if (mContainer != null) {
                mContainer.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void showSuccessDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitleTextColorResource(R.color.charge_dialog_text_color);
        builder.setPayResultTitle("充值成功");
        builder.setBackgroundResource(R.mipmap.charge_success_dialog_bg);
        builder.setNegativeButton(null, null);
        builder.setButtonTextColorResource(0, R.color.white);
        builder.setButtonBackground(0, R.mipmap.button_charge_bg);
        // The only button leads to HomeActivity; the negative button is cleared.
        builder.setPositiveButton(R.string.mall_pay5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launch(getActivity());
            }
        });
        builder.show();
    }

    private void showCardSuccessDialog(String content1, String content2) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitleTextColorResource(R.color.charge_dialog_text_color);
        // content1 goes into the mall_pay11 title, and content2, the daily_end value from the
        // order, goes into the mall_pay12 content.
        builder.setTitle(ResUtil.getString(R.string.mall_pay11, content1));
        builder.setContentTextColorResource(R.color.color_777);
        builder.setBackgroundResource(R.mipmap.charge_success_dialog_bg);
        builder.setContentTextSizeResource(R.dimen.normal_24sp);
        builder.setContent(ResUtil.getString(R.string.mall_pay12, content2));
        builder.setNegativeButton(null, null);
        builder.setButtonTextColorResource(0, R.color.white);
        builder.setButtonBackground(0, R.mipmap.button_charge_bg);
        builder.setPositiveButton(R.string.mall_pay5, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launch(getActivity());
            }
        });
        builder.show();
    }

    /**
     * 显示充值失败的dialog弹窗
     */
    private void showFailDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitleTextColorResource(R.color.charge_dialog_text_color);
        builder.setPayResultTitle(getResources().getString(R.string.mall_pay6));
        builder.setBackgroundResource(R.mipmap.charge_fail_dialog_bg);
        builder.setNegativeButton(null, null);
        builder.setButtonTextColorResource(0, R.color.white);
        builder.setButtonBackground(0, R.mipmap.button_charge_bg);
        // A null listener on the only button means it does nothing beyond what the dialog itself
        // does.
        builder.setPositiveButton(R.string.mall_pay20, null);
        builder.show();

    }

    private void submitPayPalPayEmit(PaypalBean bean) {
    }

    /**
     * Fills the grid inside the card row with DailyBean items; each cell opens the card purchase
     * dialog.
     */
    private class CardAdapter extends BaseListAdapter<ChargeMoneyBean.DataBean.DailyBean> {

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_mall_card_item;
        }

        @Override
        protected void inflateItem(ListViewHolder holder, int position) {
            final ChargeMoneyBean.DataBean.DailyBean item = (ChargeMoneyBean.DataBean.DailyBean) getItem(position);

            // Styling depends only on position parity: 0, 2, 4 get the week background, colors and
            // recommend tag, and 1, 3, 5 get the month style, whatever the item contains.
            boolean isWeek = position % 2 == 0;

            holder.getView(R.id.item_view).setBackgroundResource(isWeek ? R.mipmap.img_mall_week_bg : R.mipmap.img_mall_month_bg);
            // INVISIBLE keeps the tag's space, so all cells stay the same height.
            holder.getText(R.id.recommend_tv).setVisibility(isWeek ? View.VISIBLE : View.INVISIBLE);
            holder.setText(R.id.tv_title, item.name);
            holder.getText(R.id.tv_title).setTextColor(getResources().getColor(isWeek ? R.color.week_text_color : R.color.month_text_color));
            // mall_pay7 receives bodycoin, days and give_coin in that order; mall_pay8 receives
            // total_coin.
            holder.setText(R.id.tv_desc, CommonUtil.fromHtml(ResUtil.getString(R.string.mall_pay7, item.bodycoin, item.days, item.give_coin)));
            holder.setText(R.id.tv_total, CommonUtil.fromHtml(ResUtil.getString(R.string.mall_pay8, item.total_coin)));
            holder.setText(R.id.tv_money, String.format("￥%s", CommonUtil.formatMoney(item.money)));

            final boolean isWeekCard = isWeek;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCardPayDialog(item);
                    // The click event id follows the same parity: "5_1" for even cells and "5_2"
                    // for odd ones.
                    CommonUtil.sendUmengClickEvent(getApplicationContext(), isWeekCard ? "5_1" : "5_2");
                }
            });
        }
    }

    /**
     * Row layout: position 0 is the header, position 1 is the card grid only when there are cards,
     * and every later position is a product.
     */
    private class Adapter extends RecyclerView.Adapter<BaseRecyclerAdapter.CommonHolder> {

        /**
         * Product rows use RecyclerView's default view type, 0, which differs from both constants.
         */
        private static final int TYPE_HEAD = 2;
        private static final int TYPE_CARD = 1;
        private final List<ChargeMoneyBean.DataBean.ChargeBean> mProducts = new ArrayList<>();
        private final List<ChargeMoneyBean.DataBean.DailyBean> mCards = new ArrayList<>();
        private String mChildCoins;

        /**
         * Replaces the header text and both lists together and then redraws, so counts and
         * positions never mix old and new data.
         */
        private void setNewData(String mChildCoins, List<ChargeMoneyBean.DataBean.DailyBean> dailyBeanList, List<ChargeMoneyBean.DataBean.ChargeBean> chargeBeen) {
            synchronized (this) {
                this.mChildCoins = mChildCoins;
                mCards.clear();
                if (dailyBeanList != null) {
                    mCards.addAll(dailyBeanList);
                }
                mProducts.clear();
                if (chargeBeen != null) {
                    mProducts.addAll(chargeBeen);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Maps an adapter position to a product index by removing the header and, if present, the
         * card row. For example, position 3 gives mProducts[1] with cards and mProducts[2]
         * without; out-of-range positions give null.
         */
        private ChargeMoneyBean.DataBean.ChargeBean getProduct(int position) {
            int i = position - 1;
            if (mCards.size() > 0) {
                i = i - 1;
            }
            if (i >= 0 && i < mProducts.size()) {
                return mProducts.get(i);
            } else {
                return null;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEAD;
            }

            int i = position - 1;

            if (mCards.size() > 0) {
                if (i == 0) {
                    return TYPE_CARD;
                }
                i = i - 1;
            }

            // The remaining index is passed to super, which returns 0 by default, so every product
            // row gets the same view type.
            return super.getItemViewType(i);
        }

        @Override
        public BaseRecyclerAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEAD) {
                return new BaseRecyclerAdapter.CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_head, parent, false));
            } else if (viewType == TYPE_CARD) {
                return new BaseRecyclerAdapter.CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_card, parent, false));
            } else {
                return new BaseRecyclerAdapter.CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_product1, parent, false));
            }
        }


        @Override
        public void onBindViewHolder(BaseRecyclerAdapter.CommonHolder holder, int position) {
            int itemViewType = getItemViewType(position);
            if (itemViewType == TYPE_CARD) {
                GridView gridView = holder.getView(R.id.gridView);
                // When a grid row is rebound, its existing CardAdapter gets the new cards instead
                // of being replaced.
                if (gridView.getAdapter() != null) {
                    CardAdapter adapter = (CardAdapter) gridView.getAdapter();
                    adapter.setNewData(mCards);
                } else {
                    CardAdapter adapter = new CardAdapter();
                    adapter.setNewData(mCards);
                    gridView.setAdapter(adapter);
                }
                // Header and grid rows get no row click; only product rows and grid cells respond
                // to taps.
                holder.itemView.setOnClickListener(null);
            } else if (itemViewType == TYPE_HEAD) {
                holder.setText(R.id.child_coin, mChildCoins);
                holder.itemView.setOnClickListener(null);
            } else {
                final ChargeMoneyBean.DataBean.ChargeBean product = getProduct(position);

                if (product == null) {
                    // A position with no product leaves the row as it was last bound.
                    return;
                }

                // When the bodycoin field is 0, the separate bodyCoin field is shown instead.
                if (product.bodycoin == 0) {
                    holder.setText(R.id.tv_coins, getCoinText(holder.itemView.getResources(), product.bodyCoin, product.give_coin));
                } else {
                    holder.setText(R.id.tv_coins, getCoinText(holder.itemView.getResources(), product.bodycoin, product.give_coin));
                }

                if (!TextUtils.isEmpty(product.label)) {
                    holder.setVisibility(R.id.tv_tag, View.VISIBLE);
                    holder.setText(R.id.tv_tag, product.label);
                } else {
                    holder.setVisibility(R.id.tv_tag, View.INVISIBLE);
                }

                TextView tvOrgin = holder.getText(R.id.tv_origin);

                // The old price line shows only when money_before is above 0; otherwise it is GONE
                // and takes no space.
                if (product.money_before > 0) {
                    // setFlags replaces all paint flags with strike-through plus anti-alias, so
                    // the old price appears crossed out.
                    tvOrgin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    tvOrgin.setText(String.format("￥%s", CommonUtil.formatMoney(product.money_before)));

                    tvOrgin.setVisibility(View.VISIBLE);

                } else {
                    tvOrgin.setVisibility(View.GONE);
                }

                // The gift line needs both a non-empty name and a number above 0.
                if (!TextUtils.isEmpty(product.name) && product.number > 0) {
                    holder.setVisibility(R.id.tv_handsel, View.VISIBLE);

                    holder.setText(R.id.tv_handsel, holder.getResource().getString(R.string.mall_pay16, product.name, product.number));
                } else {
                    holder.setVisibility(R.id.tv_handsel, View.GONE);
                }

                holder.setText(R.id.tv_money, String.format("￥%s", CommonUtil.formatMoney(product.money)));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the flag before opening lets initOfferCard enable the coupon
                        // button for products when the server allows it.
                        isCanUserOffer = true;
                        showPayPlatformDialog(product);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Counts the product rows plus the header, plus one for the card row when there are
            // cards. For example, 5 products with cards give 7 rows, and with no cards 6.
            int count = mProducts.size() + 1;
            if (mCards.size() > 0) {
                count = count + 1;
            }

            return count;
        }

        private CharSequence getCoinText(Resources resources, int bodyCoin, int giveCoin) {
            // Builds HTML of the form "bodyCoin, quesend text in a black font tag, giveCoin"; for
            // example 100 and 20 give the two numbers around the black label.
            return CommonUtil.fromHtml(bodyCoin + " <font color='#000000'>" + resources.getString(R.string.quesend) + "</font> " + giveCoin);
        }
    }
}
