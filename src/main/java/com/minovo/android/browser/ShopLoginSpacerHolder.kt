/*
 * A holder for empty spacer rows that binds no data, and its reset does nothing.
 */
package com.minovo.android.browser

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShopLoginSpacerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun reset() {}
}
