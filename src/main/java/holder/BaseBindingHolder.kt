package holder

import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.list.adapter.BaseBindingRecyclerAdapter

/**
 * Binding holder whose row may be a plain spacer: applyMargin sizes and colours the row.
 */
abstract class BaseBindingHolder<T>(binding: ViewDataBinding) : BaseBindingRecyclerAdapter.BindingViewHolder<T>(binding) {

    /** Makes the row height px high, filled with colorHex ("#rrggbb"); an empty colour keeps the background. */
    fun applyMargin(height: Float, colorHex: String) {
        val params = itemView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.height = height.toInt()
        itemView.layoutParams = params
        if (colorHex.isNotEmpty()) itemView.setBackgroundColor(Color.parseColor(colorHex))
    }
}
