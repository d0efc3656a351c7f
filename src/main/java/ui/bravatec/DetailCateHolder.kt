/*
 * Shows a listing's category path as a horizontal row of tappable names, depth 1 through 5, and
 * turns a tap on one of them into a category change on the presenter. bind rebuilds the row from a
 * ListCateMapVo and tags each text view with its category object. onClick reads that tag back and,
 * depending on its type, calls refreshCategory or updateItem. Both paths compare the tapped code
 * with the presenter's paramsMap "category" entry. A layout listener keeps the row scrolled to its
 * right end.
 */
package ui.bravatec

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CatemapBinding
import app.listing2.LpListPresenter
import category.CategoryData.CategoryConverter
import category.CategoryData
import com.minovo.android.R
import com.minovo.android.views.bravatec.defaulttype.BravaTecFilterAdapter
import com.minovo.android.vo.pelvator.ListCateMapVo
import com.minovo.android.vo.pelvator.ListSpecVo

/**
 * The adapter is only used when it is a BravaTecFilterAdapter.
 */
class DetailCateHolder(
    val presenter: LpListPresenter,
    val binding: CatemapBinding,
    val adapter:Any
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Inflater from the presenter's activity; bind uses it for every text entry and divider it
     * adds.
     */
    var inflater = presenter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Scrolls the enclosing HorizontalScrollView by the changed view's width. bind attaches it to
     * the path row at its end.
     */
    private val scrollToEndListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        itemView.findViewById<HorizontalScrollView>(R.id.hsvCatemap).scrollTo(v.width, 0)
    }

    /**
     * Rebuilds the depth 1 to 5 category path, with a divider between shown entries. When itemType
     * equals itemTypeSelected, the row uses the highlight color.
     */
    fun bind(vo: ListCateMapVo, itemType: Int) {
        // Clears the entries from a previous bind; without this a recycled holder would append a
        // second path after the first.
        binding.llBravatecCatemap.removeAllViews()

        var textColor = "#333333"
        if (itemType == itemTypeSelected) {
            textColor = "#198ff6"
        }
        // hasEntry decides whether a divider goes before the next entry, so the row never starts
        // with a divider. finalView is the last text view added, the one the null-depth branches
        // recolour.
        var hasEntry = false
        var finalView:View? = null
        // Depth 1 is added whenever it is present, with no check on its name, unlike the deeper
        // levels.
        val item = vo.categoryDepth1
        if (item != null) {
            val view = inflater.inflate(R.layout.itemCatemapText, null, false)
            view.findViewById<TextView>(R.id.tvCatemapTitle).text = item.name
            binding.llBravatecCatemap.addView(view)
            view.tag = item
            view.setOnClickListener(this)
            hasEntry = true
            finalView = view
        }

        if (vo.categoryDepth2 != null) {
            if (vo.categoryDepth2!!.name.isNotEmpty()) {
                if (hasEntry) {
                    val split = inflater.inflate(R.layout.itemCatemapDivider, null, false)
                    binding.llBravatecCatemap.addView(split)
                }
                val view = inflater.inflate(R.layout.itemCatemapText, null, false)
                view.findViewById<TextView>(R.id.tvCatemapTitle).text = vo.categoryDepth2!!.name
                binding.llBravatecCatemap.addView(view)
                view.tag = vo.categoryDepth2
                view.setOnClickListener(this)
                hasEntry = true
                finalView = view
            }
        }else{
            // When a depth is null, the last entry so far gets textColor. Later null depths repeat
            // this on the same view. For example, with depths 1 and 2 set and 3 to 5 null, the
            // depth 2 name is coloured three times with the same value.
            finalView?.findViewById<TextView>(R.id.tvCatemapTitle)?.setTextColor(Color.parseColor(textColor))
        }


        if (vo.categoryDepth3 != null) {
            // Depths 3 and 4 are skipped when the name is empty or contains the literal "전체". A
            // skipped entry leaves hasEntry and finalView unchanged.
            if (vo.categoryDepth3!!.name.isNotEmpty() && !vo.categoryDepth3!!.name.contains("전체")) {
                if (hasEntry) {
                    val split = inflater.inflate(R.layout.itemCatemapDivider, null, false)
                    binding.llBravatecCatemap.addView(split)
                }
                val view = inflater.inflate(R.layout.itemCatemapText, null, false)
                view.findViewById<TextView>(R.id.tvCatemapTitle).text = vo.categoryDepth3!!.name
                binding.llBravatecCatemap.addView(view)
                view.tag = vo.categoryDepth3
                view.setOnClickListener(this)
                hasEntry = true
                finalView = view
            }
        }else {
            finalView?.let { it.findViewById<TextView>(R.id.tvCatemapTitle).setTextColor(Color.parseColor(textColor)) }
        }


        if (vo.categoryDepth4 != null) {
            if (vo.categoryDepth4!!.name.isNotEmpty() && !vo.categoryDepth4!!.name.contains("전체")) {
                if (hasEntry) {
                    val split = inflater.inflate(R.layout.itemCatemapDivider, null, false)
                    binding.llBravatecCatemap.addView(split)
                }
                val view = inflater.inflate(R.layout.itemCatemapText, null, false)
                // Text inside angle brackets becomes a space and every "@" is removed, so "A<b>B@"
                // becomes "A B".
                view.findViewById<TextView>(R.id.tvCatemapTitle).text = vo.categoryDepth4!!.name.replace("<[^>]*>".toRegex(), " ").replace("@", "")
                binding.llBravatecCatemap.addView(view)
                view.tag = vo.categoryDepth4
                view.setOnClickListener(this)
                hasEntry = true
                finalView = view
            }
        }
        else {
            finalView?.findViewById<TextView>(R.id.tvCatemapTitle)?.setTextColor(Color.parseColor(textColor))
        }

        if (vo.categoryDepth5 != null) {
            // This branch does not update hasEntry or finalView, so finalView still points at the
            // previous entry. That entry turns grey (#999999) while the depth 5 name takes
            // textColor.
            if (vo.categoryDepth5!!.name.isNotEmpty()) {
                if (hasEntry) {
                    val split = inflater.inflate(R.layout.itemCatemapDivider, null, false)
                    binding.llBravatecCatemap.addView(split)
                }
                val view = inflater.inflate(R.layout.itemCatemapText, null, false)
                view.findViewById<TextView>(R.id.tvCatemapTitle).text = vo.categoryDepth5!!.name.replace("<[^>]*>".toRegex(), " ").replace("@", "")
                view.findViewById<TextView>(R.id.tvCatemapTitle).setTextColor(Color.parseColor(textColor))
                binding.llBravatecCatemap.addView(view)
                view.tag = vo.categoryDepth5
                view.setOnClickListener(this)

                finalView?.findViewById<TextView>(R.id.tvCatemapTitle)?.setTextColor(Color.parseColor("#999999"))
            }

        }else{
            finalView?.findViewById<TextView>(R.id.tvCatemapTitle)?.setTextColor(Color.parseColor(textColor))
        }

        // keep the end of the category path in view
        // HorizontalScrollView clamps scrollTo, so scrolling by the full content width reaches the
        // right end. This runs after every layout pass of the path row. The listener is removed
        // before it is added, so rebinding leaves a single listener on the row.
        binding.llBravatecCatemap.removeOnLayoutChangeListener(scrollToEndListener)
        binding.llBravatecCatemap.addOnLayoutChangeListener(scrollToEndListener)
    }

    companion object{
        /**
         * These values are compared with the itemType passed to bind.
         */
        val itemTypeNormal:Int = 1234

        /**
         * bind compares itemType only against this value; itemTypeNormal, like any other number,
         * keeps #333333.
         */
        val itemTypeSelected:Int = 1235
    }

    override fun onClick(view: View?) {
        // Views without a tag, such as the dividers, are ignored.
        if (view == null || view.tag == null) {
            return
        }
        if (view.tag is CategoryData.CategoryItem) {
            val tag = view.tag as CategoryData.CategoryItem
            // Acts only when a category filter is set and its string does not already contain the
            // tapped code, so tapping an entry already in the filter does nothing. The container
            // is shown only when the adapter is a BravaTecFilterAdapter.
            if (presenter.paramsMap["category"] != null && !(presenter.paramsMap["category"] as String).contains(tag.code)) {
                (adapter as? BravaTecFilterAdapter)?.setContainerVisible(true)
                presenter.refreshCategory(tag,true)
                presenter.sendContentLog("filter", "detail_cate")
            }
        }else if(view.tag is ListSpecVo.CategoryLayer){
            // A CategoryLayer tag is converted to a category item first and passed to updateItem
            // instead of refreshCategory, under the same containment check.
            val item = CategoryConverter.fromCategoryLayer(view.tag as ListSpecVo.CategoryLayer)
            if(presenter.paramsMap["category"] as String? !=null && !(presenter.paramsMap["category"] as String?)!!.contains(item.code)){
                presenter.updateItem(item)
                presenter.sendContentLog("filter","detail_cate")
            }
        }
    }


}
