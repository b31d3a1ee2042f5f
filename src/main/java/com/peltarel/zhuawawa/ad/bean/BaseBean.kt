/*
 * Generic response holder with a numeric code, an optional message and a typed data payload.
 */
package com.peltarel.zhuawawa.ad.bean

open class BaseBean<T> {
    var code = 0
    var msg: String? = null
    var data: T? = null
}
