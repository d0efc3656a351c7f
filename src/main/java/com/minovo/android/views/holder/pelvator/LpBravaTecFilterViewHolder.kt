/*
 * Renders the finder filter panel of a listing screen. An outer view holder fills a vertical
 * RecyclerView with filter groups taken from the presenter, and nested holder classes draw each
 * group as a horizontal row of icon chips, text chips or data-bound value rows. Selection state
 * lives in the presenter. Holders read presenter.arrMainSelect or the adapter's isSelectedObject
 * to decide what is checked, and clicks flip the value object's own flag and then pass the object
 * to drawBravaTecDefaultPresenter.addSelect. When a row stops scrolling, its horizontal offset is
 * saved in presenter.mainFinderScrollStates, keyed by the holder's layout position, and bind
 * restores it. bindFilterList reads the presenter's filter list, then uses findSelectedPositions
 * to locate the last added selection so the adapter can focus on that row and refresh only it.
 */
package com.minovo.android.views.holder.pelvator

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.Srp2Vo
import com.google.android.material.card.MaterialCardView
import app.binding.BravatecFilterBinding2
import app.binding.BravatecFilterItemBinding3
import io.reactivex.Observable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.listing2.LpListPresenter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Outer holder over BravatecFilterBinding2. It owns the vertical list of filter groups and the
 * "more" button, and it rebuilds both in bindFilterList.
 */
