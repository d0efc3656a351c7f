/*
 * Binds a RecyclerView row that shows a minimum-price trend as a ListView nested inside it, or an
 * empty layout when there is no data. onBind picks which of the two layouts is visible. For a
 * non-empty list, settingListView attaches a new MinpriceTrendItemAdapter and then fixes the
 * ListView's height to the total of its rows, so the whole list is laid out at once inside the
 * outer list. The adapter fills each row's date, price and rate, colours the rate views by the
 * percent text, and caches each row's views in its tag.
 */
package com.minovo.android.act.main.minprice

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.vo.MinpriceVo

class MinpriceTrendListHolder(
        itemView: View,
        var context: Context
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Shown when the data list has rows, while its sibling below is shown when the list is empty;
     * onBind keeps exactly one of the two visible.
     */
    var ll_minprice_trend_list: LinearLayout = itemView.findViewById(R.id.ll_minprice_trend_list)
    var ll_minprice_trend_list_empty: LinearLayout = itemView.findViewById(R.id.ll_minprice_trend_list_empty)
    var lv_minprice_list: ListView = itemView.findViewById(R.id.lv_minprice_list)

    fun onBind(vo: MinpriceVo.MinpriceTrendList){
        // Both visibilities are set in each branch, so a rebound holder does not keep the state of
        // its previous item.
        if(vo.datalist.isEmpty()){
            ll_minprice_trend_list.visibility = View.GONE
            ll_minprice_trend_list_empty.visibility = View.VISIBLE
        }else{
            ll_minprice_trend_list.visibility = View.VISIBLE
            ll_minprice_trend_list_empty.visibility = View.GONE
            settingListView(vo)
        }

    }

    private fun settingListView(vo: MinpriceVo.MinpriceTrendList){
        lv_minprice_list.visibility = View.VISIBLE
        // A fresh adapter is built on every bind, so no row state carries over between items.
        val adapter = MinpriceTrendItemAdapter(context,vo.datalist)
        lv_minprice_list.setAdapter(adapter)
        // This must follow setAdapter, because setListViewHeight reads the adapter back from the
        // ListView and returns early if there is none.
        setListViewHeight(lv_minprice_list)
        lv_minprice_list.requestLayout()
        adapter.notifyDataSetChanged()
    }

    // Sizes the ListView to the sum of its measured rows so it does not scroll inside the RecyclerView
    private fun setListViewHeight(listView: ListView) {
        val listAdapter = listView.getAdapter() ?: return
        var totalHeight: Int = 0
        for (i in 0 until listAdapter.getCount()) {
            val listItem: View = listAdapter.getView(i, null, listView)
            // Each row is measured at its natural size, not at the list's width.
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            totalHeight += listItem.measuredHeight
        }
        val params: ViewGroup.LayoutParams = listView.getLayoutParams()
        // Dividers sit only between rows, so n rows add n - 1 divider heights: 3 rows of 40px with
        // a 2px divider give 120 + 2 * 2 = 124. This path is reached only with a non-empty list.
        params.height = totalHeight + listView.dividerHeight * (listAdapter.getCount() - 1)
        listView.setLayoutParams(params)
    }


    class MinpriceTrendItemAdapter constructor(
            var context: Context,
            var list: ArrayList<MinpriceVo.MinPriceTrend>
    ) : BaseAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = getItem(position)
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val viewHolder: ViewHolder
            val view: View?

            if (convertView == null) {
                view = inflater.inflate(R.layout.cell_minprice_trend, parent, false)
                viewHolder = ViewHolder(view!!)
                view.tag = viewHolder
            } else {
                // A row inflated earlier carries its ViewHolder in its tag, so the findViewById
                // lookups run once per inflated row. setListViewHeight passes null here, so each
                // row it measures is freshly inflated.
                viewHolder = convertView.tag as ViewHolder
                view = viewHolder.view
            }
            if (!TextUtils.isEmpty(item.week_date)) {
                try {
                    viewHolder.tv_date.setText(item.week_date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // An empty date writes an empty string, so a reused row does not keep the previous
                // date.
                viewHolder.tv_date.setText("")
            }

            viewHolder.tv_price.setText(item.minprice_text)
            viewHolder.tv_rate.setText(item.percent)
            val rate = item.percent
            // Any percent containing a minus sign, such as "-3%", takes the first colour. Only the
            // exact text "0%" is replaced by "-" and greyed, so "0.0%" and "+2%" fall to the last
            // branch.
            if (rate.contains("-")) {
                viewHolder.tv_rate.setTextColor(Color.parseColor("#d43031"))
                viewHolder.tv_rate_left.setTextColor(Color.parseColor("#d43031"))
                viewHolder.tv_rate_right.setTextColor(Color.parseColor("#d43031"))
            } else if (rate == "0%") {
                viewHolder.tv_rate.setText("-")
                viewHolder.tv_rate.setTextColor(Color.parseColor("#999999"))
                viewHolder.tv_rate_left.setTextColor(Color.parseColor("#999999"))
                viewHolder.tv_rate_right.setTextColor(Color.parseColor("#999999"))
            } else {
                viewHolder.tv_rate.setTextColor(Color.parseColor("#30a7f7"))
                viewHolder.tv_rate_left.setTextColor(Color.parseColor("#30a7f7"))
                viewHolder.tv_rate_right.setTextColor(Color.parseColor("#30a7f7"))
            }
            return viewHolder.view
        }

        override fun getItem(position: Int): MinpriceVo.MinPriceTrend {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            // The id comes from the item's hashCode, so two equal entries report the same id.
            return list[position].hashCode().toLong()
        }

        override fun getCount(): Int {
            return list.size
        }

        class ViewHolder(var base: View) {
            var tv_date: TextView
            var tv_price: TextView
            var tv_rate: TextView
            var tv_rate_left: TextView
            var tv_rate_right: TextView
            val view: View
                get() = base

            init {
                tv_date = base.findViewById(R.id.tv_date)
                tv_price = base.findViewById(R.id.tv_price)
                tv_rate = base.findViewById(R.id.tv_rate)
                tv_rate_left = base.findViewById(R.id.tv_rate_left)
                tv_rate_right = base.findViewById(R.id.tv_rate_right)
            }
        }
    }

}
