/*
 * Binds message-centre entries into rows showing title, relative age and HTML-rendered content.
 * Tapping a row opens MessageCentreDetailsActivity by notice_id. A detail button appears only for
 * entries with a url and opens it through BrowserActivity, using the context given to
 * setParentContext.
 */
package com.peltarel.zhuawawa.mine.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter

import com.tellario.clickeffect.CEButton
import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.home.App
import com.peltarel.zhuawawa.mine.activity.BrowserActivity
import com.peltarel.zhuawawa.mine.activity.MessageCentreDetailsActivity
import com.peltarel.zhuawawa.mine.bean.MessageCenterBean
import com.peltarel.zhuawawa.utils.CommonUtil

class MyMessageAdapter : BaseRecyclerAdapter<MessageCenterBean.DataBean>() {

    /**
     * Stays null until setParentContext is called; the detail button passes it as is to
     * BrowserActivity.browse.
     */
    private var context: Context? = null

    init {
        // A row opens the notice's own page, which reads its content by "notice_id".
        setOnItemClickListener { _, holder, position ->
            holder.context.startActivity(Intent(holder.context, MessageCentreDetailsActivity::class.java)
                .putExtra("notice_id", getItem(position)!!.notice_id))
        }
    }

    fun setParentContext(context: Context) {
        this.context = context
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.messagecentre_item
    }

    override fun onBindViewHolder(holder: BaseRecyclerAdapter.CommonHolder, position: Int) {
        val data = getItem(position)!!
        holder.setText(R.id.type, data.title)
        val time = data.ctime
        // ctime is multiplied by 1000 in formatTime, so it is read as seconds since the epoch.
        holder.setText(R.id.time, formatTime(time.toLong()))
        holder.setText(R.id.msg, CommonUtil.fromHtml(data.content))
        if (!TextUtils.isEmpty(data.url)) {
            holder.getView<CEButton>(R.id.btnSeeDetail).visibility = View.VISIBLE
            (holder.getView(R.id.btnSeeDetail) as CEButton).setOnClickListener {
                BrowserActivity.browse(context, data.url, data.title)
            }
        } else {
            // The listener is cleared along with hiding the button because recycled holders would
            // otherwise keep a click handler bound to an earlier entry's url.
            holder.getView<CEButton>(R.id.btnSeeDetail).visibility = View.GONE
            (holder.getView(R.id.btnSeeDetail) as CEButton).setOnClickListener(null)
        }


    }

    /**
     * Uses integer division at each threshold, so 90 minutes ago gives hours_ago with 1, and 30
     * minutes gives minutes_ago with 30. A ctime in the future makes deltaTime negative, which
     * falls into just_now.
     */
    private fun formatTime(time: Long): String {
        val deltaTime = System.currentTimeMillis() - time * 1000L
        if (deltaTime < 5 * 60 * 1000L) {
            return App.getInstance().getString(R.string.just_now)
        } else if (deltaTime < 60 * 60 * 1000L) {
            return App.getInstance().getString(R.string.minutes_ago, deltaTime / (1000 * 60))
        } else if (deltaTime < 24 * 60 * 60 * 1000L) {
            return App.getInstance().getString(R.string.hours_ago, deltaTime / (1000 * 60 * 60))
        } else {
            return App.getInstance().getString(R.string.days_ago, deltaTime / (1000 * 60 * 60 * 24))
        }
    }

}
