package com.minovo.android.util.recycler

import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.AppLog

class SlideItemAnimator : DefaultItemAnimator() {
    /**
     * Slides in from one view width to the left over 300 ms and returns true without calling
     * super.animateAdd.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // 추가 애니메이션
        val view = holder.itemView
        val animator = ObjectAnimator.ofFloat(view,
            View.TRANSLATION_X, -view.width.toFloat(), 0f)
        animator.duration = 300
        animator.addListener(AnimationEndListener { dispatchAddFinished(holder) })
        animator.start()

        return true
    }

    /**
     * Slides right by its width; at the end translationX is reset, so the recycled view shows in
     * place again.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        AppLog.log("animateRemove holder : ${holder.itemView}")
        // 제거 애니메이션
        val view = holder.itemView
        val animator = ObjectAnimator.ofFloat(view,
            View.TRANSLATION_X, 0f, view.width.toFloat())
        animator.duration = 300
        animator.addListener(AnimationEndListener {
            view.translationX = 0f
            dispatchRemoveFinished(holder)
        })
        animator.start()

        return true
    }

    /**
     * Clears the view's animation and lets super.endAnimation end the moves and changes it runs.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView?.clearAnimation()
        super.endAnimation(item)
    }
}
