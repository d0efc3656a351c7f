/*
 * Drives a minimum/maximum price range row with two comma-formatted text fields, a clear button
 * for each field and an apply action that writes the range into the PRICE filter. Focus is managed
 * by hand: both fields start non-focusable, and only the tapped field, or the end field after the
 * keyboard's Next action, is made focusable. Each field's TextWatcher strips commas, caps the
 * digits at nine, reformats the text, moves the cursor to the end and then refreshes the button
 * states. applyPrice runs from the apply button or from the end field's Search action. It either
 * clears the price selection or validates the range and submits it.
 */
package com.minovo.android.views.bravatec.defaulttype

import app.main.activity.MinovoBaseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.util.AppUtils
import app.binding.BravatecPriceRangeBinding
import app.listing2.LpListPresenter

internal class PriceFilterViewHolder(
    var presenter: LpListPresenter,
    var binding: BravatecPriceRangeBinding
) : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {

    lateinit var clickListener: BravaTecDefaultViewAdapter.OnItemClickListener
    /**
     * Fetched once in init from the presenter's activity; used to show the keyboard when a field
     * is tapped and to hide it on Search.
     */
    val inputMethodManager: InputMethodManager

    init {
        inputMethodManager = presenter.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Both fields start focusable in touch mode but not focusable; the click listeners in bind
        // later turn focus on for one field and off for the other.
        binding.etStartPrice.isFocusableInTouchMode = true
        binding.etEndPrice.isFocusableInTouchMode = true
        binding.etStartPrice.isFocusable = false
        binding.etEndPrice.isFocusable = false
    }

    /**
     * 입력 문자열에서 콤마를 제거하고, 비어 있으면 "0"을 반환
     */
    fun removeCommas(comma:String):String{
        // Every comma is removed; for example "1,200" becomes "1200", and an input of only ","
        // becomes empty and so returns "0".
        val output = comma.replace(",".toRegex(), "")
        return if(AppUtils.isEmpty(output)) "0" else output
    }

    /**
     * Stores the listener and registers the clear, text-watch, click, editor-action and focus
     * listeners on both fields, plus the apply button's click listener.
     */
    fun bind(data: FilterModel.PriceFilter, clickListener: BravaTecDefaultViewAdapter.OnItemClickListener) {
        this.clickListener = clickListener

        // 텍스트 삭제 클릭 이벤트 등록 (기존 데이터 초기화)
        binding.ivStartClear.setOnClickListener { binding.etStartPrice.text.clear() }
        binding.ivEndClear.setOnClickListener { binding.etEndPrice.text.clear() }

        binding.etStartPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                try {
                    // 중복 방지
                    binding.etStartPrice.removeTextChangedListener(this)
                    var value:String = s.toString()

                    // Empty text skips all reformatting, but the button states are still
                    // refreshed.
                    if(AppUtils.isEmpty(value).not()){
                        // 입력 문자열에서 콤마 제거
                        value = removeCommas(value)
                        // 최대 길이를 넘어갔다면 최대 9자리수까지만
                        if(value.length > 9) {
                            // For example, "12345678901" (eleven digits) is cut to "123456789" and
                            // written back formatted, even when the field is not focused.
                            value = value.substring(0,9)
                            binding.etStartPrice.setText(AppUtils.formatWithCommas(value))
                        }
                        else if(binding.etStartPrice.hasFocus()) binding.etStartPrice.setText(AppUtils.formatWithCommas(value))

                        // Puts the cursor at the length of the formatted value, which is the end
                        // of the text that setText just wrote.
                        binding.etStartPrice.setSelection(AppUtils.formatWithCommas(value).length)
                    }
                    binding.etStartPrice.addTextChangedListener(this)
                    // 버튼 상태 업데이트
                    updateClearButtons()
                }catch (e:NumberFormatException){
                    // 사용자가 숫자가 아닌 문자를 입력했습니다.
                    binding.etStartPrice.addTextChangedListener(this)
                    // Only a NumberFormatException is handled. The watcher is re-attached so later
                    // edits are still processed, but updateClearButtons is skipped on this path.
                    Toast.makeText(presenter.activity, "숫자만 입력하세요.",Toast.LENGTH_SHORT).show();
                }
            }
        })

        // 시작 가격 텍스트 박스에 포커스를 줌
        binding.etStartPrice.setOnClickListener {
            // Tapping the start field makes it the only focusable field, focuses it and opens the
            // keyboard for it.
            binding.etStartPrice.isFocusableInTouchMode = true
            binding.etStartPrice.isFocusable = true
            binding.etStartPrice.requestFocus()
            binding.etEndPrice.isFocusable = false
            binding.etEndPrice.isFocusableInTouchMode = false
            inputMethodManager.showSoftInput(binding.etStartPrice, 0)
            updateClearButtons() // 버튼 상태 업데이트
        }

        // 시작 텍스트 -> 끝 텍스트 EnterOnAction
        binding.etStartPrice.setOnEditorActionListener( object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {

                // Next moves focus from the start field to the end field and makes the start field
                // non-focusable; any other action returns false so the default handling runs.
                if(actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.etStartPrice.isFocusableInTouchMode = false
                    binding.etStartPrice.isFocusable = false
                    binding.etEndPrice.isFocusableInTouchMode = true
                    binding.etEndPrice.isFocusable = true
                    binding.etEndPrice.requestFocus()
                    return true
                }
                return false
            }

        })

        // 포커스박스 변경시 포커싱 유무에 따라 버튼 상태 업데이트
        binding.etStartPrice.setOnFocusChangeListener { _, hasFocus -> binding.setClearEndEnabled(hasFocus) }
        // Focus on the end field sets the binding's end-focused flag, and focus on the start field
        // (the line above) sets the clear-end flag; updateClearButtons sets the remaining flags
        // from text length.
        binding.etEndPrice.setOnFocusChangeListener { _, hasFocus -> binding.setEndPriceFocused(hasFocus) }
        binding.etEndPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                try{
                    // 중복방지
                    binding.etEndPrice.removeTextChangedListener(this)
                    // Follows the same steps as the start watcher, with the value starting empty
                    // and left unused when the field is empty.
                    var value = ""
                    if (!AppUtils.isEmpty(s.toString())) {
                        value = removeCommas(s.toString())
                        if(value.length > 9) {
                            value = value.substring(0,9)
                            binding.etEndPrice.setText(AppUtils.formatWithCommas(value))
                        }
                        else if(binding.etEndPrice.hasFocus()) binding.etEndPrice.setText(AppUtils.formatWithCommas(value))

                        binding.etEndPrice.setSelection(AppUtils.formatWithCommas(value).length)
                    }
                    binding.etEndPrice.addTextChangedListener(this)
                    // 버튼 상태 업데이트
                    updateClearButtons()
                }catch (e:NumberFormatException){
                    // 사용자가 숫자가 아닌 문자를 입력했습니다.
                    binding.etEndPrice.addTextChangedListener(this)
                    Toast.makeText(presenter.activity, "숫자만 입력하세요.",Toast.LENGTH_SHORT).show();
                }
            }
        })

        // 끝 가격 텍스트 박스에 포커스를 줌
        binding.etEndPrice.setOnClickListener {
            // Mirrors the start field's tap handling: only the end field stays focusable, and the
            // keyboard opens for it.
            binding.etEndPrice.isFocusableInTouchMode = true
            binding.etEndPrice.isFocusable = true
            binding.etEndPrice.requestFocus()
            binding.etStartPrice.isFocusable = false
            binding.etStartPrice.isFocusableInTouchMode = false
            inputMethodManager.showSoftInput(binding.etEndPrice, 0)
            updateClearButtons() // 버튼 상태 업데이트
        }

        // 끝 텍스트 검색 액션 시 키보드를 닫고 가격 적용
        binding.etEndPrice.setOnEditorActionListener( object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Search makes both fields non-focusable, hides the keyboard using the start
                // field's window token and then applies the price.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.etStartPrice.isFocusableInTouchMode = false
                    binding.etStartPrice.isFocusable = false
                    binding.etEndPrice.isFocusableInTouchMode = false
                    binding.etEndPrice.isFocusable = false
                    inputMethodManager.hideSoftInputFromWindow(binding.etStartPrice.windowToken, 0)
                    applyPrice()
                    return true
                }
                return false
            }

        })

        // The apply button goes through onClick, which calls applyPrice.
        binding.mcApply.setOnClickListener(this)
    }
    /**
     * 가격 적용 버튼 클릭
     *
     * @param v
     */
    override fun onClick(v: View?) {
        // Any non-null view triggers applyPrice.
        v?.let { applyPrice() }
    }

    /**
     * 가격에 따라 필터 적용 함수
     */
    fun applyPrice() {
        // Commas are stripped here with a plain replace rather than removeCommas, so empty fields
        // stay empty for the reset check below.
        clickListener?.let { listener ->
            // 가격 텍스트 컴마 제거
            var minPrice = binding.etStartPrice.text.toString().replace(",", "")
            var maxPrice = binding.etEndPrice.text.toString().replace(",", "")
            // When both fields are empty the range counts as cleared. The stored price data is
            // cleared and the type-4 selection is deselected, but only if such a selection exists;
            // nothing is submitted.
            if(AppUtils.isEmpty(minPrice) && AppUtils.isEmpty(maxPrice)){
                // 필터 초기화 되었을 경우
                val select = presenter.arrFinderSelect.find { it.type == 4 }
                select?.let {
                    presenter.view.filterPriceData.clear()
                    presenter.deselect(it)
                }
                return
            }


            // 최솟값 0 처리
            if (AppUtils.isEmpty(minPrice) || minPrice.toLong() <= 0) {
                // A missing or non-positive minimum becomes "0".
                minPrice = "0"
            }

            // 최대값 999999999 처리
            if (AppUtils.isEmpty(maxPrice) || maxPrice.toLong() > 999999999) {
                // A missing or over-limit maximum becomes "999999999", which matches the
                // nine-digit cap in the watchers.
                maxPrice = "999999999"
            }

            // 최솟값이 최대값보다 크거나 같은 경우 토스트 메시지
            if (minPrice.toLong() >= maxPrice.toLong()) {
                // For example, min 5000 with an empty max becomes 5000 to 999999999 and is
                // submitted; min 5000 with max 5000 is rejected, because equal values also fail,
                // and only the toast is shown.
                Toast.makeText(presenter.activity, "최저금액은 최고금액보다 작아야 합니다. ", Toast.LENGTH_SHORT).show()
            }
            else {

                // 필터 적용
                presenter.sendContentLog("filter", "detail_price_apply")

                // If no PRICE filter is found, or its data is not a PriceFilter, nothing is
                // submitted and the keyboard stays open.
                val filter = (presenter.view.findFilter("PRICE")?.data as? FilterModel.PriceFilter)
                filter?.let {
                    it.startPrice = minPrice
                    it.endPrice = maxPrice
                    it.isChecked = true
                    // The same PriceFilter object that was just updated, now marked checked, is
                    // the item passed to the listener.
                    listener.onItemClick(
                        filter,
                        layoutPosition
                    ) // TODO price 필터 아이템 정보로 변경?
                    MinovoBaseActivity.hideKeyboard(presenter.activity)
                }
            }
        }
    }

    /**
     * 입력값 유무에 따라 적용, 삭제 버튼 상태 업데이트 함수
     */
    fun updateClearButtons() {
        // Apply is enabled when either field has text. The start clear flag follows the start
        // field's text, and the start-focused flag follows the end field's text.
        binding.setApplyEnabled((binding.etStartPrice.text.length) > 0 || (binding.etEndPrice.text.length > 0))
        binding.setClearStartEnabled(binding.etStartPrice.text.length > 0)
        binding.setStartPriceFocused((binding.etEndPrice.text.length > 0))
    }
}
