/*
 * Implements the image picker library's ImageLoader interface with the app's Glide helper.
 * displayImage loads through GlideUtil and ignores the requested width and height. Preview display
 * and cache clearing do nothing.
 */
package com.peltarel.zhuawawa.home.widget;

import android.app.Activity;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.lzy.imagepicker.loader.ImageLoader;

public class PicassoImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            GlideUtil.loadImg(activity,path,imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

    }

    @Override
    public void clearMemoryCache() {
    }
}
