package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * show: a new short toast each time. showOne: one toast reused, so a new text replaces the one
 * showing instead of queueing after it.
 */
public class ToastUtil {

    private static Toast sToast;

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showOne(Context context, String text) {
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(text);
        }
        sToast.show();
    }

    public static void showOne(Context context, int resId) {
        showOne(context, context.getString(resId));
    }
}
