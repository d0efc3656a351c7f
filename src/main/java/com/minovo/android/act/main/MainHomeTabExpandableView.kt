/*
 * Shows tabs as a three-column grid of rounded chips and highlights the one that matches the
 * position the activity's tab bar reports as selected. setTabs has to be called before the panel
 * shows anything. It installs the grid layout manager, a new TabAdapter with stable ids, a spacing
 * decoration and the list of tabs meant for display. Each chip carries its TabMainCell as its tag
 * and sends clicks back to this view's onClick, which asks the activity to switch tabs and may
 * record an analytics event. show rebinds every chip, so the highlight follows a selection that
 * changed while the panel was hidden.
 */
package com.minovo.android.act.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.util.GridSpacingDecoration
import com.minovo.android.util.TabMainCell
import com.minovo.android.views.WrapContentGridLayoutManager
import com.minovo.android.views.holder.ProgressViewHolder

class MainHomeTabExpandableView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs), View.OnClickListener {

    private val spanCount = 3
    var inflater: LayoutInflater
    var layoutmanager: WrapContentGridLayoutManager
    private val recyclerView: RecyclerView
    private val moreView: TextView
    var mAct: MainActivity? = null

    @SuppressLint("NotifyDataSetChanged")
    class TabAdapter constructor(
        var inflater: LayoutInflater,
        var activity: MainActivity,
        var listener: OnClickListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * getItemViewType returns this value for every position, so onCreateViewHolder builds each
         * row from home_tab_item as a TabViewHolder.
         */
        private val viewType = 1

        var items: ArrayList<TabMainCell> = ArrayList<TabMainCell>()


        override fun getItemViewType(position: Int) = viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {

                this.viewType -> {
                    val view = inflater.inflate(
                        R.layout.home_tab_item,
                        parent,
                        false
                    )
                    TabViewHolder(activity, view, listener)
                }

                else -> {
                    val view = inflater.inflate(
                        R.layout.recycler_itemprogress,
                        parent,
                        false
                    )
                    ProgressViewHolder(view, 0)
                }
            }
        }

        /**
         * Stable ids come from each cell's hashCode, so views are matched across
         * notifyDataSetChanged by that value.
         */
        override fun getItemId(position: Int): Long {
            return items[position].hashCode().toLong()
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            if (holder is TabViewHolder) {
                holder.bind(item, position)
            }
        }

        /**
         * An empty list is ignored and the tabs already shown stay. Otherwise the contents are
         * swapped in place and every row is rebound.
         */
        fun replaceItems(datas: ArrayList<TabMainCell>) {
            if (datas.size > 0) {
                items.clear()
                items.addAll(datas)
                notifyDataSetChanged()
            }
        }
    }

    class TabViewHolder(
        var activity: MainActivity, itemView: View, var listener: OnClickListener
    ) : RecyclerView.ViewHolder(itemView) {


        var tabView = itemView.findViewById<TextView>(R.id.tv_tab)

        /**
         * The chip's adapter position is compared with the activity's selected position. A match
         * gets the dark background with white bold text, and any other chip gets the light
         * background with grey regular text.
         */
        fun bind(vo: TabMainCell, position: Int) {
            vo.let {
                if (it.title != null) {
                    tabView.text = it.title
                }

                if (position == activity.tabBarManager.getSelectedPosition()) {
                    tabView.setBackgroundResource(R.drawable.bg_round16_333333)
                    tabView.setTextColor(activity.getColor(R.color.c_ffffff))
                    tabView.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    tabView.setBackgroundResource(R.drawable.bg_round16_dfdfdf)
                    tabView.setTextColor(activity.getColor(R.color.c_444444))
                    tabView.setTypeface(Typeface.DEFAULT)
                }
                // The tag holds the cell so onClick can read the tab back from the clicked view.
                tabView.tag = it
                tabView.setOnClickListener(listener)
            }
        }
    }

    /**
     * The layout is inflated without attaching and then added by hand. The grid manager with
     * spanCount 3 is created once here and reused by every setTabs call.
     */
    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutmanager = WrapContentGridLayoutManager(context, spanCount)

        val view = inflater.inflate(R.layout.home_tab_subscribed_items, this, false)

        recyclerView = view.findViewById(R.id.recycler_list) as RecyclerView
        moreView = view.findViewById(R.id.view_more) as TextView

        addView(view)
    }

    fun setTabs(activity: MainActivity, tablist: ArrayList<TabMainCell>) {
        recyclerView.layoutManager = layoutmanager
        // Up to 20 off-screen chip holders are kept ready without rebinding.
        recyclerView.setItemViewCacheSize(20)

        this.mAct = activity

        // The context is cast to MainActivity, so this view must be hosted in a MainActivity or
        // the cast throws ClassCastException.
        val adapter = TabAdapter(this.inflater, context as MainActivity, this)
        adapter.setHasStableIds(true)

        recyclerView.adapter = adapter
        // Removing the decoration at index 0 keeps repeated setTabs calls from stacking spacing.
        if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                16,
                3
            )
        )

        val displayTabList: ArrayList<TabMainCell> = ArrayList()

        // Only tabs whose isTabLayoutShow() is true are kept. bind then compares these filtered
        // positions with the selected position.
        tablist.forEach {
            if (it.isTabLayoutShow()) {
                displayTabList.add(it)
            }
        }

        adapter.replaceItems(displayTabList)

        moreView.setOnClickListener(null)
    }

    fun hide() {
        this.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun show() {
        // Rebinding before the view becomes visible refreshes which chip is highlighted.
        recyclerView.adapter?.notifyDataSetChanged()
        this.visibility = VISIBLE
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {
                R.id.tv_tab -> {
                    // A clicked view without a tag is ignored.
                    view.tag?.let {
                        val cell: TabMainCell = it as TabMainCell
                        // The switch uses the cell's own tabIndex, not the chip's grid position.
                        mAct?.selectTabFromExpandMenu(cell.tabIndex)

                        // moreUrl is split on ";;", and the event fires only when there are at
                        // least two parts. For example, "x;;news" logs "more_news" under
                        // "home_tab". If the application is not an ApplicationMinovo, nothing is
                        // tracked.
                        val extras = cell.moreUrl?.split(";;")
                        if (extras != null && extras.size > 1) {
                            (mAct?.let {
                                it.application as? ApplicationMinovo
                            })?.trackSelectContent("home_tab", "more_" + extras[1])
                        }
                    }
                }
            }
        }
    }
}
