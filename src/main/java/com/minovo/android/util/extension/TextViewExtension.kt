package com.minovo.android.util.extension

import android.graphics.Paint
import android.widget.TextView

fun TextView.setStrikeText(contents:String){
    // Combines with the existing flags, so strike-through is added to them.
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    this.text = contents
}
