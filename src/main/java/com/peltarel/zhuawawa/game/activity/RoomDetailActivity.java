/*
 * Shows a two-tab room detail screen for one RoomInfoBean.Info passed in the intent extra
 * "room_info". launch puts the info into the intent, and onCreate reads it back and closes the
 * screen if it is absent. initViews then builds a ViewPager whose pages receive the same info in a
 * Bundle. It also builds a MagicIndicator tab bar bound to the pager, so swipes and tab taps stay
 * in step. Tab titles and the page count both come from the RoomDetailTabs string array.
 */
package com.peltarel.zhuawawa.game.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseShareActivity;
import com.peltarel.zhuawawa.game.bean.RoomInfoBean;
import com.peltarel.zhuawawa.game.fragment.CatchHistoryFragment;
import com.peltarel.zhuawawa.game.fragment.RoomDetailFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 房间详情
 */

public class RoomDetailActivity extends BaseShareActivity {
    /**
     * Filled by RoomDetailActivity_ViewBinding from magic_indicator, and attached to the pager at
     * the end of initViews.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Read from the "room_info" extra in onCreate and handed to every page through its arguments
     * Bundle.
     */
    private RoomInfoBean.Info mRoomInfo;

    /**
     * A null context or null info makes this a silent no-op, so the screen is never opened without
     * room data.
     */
    public static void launch(Context context, RoomInfoBean.Info info) {
        if (context == null || info == null) {
            return;
        }
        Intent intent = new Intent(context, RoomDetailActivity.class);
        intent.putExtra("room_info", info);
        // Starting an activity from a non-Activity context, such as an Application or Service,
        // needs FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the new screen in the caller's
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one written in launch and the one put into each page's Bundle.
        mRoomInfo = (RoomInfoBean.Info) getIntent().getSerializableExtra("room_info");
        // Without room info no page can be built, so the screen closes before initViews touches
        // the views.
        if (mRoomInfo == null) {
            finish();
            return;
        }

        initViews();

        // Both iv_back here and btn_back through onViewClicked close the screen.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        // The array length drives both adapters' getCount, so adding a title adds both a tab and a
        // page.
        final String[] tabs = getResources().getStringArray(R.array.RoomDetailTabs);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                // A fresh Bundle is made on each call; Fragment.instantiate sets it as the
                // fragment's arguments, so the page can still read "room_info" after it is
                // recreated.
                Bundle bundle = new Bundle();
                bundle.putSerializable("room_info", mRoomInfo);

                // Only position 0 is the room detail page; any other index, for example 1 with a
                // two-item array, gets CatchHistoryFragment.
                if (position == 0) {
                    return Fragment.instantiate(getActivity(), RoomDetailFragment.class.getName(), bundle);
                } else {
                    return Fragment.instantiate(getActivity(), CatchHistoryFragment.class.getName(), bundle);
                }
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });

        final int normalColor = ResUtil.getColor(getActivity(), R.color.normal_color);
        final int selectedColor = ResUtil.getColor(getActivity(), R.color.selected_color);
        // getDimension returns pixels, which is why setTextSize below uses COMPLEX_UNIT_PX rather
        // than sp.
        final float textSize = getResources().getDimension(R.dimen.normal_32dp);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setIndicatorOnTop(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours
                // while a swipe is in progress.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setText(tabs[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // index is final so the click selects the pager page that matches this title.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.indicator_color));
                linePagerIndicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.normal_4dp));
                // MODE_WRAP_CONTENT sizes the underline to the title text instead of the full tab
                // width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator; without it the
        // underline and colours would not follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    /**
     * Wired by RoomDetailActivity_ViewBinding through a debouncing click listener.
     */
    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * The layout must contain magic_indicator, view_pager, btn_back and iv_back, because the
     * binding and onCreate look all of them up.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_room_detail;
    }
}
