/*
 * Fades added items in from transparent and fades removed items out, each over 300 ms. Full
 * opacity is restored when a removal ends or an animation is cut short, so reused views are not
 * left invisible.
 */
package com.minovo.android.util.recycler

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FadeItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.alpha = 0f
        holder.itemView.animate().alpha(1f).setDuration(300).start()
        return super.animateAdd(holder)
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate()
            .alpha(0f)
            .setDuration(300)
            .withEndAction {
                // Reset before dispatching, so the view is opaque when it is reused.
                holder.itemView.alpha = 1f
                dispatchRemoveFinished(holder)
            }
            .start()
        // 제거 완료는 애니메이션 종료 시점에 직접 알림
        return false
    }

    override fun endAnimation(holder: RecyclerView.ViewHolder) {
        holder.itemView.alpha = 1f
        super.endAnimation(holder)
    }
}
