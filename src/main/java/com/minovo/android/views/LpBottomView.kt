/*
 * Shows a slide-up sheet that lists the seller groups of a PelvaTorListVo in a vertical
 * RecyclerView. setupRecyclerView runs at construction and after each setPresenter or setList
 * call. It attaches an adapter only once a presenter exists, so the working order is setPresenter
 * first and then setList. GroupAdapter turns each item into a group row, a toggle row or a
 * progress row according to its type. Close and background taps hide the sheet through
 * hideDelayed.
 */
package com.minovo.android.views

import app.main.activity.MinovoBaseActivity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.vo.pelvator.GroupModelListNewVo
import com.minovo.android.vo.pelvator.PelvaTorListVo
import app.emoney.model.EmoneyConfig.ToggleInfo
import app.listing2.LpListPresenter

class LpBottomView : BottomSlideLayout, View.OnClickListener {
    lateinit var inflater: LayoutInflater
    lateinit var adapter: GroupAdapter

    var deviceWidth = 360

    /**
     * recyclerView here is also class-wide: it holds whichever instance's list last ran
     * setupRecyclerView or was attached.
     */
    companion object {
        var presenter: LpListPresenter? = null
        /**
         * View type codes returned by getItemViewType; any item that is neither type maps to 9999,
         * which onCreateViewHolder turns into a progress row.
         */
        val otherViewType = 1000
        val groupViewType = 1001

        var recyclerView: RecyclerView? = null
        var list: PelvaTorListVo? = null
    }

    // --- Constructors ---
    constructor(context: Context) : super(context) {
        // setupRecyclerView runs from here and again from setPresenter and setList; presenter and
        // list live in the companion object and are shared by every instance.
        initView(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching points the shared field back at this instance's list.
        recyclerView = findViewById(R.id.recycler_view)
    }

    override fun onDetachedFromWindow() {
        // This is an identity check: the field is cleared only while it still holds this
        // instance's list, so detaching one sheet leaves a reference set by another instance
        // alone.
        if (recyclerView === findViewById<RecyclerView>(R.id.recycler_view)) {
            recyclerView = null
        }
        super.onDetachedFromWindow()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    override fun showAnimated() {
        super.showAnimated()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.frame_bottom_background -> {
                    hideDelayed(300)
                }

                R.id.btn_close -> {
                    hideDelayed(300)
                }
            }
        }
    }

    fun hideDelayed(delayMs: Long) {
        // Close and background taps animate unless recyclerView is null, which it is once the view
        // that last set the shared field has been detached.
        if (recyclerView != null) {
            animateHide(delayMs)
        }
    }

    fun initView(context: Context) {
        //콘텐츠
        inflater = LayoutInflater.from(context)
        // Inflating with attach true places the layout under this view before the findViewById
        // lookups that follow.
        inflater.inflate(R.layout.layout_lp_bottom, this, true)

        contentLayout = findViewById<LinearLayout>(R.id.frame_bottom_background)

        findViewById<LinearLayout>(R.id.btn_close).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.frame_bottom_background).setOnClickListener(this)

        // A context that is not an MinovoBaseActivity fails the cast here and leaves deviceWidth at
        // the 360 default.
        try {
            deviceWidth = (context as MinovoBaseActivity).getCachedScreenWidth()
        } catch (e: Exception) {
        }

        contentLayout = findViewById<LinearLayout>(R.id.frame_bottom_background)
        setupRecyclerView()

        //animation

        initAnimations()
    }

    fun setupRecyclerView() {
        // With no presenter, no adapter is attached.
        recyclerView = findViewById(R.id.recycler_view)
        if (presenter != null) {

            // Each call builds a fresh layout manager and adapter, replacing the ones attached
            // before.
            val mLayoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            recyclerView?.setLayoutManager(mLayoutManager)

            adapter = GroupAdapter(
                presenter!!,
                context,
                inflater
            )

            // Stable ids are enabled before the adapter is attached, because RecyclerView rejects
            // this change once observers are registered.
            adapter.setHasStableIds(true)
            // Items are filled only once setList has stored a list.
            list?.let { adapter.replaceItems(it.arrGroupModelList) }

            recyclerView?.adapter = adapter

            adapter.notifyDataSetChanged()
        }
    }


    fun setList(vo: PelvaTorListVo) {
        // A list passed in before any presenter is dropped, not stored; a later call with the
        // presenter set stores it and refills from arrGroupModelList.
        if (presenter != null) {
            list = vo
            setupRecyclerView()
        }
    }

    fun setPresenter(presenter: LpListPresenter) {
        LpBottomView.presenter = presenter
        setupRecyclerView()
    }

    class GroupAdapter(
        mPrsenter: LpListPresenter,
        var context: Context,
        var inflater: LayoutInflater
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * getItemViewType also recognises ToggleInfo items, though replaceItems only ever adds
         * GroupModelListNewVo.
         */
        var items: ArrayList<Any> = ArrayList<Any>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            // The id is the item's hashCode widened to Long, so it stays the same across
            // replaceItems calls only while that hash does.
            return items.get(position).hashCode().toLong()
        }

        override fun getItemViewType(
            position: Int
        ): Int {
            val item = items.get(position)
            if (item is GroupModelListNewVo) {
                return LpBottomView.groupViewType
            } else if (item is ToggleInfo) {
                return LpBottomView.otherViewType
            } else {
                return 9999
            }
        }

        //데이터
        fun replaceItems(items: ArrayList<GroupModelListNewVo>) {
            // The adapter clears its list and copies into it, so later changes to the caller's
            // list are not seen until replaceItems runs again.
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Progress holders match neither branch and are left unbound.
            if (holder is GroupViewHolder) {
                val groupViewHolder: GroupViewHolder = holder
                val obj = items.get(position)
                groupViewHolder.bind((obj as GroupModelListNewVo))
            } else if (holder is GenericViewHolder) {
                val genericViewHolder: GenericViewHolder = holder
                val obj = items.get(position)
                genericViewHolder.bind(obj)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == LpBottomView.otherViewType) {
                val view = inflater.inflate(
                    R.layout.layout_lp_bottom_other_item, parent, false
                )
                return GenericViewHolder(
                    view,
                    viewType
                )
            } else if (viewType == LpBottomView.groupViewType) {
                val view = inflater.inflate(
                    R.layout.layout_lp_bottom_group_item, parent, false
                )
                return GroupViewHolder(
                    view,
                    viewType
                )
            } else {
                val view = inflater.inflate(
                    R.layout.item_progress, parent, false
                )
                return ProgressViewHolder(
                    view,
                    0
                )
            }
        }

        inner class GroupViewHolder(RootView: View, viewType: Int) :
            RecyclerView.ViewHolder(RootView) {
            var view: View = RootView

            fun bind(vo: GroupModelListNewVo) {
                // The views are looked up on every bind instead of being cached in the holder.
                val group_name_tv = view.findViewById<TextView>(R.id.tv_group_name)
                val group_sub_tv = view.findViewById<TextView>(R.id.tv_group_sub)
                val group_seller_count_tv = view.findViewById<TextView>(R.id.tv_group_seller_count)

                group_name_tv.setText(vo.groupName)
                group_seller_count_tv.setText(vo.sellerCount)
            }
        }

        inner class GenericViewHolder(RootView: View, viewType: Int) :
            RecyclerView.ViewHolder(RootView) {
            var view: View = RootView

            fun bind(vo: Any) {
            }
        }
    }
}
