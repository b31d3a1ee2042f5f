/*
 * Shows a title bar whose left button exits the activity, and fetches FAQ HTML via MineNetWorkHttp
 * to render in a WebKitView. On failure the error message is shown as a toast instead.
 */
package com.peltarel.zhuawawa.mine.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol
import cn.ralvefen.commonlibrary.ui.widget.TitleBar

import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.base.fragment.BaseFragment
import com.peltarel.zhuawawa.home.widget.web.WebKitView
import com.peltarel.zhuawawa.mine.bean.GetFaqBean
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp

class WebViewFragment : BaseFragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() is non-null here because onViewCreated runs right after the view is created.
        getView()!!.findViewById<TitleBar>(R.id.titleBar).leftExit(activity)
        getView()!!.findViewById<TitleBar>(R.id.titleBar).titleText.text = getString(R.string.call_service)
        MineNetWorkHttp.get().getFaq(object :HttpProtocol.Callback<GetFaqBean>{
            override fun onSuccess(response: GetFaqBean) {
                // The response may arrive after the view is destroyed, so getView() is
                // null-checked here rather than asserted. With a null base URL, relative links in
                // the HTML have no base to resolve against.
                getView()?.findViewById<WebKitView>(R.id.webView)?.loadDataWithBaseURL(null, response.data, "text/html", "utf-8", null)

            }
            override fun onFailed(code: Int, error: ErrorMsgException) {
                showToast(error.message)
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

}
