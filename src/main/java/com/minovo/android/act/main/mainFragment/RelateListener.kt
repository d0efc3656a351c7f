package com.minovo.android.act.main.mainFragment

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.main.relate.RelateHolder
import com.minovo.android.act.main.MainActivity

/**
 * Told by the related-goods block when a category whose goods are not loaded yet is selected, so
 * they can be loaded into the holder.
 */
interface RelateListener {
    fun onRelateSelected(
        activity: MainActivity?,
        owner: LifecycleOwner?,
        category: String,
        relModelNo: String,
        holder: RelateHolder,
        clicked: View?
    )
}
