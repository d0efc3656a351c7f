/*
 * Binds a section label row by passing the label's text to the base title holder's bindTitle, with
 * the binding, activity and content type handed to that base at construction.
 */
package com.minovo.android.subscription.tab

import app.main.activity.MinovoBaseActivity
import app.binding.ExpandableTitleBinding
import app.viewholder.BaseTitleViewHolder

class TabBaseItemHolder(binding: ExpandableTitleBinding,activity: MinovoBaseActivity?, var tag: Any? = null,val faContentType:String) : BaseTitleViewHolder<TabSubscribeModels.SectionLabel>(binding, activity,faContentType) {
    val binding2 = binding

    override fun bind(item: TabSubscribeModels.SectionLabel) {
        val title = item.text
        bindTitle(title)
    }
}
