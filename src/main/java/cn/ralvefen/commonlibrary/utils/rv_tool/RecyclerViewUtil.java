package cn.ralvefen.commonlibrary.utils.rv_tool;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.ralvefen.commonlibrary.R;

/**
 * rv的工具
 */
public class RecyclerViewUtil {

    /**
     * 设置默认的分割线
     */
    public static void setDefaultDivider(RecyclerView rv, LinearLayoutManager manager) {
        setDivider(rv, manager, R.drawable.shape_defalut_divider);
    }

    /**
     * 设置分割线
     */
    public static void setDivider(RecyclerView rv, LinearLayoutManager manager, Drawable drawable) {
        // The orientation comes from the layout manager, so dividers follow the list direction.
        // Each call adds one more decoration, so calling it twice draws two dividers.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(rv.getContext(), manager.getOrientation());
        itemDecoration.setDrawable(drawable);
        rv.addItemDecoration(itemDecoration);
    }

    /**
     * 设置分割线
     */
    public static void setDivider(RecyclerView rv, LinearLayoutManager manager, int drawableResId) {
        // The resource is resolved through the view's own resources and then passed to the
        // Drawable overload.
        Drawable drawable = rv.getResources().getDrawable(drawableResId);
        setDivider(rv, manager, drawable);
    }

    /**
     * 关闭嵌套滑动
     */
    public static void setNestedScrolling(RecyclerView rv) {
        // Turns off nested scrolling so this list does not pass its scroll to a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(rv, false);
    }
}
