/*
 * Shows a full-screen dialog that lists sort options and unit choices for a listing screen in a
 * RecyclerView. showList opens the dialog, logs the event and fills the adapter with a list built
 * by the presenter's sort selector. The adapter draws sort cells and unit rows with separate
 * holders. A tap on either kind of row goes through the adapter's selectItem, which updates the
 * selection flags, refreshes the rows and dismisses the dialog; the holder then passes the chosen
 * item to the listener. The dialog, adapter and holders all share the presenter and listener given
 * to the constructor.
 */
package com.minovo.android.util

import app.main.activity.MinovoBaseActivity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.SortSelectCellVo
import app.listing2.LpListPresenter

class LpSortListDialog(
    context: MinovoBaseActivity,
    mPresenter: LpListPresenter,
    mListner: OnItemSelectedListener,
) : Dialog(context) {
    var mContext: MinovoBaseActivity
    var presenter: LpListPresenter
    var adapter: SortListAdapter
    var listener: OnItemSelectedListener

    /**
     * Dismisses only while the dialog is showing, so calling onDismiss on a dialog that is already
     * closed does nothing.
     */
    val dismissListener = object : OnDismissListener {
        override fun onDismiss() {
            if(isShowing)
                dismiss()
        }
    }

    init {
        this.mContext = context
        this.presenter = mPresenter
        this.listener = mListner

        // The adapter is built here, before onCreate runs, so showList can submit data to it. It
        // gets this dialog so that selectItem can close it.
        adapter = SortListAdapter( presenter, context, listener, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_list_sort)
        window?.setBackgroundDrawableResource(R.color.c_clear)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setCanceledOnTouchOutside(true)

        // Stable ids come from getItemId, which uses each item's hashCode.
        adapter.setHasStableIds(true)


        // The list scrolls vertically with a linear layout, and up to 20 off-screen item views are
        // kept in the cache.
        findViewById<RecyclerView>(R.id.listSpec).setLayoutManager(LinearLayoutManager(mContext))
        findViewById<RecyclerView>(R.id.listSpec).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.listSpec).setItemViewCacheSize(20)
        findViewById<RecyclerView>(R.id.listSpec).setAdapter(adapter)

        findViewById<Button>(R.id.dissmissBtn).setOnClickListener {
            dismiss()
        }

        // This sets a second click listener on the same dissmissBtn id, which replaces the first
        // one; both listeners only dismiss.
        findViewById<View>(R.id.dissmissBtn).setOnClickListener {
            dismiss()
        }

    }

    override fun show() {
        super.show()
    }

    /**
     * super.show() triggers onCreate on the first show, so the RecyclerView already has its
     * adapter when the list is submitted. flag and category go to buildFilteredList together with
     * the presenter's URL type, and the last argument is false.
     */
    fun showList(flag: Boolean, category: String) {
        super.show()
        presenter.sendLog("list_sort")
        adapter.submitList(presenter.getSortSelect().buildFilteredList(presenter.getUrlType(), category, presenter, flag, false))
    }

    class SortListAdapter(
        mPresenter: LpListPresenter,
        context: MinovoBaseActivity,
        mListner: OnItemSelectedListener,
        dialog: LpSortListDialog
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Sort cells and unit rows map to these types. Any other item type returns -200 and gets
         * the progress layout.
         */
        val VIEW_TYPE_CELL = 1
        val VIEW_TYPE_UNIT = 2

        var inflater: LayoutInflater
        var context: MinovoBaseActivity
        var presenter: LpListPresenter
        var items = ArrayList<Any>()
        var listener: OnItemSelectedListener
        var dialog: LpSortListDialog

        init {
            this.presenter = mPresenter
            this.context = context
            this.listener = mListner
            this.dialog = dialog

            inflater = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }


        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * The id is the item's hashCode widened to Long. Together with setHasStableIds, it lets
         * RecyclerView match rows across notifyDataSetChanged.
         */
        override fun getItemId(position: Int): Long {
            return items[position].hashCode().toLong()
        }

        override fun getItemViewType(position: Int): Int {
            val vo = items[position]
            return when(vo) {
                is SortSelectCellVo -> {
                    VIEW_TYPE_CELL
                }
                is ListSpecVo.UnitData -> {
                    VIEW_TYPE_UNIT
                }
                else -> {
                    -200
                }
            }
        }

        /**
         * Binding is chosen by holder class. A ProgressViewHolder receives no data.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vo = items[position]

            if(holder is LpSortItemHolder) {
                val holder = holder as LpSortItemHolder
                holder.bind(vo as SortSelectCellVo, position, this)
            } else if(holder is UnitItemHolder) {
                val holder = holder as UnitItemHolder
                holder.bind(vo as ListSpecVo.UnitData, position, this)
            } else {
                val holder = holder as ProgressViewHolder
            }
        }

        /**
         * Picks the layout from the view type. Type -200, or any type other than 1 or 2, becomes a
         * progress row created with 0.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder

            if(viewType == VIEW_TYPE_CELL) {
                val view = inflater.inflate(R.layout.list_item_list_sort, parent, false)
                holder = LpSortItemHolder(presenter, view, listener)
            } else if(viewType == VIEW_TYPE_UNIT) {
                val view = inflater.inflate(R.layout.list_spec_item_unit, parent, false)
                holder = UnitItemHolder(presenter, view, listener)
            } else {
                val view = inflater.inflate(R.layout.list_item_progress, parent, false)
                holder = ProgressViewHolder(view, 0)
            }

            return holder
        }

        /**
         * An empty list keeps the current items, but the adapter is still refreshed. For example,
         * submitting an empty list after a list of five rows still shows five rows.
         */
        fun submitList(list: ArrayList<Any>) {
            if(!list.isEmpty()) {
                items.clear()
                items.addAll(list)
            }
            notifyDataSetChanged()
        }

        /**
         * For a sort cell, only the cell whose apikey matches is marked selected and every other
         * cell is cleared. With apikeys 1, 9 and 3 and a tap on 3, only the third cell is
         * selected. For a unit, the cell with apikey 9 is selected. The flags on unit rows are not
         * touched here.
         */
        fun selectItem(vo: Any) {
            for ((index, value) in items.withIndex()) {
                if (vo is SortSelectCellVo) {
                    if(value is SortSelectCellVo) {
                        if (value.apikey == (vo as SortSelectCellVo).apikey) {
                            value.isSelected = true
                        } else {
                            value.isSelected = false
                        }
                    }
                } else if (vo is ListSpecVo.UnitData) {
                    // This runs once for each item in the list, every time with the same unit.
                    presenter.setUnit((vo as ListSpecVo.UnitData).unit)
                    // choosing a unit selects the sort cell of type 9
                    if(value is SortSelectCellVo) {
                        if (value.apikey == 9) {
                            value.isSelected = true
                        } else {
                            value.isSelected = false
                        }
                    }
                }
            }
            notifyDataSetChanged()
            // The dialog is closed here, before the holder's click handler calls the listener.
            dialog.dismiss()
        }
    }



    class LpSortItemHolder(
        mPresenter: LpListPresenter,
        itemView: View,
        mListner: OnItemSelectedListener
    ) : RecyclerView.ViewHolder(itemView) {
        var presenter: LpListPresenter
        var listener: OnItemSelectedListener

        init {
            this.presenter = mPresenter
            this.listener = mListner
        }

        fun bind(vo: SortSelectCellVo, position: Int, adapter: SortListAdapter) {
            val btnItem = itemView.findViewById<TextView>(R.id.btnItem)
            val iconItem = itemView.findViewById<ImageView>(R.id.iconItem)
            btnItem.setText(vo.title)

            // The tag holds the bound value object for this row.
            itemView.tag = vo
            if(vo.isSelected) {
                iconItem.setImageResource(R.drawable.icn_radio_on)
            } else {
                iconItem.setImageResource(R.drawable.icn_radio_off)
            }

            // the cell of type 9 selects the first unit item in the list
            if(vo.apikey == 9) {
                // If the adapter has no UnitData item, the tap does nothing: no selection, no log
                // and no listener call. Otherwise the first unit row in the list is used.
                itemView.setOnClickListener {
                    var item: Any? = null
                    for(i in adapter.items)  {
                        if(i is ListSpecVo.UnitData) {
                            item = i
                            break
                        }
                    }
                    if(item != null) {
                        adapter.selectItem(item)
                        presenter.sendLog(vo.logCode)
                        listener.onItemSelected(item)
                    }
                }
            } else {
                // Other cells select themselves, send the cell's own log code and pass the cell to
                // the listener.
                itemView.setOnClickListener {
                    adapter.selectItem(vo)
                    presenter.sendLog(vo.logCode)
                    listener.onItemSelected(vo)
                }
            }
        }
    }

    class UnitItemHolder(
        mPresenter: LpListPresenter,
        itemView: View,
        mListner: OnItemSelectedListener
    ) : RecyclerView.ViewHolder(itemView) {
        var presenter: LpListPresenter
        var listener: OnItemSelectedListener

        init {
            this.presenter = mPresenter
            this.listener = mListner
        }

        fun bind(vo: ListSpecVo.UnitData, position: Int, adapter: SortListAdapter) {
            val txtUnit = itemView.findViewById<TextView>(R.id.txtUnit)
            val iconUnit = itemView.findViewById<ImageView>(R.id.iconUnit)
            // Appends "당" unless the unit already ends with it. For example, "kg" becomes "kg당",
            // while "kg당" stays as it is.
            if(vo.unit.endsWith("당")) {
                txtUnit.setText(vo.unit)
            } else {
                txtUnit.setText(vo.unit + "당")
            }

            itemView.tag = vo

            // The row shows the select icon only when the presenter's sortSelectorUnitData is
            // non-empty and equals this unit. An empty value leaves every unit row unselected.
            if(presenter.sortSelectorUnitData.length > 0) {
                if(presenter.sortSelectorUnitData == vo.unit) {
                    iconUnit.setImageResource(R.drawable.icn_select)
                } else {
                    iconUnit.setImageResource(R.drawable.icn_not_select)
                }
            } else {
                iconUnit.setImageResource(R.drawable.icn_not_select)
            }

            // Unlike a sort cell, a tap on a unit row sends no log. It only selects the unit and
            // passes it to the listener.
            itemView.setOnClickListener {
                adapter.selectItem(vo)
                listener.onItemSelected(vo)
            }
        }
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * item is either a SortSelectCellVo or a ListSpecVo.UnitData, depending on which row was
     * tapped.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(item: Any)
    }

}
