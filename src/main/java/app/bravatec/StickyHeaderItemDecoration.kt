/*
 * Pins the header of the current section to the top of a RecyclerView by drawing it in onDrawOver.
 * The header is found by walking back from the top visible child through SectionCallback, then
 * bound into a separate ViewHolder that is cached in stickyHolder and reused while its position
 * and view type match. When the child just below the pinned header is itself a header, the old
 * header is drawn pushed up, either clipped or faded. A touch listener treats a press on the
 * pinned header as a toggle of its filter's expanded state.
 */
package app.bravatec

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.getChildMeasureSpec
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo

class StickyHeaderItemDecoration(parent: RecyclerView, private val fadeHeader: Boolean = false, private val sectionCallback: SectionCallback, private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Adapter position paired with the detached holder bound for it; null forces the next draw to
     * create, bind and measure a new one.
     */
    private var stickyHolder: Pair<Int, RecyclerView.ViewHolder>? =
        null

    init {
        val adapter = parent.adapter
        // Only a full onChanged drops the cache; range notifications, including the one sent by
        // the toggle below, keep the cached header.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                stickyHolder = null
            }
        })
        // A layout change can alter the parent's size, so the cached header must be measured
        // again.
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> stickyHolder = null }
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                // Without a cached header nothing is pinned, so all touches pass through to the
                // list.
                if (stickyHolder?.second?.itemView?.bottom == null) {
                    return false
                }
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    val bottom: Int = stickyHolder?.second?.itemView?.bottom!!

                    // The cached view is laid out at the origin, so its bottom equals its measured
                    // height.
                    if (motionEvent.y <= bottom) {
                        // 토글 버튼 영역을 터치한 것으로 판단
                        if(stickyHolder?.second?.itemView?.tag!=null){
                            if(stickyHolder?.second?.itemView?.tag is ListBravaTecFilterVo){
                                val vo = stickyHolder?.second?.itemView?.tag as ListBravaTecFilterVo
                                // The toggle also closes the "more" state, and the analytics event
                                // is chosen from the new expanded value.
                                vo.setExpanded(!vo.isExpanded())
                                vo.setMoreOpened(false)

                                if(!vo.isExpanded()) {
                                    ((context as Activity).application as ApplicationMinovo).trackSelectContent("lp_filter","detail_close")

                                } else {
                                    ((context as Activity).application as ApplicationMinovo).trackSelectContent("lp_filter","detail_open")
                                }

                                stickyHolder?.first?.toInt()?.let {
                                    // Refreshes from the header to the end, for example header at
                                    // 3 with 10 items gives count 7, positions 3 to 9.
                                    parent.adapter?.notifyItemRangeChanged(it,parent.adapter?.itemCount!!-it)
                                }
                            }

                        }

                        // Consuming the press keeps it from reaching the list under the header,
                        // even when the tag is not a filter.
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * onDrawOver runs after the items are drawn, so the header appears on top of them.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // 첫 번째로 보여지는 아이템을 찾는다.
        val topChild = parent.findChildViewUnder(
            parent.paddingLeft.toFloat(), parent.paddingTop.toFloat()
        ) ?: return

        // 첫 번째 아이템의 adapter 포지션을 얻는다.
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // 첫 번째 아이템이 section header(group 의 대표 아이템)을 얻는다.
        val sectionHeaderView = getHeaderView(topChildPosition, parent) ?: return
        val sectionHeaderViewBottom = sectionHeaderView.bottom

        // 두번째 아이템(section header 아래의 아이템)이 section header 인지 검사한다.
        var touchPosition = sectionHeaderViewBottom + parent.paddingTop
        val childInContact = findChildUnder(parent, touchPosition) ?: return

        // 아래 아이템이 section header 이면 헤더가 밀려 올라가는 모양으로 그린다.
        if (sectionCallback.isHeaderPosition(parent.getChildAdapterPosition(childInContact))) {
            drawPushedHeader(canvas, sectionHeaderView, childInContact, parent.paddingTop)
            return
        }

        // 캔버스 가장 위(여기선 paddingTop) 에 섹션을 그려준다 (없으면 섹션을 새로 그린다)
        drawHeader(canvas, sectionHeaderView, parent.paddingTop)
    }

    private fun drawHeader(canvas: Canvas, sectionHeaderView: View, top: Int) {
        canvas.save()
        canvas.translate(0f, top.toFloat())
        sectionHeaderView.draw(canvas)
        canvas.restore()
    }

    /**
     * The header holder is never attached to the parent, so it is measured by hand: width exactly
     * the parent's minus padding per its layout params, height unspecified so it takes its natural
     * height.
     */
    private fun measureAndLayout(parent: ViewGroup, view: View) {

        val widthSpec = MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.UNSPECIFIED)
        view.measure(
            getChildMeasureSpec(
                widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
            ), getChildMeasureSpec(
                heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Scans children linearly using decorated bounds with margins; top is inclusive and bottom
     * exclusive, so a shared edge belongs to the lower child.
     */
    private fun findChildUnder(parent: RecyclerView, downY: Int): View? {
        val childCount = parent.childCount
        var index = 0
        while (index < childCount) {
            val child = parent.getChildAt(index)
            val childBounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, childBounds)
            if (childBounds.bottom > downY && childBounds.top <= downY) {
                return child
            }
            index += 1
        }
        return null
    }

    /**
     * Walks back from position until SectionCallback reports a header: with a header at 2,
     * position 5 checks 5, 4, 3, 2 and returns 2; with none, NO_POSITION.
     */
    private fun findHeaderPosition(position: Int): Int {
        // find section header position above adapter position
        var index = position
        while (!sectionCallback.isHeaderPosition(index)) {
            index -= 1
            if (index < 0) {
                return RecyclerView.NO_POSITION
            }
        }
        return index
    }

    private fun getHeaderView(position: Int, parent: RecyclerView): View? {
        if (parent.adapter == null) return null
        val headerPosition = findHeaderPosition(position) // 헤더의 포지션을 가져오고
        if (headerPosition == RecyclerView.NO_POSITION) return null
        val headerType = parent.adapter?.getItemViewType(headerPosition) ?: return null
        val headerHolder: RecyclerView.ViewHolder // 홀더를 가져온다.

        if (stickyHolder?.first  == headerPosition
            && stickyHolder?.second?.itemViewType == headerType
        ) {
            // stickyHolder 가 가지고 있는 뷰홀더가 같은 포지션, 같은 headerType 이면 그대로 사용한다.
            headerHolder = stickyHolder?.second ?: return null
        } else {
            // 같지 않다면 새롭게 홀더를 생성해 가져온다.
            headerHolder = parent.adapter?.createViewHolder(parent, headerType) ?: return null
            // onBindViewHolder is called directly because the holder is detached and used only for
            // drawing.
            parent.adapter?.onBindViewHolder(headerHolder, headerPosition)
            measureAndLayout(parent, headerHolder.itemView)
            stickyHolder = Pair<Int, RecyclerView.ViewHolder>(headerPosition, headerHolder)

        }
        return headerHolder.itemView
    }

    private fun drawPushedHeader(
        canvas: Canvas, header: View, caughtChild: View, paddingTop: Int
    ) {
        // 자식 View가 canvas 가장 위보다 얼마나 떨어져 있는지를 구한다.
        val childOffset = caughtChild.top - header.height

        canvas.save()

        if (!fadeHeader) {
            // clip 이 변경된 이후 그려지는 view 들은 clipRect 의 적용을 받는다.
            // 따라서, clipRect 로 그려질 헤더의 영역을 지정하고
            canvas.clipRect(
                0, paddingTop, canvas.width, paddingTop + header.height
            )
        } else {
            // faded
            val headerAlpha = (caughtChild.top - paddingTop) / caughtChild.height.toFloat()
            canvas.saveLayerAlpha(
                RectF(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat()),
                (255 * headerAlpha).toInt()
            )
        }

        // 세로 방향으로 childOffset 만큼 아래로 translation 한다.
        // 이렇게 보정하면 자식의 뷰가 헤더를 밀고올라오는 듯한 애니메이션을 만든다.
        canvas.translate(0f, childOffset.toFloat())

        header.draw(canvas)

        // saveLayerAlpha adds a second save level, so the fade path restores twice.
        if (fadeHeader) {
            canvas.restore()
        }

        canvas.restore()
    }

    /**
     * Supplied by the adapter's owner; tells which adapter positions are section headers.
     */
    interface SectionCallback {
        fun isHeaderPosition(position: Int): Boolean
    }
}
