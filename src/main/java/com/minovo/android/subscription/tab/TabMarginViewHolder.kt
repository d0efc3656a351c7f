/*
 * Binds a spacer row by passing its height and color to applyMargin, using an empty string when
 * the color is null.
 */
package com.minovo.android.subscription.tab

import holder.BaseBindingHolder

import app.binding.SearchInputBinding

class TabMarginViewHolder(binding: SearchInputBinding) :
	BaseBindingHolder<TabMarginData>(binding) {
	override fun bind(item: TabMarginData) {
		applyMargin(item.height, item.backgroundColor ?: "")
	}

}
