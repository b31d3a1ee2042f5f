/*
 * Registers a new account by mobile number in two steps: requesting an SMS code starts a 60-second
 * countdown on the send button, then submitting the form posts mobile number, password, nickname
 * and code. Registration is chained into an IM login, and on success the token, user info and
 * registration rewards are stored, a language type based on the device country is sent, and
 * RESULT_OK with the is_code flag goes back to the caller. The countdown field is shared by
 * getSmsCode, its failure callback and onDestroy, and each of them cancels and clears it.
 */
package com.peltarel.zhuawawa.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol
import cn.ralvefen.commonlibrary.ui.widget.TitleBar
import cn.ralvefen.commonlibrary.utils.PrefUtil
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
import kotlinx.android.synthetic.main.activity_mobile_register.*

/**
 * 手机号注册页面
 */
class MobileRegisterActivity : BaseActivity(), View.OnClickListener {

    // Countdown for the send-code button; null whenever no countdown is running.
    private var timer: CountDownTimer? = null

    override fun beforeSetContentView() {
        super.beforeSetContentView()
        setDarkTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TitleBar>(R.id.title_bar).setTitleTextBold()
        title_bar.setLeftOnClickListener(this)

        get_sms_code.setOnClickListener(this)
        btn_register.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick/onFinish from writing to the button after the activity is
        // destroyed.
        timer?.cancel()
        timer = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            TitleBar.LEFT_IMAGE -> {
                // The back arrow reports RESULT_CANCELED so the caller knows no account was
                // created.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            com.minenia.luckywawa.R.id.get_sms_code -> {
                getSmsCode()
            }

            com.minenia.luckywawa.R.id.btn_register -> {
                register()
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun getSmsCode() {
        // Only length is checked, so any trimmed text of 11 or more characters passes; for example
        // "138 0000 0000" is 13 characters and is accepted.
        if (mobile_number.text.trim().isEmpty() || mobile_number.text.trim().length < 11) {
            ToastUtil.show(this, R.string.mobile_number_error)
            return
        }

        // An earlier countdown is cancelled first so two timers never write to the same button.
        timer?.cancel()
        timer = null
        get_sms_code.isEnabled = false
        // The countdown runs 60000 ms with 1000 ms ticks. The label shows millisUntilFinished /
        // 1000, which truncates, so 45300 ms shows 45. onFinish restores the button.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                get_sms_code.isEnabled = true
                get_sms_code.setText(R.string.get_sms_code)
            }

            override fun onTick(millisUntilFinished: Long) {
                get_sms_code.text = getString(
                    R.string.get_sms_code_with_tip,
                    millisUntilFinished / 1000
                )
            }
        }
        timer?.start()

        // The countdown starts before the request answers. Results are observed on the main thread
        // because both callbacks touch views.
        LoginNetWorkHttp.get().rxGetSmsCode(mobile_number.text.trim().toString()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            SuccessFailureAction<BaseBean>() {
            override fun onSuccess(t: BaseBean?) {
                showToast(R.string.sms_code_sent)
            }

            override fun onFailure(e: ErrorMsgException?) {
                showToast(e?.message)
                // A failed send undoes the countdown so the user can ask for a new code at once.
                timer?.cancel()
                timer = null
                get_sms_code.isEnabled = true
                get_sms_code.setText(R.string.get_sms_code)
            }
        })
    }

    /**
     * 提交注册
     */
    private fun register() {
        // 手机号检验
        if (mobile_number.text.trim().isEmpty() || mobile_number.length() < 11) {
            ToastUtil.show(this, R.string.mobile_number_error)
            return
        }

        // password检验
        if (password.text.isEmpty() || password.length() < 6) {
            ToastUtil.show(this, R.string.password_error)
            return
        }

        // nickname检验
        if (nickname.text.trim().isEmpty()) {
            ToastUtil.show(this, R.string.nickname_error)
            return
        }

        // 验证码检验
        if (sms_code.text.trim().isEmpty()) {
            ToastUtil.show(this, R.string.sms_code_error)
            return
        }

        showWaitingDialog(getString(R.string.mobile_registering), true)

        // 注册
        LoginNetWorkHttp.get()
            .rxMobileRegister(
                mobile_number.text.toString().trim(),
                password.text.toString(), nickname.text.trim().toString(), sms_code.text.trim().toString()
            )
            .flatMap { LoginNetWorkHttp.get().rxImLogin(it) }
            .doFinally { dismissWaitingDialog() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SuccessFailureAction<LoginBean>() {
                override fun onSuccess(loginBean: LoginBean?) {
                    UserHelper.get().saveToken(loginBean?.data?.token)
                    UserHelper.get().saveUserInfo(loginBean)
                    // The keys include the user id, e.g. novice_register_coins_42.
                    PrefUtil.getDefault().saveString("novice_register_coins_${UserHelper.get().id}", loginBean?.data?.regcoin)
                    PrefUtil.getDefault().saveString("novice_register_money_${UserHelper.get().id}", loginBean?.data?.regmoney)


                    // 根据配置，切换对应的国际化语言
                    val configuration = resources.configuration
                    val locale = configuration.locale
                    val country = locale.country
                    // Any country other than "CN" sends type "2" and CN sends "1"; for example, an
                    // en_US locale sends "2".
                    if (country != "CN") {
                        changeLanguage("2")
                    } else {
                        changeLanguage("1")
                    }

                    // 结果回传
                    val intent = Intent()
                    // The flag is null when the response has no data.
                    intent.putExtra("extra_is_code", loginBean?.data?.is_code)
                    setResult(Activity.RESULT_OK, intent)

                    finish()
                }

                override fun onFailure(e: ErrorMsgException?) {
                    showToast(e?.message)
                }
            })
    }
    /**
     * 切换国际化语言
     */
    fun changeLanguage(type: String) {
        // The success callback is empty and failure only shows a toast. The request is
        // asynchronous, so finish() in onSuccess does not wait for it.
        MineNetWorkHttp.get().changeLangue(type, object : HttpProtocol.Callback<BaseBean> {
            override fun onFailed(code: Int, e: ErrorMsgException) {
                showToast(e.message)
            }

            override fun onSuccess(transBean: BaseBean) {}
        })
    }
    override fun getLayoutID() = R.layout.activity_mobile_register
}
