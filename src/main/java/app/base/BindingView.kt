package app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A custom view that inflates its layout (getLayoutResourceId) into itself as a data binding.
 */
abstract class BindingView<B : ViewDataBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun getLayoutResourceId(): Int

    val binding: B = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResourceId(), this, true)
}