class LpBravaTecFilterViewHolder(var presenter : LpListPresenter, var binding : BravatecFilterBinding2) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The layout manager is set once here. bindFilterList only swaps in a new adapter, so
        // every rebind reuses this vertical layout.
        binding.recycler.layoutManager = LinearLayoutManager(presenter.getmAct(), LinearLayoutManager.VERTICAL, false)
        // Keeps up to 20 off-screen group rows bound, so scrolling back to a group does not rebind
        // its nested horizontal list.
        binding.recycler.setItemViewCacheSize(20)
        // With no item animator, notifyItemChanged in bindFilterList redraws a row in place
        // instead of crossfading the old and new views.
        binding.recycler.itemAnimator = null
    }

    /**
     * Locates the latest selection, held in drawBravaTecDefaultPresenter.tempAddSelect, inside the
     * current adapter. The first value is the index of the group row in adapter.items and the
     * second is the index of the value within that group's data. Both stay -1 when tempAddSelect
     * is null, nothing matches, or a cast throws. Example: groups [BRAND, CUSTOM] and a SpecMenuVo
     * whose strSpecNo equals the third menu of CUSTOM give Pair(1, 2).
     */
    fun findSelectedPositions(): Pair<Int, Int> {
        var selectedPosition1 = -1
        var selectedPosition2 = -1

        try {
            // A null tempAddSelect returns (-1, -1) at once, before the adapter is touched.
            val selObj = presenter.drawBravaTecDefaultPresenter.tempAddSelect ?: return Pair(selectedPosition1, selectedPosition2)
            // If no LpBravaTecFilterAdapter is attached yet, this cast throws, and the catch below
            // leaves both positions at -1.
            val adapter = binding.recycler.adapter as LpBravaTecFilterAdapter
            for((po1, item) in adapter.items.withIndex()){
                // Non-group rows, groups with an empty spectype and groups without data are
                // skipped, so their indexes are never reported.
                if(item !is ListBravaTecFilterVo || item.spectype.isEmpty() || item.data == null) continue

                when(selObj){
                    is ListSpecVo.LpReqBrand ->{
                        // Brand selections match only a group typed REQBRAND. The value index is
                        // then found by comparing codes.
                        if(item.spectype == "REQBRAND"){
                            (item.data as ArrayList<ListSpecVo.CodeValue>).forEachIndexed { po2, reqBrandItem ->
                                if(selObj.code == reqBrandItem.code){
                                    // forEachIndexed does not stop early, so if codes repeat, the
                                    // last matching index wins.
                                    selectedPosition2 = po2
                                }
                            }
                            // The group index is set whenever the type matches, even when no code
                            // matched. That yields (po1, -1), so bindFilterList refreshes the row
                            // but sets no focus.
                            selectedPosition1 = po1
                        }
                    }
                    is ListSpecVo.Custom.SpecMenuVo ->{
                        // Spec menus are searched only in CUSTOM or BBSSCORE groups whose data is
                        // a Custom wrapper.
                        if(item.spectype == "CUSTOM" || item.spectype == "BBSSCORE"){
                            if(item.data is ListSpecVo.Custom){
                                for((po2, specMenuVo) in (item.data as ListSpecVo.Custom).specMenuList.withIndex()){
                                    if(specMenuVo.strSpecNo == selObj.strSpecNo){
                                        // Unlike the other branches, both indexes are set only on
                                        // a strSpecNo match. The break stops at the first match
                                        // within the group.
                                        selectedPosition1 = po1
                                        selectedPosition2 = po2
                                        break
                                    }
                                }
                            }
                        }
                    }
                    is ListSpecVo.CodeValue ->{
                        // Generic code values match the group whose spectype equals the value's
                        // parentType.
                        if(selObj.parentType == item.spectype){
                            (item.data as ArrayList<ListSpecVo.CodeValue>).forEachIndexed { po2, valueItem ->
                                if(selObj.code == valueItem.code){
                                    selectedPosition2 = po2
                                }
                            }

                            selectedPosition1 = po1
                        }
                    }
                    is ListSpecVo.ShopValue ->{
                        // A shop counts as the same value only if both shop_name and shop_code are
                        // equal.
                        if(selObj.parentType == item.spectype){
                            (item.data as ArrayList<ListSpecVo.ShopValue>).forEachIndexed { po2, valueItem ->
                                if(selObj.shop_name == valueItem.shop_name && selObj.shop_code == valueItem.shop_code){
                                    selectedPosition2 = po2
                                }
                            }

                            selectedPosition1 = po1
                        }
                    }
                    is ListSpecVo.BenefitsValue ->{
                        // A benefit counts as the same value only if both benefitsName and
                        // benefitsCode are equal.
                        if(selObj.parentType == item.spectype){
                            (item.data as ArrayList<ListSpecVo.BenefitsValue>).forEachIndexed { po2, valueItem ->
                                if(selObj.benefitsName == valueItem.benefitsName && selObj.benefitsCode == valueItem.benefitsCode){
                                    selectedPosition2 = po2
                                }
                            }
                            selectedPosition1 = po1
                        }
                    }
                }
            }
        }catch (e:Exception){
            // The exception is printed and swallowed. Any positions found before the failure are
            // still returned.
            e.printStackTrace()
        }

        return Pair(selectedPosition1, selectedPosition2)
    }

    /**
     * Rebuilds the whole group list: a fresh adapter, a margin chosen by level, the sorted visible
     * groups, focus and refresh for the latest selection, and the "more" click handler.
     */
    fun bindFilterList(){
        // A new adapter is created on every call, so any focus or item state held by the previous
        // adapter is dropped.
        val adapter = LpBravaTecFilterAdapter(presenter, binding.recycler, false, null)
        // Must run before the adapter is assigned to the RecyclerView. RecyclerView rejects
        // setHasStableIds once the adapter has registered observers.
        adapter.setHasStableIds(true)
        binding.recycler.adapter = adapter
        // Exposes the presenter to the data-binding layout as its filter variable.
        binding.filter = presenter

        (binding.filterBackground.layoutParams as ViewGroup.MarginLayoutParams).let {
            // Level-zero screens get no top margin. Every other level gets a 10dp gap above the
            // panel.
            if(presenter.isLevelZero) it.setMargins(0, 0, 0, 0) else it.setMargins(0, AppUtils.dp(presenter.getmAct(), 10), 0, 0)
            // Assigning layoutParams again makes the view request a new layout, so the changed
            // margins take effect.
            binding.filterBackground.layoutParams = it
        }

        // Copies the presenter's list so that sorting does not reorder filterWrapper.filterList
        // itself.
        val itemList : java.util.ArrayList<ListBravaTecFilterVo> = ArrayList()
        itemList.addAll(presenter.drawBravaTecDefaultPresenter.filterWrapper.filterList)
        // FilterVoComparator runs only when there are at least two groups to order.
        if (itemList.size > 1) {
            itemList.sortWith(FilterVoComparator())
        }

        val filterItemList = ArrayList<Any>()
        for (item in itemList){
            // Groups whose isVisible is false are dropped here and never reach the adapter.
            if(!item.isVisible) continue

            // CUSTOM groups with a non-empty strSubTitle are moved to the front. Each one is
            // inserted at index 0, so several such groups end up in reverse sorted order: sorted
            // [A, B], both with subtitles, become [B, A].
            if(item.spectype == "CUSTOM"){
                val custom = item.data as? ListSpecVo.Custom
                if (!AppUtils.isEmpty(custom?.contObj?.strSubTitle))
                    filterItemList.add(0, item)
                else
                    filterItemList.add(item)
            }else{
                filterItemList.add(item)
            }
        }

        // With no visible groups, replaceItems is not called and the new adapter keeps whatever it
        // was built with.
        if(filterItemList.size > 0){
            adapter.replaceItems(filterItemList)
        }

        binding.recycler.itemAnimator = null
        // 선택된 옵션 데이터의 위치를 찾아 어댑터에 연결
        val selectedPositions: Pair<Int, Int> = findSelectedPositions()
        val selPosition = selectedPositions.first
        val selPosition2 = selectedPositions.second

        // Focus is set only when a value inside the group was found. lastFocusedPosition stores
        // the group row index and focusedPosition stores the value index.
        if(selPosition2 > -1){
            adapter.focusedPosition = selPosition2
            adapter.lastFocusedPosition = selPosition
        }

        // No notify is sent while RecyclerView is computing layout, because notifying at that
        // point throws IllegalStateException.
        if (!binding.recycler.isComputingLayout) {
            // When called off the main thread, the notify is posted to the view's message queue so
            // it runs on the UI thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                binding.recycler.post {
                    // Only the group row holding the selection is refreshed. When no group
                    // matched, the whole list is redrawn instead.
                    if (selPosition > -1) {
                        adapter.notifyItemChanged(selPosition)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                // Same choice as the posted branch, run directly because this is already the main
                // thread.
                if (selPosition > -1) {
                    adapter.notifyItemChanged(selPosition)
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // The "more" button calls refreshBravaTec(false) and logs smart_findermore.
        binding.filterMore.setOnClickListener {
            presenter.refreshBravaTec(false)
            presenter.sendContentLog("filter", "smart_findermore")
        }
    }

    /** 스마트파인더 필터 항목 */
    class BravaTecFilterHolder(var presenter: LpListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Horizontal list of the group's values. bind gives it a new adapter, layout manager and
         * spacing decoration each time.
         */
        val recyclerView : RecyclerView
        val titleView : TextView
        var inflater : LayoutInflater

        init {
            recyclerView = itemView.findViewById(R.id.filterItemRecycler)
            titleView = itemView.findViewById(R.id.filterTitle)
            inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            try {
                // The title column is fixed at 105dp. bind measures the title against this same
                // width to decide whether to wrap it.
                titleView.layoutParams.width = AppUtils.dp(presenter.getmAct(), 105)
                // When the row's horizontal list stops scrolling, its layout manager state is
                // saved under this holder's layout position. bind reads it back after the holder
                // is recycled.
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // The listener's recyclerView parameter is shadowed, so the holder's
                            // own field is named explicitly. Both refer to the same list here.
                            presenter.mainFinderScrollStates.put(layoutPosition, this@BravaTecFilterHolder.recyclerView.layoutManager?.onSaveInstanceState())
                        }
                    }
                })

            }catch (e:java.lang.Exception){}
        }

        /**
         * Draws one group row: the title, split onto two lines when too wide, then the group's
         * values in a new horizontal adapter, then the saved scroll offset.
         */
        fun bind(vo : ListBravaTecFilterVo) {
            titleView.text = vo.title // 라벨 붙임, draw 직전에 사이즈 측정 가능

            try {
                // The title fits only if its measured width plus 12dp padding on each side is
                // within 105dp. widthTal is the leftover space, and a negative value means the
                // title overflows. Example: a 90dp-wide title needs 114dp, so widthTal is -9dp.
                val textWidth = titleView.paint.measureText(vo.title).roundToInt()
                val textLayoutWidth = textWidth + AppUtils.dp(presenter.getmAct(), 12) * 2
                val widthTal = AppUtils.dp(presenter.getmAct(), 105) - textLayoutWidth

                if(widthTal < 0){
                    // A title containing "(" breaks before the first parenthesis, which stays on
                    // the second line: "Size(inch)" becomes "Size" and "(inch)".
                    if(vo.title.contains("(")){
                        val idx = vo.title.indexOf("(")
                        val txt1 : String = vo.title.substring(0, idx)
                        val txt2 : String = vo.title.substring(idx, vo.title.length)
                        titleView.text = "$txt1\n$txt2"
                    }else if(vo.title.contains(",")){
                        // A comma break happens only when text follows the first comma. The comma
                        // stays on the first line: "A,B" becomes "A," and "B".
                        if(vo.title.indexOf(",") + 1 < vo.title.length){
                            val idx = vo.title.indexOf(",") + 1
                            val txt1 : String = vo.title.substring(0, idx)
                            val txt2 : String = vo.title.substring(idx, vo.title.length)
                            titleView.text = "$txt1\n$txt2"
                        }
                    }else if(vo.title.contains(" ")){
                        if(vo.title.indexOf(",") + 1 < vo.title.length){
                            // A title with only spaces breaks at the last space, and that space is
                            // dropped: "Screen size range" becomes "Screen size" and "range".
                            val idx = vo.title.lastIndexOf(" ")
                            val txt1 : String = vo.title.substring(0, idx)
                            val txt2 : String = vo.title.substring(idx + 1, vo.title.length)
                            titleView.text = "$txt1\n$txt2"
                        }
                    }
                }
            }catch (e:java.lang.Exception){ e.printStackTrace() }

            recyclerView.setItemViewCacheSize(20)
            // The layout manager is replaced on every bind. The scroll state restored at the end
            // of bind is applied to this new instance.
            recyclerView.layoutManager = LinearLayoutManager(presenter.getmAct(), RecyclerView.HORIZONTAL, false)
            // Removes the decoration added by an earlier bind, so spacing does not stack up when
            // the holder is reused.
            if(recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every item except the first gets 12dp on the left, and every item gets 12dp
                    // on the right. Neighbouring chips are therefore 24dp apart.
                    if(parent.getChildAdapterPosition(view) > 0) outRect.left = AppUtils.dp(presenter.getmAct(), 12)
                    outRect.right = AppUtils.dp(presenter.getmAct(), 12)
                }
            })
            val adapter = LpBravaTecFilterAdapter(presenter, recyclerView, false, null)
            adapter.setHasStableIds(true)
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null

            var itemList : ArrayList<Any> = ArrayList()
            val item = vo.data

            // Group data may be a plain list, an Srp2Vo with items, or a Custom wrapper whose
            // specMenuList is used. Any other type leaves the row empty.
            when(item){
                is ArrayList<*> -> itemList.addAll(item as ArrayList<Any>)
                is Srp2Vo -> itemList.addAll(item.items)
                is ListSpecVo.Custom -> itemList.addAll(item.specMenuList)
            }

            val filterList = ArrayList<Any>(itemList)
            // Each value is passed through adapter.isSelectedObject before the items are set. The
            // Boolean it returns is not used here.
            for (it in filterList){
                adapter.isSelectedObject(it)
            }

            //어댑터 아이템 추가
            if (vo.spectype == "BRAND" || vo.spectype == "FACTORY") {
                // BRAND and FACTORY rows show at most the first 20 values. The slice is copied
                // into a new list because subList is only a view over filterList.
                adapter.replaceItems(
                    if(filterList.size > 20) ArrayList<Any>(filterList.subList(0, 20))
                    else filterList)
            }else adapter.replaceItems(filterList)

            // Restores the horizontal offset saved for this layout position, if one was recorded.
            if(presenter.mainFinderScrollStates[layoutPosition] != null) recyclerView.layoutManager?.onRestoreInstanceState(presenter.mainFinderScrollStates[layoutPosition] as Parcelable)
        }
    }

    /**
     * Adds a 5dp gap to the right of every item. The core filter rows use it.
     */
    class SpacingItemDecoration(
        var context: Context
    ) : RecyclerView.ItemDecoration()
    {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The offset is in pixels converted from dp using the context passed in at
            // construction.
            outRect.right = AppUtils.dp(context, 5)
        }
    }

    /** 스마트파인더 필터 항목 core filter */
    class BravaTecCoreFilterHolder(var presenter: LpListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        var inflater : LayoutInflater
        var recyclerView : RecyclerView

        init {
            inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            recyclerView = itemView.findViewById(R.id.coreFilterRecycler)
            // Unlike BravaTecFilterHolder, the layout manager, the spacing decoration and the
            // scroll listener are attached once here. Repeated binds therefore do not stack them.
            recyclerView.layoutManager = LinearLayoutManager(presenter.getmAct(), LinearLayoutManager.HORIZONTAL, false)
            recyclerView.setItemViewCacheSize(10)
            recyclerView.itemAnimator = null
            recyclerView.addItemDecoration(SpacingItemDecoration(presenter.getmAct()))
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Saves this row's horizontal scroll state under its layout position once
                        // scrolling settles. bind restores it.
                        presenter.mainFinderScrollStates.put(layoutPosition, this@BravaTecCoreFilterHolder.recyclerView.layoutManager?.onSaveInstanceState())
                    }
                }
            })
        }

        /**
         * Binds a core filter row. It updates the tooltip view date, sets the title, builds the
         * value list (optionally adding an "all" spec menu), and attaches a new adapter that is
         * told whether the all button is in use.
         */
        fun bind(vo : ListBravaTecFilterVo, position : Int) {
            // The current time is formatted to minute precision, as twelve digits in the
            // Asia/Seoul zone, and then compared with the stored value.
            val dateFormat = AppUtils.createDateFormat("yyyyMMddHHmm", Locale.KOREA)
            dateFormat.timeZone = TimeZone.getTimeZone("Asia/Seoul")
            val todayDateTime = dateFormat.format(Date())

            // When compareDates is negative, the current stamp is stored under
            // BRAVATEC_TOOLTIP_VIEW_DATE, written only when it differs from the stored one.
            if(AppUtils.compareDates(DefineVo.getInstance().lpBravatecTooltipShow, Date(), dateFormat) < 0){
                val preferences = presenter.getmAct().prefs
                // If the activity has no prefs object, nothing is written.
                if(preferences != null){
                    if(preferences.getString("BRAVATEC_TOOLTIP_VIEW_DATE") == null ||
                        preferences.getString("BRAVATEC_TOOLTIP_VIEW_DATE") != todayDateTime){
                        preferences.putStringSafe("BRAVATEC_TOOLTIP_VIEW_DATE" , todayDateTime)
                    }
                }
            }

            // The title goes through AppUtils.toDisplayText rather than being set raw.
            itemView.findViewById<TextView>(R.id.filterTitle).text = AppUtils.toDisplayText(vo.title)

            var item = vo.data
            val itemList : ArrayList<Any> = ArrayList()
            var useAllButton = false

            // Only a plain list or a Custom wrapper fills the row. Any other data type leaves it
            // empty, and the all button stays off.
            when(item){
                is ArrayList<*> -> {
                    itemList.addAll(item as ArrayList<Any>)
                }
                is ListSpecVo.Custom ->{

                    // 카테고리가 있고 전체보기가 켜져 있으면 맨 앞에 '전체' 항목 추가
                    if(!AppUtils.isEmpty(presenter.paramsMap["category"])){
                        // The "all" option is used only when strAllViewYN is exactly "Y".
                        if((item as ListSpecVo.Custom).strAllViewYN == "Y"){
                            // An existing menu flagged isHardCodingSpecType is reused, so repeated
                            // binds add at most one "all" entry.
                            val allVo = item.specMenuList.firstOrNull{
                                it.isHardCodingSpecType
                            }

                            if(allVo == null){
                                val vo1 = ListSpecVo.Custom.SpecMenuVo()
                                vo1.strSpecGroupTitle = "전체"
                                vo1.isHardCodingSpecType = true
                                // The new "all" entry starts selected exactly when
                                // presenter.isSpecSelected reports no selection for this group.
                                vo1.isSelected = !presenter.isSpecSelected(item)

                                if(!item.specMenuList.contains(vo1)){
                                    // Inserting at index 0 changes the group's own specMenuList,
                                    // so the entry stays in the presenter's data across later
                                    // binds.
                                    item.specMenuList.add(0, vo1)
                                }
                            }

                            // useAllButton is true whenever the option applies, including when an
                            // existing "all" entry was reused.
                            useAllButton = true
                        }
                    }

                    itemList.addAll((item as ListSpecVo.Custom).specMenuList)
                }
            }

            val filterList : ArrayList<Any> = ArrayList()
            filterList.addAll(itemList)

            // present 에서 선택된 데이터 체크하기
            val adapter = LpBravaTecFilterAdapter(presenter, recyclerView, useAllButton, null)
            // As in the outer holder, stable ids are turned on before the adapter is attached to
            // the list.
            adapter.setHasStableIds(true)
            recyclerView.adapter = adapter

            // Each value goes through isSelectedObject before replaceItems. The result is not read
            // here.
            for(listItem in filterList){
                adapter.isSelectedObject(listItem)
            }

            adapter.replaceItems(filterList)
            // Restores the saved horizontal offset for this position after the items are in place.
            if (presenter.mainFinderScrollStates[layoutPosition] != null) {
                recyclerView.layoutManager?.onRestoreInstanceState(presenter.mainFinderScrollStates[layoutPosition] as Parcelable)
            }
        }

        // 3초 후 뷰 숨김
        fun hideViewDelayed(ivView: View) {
            // The subscription is added to the activity's disposables so it is released along with
            // them. Observable.timer emits on RxJava's computation scheduler, so the visibility
            // change is posted back to the view's thread.
            presenter.getmAct().disposables.add(Observable.timer(3000L, TimeUnit.MILLISECONDS).subscribe {
                // INVISIBLE hides the view but keeps its space in the layout, unlike GONE.
                ivView.post { ivView.visibility = View.INVISIBLE }
            })
        }
    }

    /**
     * Icon-and-text chip for one filter value. Its checked state comes from
     * presenter.arrMainSelect through isItemChecked, and a click toggles the value and reports it
     * to addSelect.
     */
    class BravaTecCoreFilterItemHolder(var presenter: LpListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) {

        var inflater : LayoutInflater
        init {
            inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        fun bindItem(innerObject: Any, adapter: LpBravaTecFilterAdapter) {

            var isChecked = false
            var text1Tmp = "" // 표시 텍스트
            var image1 = "" // 이미지
            var layoutText2 = ""
            var useIcon = false
            var isAllButton = false

            val layout = itemView.findViewById<LinearLayout>(R.id.itemLayout)

            // The checked state is computed once per bind and written back into each value's own
            // flag below. After binding, the value objects mirror the presenter's selection.
            isChecked = isItemChecked(innerObject, adapter)
            when(innerObject){
                is ListSpecVo.Custom.SpecMenuVo -> {
                    // Spec menus choose their on or off icon by state and always use the plain
                    // placeholder loader, not the resizing listener.
                    image1 = if (isChecked) innerObject.strIconImage_on else innerObject.strIconImage_off
                    isAllButton = innerObject.isHardCodingSpecType
                    text1Tmp = innerObject.strSpecGroupTitle
                    layoutText2 = innerObject.strSpecGroupTitle
                    innerObject.isSelected = isChecked
                    useIcon = true
                }
                is ListSpecVo.LpReqBrand ->{
                    image1 = innerObject.image_url
                    text1Tmp = innerObject.name
                    layoutText2 = innerObject.name
                    innerObject.isSelected = isChecked
                }
                is ListSpecVo.CodeValue ->{
                    image1 = innerObject.image_url
                    text1Tmp = innerObject.name
                    layoutText2 = innerObject.name
                    innerObject.isCodevalueSelected = isChecked
                }
                is ListSpecVo.ShopValue ->{
                    image1 = innerObject.shop_img
                    layoutText2 = innerObject.shop_name // visibility gone
                    text1Tmp = innerObject.shop_name
                    innerObject.isChecked = isChecked
                }
                is ListSpecVo.BenefitsValue -> {
                    text1Tmp = innerObject.benefitsName
                    layoutText2 = innerObject.benefitsName
                    innerObject.isChecked = isChecked
                }
            }

            // Falls back to 360 when getmAct() returns null. Otherwise the activity's
            // cachedScreenWidth is used in the image height formula below.
            var wrapperWidth = 360
            presenter.getmAct()?.let {
                wrapperWidth = it.cachedScreenWidth
            }

            var imageUrl : String = image1
            // The "all" menu ignores its own icons and uses fixed all_on or all_off images under
            // imageDomain.
            if(isAllButton){
                imageUrl = if(!isChecked) "${DefineVo.getInstance().imageDomain}/images/finder/icon/icon_all_off.png"
                else "${DefineVo.getInstance().imageDomain}/images/finder/icon/icon_all_on.png"
            }

            // Spec menus load without a listener, so their image size is never recomputed. All
            // other values go through the listener, which sizes the image and may widen the chip.
            if(useIcon){
                val imageView = itemView.findViewById<ImageView>(R.id.itemImage)
                GlideImageLoader.loadPlaceholder(presenter.getmAct(), imageUrl, imageView, R.drawable.imagePlaceholder)
            }else{
                val imageView = itemView.findViewById<ImageView>(R.id.itemImage)
                GlideImageLoader.loadSizedListener(presenter.getmAct(), imageUrl, imageView, R.drawable.imagePlaceholder, object:
                    RequestListener<Drawable> {
                    // On a failed load, a short label widens the chip to 90dp when the image is
                    // narrower than 50dp. A label counts as short when its width plus 40dp stays
                    // under 90dp. Example: a 30dp label gives 70dp, which is under 90dp, so the
                    // chip becomes 90dp wide.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        val textWidth = itemView.findViewById<TextView>(R.id.itemText).getPaint().measureText(text1Tmp)
                        val textViewWidth = textWidth + AppUtils.dp(presenter.getmAct(), 40)
                        if (AppUtils.dp(presenter.getmAct(), 90) > textViewWidth) {
                            if(itemView.findViewById<ImageView>(R.id.itemImage).layoutParams.width < AppUtils.dp(presenter.getmAct(), 50)) {
                                itemView.findViewById<LinearLayout>(R.id.itemLayout).layoutParams.width = AppUtils.dp(presenter.getmAct(), 90)
                            }
                        }

                        // Returning false lets Glide handle the failure itself, including showing
                        // the error or placeholder drawable.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        val imageView = itemView.findViewById<ImageView>(R.id.itemImage)
                        // Only bitmap drawables are resized. Any other drawable keeps the image
                        // view's current layout size.
                        if (imageView != null && resource is BitmapDrawable) {
                            val bitmap = resource.bitmap
                            // The height scales 24 by Constants2.SCREEN_WIDTH over wrapperWidth,
                            // using integer math, and the width keeps the bitmap's aspect ratio.
                            // Example: 1080 and 360 give a height of 72px, so a 200x100 bitmap
                            // becomes 144px wide.
                            imageView.layoutParams.height = Constants2.SCREEN_WIDTH * 24 / wrapperWidth
                            imageView.layoutParams.width = bitmap.width *  imageView.layoutParams.height / bitmap.height

                            try {
                                val textWidth = itemView.findViewById<TextView>(R.id.itemText).getPaint().measureText(text1Tmp)

                                val textViewWidth = textWidth + AppUtils.dp(presenter.getmAct(), 40)

                                // Same short-label rule as the failure path, but checked against
                                // the newly computed image width.
                                if (AppUtils.dp(presenter.getmAct(), 90) > textViewWidth) {
                                    if(imageView.layoutParams.width < AppUtils.dp(presenter.getmAct(), 50)) {
                                        itemView.findViewById<LinearLayout>(R.id.itemLayout).layoutParams.width = AppUtils.dp(presenter.getmAct(), 90)
                                    }
                                }
                            }catch (e : java.lang.Exception){}
                        }

                        // Returning false lets Glide set the drawable on the target view as usual.
                        return false
                    }
                })
            }

            itemView.findViewById<ImageView>(R.id.itemImage).visibility = View.VISIBLE
            // itemSubText receives the label but is hidden on every bind.
            itemView.findViewById<TextView>(R.id.itemSubText).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.itemSubText).text = layoutText2
            itemView.findViewById<TextView>(R.id.itemText).text = text1Tmp

            // Selected and unselected chips differ in background drawable and text color. Both are
            // set each time so recycled views do not keep the old state.
            if(isChecked){
                itemView.findViewById<LinearLayout>(R.id.itemLayout).background = ContextCompat.getDrawable(presenter.getmAct(), R.drawable.itemBackgroundSelected)
                itemView.findViewById<TextView>(R.id.itemText).setTextColor(presenter.getmAct().getColor(R.color.textSelected))
            }else{
                itemView.findViewById<LinearLayout>(R.id.itemLayout).background = ContextCompat.getDrawable(presenter.getmAct(), R.drawable.itemBackground)
                itemView.findViewById<TextView>(R.id.itemText).setTextColor(presenter.getmAct().getColor(R.color.textDefault))
            }

            // The value is stored in the tag and the click handler reads it back, so a click acts
            // on the object this view was most recently bound to.
            itemView.tag = innerObject
            itemView.setOnClickListener {
                when{
                    it.tag is ListSpecVo.Custom.SpecMenuVo -> {
                        val menu = it.tag as ListSpecVo.Custom.SpecMenuVo
                        // Tapping the "all" menu while it is unselected clears every spec
                        // selection through the presenter. Tapping it while selected does nothing,
                        // and the "all" menu is never sent to addSelect.
                        if(menu.isHardCodingSpecType){
                            if(!menu.isSelected){
                                //전체 선택 시 선택된 스펙 모두 제거
                                presenter.removeAllSpecList()
                            }
                        }else{
                            // A regular menu flips its own flag first, then keeps the "all" entry
                            // in step when the adapter has isMatchPrice.
                            menu.isSelected = !menu.isSelected
                            if(adapter.isMatchPrice){
                                // With isMatchPrice, "all" is deselected if any regular menu in
                                // the adapter is selected, and selected again when none are.
                                // Deselecting the last chosen menu therefore turns "all" back on.
                                val tmpSelItemList = adapter.items.filter {
                                    it is ListSpecVo.Custom.SpecMenuVo && !it.isHardCodingSpecType && it.isSelected
                                }.map {
                                    it
                                }

                                if(tmpSelItemList.size > 0){
                                    adapter.items.forEach {
                                        if(it is ListSpecVo.Custom.SpecMenuVo && it.isHardCodingSpecType){
                                            it.isSelected = false
                                        }
                                    }
                                }else{
                                    adapter.items.forEach {
                                        if(it is ListSpecVo.Custom.SpecMenuVo && it.isHardCodingSpecType){
                                            it.isSelected = true
                                        }
                                    }
                                }
                            }
                            if(menu.isSelected) presenter.sendContentLog("filter", "filter_select_prop")
                            // addSelect receives the menu after its flag was flipped, so it sees
                            // the new state.
                            presenter.drawBravaTecDefaultPresenter.addSelect(menu)
                        }
                    }
                    it.tag is ListSpecVo.LpReqBrand -> {
                        val brand = it.tag as ListSpecVo.LpReqBrand
                        brand.isSelected = !brand.isSelected
                        presenter.drawBravaTecDefaultPresenter.addSelect(brand)

                        // The brand log is sent only when the tap selects the brand, not when it
                        // deselects it.
                        if(brand.isSelected) presenter.sendContentLog("filter", "filter_select_brand")
                    }
                    it.tag is ListSpecVo.CodeValue ->{
                        val item = it.tag as ListSpecVo.CodeValue
                        item.isCodevalueSelected = !item.isCodevalueSelected
                        presenter.drawBravaTecDefaultPresenter.addSelect(item)

                        // Discount values log filter_select_prop on every tap, even when
                        // deselecting. Other types log filter_select_ plus the lower-cased
                        // parentType, and only when the value becomes selected: parentType "COLOR"
                        // gives filter_select_color.
                        if(item.parentType != null){
                            val parentType = item.parentType.lowercase(Locale.KOREA)
                            when(parentType){
                                "discount" ->{ presenter.sendContentLog("filter","filter_select_prop") }
                                else ->{
                                    if(item.isCodevalueSelected) presenter.sendContentLog("filter", "filter_select_$parentType")
                                }
                            }
                        }
                    }
                    it.tag is ListSpecVo.ShopValue ->{
                        val shop = it.tag as ListSpecVo.ShopValue
                        shop.isChecked = !shop.isChecked
                        presenter.drawBravaTecDefaultPresenter.addSelect(shop)

                        // Shops log only when the tap leaves them checked.
                        if(shop.isChecked) presenter.sendContentLog("filter", "filter_select_shop")
                    }
                    it.tag is ListSpecVo.BenefitsValue -> {
                        val vo = it.tag as ListSpecVo.BenefitsValue
                        vo.isChecked = !vo.isChecked
                        presenter.drawBravaTecDefaultPresenter.addSelect(vo)

                        // Benefits log only when the tap leaves them checked.
                        if(vo.isChecked) presenter.sendContentLog("filter", "filter_select_benefits")
                    }
                }
            }

        }

        /**
         * Matches a value against the entries in presenter.arrMainSelect by objValue and objName.
         * Spec menus and brands also need a matching numeric type. The "all" menu instead asks
         * isHardCodedSpecSelected.
         */
        fun isItemChecked(innerObject: Any, adapter: LpBravaTecFilterAdapter): Boolean {
            val selObj = presenter.arrMainSelect
            var isChecked = false

            when (innerObject) {
                is ListSpecVo.Custom.SpecMenuVo -> {
                    if (innerObject.isHardCodingSpecType) {
                        if(isHardCodedSpecSelected(adapter)){
                            isChecked = true
                        }
                    } else {
                        isChecked = selObj.any {
                            // A spec menu needs an entry of type 2 with the same strSpecNo and the
                            // same group title.
                            it.objValue == innerObject.strSpecNo && it.type == 2 && it.objName == innerObject.strSpecGroupTitle
                        }
                    }
                }

                is ListSpecVo.LpReqBrand -> {
                    isChecked = selObj.any {
                        // A brand accepts an entry of type 1 or type 8 whose code and name both
                        // match.
                        it.objValue == innerObject.code && it.objName == innerObject.name && (it.type == 1 || it.type == 8)
                    }
                }

                is ListSpecVo.CodeValue -> {
                    // Code values compare code and name only, with no type check.
                    isChecked = selObj.any {
                        it.objValue == innerObject.code && it.objName == innerObject.name
                    }
                }

                is ListSpecVo.ShopValue -> {
                    isChecked = selObj.any {
                        // Shops compare shop_code and shop_name.
                        it.objValue == innerObject.shop_code && it.objName == innerObject.shop_name
                    }
                }

                is ListSpecVo.BenefitsValue -> {
                    isChecked = selObj.any {
                        it.objValue == innerObject.benefitsCode && it.objName == innerObject.benefitsName
                    }
                }
            }

            return isChecked
        }

        // 선택된 스펙(type 2) 중 어댑터 항목과 일치하는 것이 없으면 '전체'가 선택된 상태
        fun isHardCodedSpecSelected(adapter: LpBravaTecFilterAdapter) : Boolean{
            AppLog.log("setHardCodingSpecSelect > ")
            // Starts true and becomes false once any type-2 selection matches a spec menu in this
            // adapter. With no type-2 selections at all, "all" is shown as checked.
            var isChecked = true

            presenter.arrMainSelect.filter {
                it.type == 2
            }.apply {
                this.forEach { select ->
                    val selMenuSpec = adapter.items.filter {
                        it is ListSpecVo.Custom.SpecMenuVo
                    }.firstOrNull {
                        (it as ListSpecVo.Custom.SpecMenuVo).strSpecNo == select.objValue
                    }

                    if(selMenuSpec != null){
                        isChecked = false
                    }
                }
            }

            return isChecked
        }
    }

    /**
     * Data-bound text row for one filter value. Each branch sets the label and filterFlag for its
     * value type and wires a click that writes a new selection flag into the value before calling
     * addSelect.
     */
    class BravaTecCoreFilterValueHolder(var presenter: LpListPresenter, var binding: BravatecFilterItemBinding3) : RecyclerView.ViewHolder(binding.root) {

        fun bind(innerObject: Any, adapter: LpBravaTecFilterAdapter){
            binding.root.tag = innerObject
            // Both icons are hidden first so a recycled row does not keep an icon from its
            // previous value. Only BBSSCORE code values and shops with a spec image show one
            // again.
            binding.sfScoreIcon.visibility = View.GONE

            // Captured once per bind. The click handlers below write the inverse of this captured
            // value, not of the object's current flag.
            var isSelected = adapter.isSelectedObject(innerObject)
            binding.rocketIcon.visibility = View.GONE

            if(innerObject is ListSpecVo.CodeValue){
                val vo = innerObject as ListSpecVo.CodeValue
                binding.filterText.text = AppUtils.toDisplayText(vo.name)

                // Only code values whose parentType is exactly BBSSCORE show the score icon.
                if(vo.parentType == "BBSSCORE"){
                    binding.sfScoreIcon.visibility = View.VISIBLE
                }

                binding.filterFlag = vo.isCodevalueSelected // 해당 인자 변경 시 화면 갱신
                binding.root.setOnClickListener {

                    val vo = innerObject as ListSpecVo.CodeValue
                    vo.isCodevalueSelected = !isSelected
                    // Discount and bbsscore values log filter_select_prop on every tap. Other
                    // types log filter_select_ plus the lower-cased parentType, and only when
                    // selected.
                    val parentType = vo.parentType.lowercase(Locale.KOREA)
                    if(parentType == "discount" || parentType == "bbsscore" ){
                        presenter.sendContentLog("filter","filter_select_prop")
                    }else{
                        if(vo.isCodevalueSelected) presenter.sendContentLog("filter", "filter_select_$parentType")
                    }

                    presenter.drawBravaTecDefaultPresenter.addSelect(innerObject)
                }
            }else if(innerObject is ListSpecVo.CardValue){
                val vo = innerObject as ListSpecVo.CardValue

                // Cards and shops copy the adapter's answer into their own flag and into
                // filterFlag. Code values, benefits and spec menus use their stored flag instead.
                vo.isChecked = isSelected
                binding.filterFlag = isSelected
                binding.filterText.text = AppUtils.toDisplayText(vo.name)
                binding.root.setOnClickListener {
                    val vo2 = innerObject as ListSpecVo.CardValue
                    vo2.isChecked = !isSelected
                    if(!isSelected) presenter.sendContentLog("filter", "filter_select_card")

                    presenter.drawBravaTecDefaultPresenter.addSelect(innerObject)
                }
            }else if(innerObject is ListSpecVo.ShopValue){
                val vo = innerObject as ListSpecVo.ShopValue
                vo.isChecked = isSelected
                binding.filterFlag = isSelected
                binding.filterText.text = AppUtils.toDisplayText(vo.shop_name)
                // A shop code that has a spec image configured shows that image beside the name.
                val specImgVo = DefineVo.getInstance().getSpecImgsByShopCode(vo.shop_code)

                if(specImgVo != null){
                    val imageView = binding.rocketIcon
                    val viewHeight = AppUtils.dp(presenter.getmAct(), 16)
                    // The width follows lpModelRate times the 16dp height. Example: a rate of 2.5
                    // with 16dp at 48px gives 120px.
                    val viewWidth = (specImgVo.lpModelRate * viewHeight).toInt()

                    binding.rocketIcon.visibility = View.VISIBLE
                    // Every occurrence of specImgVo.change is removed from the displayed shop
                    // name.
                    binding.filterText.text = binding.filterText.text.toString().replace(specImgVo.change, "")

                    GlideImageLoader.loadConditional(presenter.getmAct(), specImgVo.lpModelImg, imageView, R.drawable.iconPlaceholder, viewWidth, viewHeight)
                }

                binding.root.setOnClickListener {
                    val vo2 = innerObject as ListSpecVo.ShopValue
                    vo2.isChecked = !isSelected
                    if(!isSelected) presenter.sendContentLog("filter", "filter_select_shop")

                    presenter.drawBravaTecDefaultPresenter.addSelect(innerObject)
                }
            }
            else if(innerObject is ListSpecVo.BenefitsValue){
                val vo = innerObject as ListSpecVo.BenefitsValue
                binding.filterText.text = AppUtils.toDisplayText(vo.benefitsName)
                binding.filterFlag = vo.isChecked // 해당 인자 변경 시 화면 갱신
                binding.root.setOnClickListener {
                    val vo2 = innerObject as ListSpecVo.BenefitsValue
                    // The new flag is the inverse of the bind-time answer, and the log is sent
                    // only when it ends up true.
                    vo2.isChecked = !isSelected

                    if(vo2.isChecked){ presenter.sendContentLog("filter", "filter_select_benefits") }
                    presenter.drawBravaTecDefaultPresenter.addSelect(innerObject)
                }
            }else if(innerObject is ListSpecVo.Custom.SpecMenuVo){
                val vo = innerObject as ListSpecVo.Custom.SpecMenuVo
                binding.filterText.text = AppUtils.toDisplayText(vo.strSpecGroupTitle)
                // Spec menus draw from their own isSelected flag rather than the adapter's answer.
                binding.filterFlag = vo.isSelected
                binding.root.setOnClickListener{
                    val vo2 = innerObject as ListSpecVo.Custom.SpecMenuVo
                    vo2.isSelected = !isSelected
                    if(vo2.isSelected) presenter.sendContentLog("filter", "filter_select_prop")

                    presenter.drawBravaTecDefaultPresenter.addSelect(innerObject)
                }
            }
        }
    }

    /**
     * Text-only chip variant. It sets the label, sets checked colors from presenter.arrMainSelect,
     * and runs a click handler like BravaTecCoreFilterItemHolder's. The differences are its own
     * matching rules and no clear-all path for the "all" menu.
     */
    class BravaTecCoreFilterTextItemHolder(var presenter: LpListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) {

        var inflater : LayoutInflater

        init {
            inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        fun bindItem(innerObject: Any, adapter: LpBravaTecFilterAdapter) {
            // Unlike the icon chip, this isItemChecked never treats the "all" menu specially.
            val isChecked = isItemChecked(innerObject)
            var useIcon = false
            var text1 = ""
            when(innerObject){
                is ListSpecVo.Custom.SpecMenuVo -> {
                    // The hard-coded flag only switches the label to the fixed "all" text. Spec
                    // menus here do not get isChecked written back into isSelected.
                    useIcon = innerObject.isHardCodingSpecType
                    text1 = innerObject.strSpecGroupTitle
                }
                is ListSpecVo.LpReqBrand ->{
                    text1 = innerObject.name
                    innerObject.isSelected = isChecked
                }
                is ListSpecVo.CodeValue -> {
                    text1 = innerObject.name
                    innerObject.isCodevalueSelected = isChecked
                }
                is ListSpecVo.ShopValue ->{
                    text1 = innerObject.shop_name
                    innerObject.isChecked = isChecked
                }
                is ListSpecVo.BenefitsValue -> {
                    text1 = innerObject.benefitsName
                    innerObject.isChecked = isChecked
                }
            }

            presenter.getmAct()?.let {
                val wrapperWidth = it.cachedScreenWidth
            }

            var text1Tmp = ""
            if(useIcon){
                text1Tmp = "전체"
            }else{
                text1Tmp = text1
            }

            itemView.findViewById<TextView>(R.id.itemText).text = text1Tmp

            // Checked chips get the highlight stroke and text color, and unchecked ones the
            // neutral pair. Both are set each time so recycled views reset.
            if(isChecked){
                itemView.findViewById<MaterialCardView>(R.id.itemCard).strokeColor = Color.parseColor("#1a70dd")
                itemView.findViewById<TextView>(R.id.itemText).setTextColor(Color.parseColor("#1a70dd"))
            }else{
                itemView.findViewById<MaterialCardView>(R.id.itemCard).strokeColor = Color.parseColor("#dddddd")
                itemView.findViewById<TextView>(R.id.itemText).setTextColor(Color.parseColor("#444444"))
            }

            itemView.tag = innerObject
            itemView.setOnClickListener {
                when{
                    // Every spec menu, including "all", simply toggles and goes to addSelect. When
                    // isMatchPrice is set, the "all" entry is then synced as in the icon chip.
                    it.tag is ListSpecVo.Custom.SpecMenuVo -> {
                        val menu = it.tag as ListSpecVo.Custom.SpecMenuVo
                        menu.isSelected = !menu.isSelected
                        if(adapter.isMatchPrice){
                            val tmpSelItemList = adapter.items.filter {
                                it is ListSpecVo.Custom.SpecMenuVo && !it.isHardCodingSpecType && it.isSelected
                            }.map {
                                it
                            }

                            if(tmpSelItemList.size > 0){
                                adapter.items.forEach {
                                    if(it is ListSpecVo.Custom.SpecMenuVo && it.isHardCodingSpecType){
                                        it.isSelected = false
                                    }
                                }
                            }else{
                                adapter.items.forEach {
                                    if(it is ListSpecVo.Custom.SpecMenuVo && it.isHardCodingSpecType){
                                        it.isSelected = true
                                    }
                                }
                            }
                        }
                        if(menu.isSelected) presenter.sendContentLog("filter", "filter_select_prop")
                        presenter.drawBravaTecDefaultPresenter.addSelect(menu)
                    }
                    it.tag is ListSpecVo.LpReqBrand -> {
                        val brand = it.tag as ListSpecVo.LpReqBrand
                        brand.isSelected = !brand.isSelected
                        presenter.drawBravaTecDefaultPresenter.addSelect(brand)

                        if(brand.isSelected) presenter.sendContentLog("filter", "filter_select_brand")
                    }
                    it.tag is ListSpecVo.CodeValue ->{
                        val item = it.tag as ListSpecVo.CodeValue
                        item.isCodevalueSelected = !item.isCodevalueSelected
                        presenter.drawBravaTecDefaultPresenter.addSelect(item)

                        // Same logging rule as the icon chip: discount logs on every tap, and
                        // other types log only when selected.
                        if(item.parentType != null){
                            val parentType = item.parentType.lowercase(Locale.KOREA)
                            when(parentType){
                                "discount" ->{ presenter.sendContentLog("filter","filter_select_prop") }
                                else ->{
                                    if(item.isCodevalueSelected) presenter.sendContentLog("filter", "filter_select_$parentType")
                                }
                            }
                        }
                    }
                    it.tag is ListSpecVo.ShopValue ->{
                        val shop = it.tag as ListSpecVo.ShopValue
                        shop.isChecked = !shop.isChecked
                        presenter.drawBravaTecDefaultPresenter.addSelect(shop)

                        if(shop.isChecked) presenter.sendContentLog("filter", "filter_select_shop")
                    }
                    it.tag is ListSpecVo.BenefitsValue -> {
                        val vo = it.tag as ListSpecVo.BenefitsValue
                        vo.isChecked = !vo.isChecked
                        presenter.drawBravaTecDefaultPresenter.addSelect(vo)

                        if(vo.isChecked) presenter.sendContentLog("filter", "filter_select_benefits")
                    }
                }
            }

        }
        /**
         * Mirrors BravaTecCoreFilterItemHolder.isItemChecked with different rules. Brands match by
         * code alone, with type 1 or 8. Code values need type 0 or 1 and no name match. The "all"
         * menu is checked only if an entry matches it directly.
         */
        fun isItemChecked(innerObject: Any) : Boolean{
            val selObj = presenter.arrMainSelect
            var isChecked = false
            when(innerObject){
                is ListSpecVo.Custom.SpecMenuVo -> {
                    isChecked = selObj.any {
                        it.objValue == innerObject.strSpecNo && it.type == 2 && it.objName == innerObject.strSpecGroupTitle
                    }
                }
                is ListSpecVo.LpReqBrand ->{
                    isChecked = selObj.any {
                        it.objValue == innerObject.code && (it.type == 1 || it.type == 8)
                    }
                }
                is ListSpecVo.CodeValue ->{
                    isChecked = selObj.any {
                        // Code values here accept only entries of type 0 or 1, and objName is not
                        // compared.
                        it.objValue == innerObject.code && (it.type == 0 || it.type == 1)
                    }
                }
                is ListSpecVo.ShopValue ->{
                    isChecked = selObj.any {
                        it.objValue == innerObject.shop_code && it.objName == innerObject.shop_name
                    }
                }
                is ListSpecVo.BenefitsValue ->{
                    isChecked = selObj.any {
                        it.objValue == innerObject.benefitsCode && it.objName == innerObject.benefitsName
                    }
                }
            }

            return isChecked
        }
    }
}
