package com.minenia.luckywawa.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The first tab of the home screen. The room grid, its header and the top bar belong to
 * HomeActivity's own layout, under the tab container; this tab is an empty, see-through page over
 * them that takes no touches, so selecting it shows the grid again once another tab is hidden.
 */
public class WawaFragment extends Fragment {
    public static WawaFragment newInstance(String from) {
        WawaFragment fragment = new WawaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
