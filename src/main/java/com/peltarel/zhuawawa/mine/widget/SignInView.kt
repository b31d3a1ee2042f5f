/*
 * Shows the sign-in days from SignComponent.signBean as a four-column grid, and lets the user
 * claim a day by tapping it. A tap sends a sign-in request while a waiting dialog is up, then
 * shows a result dialog, reloads the list, and redraws the grid. The outer view owns signBean and
 * signScores, and the inner adapter reads both directly. Because of that, new data must be stored
 * through setSignBean before notifyDataSetChanged is called.
 */
package com.peltarel.zhuawawa.mine.widget

import android.content.Context
import android.support.annotation.StringRes
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.ViewGroup

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException
import cn.ralvefen.commonlibrary.ui.dialog.SignDialog
import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialog
import cn.ralvefen.commonlibrary.utils.ToastUtil
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction

import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.mine.viewholder.BaseViewHolder
import com.peltarel.zhuawawa.popups.bean.SignInBean
import com.peltarel.zhuawawa.popups.bean.SignInResultBean
import com.peltarel.zhuawawa.popups.component.SignComponent
import com.peltarel.zhuawawa.popups.network.SignInNetworkHttp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

/**
 * 签到itemView
 *
 */

class SignInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    //签到数据列表
    private var signBean: SignInBean? = null
    /**
     * Always derived from signBean by setSignBean or init. The adapter reads it for item count,
     * view type and binding.
     */
    internal var signScores: List<SignInBean.SignInItem>? = null

    init {
        // Data is taken once at construction. If it is null, the grid starts empty.
        signBean = SignComponent.signBean
        signScores = signBean?.data?.sign_score
        layoutManager = object : GridLayoutManager(context, 4) {
            init {
                spanSizeLookup = object : SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Positions 0 to 5 take one column, and positions 6 to 11 take two. For
                        // example, position 6 gives 6/6+1 = 2, so a seventh item spans half a row.
                        return position / 6 + 1
                    }
                }
            }
        }
        // Set after signScores is filled, so the first layout already has the item count.
        adapter = SignAdapter()
    }

    /**
     * Does not refresh the grid itself. Callers must notify the adapter afterwards, as the success
     * path does.
     */
    internal fun setSignBean(signBean: SignInBean?) {
        this.signBean = signBean
        this.signScores = this.signBean?.data?.sign_score
    }

    /** 点击签到 */
    internal fun requestSign(signItem: SignInBean.SignInItem) {
        // Not cancelable. doFinally dismisses it when the request ends, whether it succeeds or
        // fails.
        showWaitingDialog(R.string.wait, false)
        SignInNetworkHttp.get().addSignIn()
                .subscribeOn(Schedulers.io())
                .doFinally { this@SignInView.dismissWaitingDialog() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SuccessFailureAction<SignInResultBean>() {
                    override fun onSuccess(signResultBean: SignInResultBean) {
                        val dialog = SignDialog(this@SignInView.context).setScore(signResultBean.data.score)
                        val curdayindex = signResultBean.data.curdayindex
                        // When the server's current day index equals the number of items, today is
                        // the last day. For example, with 7 items and curdayindex 7, the dialog
                        // uses the box-opening icon and title.
                        if (signScores != null && curdayindex == signScores!!.size) {
                            dialog.setIcon(R.mipmap.sign_box_opening)
                                    .setDialogTitle(context.getString(R.string.open_box_obtain))
                        } else {
                            dialog.setDialogTitle(context.getString(R.string.sign_success))
                        }
                        dialog.show()
                        // Reloads the list so claimed states update. On failure a toast is shown
                        // and the old data stays.
                        SignInNetworkHttp.get().updateSignIn().subscribe(Consumer<SignInBean> { signBean ->
                            this@SignInView.setSignBean(signBean)
                            this@SignInView.adapter!!.notifyDataSetChanged()
                        }, Consumer<Throwable> { ToastUtil.show(this@SignInView.context, R.string.get_sign_in_failed) })
                    }

                    // Shows the error's message text as the toast.
                    override fun onFailure(e: ErrorMsgException) {
                        ToastUtil.show(context, e.message)
                    }
                })
    }

    internal inner class SignAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // View type 0 uses the first layout, and any other type uses the second.
            return BaseViewHolder.get(context, parent, if (viewType == 0) R.layout.item_sign_in_new1 else R.layout.item_sign_in_new2)
        }

        override fun getItemCount(): Int {
            // A null list gives 0 items, so the methods below that use !! are not reached.
            return if (signScores != null) signScores!!.size else 0
        }

        //最后一项使用另一种布局
        override fun getItemViewType(position: Int): Int {
            // Gives 1 only for the last position and 0 otherwise. With 7 items, position 6 gives
            // 7/7 = 1, while position 5 gives 6/7 = 0.
            return (position + 1) / signScores!!.size
        }

        override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
            val signItem = signScores!![position]
            // A signstate of "1" marks a claimable day, and only such days get a click handler.
            // "0" marks a future day, and any other value is treated as already claimed.
            val isSign = signItem.signstate == "1"
            val signedCount = signItem.recently
            //所有签到的项表
            val size = signScores!!.size
            //双倍签到
            val ischarged = signBean?.data?.ischarged
            // Any value of ischarged other than "1", including null, means no doubling.
            val isDoubled = ischarged== "1"
            viewHolder.setText(R.id.item_name, context.getString(R.string.sign_date_tip, signItem.recently))

            val iconRes: Int
            // Items whose recently value is below the list size get coin icons, and the rest get
            // box icons. With 7 items, recently 7 takes the box branch.
            if (signedCount < size) {//不是正常的第七天，不是需要宝箱的一天
                // A doubled day shows, for example, "10x2".
                viewHolder.setText(R.id.item_count, signItem.score.toString() + if (isDoubled) "x2" else "")
                if (signItem.signstate == "0") {
                    iconRes = R.mipmap.sign_coin_future
                } else if (isSign) {
                    iconRes = R.mipmap.sign_coin_wait_receive
                } else {
                    iconRes = R.mipmap.sign_coin_opened
                }
            } else {
                // An unclaimed doubled box shows only "x2" in the second field. Once claimed, it
                // shows the score times two in the first field and clears the second.
                if (isDoubled) {   //双倍签到
                    viewHolder.setText(R.id.item_count, "")
                    viewHolder.setText(R.id.item_count2, "x2")
                    if (signItem.signstate == "0") {    //未来
                        iconRes = R.mipmap.sign_box_double_future
                    } else if (isSign) {    //未领取
                        iconRes = R.mipmap.sign_box_double_wait_open
                    } else {    //已领取
                        iconRes = R.mipmap.sign_box_opened
                        viewHolder.setText(R.id.item_count, signItem.score.toString() + "x2")
                        viewHolder.setText(R.id.item_count2, "")
                    }
                } else {
                    // An unclaimed plain box shows no text. Once claimed, it shows its score.
                    viewHolder.setText(R.id.item_count, "")
                    viewHolder.setText(R.id.item_count2, "")
                    if (signItem.signstate == "0") {    //未来
                        iconRes = R.mipmap.sign_box_future
                    } else if (isSign) {    //未领取
                        iconRes = R.mipmap.sign_box_wait_open
                    } else {    //已领取
                        iconRes = R.mipmap.sign_box_opened
                        viewHolder.setText(R.id.item_count, signItem.score.toString())
                    }
                }
            }

            viewHolder.setImageResource(R.id.item_icon, iconRes)
            if (isSign) {
                // The tag carries the item, so the click handler knows which day was tapped.
                viewHolder.setTag(R.id.item_icon, signItem)
                viewHolder.setOnClickListener(R.id.item_icon) { v -> requestSign(v.tag as SignInBean.SignInItem) }
            } else {
                // Days that are future or already claimed cannot be tapped.
                viewHolder.setClickable(R.id.item_icon, false)
            }
        }
    }

    /** 等待对话框对话框 */
    private var mWaitingDialog: WaitingDialog? = null

    //等待对话框
    fun showWaitingDialog(text: String, cancelable: Boolean) {
        // Any dialog still showing is closed before its reference is replaced.
        if (mWaitingDialog != null && mWaitingDialog!!.isShowing) {
            mWaitingDialog!!.dismiss()
        }
        mWaitingDialog = WaitingDialog.newDialog(context).setMessage(text)
        mWaitingDialog?.setCancelable(cancelable)
        mWaitingDialog?.show()
    }

    fun showWaitingDialog(@StringRes stringRes: Int, cancelable: Boolean) {
        // Resolves the string resource and passes it to the text overload.
        showWaitingDialog(context.getString(stringRes), cancelable)
    }

    fun dismissWaitingDialog() {
        // Only a dialog that is showing is dismissed. The reference is kept.
        if (mWaitingDialog != null && mWaitingDialog!!.isShowing) {
            mWaitingDialog!!.dismiss()
        }
    }
}
