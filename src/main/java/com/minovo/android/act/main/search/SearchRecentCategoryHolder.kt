/*
 * Renders one recent-category section of the search screen as wrapping chips, trimmed to what fits
 * in three rows. bind measures each category label with the hidden tempCategoryText, packs the
 * measured widths into at most three rows and hands the kept items to
 * RecentCategoryFlexListAdapter through its liveItems. The nested adapter draws each chip, opens
 * the category page on tap, and deletes the chip from the database and the list when its delete
 * button is pressed. When the last chip is removed, the adapter publishes an empty list to
 * liveItems. The holder's observer then removes this section and a matching option row from the
 * fragment's view model list.
 */
package com.minovo.android.act.main.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentCategoryBinding
import app.binding.RecentCategoryBinding2
import app.entity.RecentCate
import app.main.activity.MinovoBaseActivity
import category.CategoryController
import com.minovo.android.R
import com.minovo.android.act.main.LpActivity
import com.minovo.android.db.room.database.RecentCategoryDatabase
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.CenteredImageSpan
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import text.TextFormatter

/**
 * ViewHolder for a single ItemList entry; motherAdpater is used only to reach the fragment's view
 * model list when the whole section has to be removed.
 */
class SearchRecentCategoryHolder(
    var binder: RecentCategoryBinding2,
    var context: Context,
    var motherAdpater: SearchRecentAdapter
) :

    RecyclerView.ViewHolder(binder.root) {
    /**
     * Each call builds a new layout manager, a new chip adapter and a new observer for this
     * section; the chips shown are the entries of vo.items that survive the row-packing step
     * below.
     */
    fun bind(vo: SearchConstants.ItemList) {
        val layoutManager = CustomFlexboxLayoutManager(context)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)

        // The available width is taken as one and a half screen widths minus 16 dp on each side,
        // e.g. a 1080 px screen gives 1620 px before the margins; this is both the width forced on
        // the list below and the budget for each packed row.
        val screenWidth = Constants2.SCREEN_WIDTH/ 2 + Constants2.SCREEN_WIDTH
        val listWidth = screenWidth  - (AppUtils.dpToPx(context, 16) * 2)

        // Maps the position in vo.items to the estimated chip width; only items with a non-empty
        // url and a non-empty category path get an entry, so any other item is never shown.
        var categoryWidthMap = HashMap<Int, Int>()
        val ctrl = CategoryController.getInstance(context)
        vo.items.forEachIndexed { index, item ->

            if (item.url.isNotEmpty()) {

                val cate = ctrl.getCategoryPathByCode(item.url)
                if (cate.isNotEmpty()) {
                    var categoryName = ""
                    // Four-character codes show the level-2 name, falling back to level 1; longer
                    // codes show two levels joined with an " img " marker, which the chip later
                    // draws as a divider icon. Codes shorter than four characters leave the name
                    // empty but still get a width entry.
                    when (item.url.length) {
                        4 -> { // 대분류
                            if (cate.containsKey(1) && cate[1]?.name.toString().isNotEmpty()) {
                                if (cate.containsKey(2) && cate[2]?.name.toString().isNotEmpty()) {
                                    categoryName = cate[2]?.name.toString()
                                } else {
                                    categoryName = cate[1]?.name.toString()
                                }
                            }
                        }
                        else -> {
                            if (item.url.length > 4) {
                                if (cate.containsKey(2) && cate[2]?.name.toString().isNotEmpty()) {
                                    if (cate.containsKey(3) && cate[3]?.name.toString().isNotEmpty()) {
                                        categoryName = TextFormatter.combine(
                                            cate[2]?.name.toString() + " img ",
                                            cate[3]?.name
                                        )
                                    } else {
                                        categoryName = TextFormatter.combine(
                                            cate[1]?.name.toString() + " img ",
                                            cate[2]?.name
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The estimated chip width is the label's pixel width in tempCategoryText's
                    // paint plus 14 dp and 46 dp of fixed chip extras, e.g. a 200 px label at
                    // density 3 becomes 200 + 42 + 138 = 380 px.
                    val categoryWidth = Math.round(binder.tempCategoryText.paint.measureText(categoryName)) + AppUtils.dpToPx(context, 14) + AppUtils.dpToPx(context, 46) //카테고리 width
                    categoryWidthMap.set(index, categoryWidth)
                }
            }

        }

        // Forces the list to the same width used for packing, so the flexbox wraps where the
        // estimate expects.
        binder.recentCategoryList.layoutParams.width = listWidth.toInt()


        // itemsCount is the index of the row being filled and itemWidthSum the width used in it;
        // an item that overflows the row starts the next one with its own width. With listWidth
        // 1000 and widths 400, 500, 300: 400 and 900 fit row 0, 1200 overflows so 300 opens row 1,
        // and all three are kept.
        var itemsCount = 0
        var itemWidthSum = 0
        val keyList = categoryWidthMap.keys
        var rows: ArrayList<SearchConstants.ItemList.Item> = ArrayList<SearchConstants.ItemList.Item>()
        val iterator = keyList.iterator()
        // The loop stops once a fourth row would start, and the item that overflowed into that row
        // is not added.
        while (iterator.hasNext() && itemsCount < 3) { // 3줄안에 들어갈때까지만 넣어주고 그 이상 넘어가면 중단
            val key: Int = iterator.next()
            val itemWidth = categoryWidthMap.get(key)
            if (itemWidth != null) {
                itemWidthSum += itemWidth
                val countWidth = listWidth
                if (countWidth < itemWidthSum) {
                    itemsCount += 1
                    itemWidthSum = itemWidth
                }
            }
            // An item wider than listWidth on its own fails this check and is dropped, yet it
            // still advances itemsCount, so it uses up a row.
            if (listWidth >= itemWidthSum && itemsCount < 3) rows.add(vo.items.get(key))
        }

        val adapter = RecentCategoryFlexListAdapter(context, this, ctrl)
        binder.recentCategoryList.apply {
            this.layoutManager = layoutManager
            setItemViewCacheSize(12)
            this.adapter = adapter

            // The listener returns false for every event, so the chips still get their touches. It
            // only switches off nested scrolling and the search pager's swiping from down through
            // move, and turns them back on at up, so drags over the chips don't move the pager.
            // The context must be a SearchReActivity.
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            binder.recentCategoryList.isNestedScrollingEnabled = false
                            (this@apply.context as SearchReActivity).binding.searchPager.isUserInputEnabled =
                                false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            binder.recentCategoryList.isNestedScrollingEnabled = false
                            (this@apply.context as SearchReActivity).binding.searchPager.isUserInputEnabled =
                                false
                        }
                        MotionEvent.ACTION_UP -> {
                            binder.recentCategoryList.isNestedScrollingEnabled = true
                            (this@apply.context as SearchReActivity).binding.searchPager.isUserInputEnabled =
                                true
                        }
                    }
                    return false
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            })
        }
        // The value is set before observing, so the observer receives rows once the activity is
        // active, and that first delivery fills the adapter through submitItems; if packing kept
        // nothing, the first delivery deletes the section instead.
        adapter.liveItems.value = rows

        adapter.liveItems.observe(context as MinovoBaseActivity) { items ->
            if (items.isEmpty()) { // 카테고리 모두 지워졌을때 리스트 삭제
                var recentKey = -1
                var optionKey = -1
                // Finds this section by reference identity with vo, and a SearchOption whose count
                // equals mediumSize (the last one wins if several match). It removes both and
                // republishes the list tagged "delete" for the fragment to redraw.
                val item = motherAdpater.searchRecentFragment.searchRecentGoodsViewModel.searchRecentGoodsList
                for (index in item.indices) {
                    if (item.get(index) === vo) {
                        recentKey = index
                    } else if (item.get(index) is SearchConstants.SearchOption) {
                        if ((item.get(index) as SearchConstants.SearchOption).count == SearchConstants.mediumSize) {
                            optionKey = index
                        }
                    }
                }
                if (recentKey >= 0) {
                    item.removeAt(recentKey)
                }
                if (optionKey >= 0) {
                    item.removeAt(optionKey)
                }
                motherAdpater.searchRecentFragment.searchRecentGoodsViewModel.livedataItems.value = Pair("delete", item)
            } else {
                adapter.submitItems(items)
            }
        }
    }

    /**
     * Holds the chips of one section. items is what is drawn, while liveItems is the channel back
     * to the owning holder: bind writes the packed rows to it, and removeItem writes to it only
     * when the list becomes empty.
     */
    class RecentCategoryFlexListAdapter(
        var context: Context,
        var motherHolder: SearchRecentCategoryHolder,
        var categoryCtrl: CategoryController
    ) :
        RecyclerView.Adapter<RecentCategoryFlexListAdapter.RecentCategoryViewHolder>() {

        var items = ArrayList<SearchConstants.ItemList.Item>()
        var liveItems : MutableLiveData<ArrayList<SearchConstants.ItemList.Item>> = MutableLiveData<ArrayList<SearchConstants.ItemList.Item>>()


        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(
            holder: RecentCategoryViewHolder,
            position: Int
        ) {
            val item = items.get(position)
            holder.bindItem(item)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecentCategoryViewHolder {
            val binding = RecentCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecentCategoryViewHolder(binding, this)
        }

        inner class RecentCategoryViewHolder(
            var binding: RecentCategoryBinding,
            adapter: RecentCategoryFlexListAdapter
        ) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * For four-character codes the plain name is set directly. For longer codes the two
             * names are joined with an "img" marker, and divideIndex records where the first name
             * ends.
             */
            fun bindItem(item: SearchConstants.ItemList.Item?) {
                if (item != null) {
                    item.let { item ->
                        if (item.url.isNotEmpty()) {
                            val url = item.url
                            val cate =
                                categoryCtrl.getCategoryPathByCode(url)

                            var categoryName = ""
                            var divideIndex = -1
                            when (url.length) {
                                4 -> { // 대분류
                                    if (cate.containsKey(1) && cate[1]?.name.toString().isNotEmpty()) {
                                        if (cate.containsKey(2) && cate[2]?.name.toString().isNotEmpty()) {
                                            binding.recentCateText.text = cate[2]?.name.toString()
                                        } else {
                                            binding.recentCateText.text = cate[1]?.name.toString()
                                        }
                                    }
                                }
                                else -> {
                                    if (url.length > 4) {
                                        if (cate.containsKey(2) && cate[2]?.name.toString().isNotEmpty()) {
                                            if (cate.containsKey(3) && cate[3]?.name.toString().isNotEmpty()) {
                                                // divideIndex is the first name's length, e.g.
                                                // "Women" with "Tops" gives 5. The spans below then
                                                // grey out characters 0 to 5 and put the divider
                                                // icon over characters 5 to 8, where the three
                                                // marker letters are expected.
                                                divideIndex = cate[2]?.name.toString().length
                                                categoryName = TextFormatter.combine(cate[2]?.name.toString()+"img", cate[3]?.name)
                                            } else {
                                                divideIndex = cate[1]?.name.toString().length
                                                categoryName = TextFormatter.combine(cate[1]?.name.toString()+"img", cate[2]?.name)
                                            }
                                        }
                                    }
                                }
                            }

                            // Only the combined two-level name goes through here; a missing
                            // drawable or a zero divideIndex leaves the marker as plain text.
                            if (categoryName.isNotEmpty()) {
                                var drawable = ResourcesCompat.getDrawable(binding.root.resources, R.drawable.categoryDivider, null)
                                var iconText = categoryName
                                val spannable = SpannableString(iconText)
                                if (drawable != null) {
                                    // An image span draws nothing without bounds, so the drawable
                                    // is given its intrinsic size.
                                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                                    if (divideIndex > 0) {
                                        spannable.setSpan(ForegroundColorSpan(
                                            Color.parseColor("#888888"),
                                        ), 0, divideIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        // "img" 자리에 구분 아이콘 표시
                                        spannable.setSpan(CenteredImageSpan(drawable, 0), divideIndex, divideIndex + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    }
                                }
                                binding.recentCateText.text = spannable
                            }

                            // A tap opens LpActivity with the category code under "cate", then
                            // finishes the search activity and logs the tap. The context must be
                            // both a MinovoBaseActivity and a SearchReActivity.
                            binding.recentCateLayout.setOnClickListener { view ->
                                if (url.isNotEmpty()) {
                                    val intent = Intent(context, LpActivity::class.java)
                                    intent.putExtra("cate", url)
                                    (context as MinovoBaseActivity).startActivityWithAnimation(
                                        intent,
                                        -1
                                    )
                                    (context as SearchReActivity).finish()
                                    (context as SearchReActivity)
                                        .logEvent("search_recent_category")
                                }
                            }
                            // Deletion is keyed on item.image, the stored RecentCate row, so the
                            // delete button does nothing for items without one.
                            binding.recentCateDelete.setOnClickListener { view ->
                                if (item.image != null) {
                                    (this.bindingAdapter as RecentCategoryFlexListAdapter).removeItem(
                                        item.image!!
                                    )
                                    (context as SearchReActivity).logEvent("search_recent_category_del")
                                }
                            }


                            // flexGrow 0 keeps each chip at its own width instead of stretching it
                            // to fill the row, and flexShrink 1 lets a chip narrow when the row is
                            // short of space.
                            val layoutParams: ViewGroup.LayoutParams = binding.root.layoutParams
                            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                                layoutParams.flexGrow = 0.0f
                                layoutParams.flexShrink = 1.0f
                            }

                            binding.root.layoutParams = layoutParams
                        }
                    }

                }
            }


        }

        /**
         * A null list is ignored; otherwise the contents are replaced in place and the whole list
         * is redrawn.
         */
        fun submitItems(list: List<SearchConstants.ItemList.Item>?) {
            if (list != null) {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }

        /**
         * Every item whose RecentCate matches both catecode and id is deleted from the
         * recent-category table by code, but only the last matching index is removed from the
         * list.
         */
        fun removeItem(items: RecentCate) {
            var key = -1
            for (index in this.items.indices) {
                val image = this.items.get(index).image
                if (image != null && image.catecode == items.catecode
                    && image.id == items.id
                ) {
                    key = index
                    val database = RecentCategoryDatabase.getDatabase(context)
                    if (database != null) {
                        database.getCategoryDao().deleteRecentCategoryByCode(image.catecode)
                    }
                }

            }
            if (key >= 0) {
                this.items.removeAt(key)
                notifyItemRemoved(key)

                // Only the empty list is published, which lets the holder's observer remove the
                // whole section; partial removals are handled here with notifyItemRemoved alone.
                if (this.items.isEmpty()) {
                    liveItems.value = this.items
                }
            }
        }


    }
}
