/*
 * Bottom sheet offering two avatar sources. Each choice is passed to listener as an item click and
 * then the dialog closes.
 */
package com.peltarel.zhuawawa.mine.dialog

import android.content.Context
import android.view.View
import android.widget.AdapterView

import com.tellario.clickeffect.CETextView
import com.peltarel.zhuawawa.R

//修改头像弹窗
class ModifyHeaderDialog : AbsBottomDialog, View.OnClickListener {

    var listener: AdapterView.OnItemClickListener? = null

    constructor(context: Context) : super(context) {
        setContentView(R.layout.dialog_modify_header)
        val view1 = findViewById<CETextView>(R.id.take_photo)
        view1.setOnClickListener(this)
        val view2 = findViewById<CETextView>(R.id.select_from_album)
        view2.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.take_photo -> {
                // Reports position 0 for taking a photo and 1 for the album; parent is null and id
                // is 0, so listeners should switch on position only. With no listener set the
                // dialog just closes.
                listener?.onItemClick(null, v, 0, 0)
                dismiss()
            }
            R.id.select_from_album -> {
                listener?.onItemClick(null, v, 1, 0)
                dismiss()
            }
        }
    }
}
