/*
 * Shows the user's own invitation code, how many people they have invited, the invite rules and
 * the list of invited friends, with a share button. onCreate first fills the code and count from
 * values cached in UserHelper, so the screen has content straight away, and builds the share
 * dialog from a QR-code URL made from the code. initData then sends three separate requests for
 * the rules text, a fresh invite count and the friend records. Each response updates its own
 * views, and failures are ignored, so cached or layout values stay in place.
 */
package com.peltarel.zhuawawa.mine.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol
import cn.ralvefen.commonlibrary.ui.widget.TitleBar
import cn.ralvefen.commonlibrary.utils.ResUtil

import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.Urls
import com.peltarel.zhuawawa.base.activity.BaseShareActivity
import com.peltarel.zhuawawa.mine.activity.invitationcode.InvitationUserListAdapter
import com.peltarel.zhuawawa.mine.bean.UserCodeBean
import com.peltarel.zhuawawa.mine.network.FriendRecordsBean
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp
import com.peltarel.zhuawawa.utils.helper.UserHelper

import kotlinx.android.synthetic.main.activity_invitation_code.*

class InvitationCodeActivity : BaseShareActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        // The title bar's right button opens the screen where the user enters someone else's code.
        titleBar.setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(InputInvitationCodeActivity::class.java)
            }

        })

        titleBar.leftExit(this)
        tv_invitation.text = UserHelper.get().twoNumber

        val strCount: String = UserHelper.get().inviteCount
        // The count is put into a resource template; for a count of "12" the span below runs from
        // 4 to 6 (exclusive), coloring both digits.
        val contentC = getString(R.string.invite_count_tip, strCount)
        val str = SpannableString(contentC)
        // Highlight the count, which starts at index 4 of the tip text
        str.setSpan(ForegroundColorSpan(ResUtil.getColor(this, R.color.text_red)),
            4, (4 + strCount.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        invite_count.text = str

        // The share link is built from the user's own code, so the people they invite receive that
        // code.
        this.shareDialog(btn_share, Urls.getQrCodeShareUrl(UserHelper.get().twoNumber), getString(R.string.to_invite))


        initData()
    }


    private fun initData() {

        // Only fills the rules text; if this fails, the text from the layout stays.
        MineNetWorkHttp.get().getNewTwoNumberMsg(object : HttpProtocol.Callback<UserCodeBean> {
            override fun onSuccess(userCodeBean: UserCodeBean) {
                tv_invite_rule.text = userCodeBean.data.notice
            }

            override fun onFailed(code: Int, e: ErrorMsgException) {
            }
        })

        // The fresh count is cached first so the next visit starts with it, then redrawn using the
        // same span rule as onCreate.
        MineNetWorkHttp.get().getInviteCount(object : HttpProtocol.Callback<UserCodeBean> {
            override fun onSuccess(userCodeBean: UserCodeBean) {
                UserHelper.get().saveInviteCount(userCodeBean.data.invite_count)
                val strCount = userCodeBean.data.invite_count
                val str = SpannableString(getString(R.string.invite_count_tip, strCount))
                str.setSpan(ForegroundColorSpan(ResUtil.getColor(this@InvitationCodeActivity, R.color.text_red)),
                    4, (4 + strCount.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                invite_count.text = str
            }

            override fun onFailed(code: Int, e: ErrorMsgException) {
            }
        })

        initInvitationRecords()
    }


    private fun initInvitationRecords() {
        // On success, sets the totals and replaces the list adapter with the returned people; the
        // layout manager is set again on each success.
        MineNetWorkHttp.get().getFriendRecordsList(object : HttpProtocol.Callback<FriendRecordsBean> {
            override fun onSuccess(friendRecordsBean: FriendRecordsBean) {
                total_user.text = "共邀请：" + friendRecordsBean.data.total_person + "人"
                total_wawabi.text = "奖励金币：" + friendRecordsBean.data.total_coin
                invitation_rcv.layoutManager = LinearLayoutManager(this@InvitationCodeActivity)
                invitation_rcv.adapter = InvitationUserListAdapter(friendRecordsBean.data.person_list)
            }

            override fun onFailed(code: Int, e: ErrorMsgException) {
            }
        })

    }

    override fun getLayoutID(): Int {
        return R.layout.activity_invitation_code
    }
}
