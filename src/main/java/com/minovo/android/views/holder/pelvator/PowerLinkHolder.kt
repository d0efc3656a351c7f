/*
 * Renders one power link ad row in the list and handles taps on it. bindPowerlink skips anything
 * that is not a PowerlinkAds. Otherwise it stores the ad, sets the texts and an optional image,
 * and picks frame margins and join-frame visibility from bit flags in ads.type. It also sizes an
 * npay tag from npayType. onClick reads the stored ad, so it relies on bindPowerlink having run
 * for this row. It sends an event and a log named from urlType and the ad type, then opens either
 * the ad link or the image click URL.
 */
package com.minovo.android.views.holder.pelvator

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.EmptyVo
import com.minovo.android.vo.pelvator.NaverPowerVo.DescriptEx
import com.minovo.android.vo.pelvator.NaverPowerVo.NaverPowerLinkVo.PowerlinkAds

import app.binding.PowerLinkItemBinding
import com.bumptech.glide.load.engine.GlideException
import app.listing2.LpListPresenter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PowerLinkHolder : RecyclerView.ViewHolder, View.OnClickListener {
     var presenter: LpListPresenter
     val binding: PowerLinkItemBinding
     /**
      * Stays null until a PowerlinkAds is bound, so taps before that pass a null link to openLink.
      */
     var powerlinkAds: PowerlinkAds? = null


    constructor(presenter: LpListPresenter, binding: PowerLinkItemBinding) : super(binding.root) {
        this.presenter = presenter
        this.binding = binding
        // The three views share this listener, and onClick tells them apart by identity.
        this.binding.linkItemImage.setOnClickListener(this)
        this.binding.cardItem.setOnClickListener(this)
        this.binding.linkItemLayout.setOnClickListener(this)

    }

    fun bindPowerlink(obj: Any?)
    {
        // An early return leaves the views and powerlinkAds showing whatever was bound before.
        if(obj !is PowerlinkAds) { return  }

        val ads: PowerlinkAds = obj
        this.powerlinkAds = ads
        binding.randingText = AppUtils.formatText(ads.headline)
        binding.descText = AppUtils.formatText(ads.description)

        if(ads.displayUrl.contains("://")) {
            // keep the part after the scheme separator
            val tmp =
                ads.displayUrl.split(Regex("://")).dropLastWhile { it.isEmpty() }.toTypedArray()
            binding.titleText = tmp[1]

        } else {
            binding.titleText = ads.displayUrl
        }

        // The image stays hidden until Glide reports success. When no "image" descriptor has a
        // non-empty imageUrl, displayUrl is used as the image source.
        binding.linkItemImage.visibility = View.GONE
        var src: String? = ads.displayUrl
        if(ads.getDescriptEx("image") != null && ads.getDescriptEx("image")?.imageUrl !=null && !AppUtils.isEmpty(ads.getDescriptEx("image")?.imageUrl)) {
            src = ads.getDescriptEx("image")?.imageUrl
        }
        // Scales 90 by SCREEN_WIDTH over PAGE_SIZE_360 with integer division. For example, a width
        // twice PAGE_SIZE_360 gives 180.
        val size = (Constants2.SCREEN_WIDTH*90)/Constants2.PAGE_SIZE_360
        if (!AppUtils.isEmpty(src)) {
            GlideImageLoader.loadBitmapTransformListener(
                presenter.activity,
                src,
                AppUtils.dpToPx(presenter.activity, 4),
                binding.linkItemImage,
                size,
                size,
                R.drawable.imagePlaceholder,
                object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.linkItemImage.visibility = View.VISIBLE
                        // Returning false lets Glide go on to set the bitmap on the target itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.linkItemImage.visibility = View.GONE
                        return false
                    }
                })
        }
        // Reset on every bind because the 0x1010 branch below may have left the darker colour on a
        // recycled holder.
        binding.linkBottom.setBackgroundColor(Color.parseColor("#eeeeee"))
        // The checks run in order and later ones override earlier ones. Type 0x1011 passes all
        // three bit tests and ends with a 5dp top margin, the join frame visible and the darker
        // bottom. Type 0x1010 ends with zero margin and the join frame hidden.
        if ((ads.type and 0x0010) == 16) {
            val params = binding.linkFrame.layoutParams
            val margin: ViewGroup.MarginLayoutParams? =
                if (params is ViewGroup.MarginLayoutParams) {
                    params
                } else {
                    null
                }
            // The layoutPosition > 0 guard avoids reading index -1. The top margin is dropped when
            // the item just before this one in specVo.items is an EmptyVo.
            if (layoutPosition > 0 && presenter.specVo.items[layoutPosition - 1] is EmptyVo) {
                margin?.setMargins(0, 0, 0, 0)
            } else {
                margin?.setMargins(0, AppUtils.dpToPx(presenter.activity, 5), 0, 0)
            }
            // Assigning layoutParams back is what applies the changed margins.
            binding.linkFrame.layoutParams = margin
            binding.linkJoinFrame.visibility = View.VISIBLE
        }
        // Only an exact 0 takes this branch; a nonzero type with neither bit set keeps the layout
        // from the previous bind.
        if (ads.type == 0) {
            val params = binding.linkFrame.layoutParams
            val margin: ViewGroup.MarginLayoutParams? =
                if (params is ViewGroup.MarginLayoutParams) {
                    params
                } else {
                    null
                }
            margin?.setMargins(0, 0, 0, 0)
            binding.linkFrame.layoutParams = margin
            binding.linkJoinFrame.visibility = View.GONE
        }
        if ((ads.type and 0x1010) == 0x1010) {
            binding.linkJoinFrame.visibility = View.GONE
            val params = binding.linkFrame.layoutParams
            val margin: ViewGroup.MarginLayoutParams? =
                if (params is ViewGroup.MarginLayoutParams) {
                    params
                } else {
                    null
                }
            margin?.setMargins(0, 0, 0, 0)
            binding.linkFrame.layoutParams = margin
            binding.linkBottom.setBackgroundColor(Color.parseColor("#dddddd"))
        }
        if ((ads.type and 0x1011) == 0x1011) {
            val params = binding.linkFrame.layoutParams
            val margin: ViewGroup.MarginLayoutParams? =
                if (params is ViewGroup.MarginLayoutParams) {
                    params
                } else {
                    null
                }
            margin?.setMargins(0, AppUtils.dpToPx(presenter.activity, 5), 0, 0)
            binding.linkFrame.layoutParams = margin
            binding.linkJoinFrame.visibility = View.VISIBLE
        }
        // npayType 1 gives the narrow 32dp tag and 2 the wide 43dp tag. Other positive values show
        // the tag with its current width and image.
        if (ads.npayType > 0) {
            val layoutParams = binding.npayTag.layoutParams
            val params: ConstraintLayout.LayoutParams? =
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams
                } else {
                    null
                }
            if (ads.npayType == 1) {
                params?.width = AppUtils.dpToPx(presenter.activity, 32)
                binding.npayTag.layoutParams = params
                binding.npayTag.setImageResource(R.drawable.npayTagNarrow)
            } else if (ads.npayType == 2) {
                params?.width = AppUtils.dpToPx(presenter.activity, 43)
                binding.npayTag.layoutParams = params
                binding.npayTag.setImageResource(R.drawable.npayTagWide)
            }

            binding.npayTag.visibility = View.VISIBLE
        } else {
            binding.npayTag.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        // Opens the join link from DefineVo only when it is non-empty.
        if (v.id == R.id.powerLinkInfo) {
            if (!AppUtils.isEmpty(
                    DefineVo.getInstance()
                        .powerlinkJoinLink
                )
            ) {
                presenter.openLink(
                    DefineVo.getInstance()
                        .powerlinkJoinLink
                )
            }
        }
        // The text area and the card both act as the ad link. The event names depend on urlType,
        // with 1 for one pair and any other value for the other.
        if (v === binding.linkItemLayout || v === binding.cardItem) {
            if (presenter.urlType == 1) {
                presenter.sendEvent(
                    "AD_SRP_CPC",
                    "CPC_SRP_powerclick"
                )
                // "top" only when type is exactly 16. Combined values such as 0x1010, or
                // a missing ad, log "bottom".
                presenter.sendLog(
                    "list_powerlink_" + (if (this.powerlinkAds?.type == 16) "top" else "bottom"),
                )
            } else {
                presenter.sendEvent(
                    "AD_LP_CPC",
                    "CPC_LP_powerclick"
                )
                presenter.sendLog(
                    "list_powerlink_" + (if (this.powerlinkAds?.type == 16) "top" else "bottom"),
                )
            }
            presenter.openLink(this.powerlinkAds?.linkUrl)
        }
        // An image tap logs the same as a text tap, but it prefers the image descriptor's
        // clickUrl.
        if (v === binding.linkItemImage) {
            if (presenter.urlType == 1) {
                presenter.sendEvent(
                    "AD_SRP_CPC",
                    "CPC_SRP_powerclick"
                )
                presenter.sendLog(
                    "list_powerlink_" + (if (this.powerlinkAds?.type == 16) "top" else "bottom"),
                )
            } else {
                presenter.sendEvent(
                    "AD_LP_CPC",
                    "CPC_LP_powerclick"
                )
                presenter.sendLog(
                    "list_powerlink_" + (if (this.powerlinkAds?.type == 16) "top" else "bottom"),
                )
            }
            val ex: DescriptEx? = this.powerlinkAds?.getDescriptEx("image")
            // The trim drops spaces and control characters, so a blank clickUrl falls back to
            // linkUrl.
            if (ex != null && !AppUtils.isEmpty(ex.clickUrl.toString().trim { it <= ' ' })) {
                presenter.openLink(ex.clickUrl.toString())
            } else {
                presenter.openLink(this.powerlinkAds?.linkUrl)
            }
        }
    }


}
