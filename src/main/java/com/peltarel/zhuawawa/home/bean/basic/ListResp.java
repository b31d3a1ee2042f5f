/*
 * Narrows the holder so that its data payload is a List of items.
 */
package com.peltarel.zhuawawa.home.bean.basic;

import java.util.List;

public class ListResp<ITEM> extends BasicResp<List<ITEM>> {
}
