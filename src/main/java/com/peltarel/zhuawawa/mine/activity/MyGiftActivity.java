/*
 * Shows the user's gift screen. One network request fills the header: name, avatar, sex icon and
 * two count lines with the number emphasized. Four MyGiftFragment pages sit in a ViewPager tied to
 * a MagicIndicator tab strip. The fragments report the current selection through getChoose, which
 * enables or disables the send button, shows the count and stores a comma-joined id string in
 * chooseStr; tapping send hands that string to SendWawaAddressActivity. The first flag is cleared
 * whenever this screen launches another activity, so onResume reloads the visible page only after
 * returning from one of those screens, not on first display.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.bean.ConvertListBean;
import com.peltarel.zhuawawa.mine.bean.ConvertNumBean;
import com.peltarel.zhuawawa.mine.bean.GiftDataBean;
import com.peltarel.zhuawawa.mine.fragment.MyGiftFragment;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 我的礼物
 */
public class MyGiftActivity extends BaseActivity {
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img_show)
    ImageView mImgShow;
    @BindView(R.id.img_sex)
    ImageView mImgSex;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.tv_numble)
    TextView mTvNumble;
    @BindView(R.id.tv_use)
    TextView mTvUse;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.select_num)
    TextView mSelectNum;

    /**
     * Pager adapter over the four page fragments built in initViewPager.
     */
    private InnerFragmentAdapter mAdapter;
    private DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * The four pages, created with index strings "0" to "3" in initViewPager. They are kept as
     * fields so onResume can reach the refresh layout of whichever page the ViewPager shows.
     */
    private MyGiftFragment myGiftFragment1;
    private MyGiftFragment myGiftFragment2;
    private MyGiftFragment myGiftFragment3;
    private MyGiftFragment myGiftFragment4;
    /**
     * Comma-separated ids of the currently selected items, rebuilt on every getChoose call; empty
     * until the first selection callback.
     */
    private String chooseStr = "";
    /**
     * True until this screen starts another activity (the exchange screen or the send-address
     * screen). While true, onResume skips the refresh, so the first display does not trigger a
     * second load.
     */
    private boolean first = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared avatar request: a placeholder while loading, a circle crop, and disk caching of
        // both source and result. The header callback reuses it by calling load with the avatar
        // URL.
        mRequestBuilder = GlideUtil.getRequestManager(getActivity())
                .fromString()
                .placeholder(R.drawable.default_avatar)
                .transform(new CircleTransform(getActivity()))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        mTitleBar.leftExit(this);
        // The right title action opens the exchange screen. Clearing first makes the following
        // onResume reload the current page.
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first = false;
                startActivity(ExchangeGitActivity.class);
            }
        });

        // The initial count comes from the layout text, which must parse as an integer. If it is
        // 0, the send button starts unclickable with the grey background.
        if (Integer.parseInt(mSelectNum.getText().toString()) == 0) {
            mTvSend.setClickable(false);
            mTvSend.setBackground(getDrawable(R.drawable.shape_txt_30_grey));
        }
        // Pages are built before the request is sent, so the tabs appear while the header is still
        // loading.
        initViewPager();
        // On success this fills name, counts, avatar and sex icon; on failure it only toasts the
        // error message.
        MineNetWorkHttp.get().getConvertNum(new HttpProtocol.Callback<ConvertNumBean>() {
            @Override
            public void onSuccess(ConvertNumBean bean) {
                mName.setText(bean.data.name);
                String content = getString(R.string.text13);
                String name = String.valueOf(bean.data.number);
                String wawa = getString(R.string.txt_user_information_6);
                // Both count lines are built as prefix + number + suffix, with spans covering only
                // the number. Example: a 5-character prefix and number 12 give span range 5 to 7,
                // the two digits, drawn black at 1.3 times size.
                String all = content + name + wawa;
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.BLACK);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.3f);
                SpannableStringBuilder spannable = new SpannableStringBuilder(all);
                spannable.setSpan(redSpan, content.length(), (content + name).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(relativeSizeSpan, content.length(), (content + name).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvNumble.setText(spannable);

                // The second line repeats the same number between different strings and colors it
                // with button_bg instead of black.
                String content1 = getString(R.string.text63);
                String name1 = String.valueOf(bean.data.number);
                String wawa1 = getString(R.string.text12);
                String all1 = content1 + name1 + wawa1;
                ForegroundColorSpan redSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.button_bg));
                RelativeSizeSpan relativeSizeSpan1 = new RelativeSizeSpan(1.3f);
                SpannableStringBuilder spannable1 = new SpannableStringBuilder(all1);
                spannable1.setSpan(redSpan1, content1.length(), (content1 + name1).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable1.setSpan(relativeSizeSpan1, content1.length(), (content1 + name1).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvUse.setText(spannable1);

                // Sex "2" shows the lady icon and any other non-empty value shows the man icon. A
                // null or empty value leaves the image from the layout.
                mRequestBuilder.load(bean.data.avatar).into(mImgShow);
                if (!TextUtils.isEmpty(bean.data.sex) && "2".equals(bean.data.sex)) {
                    mImgSex.setImageResource(R.mipmap.ic_lady);
                } else if (!TextUtils.isEmpty(bean.data.sex)) {
                    mImgSex.setImageResource(R.mipmap.ic_man);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Builds the pages in a fixed order. That order must match both the onResume switch (index 0
     * to 3) and the tab titles from gift_status. Each GiftDataBean carries its page index as a
     * string.
     */
    private void initViewPager() {
        List<Fragment> mFragmentList;
        mFragmentList = new ArrayList<>();
        myGiftFragment1 = new MyGiftFragment(new GiftDataBean(String.valueOf(0)));
        myGiftFragment2 = new MyGiftFragment(new GiftDataBean(String.valueOf(1)));
        myGiftFragment3 = new MyGiftFragment(new GiftDataBean(String.valueOf(2)));
        myGiftFragment4 = new MyGiftFragment(new GiftDataBean(String.valueOf(3)));

        mFragmentList.add(myGiftFragment1);
        mFragmentList.add(myGiftFragment2);
        mFragmentList.add(myGiftFragment3);
        mFragmentList.add(myGiftFragment4);

        mAdapter = new InnerFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);

        // 初始化指示器
        initPeriodIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after returning from a launched screen. The switch maps pager index 0–3 to the
        // matching fragment and starts its pull-to-refresh; any other index does nothing.
        if (!first) {
            switch (mViewPager.getCurrentItem()) {
                case 0:
                    myGiftFragment1.mTrflayout.startRefresh();
                    break;
                case 1:
                    myGiftFragment2.mTrflayout.startRefresh();
                    break;
                case 2:
                    myGiftFragment3.mTrflayout.startRefresh();
                    break;
                case 3:
                    myGiftFragment4.mTrflayout.startRefresh();
                    break;
            }
        }

    }

    /**
     * Builds one tab per gift_status entry. Adjust mode shares the width among the titles, and a
     * title click moves the pager to that index. ViewPagerHelper.bind keeps the indicator in step
     * with swipes.
     */
    private void initPeriodIndicator() {
        final String[] periods = getResources().getStringArray(R.array.gift_status);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return periods.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // 自定义page title view
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setText(periods[index]);
                pagerTitleView.setNormalColor(Color.parseColor("#666666"));
                pagerTitleView.setSelectedColor(Color.parseColor("#55c3f1"));

                // The dimension is already in pixels, hence COMPLEX_UNIT_PX, so the text size is
                // not scaled a second time.
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_28dp));

                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // MODE_EXACTLY draws the line at the fixed 40dp width set below, rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);


                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#55c3f1"));

                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Both branches return 1, so every tab gets the same share of width.
                if (index == 1) {
                    return 1f;
                }
                return 1f;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        // With four pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(3);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_git;
    }

    /**
     * Static pager adapter over a fixed list; the page count is the list size.
     */
    private static class InnerFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;


        public InnerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;


        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    /**
     * Send clears first so the page reloads on return, then passes the current id string to the
     * address screen.
     */
    @OnClick(R.id.tv_send)
    public void onClick() {
        first = false;
        SendWawaAddressActivity.launch(this, chooseStr);
    }

    /**
     * Called with the current selection. An empty list makes send unclickable and grey; otherwise
     * it becomes clickable with the normal background. The count shows the list size, and ids are
     * joined with commas and no trailing comma: ids 7, 9, 12 give "7,9,12", and an empty list
     * gives "".
     */
    public void getChoose(List<ConvertListBean.DataBean> data) {
        if (data.size() == 0) {
            mTvSend.setClickable(false);
            mTvSend.setBackground(getDrawable(R.drawable.shape_txt_30_grey));
        } else {
            mTvSend.setClickable(true);
            mTvSend.setBackground(getDrawable(R.drawable.button_shape));
        }
        mSelectNum.setText(String.valueOf(data.size()));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            // The separator is skipped only after the last element.
            if (i == data.size() - 1) {   //拼接字符串
                builder.append(data.get(i).id);
            } else {
                builder.append(data.get(i).id);
                builder.append(",");
            }
        }
        String turns = builder.toString();
        chooseStr = turns;
    }
}
