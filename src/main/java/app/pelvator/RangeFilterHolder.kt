/*
 * Renders a health-range filter card inside a RecyclerView row. bind reads a ListSpecVo.Custom
 * from the row's vo and sets up a RangeSlider from its contObj limits. It then restores the range
 * from the first health entry in the presenter's selectList, or uses the full limits when there is
 * none. setRangeValues is the one path that writes the slider values, the min/max text fields and
 * the markers; bind, the SpecMenuHolder chips and user drags all reach it. A block posted after
 * layout places a reference badge, line and label at the first number in contObj.unitSuffix.
 */
package app.pelvator

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.HealthUnitSliderBinding
import androidx.core.content.ContextCompat
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.views.LinearLayoutManagerWrapper
import com.minovo.android.views.holder.pelvator.LpBravaTecFilterAdapter
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.ListSpecVo.Custom.SpecMenuVo
import com.minovo.android.vo.pelvator.LpSelect
import com.google.android.material.slider.RangeSlider

/**
 * binder(HealthUnitSliderBinding)+데이터를 받아 렌더링.
 */
class RangeFilterHolder(
    var presenter: LpListPresenter,
    var binder: HealthUnitSliderBinding,
) : RecyclerView.ViewHolder(binder.root) {

    /**
     * Replaced on every bind. SpecMenuHolder reads contObj.selectedText from here, and the chip
     * adapter is created only after this is set.
     */
    var customSpec: ListSpecVo.Custom = ListSpecVo.Custom()
    /**
     * Set to contObj.defaultValue on bind. A chip whose title, with selectedText removed, equals
     * this string shows its tag card.
     */
    var selectedValue: String = ""

    /**
     * vo must be non-null and carry a ListSpecVo.Custom in data, otherwise the cast fails.
     */
    fun bind(vo: ListBravaTecFilterVo?, position: Int, adapter: LpBravaTecFilterAdapter) {
        customSpec = vo?.data as ListSpecVo.Custom

        // The drawable only serves as a presence check; when it resolves, only the thumb radius is
        // set to 10dp.
        ContextCompat
            .getDrawable(presenter.activity, R.drawable.sliderThumb)
            ?.let {
                // setCustomThumbDrawable(it) needs material 1.8+, whose resources the build's aapt cannot read
                binder.rangeSlider.thumbRadius = AppUtils.dpToPx(presenter.activity, 10)
            }

        var contUnit: String? = ""
        var contSelectedText: String? = ""
        binder.ivSearch.setColorFilter(Color.parseColor("#ffffff"))
        // The slider limits come from contObj. contUnit and contSelectedText are captured for the
        // posted positioning block below and stay empty when contObj is null.
        customSpec.contObj
            ?.let {
                binder.rangeSlider.valueFrom = it.minPrice.toFloat()
                binder.rangeSlider.valueTo = it.maxPrice.toFloat()
                contUnit = it.unitSuffix
                contSelectedText = it.selectedText
                Utilk.applyColoredText(
                    binder.tvKnows,
                    customSpec.contObj?.startText,
                    customSpec.contObj?.endText,
                    "#1a70dd"
                )
                selectedValue = it.defaultValue
            }
        // 선택된 값 추출
        var selected: LpSelect? = null
        // Only the first entry whose obj is a SpecMenuVo with isHealth set counts as the current
        // health range.
        presenter.selectList
            ?.let {
                for (s in it) {
                    val menuVo = s.obj as? ListSpecVo.Custom.SpecMenuVo
                    if (menuVo != null && menuVo.isHealth) {
                        selected = s
                        break
                    }
                }
            }
        if (selected != null) {
            val selectedMenuVo = selected?.obj as? SpecMenuVo
            selectedMenuVo
                ?.let {
                    val specNo: String = it.strSpecGroupTitle
                    // Removing selectedText leaves the bare numbers. With a selectedText of "mg",
                    // the title "10~30mg" becomes "10~30" and gives the range 10 to 30, while
                    // "20mg" gives 20 to 20.
                    val contWordls = specNo.replace(customSpec.contObj!!.selectedText, "")

                    if (contWordls.contains("~")) {
                        val value = contWordls.split("~")
                        if (value.size >= 2) {
                            setRangeValues(value[0], value[1])
                        }
                    } else {
                        setRangeValues(contWordls, contWordls)
                    }
                }
        } else {
            // 미선택일 때
            customSpec.contObj
                ?.let {
                    // With no selection, the range spans the whole track from minPrice to
                    // maxPrice.
                    setRangeValues(customSpec.contObj?.minPrice.toString(), customSpec.contObj?.maxPrice.toString())
                }
        }

        // The presenter flag is set to true by a user drag and to false by a chip click.
        setSearchEnabled(presenter.isHealthMcActive)

        binder.tvTitle.text = customSpec.strSpecCateTitle

        binder.tvSubTitle.text = "식약처 하루권장량 " + customSpec.contObj!!.unitSuffix + customSpec.contObj!!.selectedText

        // Passing the slider's current values back through setRangeValues re-syncs the text fields
        // and markers. Float strings such as "10.0" parse back unchanged.
        setRangeValues(binder.rangeSlider.values[0].toString(), binder.rangeSlider.values[1].toString())
        // 초기 UI 설정
        binder.rangeSlider.trackHeight = AppUtils.dpToPx(presenter.activity, 8)
        binder.rangeSlider.trackActiveTintList = ColorStateList.valueOf(Color.parseColor("#1a70dd"))
        binder.rangeSlider.trackInactiveTintList = ColorStateList.valueOf(Color.parseColor("#e6eaf1"))
        binder.rangeSlider.haloRadius = 0

        // 클릭 리스너
        binder.mcGoPage
            ?.setOnClickListener {
                presenter.sendContentLog("filter", "click_content_guide")
                presenter.openLink(customSpec.contObj?.guideLink)
            }

        // 위치 업데이트
        binder.root.post {
            // Runs after layout, so trackWidth, trackSidePadding and view widths are measured.
            // minPoint is the number before the first "~" in unitSuffix, or the whole suffix when
            // there is no "~". A null result leaves the badge, line and label where they are.
            val minPoint = contUnit?.let {
                if (it.contains("~")) {
                    val parts = it.split("~")
                    Utilk.parseNumber(parts[0])
                } else {
                    Utilk.parseNumber(it)
                }
            }

            val tagWidth = binder.rangeSlider.trackSidePadding
            val sliderWidth = binder.rangeSlider.trackWidth
            val min = binder.rangeSlider.valueFrom
            val max = binder.rangeSlider.valueTo

            minPoint?.let {
                // Example: valueFrom 0, valueTo 100, minPoint 30, track width 600 and side padding
                // 20 give ratio 0.3, position 180 and dynamicWidth 200, so an 80px badge gets x =
                // 160.
                val widthMin = it.toInt() - min
                val widthMax = max - min

                val minX = sliderWidth * ((min - min) / widthMax)
                val maxX = sliderWidth * (widthMax / widthMax)

                val trackRatio = widthMin / widthMax // 현재 위치 비율 적용
                val sliderPosition = sliderWidth * trackRatio
                val dynamicWidth = tagWidth + sliderPosition

                // 배지 위치 (트랙 범위 안으로 제한)
                val badgeX = dynamicWidth - binder.mcBadge.width / 2
                // minX is always 0 and maxX is the track width. A badge that would start at or
                // before 0 is pinned to 0, and one whose right edge reaches maxX is set to maxX
                // minus half its width.
                if (badgeX <= minX) {
                    binder.mcBadge.x = minX
                } else if (binder.mcBadge.width + badgeX >= maxX) {
                    binder.mcBadge.x = maxX - binder.mcBadge.width / 2
                } else {
                    binder.mcBadge.x = badgeX
                }

                binder.vLine.x = dynamicWidth - binder.vLine.width / 2
                binder.tvLineText.text = minPoint.toString() + contSelectedText
                // 텍스트 위치 (트랙 범위 안으로 제한)
                val textX = dynamicWidth - binder.tvLineText.width / 2
                if (textX <= minX) {
                    binder.tvLineText.x = minX
                } else if (binder.tvLineText.width + textX >= maxX) {
                    binder.tvLineText.x = maxX - binder.tvLineText.width / 2
                } else {
                    binder.tvLineText.x = textX
                }
            }
            // The thumb markers use the same value-to-x mapping as repositionThumbs, shifted by
            // 4dp, without the side padding.
            val currentValues = binder.rangeSlider.values
            val minValue = currentValues[0]
            val fmax = currentValues[1]
            val widthMin = minValue - min
            val widthMax = max - min

            val positionMax = ((fmax - min) / widthMax) * sliderWidth

            binder.ivMinPoint.x =
                (widthMin / widthMax) * sliderWidth + AppUtils.dpToPx(presenter.activity, 4)
            binder.ivMaxPoint.x = positionMax + AppUtils.dpToPx(presenter.activity, 4)

            // 위치가 잡힌 뒤 표시
            if (binder.ivMinPoint.visibility == View.GONE) {
                // The markers and badge group are revealed only after they have been positioned,
                // so they never appear at stale coordinates.
                binder.ivMinPoint.visibility = View.VISIBLE
            }
            if (binder.ivMaxPoint.visibility == View.GONE) {
                binder.ivMaxPoint.visibility = View.VISIBLE
            }
            if (binder.clBadge.visibility == View.INVISIBLE) {
                binder.clBadge.visibility = View.VISIBLE
            }
        }
        // 검색 버튼
        binder.mcSearch
            ?.setOnClickListener {
                // The selection stores the two text fields joined by "~", with selectedText
                // appended for the group title, so the parsing at the top of bind can read it
                // back. An exception before addSelect, such as a non-numeric strGpno, skips the
                // selection.
                try {
                    val selectVo: SpecMenuVo = SpecMenuVo()
                    selectVo.isSelected = true
                    selectVo.isHealth = true
                    selectVo.isHealthSort = true
                    selectVo.isHealthFinding = true
                    val strSpecNo: String = binder.minSlider.text.toString() + "~" + binder.maxSlider.text.toString()
                    selectVo.strSpecNo = strSpecNo
                    val strSpecGroupTitle: String = binder.minSlider.text.toString() + "~" + binder.maxSlider.text.toString() + customSpec.contObj!!.selectedText
                    selectVo.strSpecGroupTitle = strSpecGroupTitle
                    val strIsHealthCSort: String = binder.minSlider.text.toString() + "~" + binder.maxSlider.text.toString()
                    selectVo.strIsHealthCSort = strIsHealthCSort
                    selectVo.parentIndex = customSpec.strGpno.toInt()
                    presenter.view.addSelect(selectVo)
                    presenter.sendContentLog("filter", "filter_content_search")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        // Each bind builds a new chip adapter that receives this holder. Every menu item is
        // flagged isHealth and gets its title minus selectedText as its sort key before the list
        // is handed over.
        binder.rvHealthUnit.layoutManager = LinearLayoutManagerWrapper(presenter.activity, RecyclerView.HORIZONTAL, false)
        val unitAdapter = ListSpecAdapter(presenter, presenter.activity, this, adapter)
        binder.rvHealthUnit.adapter = unitAdapter
        for (menuVo in customSpec.specMenuList) {
            menuVo.isHealth = true
            menuVo.strIsHealthCSort = menuVo.strSpecGroupTitle.replace(customSpec.contObj!!.selectedText, "")
        }

        unitAdapter.replaceItems(customSpec.specMenuList)

        binder.rangeSlider.stepSize = 1f
        binder.rangeSlider.isTickVisible = false
        binder.rangeSlider.tickInactiveTintList
        // Cleared first so that a recycled holder does not stack one listener per bind.
        binder.rangeSlider.clearOnChangeListeners()
        binder.rangeSlider.addOnChangeListener { slider, value, fromUser ->
            onRangeChanged(slider, value, fromUser)
        }
    }

    /**
     * Enabled gives the accent background and accepts clicks; disabled greys the button out and
     * ignores clicks.
     */
    fun setSearchEnabled(enabled: Boolean) {
        if (enabled) {
            binder.mcSearch.setCardBackgroundColor(
                Color.parseColor("#1a70dd")
            )
            binder.mcSearch.isEnabled = true
        } else {
            binder.mcSearch.setCardBackgroundColor(
                Color.parseColor("#999999")
            )
            binder.mcSearch.isEnabled = false
        }
    }

    /**
     * Maps each value to x in proportion to its place between valueFrom and valueTo. With range 0
     * to 200, values 50 and 150 and trackWidth 400, the markers land at 100 and 300 plus 4dp.
     */
    fun repositionThumbs() {
        val trackWidth = binder.rangeSlider.trackWidth
        val valueFrom = binder.rangeSlider.valueFrom
        val valueTo = binder.rangeSlider.valueTo
        val currentValues = binder.rangeSlider.values
        val fmin = currentValues[0]
        val fmax = currentValues[1]

        // Calculate ratio based on values
        val minOffset = (fmin - valueFrom)
        val valueRange = (valueTo - valueFrom)
        val positionMin = (minOffset / valueRange) * trackWidth
        val positionMax = ((fmax - valueFrom) / (valueTo - valueFrom)) * trackWidth

        binder.ivMinPoint.x = (positionMin + AppUtils.dpToPx(presenter.activity, 4)) // Start Margin 적용
        binder.ivMaxPoint.x = (positionMax + AppUtils.dpToPx(presenter.activity, 4)) // Start Margin 적용
    }

    /**
     * A side that does not parse as a float keeps contObj's minPrice or maxPrice. Equal ends hide
     * minSlider and middleSlider, leaving only maxSlider. The texts show values truncated to Int,
     * so 12.7 shows as 12.
     */
    fun setRangeValues(leftString: String, rightString: String) {
        var leftVal = customSpec.contObj?.minPrice?.toFloat()
        var rightVal = customSpec.contObj?.maxPrice?.toFloat()
        try {
            leftVal = leftString.toFloat()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        try {
            rightVal = rightString.toFloat()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        binder.rangeSlider.values =
            listOf(leftVal, rightVal)

        if (leftVal == rightVal) {
            binder.minSlider.visibility = View.GONE
            binder.middleSlider.visibility = View.GONE
        } else {
            binder.minSlider.visibility = View.VISIBLE
            binder.middleSlider.visibility = View.VISIBLE
        }

        // Sync displayed values
        binder.minSlider.setText(leftVal?.toInt().toString())
        binder.maxSlider.setText(rightVal?.toInt().toString())

        // Update thumb positions
        repositionThumbs()
    }

    /**
     * Programmatic writes from setRangeValues are skipped here, so they never enable search.
     */
    fun onRangeChanged(
        slider: RangeSlider, value: Float, fromUser: Boolean
    ) {
        if (fromUser) {
            // The first drag enables search and stores that in the presenter, so the next bind
            // keeps it enabled.
            if (!binder.mcSearch.isEnabled) {
                presenter.isHealthMcActive = true
                setSearchEnabled(presenter.isHealthMcActive)
            }
            // Sync displayed values.
            val values = binder.rangeSlider.values
            // Equality is judged after truncation to Int, matching the displayed texts.
            if (values[0].toInt().toString() == values[1].toInt().toString()) {
                binder.minSlider.visibility = View.GONE
                binder.middleSlider.visibility = View.GONE
            } else {
                binder.minSlider.visibility = View.VISIBLE
                binder.middleSlider.visibility = View.VISIBLE
            }
            binder.minSlider.setText(values[0].toInt().toString())
            binder.maxSlider.setText(values[1].toInt().toString())

            // Update thumb positions
            repositionThumbs()
        }
    }

    companion object
}
