/*
 * Groups a sign's normal, gray and highlight image resource ids with the tip text and image views
 * showing it.
 */
package com.peltarel.zhuawawa.mine.activity.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 功能： 标签
 */

public class SignItem {
    public int normalImgSrc;
    public int grayImgSrc;
    public int highlightImgSrc;
    public TextView tips;
    public ImageView img;
}
