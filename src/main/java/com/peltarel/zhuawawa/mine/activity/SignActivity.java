/*
 * Shows a seven-day sign-in reward screen where the user can claim today's reward, switch a
 * reminder setting, or open the coin mall. onCreate fills dayDic with one SignItem per day,
 * holding the day's image, its tip label and three drawable ids. updateData then paints every day
 * from the sign-in data held by SignComponent. initEvent sends clicks from four views through one
 * listener and subscribes to SignDataChangedEvent, so any later data change repaints the days;
 * onDestroy removes that subscription. Claiming calls addSignIn and opens a success panel, and the
 * reminder checkbox sends its value only when it differs from mOriginAlarm.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.game.event.SignDataChangedEvent;
import com.peltarel.zhuawawa.game.observer.SignDataChangedObserver;
import com.peltarel.zhuawawa.mine.activity.model.SignItem;
import com.peltarel.zhuawawa.popups.bean.SignInBean;
import com.peltarel.zhuawawa.popups.bean.SignInResultBean;
import com.peltarel.zhuawawa.popups.component.PopupsComponent;
import com.peltarel.zhuawawa.popups.component.SignComponent;
import com.peltarel.zhuawawa.popups.network.SignInNetworkHttp;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

//签到奖励
public class SignActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;

    /**
     * Reminder setting as last known to match the server ("1" in notify means true).
     * checkAndUpdateSignInAlarm compares the checkbox against it to skip unneeded requests. Only
     * updateData or a successful update request changes it.
     */
    private boolean mOriginAlarm;
    @BindView(R.id.day1)
    ImageView imgDay1;
    @BindView(R.id.day2)
    ImageView imgDay2;
    @BindView(R.id.day3)
    ImageView imgDay3;
    @BindView(R.id.day4)
    ImageView imgDay4;
    @BindView(R.id.day5)
    ImageView imgDay5;
    @BindView(R.id.day6)
    ImageView imgDay6;
    @BindView(R.id.day7)
    ImageView imgDay7;


    @BindView(R.id.dayTips1)
    TextView labelDay1;
    @BindView(R.id.dayTips2)
    TextView labelDay2;
    @BindView(R.id.dayTips3)
    TextView labelDay3;
    @BindView(R.id.dayTips4)
    TextView labelDay4;
    @BindView(R.id.dayTips5)
    TextView labelDay5;
    @BindView(R.id.dayTips6)
    TextView labelDay6;
    @BindView(R.id.dayTips7)
    TextView labelDay7;


    /**
     * Day number (1 to 7) to its views and drawables, filled once in initComponents. updateData
     * looks entries up by each item's recently value, so any recently outside 1 to 7 gives null
     * there and the following dereference throws.
     */
    private HashMap<Integer, SignItem> dayDic = new HashMap<>();

    @BindView(R.id.checkBox)
    CheckBox cbNotice;
    @BindView(R.id.btnGet)
    Button btnGet;

    @BindView(R.id.downLayout)
    FrameLayout downlayout;
    @BindView(R.id.supersigntag)
    ImageView supersigntag;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;

    @BindView(R.id.successview)
    FrameLayout successViewFrameLayout;

    @BindView(R.id.success1)
    ImageView imgSuccess1;
    @BindView(R.id.success2)
    ImageView imgSuccess2;
    @BindView(R.id.labeltips)
    TextView tvTips;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.signTipsTv)
    TextView signTipsTv;


    /**
     * Kept in a field so onDestroy can remove the same instance it registered.
     */
    private SignDataChangedObserver signDataChangedObserver;
    /**
     * The sign-in data the app keeps (SignComponent.signBean), read again by updateData, which
     * draws nothing while it is null.
     */
    private static SignInBean signInBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sign_window2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be filled when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);
        // initComponents must run first: it fills dayDic, which updateData and the observer
        // registered in initEvent both read.
        initComponents();
        initEvent();
    }

    /**
     * Builds the day cache, hides every tip label and the success panel, then draws the current
     * data once.
     */
    private void initComponents() {

        addViewItemToCacheForCalc(1, imgDay1, labelDay1, R.mipmap.n_1, R.mipmap.g_1, R.mipmap.h_1);
        addViewItemToCacheForCalc(2, imgDay2, labelDay2, R.mipmap.n_2, R.mipmap.g_2, R.mipmap.h_2);
        addViewItemToCacheForCalc(3, imgDay3, labelDay3, R.mipmap.n_3, R.mipmap.g_3, R.mipmap.h_3);
        addViewItemToCacheForCalc(4, imgDay4, labelDay4, R.mipmap.n_4, R.mipmap.g_4, R.mipmap.h_4);
        addViewItemToCacheForCalc(5, imgDay5, labelDay5, R.mipmap.n_5, R.mipmap.g_5, R.mipmap.h_5);
        addViewItemToCacheForCalc(6, imgDay6, labelDay6, R.mipmap.n_6, R.mipmap.g_6, R.mipmap.h_6);
        addViewItemToCacheForCalc(7, imgDay7, labelDay7, R.mipmap.n_7, R.mipmap.h_7, R.mipmap.n_7);

        Iterator<Integer> keys = dayDic.keySet().iterator();
        while (keys.hasNext()) {
            Integer day = keys.next();
            SignItem signItem = dayDic.get(day);

            if (signItem == null) continue;
            // Only days listed in sign_score get their tip shown again in updateData, so any day
            // missing from the list keeps a hidden label.
            signItem.tips.setVisibility(View.INVISIBLE);//先隐藏所有Tips标签

        }

        // With flag false, the type and tips arguments are ignored; the panel is only made
        // invisible.
        setSuccessViewVisible(false, -1, "");

        updateData();

    }


    //根据签到数据刷新每天的图片、文字及按钮状态
    private void updateData() {
        // Also refreshes the static field that requestSign later reads. With no data, the method
        // returns early and the screen keeps its default images, hidden tips and unchanged
        // checkbox.
        signInBean = SignComponent.INSTANCE.getSignBean();
        if (signInBean == null) {
            return;
        }

        // Only the exact string "1" counts as on; any other value, null included, unticks the box.
        mOriginAlarm = "1".equals(signInBean.data.notify);
        cbNotice.setChecked(mOriginAlarm);

        if (signInBean != null) {

            // Each entry is placed by its recently day rather than by its list position, so the
            // order of the list does not affect the drawing.
            List<SignInBean.SignInItem> list = signInBean.data.sign_score;

            int count = list.size();
            for (int i = 0; i < count; i++) {
                SignInBean.SignInItem item = list.get(i);
                SignItem dayItem = dayDic.get(item.recently);
                String extraStr = "";
                if (!TextUtils.isEmpty(item.extraparam)) {
                    extraStr = item.extraparam;
                }
                dayItem.tips.setVisibility(View.VISIBLE);
                // The label is the score with extraparam appended; for example, score 20 with an
                // empty extraparam shows "20".
                dayItem.tips.setText(item.score + extraStr);


                // signstate must be numeric, or parseInt throws NumberFormatException. 0 gives the
                // normal image with colour d6caad, 1 the highlight image with white, 2 the gray
                // image with b1aaab. Any other value leaves that day's image and colour as they
                // were.
                switch (Integer.parseInt(item.signstate)) {
                    case 0:
                        dayItem.img.setBackgroundResource(dayItem.normalImgSrc);
                        dayItem.tips.setTextColor(getApplicationContext().getResources().getColor(R.color.d6caad));
                        break;
                    case 1:
                        dayItem.img.setBackgroundResource(dayItem.highlightImgSrc);
                        dayItem.tips.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                        break;
                    case 2:
                        dayItem.img.setBackgroundResource(dayItem.grayImgSrc);
                        dayItem.tips.setTextColor(getApplicationContext().getResources().getColor(R.color.b1aaab));
                        break;
                }
            }

            // INVISIBLE rather than GONE keeps the button's space in the layout when it cannot be
            // pressed.
            if (signInBean.data.sign_info.cursignstate == 1) {
                btnGet.setVisibility(View.VISIBLE);
            } else {
                btnGet.setVisibility(View.INVISIBLE);
            }

            if ("1".equals(signInBean.data.ischarged)) {
                downlayout.setVisibility(View.GONE);
            } else {
                downlayout.setVisibility(View.VISIBLE);
            }


            // The tag and signTipsTv are always shown or hidden together.
            if ("1".equals(signInBean.data.issupersign)) {
                supersigntag.setVisibility(View.VISIBLE);
                signTipsTv.setVisibility(View.VISIBLE);
            } else {
                supersigntag.setVisibility(View.GONE);
                signTipsTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Stores one day's views and drawables; calling again with the same day replaces the earlier
     * entry.
     */
    private void addViewItemToCacheForCalc(int day, ImageView view, TextView tips, int normalImgSrcSign, int grayImgSrc, int highlightImgSrc) {

        SignItem dayViewItem = new SignItem();
        dayViewItem.img = view;
        dayViewItem.tips = tips;

        dayViewItem.normalImgSrc = normalImgSrcSign;

        dayViewItem.grayImgSrc = grayImgSrc;
        dayViewItem.highlightImgSrc = highlightImgSrc;

        dayDic.put(day, dayViewItem);
    }

    public void initEvent() {
        // One listener serves four views and picks the action by comparing the clicked view's
        // identity.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == btnGet) {
                    SignActivity.this.requestSign();
                }

                if (view == btnRecharge) {
                    SignActivity.this.requestRecharge();
                }

                // A CheckBox toggles its checked state before the click listener runs, so
                // isChecked already holds the new value here.
                if (view == cbNotice) {
                    SignActivity.this.checkAndUpdateSignInAlarm();
                }

                if (view == btnClose) {
                    SignActivity.this.setSuccessViewVisible(false, -1, "");
                }

            }
        };
        btnGet.setOnClickListener(listener);
        btnClose.setOnClickListener(listener);
        btnRecharge.setOnClickListener(listener);
        cbNotice.setOnClickListener(listener);

        // Each notification from SignDataChangedEvent reruns updateData, which reads SignComponent
        // again.
        signDataChangedObserver = new SignDataChangedObserver() {
            @Override
            public void onUpdateData() {
                updateData();
            }
        };

        //注册订阅
        SignDataChangedEvent.getInstance().addSignDataChangedEventObserver(signDataChangedObserver);
    }

    //查询修改后的设置并更新到服务器
    private void checkAndUpdateSignInAlarm() {
        // For example, with the server at "1" (mOriginAlarm true), unticking sends "0". If that
        // request fails, mOriginAlarm stays true, so ticking the box again matches it and sends
        // nothing.
        if (mOriginAlarm == cbNotice.isChecked()) {
            return;
        }

        final Context finalCxt = getApplicationContext();
        final boolean alarm = cbNotice.isChecked();
        // The request runs on the io scheduler and its callbacks run on the main thread.
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed.
        SignInNetworkHttp.get().updateSignInAlarm(alarm ? "1" : "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SignActivity.this.<BaseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SuccessFailureAction<BaseBean>() {
                    @Override
                    public void onFailure(ErrorMsgException e) {
                        ToastUtil.show(finalCxt, e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean o) {
                        mOriginAlarm = alarm;
                    }
                });

    }

    private void requestSign() {
        final Context cxt = getApplicationContext();
        // The button stays disabled while the request is pending, and both callbacks enable it
        // again.
        btnGet.setEnabled(false);
        SignInNetworkHttp.get().addSignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SignActivity.this.<SignInResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SuccessFailureAction<SignInResultBean>() {
                    @Override
                    public void onFailure(ErrorMsgException e) {
                        btnGet.setEnabled(true);
                        ToastUtil.show(cxt, e.getMessage());
                    }

                    @Override
                    public void onSuccess(SignInResultBean o) {
                        btnGet.setEnabled(true);

                        //需要判断是否为大签
                        boolean isBigAward = false;

                        // The check uses the data from the last updateData. Every list entry
                        // before the last must have signstate 2 (null entries are skipped), and
                        // the returned recently must parse to 7. For example, six leading "2"
                        // entries and recently "7" give type 1; a "1" at index 3 breaks the loop
                        // and gives type 0.
                        if (signInBean != null) {
                            List<SignInBean.SignInItem> infoList = signInBean.data.sign_score;

                            boolean isLastDayAward = true;
                            int len = infoList.size();
                            // len - 1 leaves out the last element. With an empty list the loop
                            // never runs, so isLastDayAward stays true.
                            for (int i = 0; i < len - 1; i++) {
                                SignInBean.SignInItem item = infoList.get(i);
                                if (item != null) {
                                    if (Integer.parseInt(item.signstate) != 2) {//前面还有非2状态的天，不算大签
                                        isLastDayAward = false;
                                        break;
                                    }
                                }
                            }

                            //再根据本次签到的天是否是7来决定是否为大签
                            if (isLastDayAward) {
                                if (Integer.parseInt(o.data.recently) == 7) { //标记为7天大签
                                    isBigAward = true;
                                }
                            }
                        }

                        // Type 1 shows imgSuccess2 and type 0 shows imgSuccess1, with the server's
                        // tips text below.
                        setSuccessViewVisible(true, isBigAward ? 1 : 0, o.data.tips);
                        //签到成功后去检测弹窗
                        if (!TextUtils.isEmpty(UserHelper.get().getId())) {
                            // Popups are only checked when UserHelper has a non-empty user id.
                            PopupsComponent.checkAndShowPopups(getActivity(), cxt.getPackageName(), false);
                        }
                    }
                });
    }

    private void requestRecharge() {
        startActivity(CoinsMallActivity.class);
    }

    /**
     * With flag true, both images are reset to invisible before one is shown, so exactly one is
     * ever visible. With flag false, the whole panel becomes INVISIBLE.
     */
    private void setSuccessViewVisible(boolean flag, int type, String tips) {

        if (flag) {
            successViewFrameLayout.setVisibility(View.VISIBLE);
            imgSuccess1.setVisibility(View.INVISIBLE);
            imgSuccess2.setVisibility(View.INVISIBLE);

            if (type == 1) {
                imgSuccess2.setVisibility(View.VISIBLE);
            } else {
                imgSuccess1.setVisibility(View.VISIBLE);
            }

            tvTips.setText(tips);

        } else {
            successViewFrameLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this removal, later sign-data events would keep calling updateData on this
        // destroyed activity's views.
        if (signDataChangedObserver != null) {
            SignDataChangedEvent.getInstance().deleteSignDataChangedEventObserver(signDataChangedObserver);
        }

    }

}
