/*
 * Builds the three home tabs: a new fragment per tab and a tab view that pairs an icon with a
 * title. The static arrays are parallel and indexed 0 to 2 in the same order getFragments fills
 * its array, so tab view i belongs to fragment i.
 */
package com.peltarel.customwidget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minenia.luckywawa.R;
import com.minenia.luckywawa.fragment.MakeMoneyFragment;
import com.minenia.luckywawa.fragment.MineFragment;
import com.minenia.luckywawa.fragment.WawaFragment;

public class DataGenerator {
    public static final int[] mTabRes = {R.drawable.tab_home_selector, R.drawable.tab_discovery_selector, R.drawable.tab_profile_selector};
    public static final int[] mTabResPressed = {R.drawable.ic_tab_wawa_selected, R.drawable.ic_tab_strip_icon_category_selected, R.drawable.ic_tab_mine_selected};
    /**
     * Reordering any of these arrays means reordering all three, and the fragment order in
     * getFragments too.
     */
    public static final String[] mTabTitle = {"抓娃娃", "赚钱", "我的"};

    /**
     * Each call creates three new fragments, all given the same from value, in the tab order of
     * the arrays above.
     */
    public static Fragment[] getFragments(String from) {
        Fragment[] fragments = new Fragment[3];
        fragments[0] = WawaFragment.newInstance(from);
        fragments[1] = MakeMoneyFragment.newInstance(from);
        fragments[2] = MineFragment.newInstance(from);
        return fragments;
    }

    /**
     * index must be 0 to 2 or the array lookups throw. With no parent passed, the root's layout params
     * are dropped.
     */
    public static View getTabView(Context context, int index) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ((ImageView) tabView.findViewById(R.id.tab_content_image)).setImageResource(mTabRes[index]);
        ((TextView) tabView.findViewById(R.id.tab_content_text)).setText(mTabTitle[index]);
        return tabView;
    }
}
