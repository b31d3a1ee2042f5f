/*
 * Phone and password login screen that returns its outcome to the caller. A valid submit first
 * runs the mobile login, then the IM login, with a waiting dialog shown throughout. On success it
 * saves the token, the user info and the per-user novice coins and money, reports a language type
 * based on the device locale, and finishes with RESULT_OK and the server's is_code value.
 * Registration is opened for a result, and a successful registration result is passed back to the
 * caller unchanged.
 */
package com.peltarel.zhuawawa.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol
import cn.ralvefen.commonlibrary.ui.dialog.PromptDialog
import cn.ralvefen.commonlibrary.ui.widget.TitleBar
import cn.ralvefen.commonlibrary.utils.PrefUtil
import cn.ralvefen.commonlibrary.utils.ResUtil
import cn.ralvefen.commonlibrary.utils.ToastUtil
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction
import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.base.BaseBean
import com.peltarel.zhuawawa.base.activity.BaseActivity
import com.peltarel.zhuawawa.login.LoginNetWorkHttp
import com.peltarel.zhuawawa.login.bean.LoginBean
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp
import com.peltarel.zhuawawa.utils.helper.UserHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_mobile_login.*

class MobileLoginActivity : BaseActivity(), View.OnClickListener {
    /** 注册请求码 */
    private val requestCodeRegister = 51

    // The dark theme has to be set before the layout is inflated to take effect.
    override fun beforeSetContentView() {
        super.beforeSetContentView()
        setDarkTheme()
    }

    override fun getLayoutID() = R.layout.activity_mobile_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title_bar.setTitleTextBold()
        title_bar.setRightTextColor(ResUtil.getColor(this, R.color.text_black))
        title_bar.setRightOnClickListener(this)
        title_bar.setLeftOnClickListener(this)
        find_pass.setOnClickListener(this)
        btn_login.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The title bar parts are matched by TitleBar's id constants, not by ids from R.
            TitleBar.RIGHT_TEXT -> {
                startActivityForResult(MobileRegisterActivity::class.java, requestCodeRegister)
            }
            TitleBar.LEFT_IMAGE -> finish()
            R.id.btn_login -> {
                login()
            }
            R.id.find_pass -> {
                PromptDialog(this).setDialogTitle(null).setDialogContent(getString(R.string.find_pass_tip)).hideRightBtn().show()
            }
        }
    }


    private fun login() {
        // The trimmed number must not be empty, and the untrimmed field must hold at least 11
        // characters.
        if (TextUtils.isEmpty(mobile_number.text.toString().trim()) || mobile_number.length() < 11) {
            ToastUtil.show(this, R.string.mobile_number_error)
            return
        }

        // The password is checked and sent exactly as typed, with no trimming.
        if (TextUtils.isEmpty(password.text)) {
            ToastUtil.show(this, R.string.password_error)
            return
        }

        showWaitingDialog(getString(R.string.toast_txt_7), true)

        // The IM login starts only after the mobile login emits, and its result is what onSuccess
        // receives. doFinally closes the dialog on success, on error and on disposal.
        LoginNetWorkHttp.get().rxMobileLogin(mobile_number.text.toString().trim(), password.text.toString())
                .flatMap { LoginNetWorkHttp.get().rxImLogin(it) }
                .doFinally { dismissWaitingDialog() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SuccessFailureAction<LoginBean>() {
                    override fun onSuccess(loginBean: LoginBean) {
                        UserHelper.get().saveToken(loginBean.data.token)
                        UserHelper.get().saveUserInfo(loginBean)
                        // The registration coins and money are cached per user id. getId relies on the user
                        // info saved just above.
                        PrefUtil.getDefault().saveString("novice_register_coins_" + UserHelper.get().getId(), loginBean.data.regcoin)
                        PrefUtil.getDefault().saveString("novice_register_money_" + UserHelper.get().getId(), loginBean.data.regmoney)
                        // A device country of "CN" sends language type "1"; every other country,
                        // including an empty one, sends "2".
                        when (resources.configuration.locale.country) {
                            "CN" -> changeLanguage("1")
                            else -> changeLanguage("2")
                        }
                        val intent = Intent()
                        // The safe call means a null data object passes null, which the caller can
                        // read from "extra_is_code".
                        intent.putExtra("extra_is_code",loginBean.data?.is_code)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: ErrorMsgException) {
                        showToast(e.message)
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the register request with RESULT_OK forwards its data and closes this screen; a
        // cancelled registration leaves the user here.
        if (requestCode == requestCodeRegister && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }

    // The language is sent to the server with no retry. Success is ignored, and a failure only
    // shows the error message, even if login already finished.
    fun changeLanguage(type: String) {
        MineNetWorkHttp.get().changeLangue(type,object : HttpProtocol.Callback<BaseBean>{
            override fun onSuccess(transBean: BaseBean) {

            }

            override fun onFailed(code: Int, e: ErrorMsgException) {
                showToast(e.message)
            }

        })
    }

}
