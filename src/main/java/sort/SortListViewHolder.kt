package sort

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SortListBinding
import app.finder.adapter.BravaTecFilterAdapter
import app.listing2.LpListPresenter
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.SortSelectVo

/**
 * The SORT (and RECOM_FILTER) row of the smart finder: its title over a horizontal list of the
 * choices. A SORT row lists the sort cells of the page type (LP or SRP); a list-valued row lists
 * its entries as they are.
 */
class SortListViewHolder(
    val presenter: LpListPresenter,
    val binding: SortListBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = BravaTecFilterAdapter(presenter)

    init {
        binding.sortListView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.sortListView.adapter = adapter
    }

    fun bind(filterVo: ListBravaTecFilterVo) {
        binding.titleView.text = filterVo.title
        binding.titleView.visibility = if (filterVo.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val data = filterVo.data
        val list = ArrayList<Any>()
        if (data is SortSelectVo) list.addAll(data.getSortListByType(presenter.urlType))
        else if (data is List<*>) data.filterNotNull().forEach { list.add(it) }
        adapter.replaceItems(list)
    }
}
