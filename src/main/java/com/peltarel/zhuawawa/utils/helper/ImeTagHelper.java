package com.peltarel.zhuawawa.utils.helper;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.peltarel.zhuawawa.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The quick phrases offered above the chat input of a game room; a tap sends one as it is.
 */
public class ImeTagHelper {
    private final ArrayList<String> mTags = new ArrayList<>();

    private ImeTagHelper() {
    }

    private static class InstanceHolder {
        private static final ImeTagHelper sInstance = new ImeTagHelper();
    }

    public static ImeTagHelper get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Reloads the phrases (R.array.ime_tags). Until the first update the list is empty.
     */
    public void update() {
        mTags.clear();
        Collections.addAll(mTags, ResUtil.getResources().getStringArray(R.array.ime_tags));
    }

    public List<String> getTags() {
        return mTags;
    }
}
