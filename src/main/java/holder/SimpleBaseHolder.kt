package holder

import androidx.recyclerview.widget.RecyclerView
import ads3.AdItem
import app.binding.TitleListBinding
import app.main.activity.MinovoBaseActivity

/**
 * Base of the list rows that show one ad goods (CPC) item in a titled row: the goods name as title, mall and price
 * as sub title; a tap opens the goods' url. size and title name the ad slot; the last row has no bottom line.
 */
abstract class SimpleBaseHolder<T>(
    val binding: TitleListBinding,
    val activity: MinovoBaseActivity?,
    val size: String? = null,
    val title: String? = null,
    val isLast: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bindItem(item: T)

    fun bindSimple(item: AdItem) {
        binding.tvTitle.text = item.name ?: ""
        binding.tvTitleSub.text = listOfNotNull(item.mallName?.takeIf { it.isNotEmpty() }, if (item.price > 0) "%,d원".format(item.price) else null).joinToString(" ")
        binding.setShowBottom(!isLast)
        binding.root.setOnClickListener { item.url?.takeIf { it.isNotEmpty() }?.let { activity?.loadUrlIfValid(null, it, null) } }
    }
}
