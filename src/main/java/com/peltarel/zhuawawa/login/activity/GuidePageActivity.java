/*
 * Shows a three-page swipeable introduction, with a row of indicator views that follows the
 * selected page. The start button asks LoginHelper whether a login is needed. It then opens either
 * the home screen or the welcome login screen, and records that the first start is over. The
 * indicator state is shared between onCreate and the page-change listener through mCurrIndicator.
 */
package com.peltarel.zhuawawa.login.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.AppConstant;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.helper.LoginHelper;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

/**
 * 首页引导页面
 */
public class GuidePageActivity extends BaseActivity {
    @BindView(R.id.guide_layout)
    ViewPager mViewPager;
    @BindView(R.id.pager_indicators)
    LinearLayout mPagerIndicators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager.setAdapter(new GuideAdapter());
        //选中第一个
        mCurrIndicator = mPagerIndicators.getChildAt(0);
        mCurrIndicator.setSelected(true);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Positions above 3 leave the indicators as they are.
                if (position > 3) {
                    return;
                }
                View indicator = mPagerIndicators.getChildAt(position);
                // The new indicator is selected before the old one is cleared, then becomes the
                // tracked current one. This keeps exactly one indicator highlighted after each
                // page change.
                indicator.setSelected(true);

                mCurrIndicator.setSelected(false);

                mCurrIndicator = indicator;

            }
        });

    }

    /**
     * Holds the indicator currently shown as selected, so the listener knows which one to clear.
     */
    private View mCurrIndicator;

    private class GuideAdapter extends PagerAdapter {

        /**
         * Indexed directly by page position. Its three entries match getCount, so positions 0 to 2
         * each have an image.
         */
        private int[] mGuideImgs = {
                R.mipmap.guide_img_1
                , R.mipmap.guide_img_2
                , R.mipmap.guide_img_3};

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and then added to the container by hand, as PagerAdapter
            // expects instantiateItem to do.
            View view = View.inflate(GuidePageActivity.this, R.layout.layout_guide_item, null);
            ImageView imageView = view.findViewById(R.id.guide_img);
            imageView.setImageResource(mGuideImgs[position]);
            container.addView(view);
            // The page view itself serves as the key object, which isViewFromObject matches by
            // identity.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only objects that are views, as instantiateItem returns.
            if (object instanceof View) {
                View view = (View) object;
                view.destroyDrawingCache();
                container.removeView(view);
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_guide_page;
    }


    @OnClick(R.id.guide_btn)
    public void onStartClick(View view) {
        new LoginHelper(GuidePageActivity.this).checkLogin(100, new LoginHelper.CheckLoginCallback() {
            @Override
            public void notNeedLogin() {
                startActivity(HomeActivity.class);
                finish();
            }

            @Override
            public void needLogin(boolean expire) {
                // The TX session is logged out on every route to login. The user session is
                // cleared only when expire is true.
                TXLoginMgr.getInstance().logout();
                // 需要重新登录
                if (expire) {
                    UserHelper.get().logout();
                }
                startActivity(WelcomeLoginActivity.class);
                finish();
            }
        });

        // The flag is set on every tap, whichever login branch follows, so the guide is marked as
        // seen once the user has pressed start.
        PrefUtil.getDefault().putBoolean(AppConstant.KEY_FIRST_START, false).apply();
    }
}
