/*
 * Holds one ad's fields; valid() needs both img and title to be non-null and non-empty.
 */
package com.peltarel.zhuawawa.ad.bean

import android.text.TextUtils

class AdItem {
    var img: String? = null
    var title: String? = null
    var content: String? = null
    var word: String? = null
    var android: String? = null
    var ios: String? = null

    fun valid(): Boolean {
        return !TextUtils.isEmpty(img)&&!TextUtils.isEmpty(title)
    }
}
