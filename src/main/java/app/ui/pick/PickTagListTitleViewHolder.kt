/*
 * Holds a section title row of the pick tag list, filling its title_text view with the title of
 * the PickTagListTitle passed to bind.
 */
package app.ui.pick

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.vo.PickDataVo

class PickTagListTitleViewHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {
    var titleView: TextView = itemView.findViewById<TextView>(R.id.title_text)
    fun bind(vo: PickDataVo.PickTagListTitle) {
        titleView.setText(vo.title)
    }
}
