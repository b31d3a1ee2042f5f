/*
 * Shows the sign-in screen and takes its state from the cached sign data held by SignComponent.
 * The charged flag decides whether the double icon or the charge button and tip are shown, and the
 * notify flag sets the reminder checkbox. When the user toggles the reminder, the new value goes
 * to the server through an Rx chain that runs the request on the io scheduler and delivers the
 * result on the main thread. On success the cached notify value is updated. On failure the box is
 * reset from the cache, and a flag stops that reset from sending a second request.
 */
package com.peltarel.zhuawawa.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException
import cn.ralvefen.commonlibrary.ui.widget.TitleBar
import cn.ralvefen.commonlibrary.utils.ToastUtil
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction

import com.tellario.clickeffect.CEButton
import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.base.BaseBean
import com.peltarel.zhuawawa.base.activity.BaseActivity
import com.peltarel.zhuawawa.popups.component.SignComponent
import com.peltarel.zhuawawa.popups.network.SignInNetworkHttp
import com.peltarel.zhuawawa.utils.CommonUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignInActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SignInActivity::class.java)
            // A context that is not an Activity has no task to start into. Starting an activity
            // from it without FLAG_ACTIVITY_NEW_TASK makes startActivity throw.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * True only while onFailure resets the checkbox. The listener then returns early, so the
     * programmatic change is not sent back to the server.
     */
    private var revertingReminder = false

    override fun getLayoutID(): Int {
        return R.layout.activity_sign_in
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TitleBar>(R.id.title_bar).setTitleTextBold()
        findViewById<TitleBar>(R.id.title_bar).setLeftOnClickListener(View.OnClickListener { finish() })

        // Only the exact string "1" counts as charged. Null sign data, null fields or any other
        // value take the else branch, which shows the charge button and tip.
        val ischarged = SignComponent.signBean?.data?.ischarged
        if ("1" == ischarged) {
            findViewById<ImageView>(R.id.sign_double_icon).visibility = View.VISIBLE
            findViewById<CEButton>(R.id.btn_sign_charge).visibility = View.GONE
            findViewById<TextView>(R.id.sign_charge_tip).visibility = View.GONE

        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the surrounding
            // views do not shift.
            findViewById<ImageView>(R.id.sign_double_icon).visibility = View.INVISIBLE
            findViewById<CEButton>(R.id.btn_sign_charge).visibility = View.VISIBLE
            findViewById<TextView>(R.id.sign_charge_tip).visibility = View.VISIBLE
            findViewById<CEButton>(R.id.btn_sign_charge).setOnClickListener(View.OnClickListener {
                startActivity(CoinsMallActivity::class.java)
                CommonUtil.sendUmengClickEvent(applicationContext,"4_1")
            })
        }

        // A notify value of "1" checks the box; null or any other value leaves it unchecked. The
        // state is set before the listener is attached, so setting it sends no request.
        findViewById<CheckBox>(R.id.sign_reminder).isChecked = "1" == SignComponent.signBean?.data?.notify
        findViewById<CheckBox>(R.id.sign_reminder)
                .setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    if (revertingReminder) return@OnCheckedChangeListener
                    val notify = if (findViewById<CheckBox>(R.id.sign_reminder).isChecked) "1" else "0"
                    SignInNetworkHttp.get().updateSignInAlarm(notify)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SuccessFailureAction<BaseBean>() {
                                override fun onSuccess(t: BaseBean) {
                                    // The cache changes only after the server accepts the value.
                                    // It therefore always holds the last confirmed value, which
                                    // onFailure restores the box from.
                                    SignComponent.signBean?.data?.notify = notify
                                }

                                override fun onFailure(e: ErrorMsgException) {
                                    ToastUtil.show(this@SignInActivity, e.message)
                                    revertingReminder = true
                                    // Example: the cache holds "0", the user ticks the box and the
                                    // request fails. "1" == "0" is false, so the box goes back to
                                    // unchecked while revertingReminder is true.
                                    findViewById<CheckBox>(R.id.sign_reminder).isChecked = "1" == SignComponent.signBean?.data?.notify
                                    revertingReminder = false
                                }
                            })
                })

    }

}
