/*
 * Renders one product card in a list and handles taps on it. The card shows the thumbnail, price,
 * favourite button, spec summary with expand and collapse, attribute panels, a horizontal strip of
 * option models, AI review tags or event tips, and benefit rows. bindItem is the entry point: it
 * resets reused views and click targets, calls bindGroupModels, bindPriceAndImage, bindSpec and
 * bindCosmeticAttrs in that order, and fills the remaining rows itself. Most clickable views carry
 * the PelvaTorListVo or an event item as their tag, and onClick reads the tag back after
 * dispatching on the view id. Toggle state is stored on the bound object (fZzim, showType,
 * clickEvent), so a rebind of the same object reproduces what the user changed.
 */
package com.minovo.android.views.holder.pelvator

import app.main.activity.PelvaTorBaseActivity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.AppLog

import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.util.ZzimManager
import com.minovo.android.views.AdViewHelper
import com.minovo.android.views.ItemViewHolder
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.GroupModelListNewVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.PelvaTorListVo
import com.minovo.android.vo.pelvator.RelatedData
import app.binding.FilterCardBinding
import app.binding.SpecCardListBinding
import elbelia.dialog.ZzimMinPriceDialog
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewlistener.ThrottleClickListener
import org.json.JSONObject
import app.listing2.LpListPresenter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The holder is its own View.OnClickListener, so one onClick serves every card view that registers
 * it.
 */
