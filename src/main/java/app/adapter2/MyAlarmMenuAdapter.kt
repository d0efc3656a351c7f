/*
 * Lists alarm menu entries through data binding. The selected entry gets its own background and
 * text colour, and an icon shows when an entry has unread items. replaceMenuItems copies the new
 * list and refreshes on the UI thread. Taps go to the listener set through setOnItemClickListener.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlarmMenuItemBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.vo.MyAlarmMenuListVo
import androidx.core.content.ContextCompat

class MyAlarmMenuAdapter(act: MinovoBaseActivity) : RecyclerView.Adapter<MyAlarmMenuAdapter.MyAlarmMenuViewHolder>() {
    var activity: MinovoBaseActivity = act
    var menuItems= ArrayList<MyAlarmMenuListVo>()
    /**
     * Must be set through setOnItemClickListener before any row is tapped, or accessing the
     * lateinit throws.
     */
    private lateinit var itemClickListner: OnMenuItemClickListener

    override fun getItemCount(): Int {
        return menuItems.size
    }
    override fun onBindViewHolder(holder: MyAlarmMenuViewHolder, position: Int) {
        val item = menuItems[holder.absoluteAdapterPosition]
        val myAlarmMenuVo: MyAlarmMenuListVo = item as MyAlarmMenuListVo
        holder.binding.alarmMenu = myAlarmMenuVo
        // isClick picks the selected or unselected background and text colour. Both branches set
        // both, so a recycled row never keeps the other state's look.
        if(myAlarmMenuVo.isClick) {
            holder.binding.alarmNameLayout.background = ContextCompat.getDrawable(activity , R.drawable.alarm_menu_selected_bg)
            holder.binding.alarmMenuName.setTextColor(activity.getColor( R.color.alarm_menu_selected_text))
        }
        else {
            holder.binding.alarmNameLayout.background = ContextCompat.getDrawable(activity , R.drawable.alarm_menu_unselected_bg)
            holder.binding.alarmMenuName.setTextColor(activity.getColor( R.color.alarm_menu_unselected_text))
        }
        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time, together with the bound item.
            v -> itemClickListner.onItemClick(position, myAlarmMenuVo)
        }
        holder.binding.alarmMenuName.text = myAlarmMenuVo.n_title
        //안 읽은 메시지 아이콘 표시 여부
        if(myAlarmMenuVo.toast_cnt > 0) {
            holder.binding.alarmMenuIcon.visibility = View.VISIBLE
        } else {
            holder.binding.alarmMenuIcon.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAlarmMenuViewHolder {
        val binding = DataBindingUtil.inflate<AlarmMenuItemBinding>(
            LayoutInflater.from(this.activity),
            R.layout.alarm_menu_item,
            parent,
            false
        )
        return MyAlarmMenuViewHolder(binding)
    }

    fun replaceMenuItems(mData: ArrayList<MyAlarmMenuListVo>) {
        // The copy replaces menuItems at once on the calling thread, while the refresh runs later
        // on the UI thread.
        val copy = ArrayList<MyAlarmMenuListVo>()
        copy.addAll(mData)
        this.menuItems = copy
        activity.runOnUiThread( this::notifyDataSetChanged )
    }

    fun setOnItemClickListener(itemClickListener: OnMenuItemClickListener) {
        itemClickListner = itemClickListener
    }

    class MyAlarmMenuViewHolder(mBinding: AlarmMenuItemBinding) :
        RecyclerView.ViewHolder(
            mBinding.root
        ) {
        val binding: AlarmMenuItemBinding = mBinding
    }
    interface OnMenuItemClickListener {
        fun onItemClick(position: Int, myAlarmMenuVo: MyAlarmMenuListVo)
    }
}
