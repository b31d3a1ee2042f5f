/*
 * Screen where a user enters an invitation code or skips it. Skipping stores
 * KEY_NO_NEED_SHOW_INVITE_CODE as true and goes to HomeActivity. Submitting sends the code with
 * exchangeTwoNumber; only on success are the code and an is-code flag of "1" saved before going
 * home. Back never just closes the screen: a first press shows a hint, and a second press within
 * 500 ms finishes the activity, which then ends the whole process in onDestroy.
 */
package com.peltarel.zhuawawa.login.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol
import cn.ralvefen.commonlibrary.ui.widget.TitleBar
import cn.ralvefen.commonlibrary.utils.PrefUtil
import com.tellario.clickeffect.CEButton
import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.base.BaseBean
import com.peltarel.zhuawawa.base.activity.BaseActivity
import com.peltarel.zhuawawa.home.activity.HomeActivity
import com.peltarel.zhuawawa.login.LoginNetWorkHttp
import com.peltarel.zhuawawa.mine.AppConstant
import com.peltarel.zhuawawa.utils.helper.UserHelper

class InvitationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Time of the last back press that showed the hint. Starting at 0 means the first press always
     * shows it.
     */
    private var exitTime: Long = 0
    /**
     * Set only by exit() and read in onDestroy to decide whether to kill the process.
     */
    private var mForceExit: Boolean = false

    override fun getLayoutID(): Int {
        return R.layout.activity_invitation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mForceExit = false
        findViewById<TitleBar>(R.id.titleBar).rightText.setOnClickListener {
            PrefUtil.getDefault().putBoolean(AppConstant.KEY_NO_NEED_SHOW_INVITE_CODE, true).apply()
            startActivity(HomeActivity::class.java)
            finish()
        }
        // Starts in the same style that afterTextChanged uses for empty text, so the hint looks
        // the same before and after the user types.
        findViewById<EditText>(R.id.et_invitation).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<EditText>(R.id.et_invitation).setLetterSpacing(0f)
        }

        findViewById<EditText>(R.id.et_invitation).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text gives 12sp with no letter spacing; any character, even a space, switches
            // to 22sp with 0.5em spacing.
            override fun afterTextChanged(s: Editable?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    findViewById<EditText>(R.id.et_invitation).setLetterSpacing(
                        if (TextUtils.isEmpty(s)) {
                            0f
                        } else {
                            0.5f
                        }
                    )
                }
                findViewById<EditText>(R.id.et_invitation).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, if (TextUtils.isEmpty(s))
                    12f
                else
                    22f
                )
            }
        })
        findViewById<CEButton>(R.id.btn_submit).setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, and only when exit() ended the screen, so finishing this
        // activity in any other way keeps the process running.
        if (mForceExit) System.exit(0)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {
                val inputCode = findViewById<EditText>(R.id.et_invitation).text.toString()
                // The code is not trimmed, so text made only of spaces passes this check and is
                // sent.
                if (inputCode.isEmpty()) {
                    showToast(getString(R.string.text50))
                    return
                }
                LoginNetWorkHttp.get().exchangeTwoNumber(inputCode,object : HttpProtocol.Callback<BaseBean>{
                    override fun onSuccess(baseBean: BaseBean) {
                        // The code and the flag are saved only after the server accepts the code;
                        // a failure only shows the server's message.
                        UserHelper.get().saveInputCode(inputCode)
                        UserHelper.get().saveIsCode("1")
                        showToast(getString(R.string.toast_txt_11))
                        startActivity(HomeActivity::class.java)
                        finish()
                    }

                    override fun onFailed(code: Int, e: ErrorMsgException) {
                        showToast(e.message)
                    }
                })
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun exit() {
        // Example: a press at 1000 ms shows the hint and stores 1000. A press at 1400 ms (400 ≤
        // 500) exits. A press at 1600 ms instead (600 > 500) shows the hint again and resets the
        // timestamp.
        if (System.currentTimeMillis() - exitTime > 500) {
            showToast(getString(R.string.text49))
            exitTime = System.currentTimeMillis()
        } else {
            mForceExit = true
            finish()
        }
    }

}
