/*
 * Shows a title above a horizontal strip of related model items, where tapping an item toggles its
 * selection and opens the other-colors dialog. The selected state lives on the item objects
 * themselves, and the view holders reach the shared list through their adapter reference. `bind`
 * must run before any items appear, because it builds the adapter and layout manager and hands the
 * presenter to the adapter.
 */
package com.minovo.android.views

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.main.activity.MinovoBaseActivity
import app.binding.LpOtherBinding
import app.listing2.LpListPresenter

import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.RelatedData

class LpCardOtherSpecView : LinearLayout {

    var cellLpCardOtherSpecBinding: LpOtherBinding
    var mAdapter: LpOtherSpecAdapter? = null
    var mPresenter: LpListPresenter? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        cellLpCardOtherSpecBinding = LpOtherBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call creates a new adapter that replaces the old one. Because exactly one decoration is
     * removed and exactly one is added, the RecyclerView keeps a single spacing decoration however
     * often `bind` runs.
     */
    fun setupRecyclerView(context: Context) {
        mAdapter = LpOtherSpecAdapter(context)
        val recyclerView: RecyclerView = cellLpCardOtherSpecBinding.recyclerView
        recyclerView.setAdapter(mAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        recyclerView.setItemViewCacheSize(10)
        recyclerView.setHasFixedSize(true);

        // 중복 ItemDecoration 방지
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Only the last item gets 16dp of right padding, while every other item gets a 4dp
                // gap. For example, with 3 items, positions 0 and 1 get 4dp and position 2 gets
                // 16dp.
                if (position == state.itemCount - 1) {
                    outRect.left = 0
                    outRect.right = AppUtils.dpToPx(context, 16)
                    outRect.top = 0
                } else {
                    outRect.right = AppUtils.dpToPx(context, 4)
                    outRect.left = 0
                    outRect.top = 0
                }
            }
        })
    }

    /**
     * Calling `setupRecyclerView` first means the new adapter receives the presenter before its
     * items, so taps on the new items can reach the presenter.
     */
    fun bind(data : RelatedData.RelatedModelList, presenter: LpListPresenter) {
        setupRecyclerView(context)
        val vo: RelatedData.RelatedModelList = data
        cellLpCardOtherSpecBinding.titleView.setText(vo.rel_title)
        mPresenter = presenter
        val adapter = mAdapter
        if (adapter != null) {
            adapter.presenter = presenter
            adapter.updateItems(vo.rel_items)
        }
    }


    class LpOtherSpecAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var items:ArrayList<RelatedData.RelatedModelItem>
        var activity: MinovoBaseActivity
        var inflater:LayoutInflater
        init {
            items = ArrayList<RelatedData.RelatedModelItem>()
            // The context must be an MinovoBaseActivity, or constructing the adapter throws.
            activity = context as MinovoBaseActivity
            inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        var presenter:LpListPresenter? = null
        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            return items.get(position).hashCode().toLong()
        }

        /**
         * An empty list keeps the previous items but still triggers a full redraw. A non-empty
         * list is stored as given, so selection changes are made on the caller's item objects.
         */
        fun updateItems(mdata : ArrayList<RelatedData.RelatedModelItem>) {
            if(!mdata.isEmpty()) {
                items = mdata

            }
            notifyDataSetChanged()

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because `onCreateViewHolder` only returns `LpOtherSpecViewHolder`.
            val viewHolder = holder as LpOtherSpecViewHolder
            viewHolder.bind(items.get(position), position)


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            val view = inflater.inflate(R.layout.cellLpOtherSpecItem, parent, false)
            return LpOtherSpecViewHolder(view, context, this)
        }

        class LpOtherSpecViewHolder(itemView: View, var context: Context,var adapter: LpOtherSpecAdapter) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            var holderView: View = itemView
            var itemPosition: Int = 0
            var container: LinearLayout
            var titleView: TextView
            fun bind(vo: RelatedData.RelatedModelItem,position: Int) {
                this.itemPosition = position
                // The item is stored on the container, so `onClick` reads the tapped item from the
                // view rather than from `itemPosition`.
                container.tag = vo
                container.setOnClickListener(this)

                if (vo.isSelected) {
                    container.background = ContextCompat.getDrawable(context, R.drawable.bgOtherSpecSelected)
                    titleView.setTextColor(Color.parseColor("#ffffff"))

                }else {
                    container.background = ContextCompat.getDrawable(context, R.drawable.bgOtherSpecNormal)
                    titleView.setTextColor(Color.parseColor("#444444"))
                }

                titleView.text = vo.rel_viewNm;

            }

            override fun onClick(view: View?) {
                // Any exception in here, such as a tag that is not a `RelatedModelItem`, is caught
                // and ignored, so the tap simply has no further effect.
                try{
                    if(view != null) {
                        val vo = view.getTag() as RelatedData.RelatedModelItem
                        vo.isSelected = !vo.isSelected

                        // After the loop, at most one model number is marked selected. For
                        // example, if B is selected and A is tapped, A becomes true, B is reset to
                        // false, and every item sharing A's `rel_modelNo` takes A's new state.
                        for(item in adapter.items) {
                            if (item.rel_modelNo != vo.rel_modelNo) {
                                item.isSelected = false
                            }else {
                                item.isSelected = vo.isSelected
                            }
                        }

                        AppLog.log("[ll_otherspec_tag] ${vo.isSelected}, ${adapter.presenter}")

                        // With no presenter, the selection flags still change, but no redraw
                        // happens until the next bind or refresh.
                        if (adapter.presenter != null) {
                            val p = adapter.presenter!!

                            // 트래킹 - 다른컬러 클릭
                            if (p.activity is SrpActivity) {
                                ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent("SRP_othercolors", "othercolors_SRP_LIST");
                            } else if (p.activity is LpActivity) {
                                ((context as MinovoBaseActivity).application as ApplicationMinovo).trackSelectContent("LP_othercolors", "othercolors_LP_LIST");
                            }

                            // The callback redraws the strip when the dialog reports back, and the
                            // `notifyDataSetChanged` call below redraws it immediately as well.
                            p.activity.showOtherColorsDialog(vo, {
                                adapter.notifyDataSetChanged()
                            });

                            // 다른 항목들 초기화
                            adapter.notifyDataSetChanged()
                        }
                    }
                } catch (e:Exception) {

                }
            }

            /**
             * This block runs after `holderView` and `itemPosition` are initialized, and it
             * assigns `container` and `titleView` before `bind` can use them.
             */
            init{
                container = itemView.findViewById(R.id.llOtherspecTag)
                titleView = itemView.findViewById(R.id.tvOtherspecTag)
            }
        }
    }
}
