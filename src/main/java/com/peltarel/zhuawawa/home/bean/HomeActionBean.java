/*
 * Binds the shared generic list response to HomeAction elements and adds no fields of its own.
 */
package com.peltarel.zhuawawa.home.bean;

import com.peltarel.zhuawawa.home.bean.basic.ListResp;

public class HomeActionBean extends ListResp<HomeAction> {
}
