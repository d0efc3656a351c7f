/*
 * Shows a list of LpSelect options, each drawn by the same option holder, which is inflated from
 * one layout and given the presenter. replaceItems swaps the contents but does not notify the
 * adapter, so the caller must trigger the redraw.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.views.holder.pelvator.LpBravaTecOptionSelectItemHolder
import com.minovo.android.vo.pelvator.LpSelect

class LpSelectAdapter(var presenter: LpListPresenter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items : ArrayList<LpSelect> = arrayListOf()
    /**
     * The inflater comes from the presenter's activity, so that activity must be set before the
     * adapter is built.
     */
    var inflater: LayoutInflater = presenter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The ID is derived from the item's hashCode, so two items with equal hashes get the same ID.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    /**
     * Copies the elements into the adapter's own list but does not notify; a notify call has to
     * follow for the rows to change.
     */
    fun replaceItems(newItems : ArrayList<LpSelect>) {
        items.clear()
        items.addAll(newItems)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only this holder type is bound, and onCreateViewHolder always creates it.
        when (holder) {
            is LpBravaTecOptionSelectItemHolder -> {

                val item = items[position]
                holder.bindOption(item,position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = inflater.inflate(R.layout.LP_OPTION_SELECT,parent,false)

        return LpBravaTecOptionSelectItemHolder(presenter, view)
    }

}
