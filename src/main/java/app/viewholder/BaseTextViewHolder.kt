/*
 * Text row holder that writes text into the binding's errorMessage, using a default string
 * resource when text is null or empty.
 */
package app.viewholder

import app.binding.ErrorIconBinding
import app.list.adapter.BaseBindingRecyclerAdapter.BindingViewHolder
import com.minovo.android.R

/**
 * 텍스트 ViewHolder
 */
abstract class BaseTextViewHolder<T>(val binding: ErrorIconBinding) : BindingViewHolder<T>(binding) {

    /** 텍스트 */
    open var text: String? = null

    /**
     * 텍스트 설정
     */
    fun bindText() {
        var message = text

        if (!message.isNullOrEmpty()) {
            binding.errorMessage = text
        } else {
            binding.errorMessage = appContext.getString(R.string.error_default_message)
        }

        // Applies the binding change immediately rather than on the next frame.
        binding.executePendingBindings()
    }

}
