package com.minovo.android.subscription.tab

import app.main.activity.MinovoBaseActivity
import app.binding.TitleListBinding
import holder.SimpleBaseHolder
import ads3.AdItem

/**
 * Row for an AdItem. Size, title and isLast go to the base holder, and each bind delegates to
 * bindSimple.
 */
class TabSimpleItemHolder(binding:TitleListBinding,activity: MinovoBaseActivity?,size:String? = null,title:String? = null,isLast:Boolean =false): SimpleBaseHolder<AdItem>(binding,activity,size,title,isLast = isLast) {
    override fun bindItem(item: AdItem) {
        bindSimple(item)
    }
}
