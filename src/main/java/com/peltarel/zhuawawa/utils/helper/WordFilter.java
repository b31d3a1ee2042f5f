/*
 * Masks sensitive words in text with asterisks, using a word list fetched through
 * CommonProto.get_keyword. A single lazily created instance holds the list. updateWords replaces
 * it when a response carries data, and filtString reads whatever list is current, so it masks
 * nothing until a fetch has succeeded.
 */
package com.peltarel.zhuawawa.utils.helper;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;

import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.bean.GetKeywordBean;

import java.util.ArrayList;

public class WordFilter {
    private final ArrayList<String> mWords = new ArrayList<>();
    /**
     * Cache of asterisk strings keyed by length, filled on demand by getStarString.
     */
    private final SparseArray<String> mStars = new SparseArray<>();

    private WordFilter() {
    }

    /**
     * Holder idiom: the instance is created on the first get() call, and class initialization
     * makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final WordFilter sInstance = new WordFilter();
    }

    public static WordFilter get() {
        return InstanceHolder.sInstance;
    }

    public void updateWords() {
        CommonProto.get().get_keyword(new HttpProtocol.Callback<GetKeywordBean>() {
            @Override
            public void onSuccess(GetKeywordBean getKeywordBean) {
                // A response without data, or a failed request, keeps the previous list.
                if (getKeywordBean.data != null) {
                    mWords.clear();
                    mWords.addAll(getKeywordBean.data);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }

    public String filtString(@NonNull String content) {
        if (!TextUtils.isEmpty(content) && mWords.size() != 0) {
            StringBuilder builder = new StringBuilder(content);

            // Maps match start to match end. If two words start at the same index, the longer end
            // is kept.
            SparseIntArray set = new SparseIntArray();

            //找到敏感词SparseIntArray
            for (int i = 0; i < mWords.size(); i++) {
                String wordItem = mWords.get(i);

                if (wordItem.length() != 0) {
                    int fromIndex = 0;
                    int index;

                    while ((index = builder.indexOf(wordItem, fromIndex)) > -1) {
                        int end = index + wordItem.length();
                        set.put(index, Math.max(end, set.get(index, end)));
                        // Resuming at the match end skips overlapping hits of the same word; for
                        // example, "aa" in "aaa" is found only at index 0.
                        fromIndex = end;
                    }
                }
            }

            //替换掉敏感词
            if (set.size() > 0) {
                for (int i = 0; i < set.size(); i++) {
                    final int start = set.keyAt(i);
                    final int end = set.valueAt(i);

                    // Each star run has the same length as the range it replaces, so later start
                    // and end positions stay valid; for example, words "ab" and "abc" in "xabcx"
                    // give a start of 1 mapped to an end of 4, and the result "x***x".
                    builder.replace(start, end, getStarString(end - start));
                }
            }

            return builder.toString();
        } else {
            return content;
        }
    }

    private String getStarString(int size) {
        String star = mStars.get(size);
        if (star == null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                builder.append('*');
            }
            star = builder.toString();
            mStars.put(size, star);
        }
        return star;
    }
}
