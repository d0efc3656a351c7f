package com.minovo.android.views.holder.pelvator

import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.vo.pelvator.EmptyVo
import app.binding.SearchEmptyBinding
import app.listing2.LpListPresenter

class EmptySearchViewHolder(
    val binding: SearchEmptyBinding,
    val presenter: LpListPresenter
    ) : RecyclerView.ViewHolder(binding.root) {

    // The keyword the focus listener ellipsizes; null while the filter-empty text is shown.
    private var focusKeyword: String? = null

    init {
        // Added once per holder, so rebinding adds no more listeners; it reads the keyword of
        // the latest bind. Ellipsizing waits for focus because the width is needed. A width of 0
        // means the view is not laid out yet, so the full keyword stays.
        binding.tvSearchKeyword.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus: Boolean ->
            val strSearch = focusKeyword
            if (hasFocus && strSearch != null) {
                val width = binding.tvSearchKeyword.getWidth()
                if (width != 0) {
                    val paint: TextPaint = binding.tvSearchKeyword.getPaint()
                    val textWidth: Float
                    // Room is reserved for the quote marks so the ellipsis falls inside them.
                    // For example, a 300px view with 20px of quotes leaves 280px for the
                    // keyword.
                    textWidth = width - paint.measureText("‘’")

                    var strKeyword = TextUtils.ellipsize(strSearch, paint, textWidth, TextUtils.TruncateAt.END).toString()

                    binding.tvSearchKeyword.text = "‘${strKeyword}’"
                }
            }

        }
    }

    fun bind(vo: EmptyVo) {
        focusKeyword = null
        val strSearch = vo.strMessage
        // The keyword-based empty view shows only when nothing is selected and the list is not at
        // level zero. Otherwise the filter-empty text is shown.
        if (presenter.arrMainSelect.isEmpty() && !presenter.isLevelZero) {
            binding.llSearchEmpty.visibility = View.VISIBLE
            binding.tvSearchKeyword.text = "‘$strSearch’"
            focusKeyword = strSearch
            binding.tvFilterEmpty.visibility = View.GONE
            binding.llSearchEmptyText.visibility = View.VISIBLE
        } else {
            binding.llSearchEmptyText.visibility = View.GONE
            binding.llSearchEmpty.visibility = View.GONE
            binding.tvFilterEmpty.visibility = View.VISIBLE
        }
    }
    
}
