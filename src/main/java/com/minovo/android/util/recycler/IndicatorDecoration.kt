/*
 * Draws a white shape with rounded left corners behind the selected RecyclerView row and slides it
 * between rows. animateIndicatorToPosition animates indicatorTop and indicatorBottom over 100 ms
 * toward the new row's bounds and invalidates on each frame, so onDraw redraws with the in-between
 * values. Both fields hold -1 until bounds are first stored, and onDraw then uses the selected
 * row's own position. Scrolling refreshes the stored bounds only while the listener added by
 * attachToRecyclerView is registered.
 */
package com.minovo.android.util.recycler

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IndicatorDecoration : RecyclerView.ItemDecoration() {
    private val paint: Paint
    var selectedPosition = 0 // 선택된 아이템의 위치 추적
        private set
    private var indicatorTop = -1f
    private var indicatorBottom = -1f

    init {
        paint = Paint().apply {
            color = Color.parseColor("#ffffff")
            this.style = Paint.Style.FILL
        }
    }

    /**
     * doneListener runs when the animation ends, at once if the row has no bound holder, and never
     * if an exception is thrown.
     */
    fun animateIndicatorToPosition(lifecycleScope : LifecycleCoroutineScope, recyclerView: RecyclerView, position: Int, doneListener: (()->Unit)? = null) {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Set first, so onDraw follows the new row even when no animation runs.
                selectedPosition = position

                recyclerView.findViewHolderForAdapterPosition(position)?.let { newIndicatorHolder ->
                    // 초기 값 설정
                    val currentTop = if (indicatorTop != -1f) indicatorTop else 0f
                    // On the first run the animation starts from top 0 and the new row's height.
                    // For example, a 120 px row at y 360 moves from 0..120 to 360..480.
                    val currentBottom = if (indicatorBottom != -1f) indicatorBottom else newIndicatorHolder.itemView.height.toFloat()

                    val newIndicatorTop = newIndicatorHolder.itemView.y
                    val newIndicatorBottom = newIndicatorTop + newIndicatorHolder.itemView.height

                    // 애니메이션 생성 및 업데이트
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.duration = 100
                    animator.addUpdateListener { valueAnimator ->
                        val fraction = valueAnimator.animatedValue as Float
                        // Interpolates by the animated value: at 0.5 in that example, the top is
                        // 180 and the bottom is 300.
                        indicatorTop = currentTop + fraction * (newIndicatorTop - currentTop)
                        indicatorBottom = currentBottom + fraction * (newIndicatorBottom - currentBottom)
                        recyclerView.invalidate()
                    }
                    animator.addListener(AnimationEndListener(doneListener))

                    // 애니메이션 시작
                    animator.start()
                } ?: run {
                    // 뷰 홀더를 찾을 수 없는 경우
                    doneListener?.invoke()
                }
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        }
    }

    private val scrollListener : RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // 스크롤 위치 변경 시 인디케이터 위치 업데이트
            updateIndicatorBounds(recyclerView)
        }
    }

    // 스크롤 리스너 초기화
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
    }

    // 리스너 제거
    fun detachFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Dimensions are read from resources on every draw. left is a fixed x offset from the
        // RecyclerView's edge, while the right edge follows the row's right.
        val left = parent.context.resources.getDimension(R.dimen.indicatorOffset)
        val indicatorVPadding = parent.context.resources.getDimension(R.dimen.indicatorPadding)
        val indicatorRadius = parent.context.resources.getDimension(R.dimen.indicatorRadius)

        // Selected 뷰 홀더 찾기
        val indicatorHolder = parent.findViewHolderForAdapterPosition(selectedPosition) ?: return
        // The vertical padding is applied inward at both ends, so stored bounds of 360..480 with 8
        // px of padding draw from 368 to 472.
        val indicatorTop = if (indicatorTop == -1f) indicatorHolder.itemView.y.toFloat() + indicatorVPadding else indicatorTop + indicatorVPadding
        val indicatorRight = indicatorHolder.itemView.right.toFloat()
        val indicatorBottom = if (indicatorBottom == -1f) indicatorHolder.itemView.y.toFloat() + indicatorHolder.itemView.height.toFloat() - indicatorVPadding else indicatorBottom - indicatorVPadding

        // Traces the top edge, the right side and the bottom, then two quarter arcs of radius
        // indicatorRadius round the left corners; the right corners stay square.
        val outlineRect = Path()

        // top
        outlineRect.moveTo(left + indicatorRadius, indicatorTop)
        outlineRect.lineTo(indicatorRight, indicatorTop)

        // right
        outlineRect.lineTo(indicatorRight, indicatorBottom)
        outlineRect.lineTo(left + indicatorRadius, indicatorBottom)

        // Bottom left 라운드
        outlineRect.arcTo(left, indicatorBottom - (2 * indicatorRadius), left + (2 * indicatorRadius), indicatorBottom, 90f, 90f, false)

        // Top left 라운드
        outlineRect.lineTo(left, indicatorTop + indicatorRadius)
        outlineRect.arcTo(left, indicatorTop, left + (2 * indicatorRadius), indicatorTop + (2 * indicatorRadius), 180f, 90f, false)

        outlineRect.close()

        c.drawPath(outlineRect, paint)
    }

    /**
     * Stores the selected row's current bounds. If that row has no holder, for example when it is
     * scrolled off screen, the last bounds are kept unchanged.
     */
    private fun updateIndicatorBounds(recyclerView: RecyclerView) {
        // Selected 뷰 홀더 찾기
        val indicatorHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition) ?: return
        indicatorTop = indicatorHolder.itemView.y.toFloat()
        indicatorBottom = indicatorHolder.itemView.y.toFloat() + indicatorHolder.itemView.height.toFloat()
        recyclerView.invalidate()
    }
}
