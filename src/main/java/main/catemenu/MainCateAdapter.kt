/*
 * Feeds category cells to a RecyclerView: replaceCells takes lists from the section holder, and
 * each row is inflated from a data-binding layout into a MainCateMenuItemHolder.
 */
package main.catemenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainCateCellBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.vo.MainCateVo

class MainCateAdapter(val activity: MinovoBaseActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val cells = ArrayList<MainCateVo.MainCateCellVo>()

    override fun getItemCount(): Int {
        return cells.size
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the cell's hashCode, so equal cells share an id.
        return cells[position].hashCode().toLong()
    }

    fun replaceCells(data: List<MainCateVo.MainCateCellVo>) {
        // An empty list keeps the old cells, yet a redraw is still requested.
        if (data.isNotEmpty()) {
            cells.clear()
            cells.addAll(data)
        }
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MainCateMenuItemHolder)?.bind(cells[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: MainCateCellBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.main_cate_cell,
            parent,
            false
        )
        // Rows are always built compact, which the holder stores in the binding's selected flag.
        return MainCateMenuItemHolder(activity, binding, true)
    }

}
