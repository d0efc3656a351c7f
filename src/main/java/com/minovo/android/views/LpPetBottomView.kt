/*
 * A bottom sheet lets the user pick one pet entry from a four-column grid, narrow the grid by
 * typing in a search field, and confirm the pick. The host calls setPresenter, then setList to
 * order and keep the entries, then setupRecyclerView to build the adapter from them, while
 * initViews wires the close, outside, clear, confirm and keyboard-search listeners. Taps go to the
 * adapter's selectItem, which moves the selection flag among the Data objects and colors or greys
 * the confirm card. confirmSelection acts only when that card shows the highlight color, then
 * hands the chosen entry to the PetFindingHolder and closes the sheet. Typing re-filters the
 * adapter from its unfiltered copy, and reset clears the search and restores the flags to match
 * the presenter's current pet.
 */
package com.minovo.android.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.DateUtils
import com.minovo.android.util.ImageLoader
import com.minovo.android.util.TitleBinder
import com.minovo.android.views.holder.GenericViewHolder
import com.minovo.android.views.holder.pelvator.pet.PetFindingHolder
import com.minovo.android.vo.pelvator.SpecCollectVo
import com.google.android.material.card.MaterialCardView

import base.DataProviderHost

import html.HtmlText

import mvp.PetPresenter

/**
 * Relies on BaseBottomView for dismiss, reset, contentLayout, closeLayout and initBottomSheet, and
 * acts as the click listener for the close and outside areas.
 */
class LpPetBottomView : BaseBottomView, View.OnClickListener {
    /**
     * setList and setupRecyclerView return without doing anything until setPresenter has supplied
     * this.
     */
    private var presenter: PetPresenter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Receives the confirmed entry in applySelection; while it is null, confirming neither passes
     * the entry on nor closes the sheet.
     */
    private var petFindingHolder: PetFindingHolder? = null
    /**
     * Set by inflateLayout from every constructor and handed to the adapter to inflate its rows.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Null until setupRecyclerView runs, so text typed before then filters nothing.
     */
    private var adapter: LpPetBottomAdapter? = null
    private var searchEditText: EditText? = null

    private var resultLayout: LinearLayout? = null

    /**
     * initViews assigns this before searchEditText, which closeWithDelay depends on when it
     * asserts non-null.
     */
    private var inputMethodManager: InputMethodManager? = null

    private var clearButton: ImageView? = null

    // This sheet's own list.
    private var cachedVo: SpecCollectVo? = null

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    /**
     * Returns early until setupRecyclerView has set recyclerView. Clearing the search text makes
     * the text watcher rebuild the adapter from its full list before the selection flags are
     * restored below.
     */
    override fun reset() {
        val recyclerView = recyclerView ?: return

        searchEditText?.setText("")
        contentLayout.setVisibility(View.VISIBLE)
        recyclerView.G1(0)
        // Greys the confirm card, which also makes confirmSelection a no-op until a new entry is
        // chosen.
        setSelectedState(false)

        // An empty name on the presenter's pet clears the first flagged entry; otherwise each
        // entry is flagged exactly when its code equals that pet's code, so codes [A, B, C] with
        // pet B leave only B flagged.
        presenter?.selectPet?.let { selectedItem ->
            val wasEmpty = selectedItem.getName() == ""

            if (wasEmpty) {
                cachedVo?.getDataList()?.firstOrNull { it.isSelected() }?.setSelected(false)
            } else {
                cachedVo?.getDataList()?.forEach { item ->
                    item.setSelected(item.getCode() == selectedItem.getCode())
                }
            }
        }
        presenter?.onBottomViewReset()

        super.reset()
    }

    /**
     * The close button and the outside area behave the same way: log a more_off event under the
     * presenter's log prefix, then close after 300 ms.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.layoutClose) {
                presenter?.getDefinePetCateDatas()?.let { resultData ->
                    var activity : Activity? = presenter?.getActivity()?.takeIf { it is DataProviderHost } as? Activity
                    val host = activity?.application as? ApplicationMinovo
                    host?.doEventTrackerFA("lp_common", resultData.getLogPrefix()+"more_off")
                }
                closeWithDelay(300L)
            }else if(v.id == R.id.layoutOutside){
                presenter?.getDefinePetCateDatas()?.let { resultData ->
                    var activity : Activity? = presenter?.getActivity()?.takeIf { it is DataProviderHost } as? Activity
                    val host = activity?.application as? ApplicationMinovo
                    host?.doEventTrackerFA("lp_common", resultData.getLogPrefix()+"more_off")
                }
                closeWithDelay(300L)
            }
        }
    }

    /**
     * The card color is the only record of whether confirming is allowed; confirmSelection
     * compares against the same highlight string.
     */
    fun setSelectedState(isSelected: Boolean) {
        val colorText = Color.parseColor(if (isSelected) {
            "#3588f3"
        } else {
            "#cccccc"
        })

        findViewById<CardView>(R.id.cvConfirm).setCardBackgroundColor(colorText)
    }

