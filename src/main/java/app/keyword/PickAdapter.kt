/*
 * Shows a row of keyword tabs from a list of PickData.PickKeyword items. updateData swaps in the
 * list and rebinds all rows, and onBindViewHolder hands each item to a PickViewHolder, which
 * paints it as selected or not. A tapped tab asks the parent MainPickListViewHolder to scroll and
 * select that keyword, then logs the tap when the context is a MainActivity.
 */
package app.keyword

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import androidx.core.content.ContextCompat

class PickAdapter(var context: Context, var motherHolder: MainPickListViewHolder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held by reference; updateData replaces it and never copies it.
     */
    var items:ArrayList<PickData.PickKeyword> = ArrayList()
    var inflater: LayoutInflater
    var activity: MinovoBaseActivity

    init {
        // The context must be a MinovoBaseActivity; any other Context throws ClassCastException when the
        // adapter is built.
        activity = context as MinovoBaseActivity
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids come from each item's hashCode, so items with equal hash codes share an id.
        return items[position].hashCode().toLong()
    }

    fun updateData(mdata: ArrayList<PickData.PickKeyword>) {
        // An empty list is ignored and the old tabs stay, but the notify below still rebinds every
        // row.
        if(!mdata.isEmpty()) {
            items=mdata
        }
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only works on holders made by onCreateViewHolder.
        val viewHolder = holder as PickViewHolder

        if(items.size>0) {
            // Position wraps by modulo: with 5 items, position 7 binds item 2.
            var pos = position % items.size
            var vo = items[pos]
            viewHolder.bind(vo, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view= inflater.inflate(R.layout.pickKeywordItem,parent,false)
        return PickViewHolder(view,context, motherHolder)
    }

    /**
     * Holds one tab and handles its taps through the parent holder.
     */
    class PickViewHolder(itemView: View, var context: Context, var motherHolder: MainPickListViewHolder): RecyclerView.ViewHolder(itemView), View.OnClickListener{
    var view: View = itemView
    var container:LinearLayout
    var titleView:TextView
        var bindPosition=0
    init {
        container = itemView.findViewById(R.id.pickKeywordContainer)
        titleView = itemView.findViewById(R.id.pickKeywordTitle)
    }

    fun bind(vo: PickData.PickKeyword, position: Int) {
            this.bindPosition = position
            // The tag carries the keyword so onClick can read it back from the tapped view.
            container.tag=vo
            container.setOnClickListener(this)
            // The select flag chooses both background and text colour.
            if(vo.select){
                container.background = ContextCompat.getDrawable(context, R.drawable.pickKeywordSelectedBackground)
                titleView.setTextColor(Color.parseColor("#ffffff"))
            }else{
                container.background = ContextCompat.getDrawable(context, R.drawable.pickKeywordBackground)
                titleView.setTextColor(Color.parseColor("#222222"))
            }

        titleView.text = vo.keyword
    }
    override fun onClick(view: View?) {
        view?.let {
            // offset that brings the tapped tab to the centre
            val offsetCenter =
                ((Constants2.SCREEN_WIDTH / 2) - (container.width / 2 + AppUtils.dpToPx(context, 1)))
            // With SCREEN_WIDTH 1080, a 200px tab and 1dp as 3px, the offset is 540 - (100 + 3) =
            // 437.
            motherHolder.scrollToOffset(offsetCenter, layoutPosition)

            // Only a view tagged with a keyword leads to selection and logging.
            if (it.tag is PickData.PickKeyword) {
                val vo = it.tag as PickData.PickKeyword
                motherHolder.selectKeyword(vo)

                (context as? MainActivity)?.run {
                    // The event name uses a one-based tab index.
                    logContentEvent("homemain_pick", "pick_tab_${position + 1}")
                }
            }
        }
    }
}
}
