/*
 * Banner image loader that hands each image path to GlideUtil to load into the given view.
 */
package com.peltarel.zhuawawa.mine.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.youth.banner.loader.ImageLoader;

/**
 * 自定义图片加载类
 */
public class GlideImageLoader extends ImageLoader {

    /**
     * path must be a String, since any other type fails at the cast.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //用Glide加载网络、drawable、sdcard中的图片
        String iconUrl = (String) path;
        GlideUtil.loadImg(context, iconUrl, imageView);

    }


}
