/*
 * Runs the system settings screen. It shows the app version and the image cache size and handles
 * the exit, address, agreement and clear-cache rows through one click handler. Two checkboxes,
 * background music and sound effects, are kept in step with the server and with the values stored
 * through UserHelper, where "1" means on and "2" means off. onCreate asks the server for the
 * current settings and then calls initEvent to attach the checkbox listeners. Each toggle sends
 * its value and saves it only on success; on failure the box is reverted with its listener
 * detached. Reading and clearing the cache run on the io scheduler, and their results are applied
 * on the main thread.
 */
package com.peltarel.zhuawawa.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol
import cn.ralvefen.commonlibrary.ui.dialog.PromptDialog
import cn.ralvefen.commonlibrary.ui.widget.TitleBar

import com.tellario.clickeffect.CELinearLayout
import com.tellario.clickeffect.CETextView
import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.base.BaseBean
import com.peltarel.zhuawawa.base.activity.BaseActivity
import com.peltarel.zhuawawa.home.App
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity
import com.peltarel.zhuawawa.mine.bean.GetInfoBean
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr
import com.peltarel.zhuawawa.utils.CommonUtil
import com.peltarel.zhuawawa.utils.GlideCacheUtil
import com.peltarel.zhuawawa.utils.helper.UserHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 系统设置页面
 */
class SystemSettingActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutID(): Int {
        return R.layout.activity_system_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TitleBar>(R.id.titleBar).leftExit(this)
        // The version string gets a "v" prefix before it is formatted into the string resource.
        // For example, a local version name of 2.3 is passed as "v2.3".
        var versionName =
            getString(R.string.tv_sys_setting_8, "v" + CommonUtil.getLocalVersionName(this))
        findViewById<TextView>(R.id.app_version).setText(versionName)
        findViewById<CETextView>(R.id.tv_exit).setOnClickListener(this)
        findViewById<CELinearLayout>(R.id.address_manage).setOnClickListener(this)
        findViewById<CELinearLayout>(R.id.userAgreementLy).setOnClickListener(this)
        findViewById<CELinearLayout>(R.id.clearCache).setOnClickListener(this)
        // Runs in the background and fills the app_cache label when the size arrives.
        getAppCacheSize()
        MineNetWorkHttp.get().getInfo(object : HttpProtocol.Callback<GetInfoBean> {
            override fun onSuccess(t: GetInfoBean) {
                // Only "1" and "2" are handled. Any other value leaves both the checkbox and the
                // stored preference unchanged. The same rule applies to yx below.
                when (t.data.user_setting.bgmusic) {
                    "1" -> {
                        findViewById<CheckBox>(R.id.cb_bmusic).isChecked = true
                        UserHelper.get().saveBgMusic("1")
                    }
                    "2" -> {
                        findViewById<CheckBox>(R.id.cb_bmusic).isChecked = false
                        UserHelper.get().saveBgMusic("2")
                    }
                }
                when (t.data.user_setting.yx) {
                    "1" -> {
                        findViewById<CheckBox>(R.id.cb_music).isChecked = true
                        UserHelper.get().saveYinXiao("1")
                    }
                    "2" -> {
                        findViewById<CheckBox>(R.id.cb_music).isChecked = false
                        UserHelper.get().saveYinXiao("2")
                    }
                }
            }

            // On failure only a toast is shown, so both checkboxes keep whatever state they
            // already had.
            override fun onFailed(code: Int, e: ErrorMsgException) {
                showToast(e.message)
            }
        })
        initEvent()
    }

    /**
     * Attaches the listeners to both sound checkboxes. It is also called again from each onFailed,
     * because the revert there detaches the listener of the box that was tapped.
     */
    fun initEvent(){
        findViewById<CheckBox>(R.id.cb_bmusic).setOnCheckedChangeListener { buttonView, isChecked ->
            showWaitingDialog(getString(R.string.text69), true)
            // The stored preference is saved only on success. On failure the box is set back to
            // its value before the tap.
            MineNetWorkHttp.get().setBgmusic(if (isChecked) MineNetWorkHttp.Trans.ONE else MineNetWorkHttp.Trans.TWO,
                object : HttpProtocol.Callback<BaseBean> {
                    override fun onSuccess(t: BaseBean) {
                        dismissWaitingDialog()
                        if (isChecked) {
                            UserHelper.get().saveBgMusic("1")
                        } else {
                            UserHelper.get().saveBgMusic("2")
                        }
                    }

                    override fun onFailed(code: Int, e: ErrorMsgException) {
                        dismissWaitingDialog()
                        showToast(e.message)
                        // The listener is removed before the box is flipped back, so the revert
                        // does not start another request. initEvent then reattaches it. Example:
                        // the box was off and the user ticks it, so Trans.ONE is sent; on failure
                        // the box returns to unchecked and listens again.
                        buttonView.setOnCheckedChangeListener(null)
                        buttonView.isChecked = !isChecked
                        initEvent()
                    }
                })
        }

        findViewById<CheckBox>(R.id.cb_music).setOnCheckedChangeListener { buttonView, isChecked ->
            showWaitingDialog(getString(R.string.text69), true)
            // Follows the same pattern as background music, but for the sound-effect setting, and
            // saves through saveYinXiao.
            MineNetWorkHttp.get().setYX(if (isChecked) MineNetWorkHttp.Trans.ONE else MineNetWorkHttp.Trans.TWO,
                object : HttpProtocol.Callback<BaseBean> {
                    override fun onSuccess(t: BaseBean) {
                        dismissWaitingDialog()
                        if (isChecked) {
                            UserHelper.get().saveYinXiao("1")
                        } else {
                            UserHelper.get().saveYinXiao("2")
                        }
                    }

                    override fun onFailed(code: Int, e: ErrorMsgException) {
                        dismissWaitingDialog()
                        showToast(e.message)
                        buttonView.setOnCheckedChangeListener(null)
                        buttonView.isChecked = !isChecked
                        initEvent()
                    }
                })
        }

    }

    /**
     * A null view gives a null id, which falls through to the empty else branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_exit -> {
                showDialog()
            }
            R.id.address_manage -> {
                AddressListActivity.launch(getActivity())
                CommonUtil.sendUmengClickEvent(applicationContext, "2_7")
            }
            R.id.clearCache -> {
                clearAppCache()
                CommonUtil.sendUmengClickEvent(applicationContext, "2_10")
            }
            R.id.userAgreementLy -> {
                BrowserActivity.browseFlag(getActivity(), "user_agreement")
            }
            else -> {}
        }
    }

    /**
     * The confirm button logs out of both UserHelper and TXLoginMgr and then opens the login
     * screen. NEW_TASK together with CLEAR_TASK removes the activities of the current task, so
     * pressing back cannot return to the signed-in screens. The cancel button has no listener.
     */
    private fun showDialog() {
        PromptDialog(this@SystemSettingActivity)
            .setBtnLeftText(R.string.sure, object : PromptDialog.OnActionClickListener {
                override fun onActionClick(promptDialog: PromptDialog): Boolean {
                    UserHelper.get().logout()
                    TXLoginMgr.getInstance().logout()
                    val intent =
                        Intent(this@SystemSettingActivity, WelcomeLoginActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                    return true
                }
            })
            .setDialogTitle(null)
            .setDialogContent(getString(R.string.text70))
            .setBtnRightText(R.string.cancel, null).show()
    }


    /**
     * The clearing runs on the io scheduler. doFinally dismisses the waiting dialog whether the
     * work completes or fails. On success a toast is shown and the size is read again, so the
     * label reflects the cleared cache.
     */
    private fun clearAppCache() {
        showWaitingDialog(R.string.clearing_cache, false)
        Observable.fromCallable { GlideCacheUtil.getInstance().clearImageAllCache(App.getInstance()) }
            .subscribeOn(Schedulers.io())
            .doFinally {
                dismissWaitingDialog()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showOneToast(R.string.clear_cache_success)
                getAppCacheSize()
            }
    }

    /**
     * The value returned by GlideCacheUtil is put straight into the app_cache label. It is called
     * once from onCreate and again after every successful clear.
     */
    private fun getAppCacheSize() {
        Observable.fromCallable { GlideCacheUtil.getInstance().getCacheSize(App.getInstance()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findViewById<TextView>(R.id.app_cache).text = it
            }
    }

}
