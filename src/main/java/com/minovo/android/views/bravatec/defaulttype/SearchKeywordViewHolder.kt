/*
 * Shows an in-result search keyword field that pre-fills from the presenter's in_keyword
 * parameter, then submits or clears the keyword filter. A watcher added in init toggles the clear
 * icon and the binding's hasText flag. bind stores the listener and wires the clear, focus,
 * editor-action and apply listeners. search runs from the keyboard Search action or the apply
 * button. Empty text deselects the type-5 selection and blanks the stored keyword; any other text
 * is stored and the shared filterInSearchData is passed to the listener. The keyboard is hidden in
 * both cases.
 */
package com.minovo.android.views.bravatec.defaulttype

import app.main.activity.MinovoBaseActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.util.AppUtils
import app.binding.SearchKeywordBinding
import app.listing2.LpListPresenter

internal class SearchKeywordViewHolder(
    var presenter: LpListPresenter,
    var binding: SearchKeywordBinding
) : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
    /**
     * Overwritten on each bind; search uses the most recent listener.
     */
    lateinit var clickListener: BravaTecDefaultViewAdapter.OnItemClickListener

    init {
        // Registered in init rather than in bind, so each holder adds this watcher once for its
        // whole lifetime.
        binding.etBravatecSubviewInsearchkeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text, including spaces only, shows the clear icon and sets
                // hasText.
                if (s.toString().isNotEmpty()) {
                    binding.hasText=true
                    binding.ivSeachtextClear.visibility = View.VISIBLE
                } else {
                    binding.hasText=false

                    binding.ivSeachtextClear.visibility = View.GONE
                }
            }
        })
    }

    fun bind(clickListener: BravaTecDefaultViewAdapter.OnItemClickListener) {
        this.clickListener = clickListener
        // Only a non-empty in_keyword overwrites the field; otherwise the field's current text is
        // left unchanged.
        if (!AppUtils.isEmpty(presenter.paramsMap["in_keyword"] as String?)) {
            binding.etBravatecSubviewInsearchkeyword.setText(presenter.paramsMap["in_keyword"] as CharSequence?)
        }
        // 검색어 삭제 버튼 클릭 시 기존 데이터 초기화
        binding.ivSeachtextClear.setOnClickListener { binding.etBravatecSubviewInsearchkeyword.text.clear() }

        // 포커스 유무에 따라 적용 버튼 상태 변경
        binding.etBravatecSubviewInsearchkeyword.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> binding.setApplyEnabled(hasFocus) }

        // Only the Search action is consumed; other actions return false.
        binding.etBravatecSubviewInsearchkeyword.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    return true
                }
                return false
            }
        })


        binding.mcBravatecInsearchkeywordApply.setOnClickListener(this)

    }


    fun search() {

        clickListener?.let {
            // Emptiness is decided by AppUtils.isEmpty on the raw field text; the text is not
            // trimmed here.
            if (AppUtils.isEmpty(
                    binding.etBravatecSubviewInsearchkeyword.text.toString()
                )
            ) {
                // 검색어 초기화되었을 때 필터 초기화
                var select = presenter.arrFinderSelect.find { it.type == 5 }
                select?.let {
                    // The keyword is blanked only when a type-5 selection exists, and the listener
                    // is not called on this path.
                    presenter.view.filterInSearchData.inSearchKeyword = ""
                    presenter.deselect(it)
                }
            } else {
                presenter.sendContentLog("filter", "detail_search_apply")
                // The shared filterInSearchData object is updated in place, and that same object
                // is passed to the listener.
                presenter.view.filterInSearchData.inSearchKeyword =
                    binding.etBravatecSubviewInsearchkeyword.text.toString()
                it.onItemClick(
                    presenter.view.filterInSearchData,
                    getLayoutPosition()
                )
            }
            // Runs on both the clear path and the submit path.
            MinovoBaseActivity.hideKeyboard(presenter.activity)

        }
    }

    override fun onClick(v: View?) {
        v?.let {
            // Reached only from the apply button, which bind wires to this listener.
            search()
        }
    }
}
