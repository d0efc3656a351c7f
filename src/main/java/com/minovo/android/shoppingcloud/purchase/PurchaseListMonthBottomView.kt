/*
 * A bottom sheet that lists selectable dates, marks the checked one and reports a tapped date to
 * an onDateChanaged listener. Either constructor inflates the sheet, wires the background and the
 * close button to call hideBottomSheet with 300, and calls setAnimation from the base view. onbind
 * must be called afterwards with the dates. Each call sizes the list to the number of rows and
 * attaches a fresh PurchaseDateSelectorAdapter.
 */
package com.minovo.android.shoppingcloud.purchase

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.shoppingcloud.purchase.PurchaseListActivityKt.onDateChanaged
import com.minovo.android.shoppingcloud.purchase.PurchaseListPresenter.SelectorDate
import com.minovo.android.util.Cons
import com.minovo.android.views.DefaultBottomView

class PurchaseListMonthBottomView : DefaultBottomView {

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    /**
     * This is set in initialize, which both constructors call, and onbind reuses it to inflate the
     * adapter's rows.
     */
    lateinit var inflater: LayoutInflater

    fun initialize(context: Context) {
        inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.cell_zzim_bottom, this, true)

        findViewById<RecyclerView>(R.id.recycler_bottom_view).layoutManager = LinearLayoutManager(context)
        // The default height is 240/360 of the screen height held in Cons, and onbind recomputes
        // it from the number of dates.
        findViewById<RecyclerView>(R.id.recycler_bottom_view).layoutParams.height = Cons.MAIN_SCREEN_HEIGHT * 240 / 360

        frame_bottom_background = findViewById<LinearLayout>(R.id.frame_bottom_background);
        frame_bottom_background.setOnClickListener {
            hideBottomSheet(300L)
        }

        (findViewById(R.id.tv_title) as TextView).setText("기간선택");

        (findViewById(R.id.btn_close) as ImageButton).setOnClickListener(View.OnClickListener {
            hideBottomSheet(300L)
        })

        //폴더 관리버튼 gone
        findViewById<View>(R.id.btn_zzim_folder_manager).setVisibility(View.GONE)
        setAnimation()
    }

    fun onbind(datas: ArrayList<SelectorDate>, listener: onDateChanaged) {
        val adapter: PurchaseDateSelectorAdapter = PurchaseDateSelectorAdapter(datas, listener, context, inflater);

        // Allows 40 units per date plus one extra row, capped at 240: 3 dates give 160, and 6
        // dates give 280, which falls back to 240. The next line turns units into pixels as screen
        // height times units over 360.
        val size  = if(((datas.size + 1) * 40) < 240) (datas.size + 1) * 40 else 240
        findViewById<RecyclerView>(R.id.recycler_bottom_view).layoutParams.height = Cons.MAIN_SCREEN_HEIGHT * size / 360
        findViewById<RecyclerView>(R.id.recycler_bottom_view).adapter = adapter
        adapter.notifyDataSetChanged()
    }

    class PurchaseDateSelectorAdapter(val mList: ArrayList<SelectorDate>, var listener: onDateChanaged, var context: Context, var inflater: LayoutInflater) : RecyclerView.Adapter<PurchaseDateSelectorAdapter.PurchaseDateSelectorHolder>() {

        override fun getItemCount(): Int {
            return mList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseDateSelectorHolder {
            val view = inflater.inflate(R.layout.cell_purchase_selectdate_item, parent, false)
            return PurchaseDateSelectorHolder(view, viewType)
        }

        override fun onBindViewHolder(holder: PurchaseDateSelectorHolder, position: Int) {
            holder.onBind(mList[position])
        }

        /**
         * Ids equal positions, so they do not follow an item when mList changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class PurchaseDateSelectorHolder(view: View, viewType: Int) : RecyclerView.ViewHolder(view) {

            var rootView: View = view;

            /**
             * Every bind sets either the checked or the unchecked style in full, so a recycled row
             * never keeps the previous item's color or check icon.
             */
            fun onBind(item: SelectorDate) {
                (rootView.findViewById(R.id.tv_selected_date) as TextView).setText(item.getFulldateText())
                if (item.checked) {
                    (rootView.findViewById(R.id.tv_selected_date) as TextView).setTextColor(Color.parseColor("#ef2d4d"));
                    (rootView.findViewById(R.id.iv_selected_check) as ImageView).setVisibility(View.VISIBLE);
                } else {
                    (rootView.findViewById(R.id.tv_selected_date) as TextView).setTextColor(Color.parseColor("#666666"));
                    (rootView.findViewById(R.id.iv_selected_check) as ImageView).setVisibility(View.GONE);
                }

                // The listener receives the SelectorDate itself, and this adapter never changes
                // any checked flag, so the highlight moves only when onbind supplies updated data.
                rootView.setOnClickListener({
                    listener.onDateChanged(item)
                });

            }
        }
    }

}
