/*
 * Response whose data is a list of AdItem; hasAd checks only the first item.
 */
package com.peltarel.zhuawawa.ad.bean

open class AdBean:BaseBean<ArrayList<AdItem>>(
){
    fun hasAd():Boolean{
        return if (data!=null&&data?.isNotEmpty()!!){
            data!![0].valid()
        }else{
            false
        }
    }
}
