/*
 * Holds one expandable filter section inside a RecyclerView: a two-column grid of selectable spec
 * menu entries above a minimum/maximum range input. bind() stores the filter and builds a fresh
 * BravaTecFilterAdapter wired to listener. It fills the grid with the entries that are not
 * hard-coded, and for sections with a priceRangeTitle it marks those entries as health entries and
 * keeps their contObj. The price fields are reformatted with commas as the user types. The Search
 * key or the apply button runs applyPriceFilter, which clamps the range to the contObj bounds and
 * sends a synthetic SpecMenuVo through the same listener a grid tap uses. contObj and curFilterVo
 * are set by bind and read by the price methods, so bind must run before a price can be applied.
 */
package com.minovo.android.views.bravatec.defaulttype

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
import app.binding.SubitemSearchBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.views.WrapContentGridLayoutManager
import com.minovo.android.vo.pelvator.ContObj
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo

class BravaTecDefaultSubViewHealthHolder(
    var presenter: LpListPresenter,
    val binding: SubitemSearchBinding
) : RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {

    /**
     * Recreated on every bind; listener uses it, so a click before the first bind would hit an
     * uninitialized property.
     */
    lateinit var adapter: BravaTecFilterAdapter
    /**
     * Cleared and refilled in bind with the same entries shown in the grid; inside this class it
     * is only written.
     */
    val selectedItems = ArrayList<Any>()
    /**
     * Read by applyPriceFilter to get the group number that becomes the synthetic entry's
     * parentIndex.
     */
    lateinit var curFilterVo: ListBravaTecFilterVo
    val inputMethodManager: InputMethodManager = presenter.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Starts as a default ContObj and is replaced only when bind meets a section with a
     * priceRangeTitle. Its minPrice and maxPrice become the field hints and clamp bounds, and its
     * unitSuffix is stripped from or appended to range titles.
     */
    var contObj = ContObj()

    /**
     * Both fields may focus in touch mode but are not focusable yet, so neither takes focus or
     * opens the keyboard until focusStartPrice or focusEndPrice enables it.
     */
    init {
        // 초기 부가 설정
        binding.llMartfinderSubitemSearch.root.visibility = View.GONE
        binding.llMartfinderSubitemSearch.etStartPrice.isFocusableInTouchMode = true
        binding.llMartfinderSubitemSearch.etEndPrice.isFocusableInTouchMode = true
        binding.llMartfinderSubitemSearch.etStartPrice.isFocusable = false
        binding.llMartfinderSubitemSearch.etEndPrice.isFocusable = false
    }

    // 클리어 버튼 동작 처리를 위한 메서드
    private fun clearStartPrice(view: View) {
        binding.llMartfinderSubitemSearch.etStartPrice.text?.clear()
        // Clearing leaves the field empty, so the apply and clear flags are recomputed at once.
        updateClearButtons()
    }

    private fun clearEndPrice(view: View) {
        binding.llMartfinderSubitemSearch.etEndPrice.text?.clear()
        updateClearButtons()
    }

    /**
     * Only the start field is made focusable. The end field is made unfocusable so focus cannot
     * move to it while the keyboard is shown for the start field.
     */
    private fun focusStartPrice(view: View) {
        binding.llMartfinderSubitemSearch.etStartPrice.isFocusableInTouchMode = true
        binding.llMartfinderSubitemSearch.etStartPrice.isFocusable = true
        binding.llMartfinderSubitemSearch.etStartPrice.requestFocus()
        binding.llMartfinderSubitemSearch.etEndPrice.isFocusable = false
        binding.llMartfinderSubitemSearch.etEndPrice.isFocusableInTouchMode = false
        inputMethodManager.showSoftInput(binding.llMartfinderSubitemSearch.etStartPrice, 0)
        updateClearButtons()
    }

    private fun focusEndPrice(view: View) {
        binding.llMartfinderSubitemSearch.etEndPrice.isFocusableInTouchMode = true
        binding.llMartfinderSubitemSearch.etEndPrice.isFocusable = true
        binding.llMartfinderSubitemSearch.etEndPrice.requestFocus()
        binding.llMartfinderSubitemSearch.etStartPrice.isFocusable = false
        binding.llMartfinderSubitemSearch.etStartPrice.isFocusableInTouchMode = false
        inputMethodManager.showSoftInput(binding.llMartfinderSubitemSearch.etEndPrice, 0)
        updateClearButtons()
    }

    /**
     * Focus on the start field drives the binding's clearEndEnabled flag, while focus on the end
     * field drives endPriceFocused.
     */
    private fun onStartFocusChanged(view: View, hasFocus: Boolean) {
        binding.llMartfinderSubitemSearch.clearEndEnabled = hasFocus
    }

    private fun onEndFocusChanged(view: View, hasFocus: Boolean) {
        binding.llMartfinderSubitemSearch.endPriceFocused = hasFocus
    }

    /**
     * The grid, the price input, the margin and the divider line switch together; GONE rather than
     * INVISIBLE, so a collapsed section takes no space.
     */
    private fun updateVisibility(vo: ListBravaTecFilterVo) {
        if (vo.isVisible) {
            binding.recyclerBravatecSpecviewSublist.visibility = View.VISIBLE
            binding.llMartfinderSubitemSearch.root.visibility = View.VISIBLE
            binding.filterMarginView.visibility = View.VISIBLE
            binding.filterLine.visibility = View.VISIBLE
        } else {
            binding.recyclerBravatecSpecviewSublist.visibility = View.GONE
            binding.llMartfinderSubitemSearch.root.visibility = View.GONE
            binding.filterMarginView.visibility = View.GONE
            binding.filterLine.visibility = View.GONE
        }
    }

    /**
     * bind calls this after the list is filled. It wires the clear buttons, both price fields and
     * the apply button.
     */
    fun setListeners() {
        // itemView 내에서 시작/종료 가격 클리어 버튼 찾기
        val startClearButton = binding.llMartfinderSubitemSearch.ivStartClear
        val endClearButton = binding.llMartfinderSubitemSearch.ivEndClear

        startClearButton.setOnClickListener { view ->
            clearStartPrice(view)
        }

        endClearButton.setOnClickListener { view ->
            clearEndPrice(view)
        }

        binding.llMartfinderSubitemSearch.etStartPrice.addTextChangedListener(object : TextWatcher {
            // The watcher detaches itself while rewriting the text, so setText does not re-enter
            // afterTextChanged, then reattaches. Input of more than nine digits is cut:
            // "1234567890" becomes "123456789" and is then passed through
            // AppUtils.formatWithComma. Shorter input is reformatted only while the field has
            // focus, so text set in code on an unfocused field stays as given.
            override fun afterTextChanged(s: Editable) {
                try {
                    binding.llMartfinderSubitemSearch.etStartPrice.removeTextChangedListener(this)

                    if (!AppUtils.isEmpty(s.toString())) {
                        // removeCommas turns input that is only commas, such as ",", into "0".
                        var comma = removeCommas(s.toString())
                        if (comma.length > 9) {
                            comma = comma.substring(0, 9)
                            binding.llMartfinderSubitemSearch.etStartPrice.setText(
                                AppUtils.formatWithComma(
                                    comma
                                )
                            )
                        } else {
                            if (binding.llMartfinderSubitemSearch.etStartPrice.hasFocus()) {
                                binding.llMartfinderSubitemSearch.etStartPrice.setText(
                                    AppUtils.formatWithComma(
                                        comma
                                    )
                                )
                            }
                        }

                        // The cursor moves to the end of the text as it now stands, formatted or
                        // raw, because adding commas changes its length.
                        binding.llMartfinderSubitemSearch.etStartPrice.setSelection(
                            binding.llMartfinderSubitemSearch.etStartPrice.length()
                        )
                    }

                    binding.llMartfinderSubitemSearch.etStartPrice.addTextChangedListener(this)
                    updateClearButtons()
                } catch (e: NumberFormatException) {
                    // A NumberFormatException raised while reformatting produces a short toast
                    // asking for digits only.
                    Toast.makeText(
                        presenter.activity,
                        "숫자만 입력하세요.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // 최소 가격 터치 시 리스너 동작
        binding.llMartfinderSubitemSearch.etStartPrice.setOnClickListener { view -> focusStartPrice(view) }

        // The Next key makes the start field unfocusable before focusing the end field, so focus
        // lands on the end field. Returning true consumes the action.
        binding.llMartfinderSubitemSearch.etStartPrice.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.llMartfinderSubitemSearch.etStartPrice.isFocusableInTouchMode = false
                    binding.llMartfinderSubitemSearch.etStartPrice.isFocusable = false

                    binding.llMartfinderSubitemSearch.etEndPrice.isFocusableInTouchMode = true
                    binding.llMartfinderSubitemSearch.etEndPrice.isFocusable = true
                    binding.llMartfinderSubitemSearch.etEndPrice.requestFocus()
                    return true
                }
                return false
            }
        })

        // Same digit cap and comma formatting as the start field's watcher, applied to the end
        // field.
        binding.llMartfinderSubitemSearch.etEndPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    binding.llMartfinderSubitemSearch.etEndPrice.removeTextChangedListener(this)

                    if (!AppUtils.isEmpty(s.toString())) {
                        var comma = removeCommas(s.toString())
                        if (comma.length > 9) {
                            comma = comma.substring(0, 9)
                            binding.llMartfinderSubitemSearch.etEndPrice.setText(
                                AppUtils.formatWithComma(
                                    comma
                                )
                            )
                        } else {
                            if (binding.llMartfinderSubitemSearch.etEndPrice.hasFocus()) {
                                binding.llMartfinderSubitemSearch.etEndPrice.setText(
                                    AppUtils.formatWithComma(
                                        comma
                                    )
                                )
                            }
                        }
                        binding.llMartfinderSubitemSearch.etEndPrice.setSelection(binding.llMartfinderSubitemSearch.etEndPrice.length())


                    }
                    binding.llMartfinderSubitemSearch.etEndPrice.addTextChangedListener(this)
                    updateClearButtons()
                } catch (e: NumberFormatException) {
                    Toast.makeText(

                        presenter.activity,
                        "숫자만 입력하세요.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        binding.llMartfinderSubitemSearch.etEndPrice.setOnClickListener { view -> focusEndPrice(view) }

        binding.llMartfinderSubitemSearch.etEndPrice.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The Search key locks both fields, hides the keyboard and refreshes the button
                // flags before applying the range.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.llMartfinderSubitemSearch.etStartPrice.isFocusableInTouchMode = false
                    binding.llMartfinderSubitemSearch.etStartPrice.isFocusable = false

                    binding.llMartfinderSubitemSearch.etEndPrice.isFocusableInTouchMode = false
                    binding.llMartfinderSubitemSearch.etEndPrice.isFocusable = false

                    inputMethodManager.hideSoftInputFromWindow(
                        binding.llMartfinderSubitemSearch.etStartPrice.windowToken,
                        0
                    )
                    updateClearButtons()
                    applyPriceFilter()

                    return true
                }
                return false
            }
        })

        // 포커스 변경 리스너
        binding.llMartfinderSubitemSearch.etStartPrice.setOnFocusChangeListener { view, hasFocus ->
            onStartFocusChanged(
                view,
                hasFocus
            )
        }

        binding.llMartfinderSubitemSearch.etEndPrice.setOnFocusChangeListener { view, hasFocus ->
            onEndFocusChanged(
                view,
                hasFocus
            )
        }

        // The apply button is handled in onClick by its view id.
        binding.llMartfinderSubitemSearch.mcApply.setOnClickListener(this)
    }

    /**
     * Only isFocusable is cleared; the touch-mode flags are left as they were.
     */
    fun disableFocus() {
        binding.llMartfinderSubitemSearch.etStartPrice.isFocusable = false
        binding.llMartfinderSubitemSearch.etEndPrice.isFocusable = false
    }

    /**
     * Removes every comma, e.g. "1,000" gives "1000"; an empty result becomes "0".
     */
    fun removeCommas(comma: String): String {
        val result = comma.replace(",".toRegex(), "")
        return if (AppUtils.isEmpty(result)) "0" else result
    }

    /**
     * Only mc_apply is handled. The filter is applied first, then the keyboard is hidden.
     */
    override fun onClick(p0: View?) {
        p0?.let {
            when (it.id) {
                R.id.mc_apply -> {
                    applyPriceFilter()
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.llMartfinderSubitemSearch.etStartPrice.windowToken,
                        0
                    )
                }
            }
        }
    }

    fun bind(filtervo: ListBravaTecFilterVo) {
        curFilterVo = filtervo
        adapter = BravaTecFilterAdapter(
            presenter,
            listener
        )

        binding.recyclerBravatecSpecviewSublist.layoutManager =
            WrapContentGridLayoutManager(presenter.activity, 2)
        // With no item animator, the notify calls from listener redraw entries without change
        // animations.
        binding.recyclerBravatecSpecviewSublist.itemAnimator = null
        // Stable ids must be set before the adapter is attached, because RecyclerView rejects the
        // change once it observes the adapter.
        adapter.setHasStableIds(true)
        binding.recyclerBravatecSpecviewSublist.adapter = adapter

        val newList = arrayListOf<Any>()
        selectedItems.clear()
        // Only CUSTOM sections whose data is ListSpecVo.Custom fill the grid; any other section
        // binds an empty list.
        if (filtervo.spectype == "CUSTOM" && filtervo.data is ListSpecVo.Custom) {
            val tempVo: ListSpecVo.Custom = filtervo.data as ListSpecVo.Custom
            // 건강IN 전용 필드에 데이터 매핑
            if (!AppUtils.isEmpty(tempVo.contObj.priceRangeTitle)) {
                tempVo.specMenuList.forEach { item ->
                    item.isHealth = true
                    // The unit suffix is removed from the group title, e.g. with unitSuffix "g"
                    // the title "100~200g" becomes "100~200", which listener later splits into the
                    // two fields.
                    item.strIsHealthCSort = item.strSpecGroupTitle.replace(tempVo.contObj.unitSuffix, "")
                }
                // contObj is replaced only in this branch, so a recycled holder keeps the bounds
                // from an earlier bind otherwise.
                contObj = tempVo.contObj
                binding.llMartfinderSubitemSearch.etStartPrice.hint = tempVo.contObj.minPrice.toString()
                binding.llMartfinderSubitemSearch.etEndPrice.hint = tempVo.contObj.maxPrice.toString()

            }
            // Hard-coded spec entries are excluded from both the grid and selectedItems.
            val filterList = tempVo.specMenuList
                .filter { !it.isHardCodingSpecType }
            selectedItems.addAll(filterList)
            newList.addAll(filterList)
        }
        adapter.updateItems(newList)
        updateVisibility(filtervo)
        setListeners()
    }

    /**
     * Handles only SpecMenuVo entries. It toggles selection, reports the entry to
     * presenter.view.addSelect and refreshes the option bar, then applies the health-range rules
     * below.
     */
    val listener = object :
        BravaTecDefaultViewAdapter.OnItemClickListener {
        override fun onItemClick(data: Any, position: Int) {
            if (data is ListSpecVo.Custom.SpecMenuVo) {
                data.isSelected = !data.isSelected
                presenter.view.addSelect(data)
                (presenter.activity.bravaTecView.optionBar)?.refreshOptionList()
                adapter.notifyItemChanged(position)

                if (data.isHealth) {
                    // Entries with isHealthFinding true come from applyPriceFilter. The fields
                    // already hold the typed range, so only a log is sent.
                    if (data.isHealthFinding) {
                        presenter.sendContentLog(
                            "filter",
                            "detail_content_search"
                        )
                    } else if (data.isSelected) {
                        // A selected range entry fills both fields, e.g. "100~200" gives "100" and
                        // "200". Entries without "~" change neither field.
                        if (data.strIsHealthCSort.contains("~")) {
                            val split = data.strIsHealthCSort.split("~")
                            setPriceRange(split[0], split[1])
                            presenter.sendContentLog(
                                "filter",
                                "detail_content_select"
                            )
                        }
                    } else {
                        // Deselecting a health entry empties both fields and restores the contObj
                        // hints.
                        setPriceRange("", "")
                    }
                    disableFocus()
                    // Every entry is redrawn, not only the tapped one.
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * An empty string clears the field and puts back the contObj bound as its hint. Any other
     * value is set as is, and the watchers do not reformat it while the field lacks focus.
     */
    fun setPriceRange(startPrice: String, endPrice: String) {
        if (startPrice == "") {
            binding.llMartfinderSubitemSearch.etStartPrice.setText("")
            binding.llMartfinderSubitemSearch.etStartPrice.hint = contObj.minPrice.toString()
        } else {
            binding.llMartfinderSubitemSearch.etStartPrice.setText(startPrice)
        }

        if (endPrice == "") {
            binding.llMartfinderSubitemSearch.etEndPrice.setText("")
            binding.llMartfinderSubitemSearch.etEndPrice.hint = contObj.maxPrice.toString()
        } else {
            binding.llMartfinderSubitemSearch.etEndPrice.setText(endPrice)
        }
    }

    /**
     * With minPrice 0 and maxPrice 1000: start "" and end "500" become "0" and "500", and a
     * "0~500" entry is selected. Start "1,200" with end "" becomes 1200 and 1000, which fails the
     * order check and only shows the toast.
     */
    fun applyPriceFilter() {
        // The active flag is set before any check, even when both fields turn out empty.
        presenter.setHealthMcActive(true)
        var startPrice = binding.llMartfinderSubitemSearch.etStartPrice.text.toString()
        startPrice = startPrice.replace(",", "")

        var endPrice = binding.llMartfinderSubitemSearch.etEndPrice.text.toString()
        endPrice = endPrice.replace(",", "")
        if (AppUtils.isEmpty(startPrice) && AppUtils.isEmpty(endPrice)) {
            // With both fields empty, an existing selection of type 4 is deselected and the price
            // data cleared; the method returns whether or not one exists.
            val selectedItem = presenter.arrMainSelect.find { it.type == 4 }
            if (selectedItem != null) {
                presenter.view.filterPriceData.clear()
                presenter.deselect(selectedItem)
                return
            }
            return
        }

        // A start at or below minPrice is replaced by minPrice and written back into the field.
        if (AppUtils.isEmpty(startPrice) || startPrice.toLong() <= contObj.minPrice) {
            startPrice = contObj.minPrice.toString()
            binding.llMartfinderSubitemSearch.etStartPrice.setText(startPrice)
        }

        // Only an end above maxPrice is clamped; an end equal to maxPrice stays as typed.
        if (AppUtils.isEmpty(endPrice) || endPrice.toLong() > contObj.maxPrice) {
            endPrice = contObj.maxPrice.toString()
            binding.llMartfinderSubitemSearch.etEndPrice.setText(endPrice)
        }

        // Equal start and end values are rejected as well as a reversed range.
        if (startPrice.toLong() >= endPrice.toLong()) {
            Toast.makeText(
                presenter.activity,
                "최저함량은 최고함량보다 작아야 합니다. ",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The synthetic entry encodes the range as "start~end"; its display title adds the
            // unit suffix. isHealthFinding makes listener log it instead of refilling the fields.
            val specVo = ListSpecVo.Custom.SpecMenuVo()
            specVo.isHealth = true
            specVo.isHealthSort = true
            specVo.isHealthFinding = true
            specVo.strSpecNo = "$startPrice~$endPrice"
            specVo.strSpecGroupTitle = "$startPrice~$endPrice${contObj.unitSuffix}"
            specVo.strIsHealthCSort = "$startPrice~$endPrice"
            // Needs curFilterVo.data to be ListSpecVo.Custom with a numeric strGpno, which holds
            // only after a CUSTOM bind.
            specVo.parentIndex = (curFilterVo.data as ListSpecVo.Custom).strGpno.toInt()
            // 선택index
            listener.onItemClick(specVo, this@BravaTecDefaultSubViewHealthHolder.adapterPosition)
        }

    }

    /**
     * Apply is enabled when either field has text. clearStartEnabled follows the start field's
     * text, and startPriceFocused follows the end field's text length.
     */
    fun updateClearButtons() {
        binding.llMartfinderSubitemSearch.applyEnabled =
            binding.llMartfinderSubitemSearch.etStartPrice.text?.length?.let { it > 0 }
                ?: false || binding.llMartfinderSubitemSearch.etEndPrice.text?.length?.let { it > 0 }
                    ?: false

        binding.llMartfinderSubitemSearch.clearStartEnabled =
            (binding.llMartfinderSubitemSearch.etStartPrice.text?.length ?: 0) > 0
        binding.llMartfinderSubitemSearch.startPriceFocused =
            (binding.llMartfinderSubitemSearch.etEndPrice.text?.length ?: 0) > 0
    }
}
