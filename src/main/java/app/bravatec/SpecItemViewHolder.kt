/*
 * Binds one spec code value to an underlined TextView, stripping markup before rendering.
 */
package app.bravatec

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.ListSpecVo

class SpecItemViewHolder(var presenter: LpListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView){



    fun bindData(data: ListSpecVo.CodeValue) {
        // Each tag is replaced by a space and every @ removed before fromHtml, so "<b>A</b>@B"
        // becomes " A B".
        itemView.findViewById<TextView>(R.id.yt).text = AppUtils.fromHtml(data.name.replace(Regex("<[^>]*>"), " ").replace("@", ""))
        // This assignment adds underline to the existing paint flags.
        itemView.findViewById<TextView>(R.id.yt).apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }

    }
}
