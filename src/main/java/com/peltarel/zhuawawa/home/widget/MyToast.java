/*
 * Wraps a Toast whose content is a view inflated from a custom layout, with the given text placed
 * in that layout's text view. makeText builds an instance exactly as the constructor does, and
 * show() displays it.
 */
package com.peltarel.zhuawawa.home.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peltarel.zhuawawa.R;

//自定义MyToast类
public class MyToast {
    private Toast mMyToast;

    public MyToast(Context context, CharSequence text, int duration) {
        // 获取LayoutInflater对象
        LayoutInflater inflater =LayoutInflater.from(context);

        // 由布局文件mytoast.xml创建一个View对象
        View layout = inflater.inflate(R.layout.mytoast, null);

        // 实例化TextView对象
        TextView textview = layout.findViewById(R.id.text1);
        textview.setText(text);

        // 创建Toast对象
        mMyToast = new Toast(context);
        mMyToast.setDuration(duration);
        mMyToast.setView(layout);
        // Centre gravity with zero offsets puts the toast in the middle of the screen instead of
        // the usual bottom position.
        mMyToast.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * 实例化Toast对象
     */
    public static MyToast makeText(Context context, CharSequence text,
                                   int duration) {
        return new MyToast(context, text, duration);
    }

    /**
     * 显示Toast
     */
    public void show() {
        if (mMyToast != null) {
            mMyToast.show();
        }
    }
}
