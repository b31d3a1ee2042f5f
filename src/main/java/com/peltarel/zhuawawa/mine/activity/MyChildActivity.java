/*
 * Shows the user's prizes in three swipeable tabs, each a fragment, with a MagicIndicator title
 * strip kept in step with the ViewPager. onCreate wires the title bar, registers with EventBus,
 * and builds the pager and indicator. Other code can switch tabs by posting a MyChildIndexEvent,
 * which is handled on the main thread until onDestroy unregisters it. The title bar's right text
 * opens GameRecordActivity.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.event.MyChildIndexEvent;
import com.peltarel.zhuawawa.mine.fragment.wawa.DeliverFinishFragment;
import com.peltarel.zhuawawa.mine.fragment.wawa.DeliverWaitFragment;
import com.peltarel.zhuawawa.mine.fragment.wawa.DepositFragment;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyChildActivity extends BaseActivity {
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private TTAdNative mTTAdNative;
    /**
     * Array order sets the tab positions that event.index and title clicks refer to. The pager
     * takes its page count from this array, while the indicator takes its count from the
     * myChild_status string array, so the two must have the same length.
     */
    private static final String[] FRAGMENTS = {
            DepositFragment.class.getName(),
            DeliverWaitFragment.class.getName(),
            DeliverFinishFragment.class.getName(),
    };
    
    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_child;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GameRecordActivity.class);
            }
        });
        // Paired with unregister in onDestroy; registering twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this);
    
        initViews();
    
    }
    private void loadBannerAd(final String codeId) {
        //创建feed广告请求类型参数AdSlot
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // Asks for one native ad for the given code id, accepting a 600 by 300 image and allowing
        // deep links.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 300)
                .setNativeAdType(1)
                .setAdCount(1)
                .build();
    
        //请求广告，调用feed广告异步请求接口
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String desc) {
                // Any load error only shows a short toast, and the screen stays as it is.
                Toast.makeText(MyChildActivity.this.getActivity(), "暂无广告", Toast.LENGTH_SHORT).show();
            }
        
            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // Only the first returned ad is read; a null entry ends the callback.
                TTNativeAd ad = list.get(0);
                if (ad == null) {
                    return;
                }
            
            }
        });
    }
    private void initViews() {
        // With three pages, a limit of 2 keeps every page alive whichever tab is current, so
        // switching tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new Adapter(getSupportFragmentManager(), FRAGMENTS));
        
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the strip's width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            private String[] titles = getResources().getStringArray(R.array.myChild_status);
            
            @Override
            public int getCount() {
                return titles.length;
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the user swipes, not only when a page settles.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#546674"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fead00"));
                // getDimensionPixelSize already returns pixels, so the size is applied in pixel
                // units to avoid scaling it a second time.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_32sp));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title moves the pager, and ViewPagerHelper then updates the
                        // indicator from the pager's callbacks.
                        mViewPager.setCurrentItem(index);
                    }
                });
                
                return simplePagerTitleView;
            }
            
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(context.getResources().getDimensionPixelSize(R.dimen.normal_4dp));
                indicator.setColors(Color.parseColor("#fead00"));
                return indicator;
            }
        });
        
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which keeps the
        // underline and title colours in step with swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
    
    /**
     * Pages are built from class names. FragmentPagerAdapter calls getItem only when the fragment
     * manager does not already hold a fragment for that position.
     */
    private class Adapter extends FragmentPagerAdapter {
        private String[] mFragments;
        
        private Adapter(FragmentManager fm, String... classNames) {
            super(fm);
            mFragments = classNames;
        }
        
        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate uses the class's no-argument constructor, so each listed
            // fragment class needs one.
            return Fragment.instantiate(getActivity(), mFragments[position]);
        }
        
        @Override
        public int getCount() {
            return mFragments.length;
        }
    }
    
    /**
     * Runs on the main thread, which is needed because it changes the ViewPager; event.index must
     * be a valid position from 0 to 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyChildIndexChanged(MyChildIndexEvent event) {
        mViewPager.setCurrentItem(event.index);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding the destroyed activity and from delivering
        // events to its dead views.
        EventBus.getDefault().unregister(this);
    }
}
