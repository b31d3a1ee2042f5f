/*
 * Inherits all behaviour from Umeng's WeChat callback activity and adds nothing.
 */
package com.peltarel.zhuawawa.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


}
