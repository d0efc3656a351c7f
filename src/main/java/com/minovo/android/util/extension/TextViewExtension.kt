package com.minovo.android.util.extension

import android.graphics.Paint
import android.widget.TextView

fun TextView.setStrikeText(contents:String){
    // Assigns instead of combining, so strike-through becomes the only paint flag.
    this.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    this.text = contents
}
