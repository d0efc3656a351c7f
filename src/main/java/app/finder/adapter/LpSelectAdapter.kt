/*
 * Lists the filter selections currently in effect, one LpSelectViewHolder per LpSelect, each
 * inflated from the lpSelectItem layout. The inflater is taken once from the presenter's activity
 * when the adapter is built.
 */
package app.finder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.vo.pelvator.LpSelect

class LpSelectAdapter constructor(presenter: LpListPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mInflater: LayoutInflater
    var presenter: LpListPresenter = presenter
    var items: ArrayList<LpSelect> = ArrayList()

    init {
        mInflater = presenter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    /**
     * Replaces the contents in place. It sends no change notification itself.
     */
    fun replaceItems(newItems: ArrayList<LpSelect>) {
        items.clear()
        items.addAll(newItems)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LpSelectViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every position uses the same holder type, so viewType is ignored.
        return LpSelectViewHolder(presenter, mInflater.inflate(R.layout.lpSelectItem, parent, false), this)
    }
}
