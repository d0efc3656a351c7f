/*
 * Binds a filter section header: an HTML subtitle, a title that may get a shop icon in place of a
 * marker substring, and an arrow showing whether the section is open. bind stores the listener and
 * tags views with the data. Tapping the header layout toggles the tagged ListBravaTecFilterVo,
 * reports the change with the row position and sends an open or close log.
 */
package com.minovo.android.views.bravatec.defaulttype

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BravaTecViewBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

class BravaTecSpecViewHolder(var presenter: LpListPresenter, var binding: BravaTecViewBinding) : RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {

    lateinit var clickListener: BravaTecDefaultViewAdapter.OnFilterClickListener

    fun bind(data: BravaTecDefaultViewAdapter.FilterHeader, clickListener: BravaTecDefaultViewAdapter.OnFilterClickListener, position:Int) {

        this.clickListener = clickListener


        binding.subtitleText.text = HtmlCompat.fromHtml(data.subtitle, 0)

        val title = data.title
        binding.subtitleTitleText.text = title
        // The tag lets the asynchronous image callback check that this holder still shows the same
        // header after being recycled.
        binding.subtitleTitleText.tag = data
        val lpImg = DefineVo.getInstance().getSpecImgsByShopCode(data.shopCode)
        if ( lpImg != null ) {
            val change = lpImg.change
            // start is -1 when the title lacks the marker text; end equals start plus the marker's
            // length.
            val start = title.indexOf(change)
            val end = lpImg.change.length + start


            // If dpToPx gives 48 here, an lpModelRate of 2.5 makes the icon 120 wide and 48 high.
            val iconWidth = AppUtils.dpToPx(presenter.activity, 16) / 1

            val w = (iconWidth * lpImg.lpModelRate).toInt()
            val h = iconWidth
            // 화면에 보여줄 아이콘 비율을 곱하기 하자.


            GlideImageLoader.loadWithCallback(presenter.activity, lpImg.lpModelImg, w, h) { loadImg ->

                loadImg?.let {

                    val ss = SpannableStringBuilder(data.title)
                    it.setBounds(0, 0, w, h)
                    val span = ImageSpan(it, ImageSpan.ALIGN_BOTTOM)

                    // 제목에 바꿀 문구가 없으면 아이콘을 넣지 않는다.
                    if ( start >= 0 && start < end && binding.subtitleTitleText.tag === data ) {
                        ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.subtitleTitleText.setText(ss)
                    }
                }

            }

        }

        // A null vo leaves the tag null, so onClick ignores taps on this header.
        binding.subtitleLayout.tag = data.vo
        binding.subtitleLayout.setOnClickListener(this)

        data.vo?.let {
            if ( it.selected) {
                binding.arrowImage.setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.arrowUp))
            }else {
                binding.arrowImage.setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.arrowDown))
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {

            if ( it.tag != null ) {
                // The tag must be a ListBravaTecFilterVo or this cast throws.
                val filterVo = it.tag as ListBravaTecFilterVo
                filterVo.selected = !filterVo.selected
                // Flips the open state and clears the changed flag before the listener is called,
                // so the listener sees the new value.
                filterVo.setChanged(false)

                if ( clickListener != null ) {
                    clickListener.onFilterSelected(layoutPosition, filterVo.selected, filterVo)
                }

                // log
                if ( !filterVo.selected ) {
                    presenter.sendContentLog("filter", "detail_close")

                }else {
                    presenter.sendContentLog("filter", "detail_open")
                }


            }


        }
    }
}
