/*
 * Single callback handing over a whole list of MyGiftBean selections.
 */
package com.peltarel.zhuawawa.mine.interfaces;

import com.peltarel.zhuawawa.mine.bean.MyGiftBean;

import java.util.ArrayList;

public interface SelectedListener {
    void selected(ArrayList<MyGiftBean> myGift);
}
