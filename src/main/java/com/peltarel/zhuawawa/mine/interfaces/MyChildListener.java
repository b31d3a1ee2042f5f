/*
 * Single callback passing a clicked child-list item bean together with an int.
 */
package com.peltarel.zhuawawa.mine.interfaces;

import com.peltarel.zhuawawa.mine.bean.MyChildItemBean;

public interface MyChildListener {

    void MyChildItemClick(MyChildItemBean.DataBean item, int i);
}
