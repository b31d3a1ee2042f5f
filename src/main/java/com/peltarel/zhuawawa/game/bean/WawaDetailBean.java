/*
 * Plain price and cover holder exposed through WawaDetailItem, with each getter returning its
 * field unchanged.
 */
package com.peltarel.zhuawawa.game.bean;

import com.peltarel.zhuawawa.game.bean.intfc.WawaDetailItem;

public class WawaDetailBean implements WawaDetailItem {
    public int price;
    public String cover;

    @Override
    public int getPrice() {
        return price;
    }

    @Override
    public String getCover() {
        return cover;
    }
}
