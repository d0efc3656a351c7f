/*
 * Holds a row with one text view, and bind attaches the click listener given at creation to that
 * text view, so taps on the text reach it.
 */
package com.minovo.android.browser.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R

class TextButtonViewHolder(itemView: View, var context: Context, var clickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    var textView:TextView

    init {
        textView = itemView.findViewById(R.id.accumulate_button_text)
    }

    fun bind(){
        textView.setOnClickListener(clickListener)
    }
}