class ListSoftGoodsCardHolder(
    var mPresenter: LpListPresenter,
    val binding: SpecCardListBinding,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * When true, bindItem puts the rank value and "위 " in front of the model name, for example "3위
     * " followed by the name.
     */
    var rankMode: Boolean = false
    /**
     * Wraps the same root view as this holder and supplies thumbnailView and iconView to the image
     * and hit-brand code below.
     */
    val goodsImageHolder: ItemViewHolder = ItemViewHolder(binding.root, mPresenter)

    /**
     * Shows or hides the hit-brand tag over the thumbnail. A null iconView makes this do nothing.
     * Hiding uses GONE, so the tag takes no space.
     */
    fun setHitBrandTagVisible(visible: Boolean) {
        if(goodsImageHolder.iconView != null) {
            if (visible) {
                goodsImageHolder.iconView.visibility = View.VISIBLE
                // The raw resource is loaded again through Glide on every visible bind, because
                // the holder may have shown another card before.
                GlideImageLoader.loadResourceId(
                    this.mPresenter.getmAct(),
                    R.raw.hitbrand_tag,
                    goodsImageHolder.iconView)

            } else {
                goodsImageHolder.iconView.visibility = View.GONE
            }
        }
    }

    /**
     * Adapter for the horizontal option strip. It keeps the parent card's object and the owning
     * holder, so option taps can open a page with both the card and the option, and so
     * updateOptionSelected can recolour the card's own favourite button.
     */
    internal class GroupModelOptionListAdater(var mPresenter: LpListPresenter,
                                              var pelvaTorListVo: PelvaTorListVo,
                                              var mainview: ListSoftGoodsCardHolder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Replaced as a whole by updateItems. computeItemHeight and findLongTextItem read the
         * whole list, which gives every row the same height.
         */
        var items = ArrayList<GroupModelListNewVo>()
        var visibleCount = 5

        /**
         * Picks one height for all rows from the whole list, so the strip stays aligned. If any
         * option has a unit price and any name is long, the height is 92dp. A unit price alone
         * gives 74dp, a long name alone gives 76dp, and neither gives 60dp. It runs on every
         * bindOption, so the list is measured again each time.
         */
        fun computeItemHeight(): Int {
            // True when at least one option has a non-empty unitPrice, even if its unitText is
            // empty.
            val hasL3 = items.any { !AppUtils.isEmpty(it.unitPrice) }
            val hasLongText = findLongTextItem() != null

            return when {
                hasL3 && hasLongText -> AppUtils.dp(mPresenter.getmAct(), 92)
                hasL3 -> AppUtils.dp(mPresenter.getmAct(), 74)
                hasLongText -> AppUtils.dp(mPresenter.getmAct(), 76)
                else -> AppUtils.dp(mPresenter.getmAct(), 60)
            }
        }

        /**
         * Makes a throwaway TextView only to get a Paint at 12dip, a unit not scaled by the user's
         * font-size setting. It returns the first option whose groupName, measured as one line and
         * rounded, is wider than 88dp. It returns null for an empty list or when no name is that
         * wide. The raw groupName is measured, not the HTML-parsed text that is displayed.
         */
        fun findLongTextItem(): GroupModelListNewVo? {
            val textView = TextView(mPresenter.getmAct())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            return items.find { option ->
                textView.paint.measureText(option.groupName).roundToInt() > AppUtils
                    .dp(mPresenter.getmAct(), 88)
            }
        }

        /**
         * Stores count in visibleCount and copies the given elements into the adapter's own list.
         * The element objects are shared, so flags that bindGroupModels set beforehand are visible
         * here. notifyDataSetChanged then rebinds every row.
         */
        fun updateItems(data: ArrayList<GroupModelListNewVo>, count: Int) {
            visibleCount = count
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * Works in two modes. With modelSet true, it finds the option by modelNo, writes the new
         * favourite state and refreshes only that row. With modelSet false, it touches only the
         * parent card: if modelNo matches, it updates fZzim and repaints the favourite button with
         * the same two colours that bindPriceAndImage uses.
         */
        fun updateOptionSelected(modelSet: Boolean, modelNo: String, addedZzim: Boolean) {
            if (modelSet) {
                val selectedIndex = items.indexOfFirst { it.modelNo == modelNo }
                if (selectedIndex >= 0) {
                    val option = items[selectedIndex]
                    // zzimYn has to be written as well as isZzim, because bindOption recomputes
                    // isZzim from zzimYn on every bind.
                    option.zzimYn = if (addedZzim) "Y" else "N"
                    option.isZzim = addedZzim
                }

                // indexOfFirst gives -1 when no option has this modelNo. In that case no row is
                // refreshed.
                if (selectedIndex > -1) {
                    notifyItemChanged(selectedIndex)
                }
            } else {
                if (pelvaTorListVo.strModelNo == modelNo) {
                    pelvaTorListVo.fZzim = addedZzim
                    if (addedZzim) {
                        mainview.binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(Color.parseColor("#cc1a70dd"))
                    } else {
                        mainview.binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(Color.parseColor("#33000000"))
                    }
                }
            }
        }

        override fun getItemCount() = items.size

        /**
         * Stable ids come from the item's hashCode. This needs setHasStableIds(true), which
         * bindGroupModels calls before it attaches the adapter.
         */
        override fun getItemId(position: Int): Long {
            return items[position].hashCode().toLong()
        }

        /**
         * There is one view type. Every row inflates item_group_model_option without attaching it,
         * and RecyclerView attaches it later.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mPresenter.getmAct())
                .inflate(R.layout.item_group_model_option, parent, false)
            return GroupModelOptionViewHolder(view, mPresenter, this)
        }

        /**
         * Rows of any other holder type are ignored. With a single view type, that never happens
         * here.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is GroupModelOptionViewHolder -> {
                    holder.bindOption(items[position], position)
                }
            }
        }

        /**
         * Holds one option row. It looks up its views once at creation and reuses them on every
         * bind.
         */
        class GroupModelOptionViewHolder(
            view: View,
            var mPresenter: LpListPresenter,
            var adapter: GroupModelOptionListAdater
        ) : RecyclerView.ViewHolder(view), View.OnClickListener {
            val itemContainer: ConstraintLayout = view.findViewById<ConstraintLayout>(
                R.id.cl_option_item
            )
            val nameLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_option_name)
            val nameText: TextView = view.findViewById<TextView>(R.id.tv_option_name)
            val priceLayout: LinearLayout = view.findViewById<LinearLayout>(
                R.id.ll_option_price
            )
            val priceText: TextView = view.findViewById<TextView>(R.id.tv_option_price)
            val priceSuffixText: TextView = view.findViewById<TextView>(
                R.id.tv_option_price_unit
            )
            val priceDetailText: TextView = view.findViewById<TextView>(
                R.id.tv_option_unit_price
            )

            var itemPosition = 0

            /**
             * Fills one option row. Height and name height are decided by the whole adapter list,
             * not by this option, so all rows keep the same size.
             */
            fun bindOption(cellvo: GroupModelListNewVo, position: Int) {
                this.itemPosition = position

                // 아이템 높이 동적 설정
                itemContainer.layoutParams.height = adapter.computeItemHeight()

                // 배경 설정
                if (cellvo.isGeneralItem) {
                    // bindGroupModels sets isGeneralItem only on the option whose modelNo equals
                    // the card's model, so that option alone gets the selected background.
                    itemContainer.background = ContextCompat.getDrawable(
                        mPresenter.getmAct(), R.drawable.bg_option_selected
                    )
                } else {
                    itemContainer.background = ContextCompat.getDrawable(
                        mPresenter.getmAct(), R.drawable.bg_option_default
                    )
                }

                // zzimYn is treated as the source of truth. isZzim is true only for exactly "Y".
                cellvo.isZzim = cellvo.zzimYn.equals("Y")

                // 상품명 설정
                var cellName = cellvo.groupName.replace("&#39", "\"").replace(" ", "\u00a0")
                // Spaces become non-breaking spaces before parsing. HTML parsing would collapse
                // runs of ordinary spaces, and line breaking would split the name at them. Flag 0
                // means legacy parsing mode.
                nameText.text = Html.fromHtml(cellName, 0)

                // 텍스트 높이 조정
                val longTextItem = adapter.findLongTextItem()
                // Uses two lines (32dp) if any option in the strip has a long name, otherwise one
                // line (16dp). This matches the extra height that computeItemHeight adds.
                if (longTextItem != null) {
                    nameText.layoutParams.height = AppUtils.dp(mPresenter.getmAct(),32)
                } else {
                    nameText.layoutParams.height = AppUtils.dp(mPresenter.getmAct(),16)
                }

                // 가격 설정
                val priceToColor = cellvo.price

                // Holders are reused, so the suffix is reset to visible before the price branches
                // below decide on it.
                priceSuffixText.visibility = View.VISIBLE

                // A price that contains "$" or fails AppUtils.isValidPrice is shown as it is,
                // minus any "원", and without the suffix view.
                if (priceToColor.contains("$") || !AppUtils.isValidPrice(priceToColor)) {
                    priceSuffixText.visibility = View.GONE
                    priceText.text = priceToColor.replace("원", "")
                    priceText.visibility = View.VISIBLE
                } else {
                    priceText.visibility = View.VISIBLE
                    // A valid price is formatted by getStrMoney. If the result is empty or exactly
                    // "미정", the suffix is hidden, so it never stands alone.
                    priceText.text =
                        AppUtils.getStrMoney(priceToColor.replace("원", ""))

                    if (priceText.text.isEmpty() || priceText.text.equals("미정")) {
                        priceSuffixText.visibility = View.GONE
                    } else {
                        priceSuffixText.visibility = View.VISIBLE
                    }
                }

                // 단위 가격 설정
                priceDetailText.visibility = View.GONE
                // The unit line is shown only when both unitText and unitPrice are present, built
                // as unitText + "당 " + unitPrice + "원". It stays GONE otherwise.
                if (!AppUtils.isEmpty(cellvo.unitPrice) && !AppUtils.isEmpty(cellvo.unitText)) {
                    priceDetailText.text = cellvo.unitText + "당 " + cellvo.unitPrice + "원"
                    priceDetailText.visibility = View.VISIBLE
                }

                // The tag carries this option to onClick, which casts it back to
                // GroupModelListNewVo.
                itemContainer.tag = cellvo
                itemContainer.setOnClickListener(this)
            }

            /**
             * A tap on the row container logs "list_defaulttop" and opens the page for the parent
             * card with the tapped option. Taps on other views are ignored.
             */
            override fun onClick(v: View?) {
                v?.let {
                    if (it.id == R.id.cl_option_item) {
                        mPresenter.sendLog("list_defaulttop")
                        val vo = it.tag as GroupModelListNewVo
                        mPresenter.openVipPage(adapter.pelvaTorListVo, vo)
                    }
                }
            }
        }
    }

    /**
     * Builds a new adapter on every bind and keeps only the first maxCount options, where maxCount
     * is the smaller of the list size and maxVisibleCount. For example, 8 options give 5 shown and
     * a "+3" more button. maxVisibleCount is declared further down but is set during construction,
     * so it is already 5 here.
     */
    fun bindGroupModels(vo: PelvaTorListVo) {
        val adapter = GroupModelOptionListAdater(mPresenter, vo, this)
        val itemDataList = ArrayList<GroupModelListNewVo>()
        val maxCount = minOf(vo.arrGroupModelList.size, maxVisibleCount)
        // Copies the options in order and stops adding after the first maxCount.
        for (i in vo.arrGroupModelList.indices) {
            if (i < maxCount) {
                val item = vo.arrGroupModelList[i]
                itemDataList.add(item)
            }
        }

        // Must be called before the adapter is set on the RecyclerView, because setHasStableIds
        // throws once the adapter has observers.
        adapter.setHasStableIds(true)
        this.binding.recyclerSgcardOption.layoutManager =
            LinearLayoutManager(mPresenter.getmAct(), RecyclerView.HORIZONTAL, false)
        // With the item animator removed, notifyItemChanged from updateOptionSelected redraws the
        // row without a change animation.
        binding.recyclerSgcardOption.itemAnimator = null
        // The holder is reused across cards, so the decoration added on an earlier bind is removed
        // first. Without this the offsets would stack up. Only index 0 is removed, which matches
        // the single decoration this method adds.
        if (binding.recyclerSgcardOption.itemDecorationCount > 0) {
            binding.recyclerSgcardOption.removeItemDecorationAt(0)
        }
        // The decoration captures this bind's itemDataList, so the last-item check always uses the
        // current list size.
        binding.recyclerSgcardOption.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // getChildAdapterPosition can return NO_POSITION (-1). With an empty list, size -
                // 1 is also -1, so such a view would get the last-item offsets.
                val position = parent.getChildAdapterPosition(view)

                // Branches are tested in order. With a single option, position 0 takes the first
                // branch and gets 16dp left and 4dp right, not the wide trailing gap.
                when (position) {
                    0 -> { // 첫번째 아이템
                        outRect.left = AppUtils.dp(mPresenter.getmAct(), 16)
                        outRect.right = AppUtils.dp(mPresenter.getmAct(), 4)
                    }
                    itemDataList.size - 1 -> { // 마지막 아이템

                        outRect.left = 0
                        // The last item gets 16 + 48 + 16 = 80dp of right padding, so the strip
                        // can scroll its last option clear of the trailing edge.
                        outRect.right = AppUtils.dp(mPresenter.getmAct(), 16) +
                            AppUtils.dp(mPresenter.getmAct(), 48) +
                            AppUtils.dp(mPresenter.getmAct(), 16)


                    }
                    else -> { // 중간 아이템들
                        outRect.left = 0
                        outRect.right = AppUtils.dp(mPresenter.getmAct(), 4)
                    }
                }
            }
        })

        // The adapter is attached only after stable ids and the decoration are set up.
        binding.recyclerSgcardOption.adapter = adapter

        // Stays 0 when no option matches the card's model, so the strip then starts at its first
        // option.
        var focusIndex = 0

        if (!itemDataList.isEmpty()) {
            itemDataList.forEachIndexed { index, item ->
                val isSelected = item.modelNo == vo.strModelNo
                item.isGeneralItem = isSelected
                if(isSelected){
                    focusIndex = index
                }
            }

            // Called after the flags are set, so the first pass of bindOption already shows the
            // selection.
            adapter.updateItems(itemDataList, maxCount)
            // Half the screen minus half of 180dp, which is the left offset that centres a
            // 180dp-wide item. For example, on a 1080px screen at density 3, the offset is 540 -
            // 270 = 270px.
            val centeringScrollOffset =
                Constants2.SCREEN_WIDTH / 2 - AppUtils.dp(mPresenter.getmAct(), 180) / 2
            (binding.recyclerSgcardOption.layoutManager as LinearLayoutManager).
                                scrollToPositionWithOffset(focusIndex,
                                            centeringScrollOffset)
        }


        // The more button appears only when there are more than 5 options. Its label counts the
        // hidden ones, and its tag lets onClick open the full model list for this card.
        if (vo.arrGroupModelList.isNotEmpty() && vo.arrGroupModelList.size > maxVisibleCount) {
            this.binding.clOptionMore.visibility = View.VISIBLE
            this.binding.clOptionMore.tag = vo
            this.binding.clOptionMore.setOnClickListener(this)
            this.binding.tvOptionMoreCnt.text = "+" + (vo.arrGroupModelList.size - maxVisibleCount)
        } else {
            this.binding.clOptionMore.visibility = View.GONE
        }
    }

    /**
     * Filled by bindSpec from the presenter's paramsMap.
     */
    var selectedSpec: String = ""
    var selectionView = AdViewHelper(binding.root)
    /**
     * Lays out the spec summary and sets up its expand control. Anything that depends on whether
     * the summary text is cut off is done inside the observeEllipsis callback.
     */
    fun bindSpec(mVo:PelvaTorListVo){
        // When urlType is 0 the value is read from "sel_spec", otherwise from "spec". A missing
        // key gives an empty string, and a present key must hold a non-null String.
        if (mPresenter.urlType == 0) {
            if (mPresenter.paramsMap.containsKey("sel_spec")) {
                val specTmp = mPresenter.paramsMap.get("sel_spec")
                selectedSpec = specTmp!! as String
            } else {
                selectedSpec = ""
            }
        }else{
            if (mPresenter.paramsMap.containsKey("spec")) {
                val specTmp = mPresenter.paramsMap.get("spec")
                selectedSpec = specTmp!! as String
            } else {
                selectedSpec = ""
            }
        }

        // Casting to LinearLayout.LayoutParams requires the tag view's parent to be a
        // LinearLayout. The width, screen width minus 66dp, is written into the existing params
        // and takes effect on the next layout.
        var params = binding.tvLpCardCellTag.getLayoutParams() as LinearLayout.LayoutParams

        params.width = Constants2.SCREEN_WIDTH - AppUtils
            .dp(mPresenter.getmAct(), 16) - AppUtils.dp(mPresenter.getmAct(), 50)


        // The summary text is set before observeEllipsis, so the ellipsis check is made on the new
        // text.
        bindSummaryText(mVo)

        // Written by the observeEllipsis callback and then used in the same callback to decide
        // whether the expand control appears.
        var specExpandForAnimation = false

        // The spec block appears only when sbTagData is non-empty. The detail text is filled only
        // when getSpec2Text is non-empty.
        if (mVo.sbTagData.length > 0) {
            // With the safe call, a layout that lacks the view is skipped without an error.
            binding.root.findViewById<View>(R.id.ll_lp_card_spec)?.visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.v_lp_card_spec_line)?.visibility = View.VISIBLE
            binding.tvLpCardCellTag.visibility = View.VISIBLE

            if(!AppUtils.isEmpty(mVo.getSpec2Text())) {
                binding.tvLpCardCellTagDetail.text =
                    Html.fromHtml(mVo.getSpec2Text(), 0)
            }
        } else {
            binding.root.findViewById<View>(R.id.ll_lp_card_spec)?.visibility = View.GONE
        }


        // showType 0 is the collapsed state and hides the detail text. Any other value shows it.
        if(mVo.showType == 0) {
            binding.tvLpCardCellTagDetail.visibility = View.GONE
        } else {
            binding.tvLpCardCellTagDetail.visibility = View.VISIBLE
        }

        // The callback receives whether the tag text is ellipsized. The value is force-unwrapped,
        // so a null result throws.
        Utilk.observeEllipsis(binding.tvLpCardCellTag) { isEllipsized ->

            specExpandForAnimation = isEllipsized!!
            // Both views are reset to GONE first, so state left by a previous card on this reused
            // holder does not carry over.
            binding.clCardSpecExpand.visibility = View.GONE
            binding.lpcardOptionSpecView.visibility = View.GONE

            // The expand control is shown only while the tag text is visible and there is
            // something more to reveal: cut-off text, spec2 text, or related models. Its tag and
            // listener route taps to onClick.
            if (binding.tvLpCardCellTag.visibility == View.VISIBLE
                && (specExpandForAnimation
                        || !AppUtils.isEmpty(mVo.getSpec2Text())
                        || mVo.relatedData.arr.isNotEmpty())) {
                binding.clCardSpecExpand.visibility = View.VISIBLE
                binding.clCardSpecExpand.tag = mVo
                binding.ivCardSpecExpand.tag = mVo
                binding.ivCardSpecExpand.setOnClickListener(this)
                binding.clCardSpecExpand.setOnClickListener(this)

                // Collapsed means 2 lines and the down icon. Expanded means 30 lines, the up icon,
                // and the first related entry shown below.
                if (mVo.showType == 0) {
                    binding.tvLpCardCellTag.maxLines = 2
                    binding.ivCardSpecExpand.setImageResource(R.drawable.ic_spec_expand_down)
                } else {
                    binding.tvLpCardCellTag.maxLines = 30
                    binding.ivCardSpecExpand.setImageResource(R.drawable.ic_spec_expand_up)

                    AppUtils.isEmpty(mVo.getSpec2Text())
                    if (mVo.relatedData != null && mVo.relatedData.arr.isNotEmpty()) {
                        // The first related entry must be a RelatedData.RelatedModelList, or the
                        // cast throws.
                        binding.lpcardOptionSpecView.bind(mVo.relatedData.arr[0] as RelatedData.RelatedModelList, mPresenter)
                        binding.lpcardOptionSpecView.visibility = View.VISIBLE
                    }
                }
            }

            // The news title's end margin becomes 48dp when the expand control is visible and 16dp
            // otherwise, which keeps the title clear of the control.
            if (binding.clCardSpecExpand.visibility == View.GONE) {
                (binding.tvLpCardMainNewsTitle.getLayoutParams() as
                        ViewGroup.MarginLayoutParams).marginEnd = AppUtils
                                                    .dp(mPresenter.getmAct(), 16)
            } else {
                (binding.tvLpCardMainNewsTitle.getLayoutParams() as
                        ViewGroup.MarginLayoutParams).marginEnd = AppUtils
                                                    .dp(mPresenter.getmAct(), 48)
            }
        }
    }

    /**
     * Rebuilds the attribute panel from nothing on every bind by removing the old views first,
     * because holders are reused. Furniture attributes take priority: the cosmetic section is used
     * only when the furniture list is null or empty.
     */
    fun bindCosmeticAttrs(mVo:PelvaTorListVo){

        binding.frameAtt.visibility = View.GONE
        binding.frameAtt.removeAllViews()

        if (mVo.attrVo != null && mVo.attrVo.etcAttr != null) {
            val section = mVo.attrVo.etcAttr.cosmeticAttrList
            val attributes = mVo.attrVo.etcAttr.furnitureAttrList
            val inflater = mPresenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // The branches are tested in order, so a non-empty furnitureAttrList always wins over
            // cosmeticAttrList.
            when {
                attributes != null && attributes.size > 0 -> {
                    var scaleCreated = false
                    var gridCreated = false

                    (0 until attributes.size).forEach { i ->
                        val attr = attributes[i]

                        // Type "1" builds a scale panel and type "2" builds a grid panel. Only the
                        // first attribute of each type is used, and any other type is ignored.
                        when (attr.type) {
                            "1" -> {
                                if (!scaleCreated) {
                                    binding.frameAtt.visibility = View.VISIBLE
                                    // With attachToRoot true, inflate returns binding.frameAtt
                                    // itself, so inflated is the container. The lookups that
                                    // follow search everything added to it.
                                    val inflated = inflater.inflate(R.layout.layout_attr_scale, binding.frameAtt, true) as LinearLayout

                                    // 제목 및 레벨 설정
                                    inflated.findViewById<TextView>(R.id.tv_attr_scale_title)
                                        .text = attr.title
                                    inflated.findViewById<TextView>(R.id.tv_attr_scale_start)
                                        .text = attr.start
                                    inflated.findViewById<TextView>(R.id.tv_attr_scale_end)
                                        .text = attr.end

                                    // 뱃지 리소스
                                    val grSelected = arrayOf(
                                        ContextCompat.getDrawable(mPresenter.getmAct(), R.drawable.bg_attr_scale_selected_1),
                                        ContextCompat.getDrawable(mPresenter.getmAct(), R.drawable.bg_attr_scale_selected_2),
                                        ContextCompat.getDrawable(mPresenter.getmAct(), R.drawable.bg_attr_scale_selected_3),
                                        ContextCompat.getDrawable(mPresenter.getmAct(), R.drawable.bg_attr_scale_selected_4)
                                    )
                                    val grDefault = arrayOf(
                                        ContextCompat.getDrawable(mPresenter.getmAct(), R.drawable.bg_attr_scale_default),
                                        ContextCompat.getDrawable(mPresenter.getmAct(), R.drawable.bg_attr_scale_default),
                                        ContextCompat.getDrawable(mPresenter.getmAct(), R.drawable.bg_attr_scale_default),
                                        ContextCompat.getDrawable(mPresenter.getmAct(), R.drawable.bg_attr_scale_default)
                                    )

                                    // 뱃지 텍스트 뷰
                                    val badgeViews = arrayOf(
                                        inflated.findViewById<TextView>(R.id.tv_attr_scale_1),
                                        inflated.findViewById<TextView>(R.id.tv_attr_scale_2),
                                        inflated.findViewById<TextView>(R.id.tv_attr_scale_3),
                                        inflated.findViewById<TextView>(R.id.tv_attr_scale_4)
                                    )

                                    // 뱃지 색상 설정
                                    for (badgeIndex in badgeViews.indices) {
                                        // A badge is matched by comparing the view's layout tag
                                        // with attr.attribute_element. The matching badge gets the
                                        // selected drawable at the same index, and every other
                                        // badge is reset to the default look.
                                        if (badgeViews[badgeIndex].tag == attr.attribute_element) {
                                            badgeViews[badgeIndex].setTextColor(mPresenter
                                                .colorOf(R.color.color_attr_selected_text))
                                            badgeViews[badgeIndex]
                                                .setBackground(grSelected[badgeIndex])
                                        } else {
                                            badgeViews[badgeIndex].setTextColor(mPresenter
                                                .colorOf(R.color.color_attr_default_text))
                                            badgeViews[badgeIndex].background = grDefault[badgeIndex]
                                        }
                                    }
                                    scaleCreated = true
                                }
                            }

                            "2" -> {
                                if (!gridCreated) {
                                    binding.frameAtt.visibility = View.VISIBLE
                                    val inflated: LinearLayout = inflater.inflate(
                                        R.layout.layout_attr_grid, binding.frameAtt, true
                                    ) as LinearLayout

                                    // 제목 및 타겟 설정
                                    inflated.findViewById<TextView>(R.id.tv_attr_grid_title)
                                        .text = attr.title
                                    inflated.findViewById<TextView>(R.id.tv_attr_grid_start)
                                        .text = attr.start
                                    inflated.findViewById<TextView>(R.id.tv_attr_grid_end)
                                        .text = attr.end

                                    // 그리드 텍스트 뷰
                                    val gridViews = arrayOf(
                                        inflated.findViewById<TextView>(R.id.tv_attr_grid_1),
                                        inflated.findViewById<TextView>(R.id.tv_attr_grid_2),
                                        inflated.findViewById<TextView>(R.id.tv_attr_grid_3),
                                        inflated.findViewById<TextView>(R.id.tv_attr_grid_4),
                                        inflated.findViewById<TextView>(R.id.tv_attr_grid_5)
                                    )

                                    // 그리드 항목 설정
                                    for (gridIndex in gridViews.indices) {
                                        // attribute_element_id counts from 1. For example, id 3
                                        // leaves index 2 with its layout look and gives every
                                        // other cell the grid background and default text colour.
                                        if ((attr.attribute_element_id - 1) != gridIndex) {
                                            gridViews[gridIndex].setBackgroundColor(
                                                mPresenter.colorOf(R.color.color_attr_grid_bg))
                                            gridViews[gridIndex].setTextColor(
                                                mPresenter.colorOf(R.color.color_attr_default_text))
                                        }
                                    }
                                    gridCreated = true
                                }
                            }
                        }
                    }
                    if (scaleCreated || gridCreated) {
                        binding.frameAtt.visibility = View.VISIBLE
                    }
                }
                // Used only when there are no furniture attributes. Nothing is shown if the
                // section has no values.
                section != null -> {
                    val sectionValues = section.value
                    if (sectionValues != null && sectionValues.size > 0) {
                        binding.frameAtt.visibility = View.VISIBLE
                        val inflated: LinearLayout = inflater.inflate(R.layout.layout_attr_cosmetic, binding.frameAtt, true) as LinearLayout

                        // 섹션 제목 설정
                        inflated.findViewById<TextView>(R.id.tv_attr_cosmetic_title).text = section.title

                        // 섹션 아이템 컨테이너
                        val sectionContainers = arrayOf(
                            inflated.findViewById<LinearLayout>(R.id.ll_attr_cosmetic_1),
                            inflated.findViewById<LinearLayout>(R.id.ll_attr_cosmetic_2),
                            inflated.findViewById<LinearLayout>(R.id.ll_attr_cosmetic_3)
                        )

                        // 섹션 값 설정
                        for (i in sectionValues.indices) {
                            // At most three values are shown, one per container. Any further
                            // values are skipped.
                            if (i >= 3) {
                                break
                            }
                            sectionContainers[i].visibility = View.VISIBLE
                            // Divider i sits before value i, so a divider appears only in front of
                            // the second and third values.
                            when (i) {
                                1 -> inflated.findViewById<View>(R.id.v_attr_cosmetic_divider_1)
                                    .visibility = View.VISIBLE
                                2 -> inflated.findViewById<View>(R.id.v_attr_cosmetic_divider_2)
                                    .visibility = View.VISIBLE
                            }
                            sectionContainers[i].findViewById<TextView>(R.id.tv_attr_cosmetic_name)
                                .text = sectionValues[i].cpt_goodness

                            // 등급 이미지 뷰
                            val gradeImages = arrayOf(
                                sectionContainers[i].findViewById<ImageView>(R.id.iv_attr_cosmetic_gauge_1),
                                sectionContainers[i].findViewById<ImageView>(R.id.iv_attr_cosmetic_gauge_2),
                                sectionContainers[i].findViewById<ImageView>(R.id.iv_attr_cosmetic_gauge_3),
                                sectionContainers[i].findViewById<ImageView>(R.id.iv_attr_cosmetic_gauge_4),
                                sectionContainers[i].findViewById<ImageView>(R.id.iv_attr_cosmetic_gauge_5)
                            )

                            // 등급 이미지 설정
                            for (j in 0..4) {
                                // Each of the five icons covers 20 points of percent_gage. Icon j
                                // is full above 20j+10, half above 20j up to 20j+10, and empty
                                // otherwise. For example, 47 gives full, full, half, empty, empty.
                                if (sectionValues[i].cpt_goodness_percent_gage >
                                    j * 20 + 10
                                ) {
                                    gradeImages[j].setImageResource(R.drawable.ic_gauge_full)
                                } else if (sectionValues[i].cpt_goodness_percent_gage > j * 20
                                    && sectionValues[i].cpt_goodness_percent_gage <= j * 20 + 10
                                ) {
                                    gradeImages[j].setImageResource(R.drawable.ic_gauge_half)
                                } else {
                                    gradeImages[j].setImageResource(R.drawable.ic_gauge_empty)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the thumbnail and fills the main price, the favourite button and the tags.
     * isHitProduct comes from selectionView.bind in bindItem.
     */
    fun bindPriceAndImage(mVo:PelvaTorListVo, isHitProduct:Boolean){

        // && binds tighter than ||, so the test reads (isLoaded && isAdult) || !isAdult. Non-adult
        // products always load the real image, and adult products load it only when the presenter
        // reports isLoaded.
        if(mPresenter.isLoaded && mVo.isAdult || !mVo.isAdult) {
            GlideImageLoader.loadSwappable(
                this.mPresenter.getmAct(),
                mVo.strImageUrl,
                goodsImageHolder.thumbnailView,
                R.drawable.img_goods_placeholder
            )
        } else {
            GlideImageLoader.loadResourceId(
                this.mPresenter.getmAct(),
                R.drawable.img_adult_goods,
                goodsImageHolder.thumbnailView
            )
        }

        // The price frame is shown by default and hidden only in the status-text branch below.
        binding.cellLpCardBasic.frameLpCardMainPrice.visibility = View.VISIBLE
        var strMallCnt3 = mVo.strMallCnt3
        // A count that already contains a comma is treated as formatted. Anything else is passed
        // through getStrMoney first.
        if (!strMallCnt3.contains(",")) {
            strMallCnt3 = AppUtils.getStrMoney(mVo.strMallCnt3)
        }
        // The count is shown in parentheses only when the string is non-empty.
        if (strMallCnt3.length > 0) {
            binding.cellLpCardBasic.tvLpCardMainPriceCnt.visibility = View.VISIBLE
            binding.cellLpCardBasic.tvLpCardMainPriceText.visibility = View.VISIBLE
            binding.cellLpCardBasic.tvLpCardMainPriceCnt.text = "(" + strMallCnt3 + ")"
        }

        // Order of precedence: an event price (needs both event text and event price), then a
        // status text, which hides the whole price frame, then the minimum price.
        if (!AppUtils.isEmpty(mVo.strEventTxt) && !AppUtils.isEmpty(mVo.strEventPrice)
        ) {
            binding.cellLpCardBasic.tvLpCardMainPrice.text =
                AppUtils.getStrMoney(mVo.strEventPrice)
            binding.cellLpCardBasic.tvLpCardMainPriceWon.visibility = View.VISIBLE
        } else if (mVo.strProdStatusTxt.length > 0) {
            binding.cellLpCardBasic.frameLpCardMainPrice.visibility = View.GONE
            binding.cellLpCardBasic.tvLpCardMainPrice.text = mVo.strProdStatusTxt
            binding.cellLpCardBasic.tvLpCardMainPriceWon.visibility = View.GONE
            binding.cellLpCardBasic.tvLpCardMainPriceCnt.visibility = View.GONE
            binding.cellLpCardBasic.tvLpCardMainPriceText.visibility = View.GONE
        } else {
            // A minimum price containing "$" is shown raw, without the currency suffix.
            if (mVo.strMinPrice.contains("$")) {
                binding.cellLpCardBasic.tvLpCardMainPriceWon.visibility = View.GONE
                binding.cellLpCardBasic.tvLpCardMainPrice.text = mVo.strMinPrice
            } else {
                binding.cellLpCardBasic.tvLpCardMainPriceWon.visibility = View.VISIBLE
                // An empty minimum price shows the cash price when the cash tag is set, and the
                // literal "일시품절" otherwise.
                if (AppUtils.isEmpty(mVo.strMinPrice) && mVo.attrVo.iconAttr.isCashTag) {
                    binding.cellLpCardBasic.tvLpCardMainPrice.text =
                        AppUtils.getStrMoney(mVo.attrVo.iconAttr.cashPrice)
                } else if (AppUtils.isEmpty(mVo.strMinPrice)) {
                    binding.cellLpCardBasic.tvLpCardMainPrice.text = "일시품절"
                } else {
                    binding.cellLpCardBasic.tvLpCardMainPrice.text =
                        AppUtils.getStrMoney(mVo.strMinPrice)
                }
            }
        }

        // Hit products get no favourite button. For other products the button colour follows
        // fZzim, using the same two colours as toggleLikeAnimation and updateOptionSelected.
        if (!isHitProduct) {
            binding.cellLpCardBasic.viewPelvaTorImage.zzimFrame.visibility = View.VISIBLE
            if (mVo.fZzim) {
                binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(
                    Color.parseColor(
                        "#cc1a70dd"
                    )
                )
            } else {
                binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(
                    Color.parseColor(
                        "#33000000"
                    )
                )
            }
        } else {
            binding.cellLpCardBasic.viewPelvaTorImage.zzimFrame.visibility = View.GONE
        }

        setHitBrandTagVisible(mVo.attrVo.adAttr.isHitbrandTag)

        binding.cellLpCardBasic.viewPelvaTorImage.monthTag.visibility = if (mVo.isMonthMinPriceYN) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Caps the option strip and sets the number subtracted for the "+N" label in bindGroupModels.
     */
    val maxVisibleCount = 5

    /**
     * Every "/" becomes a " / " wrapped in a font colour tag before HTML parsing. The collapsed
     * state uses strspecSummaryData only when Constants2.FLAG_R is set; every other case uses
     * sbTagData. onClick calls this again after it flips showType, so the source changes along
     * with the state.
     */
    fun bindSummaryText(mVo:PelvaTorListVo){

        var str = mVo.sbTagData.toString().replace("/",
                        "<font color='#cccccc'> / </font>")

        val strSummaryText = mVo.strspecSummaryData.toString().replace("/",
            "<font color='#cccccc'> / </font>")
        // Logs the converted summary text.
        AppUtils.log("strSummaryText >> " + strSummaryText)

        if(mVo.showType == 0 && Constants2.FLAG_R) {
            binding.tvLpCardCellTag.text = Html.fromHtml(strSummaryText)
        } else {
            val succinctText = ""

            if (succinctText.length > 0) {
                binding.tvLpCardCellTag.text = Html.fromHtml(succinctText)
            } else {
                binding.tvLpCardCellTag.text = Html.fromHtml(str)
            }
        }
    }

    /**
     * Entry point for one card. It first puts back the visibility and listeners that an earlier
     * card may have changed, then binds the sub-sections and the remaining rows.
     */
    fun bindItem(vo: PelvaTorListVo) {
        // infoVo is cleared on every bind. The log-URL calls in onClick run only while infoVo is
        // non-null.
        vo.infoVo = null

        // The favourite frame carries the card in its tag, which the fl_zzim branch of onClick
        // reads back.
        binding.cellLpCardBasic.viewPelvaTorImage.zzimFrame.setTag(vo)
        binding.cellLpCardBasic.viewPelvaTorImage.zzimFrame.setOnClickListener(this)
        binding.cellLpCardBasic.viewPelvaTorImage.zzimFrame.setVisibility(View.VISIBLE)

        goodsImageHolder.thumbnailView.setTag(vo)
        goodsImageHolder.thumbnailView.setOnClickListener(this)

        // These views are reset to visible because later steps, such as the status-text branch,
        // hide them for some cards.
        binding.cellLpCardBasic.frameLpCardMainPrice.visibility = View.VISIBLE
        binding.root.findViewById<View>(R.id.ll_lp_card_spec)?.visibility = View.VISIBLE
        binding.cellLpCardBasic.tvLpCardMainPriceCnt.visibility = View.VISIBLE
        binding.cellLpCardBasic.tvLpCardMainPriceText.visibility = View.VISIBLE

        binding.frameLpCardMain.visibility = View.VISIBLE
        binding.frameLpCardMain.tag = vo
        binding.frameLpCardMain.setOnClickListener(this)


        binding.cellLpCardBasic.tvLpCardMainName.tag = vo
        binding.cellLpCardBasic.tvLpCardMainName.setOnClickListener(this)

        if (vo.isKeywordDType()) {
            binding.srpDHint.visibility = View.VISIBLE
        } else {
            binding.srpDHint.visibility = View.GONE
        }

        // dataType is read before selectionView.bind, which receives the same object.
        val dataType = vo.dataType
        // isHitProduct is read before selectionView.hide(), so the reset cannot change this
        // bind's result.
        val isHitProduct = selectionView.bind(vo)

        // For SRP_TYPE data, the selection view is reset after bind has returned isHitProduct.
        if (dataType == Constants2.SRP_TYPE) {
            selectionView.hide()
        }

        // The option strip is bound before the price, and the news title is set before bindSpec,
        // because bindSpec's ellipsis callback adjusts the title's margin.
        bindGroupModels(vo)

        bindPriceAndImage(vo, isHitProduct)

        if (!AppUtils.isEmpty(vo.strTip)) {
            binding.tvLpCardMainNewsTitle.setVisibility(View.VISIBLE)
            binding.tvLpCardMainNewsTitle.setText(vo.strTip)
        } else {
            binding.tvLpCardMainNewsTitle.visibility = View.GONE
        }

        bindSpec(vo)
        bindCosmeticAttrs(vo)

        // For example, rank value 3 and name "X" give "3위 X".
        if (rankMode) {
            binding.cellLpCardBasic.tvLpCardMainName.text =
                "${vo.getTotRankValue()}위 " + vo.strModelName
        } else {
            binding.cellLpCardBasic.tvLpCardMainName.text = vo.strModelName
        }

        // The rating row is hidden when there is no review count. Otherwise strBbsPoint is parsed
        // as a float, and a non-numeric value throws NumberFormatException.
        if (AppUtils.isEmpty(vo.strBbsNum)) {
            binding.cellLpCardBasic.starOneLayout.ivItemStar1.visibility = View.GONE
            binding.cellLpCardBasic.tvLpCardMainCntWall.visibility = View.GONE
            binding.cellLpCardBasic.starOneLayout.tvFitbbsDetail.visibility = View.GONE
            binding.cellLpCardBasic.starOneLayout.tvBbsnum.visibility = View.GONE
        } else {
            binding.cellLpCardBasic.starOneLayout.tvFitbbsDetail.visibility = View.VISIBLE
            binding.cellLpCardBasic.starOneLayout.tvBbsnum.visibility = View.VISIBLE
            // A positive point is rounded to one decimal: 4.36 becomes 43.6, then 44, then 4.4,
            // formatted with the default locale's decimal separator.
            if (vo.strBbsPoint.toFloat() > 0) {
                binding.cellLpCardBasic.starOneLayout.ivItemStar1.visibility = View.VISIBLE
                binding.cellLpCardBasic.tvLpCardMainCntWall.visibility = View.VISIBLE
                binding.cellLpCardBasic.starOneLayout.tvFitbbsDetail.setTypeface(null, Typeface.BOLD)
                binding.cellLpCardBasic.starOneLayout.tvFitbbsDetail.text = String.format(
                        Locale.getDefault(),
                        "%.1f",
                        ((vo.strBbsPoint
                            .toFloat() * 10).roundToInt() / 10.0f).toDouble())
            } else {
                // A zero point hides the star and shows the literal "상품평" in normal weight in
                // place of a number.
                binding.cellLpCardBasic.starOneLayout.ivItemStar1.visibility =View.GONE
                binding.cellLpCardBasic.tvLpCardMainCntWall.visibility = View.GONE
                binding.cellLpCardBasic.starOneLayout.tvFitbbsDetail.setTypeface(null, Typeface.NORMAL)
                binding.cellLpCardBasic.starOneLayout.tvFitbbsDetail.text = "상품평"
            }
            // The review count is formatted by getStrMoney and wrapped in parentheses.
            binding.cellLpCardBasic.starOneLayout.tvBbsnum.text =
                java.lang.String.format(
                    "(%s)",
                    AppUtils.getStrMoney(vo.strBbsNum))
        }


        // The related-products row is hidden by default and shown only when relProdObj has a
        // non-empty button text.
        binding.cellLpCardBasic.llLpCardProdModel.visibility = View.GONE
        if (vo.relProdObj != null && vo.relProdObj!!.btnText.length > 0) {
            binding.cellLpCardBasic.tvLpProdTitle.text = vo.relProdObj!!.btnText
            var relProdCountTemp = vo.relProdObj!!.count

            // The count is capped at 99 and shown as "99+": 150 gives "99+", 99 also gives "99+",
            // and 42 gives "42".
            if (relProdCountTemp > 99) {
                relProdCountTemp = 99
            }

            if (relProdCountTemp == 99) {
                binding.cellLpCardBasic.tvLpProdCount.text = (relProdCountTemp
                        .toString() + "+")
            } else {
                binding.cellLpCardBasic.tvLpProdCount.text =
                    relProdCountTemp.toString() + ""
            }
            binding.cellLpCardBasic.llLpCardProdModel.visibility = View.VISIBLE
            binding.cellLpCardBasic.llLpCardProdModel.tag = vo
            binding.cellLpCardBasic.llLpCardProdModel.setOnClickListener(this)
        }


        // The unit price under the main price appears only for the "model" option view type, and
        // only when the option matching the card's own model has both unitText and unitPrice. The
        // first such option is used.
        binding.cellLpCardBasic.tvLpCardMainUnitText.visibility = View.GONE
        if ("model" == vo.optionViewType && vo.arrGroupModelList.isNotEmpty()) {
            vo.arrGroupModelList
                .find {
                    it.modelNo.equals(vo.strModelNo)
                            && !AppUtils.isEmpty(it.unitText)
                            && !AppUtils.isEmpty(it.unitPrice)
                }
                ?.also {
                    binding.cellLpCardBasic.tvLpCardMainUnitText.visibility = View.VISIBLE
                    binding.cellLpCardBasic.tvLpCardMainUnitText.text =
                        it.unitText +
                        "당 " +
                        it.unitPrice +
                        "원"
                }
        }

        // The AI review block and the event tips are exclusive: non-empty top3 shows the AI block
        // and hides the tip row, otherwise the tips are built.
        if (!vo.aiReviewTagObj.top3.isNullOrEmpty()) {
            binding.includeAi.aiReview.visibility = View.VISIBLE
            // One ThrottleClickListener instance with a 600ms interval is attached to the icon,
            // the card and the title.
            val aiClickListener = ThrottleClickListener(
                intervalMillis = 600
            ) { _ ->
                val aiItems = vo.aiReviewTagObj.list?.takeIf { it.isNotEmpty() }
                    ?: vo.aiReviewTagObj.top3?.takeIf { it.isNotEmpty() }

                // The full list is preferred and top3 is the fallback. Nothing opens when both are
                // null or empty.
                aiItems?.let {
                    if (it.isNotEmpty()) {
                        val aiBottomView = mPresenter.getmAct().aiBottomView

                        aiBottomView.bindAiItems(it, vo)
                        aiBottomView.showAnimated()

                        // The log name depends on isLevelZero: "lp_list" or "srp_list".
                        val screenName = if (mPresenter.isLevelZero()) "lp_list" else "srp_list"
                        mPresenter.sendLog("ai_review_${screenName}")
                    }
                }
            }
            binding.includeAi.aiIcon.setOnClickListener(aiClickListener)
            binding.includeAi.bottomCard.setOnClickListener(aiClickListener)
            binding.includeAi.aiTitle.setOnClickListener(aiClickListener)
            // data 에 따라서 item view 업데이트
            binding.includeAi.aiItemLayout.let { frame ->
                val inflater = LayoutInflater.from(frame.context)
                val items = vo.aiReviewTagObj.top3 ?: emptyList()

                // Existing tag cards are reused in place. Each card keeps its binding in root.tag,
                // and bind(view) covers a child without one. Extra children are removed after the
                // loop: 5 existing cards and 3 tags reuse the first three and remove two, starting
                // at index 3.
                var existingCount = frame.childCount

                items.forEachIndexed { index, item ->
                    val binding = if (index < existingCount) {
                        frame.getChildAt(index).let { view ->
                            (view.tag as? FilterCardBinding) ?: FilterCardBinding.bind(view)
                        }
                    } else {
                        FilterCardBinding.inflate(inflater, frame, true).apply {
                            root.tag = this
                        }
                    }

                    binding.nickName = item?.tgNm
                    // A tag is shown as checked only when its tgTp is exactly "P".
                    binding.checked = item?.tgTp == "P"

                    binding.root.setOnClickListener {
                        // A tag without tgNo does nothing when tapped. The log suffix is the
                        // 1-based position, for example tag1 for the first tag.
                        item?.tgNo?.let { tgNo ->
                            val screenName = if (mPresenter.isLevelZero()) "lp" else "srp"
                            mPresenter.sendLog("ai_review_${screenName}_list_tag${index + 1}")
                            mPresenter.openVipPageByTag(vo, tgNo.toInt().toString())
                        }
                    }
                }

                if (existingCount > items.size) {
                    frame.removeViews(items.size, existingCount - items.size)
                }
            }
            binding.llFrameLpCardMainTip.visibility = View.GONE
        } else {
            binding.includeAi.aiReview.visibility = View.GONE

            // Only events with icn_tp "2", "5" or "7" can become tips. The first two such events
            // are taken, in order.
            if (!vo.evtStrArr.isEmpty()) {
                binding.frameLpCardMainTip1.visibility = View.GONE
                binding.frameLpCardMainTip2.visibility = View.GONE

                val shown2Events: ArrayList<PelvaTorListVo.EvtContents> = ArrayList()
                // 최대 2개 까지 표시
                for (temp in vo.evtStrArr) {
                    if (temp.icn_tp == "2" ||
                            temp.icn_tp == "5" ||
                            temp.icn_tp == "7") {
                        if (shown2Events.size < 2) {
                            shown2Events.add(temp)
                        }
                    }
                }

                // Index 0 fills the first tip and index 1 the second. HTML tags are removed with a
                // regex before the text is shown, and the tag lets onClick find the link.
                shown2Events.forEachIndexed { index, contents ->
                    if (index == 0) {
                        binding.tvLpCardMainTipTitleTag1.setText(contents.icn_nm)
                        binding.tvLpCardMainTipTitle1.setText(
                            contents.evnt_view_cts.replace(("<[^>]*>").toRegex(), ""))
                        binding.frameLpCardMainTip1.visibility = View.VISIBLE
                        binding.frameLpCardMainTip1.tag = contents
                        binding.frameLpCardMainTip1.setOnClickListener(this)
                        binding.llFrameLpCardMainTip.visibility = View.VISIBLE
                    } else {
                        binding.tvLpCardMainTipTitleTag2.setText(contents.icn_nm)
                        binding.tvLpCardMainTipTitle2.setText(
                            contents.evnt_view_cts.replace(("<[^>]*>").toRegex(), ""))
                        binding.frameLpCardMainTip2.visibility = View.VISIBLE
                        binding.frameLpCardMainTip2.tag = contents
                        binding.frameLpCardMainTip2.setOnClickListener(this)
                        binding.llFrameLpCardMainTip.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.frameLpCardMainTip1.visibility = View.GONE  // 첫번째 및 두번째 탭이될 이벤트 텍스트 보여주지 않음.
                binding.frameLpCardMainTip2.visibility = View.GONE
            }

            // The container's visibility is recomputed from the two tip frames, so it is hidden
            // whenever neither tip is shown.
            if (binding.frameLpCardMainTip1.getVisibility() == View.GONE
                && binding.frameLpCardMainTip2.getVisibility() == View.GONE) {
                binding.llFrameLpCardMainTip.visibility = View.GONE
            } else {
                binding.llFrameLpCardMainTip.visibility = View.VISIBLE
            }
        }

        // The first viewable event drives the event badge. A non-null event also stops the
        // automatic choice of benefit row further down.
        val mEvtContents = vo.findFirstViewableEvent()

        var wowPrice = 0
        var benefitPrice = 0

        // Commas are stripped before parsing, so "1,500" becomes 1500. Each price is parsed in its
        // own try, and a price that fails to parse becomes 0.
        try {
            wowPrice = Integer.parseInt(vo.wowObj.price.replace(",", ""))
        } catch (e: Exception) {
            wowPrice = 0
        }
        try {
            benefitPrice = Integer.parseInt(vo.cardObj.price.replace(",", ""))
        } catch (e: Exception) {
            benefitPrice = 0
        }

        var existBenefit = false
        var existCard = false

        // Scans the presenter's selected filters: a BenefitsValue with objValue "4" sets
        // existBenefit, and any CardValue sets existCard.
        for (objSvo in mPresenter.selectList) {
            val obj = objSvo.obj

            if (obj is ListSpecVo.BenefitsValue) {
                if (objSvo.objValue == "4") {
                    existBenefit = true
                }

            } else if (obj is ListSpecVo.CardValue) {
                existCard = true
            }
        }

        // Hidden first. It is turned back on at the end only if one of its four rows ends up
        // visible.
        binding.cellLpCardBasic.llCardEvent.visibility = View.GONE
        // The delivery row is shown only when deliveryObj.type is non-empty and a badge spec
        // exists for that type. Otherwise it stays hidden.
        if (vo.deliveryObj.type.length > 0) {
            binding.cellLpCardBasic.tvFastPrice.text = vo.deliveryObj.option
            binding.cellLpCardBasic.llFastPrice.visibility = View.VISIBLE
            binding.cellLpCardBasic.llFastPrice.setTag(vo)
            binding.cellLpCardBasic.llFastPrice.setOnClickListener(this)

            val spec = (DefineVo.getInstance()
                .getSpecImgsByBadge(vo.deliveryObj.type))
            spec?.also { s ->
                val badgeSize = AppUtils.dp(mPresenter.getmAct(), 16)
                // The image height is 16dp and its width is lpModelRate times that. For example,
                // rate 2.5 at density 3 gives 48px tall and 120px wide.
                val imgWidth = (s.lpModelRate * badgeSize).toInt()
                // Color.parseColor throws IllegalArgumentException if badgeNameColor is not a
                // valid colour string.
                binding.cellLpCardBasic.tvFastPrice.setTextColor(Color.parseColor(s.badgeNameColor))
                GlideImageLoader.loadConditional(
                    this.mPresenter.getmAct(),
                    s.lpModelImg,
                    binding.cellLpCardBasic.ivFastPrice,
                    -1,
                    imgWidth,
                    badgeSize)
                binding.cellLpCardBasic.llFastPrice.visibility = View.VISIBLE

                // Posted so it runs after layout, when the widths are real. If text plus image
                // plus 2dp fills or exceeds the row, the row stacks vertically, otherwise it stays
                // horizontal.
                binding.cellLpCardBasic.llFastPrice.post(Runnable {
                    val widthText: Int = binding.cellLpCardBasic.tvFastPrice.width +
                            binding.cellLpCardBasic.ivFastPrice.width +
                            AppUtils.dp(mPresenter.getmAct(), 2)

                    if (widthText >= binding.cellLpCardBasic.llFastPrice.width) {
                        binding.cellLpCardBasic.llFastPrice.orientation = LinearLayout.VERTICAL
                    } else {
                        binding.cellLpCardBasic.llFastPrice.orientation = LinearLayout.HORIZONTAL
                    }
                })


            } ?:run {
                binding.cellLpCardBasic.llFastPrice.visibility = View.GONE
            }
        } else {
            binding.cellLpCardBasic.llFastPrice.visibility =View.GONE
        }

        // These rows are reset to hidden so the benefit logic below starts from a clean state on a
        // reused holder.
        binding.cellLpCardBasic.llCardPrice.visibility = View.GONE
        binding.cellLpCardBasic.llWowPrice.visibility = View.GONE
        binding.cellLpCardBasic.tvEventText.visibility = View.GONE

        // The event text is set by the presenter from the event's content and icon name.
        if (mEvtContents != null) {
            mPresenter.setBadgeText(
                mEvtContents.evnt_view_cts,
                mEvtContents.icn_nm,
                binding.cellLpCardBasic.tvEventText)
            binding.cellLpCardBasic.tvEventText.visibility = View.VISIBLE
        }

        // With no card filter, no benefit filter and no event, the row is chosen from the parsed
        // prices. A card price alone gives BENEFIT_BOTH, and a wow price alone gives BENEFIT_WOW.
        // When both are non-zero, card greater than wow gives BENEFIT_WOW, for example 3000
        // against 1500, and anything else gives BENEFIT_BOTH. An active filter decides instead.
        // With an event and no filter, the value stays -1 and no benefit row is shown.
        var BENEFIT_TYPE = -1
        val BENEFIT_BOTH = 2
        val BENEFIT_WOW = 3
        val BENEFIT_BOTH_ALL = 4

        if (!existCard && !existBenefit && mEvtContents == null) {
            if (benefitPrice != 0 || wowPrice != 0) {
                if (benefitPrice != 0 && wowPrice == 0) {
                    BENEFIT_TYPE = BENEFIT_BOTH
                } else if (wowPrice != 0 && benefitPrice == 0) {
                    BENEFIT_TYPE = BENEFIT_WOW
                } else if (benefitPrice > wowPrice) {
                    BENEFIT_TYPE = BENEFIT_WOW
                } else {
                    BENEFIT_TYPE = BENEFIT_BOTH
                }
            }
        } else if (existCard && !existBenefit) {
            BENEFIT_TYPE = BENEFIT_BOTH
        } else if (!existCard && existBenefit) {
            BENEFIT_TYPE = BENEFIT_WOW
        } else if (existCard && existBenefit) {
            BENEFIT_TYPE = BENEFIT_BOTH_ALL
        }

        // BENEFIT_BOTH shows only the card row and BENEFIT_WOW only the wow row, while
        // BENEFIT_BOTH_ALL can show both. A row appears only when its parsed price is non-zero,
        // and it shows the raw price string with its commas.
        when (BENEFIT_TYPE) {
            BENEFIT_BOTH -> {
                if (benefitPrice != 0) {
                    binding.cellLpCardBasic.llCardPrice.visibility = View.VISIBLE
                    binding.cellLpCardBasic.llWowPrice.visibility = View.GONE
                    binding.cellLpCardBasic.tvCardPrice.text = vo.cardObj.price
                    binding.cellLpCardBasic.tvCardName.text = vo.cardObj.card_name
                }

            }
            BENEFIT_BOTH_ALL -> {
                if (benefitPrice != 0) {
                    binding.cellLpCardBasic.llCardPrice.visibility = View.VISIBLE
                    binding.cellLpCardBasic.tvCardPrice.text = vo.cardObj.price
                    binding.cellLpCardBasic.tvCardName.text = vo.cardObj.card_name
                }

                if (wowPrice != 0) {
                    binding.cellLpCardBasic.llWowPrice.visibility = View.VISIBLE
                    binding.cellLpCardBasic.tvWowPrice.text =vo.wowObj.price
                }
            }

            BENEFIT_WOW -> {
                if (wowPrice != 0) {
                    binding.cellLpCardBasic.llCardPrice.visibility = View.GONE
                    binding.cellLpCardBasic.llWowPrice.visibility = View.VISIBLE
                    binding.cellLpCardBasic.tvWowPrice.text =vo.wowObj.price
                }

            }
        }

        // The card row always gets its tag and listener, even while hidden.
        binding.cellLpCardBasic.llCardPrice.setTag(vo)
        binding.cellLpCardBasic.llCardPrice.setOnClickListener(this)

        // The wrapper is shown if any one of the card, wow, delivery or event rows is visible.
        if (binding.cellLpCardBasic.llCardPrice.getVisibility() == View.VISIBLE
            || binding.cellLpCardBasic.llWowPrice.getVisibility() == View.VISIBLE
            || binding.cellLpCardBasic.llFastPrice.getVisibility() == View.VISIBLE
            || binding.cellLpCardBasic.tvEventText.getVisibility() == View.VISIBLE) {
            binding.cellLpCardBasic.llCardEvent.visibility = View.VISIBLE
        }

        // The health badge shows only when strSpecTag is exactly "health".
        if ("health" == vo.strSpecTag) {
            binding.cellLpCardBasic.viewPelvaTorImage.healthBadge.visibility = View.VISIBLE
        } else {
            binding.cellLpCardBasic.viewPelvaTorImage.healthBadge.visibility = View.GONE
        }

    }

    /**
     * Flips fZzim at once, before onClick asks the server, and plays the on or off animation for
     * the new state. The button colour changes only when the animation ends.
     */
    fun toggleLikeAnimation(mVo: PelvaTorListVo) {
        mVo.fZzim = !mVo.fZzim

        val animation = if (mVo.fZzim) {
            AnimationUtils.loadAnimation(itemView.context, R.anim.zzim_on)
        } else {
            AnimationUtils.loadAnimation(itemView.context, R.anim.zzim_off)
        }

        binding.cellLpCardBasic.viewPelvaTorImage.zzimIcon.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The colour change is skipped once the presenter reports the activity as gone.
                if (!mPresenter.isActivityGone()) {
                    if (mVo.fZzim) {
                        binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(
                            Color.parseColor(
                                "#cc1a70dd"
                            )
                        )
                    } else {
                        binding.cellLpCardBasic.viewPelvaTorImage.zzimCard.setCardBackgroundColor(
                            Color.parseColor(
                                "#33000000"
                            )
                        )
                    }
                }

            }
        })
    }

    /**
     * Dispatches by view id. Each branch reads its data from the view's tag and returns early when
     * the tag has the wrong type.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Flips showType, which bindSpec and bindSummaryText read, so the next bind of this card
        // keeps the new state. Expanding shows 30 lines, the detail text and related models.
        // Collapsing shows 2 lines and hides both.
        if (v.id == R.id.cl_card_spec_expand || v.id == R.id.iv_card_spec_expand) {
            val mVo = v.tag as? PelvaTorListVo ?: return
            if (mVo.showType == 0) {
                mVo.showType = 1
                binding.tvLpCardCellTag.maxLines = 30
                bindSummaryText(mVo)
                binding.ivCardSpecExpand.setImageResource(R.drawable.ic_spec_expand_up)
                if (mVo.getSpec2Text().length >0) {
                    binding.tvLpCardCellTagDetail.visibility = View.VISIBLE
                } else {
                    binding.tvLpCardCellTagDetail.visibility = View.GONE
                }
                if (mVo.relatedData != null && mVo.relatedData.arr.isNotEmpty()) {
                    binding.lpcardOptionSpecView.bind(mVo.relatedData.arr[0] as RelatedData.RelatedModelList, mPresenter)
                    binding.lpcardOptionSpecView.visibility = View.VISIBLE

                }
                mPresenter.sendLog("list_option_show")
            } else {
                mVo.showType = 0
                binding.tvLpCardCellTag.maxLines = 2
                bindSummaryText(mVo)
                binding.ivCardSpecExpand.setImageResource(R.drawable.ic_spec_expand_down)
                binding.tvLpCardCellTagDetail.visibility = View.GONE
                binding.lpcardOptionSpecView.visibility = View.GONE
                mPresenter.sendLog("list_option_hide")
            }

            binding.recyclerSgcardOption.requestLayout()
            // The same object is put back as the tag.
            v.setTag(mVo)

            // "list_info" is logged on every toggle, after the show or hide log.
            mPresenter.sendLog("list_info")

        } else if (v.id == R.id.iv_goods_image
            || v.id == R.id.tv_model_name
            || v.id == R.id.ll_goods_price
            || v.id == R.id.ll_delivery
            || v.id == R.id.ll_card_benefit
            || v.id == R.id.frame_lp_card_main) {

            // Before refreshSrp, clickEvent records the origin: 1 for the card benefit, 2 for
            // delivery, 0 for anything else. The info URL opened after that depends on which view
            // was tapped.
            val mVo = v.tag as? PelvaTorListVo
            if (mVo != null) {
                mPresenter.sendLog("list_product_vip")

                if (v.id == R.id.ll_card_benefit) {
                    mVo.clickEvent = 1
                    mPresenter.sendLog("cardDiscount_model")
                } else if (v.id == R.id.ll_delivery) {
                    mVo.clickEvent = 2
                    mPresenter.sendLog("todayDeparture_model")
                } else {
                    mVo.clickEvent = 0
                }

                // An extra log is sent when the product is at its 30-day lowest price.
                if (mVo.isMonthMinPriceYN) {
                    mPresenter.sendLog("list_product_vip_lowest_30days")
                }

                mPresenter.refreshSrp(mVo)
                // infoVo is set to null by bindItem, so these calls run only if it has been filled
                // since the last bind.
                if (mVo.infoVo != null) {
                    if (v.id == R.id.iv_goods_image) {
                        AppUtils.openInfoUrl(mVo.infoVo?.thumbnailLogUrl)
                    } else if (v.id == R.id.tv_model_name) {
                        AppUtils.openInfoUrl(mVo.infoVo?.titleLogUrl)
                    } else if (v.id == R.id.ll_goods_price) {
                        AppUtils.openInfoUrl(mVo.infoVo?.infoLogUrl)
                    } else {
                        AppUtils.openInfoUrl(mVo.infoVo?.titleLogUrl)
                    }
                }
            }
        } else if (v.id == R.id.ll_exhibition) {
            // Opens the ad link and log URL only when infoVo is present. Otherwise the tap does
            // nothing.
            val mVo = v.tag as? PelvaTorListVo

            if (mVo != null) {
                if (mVo.infoVo != null) {
                    AppUtils.openInfoUrl(mVo.infoVo?.adLogUrl)
                    mPresenter.openLink(mVo.infoVo?.adLinkUrl)
                    mPresenter.sendLog("list_exhibition")
                }
            }
        } else if (v.id == R.id.ll_rel_prod) {
            // Opens the related-products bottom view for the tagged card.
            val item = v.tag as? PelvaTorListVo ?: return
            mPresenter.getmAct().setBottomViewVisible(
                    true,
                    item,
                    PelvaTorBaseActivity.BOTTOM_TYPE_RELATION,
                    null
            )
        } else if (v.id == R.id.cl_option_more) {
            // Opens the full model list. The callback receives the chosen item: if it is a
            // GroupModelListNewVo for the card's own model, its isZzim is copied to fZzim. Any
            // non-null result then refreshes the card at its index in the presenter's list.
            val item = v.tag as? PelvaTorListVo ?: return
            mPresenter.sendLog("list_option_show_more")
            mPresenter.getmAct().setBottomViewVisible(
                    true,
                    item,
                    PelvaTorBaseActivity.BOTTOM_TYPE_MODEL_LIST
            ) {
                if (it != null) {
                    val lpModelData = it as? GroupModelListNewVo
                    lpModelData?.let {
                        if (item.strModelNo == lpModelData.modelNo) {
                            item.fZzim = lpModelData.isZzim
                        }
                    }
                    val idx = this.mPresenter.getObjects().indexOf(item)
                    if (idx > -1) {
                        this.mPresenter.notifyItemChangedSafely(idx)
                    }
                }
            }
        } else if (v.id == R.id.fl_zzim) {
            // The login check runs on the IO dispatcher and the UI work on Main. A logged-out user
            // sees the login sheet and nothing is toggled. Otherwise the animation flips fZzim
            // first, and the subscription call uses that new value.
            val vo = v.tag as? PelvaTorListVo ?: return

            mPresenter.sendLog("list_zzim")

            mPresenter.getmAct().lifecycleScope.launch(Dispatchers.IO) {
                val isLogin = mPresenter.getmAct().loginGate.isLogin()
                withContext(Dispatchers.Main) {
                    if (!isLogin) {
                        mPresenter.getmAct().showLoginSheet()
                        return@withContext
                    }
                    AppLog.log("zzim getIntModelNo ", vo.strModelNo)
                    toggleLikeAnimation(vo)
                    mPresenter.getmAct().toggleSubscription(vo, object : ZzimManager.ZzimListener {
                        // On success, the price-alert dialog opens only when the item is now a
                        // favourite. The option strip is then synced with modelSet true, so the
                        // matching option row shows the same state.
                        override fun onSuccess() {
                            if (vo.fZzim) {
                                ZzimMinPriceDialog(mPresenter.getmAct()).show()
                            }

                            val adapter = binding.recyclerSgcardOption.adapter
                            adapter?.let {
                                // The type check also covers a strip that has no adapter or a
                                // different one.
                                if (adapter is GroupModelOptionListAdater) {
                                    adapter.updateOptionSelected(true, vo.strModelNo, vo.fZzim)
                                }
                            }
                        }

                        override fun onData(obj: JSONObject) {
                        }

                        // onError only logs.
                        override fun onError() {
                            AppLog.error("[ZZIMonFail]")
                        }
                    })
                }
            }
        } else if (v.id == R.id.frame_lp_card_main_tip1 || v.id == R.id.frame_lp_card_main_tip2) {
            // A tip opens its link only when evnt_lnk_url is non-empty, logging
            // "model_event_exh_tip" first.
            val contentsTemp = v.tag as? PelvaTorListVo.EvtContents
            if (contentsTemp != null) {
                if (contentsTemp.evnt_lnk_url.length > 0) {
                    mPresenter.sendLog("model_event_exh_tip")
                    mPresenter.getmAct().loadUrlIfValid(
                        null,
                        contentsTemp.evnt_lnk_url, null)
                }
            }
        }
    }
}
