/*
 * Binds one filter section's search-and-sort bar in a RecyclerView list. bindFilter splits the
 * filter's items into a list in their original order and a name-sorted list, each with an
 * eight-item page slice, then wires up the search box and the sort buttons. Clicks and typed
 * queries later push one of these lists to the adapter through addFilterItems. The chosen sort
 * mode is stored on the filter object, so the next bind restores the same bar state. The lists,
 * the last query and the current filter live on the holder and are rebuilt on every bind, so
 * bindFilter must run before any click or search.
 */
package com.minovo.android.views.bravatec.defaulttype

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.SearchTextUtil
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo
import app.binding.BravatecSortBinding2
import app.listing2.LpListPresenter
import java.util.Locale
import java.util.regex.Pattern

/**
 * curFilterVo is lateinit and set only in bindFilter, so onClick, filterBySearch and applySortMode
 * throw if they run before the first bind.
 */
class BravaTecDefaultSearchSortHolder(var presenter: LpListPresenter, val binding: BravatecSortBinding2, var adapter:BravaTecDefaultViewAdapter) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    // 현재 바인딩된 필터
    lateinit var curFilterVo: ListBravaTecFilterVo
    var sourceItems = ArrayList<Any>()                                       // [원재료] 정렬, 페이징이 적용되지 않은 원본 리스트
    var allItems = ArrayList<Any>()                                          // [옵션] 더보기 눌렀을경우 보여지는 전체 리스트
    var sortedItems = ArrayList<Any>()                                       // [옵션] 더보기 눌렀을경우 보여지는 전체 리스트의 이름순 정렬 리스트
    var pageItems = ArrayList<Any>()                                         // [기본] 페이징 제한된 리스트
    var sortedPageItems = ArrayList<Any>()                                   // [기본] 페이징 제한된 리스트의 이름순 정렬 리스트
    val pageSize = 8;                                                        // 페이지 설정값
    /**
     * Holds the spectype in lower case and is used only to build the log keys sent to the
     * presenter.
     */
    var currentType = ""                                                       // 현재 필터 타입값
    /**
     * Stores the last query in upper case. bindFilter and the text watcher share it, so the same
     * text is never filtered twice in a row.
     */
    var lastSearchText = ""
    /**
     * Keeps the watcher added by the latest bind so the next bind can remove it first.
     */
    private var searchWatcher: TextWatcher? = null

    companion object {

        /**
         * Any filterType other than SORT_NAME takes the popular branch in bindFilter, but
         * applySortMode changes the bar's flags only for these two values.
         */
        val SORT_POPULAR = 0                                   // 인기순 정렬값
        val SORT_NAME = 2                                      // 이름순 정렬값
    }

    // 필터 데이터를 바인딩하고 인기순/이름순 리스트를 구성한다.
    fun bindFilter(filtervo: ListBravaTecFilterVo) {
        curFilterVo = filtervo
        // Lower-cased in the default locale, so "SHOP" becomes "shop" in log keys such as
        // "detail_shop_count".
        currentType = curFilterVo.spectype.toString().lowercase(Locale.getDefault())
        // Every list is cleared first because a recycled holder keeps the lists from the filter it
        // showed before.
        pageItems.clear()
        sourceItems.clear()
        allItems.clear()
        sortedItems.clear()
        sortedPageItems.clear()

        val listEn = ArrayList<Any>()
        val listNum = ArrayList<Any>()
        val listKo = ArrayList<Any>()
        // Any spectype other than these four leaves all lists empty. The rest of the bind still
        // runs, so the bar is wired but has nothing to show.
        when(filtervo.spectype){
            "FACTORY", "BRAND", "FACTORYBRAND" ->{
                binding.popularSortText.text = "인기도순"
                listKo.clear()
                (filtervo.data as ArrayList<*>).forEachIndexed { index, i ->
                    // 원본 위치를 기록하고 첫 글자(한글/영문/숫자)로 분류한다
                    (i as ListSpecVo.CodeValue).originPosition = index
                    allItems.add(i)
                    try{
                        // Only the first character decides the group. A name led by anything
                        // other than Hangul or a letter (a digit, a symbol) joins the digit group,
                        // and an empty name the Hangul one, so every item reaches sortedItems.
                        if(Pattern.matches("^[ㄱ-ㅎ가-힣]*\$", i.name.take(1))){
                            listKo.add(i)
                        } else if(Pattern.matches("^[a-zA-Z]*\$", i.name.take(1))){
                            listEn.add(i)
                        } else {
                            listNum.add(i)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
            "SHOP" -> {
                binding.popularSortText.text = "상품수순"
                listKo.clear()
                (filtervo.data as ArrayList<*>).forEachIndexed { index, i ->
                    // 원본 위치를 기록하고 첫 글자(한글/영문/숫자)로 분류한다
                    (i as ListSpecVo.ShopValue).position = index
                    allItems.add(i)
                    try{
                        // Shop names use the same first-character grouping as codes, so an empty
                        // shop_name also lands in the Hangul group.
                        if(Pattern.matches("^[ㄱ-ㅎ가-힣]*\$", i.shop_name.take(1))){
                            listKo.add(i)
                        } else if(Pattern.matches("^[a-zA-Z]*\$", i.shop_name.take(1))){
                            listEn.add(i)
                        } else {
                            listNum.add(i)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
            else -> {
            }
        }

        // 영문은 대소문자 구분 없이 이름순 비교
        listEn.sortWith { o1, o2 ->
            if(o1 is ListSpecVo.CodeValue && o2 is ListSpecVo.CodeValue){
                o1.name.lowercase(Locale.ENGLISH)
                    .compareTo(o2.name.lowercase(Locale.ENGLISH))
            } else if (o1 is ListSpecVo.CardValue && o2 is ListSpecVo.CardValue) {
                o1.name.lowercase(Locale.ENGLISH)
                    .compareTo(o2.name.lowercase(Locale.ENGLISH))
            } else if (o1 is ListSpecVo.ShopValue && o2 is ListSpecVo.ShopValue) {
                o1.shop_name.lowercase(Locale.ENGLISH)
                    .compareTo(o2.shop_name.lowercase(Locale.ENGLISH))
            } else {
                // Items of different types compare as equal, so their relative order is left to
                // the sort's stability.
                0
            }
        }
        // Digit and symbol names compare by raw code units, so "10" sorts before "9".
        listNum.sortWith { o1, o2 ->
            if(o1 is ListSpecVo.CodeValue && o2 is ListSpecVo.CodeValue){
                o1.name.compareTo(o2.name)
            } else if (o1 is ListSpecVo.CardValue && o2 is ListSpecVo.CardValue) {
                o1.name.compareTo(o2.name)
            } else if (o1 is ListSpecVo.ShopValue && o2 is ListSpecVo.ShopValue) {
                o1.shop_name.compareTo(o2.shop_name)
            } else {
                0
            }
        }
        // Hangul names also compare by code units, which puts syllables in dictionary order and
        // places lone jamo such as "ㄱ" before every full syllable.
        listKo.sortWith { o1, o2 ->
            if(o1 is ListSpecVo.CodeValue && o2 is ListSpecVo.CodeValue){
                o1.name.compareTo(o2.name)
            } else if (o1 is ListSpecVo.CardValue && o2 is ListSpecVo.CardValue) {
                o1.name.compareTo(o2.name)
            } else if (o1 is ListSpecVo.ShopValue && o2 is ListSpecVo.ShopValue) {
                o1.shop_name.compareTo(o2.shop_name)
            } else {
                0
            }
        }

        // 이름순 정렬 순서: 한글, 영문, 숫자
        sortedItems.addAll(listKo)
        sortedItems.addAll(listEn)
        sortedItems.addAll(listNum)

        // sourceItems keeps an untouched copy so that filterBySearch can rebuild allItems if that
        // list's size has changed.
        sourceItems.addAll(allItems)
        // pageItems 에 페이징을 적용한다

        if (allItems.size > pageSize && countSelected(allItems) <= pageSize) {
            if (sortedItems.size > pageSize) {
                pageItems.addAll(allItems.subList(0, pageSize))
                sortedPageItems.addAll(sortedItems.subList(0, pageSize))

            } else {
                pageItems.addAll(allItems)
                sortedPageItems.addAll(sortedItems)
            }

        } else {
            pageItems.addAll(allItems)
            sortedPageItems.addAll(sortedItems)
        }

        // Only the first FilterMore row in the adapter with the same spectype is used, and it
        // receives the full name-sorted list.
        var moreItem:BravaTecDefaultViewAdapter.FilterMore? = null

        adapter.items.forEach {
            if(it is BravaTecDefaultViewAdapter.FilterMore){
                if(moreItem == null && it.filterVo.spectype == filtervo.spectype) {
                    moreItem = it
                }
            }
        }

        moreItem?.let {
            (it as BravaTecDefaultViewAdapter.FilterMore).replaceExpandedList(sortedItems)
        }

        var list = ArrayList<Any>()
        // These flags mirror applySortMode, so a rebound filter shows the name or popular state
        // saved on it earlier.
        if(curFilterVo.filterType == SORT_NAME) {
            binding.loadingVisible = true
            binding.sortTextVisible = false
            if (!filtervo.isExpanded()) {
                if (sortedItems.size > pageSize && countSelected(sortedItems) <= pageSize) {
                    list.addAll(sortedPageItems)
                } else {
                    list.addAll(sortedItems)
                }
            } else {
                list.addAll(sortedItems)
            }
        } else { // SORT_POPULAR
            binding.loadingVisible = false
            binding.sortTextVisible = true
            if (!filtervo.isExpanded()) {
                if (allItems.size > pageSize && countSelected(allItems) <= pageSize) {
                    list.addAll(pageItems)
                } else {
                    list.addAll(allItems)
                }
            } else {
                list.addAll(allItems)
            }
        }

        // 입력된 검색어가 있으면 다시 필터링한다
        if(binding.sortEditText.text.isNotEmpty()){
            val filterStr = binding.sortEditText.text.toString().uppercase(Locale.getDefault())
            if(filterStr != lastSearchText){
                lastSearchText = filterStr
                filterBySearch(filterStr)

            }
        }
        binding.sortEditText.clearComposingText()
        binding.sortEditText.clearFocus()
        // The old watcher is removed before a new one is added. Otherwise each rebind would stack
        // another watcher, and one keystroke would run filterBySearch several times.
        searchWatcher?.let { binding.sortEditText.removeTextChangedListener(it) }
        binding.sortEditText.addTextChangedListener (
            object :TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Upper-casing here matches the form kept in lastSearchText. Typing "a" and
                    // then changing it to "A" triggers no second filter.
                    val filterStr = s.toString().uppercase(Locale.getDefault())
                    if (filterStr != lastSearchText) {
                        lastSearchText = filterStr
                        filterBySearch(filterStr)
                    }
                }
            }.also { searchWatcher = it }
        )

        binding.popularSortText.setOnClickListener(this)
        binding.sortTextView.setOnClickListener(this)
        binding.sortDeleteIcon.setOnClickListener(this)
        // The delete icon carries the bound filter as its tag.
        binding.sortDeleteIcon.tag = filtervo
        binding.sortEditText.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus) {
                presenter.sendContentLog("filter", "detail_"+ currentType + "_search")
            }
        }

        // The panel follows the filter's isVisible flag. The search-and-sort row appears only when
        // the raw data has more than eight items. Exactly eight items hide it.
        setPanelVisibility(
            filtervo.isVisible,
            filtervo.data.let { it is Collection<*> && it.size > pageSize }
        )

        // The pending clear is posted to run after the current bind. Clearing the text fires the
        // watcher with an empty query, which restores pageItems, and then the filter's flag is
        // reset.
        binding.popularSortText.post{
            if (filtervo.isPendingClear) {
                clearSearchInput()
                filtervo.setPendingClear(false)
            }
        }

    }


    // 검색어와 앞부분이 일치하거나 포함하는 항목만 남긴다
    fun filterBySearch(strSearch: String) {
        // An empty query hides the popular-sort text, marks the filter as not searching and sends
        // pageItems. The page slice is sent even if the filter was expanded.
        if(strSearch.isEmpty()){
            binding.popularSortVisible = false
            curFilterVo.setSearching(false)
            // Each addFilterItems call passes the adapter position one before this holder's.
            adapter.addFilterItems(curFilterVo, pageItems, layoutPosition-1)
        } else {
            binding.popularSortVisible = true
            curFilterVo.setSearching(true)
            var filterContents = ArrayList<Any>()
            // allItems is restored from sourceItems only when the sizes differ. A list of the same
            // size is used as it is.
            if(allItems.size != sourceItems.size){
                allItems.clear()
                allItems.addAll(sourceItems)
            }

            allItems.forEach {
                if(it != null){
                    if(it is ListSpecVo.CodeValue) {
                        // Both the name and the query go through SearchTextUtil.convert before
                        // comparing. A name passes when its converted form contains the converted
                        // query, and a prefix match is one case of this.
                        if(SearchTextUtil.getInstance().convert(it.name).startsWith(SearchTextUtil.getInstance().convert(strSearch)) || SearchTextUtil.getInstance().convert(it.name).contains(SearchTextUtil.getInstance().convert(strSearch))) {
                            filterContents.add(it)
                        }
                    }
                    if(it is ListSpecVo.ShopValue) {
                        if(SearchTextUtil.getInstance().convert(it.shop_name).startsWith(SearchTextUtil.getInstance().convert(strSearch)) || SearchTextUtil.getInstance().convert(it.shop_name).contains(SearchTextUtil.getInstance().convert(strSearch))) {
                            filterContents.add(it)
                        }
                    }
                }
            }
            adapter.addFilterItems(curFilterVo, filterContents, layoutPosition-1)
            // Search results keep the original item order, so the bar switches to popular mode and
            // saves that mode on the filter.
            applySortMode(SORT_POPULAR) // 검색 결과는 인기순 모드로 표시
        }
    }

    /**
     * show hides both views when false. When true, the bottom padding shows and showMore alone
     * decides the search-and-sort row.
     */
    fun setPanelVisibility(show: Boolean, showMore: Boolean) {
        if (show) {
            binding.bottomPaddingView.visibility = View.VISIBLE
            if (showMore) {
                binding.searchSortLayout.visibility = View.VISIBLE
            } else {
                binding.searchSortLayout.visibility = View.GONE
            }
        } else {
            binding.searchSortLayout.visibility = View.GONE
            binding.bottomPaddingView.visibility = View.GONE
        }
    }

    fun clearSearchInput(){
        binding.sortEditText.clearFocus()
        // Clearing the text fires onTextChanged with an empty string. If a query was active, this
        // runs filterBySearch("") and resends pageItems.
        binding.sortEditText.text.clear()
    }

    override fun onClick(view: View?) {
                when(view?.id){
                    R.id.popular_sort_text -> {                          // 인기순정렬값
                        // The popular order is the original order, so an expanded filter gets
                        // allItems and a collapsed one gets the eight-item page.
                        if(curFilterVo.isExpanded()) {
                            adapter.addFilterItems(curFilterVo, allItems, layoutPosition-1)   // 전체 리스트
                        } else {
                            adapter.addFilterItems(curFilterVo, pageItems, layoutPosition-1)  // 페이징 제한된 필터 리스트
                        }
                        clearSearchInput()
                        applySortMode(SORT_POPULAR)
                        // The comparison ignores case because currentType is lower case. Shop
                        // filters log "_count" to match the "상품수순" label, and all others log
                        // "_popular".
                        if(currentType.equals("SHOP", true))
                            presenter.sendContentLog("filter", "detail_"+ currentType + "_count")
                        else
                            presenter.sendContentLog("filter", "detail_"+ currentType + "_popular")
                    }
                    R.id.sortTextView ->  {                                         // 이름순정렬값
                        // The search is cleared before the sorted list is sent, so any reset fired
                        // by the watcher runs first and the name-sorted list is the last one the
                        // adapter receives.
                        clearSearchInput()
                        if(curFilterVo.isExpanded()) {
                            adapter.addFilterItems(
                                curFilterVo,
                                sortedItems,
                                layoutPosition - 1
                            )  // 이름순 전체 리스트
                        } else {
                            adapter.addFilterItems(curFilterVo, sortedPageItems, layoutPosition-1)  // 이름순 페이징 제한된 리스트
                        }

                        applySortMode(SORT_NAME)
                        presenter.sendContentLog("filter", "detail_"+ currentType + "_name")

                    }
                    R.id.sortDeleteIcon -> {
                        // Acts only while popularSortVisible is true, which filterBySearch sets
                        // for a non-empty query.
                        if(true == binding.popularSortVisible)
                        {
                            clearSearchInput()
                            binding.popularSortVisible = false
                        }
                    }
                    else -> {
                    }
                }
    }

    fun countSelected(array:ArrayList<*>):Int{
        var cnt:Int = 0
        array.forEach {
            // Only CodeValue items count, so a shop list always returns 0 and its paging depends
            // on size alone.
            if(it is ListSpecVo.CodeValue && it!!.isCodevalueSelected){
                cnt++
            }
        }
        return cnt
    }

    /**
     *  정렬 모드를 저장하고 정렬 표시를 전환한다.
     */
    fun applySortMode(sortMode: Int) {
        // The mode is saved on the filter object, and bindFilter reads it back as filterType on
        // the next bind.
        curFilterVo.setFilterType(sortMode)
        if (sortMode == SORT_POPULAR) {
            binding.sortTextVisible = true
            binding.loadingVisible = false
        } else if (sortMode == SORT_NAME) {
            binding.sortTextVisible = false
            binding.loadingVisible = true
        }
    }

}
