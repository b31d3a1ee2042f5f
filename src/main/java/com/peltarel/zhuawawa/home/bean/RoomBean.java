/*
 * Binds the shared generic list response to Room elements and adds no fields of its own.
 */
package com.peltarel.zhuawawa.home.bean;

import com.peltarel.zhuawawa.home.bean.basic.ListResp;

public class RoomBean extends ListResp<Room> {
}
