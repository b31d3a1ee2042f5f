/*
 * Shows a prompt dialog with a title, content text and two buttons, configured through setters
 * that each return the same dialog for chaining. The constructor inflates the layout, binds the
 * views and routes both button clicks to this dialog's onClick, so the setters can be called
 * before show. onCreate then sizes the window to a fraction of the screen width. A button click
 * asks that button's listener whether to close, and a button with no listener simply closes the
 * dialog.
 */
package cn.ralvefen.commonlibrary.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import cn.ralvefen.commonlibrary.R

class PromptDialog @JvmOverloads constructor(context: Context, theme: Int = R.style.PromptDialog) : Dialog(context, theme), View.OnClickListener {
    /**
     * Listener for the left button (button1); while null, clicking that button just dismisses.
     */
    private var mAction1Listener: OnActionClickListener? = null
    private var mAction2Listener: OnActionClickListener? = null
    private val mTitle: TextView
    private val mContent: TextView
    private val mBtnLeft: TextView
    private val mBtnRight: TextView

    /**
     * Runs during construction, so the views exist before onCreate and any setter call.
     */
    init {
        setContentView(R.layout.dialog_prompt)
        mTitle = findViewById(R.id.dialog_title)
        mContent = findViewById(R.id.dialog_content)
        mBtnLeft = findViewById(R.id.button1)
        mBtnRight = findViewById(R.id.button2)
        mBtnLeft.setOnClickListener(this)
        mBtnRight.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no window there is nothing to size, so the default layout is kept.
        if (window == null) return

        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // Fills dm from the default display; for example, a widthPixels of 1080 gives a dialog
        // width of 810 px, while the height wraps its content.
        manager.defaultDisplay.getMetrics(dm)

        // 对话框宽度为屏幕宽度的 3/4
        window!!.setLayout(Math.round(dm.widthPixels * 0.75f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 设置对话框的标题
     */
    fun setDialogTitle(textId: Int): PromptDialog {
        // Ids of 0 or below map to null, which hides the title, so setDialogTitle(0) clears it.
        return setDialogTitle(if (textId > 0) context.getString(textId) else null)
    }

    /**
     * 设置对话框的标题，为空时隐藏标题
     * @param title
     */
    fun setDialogTitle(title: String?): PromptDialog {
        if (mTitle != null) {
            // A null or empty title blanks the text and uses INVISIBLE, so the title still keeps
            // its space in the layout.
            if (TextUtils.isEmpty(title)) {
                mTitle?.text = ""
                mTitle?.visibility = View.INVISIBLE
            } else {
                mTitle?.text = title
                mTitle?.visibility = View.VISIBLE
            }
        }
        return this
    }

    /**
     * 设置对话框的内容
     *
     * @param content
     */
    fun setDialogContent(content: CharSequence): PromptDialog {
        if (mContent != null) {
            mContent?.text = content
        }
        return this
    }

    /**
     * 设置左按钮事件
     *
     * @param textId
     * @param listener
     */
    fun setBtnLeftText(textId: Int, listener: OnActionClickListener?): PromptDialog {
        // Unlike the title overload, the id is not range-checked and goes straight to getString.
        return setBtnLeftText(context.getString(textId), listener)
    }

    /**
     * 设置左按钮事件
     *
     * @param text
     * @param listener
     */
    fun setBtnLeftText(text: String, listener: OnActionClickListener?): PromptDialog {
        mBtnLeft?.text = text
        // Replaces any earlier left listener; passing null restores plain close-on-click.
        mAction1Listener = listener
        return this
    }

    /**
     * 设置右按钮事件
     *
     * @param textId
     * @param listener
     */
    fun setBtnRightText(textId: Int, listener: OnActionClickListener?): PromptDialog {
        return setBtnRightText(context.getString(textId), listener)
    }

    /**
     * 设置右按钮事件
     *
     * @param text
     * @param listener
     */
    fun setBtnRightText(text: String, listener: OnActionClickListener?): PromptDialog {
        mBtnRight?.text = text
        mAction2Listener = listener
        return this
    }

    /**
     * 隐藏右侧按钮
     */
    fun hideRightBtn(): PromptDialog {
        if (mBtnRight != null) {
            // GONE takes the button out of the layout instead of leaving an empty gap.
            mBtnRight?.visibility = View.GONE
        }
        return this
    }

    override fun onClick(v: View) {
        // Identity checks against the bound views decide which listener applies.
        if (mBtnLeft === v) {
            // The listener's result decides the outcome: true dismisses, false keeps the dialog
            // open.
            if (mAction1Listener==null||mAction1Listener?.onActionClick(this)!!) {
                dismiss()
            }
        } else if (mBtnRight === v) {
            if (mAction2Listener==null||mAction2Listener?.onActionClick(this)!!) {
                dismiss()
            }
        } else {
            // Any other view that uses this listener just dismisses.
            dismiss()
        }
    }

    /**
     * Shared by both buttons; the returned Boolean decides whether the dialog closes.
     */
    interface OnActionClickListener {
        /**
         * 动作点击事件
         *
         * @param dialog
         * @return 是否关闭对话框
         */
        fun onActionClick(dialog: PromptDialog): Boolean
    }
}
