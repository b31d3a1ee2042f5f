package cn.ralvefen.commonlibrary.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

public class GlideUtil {

    /**
     * Glide's requests tied to the host's lifecycle: an activity, a fragment or a Context. An answer
     * that arrives after its screen closed loads through the application (Glide refuses a closed one).
     */
    public static RequestManager getRequestManager(Object host) {
        if (host instanceof Activity && ((Activity) host).isDestroyed()) {
            return Glide.with(((Activity) host).getApplicationContext());
        }
        if (host instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) host);
        }
        if (host instanceof Activity) {
            return Glide.with((Activity) host);
        }
        if (host instanceof Fragment) {
            return Glide.with((Fragment) host);
        }
        if (host instanceof android.app.Fragment) {
            return Glide.with((android.app.Fragment) host);
        }
        if (host instanceof Context) {
            return Glide.with((Context) host);
        }
        throw new IllegalArgumentException("no Glide host: " + host);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        getRequestManager(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadCircleImg(Context context, String url, ImageView imageView) {
        getRequestManager(context).load(url).transform(new CircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadCircleImg(Context context, File file, ImageView imageView) {
        getRequestManager(context).load(file).transform(new CircleTransform(context)).into(imageView);
    }

    public static void loadCircleImg(Context context, int resId, ImageView imageView) {
        getRequestManager(context).load(resId).transform(new CircleTransform(context)).into(imageView);
    }
}
