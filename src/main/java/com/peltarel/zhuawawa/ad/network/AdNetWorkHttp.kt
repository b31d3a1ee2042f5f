/*
 * Fetches the current user's ad data by posting the "myadv" API name, the saved token, the app
 * channel, the local version name and the package name to URL_MINE_AD, and parses the reply into
 * an AdBean.
 */
package com.peltarel.zhuawawa.ad.network

import com.lzy.okgo.model.HttpParams
import com.peltarel.zhuawawa.Urls
import com.peltarel.zhuawawa.ad.bean.AdBean
import com.peltarel.zhuawawa.base.http.WrapHttpProtocol
import com.peltarel.zhuawawa.home.App
import com.peltarel.zhuawawa.utils.CommonUtil
import com.peltarel.zhuawawa.utils.helper.UserHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object AdNetWorkHttp : WrapHttpProtocol() {

    fun rxMineAd(): Observable<AdBean> {
        val params = HttpParams()
        params.put("api_name", "myadv")
        params.put("token", UserHelper.get().token)
        params.put("channel", CommonUtil.getApplicationChannel(App.getInstance()))
        params.put("version", CommonUtil.getLocalVersionName(App.getInstance()))
        params.put("bundle_name", App.getInstance().packageName)
        // The request runs on the IO scheduler, so a caller that updates views must switch to the
        // main thread itself.
        return rxPost<AdBean>(Urls.URL_MINE_AD, params, AdBean::class.java).subscribeOn(Schedulers.io())
    }

}
