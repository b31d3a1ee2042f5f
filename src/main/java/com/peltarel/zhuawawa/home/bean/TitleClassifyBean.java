/*
 * Client-side holder pairing a TextView with its title text and integer index, not a server
 * response.
 */
package com.peltarel.zhuawawa.home.bean;

import android.widget.TextView;

//顶部分类标题
public class TitleClassifyBean {
    public TextView tv;
    public String title;
    public int index;
}
