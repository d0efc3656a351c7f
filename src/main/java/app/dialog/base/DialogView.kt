package app.dialog.base

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Content view of a builder-made dialog: inflates layoutResourceId as a data binding and shows
 * the values of a [DialogParam].
 */
abstract class DialogView<B : ViewDataBinding, P : DialogView.DialogParam> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Settings of one dialog; dialog is the window the buttons act on. */
    interface DialogParam {
        var dialog: DialogInterface?
    }

    abstract val layoutResourceId: Int

    val binding: B by lazy {
        DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutResourceId, this, true)
    }

    /** The param last bound. */
    var viewParam: P? = null

    abstract fun bind(viewParam: P)
}
