/*
 * Lets the user type an invitation code and send it, after asking the server whether a code is
 * already recorded for them. onCreate sets up the title bar, calls checkStatus, adds a text
 * watcher that changes the input's style as text appears or is cleared, and sends submit-button
 * clicks to onClick. checkStatus locks or unlocks the input and button based on the server status.
 * submit trims and sends the code; on success it saves it locally, calls checkStatus again so the
 * screen locks, and shows a result dialog.
 */
package com.peltarel.zhuawawa.mine.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol
import cn.ralvefen.commonlibrary.ui.widget.TitleBar
import cn.ralvefen.commonlibrary.utils.ResUtil

import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.base.BaseBean
import com.peltarel.zhuawawa.base.activity.BaseActivity
import com.peltarel.zhuawawa.base.dialog.LotteryResultDialog
import com.peltarel.zhuawawa.login.InvitationCodeBean
import com.peltarel.zhuawawa.login.LoginNetWorkHttp
import com.peltarel.zhuawawa.utils.helper.UserHelper

import kotlinx.android.synthetic.main.activity_input_invitation_code.*

class InputInvitationCodeActivity : BaseActivity(), View.OnClickListener {
    // Holds the last trimmed code sent.
    private var invitation: String? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_input_invitation_code
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.leftExit(this)
        checkStatus()
        // Restyles on every edit: empty text gets 12sp with no letter spacing, and any text gets
        // 22sp with 0.2 spacing, so the hint stays small and a typed code shows large.
        et_invitation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // letterSpacing is only available from API 21, so older devices get the size
                // change without spacing.
                if (Build.VERSION.SDK_INT >= 21) {
                    et_invitation.letterSpacing = if (TextUtils.isEmpty(s)) 0F else 0.2F
                }
                et_invitation.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (TextUtils.isEmpty(s)) 12F else 22F)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        btn_submit.setOnClickListener(this)
    }

    // Called from onCreate and again after a successful submit, so the screen always follows the
    // server's latest status rather than local flags.
    private fun checkStatus() {
        LoginNetWorkHttp.get().checkInvitationCode(object : HttpProtocol.Callback<InvitationCodeBean> {
            override fun onSuccess(invitationCodeBean: InvitationCodeBean) {
                // Status "1" means a code has already been entered: lock the input and show it
                if ("1" == invitationCodeBean.data.status) {
                    btn_submit.isEnabled = false
                    et_invitation.setText(invitationCodeBean.data.code)
                    et_invitation.isEnabled = false
                    input_tip.visibility = View.INVISIBLE
                    // These lines run after setText, which has already fired the watcher (22sp,
                    // 0.2 spacing), so they set the wider 0.5 spacing used for the locked code.
                    et_invitation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
                    if (Build.VERSION.SDK_INT >= 21) {
                        et_invitation.letterSpacing = 0.5F
                    }
                } else {
                    // Any status other than "1", including a null status, unlocks the input and
                    // button.
                    btn_submit.isEnabled = true
                    et_invitation.isEnabled = true
                    input_tip.visibility = View.VISIBLE
                    et_invitation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    if (Build.VERSION.SDK_INT >= 21) {
                        et_invitation.letterSpacing = 0F
                    }
                }
            }

            // Failures are ignored, so the controls keep whatever state the layout or an earlier
            // call gave them.
            override fun onFailed(code: Int, e: ErrorMsgException) {
            }
        })


    }


    // Only the submit button's id is handled; clicks with any other id, or a null view, do
    // nothing.
    override fun onClick(v: View?) {
        when (v?.id) {
            com.minenia.luckywawa.R.id.btn_submit -> {
                submit()
            }
        }
    }

    private fun submit() {
        // Trimming means " ab12 " is sent as "ab12", and input made only of spaces becomes empty
        // and is rejected below.
        invitation = et_invitation.text.trim().toString()
        if (TextUtils.isEmpty(invitation)) {
            showOneToast(R.string.input_txt_4)
            return
        }
        // Copied into a local val so the callback saves exactly the code that was sent, even if
        // another submit changes invitation before the response arrives.
        val sent = invitation
        LoginNetWorkHttp.get().exchangeTwoNumber(sent, object : HttpProtocol.Callback<BaseBean> {

            override fun onSuccess(baseBean: BaseBean) {
                // Stores the code and a "1" flag locally, matching the server's "already entered"
                // status.
                UserHelper.get().saveInputCode(sent)
                UserHelper.get().saveIsCode("1")
                checkStatus()
                val str = SpannableString(getString(R.string.submit_success))
                str.setSpan(ForegroundColorSpan(ResUtil.getColor(this@InputInvitationCodeActivity, R.color.text_red)),
                    7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The dialog always shows fixed title and content text, whatever the server
                // returned.
                var builder = LotteryResultDialog.Builder(this@InputInvitationCodeActivity)
                builder.setTitle("邀请成功")
                builder.setContent("获得30金币")
                builder.show()
            }

            override fun onFailed(code: Int, e: ErrorMsgException) {
                // The server's error message is shown as a toast, and the input stays editable so
                // the user can try again.
                showToast(e.message)
            }
        })
    }
}
