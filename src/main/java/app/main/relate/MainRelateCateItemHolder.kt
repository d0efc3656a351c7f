/*
 * Binds one category tab and handles taps on it. bind paints the tab as selected or unselected,
 * and a highlighted tab records its position in motherHolder.tabIndex. A tap computes a centring
 * offset, then passes it with the position to motherHolder.scrollTo, hands the tab to
 * motherHolder.select, and logs an event when the context is a MainActivity.
 */
package app.main.relate

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import androidx.core.content.ContextCompat

class MainRelateCateItemHolder(var itemView: View, var context: Context, var motherHolder: RelateHolder) :
    RecyclerView.ViewHolder(itemView) , View.OnClickListener{

    var layout : LinearLayout = itemView.findViewById(R.id.categoryLayout)

    var titleView : TextView  = itemView.findViewById(R.id.categoryTitle)


    fun bind(item :  RelateVo.CategorySet ,position: Int) {
        // The item is stored on the view's tag so onClick can read it back without a field.
        layout.tag = item
        layout.setOnClickListener(this)
        when(item.highlighted ){
            true -> {

                // tabIndex changes only when a highlighted tab is bound, so it keeps the last
                // highlighted position seen.
                motherHolder.tabIndex = position

                layout.background = ContextCompat.getDrawable(context,R.drawable.tabSelectedBg)
                titleView.setTextColor(Color.parseColor("#ffffff"))
            }
            else ->{
                layout.background = ContextCompat.getDrawable(context,R.drawable.tabUnselectedBg)
                titleView.setTextColor(Color.parseColor("#222222"))
            }
        }
        titleView.text = (item.tabName)
    }

    override fun onClick(v: View?) {

        if (v != null) {
            // A missing tag, or a tag of another type, ends the click with no effect.
            val item = v.tag as? RelateVo.CategorySet ?: return
            // scroll offset that centres the tapped tab
            val offsetX = (Constants2.SCREEN_WIDTH ) / 2 - ( layout.width / 2 + AppUtils.dpToPx(context,1) )

            // With SCREEN_WIDTH 1080, a 200px-wide tab and 1dp equal to 3px, offsetX is 540 - (100
            // + 3) = 437.
            motherHolder.scrollTo(offsetX,layoutPosition)
            motherHolder.select(item,v)
            (context as? MainActivity)?.logContentEvent("homemain_related_goods" , "category_tab_"+layoutPosition)


        }
    }
}
