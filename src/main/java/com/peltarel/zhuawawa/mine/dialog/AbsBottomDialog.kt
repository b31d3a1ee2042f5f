/*
 * Base dialog that pins its window to the bottom edge, centred horizontally and stretched to full
 * width, defaulting to the PromptDialog theme.
 */
package com.peltarel.zhuawawa.mine.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.peltarel.zhuawawa.R

open class AbsBottomDialog : Dialog {

    constructor(context: Context) : this(context, R.style.PromptDialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {

    }

    /**
     * Window layout is set here, after super.onCreate, so it applies whenever a subclass shows the
     * dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

}
