/*
 * Shows a sign dialog from the dialog_sign layout, whose close and action buttons are both routed
 * to this dialog's onClick. Each setter looks up its view by id and returns the dialog for
 * chaining. Close always dismisses, while the action button dismisses unless a listener is set and
 * returns false.
 */
package cn.ralvefen.commonlibrary.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import cn.ralvefen.commonlibrary.R

class SignDialog @JvmOverloads constructor(context: Context, theme: Int = R.style.PromptDialog) : Dialog(context, theme), View.OnClickListener {
    private var listener: OnActionListener? = null

    fun setIcon(resId: Int): SignDialog {
        return this
    }

    fun setActionText(action: String): SignDialog {
        findViewById<Button>(R.id.dialog_action).text = action
        return this
    }

    fun setActionListener(listener: OnActionListener): SignDialog {
        this.listener = listener
        return this
    }

    fun setDialogTitle(title: String): SignDialog {
        findViewById<TextView>(R.id.dialog_title).text = title
        return this
    }

    /**
     * The score text goes into the dialog_icon view; null clears it.
     */
    fun setScore(score: String?): SignDialog {
        findViewById<TextView>(R.id.dialog_icon).text = score
        return this
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id==R.id.dialog_close) {
            dismiss()
        } else if (id == R.id.dialog_action) {
            // A set listener returning false blocks the dismissal; with no listener, the dialog
            // closes.
            if (listener != null && !listener!!.onActionClick()) return
            dismiss()
        }
    }

    interface OnActionListener {
        /**
         * action 点击时触发
         *
         * @return false 阻断默认的 action
         */
        fun onActionClick(): Boolean
    }

    companion object {
        const val LAST_SHOW_SIGN_DIALOG_DATE = "last_show_sign_dialog_date"
    }

    /**
     * Sets the layout before the buttons are looked up, so the setters' findViewById calls find
     * their views.
     */
    init {
        setContentView(R.layout.dialog_sign)
        findViewById<Button>(R.id.dialog_close).setOnClickListener(this)
        findViewById<Button>(R.id.dialog_action).setOnClickListener(this)
    }
}
