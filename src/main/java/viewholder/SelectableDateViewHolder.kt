/*
 * Shows the CPP popular malls in a two-column grid with a more/close toggle below. bind picks how
 * many malls the inner adapter shows. A tap on the toggle reports the item's current isExpanded;
 * the holder never flips it itself.
 */
package viewholder

import androidx.recyclerview.widget.GridLayoutManager
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.MoreListBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter

/**
 * The CPP popular-mall list: its malls in a grid (all of them when expanded, one row otherwise) and a more/close
 * toggle that reports the current expansion.
 */
class SelectableDateViewHolder(
    private val binding: MoreListBinding,
    private val activity: MinovoBaseActivity?,
    private val onCheckedChange: ((Boolean) -> Unit)? = null
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.ShoppingMallListItem? = null
    private val malls = CppItemAdapter(activity)

    override fun onCreated() {
        binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, COLUMNS)
        binding.setAdapter(malls)
        // The current state is reported, not its opposite, so the listener must decide the new
        // state and rebind.
        binding.moreLayout.setThrottleClickListener { item?.let { onCheckedChange?.invoke(it.isExpanded) } }
    }

    override fun bind(listItem: CppItem) {
        val list = listItem as? CppItem.ShoppingMallListItem ?: run { item = null; return }
        item = list
        // Collapsed shows only the first COLUMNS malls, one grid row: five malls give two. A list
        // of two or fewer is shown whole.
        malls.submitList(if (list.isExpanded) list.item else list.item.take(COLUMNS))
        // The toggle's visibility flag is true only when some mall would be hidden when collapsed,
        // i.e. three or more malls.
        binding.setVisible(list.item.size > COLUMNS)
        binding.moreText.text = if (list.isExpanded) "닫기" else "더보기"
        binding.executePendingBindings()
    }

    companion object {
        private const val COLUMNS = 2
    }
}
