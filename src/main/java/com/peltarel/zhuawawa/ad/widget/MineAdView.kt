/*
 * Shows one AdItem as a tappable card, with an image, a title, a description and a close button,
 * and reports taps through AdListener. Both constructors inflate layout_mine_ad in initViews, so
 * setting adItem afterwards can bind its views by id. A tap on the card opens the item's android
 * link in an external browser and calls onAdClick. A tap on the close button calls only onAdClose,
 * so hiding or removing the card is up to the listener.
 */
package com.peltarel.zhuawawa.ad.widget

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.peltarel.zhuawawa.R
import com.peltarel.zhuawawa.ad.bean.AdItem
import com.peltarel.zhuawawa.mine.activity.BrowserActivity

open class MineAdView : FrameLayout, View.OnClickListener {

    var listener: AdListener? = null

    var adItem: AdItem? = null
        set(value) {
            field = value
            // Glide is called only when the item has a non-empty image URL; otherwise the
            // ImageView keeps whatever it showed before.
            if (!TextUtils.isEmpty(value?.img)) {
                Glide.with(context)
                        .load(adItem?.img)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.space)
                        .into(object : ImageViewTarget<GlideDrawable>(findViewById<ImageView>(R.id.ad_image)) {
                            // Setting the drawable directly replaces the target's default
                            // handling, and with dontAnimate the image appears without a
                            // transition.
                            override fun setResource(resource: GlideDrawable) {
                                findViewById<ImageView>(R.id.ad_image).setImageDrawable(resource)
                            }
                        })
            }
            findViewById<TextView>(R.id.ad_title).setText(adItem?.title)
            findViewById<TextView>(R.id.ad_desc).setText(adItem?.content)
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews()
    }

    fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_mine_ad, this, true)
        // With the image not clickable, taps on it are not consumed by the image and reach the
        // card's own listener.
        findViewById<ImageView>(R.id.ad_image).isClickable = false
        findViewById<ImageButton>(R.id.ad_close).setOnClickListener(this)
        this.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            this -> {
                // With an empty or null link, a tap does nothing, and onAdClick is not called
                // either.
                if (!TextUtils.isEmpty(adItem?.android)) {
                    BrowserActivity.browseExternal(context, adItem?.android, adItem?.title)
                    listener?.onAdClick()
                }
            }

            // The clicked view is matched by equality against the close button looked up again by
            // id.
            findViewById<ImageButton>(R.id.ad_close) -> listener?.onAdClose()
        }
    }

    interface AdListener {
        fun onAdClick()
        fun onAdClose()
    }

}
