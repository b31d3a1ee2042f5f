/*
 * An empty subclass that takes all its behaviour from Umeng's WXCallbackActivity.
 */
package com.peltarel.zhuawawa.huawei;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
