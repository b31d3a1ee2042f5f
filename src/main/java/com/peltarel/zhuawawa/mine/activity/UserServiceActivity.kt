/*
 * Hosts a WebViewFragment in web_container and lets the user copy the text shown in service_qq to
 * the clipboard with a button, confirming with a toast. The layout comes from getLayoutID, which
 * BaseActivity is expected to inflate before these findViewById calls run.
 */
package com.peltarel.zhuawawa.mine.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.tellario.clickeffect.CEButton
import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.base.activity.BaseActivity
import com.peltarel.zhuawawa.mine.fragment.WebViewFragment

class UserServiceActivity:BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation, since after recreation the fragment manager
        // restores it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.web_container,WebViewFragment()).commitAllowingStateLoss()
        }
        findViewById<CEButton>(R.id.call_service).setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is left empty; the copied value is whatever text the TextView holds
            // at click time.
            val mClipData = ClipData.newPlainText("" , findViewById<TextView>(R.id.service_qq).text.toString())
            cmb.primaryClip = mClipData
            showToast(R.string.copy_qq_number_success)
        }
    }

    override fun getLayoutID(): Int =R.layout.activity_user_service

}