    fun confirmSelection() {
        // Reads back what setSelectedState wrote: after a tap on an entry that differs from the
        // presenter's pet the card is #3588f3 and confirmation proceeds, while a grey card makes
        // this call do nothing.
        val currentColor = findViewById<CardView>(R.id.cvConfirm).cardBackgroundColor.defaultColor
        if (currentColor == Color.parseColor("#3588f3")) {
            // The adapter sets these flags on the Data objects it received from this list in
            // setupRecyclerView.
            val selectedItem = cachedVo?.getDataList()?.firstOrNull { it.isSelected() }

            selectedItem?.let {
                // The presenter hears of the confirmation first, then the holder gets the entry
                // and the 100 ms close starts, and the more_choice event is logged last.
                presenter?.onPetConfirmed()
                applySelection(it)
                presenter?.getDefinePetCateDatas()?.let { resultData ->
                    var activity : Activity? = presenter?.getActivity()?.takeIf { it is DataProviderHost } as? Activity
                    val host = activity?.application as? ApplicationMinovo
                    host?.doEventTrackerFA("lp_common", resultData.getLogPrefix()+"more_choice")
                }
            }
        }
    }


    /**
     * Skipped entirely before setupRecyclerView. Dismisses after the given delay, notifies the
     * presenter, then drops focus and hides the keyboard only if the input method is currently
     * accepting text.
     */
    fun closeWithDelay(duration: Long) {
        if (recyclerView != null) {
            dismiss(duration)
            presenter?.onBottomViewClosed()
            searchEditText?.let { editText ->
                editText.clearFocus()
                // initViews assigns this before searchEditText, so it is non-null whenever this
                // block is reached.
                inputMethodManager!!.let { imm ->
                    if (imm.isAcceptingText) {
                        imm.hideSoftInputFromWindow(editText.windowToken, 0)
                    }
                }
            }
        }
    }

