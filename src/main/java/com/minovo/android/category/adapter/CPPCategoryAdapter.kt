/*
 * Renders a mixed list of category data as a RecyclerView with four row kinds: top-level titles,
 * top-level items, second-level titles and third-level items, plus a blank fallback row.
 * getItemViewType picks the row kind from each element's runtime type, and for CategoryVo also
 * from its lv. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * element to the type that holder expects. Both title holders own a nested CPPCategoryAdapter and
 * fill it from presenter data, so this one class renders the outer list and the inner lists.
 * Selection state lives on the data objects (isSelect, hasInnercates). Clicks either flip that
 * state and call the presenter, open a URL through the presenter, or start LpActivity.
 */
package com.minovo.android.category.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LpActivity
import com.minovo.android.category.ReCategoryPresenter
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.util.category.CategoryItem
import com.minovo.android.views.LinearLayoutManagerWrapper
import com.minovo.android.views.holder.EmptyHolder

/**
 * CPP > 카테고리 Recyclerview Adapter
 */
class CPPCategoryAdapter(var act: BaseActivity, var presenter: ReCategoryPresenter?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds elements of mixed types. Only CateTitleVo, CategoryVo with lv 1 or 3, and CppRightCate
     * get real rows; every other element becomes an empty row.
     */
    var mListData = ArrayList<Any>()

    /**
     * Assigned once in init from the activity's layout inflater service and reused for every row
     * this adapter creates.
     */
    var mInflater: LayoutInflater

    /**
     * View type codes compared in onCreateViewHolder. Any code other than 100/200/300/400,
     * including CPP_CATE_TYPE_EMPTY, falls through to the zero-margin EmptyHolder.
     */
    val CPP_CATE_TYPE_1DEPTH_TITLE = 100
    val CPP_CATE_TYPE_1DEPTH_ITEM = 200

    val CPP_CATE_TYPE_2DEPTH_TITLE = 300
    val CPP_CATE_TYPE_2DEPTH_ITEM = 400

    val CPP_CATE_TYPE_EMPTY = 500

    init {
        this.mInflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Every holder except EmptyHolder receives the same activity and presenter as this adapter.
     * Nested adapters pass them on, so all depths talk to one presenter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == CPP_CATE_TYPE_1DEPTH_TITLE) { // cate 1-Depth title
            mInflater.inflate(R.layout.cell_cpp_category_left_title, parent, false).let {
                holder = CPPCategoryCell1DepthTitleHolder(it, act, presenter)
            }
        } else if (viewType == CPP_CATE_TYPE_1DEPTH_ITEM) { // cate 1-Depth item
            mInflater.inflate(R.layout.cell_cpp_category_left_item, parent, false).let {
                holder = CPPCategory1DepthCellHolder(it, act, presenter)
            }
        } else if (viewType == CPP_CATE_TYPE_2DEPTH_TITLE) { // cate 2-Depth title
            mInflater.inflate(R.layout.cell_cpp_category_rigth_title, parent, false).let {
                holder = CPPCategory2DepthTitleHolder(it, act, presenter)
            }
        } else if (viewType == CPP_CATE_TYPE_2DEPTH_ITEM) { // cate 2-Depth item
            mInflater.inflate(R.layout.cell_cpp_category_rigth_item, parent, false).let {
                holder = CPPCategory2DepthItemHolder(it, act, presenter)
            }
        } else {
            mInflater.inflate(R.layout.cell_recycler_margin_zero, parent, false).let {
                holder = EmptyHolder(it)
            }
        }
        return holder
    }

    /**
     * Reads the element at absoluteAdapterPosition, not the passed position. The element must be
     * the type getItemViewType matched for that row, or the cast throws ClassCastException.
     * EmptyHolder rows get no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mListData[holder.absoluteAdapterPosition]
        if (holder is CPPCategoryCell1DepthTitleHolder) {
            holder.onBind(data as CategoryItem.CateTitleVo)
        } else if (holder is CPPCategory1DepthCellHolder) {
            holder.onBind(data as CategoryItem.CategoryVo)
        } else if (holder is CPPCategory2DepthTitleHolder) {
            holder.onBind(data as ReCategoryPresenter.CppRightCate)
        } else if (holder is CPPCategory2DepthItemHolder) {
            holder.onBind(data as CategoryItem.CategoryVo)
        }
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * Derives the id from the element's hashCode. RecyclerView uses it only when stable ids are
     * enabled, and two elements with equal hash codes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return mListData[position].hashCode().toLong()
    }

    /**
     * CateTitleVo is checked first. A CategoryVo maps by lv: lv 1 gives 200, lv 3 gives 400, and
     * any other lv, e.g. 2, gives 500 and renders as a blank row.
     */
    override fun getItemViewType(position: Int): Int {
        val data = mListData[position]
        if (data is CategoryItem.CateTitleVo) {
            return CPP_CATE_TYPE_1DEPTH_TITLE
        } else if (data is CategoryItem.CategoryVo) {
            return when (data.lv) {
                1 -> CPP_CATE_TYPE_1DEPTH_ITEM
                3 -> CPP_CATE_TYPE_2DEPTH_ITEM
                else -> CPP_CATE_TYPE_EMPTY
            }
        } else if (data is ReCategoryPresenter.CppRightCate) {
            return CPP_CATE_TYPE_2DEPTH_TITLE
        }

        return CPP_CATE_TYPE_EMPTY
    }

    /**
     * Copies into the existing list, so later changes to the caller's list do not reach the rows.
     * notifyDataSetChanged then rebinds every row. An empty list leaves no rows.
     */
    fun setData(mData: ArrayList<Any>) {
        mListData.clear()
        mListData.addAll(mData)
        notifyDataSetChanged()
    }

    /**
     * 1Depth cate title holder
     * @param itemView
     * @param context act
     * @param presenter presenter
     */
    class CPPCategoryCell1DepthTitleHolder(itemView: View, var context: Context, var presenter: ReCategoryPresenter?) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Each title holder creates its nested adapter once and reuses it across binds. The
         * context must be a BaseActivity, or this cast throws when the holder is created.
         */
        var adapterdaecate =
            CPPCategoryAdapter(context as BaseActivity, presenter) // 1DEPTH 그룹 item 리스트
        var recycler_cate_1depth_list = itemView.findViewById<RecyclerView>(R.id.recycler_cate_1depth_list)
        var tv_item_catedae = itemView.findViewById<TextView>(R.id.tv_item_catedae)
        var iv_item_catedae = itemView.findViewById<ImageView>(R.id.iv_item_catedae)


        /**
         * Binds the title text, wires the expand/collapse click, refills the nested child list
         * from the presenter, then sets visibility and the arrow icon from murl and isSelect.
         */
        fun onBind(vo: CategoryItem.CateTitleVo) {
            // categoryVo must be non-null here and in the click handler; the !! throws otherwise.
            tv_item_catedae.text = vo.categoryVo!!.bd_lcate_nm
            tv_item_catedae.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            // A title with a URL toggles isSelect and opens the URL through the presenter, which
            // must be non-null on this path. A title without a URL expands or collapses.
            tv_item_catedae.setOnClickListener {
                if (vo.categoryVo!!.murl.isNotEmpty()) { // 1DEPTH만 url을 가져오는 경우가 있음
                    vo.isSelect = !vo.isSelect
                    presenter!!.sendingBrowserUrl(vo.categoryVo!!.murl);
                } else {
                    // With no presenter, a click on a title without a URL does nothing, not even
                    // toggle isSelect.
                    if(presenter == null) {
                        return@setOnClickListener
                    }
                    // Only a newly selected title asks the presenter to expand. Deselecting flips
                    // the flag and hides the list here.
                    vo.isSelect = !vo.isSelect
                    // Only a newly selected title asks the presenter to expand. Deselecting flips
                    // the flag and hides the list here.
                    if (vo.isSelect) {
                        // 1DEPTH 선택한경우만 2DEPTH 펼처준다.
                        presenter!!.expandableCateTitle(vo.categoryVo!!)
                    } else {
                        // Collapsing is done locally on the views and uses the same closed arrow
                        // as the unselected branch at the end of onBind.
                        recycler_cate_1depth_list.visibility = View.GONE
                        iv_item_catedae.setImageResource(R.drawable.icon_12_222_arr_01)
                    }
                }
            }

            // The layout manager and adapter are reassigned on every bind, so a recycled holder
            // always shows its own nested adapter.
            recycler_cate_1depth_list.layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
            recycler_cate_1depth_list.setItemViewCacheSize(20)
            recycler_cate_1depth_list.adapter = adapterdaecate
            presenter?.let {
                // Fetches the child items of this title from the presenter. A null result leaves
                // the nested adapter holding whatever it held before.
                val oneDepthCateList = it.getoneDepthCateList(vo.categoryVo!!)
                oneDepthCateList?.let { list ->

                    for (vo in list) {
                        // Copies each child's isSelect from the presenter's group whose
                        // oneDepthCate.no matches the child's no. For example, child no 12 and
                        // group no 12 with isSelect true gives the child isSelect true. A child
                        // with no matching group keeps its flag. If cppCates or listdata is null,
                        // that child is skipped. The loop variable vo shadows the bound title vo.
                        val cppCates = presenter?.cppCates ?: continue
                        val listdata = cppCates.listdata ?: continue

                        val gorys = listdata.firstOrNull { data ->
                            data.oneDepthCate.no == vo.no
                        }
                        gorys?.let { resGroup ->
                            vo.isSelect = resGroup.oneDepthCate.isSelect
                        }

                    }
                    // Wraps the children in an ArrayList<Any> because setData takes that type.
                    val mListData = ArrayList<Any>()
                    mListData.addAll(list)
                    adapterdaecate.setData(mListData)
                }
            }

            // A title with a URL always stays collapsed and shows a different arrow, whatever its
            // isSelect. Otherwise isSelect alone decides list visibility and arrow direction.
            if (vo.categoryVo!!.murl.isNotEmpty()) { // 1DEPTH만 url을 가져오는 경우가 있음
                iv_item_catedae.setImageResource(R.drawable.icon_14_aaa_arrow_02)
                recycler_cate_1depth_list.visibility = View.GONE
            } else {
                if (vo.isSelect) {
                    recycler_cate_1depth_list.visibility = View.VISIBLE
                    iv_item_catedae.setImageResource(R.drawable.icon_12_222_arr_02)
                } else {
                    recycler_cate_1depth_list.visibility = View.GONE
                    iv_item_catedae.setImageResource(R.drawable.icon_12_222_arr_01)
                }
            }
        }
    }


    /**
     * 1Depth cate item holder
     * @param itemView
     * @param context act
     * @param presenter presenter
     */
    class CPPCategory1DepthCellHolder(itemView: View, var context: Context, var presenter: ReCategoryPresenter?) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up on every bind. The tag layout and icon are hidden first, then shown
         * again only by the branch that applies, so a recycled row never keeps a stale tag or
         * icon.
         */
        fun onBind(vo: CategoryItem.CategoryVo) {
            val constraintLayout =
                itemView.findViewById<ConstraintLayout>(R.id.cl_jungcate)
            val ll_1depth_tag: View = itemView.findViewById(R.id.ll_1depth_tag)
            val iv_1depthcate_short_tag: View = itemView.findViewById(R.id.iv_1depthcate_short_tag)
            val tv_1depthcate_short_tag: View = itemView.findViewById(R.id.tv_1depthcate_tag_title)
            val tv_item_catejung = itemView.findViewById<TextView>(R.id.tv_item_catejung)
            tv_item_catejung.text = vo.nm

            // 1depth cate title size, tag size
            val txtSizerecentFreq = (tv_1depthcate_short_tag as TextView).run {
                // Sets the tag label and measures its pixel width. That width is used only in the
                // truncation check below, and the recent branch later overwrites the label.
                text = "자주"
                paint.measureText(tv_1depthcate_short_tag.getText().toString())
            }

            // Width of the full name in pixels plus 24dp of padding, measured before any
            // truncation.
            val txtSizeTitle =
                tv_item_catejung.run {
                    paint.measureText(tv_item_catejung.getText().toString()) + Utils.pxFromDp(
                        context,
                        24
                    )
                }

            (ll_1depth_tag as LinearLayout).visibility = View.GONE // 태그숨김
            (iv_1depthcate_short_tag as ImageView).visibility = View.GONE // 아이콘숨김
            // By Kotlin precedence, the division by 360 applies to the 30dp pixel value alone, and
            // the result is subtracted from half of Cons.MAIN_SCREEN_WIDTH.
            val devicewidth = Cons.MAIN_SCREEN_WIDTH / 2 - Utils.pxFromDp(context, 30) / 360

            presenter?.let {
                // Only names longer than 5 characters are cut, and always by exactly 5 characters
                // however large the overflow. For example, an 8-character name that does not fit
                // becomes its first 3 characters plus "...".
                if (devicewidth < txtSizeTitle + txtSizerecentFreq && vo.nm.length > 5) // 타이틀 너무길떄 자름
                {
                    tv_item_catejung.text = vo.nm.substring(0, vo.nm.length - 5) + "..."
                }

                // 최근본상품
                if (presenter!!.recentCate.isNotEmpty()    // 최근본 상품 처리
                    && presenter!!.recentCate == vo.cate
                ) {
                    tv_1depthcate_short_tag.text = "최근"
                    ll_1depth_tag.visibility = View.VISIBLE
                    ll_1depth_tag.background =
                        presenter!!.activity.resources.getDrawable(
                            R.drawable.border_30a7f7_19
                        )
                    iv_1depthcate_short_tag.visibility =
                        View.GONE
                } else if (presenter!!.freqCateList.isNotEmpty()  // 자주묻는 상품 처리
                    && presenter!!.freqCateList.isNotEmpty()
                    && presenter!!.freqCateList.size > 0
                    && presenter!!.freqCateList.firstOrNull { data -> data == vo.cate } != null
                ) {
                    // The frequent tag keeps the label set during measurement and only swaps the
                    // border drawable.
                    ll_1depth_tag.visibility = View.VISIBLE
                    ll_1depth_tag.background =
                        presenter!!.activity.resources.getDrawable(
                            R.drawable.border_ffb11e_19
                        )
                    iv_1depthcate_short_tag.visibility =
                        View.GONE
                } else {
                    // With no tag, an icon is shown only when icn is non-empty, isViewListAll is
                    // false and the presenter resolves icn to a positive resource id.
                    ll_1depth_tag.visibility = View.GONE

                    if (vo.icn.isNotEmpty()) { // icon 정보가 있는경우는 처리해준다
                        if(!vo.isViewListAll) {
                            val resourceId = presenter!!.getIconResource(vo.icn)
                            if (resourceId > 0) {
                                iv_1depthcate_short_tag.setImageResource(resourceId)
                                iv_1depthcate_short_tag.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                /* --최근,자주묻는상품 체크--- */
            }

            // Selection colors are applied even when there is no presenter.
            if (vo.isSelect) {
                tv_item_catejung.setTextColor(
                    (context as BaseActivity).getResources()
                        .getColor(R.color.text_1a70dd)
                )
                itemView.setBackgroundColor(Color.parseColor("#1a1a70dd"))
            } else {
                tv_item_catejung.setTextColor(
                    (context as BaseActivity).getResources()
                        .getColor(R.color.text_222222)
                )
                itemView.setBackgroundColor(Color.parseColor("#fbfbfb"))
            }

            // A URL opens through the presenter; otherwise select1depthItem passes the item on.
            // isSelect is not changed here, and without a presenter the click does nothing.
            itemView.findViewById<ConstraintLayout>(R.id.cl_jungcate).setOnClickListener {
                presenter?.let {
                    if (!vo.murl.isNullOrEmpty()) { // 기획전 처리
                        presenter!!.sendingBrowserUrl(vo.murl)
                    } else { // 카테고리 처리, 2Depth Rightview에 item 데이터 셋팅
                        presenter!!.select1depthItem(vo)
                    }
                }

            }
        }
    }


    /**
     * 2Depth cate title holder
     * @param itemView
     * @param context act
     * @param presenter presenter
     */
    class CPPCategory2DepthTitleHolder(itemView: View, var context: Context, var presenter: ReCategoryPresenter?) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Each second-level title holder keeps its own nested adapter for the third-level items,
         * reused across binds.
         */
        var recycler_cate_2depth_list = itemView.findViewById<RecyclerView>(R.id.recycler_cate_2depth_list)
        var adapter2Depth: CPPCategoryAdapter = CPPCategoryAdapter(context as BaseActivity, presenter)
        var cl_item_depth_title = itemView.findViewById<ConstraintLayout>(R.id.cl_item_depth_title)


        /**
         * Binds the title, fills the nested third-level list when the inner data passes the checks
         * below, records the outcome in keyCate.hasInnercates, then styles the row from that
         * outcome and keyCate.isSelect.
         */
        fun onBind(vo: ReCategoryPresenter.CppRightCate) {
            val keyCate = vo.keyCate
            // Strips every "@", "<br>" and "</br>" from the name before display.
            itemView.findViewById<TextView>(R.id.tv_item_depth_title).text =
                keyCate.nm.replace("@", "").replace("<br>", "").replace("</br>", "")

            recycler_cate_2depth_list.layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
            recycler_cate_2depth_list.setItemViewCacheSize(20)
            recycler_cate_2depth_list.adapter = adapter2Depth

            // The expand arrow starts visible and is hidden below when no inner list is shown.
            itemView.findViewById<ImageView>(R.id.iv_item_expandable)
                .visibility = View.VISIBLE // Depth ToTal Count 가 0 이 아닌경우 표시함
            // --3DEPTH 데이터 처리 ---
            var isEmptyInner = false
            // The inner list is shown only if it is non-empty and no entry has a cate of length 8
            // or 0. For example, three entries with 6-character cates pass, but one 8-character
            // cate rejects the whole list. isEmptyInner ends true only in the passing case, and
            // stays false when there is no presenter.
            presenter?.let {
                if (vo.innerCatelist.isNotEmpty()) {
                    val err1 = vo.innerCatelist.firstOrNull { data ->
                        data.cate.length == 8
                    }
                    val err2 = vo.innerCatelist.firstOrNull { data ->
                        data.cate.length == 0
                    }

                    if (err1 == null && err2 == null) {
                        isEmptyInner = true
                        val list = ArrayList<Any>()
                        list.addAll(vo.innerCatelist)
                        // When the checks fail, this is skipped and the nested adapter keeps its
                        // previous data, but the list is hidden below.
                        adapter2Depth.setData(list)
                    }
                }

                // The title icon is hidden on each bind and shown again only when icn resolves to
                // a positive resource id and isViewListAll is false.
                itemView.findViewById<ImageView>(R.id.iv_depth_title_tag).visibility =
                    View.GONE // depth title 아크버튼옆에 아이콘을 숨겨준다.


                if (keyCate.icn.isNotEmpty()) { // 2DEPTH의 icon 정보가 있는경우는 처리해준다
                    if(!keyCate.isViewListAll) {
                        val resourceId = presenter!!.getIconResource(keyCate.icn)
                        if (resourceId > 0) {
                            itemView.findViewById<ImageView>(R.id.iv_depth_title_tag)
                                .setImageResource(resourceId)
                            itemView.findViewById<ImageView>(R.id.iv_depth_title_tag).visibility =
                                View.VISIBLE
                        }
                    }
                }

            }
            // hasInnercates is written back to the model because onClick reads it to choose
            // between expanding and opening a listing.
            vo.keyCate.apply {
                hasInnercates = isEmptyInner // 3단 카테전시 결과
            }

            // With an inner list, isSelect decides whether the list is open, along with the arrow,
            // background and text color. Without one, the list and arrow stay hidden and only the
            // colors follow isSelect.
            if (isEmptyInner) { // 3단 카테 데이터 전시
                if (keyCate.isSelect) {
                    recycler_cate_2depth_list.visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_item_expandable)
                        .setImageResource(R.drawable.icon_12_1_a_70_dd_arr_02)
                    itemView.findViewById<ConstraintLayout>(R.id.cl_item_depth_title)
                        .setBackgroundColor(Color.parseColor("#1a1a70dd"))
                    itemView.findViewById<TextView>(R.id.tv_item_depth_title)
                        .setTextColor((context as BaseActivity).getResources().getColor(R.color.text_1a70dd))
                } else {
                    recycler_cate_2depth_list.visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_item_expandable)
                        .setImageResource(R.drawable.icon_12_222_arr_01)
                    itemView.findViewById<ConstraintLayout>(R.id.cl_item_depth_title)
                        .setBackgroundColor((context as BaseActivity).getResources().getColor(R.color.white))
                    itemView.findViewById<TextView>(R.id.tv_item_depth_title)
                        .setTextColor((context).getResources().getColor(R.color.text_222222))
                }
            } else { // 3단 카테 데이터 미전시
                recycler_cate_2depth_list.visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_item_expandable)
                    .visibility = View.GONE

                if (keyCate.isSelect) {
                    itemView.findViewById<ConstraintLayout>(R.id.cl_item_depth_title)
                        .setBackgroundColor(Color.parseColor("#1a1a70dd"))
                    itemView.findViewById<TextView>(R.id.tv_item_depth_title)
                        .setTextColor((context as BaseActivity).getResources().getColor(R.color.text_1a70dd))
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.cl_item_depth_title)
                        .setBackgroundColor((context as BaseActivity).getResources().getColor(R.color.white))
                    itemView.findViewById<TextView>(R.id.tv_item_depth_title)
                        .setTextColor((context).getResources().getColor(R.color.text_222222))
                }
            }

            // Stores keyCate in the tag so onClick can recover the model from the clicked view
            // alone.
            cl_item_depth_title.tag = keyCate
            cl_item_depth_title.setOnClickListener(this)
        }

        /**
         * Only clicks on the title layout are handled, and the tag must hold a CategoryVo. An
         * analytics event named with the activity's curDaedata fires first whenever a presenter
         * exists.
         */
        override fun onClick(v: View?) {
            if (v == null) {
                return
            }
            if (v.id == R.id.cl_item_depth_title) {
                val vo: CategoryItem.CategoryVo = v.tag as CategoryItem.CategoryVo
                presenter?.let {
                    (context as BaseActivity).application.apply {
                        (this as ApplicationMinovo).doEventTrackerFA(
                            "cpp",
                            "cpp${presenter!!.activity.curDaedata}_cate_select"
                        )
                    }
                }

                // The expand path needs no murl, isViewListAll false and an inner list that was
                // shown. It toggles isSelect and lets the presenter update the third-level
                // display.
                if (!vo.murl.isNotEmpty() && !vo.isViewListAll && vo.hasInnercates) { // 3DEPTH 전시하는경우 event trigger
                    vo.isSelect = !vo.isSelect

                    // 2Depth title click event -> 3Depth view visibility handling
                    presenter?.let {
                        presenter!!.select2DepthTitle(vo)
                    }

                } else {
                    // 기획전 관련처리
                    if (!vo.murl.isNullOrEmpty()) {
                        presenter?.let {
                            presenter!!.sendingBrowserUrl(vo.murl)
                        }
                    } else {
                        // With no URL, this opens the product listing with the cate code and no as
                        // an Int. The title is forced to selected rather than toggled.
                        var intent = Intent(context, LpActivity::class.java)
                        intent.putExtra("cate", vo.cate)
                        intent.putExtra("g_seqno", vo.no.toInt())
                        vo.isSelect = true
                        // 2Depth title click event -> 3Depth view visibility handling

                        presenter?.let {
                            // The listing starts only when a presenter exists, and it starts
                            // before the presenter is told about the selection.
                            presenter!!.activity.startActivityAddAnimation(intent, -1)
                            presenter!!.select2DepthTitle(vo)
                        }
                    }
                }
            } else {
                return
            }
        }
    }

    /**
     * 3Depth cate Item holder
     * @param itemView
     * @param context act
     * @param presenter presenter
     */
    class CPPCategory2DepthItemHolder(itemView: View, var context: Context, var presenter: ReCategoryPresenter?) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Binds a third-level row: the cleaned name, an optional icon resolved by the presenter,
         * and a click that opens a URL or the product listing.
         */
        fun onBind(vo: CategoryItem.CategoryVo) {
            // Applies the same "@", "<br>" and "</br>" stripping as the second-level title.
            itemView.findViewById<TextView>(R.id.tv_item_min_depth).text = vo.nm.replace("@", "")
                .replace("<br>", "").replace("</br>", "")
            // The icon is hidden first so a recycled row shows it only when this item resolves to
            // a positive resource id.
            itemView.findViewById<ImageView>(R.id.iv_2depthcate_short_tag).visibility = View.GONE
            presenter?.let {
                if (vo.icn.isNotEmpty()) { // 3DEPTH의 icon 정보가 있는경우는 처리해준다
                    if(!vo.isViewListAll) {
                        val resourceId = presenter!!.getIconResource(vo.icn)
                        if (resourceId > 0) {
                            itemView.findViewById<ImageView>(R.id.iv_2depthcate_short_tag)
                                .setImageResource(resourceId)
                            itemView.findViewById<ImageView>(R.id.iv_2depthcate_short_tag).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            // With a presenter, a click opens the URL or starts LpActivity with cate and g_seqno,
            // then records a third-level analytics event either way. With no presenter, the click
            // does nothing.
            itemView.setOnClickListener {
                presenter?.let {
                    if (!vo.murl.isNullOrEmpty()) {
                        presenter!!.sendingBrowserUrl(vo.murl)
                    } else {
                        var intent = Intent(context, LpActivity::class.java)
                        intent.putExtra("cate", vo.cate)
                        intent.putExtra("g_seqno", vo.no)
                        presenter!!.activity.startActivityAddAnimation(intent, -1)
                    }

                    (context as BaseActivity).application.apply {
                        (this as ApplicationMinovo).doEventTrackerFA(
                            "cpp",
                            "cpp${presenter!!.activity.curDaedata}_cate_dp3_select"
                        )
                    }
                }
            }
        }
    }
}
