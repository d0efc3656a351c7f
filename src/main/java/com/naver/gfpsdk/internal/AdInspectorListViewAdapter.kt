/*
 * Backs a list view that shows ad inspector rows: callers assign a list of ListItem values, and
 * getView turns each entry into one of four custom row views, filling it through the matching bind
 * method. Each ListItem subclass maps to exactly one view class. A recycled view is kept only when
 * its class matches; otherwise a fresh one is built from the parent's context.
 */
package com.naver.gfpsdk.internal

import ad.view.KeyValueView
import ad.view.LabeledFrameLayout
import ad.view.TextFoldableItemView
import ad.view.TextItemView
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.ColorRes
import app.ads.R

class AdInspectorListViewAdapter : BaseAdapter() {

    /**
     * Assigning a new list is the only way to change the rows, and the setter tells the attached
     * list view to redraw.
     */
    var items: List<ListItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItem(position: Int): ListItem {
        return items[position]
    }

    /**
     * Ids are just positions, so they do not stay stable when the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    // Reuses convertView only when it is of the view type the item needs.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Since getViewTypeCount is not overridden, BaseAdapter reports a single view type, so the
        // list may hand back a row of another class; the safe casts catch that. A position outside
        // the list yields an empty plain View instead of throwing, unlike getItem.
        return when (val item = items.getOrNull(position)) {
            is ListItem.KeyValueItem -> {
                (convertView as? KeyValueView ?: KeyValueView(parent.context)).also { bindKeyValue(it, item) }
            }

            is ListItem.LabelItem -> {
                (convertView as? LabeledFrameLayout ?: LabeledFrameLayout(parent.context)).also { bindLabel(it, item) }
            }

            is ListItem.TextItem -> {
                (convertView as? TextItemView ?: TextItemView(parent.context)).also { bindText(it, item) }
            }
            is ListItem.TextFoldableItem -> {
                (convertView as? TextFoldableItemView ?: TextFoldableItemView(parent.context)).also { bindTextFoldable(it, item) }
            }

            else -> View(parent.context)
        }

    }

    /**
     * Passes the color resource id straight to the view; KeyValueItem defaults it to
     * R.color.default_value_color.
     */
    fun bindKeyValue(keyValueView: KeyValueView, keyValueItem: ListItem.KeyValueItem) {
        keyValueView.setContent(keyValueItem.key, keyValueItem.value, keyValueItem.valueColorRes)
    }

    internal fun bindLabel(labelFrameLayout: LabeledFrameLayout, labelItem: ListItem.LabelItem) {
        labelFrameLayout.setLabelText(labelItem.text)
    }

    internal fun bindText(textItemView: TextItemView, textItem: ListItem.TextItem) {
        textItemView.setText2(textItem.text)
    }

    internal fun bindTextFoldable(textFoldableItemView: TextFoldableItemView, textFoldableItem: ListItem.TextFoldableItem) {
        textFoldableItemView.setContent(textFoldableItem.text1, textFoldableItem.text2, textFoldableItem.more)
    }

    /**
     * Each subclass overrides toString with a short name, e.g. Label(text=Ads) instead of the data
     * class default LabelItem(text=Ads).
     */
    sealed class ListItem {
        data class LabelItem(val text: String) : ListItem() {
            override fun toString(): String = "Label(text=$text)"
        }

        data class TextItem(val text: CharSequence?) : ListItem() {
            override fun toString(): String = "Text(text=$text)"
        }

        data class TextFoldableItem(
            val text1: CharSequence?,
            val text2: CharSequence?,
            val more: CharSequence?
        ) : ListItem() {
            override fun toString(): String = "TextFoldable(text1=$text1, text2=$text2, more=$more)"
        }

        data class KeyValueItem(
            val key: CharSequence?,
            val value: CharSequence?,
            @ColorRes val valueColorRes: Int = R.color.default_value_color
        ) : ListItem() {
            override fun toString(): String = "KeyValue(key=$key, value=$value, valueColorRes=$valueColorRes)"
        }
    }
}