    /**
     * Expects the layout the constructor inflated; typing, confirming and closing through the UI
     * only work once the listeners attached here are in place.
     */
    fun initViews() {
        val closeView = findViewById<LinearLayout>(R.id.layoutClose)
        closeLayout = closeView
        closeView.setOnClickListener(this)
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<LinearLayout>(R.id.layoutOutside).setOnClickListener(this)
        searchEditText = findViewById(R.id.etSearch)
        resultLayout = findViewById(R.id.layoutSearchClear)
        clearButton = findViewById(R.id.ivSearch)

        resultLayout?.setOnClickListener { v ->
            onClearClicked(v)
        }

        searchEditText?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchEditText?.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        closeLayout = findViewById(R.id.layoutClose)
        initBottomSheet()

        // Turns off item change animations on the grid.
        findViewById<RecyclerView>(R.id.rvPetList).itemAnimator = null

        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // An empty field shows the search icon and hides the clear control; any text swaps the
            // two.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence.toString().isEmpty()) {
                    resultLayout?.visibility = View.GONE
                    clearButton?.visibility = View.VISIBLE
                } else {
                    resultLayout?.visibility = View.VISIBLE
                    clearButton?.visibility = View.GONE
                }
            }

            // Every edit, including the setText calls from reset and the clear control, re-filters
            // the adapter.
            override fun afterTextChanged(editable: Editable?) {
                editable?.toString()?.let { adapter?.filter(it) }
            }
        })

        // The confirm button and the keyboard search action both route to confirmSelection.
        findViewById<LinearLayout>(R.id.layoutConfirm).setOnClickListener { v ->
            onSearchClicked(v)
        }
    }

    private fun onClearClicked(v: View?) {
        searchEditText?.setText("")
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            confirmSelection()
            return true
        }
        return false
    }

    private fun onSearchClicked(v: View?) {
        confirmSelection()
    }

    /**
     * The title shows the category and spec names with the spec name highlighted. Entries are
     * split into those with an image URL and those with a blank one, keeping each group's order,
     * so [A no image, B, C, D no image] becomes [B, C, A, D]; the reordered list is written back
     * into vo before it is kept.
     */
    fun setList(vo: SpecCollectVo) {
        presenter?.let {
            val titleTextView = findViewById<TextView>(R.id.tvTitle)

            TitleBinder.setHighlightText(
                titleTextView,
                "${vo.getCategoryName()} ${vo.getSpecName()}",
                vo.getSpecName(),
                "#3588f3"
            )
            val nonSeriesList = mutableListOf<SpecCollectVo.Data>()
            val seriesList = mutableListOf<SpecCollectVo.Data>()

            // 이미지가 있는 항목을 앞에, 없는 항목을 뒤에 둔다
            vo.getDataList().forEach { data ->
                if (data.getImageUrl().isBlank()) {
                    seriesList += data
                } else {
                    nonSeriesList += data
                }
            }

            val bindables = ArrayList<SpecCollectVo.Data>().apply {
                addAll(nonSeriesList)
                addAll(seriesList)
            }
            vo.setDataList(bindables)


            // Read only by setupRecyclerView, confirmSelection and reset, so calling setList after
            // setupRecyclerView does not refresh the adapter.
            cachedVo = vo
        }
    }

    fun setLpPetFindingHolder(holder: PetFindingHolder) {
        this.petFindingHolder = holder
    }

    fun setPresenter(presenter: PetPresenter) {
        this.presenter = presenter
    }

    fun inflateLayout(context: Context) {
        inflater = LayoutInflater.from(context)
        inflater?.inflate(R.layout.lp_pet_bottom_view, this, true)
    }

    /**
     * Passes the entry with false as the second argument and closes after 100 ms; nothing happens
     * if no holder was set.
     */
    fun applySelection(vo: SpecCollectVo.Data) {
        petFindingHolder?.let {
            it.setPetData(vo, false)
            closeWithDelay(100L)
        }
    }

    /**
     * Should follow setList, because this is the only place the adapter is filled from cachedVo.
     */
    fun setupRecyclerView() {
        val currentPresenter = presenter ?: return
        recyclerView = findViewById(R.id.rvPetList)

        val layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Widths on the four-column grid: a String label spans the whole row (4), a
                // check-type entry half of it (2), any other entry one cell. Positions are read
                // from the adapter's displayed items, which include the inserted label.
                override fun getSpanSize(position: Int): Int {
                    val item = adapter?.items?.get(position)
                    return when (item) {
                        is String -> 4
                        is SpecCollectVo.Data -> if (adapter?.items?.get(position) is SpecCollectVo.Data && (adapter?.items?.get(position) as SpecCollectVo.Data).isCheckType()) 2 else 1
                        else -> 1
                    }

                }
            }
        }

        inflater?.let {
            recyclerView?.layoutManager = layoutManager
            adapter = LpPetBottomAdapter(this, currentPresenter, context, it)

            // Ids come from getItemId, which hashes each item.
            adapter?.setHasStableIds(true)
            cachedVo?.let {
                // items gets the list plus an inserted label through updateItems, while
                // filteredItems keeps the plain list that every later filter call reads from.
                adapter?.updateItems(it.getDataList() as ArrayList<Any>)
                adapter?.filteredItems?.addAll(it.getDataList())
            }
            recyclerView?.adapter = adapter

        }
    }

    /**
     * items is what the grid displays, including at most one String label; filteredItems is the
     * unfiltered entry list that filter and selectItem consult.
     */
    class LpPetBottomAdapter(
        val bottomView: LpPetBottomView,
        mPresenter: PetPresenter,
        context: Context,
        inflater: LayoutInflater
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val presenter: PetPresenter
        val context: Context
        val inflater: LayoutInflater
        var items: ArrayList<Any> = ArrayList<Any>()
        var filteredItems: ArrayList<Any> = ArrayList<Any>()

        init {
            this.presenter = mPresenter
            this.context = context
            this.inflater = inflater
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            // Derived from the item's hashCode, so ids follow the items themselves rather than
            // their positions.
            return items[position].hashCode().toLong()
        }

        override fun getItemViewType(position: Int): Int {
            // Unknown item kinds map to 9999, which onCreateViewHolder turns into an empty
            // placeholder row.
            return when (val item = items[position]) {
                is SpecCollectVo.Data -> if (item.isCheckType()) VIEW_TYPE_CHECK_ITEM else VIEW_TYPE_ITEM
                is String -> VIEW_TYPE_TITLE
                else -> 9999
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is LabelViewHolder -> holder.bind(items[position])
                is PetItemViewHolder -> {
                    // The listener keeps the position captured at bind time and passes it to
                    // selectItem.
                    holder.rootView.setOnClickListener { handleItemClick(this, position, it) }
                    if (items[position] is SpecCollectVo.Data)
                        holder.bind(items[position] as SpecCollectVo.Data)
                }
                is CheckItemViewHolder -> {
                    holder.rootView.setOnClickListener { handleCheckClick(this, position, it) }
                    if (items[position] is SpecCollectVo.Data)
                        holder.bind(items[position] as SpecCollectVo.Data)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_TITLE -> LabelViewHolder(
                    inflater.inflate(
                        R.layout.lp_pet_bottom_label_item,
                        parent,
                        false
                    )
                )
                VIEW_TYPE_ITEM -> PetItemViewHolder(
                    this,
                    inflater.inflate(
                        R.layout.lp_pet_bottom_item,
                        parent,
                        false
                    )
                )
                VIEW_TYPE_CHECK_ITEM -> CheckItemViewHolder(
                    this,
                    inflater.inflate(
                        R.layout.lp_pet_bottom_check_item,
                        parent,
                        false
                    )
                )
                else -> GenericViewHolder(
                    inflater.inflate(
                        R.layout.item_empty,
                        parent,
                        false
                    )
                )
            }
        }

        /**
         * Replaces the displayed list, marks each entry with a blank image URL as no-image, and
         * inserts one label before the first such entry. With [B, C, A, D] where A and D lack
         * images, beforeIdx is 2 and the result is [B, C, label, A, D]; if no entry lacks an
         * image, no label is added. Always ends with a full redraw.
         */
        fun updateItems(arrayList: ArrayList<Any>) {
            items.clear()
            items.addAll(arrayList)
            var beforeIdx: Int = -1
            var isBeforeItem = false
            items.forEachIndexed { idx, item ->
                if(item is SpecCollectVo.Data) {
                    if (item.getImageUrl()
                            .isBlank()
                    ) { // 이미지가 없는 첫 항목의 위치를 기억한다
                        if (!isBeforeItem) {
                            isBeforeItem = true
                            beforeIdx = idx
                        }
                        item.setNoImage(true)
                    }
                }
            }
            if (beforeIdx != -1) { // 만약 라인이 필요하다는 특정 분류 인덱스가 존재할 경우
                items.add(beforeIdx, "줄")
            }
            notifyDataSetChanged()
        }

        /**
         * Matching drops spaces on both sides and <br> tags from names and is case-sensitive: a
         * name Golden<br>Retriever and keyword den Re compare GoldenRetriever with denRe and
         * match. An empty keyword matches every entry, which restores the full list.
         */
        fun filter(keyword: String) {
            val searchQuery = keyword
            val filtered: MutableList<Any> = ArrayList()
            for (item in filteredItems) {
                if (item is SpecCollectVo.Data && item.getName()
                        .replace("<br>", "")
                        .replace(" ", "")
                        .contains(searchQuery.replace(" ", ""))
                ) {

                    filtered.add(item)
                }
            }
            // updateItems adds the label back before the first no-image match, so the label
            // appears only when such an entry survives the filter.
            updateItems(ArrayList(filtered))
        }

        /**
         * Single choice over the displayed rows: any other flagged row is cleared and redrawn, and
         * the row at position is flagged. Tapping a row that is already flagged keeps it flagged
         * but records no new selection, so the full list is left unchanged.
         */
        fun selectItem(position: Int) {
            var selectedItem: SpecCollectVo.Data? = null
            items.forEachIndexed { index, item ->
                val data = item as? SpecCollectVo.Data
                if (data != null) {
                    if (data.isSelected()) {
                        if (index != position) {
                            data.setSelected(false)
                            notifyItemChanged(index)
                        }
                        data.setSelected(index == position)
                    } else if (index == position) {
                        data.setSelected(true)
                        notifyItemChanged(position)
                        selectedItem = data
                    }
                }
            }

            // 새로 선택된 항목을 검색 전 전체 목록에도 반영한다
            selectedItem?.let { selected ->
                filteredItems.forEach { item ->
                    (item as? SpecCollectVo.Data)?.setSelected(item == selected)
                }
            }

            // Reads from the full list, so an entry selected earlier and now hidden by the filter
            // still counts here.
            val selectedItemFilter =
                filteredItems.mapNotNull { it as? SpecCollectVo.Data }.firstOrNull { it.isSelected() }

            // Confirm is enabled only when something is selected and its code differs from the
            // presenter's pet: with the presenter on code X, picking X greys the card and picking
            // Y colors it.
            val isSameAsOriginal = presenter.selectPet?.let { original ->
                selectedItemFilter?.getCode() == original.getCode()
            } ?: false
            bottomView.setSelectedState(isSelected = selectedItemFilter != null && !isSameAsOriginal)
        }

        private fun handleItemClick(adapter: LpPetBottomAdapter, position: Int, clickedView: View) {
            adapter.selectItem(position)
        }

        private fun handleCheckClick(adapter: LpPetBottomAdapter, position: Int, clickedView: View) {
            adapter.selectItem(position)
        }

        inner class LabelViewHolder constructor(rootView: View) :
            RecyclerView.ViewHolder(rootView) {
            val view: View
            fun bind(vo: Any) {
                view.findViewById<TextView>(R.id.tvLabel).text = vo as String
            }

            init {
                view = rootView
            }
        }

        inner class PetItemViewHolder constructor(mAdapter: LpPetBottomAdapter, RootView: View) :
            RecyclerView.ViewHolder(RootView) {
            val adapter: LpPetBottomAdapter
            val rootView: View
            /**
             * The icon is loaded only when the presenter's definition data supplies an image type.
             */
            fun bind(vo: SpecCollectVo.Data) {
                val label = rootView.findViewById<TextView>(R.id.tvName)
                val icon = rootView.findViewById<ImageView>(R.id.ivIcon)
                label.text = HtmlText.Converter.fromHtml(vo.getName(), 0)
                val cardIcon = rootView.findViewById<MaterialCardView>(R.id.cvIcon)
                presenter.getDefinePetCateDatas()?.getImageType()?.let { imageType ->
                    ImageLoader.loadImage(
                        context,
                        vo.getImageUrl(),
                        24,
                        icon,
                        imageType
                    )
                }
                // Selected rows get the highlight color, bold text and a 2 dp stroke converted
                // through the presenter's activity; other rows get dark text and a grey stroke of
                // width zero.
                if (vo.isSelected()) {
                    label.setTextColor(Color.parseColor("#3588f3"))
                    label.setTypeface(null, Typeface.BOLD)
                    cardIcon.strokeColor = Color.parseColor("#3588f3")
                    cardIcon.setStrokeWidth(DateUtils.dpToPx(presenter.getActivity(), 2))
                } else {
                    label.setTextColor(Color.parseColor("#222222"))
                    label.setTypeface(null, Typeface.NORMAL)
                    cardIcon.strokeColor = Color.parseColor("#dddddd")
                    cardIcon.setStrokeWidth(0)
                }
                // This uses layoutPosition at click time, unlike the row listener in
                // onBindViewHolder, which uses the position captured at bind time.
                icon.setOnClickListener { view -> onPetItemClick(this, view) }
            }

            private fun onPetItemClick(holder: PetItemViewHolder, view: View) {
                holder.adapter.selectItem(holder.layoutPosition)
            }

            init {
                adapter = mAdapter
                rootView = RootView
            }
        }

        inner class CheckItemViewHolder constructor(mAdapter: LpPetBottomAdapter, RootView: View) :
            RecyclerView.ViewHolder(RootView) {
            val adapter: LpPetBottomAdapter
            val rootView: View
            /**
             * Check rows show selection only through the checkbox; the row tap wired in
             * onBindViewHolder is what changes it.
             */
            fun bind(vo: SpecCollectVo.Data) {
                rootView.findViewById<TextView>(R.id.tvName).text =
                    HtmlText.Converter.fromHtml(vo.getName(), 0)
                rootView.findViewById<CheckBox>(R.id.cbCheck).isChecked = vo.isSelected()
            }

            init {
                adapter = mAdapter
                rootView = RootView
            }
        }
    }

    /**
     * View-type ids returned by getItemViewType; 9999 lies outside this set and falls through to
     * the placeholder row.
     */
    companion object Holder {
        const val VIEW_TYPE_TITLE: Int = 1000
        const val VIEW_TYPE_ITEM: Int = 1001
        const val VIEW_TYPE_CHECK_ITEM: Int = 1002
    }
}
