/*
 * RecyclerView holder that inflates or wraps a row view and hands out its children by id through a
 * lazily filled cache. The static get factories are the only way to build one, because both
 * constructors are private. Every setter looks its view up through getView, does nothing when the
 * id is not found in the row, and returns the holder, so calls can be chained in one expression.
 */
package com.peltarel.zhuawawa.mine.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Child views keyed by id. A found view is stored, so later lookups skip findViewById; a
     * missing id stores null and is searched again on the next call.
     */
    private SparseArray<View> mViews = new SparseArray<>();

    private BaseViewHolder(View itemView) {
        super(itemView);
    }

    private BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false so the parent supplies layout params while RecyclerView itself
        // adds the row; attaching here would give the view a parent too early.
        this(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public static BaseViewHolder get(Context context, ViewGroup parent, int layoutId) {
        return new BaseViewHolder(context, parent, layoutId);
    }

    public static BaseViewHolder get(View itemView) {
        return new BaseViewHolder(itemView);
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException where the
     * result is assigned, not here. An id absent from the row returns null.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Like every setter below, a missing view is skipped silently rather than failing, so a wrong
     * id shows up only as nothing happening.
     */
    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    /**
     * 设置TextView的文本
     *
     * @param viewId        view的id
     * @param textResouceId 文本的Id
     */
    public BaseViewHolder setText(@IdRes int viewId, @StringRes int textResouceId) {
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setText(textResouceId);
        }
        return this;
    }

    /**
     * 设置文本的颜色
     *
     * @param viewId   view的id
     * @param colorRes 颜色的资源Id
     */
    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorRes int colorRes) {
        TextView textView = getView(viewId);
        if (textView != null) {
            // colorRes is a resource id and is resolved to a color here; passing a raw ARGB int
            // would be looked up as an id.
            textView.setTextColor(itemView.getResources().getColor(colorRes));
        }
        return this;
    }

    /**
     * 设置ImageView要显示的图片
     *
     * @param viewId   view的id
     * @param imageResId 图片的资源Id
     */
    public BaseViewHolder setImageResource(@IdRes int viewId, int imageResId) {
        ImageView imageView = getView(viewId);
        if (imageView != null) {
            imageView.setImageResource(imageResId);
        }
        return this;
    }

    /**
     * 设置ImageView要显示的图片
     *
     * @param viewId   view的id
     * @param bitmap   要显示的Bitmap对象
     */
    public BaseViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView imageView = getView(viewId);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        return this;
    }


    /**
     * 设置View的Visibility状态
     * @param viewId view的id
     * @param visibility 显示或隐藏的状态：{@link View#VISIBLE}、{@link View#INVISIBLE}、{@link View#GONE}
     */
    public BaseViewHolder setVisibility(@IdRes int viewId, int visibility) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * 设置View显示或隐藏状态
     *
     * @param viewId view的id
     * @param hasView 显示或隐藏的状态
     */
    public BaseViewHolder showOrHideView(@IdRes int viewId, boolean hasView) {
        View view = getView(viewId);
        if (view != null) {
            if (hasView) {
                view.setVisibility(View.VISIBLE);
            } else {
                // false uses INVISIBLE, so the hidden view still takes its layout space; use
                // setVisibility with GONE to collapse it.
                view.setVisibility(View.INVISIBLE);
            }
        }
        return this;
    }

    /**
     * @param viewId view的id
     * @param obj    要绑定都View的对象
     */
    public BaseViewHolder setTag(@IdRes int viewId, Object obj) {
        View view = getView(viewId);
        if (view != null) {
            view.setTag(obj);
        }
        return this;
    }

    /**
     * 将对象放入View内部
     *
     * @param viewId view的id
     * @param key    用来标示对象的键值
     * @param obj    要绑定都View的对象
     */
    public BaseViewHolder setTag(@IdRes int viewId, @IdRes int key, Object obj) {
        View view = getView(viewId);
        if (view != null) {
            // Android requires the key to be an id resource; any other int makes View.setTag throw
            // IllegalArgumentException.
            view.setTag(key, obj);
        }
        return this;
    }

    /**
     * 设置View是否可点击
     *
     * @param viewId   view的id
     * @param clickble true可点击 false不可点击
     */
    public BaseViewHolder setClickable(int viewId, boolean clickble) {
        View view = getView(viewId);
        if (view != null) {
            view.setClickable(clickble);
        }
        return this;
    }
}
