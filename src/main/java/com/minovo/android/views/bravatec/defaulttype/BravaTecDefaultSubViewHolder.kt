/*
 * Binds one filter group of a filter panel into a row that holds a nested grid list, with buttons
 * to show more entries or fewer and a count label. bind picks the span count, padding and entries
 * for the group's spec type, keeps the full entry list in items, hands the first visibleLimit of
 * them to a freshly built adapter, and then calls updateButtons to set which controls are visible.
 * Clicks on entries reach the listener, which updates the presenter's selection state and
 * refreshes the option bar; clicks on the title, more and close views reach onClick. bind must run
 * before any click, because both click paths use the adapter and curFilterVo that bind assigns.
 */
package com.minovo.android.views.bravatec.defaulttype

import com.minovo.android.util.Utils
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.views.WrapContentGridLayoutManager
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.Srp2Vo
import app.binding.AdditemMoreBinding
import app.binding.SearchHeaderBinding2
import app.binding.BravatecSortBinding
import app.listing2.LpListPresenter
import java.util.Locale

/**
 * Used as a RecyclerView row; it also acts as the click listener that bind attaches to the more
 * and close views.
 */
class BravaTecDefaultSubViewHolder(presenter: LpListPresenter, binding: BravatecSortBinding)
    : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Kept in a var, so the entry listener reads the holder's field each time rather than the
     * value captured at construction.
     */
    var presenter: LpListPresenter
    private val binding : BravatecSortBinding
    var addItemView: AdditemMoreBinding
    var closeItemView: SearchHeaderBinding2
    /**
     * Full entry list for the DISCOUNT and CATEGORY groups, cleared and rebuilt on every bind; the
     * more and close paths slice it. Other spec types leave it empty.
     */
    var items : ArrayList<Any> = arrayListOf()
    /**
     * Looked up once from the row's root view at construction time.
     */
    var moreCountText: TextView = itemView.findViewById(R.id.tv_more_count)

    lateinit var curFilterVo: ListBravaTecFilterVo
    /**
     * Number of entries shown while the group is collapsed; bind resets it to 8 and lowers it to 6
     * for category groups.
     */
    var visibleLimit = 8
    /**
     * Lowercased spec type, used inside the more and close log labels: for example DISCOUNT
     * becomes detail_discount_more.
     */
    var filterKey = ""
    /**
     * Replaced with a new adapter on every bind, so any notify call made here reaches the adapter
     * for the group that was bound last.
     */
    lateinit var adapter : BravaTecFilterAdapter
    var listener: BravaTecDefaultViewAdapter.OnItemClickListener = object : BravaTecDefaultViewAdapter.OnItemClickListener {
        // Dispatches on the runtime type of the tapped entry. An entry that matches none of the
        // branches is ignored.
        override fun onItemClick(data: Any, position : Int) {
            // the holder's current presenter, not the constructor argument
            val presenter = this@BravaTecDefaultSubViewHolder.presenter
            when(data) {
                is ListSpecVo.CodeValue -> {
                    // These parent types are toggled in place like multi-select options and are
                    // not loaded from the server.
                    if (data.parentType == "DISCOUNT"
                        ||data.parentType == "BBSSCORE"
                        ||data.parentType == "MONTH") {
                        // The shared presenter toggles the value, then addSelect records it, and
                        // the option bar is redrawn from that state. Only the tapped cell is
                        // rebound.
                        presenter.getDrawBravaTecDefaultPresenter().toggleChecked(data, 2)
                        presenter.getDrawBravaTecDefaultPresenter().addSelect(data)
                        presenter.getActivity().bravaTecView.optionBar?.refreshOptionList()
                        adapter.notifyItemChanged(position)
                    } else {
                        // Shown until the next bind hides it, or until the link branch below hides
                        // it.
                        binding.loadingLayout.visibility = View.VISIBLE
                        data.isCodevalueSelected = !data.isCodevalueSelected
                        if (data.linkUrl.isEmpty()) {
                            // With neither a link nor a refresh flag, an empty code means the
                            // entry carries only a category, so the item list is updated from that
                            // category. Any other code requests a new spec list.
                            if (data.isCategoryDoNotRefresh) {
                                presenter.updateItem(curFilterVo.getAllCategoryVo().getCategoryCode())
                            } else {
                                if (data.code.isEmpty()) {
                                    presenter.updateItem(data.categoryVo)
                                } else {
                                    presenter.getDrawBravaTecDefaultPresenter()
                                        .requestListSpec(data.code, true)
                                }
                            }
                        } else {
                            // This second toggle undoes the one above, so link entries end with
                            // their selection flag unchanged.
                            data.isCodevalueSelected = !data.isCodevalueSelected
                            // Category list links are loaded as a spec list, and every other link
                            // is opened as a page. Both get the URL passed through Utils.addMinovo
                            // first.
                            if (data.linkUrl.contains("list.jsp?cate=")) {
                                presenter.getDrawBravaTecDefaultPresenter().requestListSpec(
                                    Utils.addMinovo(
                                        data.linkUrl
                                    )
                                )
                            } else {
                                presenter.openUrl(Utils.addMinovo(data.linkUrl))
                            }
                            binding.loadingLayout.visibility = View.GONE
                        }
                        // Finds the first CATEGORY group in the outer list and scrolls to the row
                        // just before it when that row is off screen. For example, a group at
                        // index 5 targets position 4, and there is no scroll when 4 falls between
                        // the first and last visible positions.
                        presenter.getActivity().bravaTecView.getBinding()?.let { binding ->
                            var index = -1
                            var item : Any? = null

                            binding?.recyclerDefaultView?.let { recyclerview ->
                                for (data in presenter.getActivity().bravaTecView.adapter.items) {
                                    if (data is ListBravaTecFilterVo && data.getSpectype() == "CATEGORY") {
                                        index = presenter.getActivity().bravaTecView.adapter.items.indexOf(data)
                                        item = data
                                        break
                                    }
                                }
                                if(item != null) {
                                    val firstVisibleItemPosition: Int =
                                        (recyclerview.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                                    val lastVisibleItemPosition: Int =
                                        (recyclerview.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                                    if ((firstVisibleItemPosition <= index - 1) && (index - 1 <= lastVisibleItemPosition)) {
                                        // currently recyclerview 's first visible or last visible item is same then do nothing
                                    } else {
                                        recyclerview.scrollToPosition(index - 1)
                                    }
                                }
                            }

                        }
                    }
                }
                is ListSpecVo.Custom.SpecMenuVo -> {
                    presenter.getDrawBravaTecDefaultPresenter().toggleChecked(data, 2)
                    presenter.getDrawBravaTecDefaultPresenter().addSelect(data)
                    presenter.getActivity().bravaTecView.optionBar?.refreshOptionList()
                    adapter.notifyItemChanged(position)

                }
                is FilterModel.PriceFilter -> {
                    // The price range and checked flag are copied into the presenter's shared
                    // price filter before it is registered as a selection.
                    presenter.getDrawBravaTecDefaultPresenter().filterPriceData.startPrice = data.startPrice
                    presenter.getDrawBravaTecDefaultPresenter().filterPriceData.endPrice = data.endPrice
                    presenter.getDrawBravaTecDefaultPresenter().filterPriceData.isChecked = data.isChecked
                    presenter.getDrawBravaTecDefaultPresenter().addSelect(data)
                    presenter.getActivity().bravaTecView.optionBar?.refreshOptionList()
                }

                is FilterModel.InSearchKeyword -> {
                    // An empty keyword is not stored; the user gets a short toast with a fixed
                    // message instead.
                    if(!AppUtils.isEmpty(data.inSearchKeyword)) {
                        presenter.getDrawBravaTecDefaultPresenter().filterInSearchData.inSearchKeyword = data.inSearchKeyword
                        presenter.getDrawBravaTecDefaultPresenter().addSelect(data)
                        presenter.getActivity().bravaTecView.optionBar?.refreshOptionList()
                        adapter.notifyItemChanged(position)
                    } else {
                        val errormsg = "검색어를 입력해주세요."
                            val toast = Toast.makeText(
                                presenter.getActivity(),
                                errormsg,
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                    }
                }
                is FilterModel.FilterItem -> {
                    // Only the first delivery entry whose code matches is toggled, and the handler
                    // returns right after it. If nothing matches, the state stays as it was. Every
                    // entry in the list is cast to FilterItem.
                    for(item in presenter.deliveryData.items) {
                        if((item as FilterModel.FilterItem).code.equals(data.code)) {
                            data.isChecked = !data.isChecked
                            presenter.getDrawBravaTecDefaultPresenter().addSelect(data)
                            presenter.getActivity().bravaTecView.optionBar?.refreshOptionList()
                            adapter.notifyItemChanged(position)
                            return
                        }
                    }
                }
                is ListSpecVo.BenefitsValue -> {
                    presenter.getDrawBravaTecDefaultPresenter().toggleChecked(data, 2)
                    presenter.getDrawBravaTecDefaultPresenter().addSelect(data)
                    presenter.getActivity().bravaTecView.optionBar?.refreshOptionList()
                    // The whole nested list is redrawn here, not only the tapped cell.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    init {
        this.presenter = presenter
        this.binding = binding
        this.addItemView = binding.subItemAddLayout
        this.closeItemView = binding.subItemCloseLayout
        // Both footer controls start hidden; updateButtons decides which of them to show after
        // bind.
        addItemView.root.visibility = View.GONE
        closeItemView.root.visibility = View.GONE
        binding.sortEnabled = true
        binding.searchEnabled = true
        binding.sortSearchLayout.visibility = View.GONE
    }

    fun getBinding() : BravatecSortBinding {
        return binding
    }

    /**
     * Counts selected entries of exactly two types, CodeValue through isCodevalueSelected and
     * SpecMenuVo through isSelected. Entries of any other type are skipped, and an empty list
     * returns 0.
     */
    fun countSelected(array : ArrayList<*>) : Int {
        var cnt = 0
        for(obj in array) {
            if(obj is ListSpecVo.CodeValue) {
                if (obj.isCodevalueSelected) {
                    cnt++
                }
            }

            if(obj is ListSpecVo.Custom.SpecMenuVo) {
                if (obj.isSelected) {
                    cnt++
                }
            }
        }
        return cnt
    }

    /**
     * Handles three view ids: the group title, the more button and the close button. A click on
     * any other view does nothing.
     */
    override fun onClick(v: View?) {
        v?.let { view ->
            if(view.id == R.id.ll_filter_title) {
                // Items that do not carry a ListBravaTecFilterVo tag are ignored.
                val filtervo = view.tag as? ListBravaTecFilterVo
                filtervo?.let { filter ->
                    filter.setExpanded(!filter.isExpanded())
                    updateButtons(filter)

                    if(!filter.isExpanded()) {
                        presenter.sendContentLog("filter", "detail_close")
                        binding.filterMargin.visibility = View.GONE
                    } else {
                        binding.filterMargin.visibility = View.VISIBLE
                    }

                      // Any exception thrown in this block is caught and dropped, so the expand
                      // toggle above stays in effect.
                      try {
                          val recyclerView: View = presenter.getActivity().bravaTecView.findViewById(R.id.rv_bravatec)
                          val parentHeight = recyclerView.getRootView().getHeight();
                          // The root view height minus the outer list height. A gap larger than
                          // 100 pixels is used to decide whether the bottom scroll applies.
                          val keyHeight = parentHeight - recyclerView.getHeight()
                          binding.sublistRecycler.smoothScrollToPosition(adapter.items.size-1)
                          var lastItemPos2 = recyclerView as? RecyclerView?
                          var lastItemPos = (lastItemPos2?.layoutManager as? WrapContentGridLayoutManager)?.findLastCompletelyVisibleItemPosition() //Last Item Position
                          var firstItemPos2 = recyclerView as? RecyclerView?
                          var firstItemPos = (firstItemPos2?.layoutManager as? WrapContentGridLayoutManager)?.findFirstCompletelyVisibleItemPosition() //First Item Position
                          if(firstItemPos != null && lastItemPos != null) {
                              if (keyHeight > 100) {
                                  // Applies only when this group's order index is the last fully
                                  // visible position or the one just before it. The value passed
                                  // is last plus first, for example 7 + 2 = 9.
                                  if(filter.getSpecviewOrderIndex() == lastItemPos ||
                                      filter.getSpecviewOrderIndex() == lastItemPos - 1){
                                      presenter.getActivity().bravaTecView.setRecyclerviewPositionBottom(lastItemPos + firstItemPos)
                                  }
                              }
                          }
                     } catch (e : Exception) {

                     }
                }
            } else if (view.id == R.id.ll_martfinder_subitem_additem) {
                val filtervo = view.tag as? ListBravaTecFilterVo

                // The tapped more button hides itself, and the close button becomes visible below.
                view.visibility = View.GONE
                for (item in presenter.getDrawBravaTecDefaultPresenter().filterWrapper.filterList) {
                    // Marks as opened the entries in the presenter's filter list that have the
                    // same spec type and order index as the tagged filter. The tagged object
                    // changes only if it is one of those entries.
                    if (item.getSpectype() == filtervo?.getSpectype() && filtervo != null && item.getSpecviewOrderIndex() == filtervo.getSpecviewOrderIndex()) {
                        item.setMoreOpened(true)
                    }
                }
                // Shows the full items list without the visibleLimit cut.
                adapter.updateItems(items)
                closeItemView.root.visibility = View.VISIBLE
                // The three category types share one log label; every other type puts its
                // lowercased spec type into the label.
                if(filterKey.equals("CATEGORY",true) || filterKey.equals("CATEGORY_TEMP",true) || filterKey.equals("CATE",true)) {
                    presenter.sendContentLog("filter", "detail_cate_more")
                } else {
                    presenter.sendContentLog("filter", "detail_${filterKey}_more")
                }
            } else if (view.id == R.id.ll_martfinder_subitem_close) {
                val filtervo = view.tag as? ListBravaTecFilterVo
                closeItemView.root.visibility = View.GONE
                view.visibility = View.GONE
                // Shows the first visibleLimit entries of items, whatever the state at bind time.
                adapter.updateItems(if (items.size > visibleLimit) ArrayList<Any>(items.subList(0, visibleLimit)) else items)
                // Clearing the flag here makes the next bind and the next updateButtons call show
                // the collapsed state again.
                filtervo?.setMoreOpened(false)
                addItemView.root.visibility = View.VISIBLE
                if(filterKey.equals("CATEGORY",true) || filterKey.equals("CATEGORY_TEMP",true) || filterKey.equals("CATE",true)) {
                    presenter.sendContentLog("filter", "detail_cate_close")
                } else {
                    presenter.sendContentLog("filter", "detail_${filterKey}_close")
                }
            }
        }
    }

    /**
     * Rebuilds the whole nested list for one filter group: it resets state, builds a new adapter,
     * fills items and visibleItems by spec type, then sets the layout, the count label, the footer
     * tags and the button visibility, in that order.
     */
    fun bind(filtervo: ListBravaTecFilterVo) {
        // Hides the loading overlay that an entry click may have left showing.
        if(binding.loadingLayout.visibility == View.VISIBLE) {
            binding.loadingLayout.visibility = View.GONE
        }

        curFilterVo = filtervo
        visibleLimit = 8
        filterKey = curFilterVo.getSpectype().toString().lowercase(Locale.getDefault())

        adapter = BravaTecFilterAdapter(presenter, listener)
        // Item animations are turned off, and stable ids are set before the adapter is attached.
        binding.sublistRecycler.setItemAnimator(null);
        adapter.setHasStableIds(true)
        binding.sublistRecycler.adapter = adapter

        val visibleItems = arrayListOf<Any>()
        items.clear()

        var spancount = 2

        var paddingLeftInt = presenter.getActivity().resources.getDimension(R.dimen.bravatec_padding_horizontal).toInt()
        var paddingRightInt = presenter.getActivity().resources.getDimension(R.dimen.bravatec_padding_horizontal).toInt()

        var paddingTopInt = presenter.getActivity().resources.getDimension(R.dimen.bravatec_padding_vertical).toInt()
        var paddingBottomInt = presenter.getActivity().resources.getDimension(R.dimen.bravatec_padding_vertical).toInt()


        // A spec type not listed here keeps the default two columns and padding, and adds no
        // entries.
        when(filtervo.getSpectype()) {
            "PRICE" , "INSEARCH" -> {
                spancount = 1
                // PRICE and INSEARCH show one data object in one column with no padding. The
                // holder's own items list stays empty for them.
                visibleItems.add(filtervo.getData())
                paddingLeftInt = 0
                paddingRightInt = 0
                paddingTopInt = 0
                paddingBottomInt = 0
            }
            "BENEFITS", "BBSSCORE", "MONTH" -> {
                spancount = 2
                // These three types show every entry without any visibleLimit cut.
                visibleItems.addAll(filtervo.getData() as ArrayList<Any>)
            }
            "DELIVERY" -> {
                spancount = 2
                visibleItems.addAll((filtervo.getData() as SpecViewVo.DeliveryType).items)
            }
            "DISCOUNT" -> {
                spancount = 2
                if(filtervo.getData() is ArrayList<*>) {
                    for((index, item) in (filtervo.getData() as ArrayList<ListSpecVo.CodeValue>).withIndex()) {
                        // Each entry's original index is recorded before the list may be cut, so
                        // an entry shown in the collapsed view keeps its position in the full
                        // list.
                        item.originPosition = index
                        items.add(item)
                    }

                    // While collapsed, only the first visibleLimit entries are shown; for example
                    // 10 discounts with a limit of 8 show 8.
                    if(!filtervo.isMoreOpened()) {
                        if(items.size > visibleLimit) {
                            visibleItems.addAll(items.subList(0, visibleLimit))
                        }
                        else {
                            visibleItems.addAll(items)
                        }
                    } else {
                        visibleItems.addAll(items)
                    }
                }
            }
            "CATEGORY", "CATEGORY_TEMP" ->{
                spancount = 1
                visibleLimit = 6
                // The adapter gets the loading overlay for category groups only.
                adapter.assignContainer(binding.loadingLayout)
                val categoryArray = filtervo.getData() as ArrayList<ListSpecVo.CodeValue>

                if(filtervo.isAllCategoryList()) {
                    // The all-category entry always comes first, followed by the categories.
                    items.add(0, filtervo.getAllCategoryVo())
                    items.addAll(categoryArray)
                } else {
                    // In this case only the category that matches the request's category parameter
                    // is listed, marked as selected, after an all-category entry that is pointed
                    // at that category's repository item. If no entry matches, items stays empty.
                    if(presenter.hasLongCategory() || !presenter.hasCategoryItems()) {
                        val find = categoryArray.find { item -> item.code.equals(
                            presenter.getParamsMap().get("category")) }
                        if (find != null) {
                            find.isCodevalueSelected = true
                            find.isTempAllListViewCate = true
                            val item = presenter.categoryRepo.findCategoryByCode(find.code)
                            item?.let { categoryItem ->
                                filtervo.getAllCategoryVo().setCategoryItem(categoryItem)
                            }
                            items.add(0, filtervo.getAllCategoryVo())
                            items.add(find)
                        }
                    } else {
                        items.add(0, filtervo.getAllCategoryVo())
                        items.addAll(categoryArray)
                    }
                }



                // A full category list whose all-category entry has no children is shown complete;
                // otherwise the cut to 6 applies unless the group is opened.
                if(filtervo.isAllCategoryList() && filtervo.getAllCategoryVo()!= null && filtervo.getAllCategoryVo().getChildCount() == 0) {
                    visibleItems.addAll(items)
                } else {
                    if (!filtervo.isMoreOpened()) {
                        if (items.size > visibleLimit) {
                            visibleItems.addAll(items.subList(0, visibleLimit))
                        } else {
                            visibleItems.addAll(items)
                        }
                    } else {
                        visibleItems.addAll(items)
                    }
                }
                paddingLeftInt = 0
                paddingRightInt = 0
            }
        }

        binding.sublistRecycler.setPadding(paddingLeftInt, paddingTopInt, paddingRightInt, paddingBottomInt)
        var gridLayoutManager = WrapContentGridLayoutManager(
            presenter.getActivity(),
            spancount
        )

        binding.sublistRecycler.layoutManager = gridLayoutManager


        // Label for how many entries are hidden, for example 10 items with a limit of 8 gives a
        // count of 2.
        var str = "${items.size - visibleLimit}개 더보기"
        //2. ssb 객체 생성
        val ssb =
            SpannableString(str)
        val str1 = "개"
        //3. 일부분 색상 설정
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#1a70dd")),
            0,
            str.indexOf(str1)+1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //4. TextView 에 설정
        moreCountText.setText(ssb)

        // The adapter gets visibleItems, while items keeps the full list for the more and close
        // handlers.
        adapter.updateItems(visibleItems)

        // Both footer controls carry the bound filter as their tag, which onClick reads back.
        addItemView.root.tag =  filtervo
        addItemView.root.setOnClickListener(this)

        closeItemView.root.tag =  filtervo
        closeItemView.root.setOnClickListener(this)

        updateButtons(filtervo)
    }

    /**
     * Sets visibility for the nested list, the more and close controls and the margin. It is
     * called at the end of bind and after each title toggle.
     */
    fun updateButtons(filtervo: ListBravaTecFilterVo) {
        if(filtervo.isExpanded()) {
            binding.sublistRecycler.visibility = View.VISIBLE
            if(filtervo.isMoreOpened()) {
                addItemView.root.visibility = View.GONE
                closeItemView.root.visibility = View.VISIBLE
            } else {
                // An all-category entry with no children hides both footer controls even when
                // there are many entries.
                if(filtervo.getAllCategoryVo()!=null&&filtervo.getAllCategoryVo().getChildCount() == 0) {
                    addItemView.root.visibility = View.GONE
                    closeItemView.root.visibility = View.GONE
                } else {
                    // Collects the entries to compare against visibleLimit. A Custom group counts
                    // only the menu entries that are not hidden; a list or Srp2Vo group counts
                    // items, which is empty for types that bind does not store there.
                    var tmpItem = arrayListOf<Any>()
                    if (filtervo.getData() is ArrayList<*>) {
                        tmpItem.addAll(items)
                    } else if (filtervo.getData() is ListSpecVo.Custom) {
                        tmpItem.addAll((filtervo.getData() as ListSpecVo.Custom).specMenuList.filter { item -> !item.isHidden })
                    } else if(filtervo.getData() is Srp2Vo) {
                        tmpItem.addAll(items)
                    }
                    // The more control shows only when entries exceed the limit: for example 10
                    // entries against 8 shows it, and 8 entries hide it.
                    if (tmpItem.size > visibleLimit) {
                        addItemView.root.visibility = View.VISIBLE
                    } else {
                        addItemView.root.visibility = View.GONE
                    }
                    closeItemView.root.visibility = View.GONE
                }
            }
            binding.filterMargin.visibility = View.VISIBLE
        } else {
            // A collapsed group hides the list, both footer controls and the margin.
            binding.sublistRecycler.visibility = View.GONE
            closeItemView.root.visibility = View.GONE
            addItemView.root.visibility = View.GONE
            binding.filterMargin.visibility = View.GONE
        }
    }
}
