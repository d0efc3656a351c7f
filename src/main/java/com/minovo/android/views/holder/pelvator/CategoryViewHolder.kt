/*
 * Builds a horizontal breadcrumb of up to four category levels for a list header row, styles the
 * deepest shown level as current, and sets the activity title. bind reads the "category" code from
 * the presenter's params, clears the path layout, then walks depth 1 to depth 4, inflating one
 * clickable item per shown level, each tagged with its CategoryItem. The local view always points
 * at the last added item, so a level that is skipped restyles that item as current. Taps go to
 * onClick, which logs by level and passes the tagged item to presenter.updateItem.
 */
package com.minovo.android.views.holder.pelvator

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import category.CategoryData.CategoryItem
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.ListCateMapVo
import androidx.core.content.ContextCompat

class CategoryViewHolder(presenter: LpListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Supplies the activity, the params map, categoryRepo, logging and updateItem to both bind and
     * onClick.
     */
    var presenter: LpListPresenter
    var inflater: LayoutInflater

    /**
     * Kept across bind calls: a bind with no "category" param leaves the previous code in place,
     * and that code gates depth 4 and the title override.
     */
    var category: String = ""
    init {
        this.presenter = presenter
        inflater = presenter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    companion object {
        fun scrollToEnd(scroll: HorizontalScrollView, targetLayout: LinearLayout) {
            // Scrolling to the content's full width pins the view to its right end, so the deepest
            // level stays visible when the path is wider than the screen.
            scroll.scrollTo(targetLayout.width, 0)
        }
    }

    fun bind(vo: ListCateMapVo) {
        val categoryParam = presenter.paramsMap.get("category") as String?
        if (categoryParam != null) {
            category = categoryParam
        }

        val dynamicLayout: LinearLayout = itemView.findViewById(R.id.layout_category_path)
        // Clearing first stops a recycled holder from stacking a new path after the old one.
        dynamicLayout.removeAllViews()

        if (vo.isHighlighted) {
            itemView.findViewById<View>(R.id.view_divider).setBackgroundColor(Color.parseColor("#dddddd"))
        } else {
            itemView.findViewById<View>(R.id.view_divider).setBackgroundColor(Color.parseColor("#eeeeee"))
        }

        // view tracks the last added item, urlText its name, and isAddItem whether any item exists
        // yet so the next one shows a leading arrow.
        var view : View? = null
        var urlText = "";
        var isAddItem = false


        // Depth 1 is always the leftmost item, so its arrow stays hidden.
        if(vo.categoryDepth1 != null && !AppUtils.isEmpty(vo.categoryDepth1!!.name)) {
            urlText = vo.categoryDepth1!!.name

            view = inflater.inflate(R.layout.item_category_path, null, false)
            view.findViewById<TextView>(R.id.tv_category_name).setText(vo.categoryDepth1!!.name)
            view.findViewById<ImageView>(R.id.iv_category_arrow).setVisibility(View.GONE)
            view.findViewById<ImageView>(R.id.iv_category_icon).setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.ic_category_path_normal))
            dynamicLayout.addView(view)

            // The tag is what onClick reads back to know which level was tapped.
            view!!.setTag(vo.categoryDepth1)
            view!!.setOnClickListener(this)
            isAddItem = true
        }

        if (vo.categoryDepth2 != null && !AppUtils.isEmpty(vo.categoryDepth2!!.name)) {
            urlText = vo.categoryDepth2!!.name
            view = inflater.inflate(R.layout.item_category_path, null, false)
            view!!.setTag(vo.categoryDepth2)
            view!!.findViewById<ImageView>(R.id.iv_category_arrow).setVisibility(View.GONE)
            // The arrow shows only when an earlier item exists: with no depth 1, depth 2 opens the
            // path without an arrow.
            if(isAddItem) {
                view!!.findViewById<ImageView>(R.id.iv_category_arrow).setVisibility(View.VISIBLE)
            }

            view!!.findViewById<TextView>(R.id.tv_category_name).setText(vo.categoryDepth2!!.name)
            view!!.findViewById<ImageView>(R.id.iv_category_icon).setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.ic_category_path_normal))
            dynamicLayout.addView(view)
            view!!.setOnClickListener(this)
            isAddItem = true
        } else {
            // No depth 2 means the last added item, depth 1 or none, becomes current; with none,
            // view is null and nothing is styled.
            view?.let {
                it.findViewById<TextView>(R.id.tv_category_name).setTextColor(presenter.activity.getColor(R.color.category_path_current));

                it.findViewById<ImageView>(R.id.iv_category_icon).setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.ic_category_path_current))
            }
        }

        if (vo.categoryDepth3 != null && !AppUtils.isEmpty(vo.categoryDepth3!!.name)) {

            // Depth 3 is shown only if it has children; a leaf is left out and the previous item
            // is marked current instead.
            if(presenter.categoryRepo.collectChildren(vo.categoryDepth3!!).isNotEmpty()) {
                urlText = vo.categoryDepth3!!.name
                view = inflater.inflate(R.layout.item_category_path, null, false)
                view!!.setTag(vo.categoryDepth3)
                view!!.findViewById<ImageView>(R.id.iv_category_arrow).setVisibility(View.GONE)
                if (isAddItem) {
                    view!!.findViewById<ImageView>(R.id.iv_category_arrow).setVisibility(View.VISIBLE)
                }
                view!!.findViewById<TextView>(R.id.tv_category_name).setText(vo.categoryDepth3!!.name)
                view!!.findViewById<ImageView>(R.id.iv_category_icon).setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.ic_category_path_normal))
                dynamicLayout.addView(view)
                view!!.setOnClickListener(this)
                isAddItem = true
            } else {
                view?.let {
                    it.findViewById<TextView>(R.id.tv_category_name).setTextColor(presenter.activity.getColor(R.color.category_path_current));

                    it.findViewById<ImageView>(R.id.iv_category_icon).setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.ic_category_path_current))
                }
            }
        } else {
            // Example: depth 1 "A", depth 2 "B", depth 3 absent: the path is A > B, B is styled
            // current and urlText is "B". This branch and the depth 4 else may both restyle the
            // same item, which has no further effect.
            view?.let {
                it.findViewById<TextView>(R.id.tv_category_name).setTextColor(presenter.activity.getColor(R.color.category_path_current));

                it.findViewById<ImageView>(R.id.iv_category_icon).setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.ic_category_path_current))
            }
        }

        // The fourth level is only shown for category codes longer than four characters
        if (vo.categoryDepth4 != null && !AppUtils.isEmpty(vo.categoryDepth4!!.name) && !AppUtils.isEmpty(category) && category.length > 4) {
            // As with depth 3, a depth 4 leaf is left out and the previous item becomes current.
            if(presenter.categoryRepo.collectChildren(vo.categoryDepth4!!).isNotEmpty()) {
                urlText = vo.categoryDepth4!!.name
                view = inflater.inflate(R.layout.item_category_path, null, false)
                view!!.setTag(vo.categoryDepth4)
                view!!.findViewById<ImageView>(R.id.iv_category_arrow).setVisibility(View.GONE)
                if (isAddItem) {
                    view!!.findViewById<ImageView>(R.id.iv_category_arrow).setVisibility(View.VISIBLE)
                }
                view!!.findViewById<TextView>(R.id.tv_category_name).setText(vo.categoryDepth4!!.name)
                // Nothing can follow depth 4, so it is styled current at once rather than by a
                // later branch.
                view!!.findViewById<TextView>(R.id.tv_category_name).setTextColor(presenter.activity.getColor(R.color.category_path_current))
                view!!.findViewById<ImageView>(R.id.iv_category_icon).setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.ic_category_path_current))
                dynamicLayout.addView(view)
                view!!.setOnClickListener(this)
                isAddItem = true
            } else {
                view?.let {
                    it.findViewById<TextView>(R.id.tv_category_name).setTextColor(presenter.activity.getColor(R.color.category_path_current));

                    it.findViewById<ImageView>(R.id.iv_category_icon).setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.ic_category_path_current))
                }
            }
        } else {
            // Reached when depth 4 is missing or the code is four characters or fewer: the last
            // added item, for example depth 3, is styled current.
            view?.let {
                it.findViewById<TextView>(R.id.tv_category_name).setTextColor(presenter.activity.getColor(R.color.category_path_current));

                it.findViewById<ImageView>(R.id.iv_category_icon).setImageDrawable(ContextCompat.getDrawable(presenter.activity, R.drawable.ic_category_path_current))
            }
        }

       var tempScrollView : HorizontalScrollView = itemView.findViewById(R.id.scroll_category_path)
       // Posting defers the scroll until after layout, when the layout's width reflects the new
       // items; read earlier, the width could still be stale.
       dynamicLayout.post(Runnable { scrollToEnd(tempScrollView, dynamicLayout) })

        // The title starts as the name of the last shown level.
        presenter.activity.setActivityTitle(urlText)

        try {
            var tmpCategory = presenter.categoryRepo.findCategoryByCode(category)
            var cateText = ""
            if (tmpCategory != null) {
                cateText = tmpCategory.name
            }

            // Example: code "1234567" (7 characters) names "C" while the path ends in "B", so the
            // title becomes "C". With a code of 6 characters or fewer, the override applies only
            // if the names differ. The length > 0 test adds nothing beyond length > 6.
            if (cateText.isNotEmpty() && ((category.length > 0 && category.length > 6) || urlText != cateText)) {
                presenter.activity.setActivityTitle(cateText)
            }
        } catch (e: Exception) {
            // A failed lookup is only printed, so the title keeps urlText.
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
        if (view != null && view.getTag() is CategoryItem) {
            view.getTag()?.let {
                val tag = view.getTag() as CategoryItem
                // Levels 0 to 2 send their own log event; any other level sends none, but still
                // reaches updateItem.
                when (tag.level) {
                    0 -> {
                        presenter.sendLog("gnb_list_one")
                    }
                    1 -> {
                        presenter.sendLog("gnb_list_two")
                    }
                    2 -> {
                        presenter.sendLog("gnb_list_three")
                    }
                }

                // Every tapped item hands its CategoryItem to the presenter, whatever its level.
                presenter.updateItem(view.getTag() as CategoryItem)
            }
        }

    }
}
