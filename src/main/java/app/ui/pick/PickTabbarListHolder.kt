/*
 * Renders one list row holding a horizontal TabLayout of pick keywords and a collapsible tag list,
 * both built from the same keyword list. Whether the tag list is open lives in the adapter's
 * isLoading flag, which survives rebinding because the adapter outlives the holder. Picking a tab,
 * or a tag item routed through onClick, rewrites isSelected on every entry of fragment.pickTabs
 * and calls findKeywordPosition on the adapter. bind must run before onClick, since onClick reads
 * tabadapter, which only bind sets.
 */
package app.ui.pick

import app.main.activity.MinovoBaseActivity
import app.adapter2.MainPickTabAdapter
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainPickFragment
import com.minovo.android.pick.holder.PickTaglistExpadbleView
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.PickDataVo
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat

class PickTabbarListHolder(
    itemView: View,
    var context: Context,
    var fragment: MainPickFragment
) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Built from the row's own context, so tab views pick up that context's theme.
     */
    var inflater: LayoutInflater =
        itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Set on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabadapter: MainPickTabAdapter
    var selectedIndex: Int = -1

    fun bind(vo: ArrayList<PickDataVo.PickKWDTabVo>, adapter: MainPickTabAdapter) {
        tabadapter = adapter

        val holder = this
        var tabs = itemView.findViewById<TabLayout>(R.id.pick_tab_layout)
        val tagListExpandView = itemView.findViewById<PickTaglistExpadbleView>(R.id.pick_tag_list_expand_view)
        val expandButton = itemView.findViewById<ImageView>(R.id.pick_expand_button)
        // Passing this makes the holder the click listener for the tag items, which lands in
        // onClick below.
        tagListExpandView.setTagList(context as MinovoBaseActivity, vo, this)
        // isLoading is the expanded flag here: true shows the list with the fold icon, false hides
        // it with the unfold icon.
        if (tabadapter.isLoading) {
            tagListExpandView.setVisibility(View.VISIBLE)
            expandButton.setImageResource(R.drawable.ic_pick_fold)
        } else {
            tagListExpandView.setVisibility(View.GONE)
            expandButton.setImageResource(R.drawable.ic_pick_unfold)
        }
        // The adapter rides on the button's tag so onExpandClicked can flip its flag without
        // holding a reference itself.
        expandButton.tag = adapter
        expandButton.setOnClickListener { v ->
            onExpandClicked(holder, v)
        }
        // Old listeners are dropped first because this holder is recycled; otherwise each bind
        // would stack another listener and removeAllTabs could fire stale callbacks.
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        for ((index, i) in vo.withIndex()) {
            // A null parent means layout_ attributes on the item's root are ignored; padding is
            // set by hand below.
            var tabViewx = inflater.inflate(R.layout.pick_tab_item, null)
            // This styling must match the selected and unselected branches of the listener, which
            // restyle tabs later.
            if(i.isSelected) {
                tabViewx.findViewById<TextView>(R.id.tab_text).setTypeface(null, Typeface.BOLD)
                tabViewx.findViewById<TextView>(R.id.tab_text)
                    .setTextColor(fragment.requireActivity().getColor(R.color.text_1))
                tabViewx.findViewById<TextView>(R.id.tab_text).setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_pick_tab_selected
                    )
                )
            }else {
                tabViewx.findViewById<TextView>(R.id.tab_text).setTypeface(null, Typeface.NORMAL)
                tabViewx.findViewById<TextView>(R.id.tab_text)
                    .setTextColor(fragment.requireActivity().getColor(R.color.theme_blue))
                tabViewx.findViewById<TextView>(R.id.tab_text).setBackground(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_pick_tab_normal
                    )
                )
            }
            tabViewx.findViewById<TextView>(R.id.tab_text).text = i.keyword
            // The view's tag carries the VO so onTabSelected can read its keyword back.
            tabViewx.setTag(i)
            try {
                // The last tab gets extra end padding
                if (index == vo.size - 1) {
                    // Only the last tab gets a 45dp end gap, converted to pixels. requireActivity
                    // throws when the fragment is detached; that exception is printed and the
                    // padding is left as is.
                    tabViewx.setPadding(0,0,AppUtils.dpToPx(fragment.requireActivity(), 45),0)
                } else {
                    tabViewx.setPadding(0,0,0,0)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            // The second argument selects the tab as it is added. The listener is attached only
            // after the loop, so this initial selection neither tracks nor calls
            // findKeywordPosition.
            tabs.addTab(
                tabs.newTab().setCustomView(
                    tabViewx
                ).setTag(i),i.isSelected
            )
        }

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Returns the tab to the normal look: regular weight, theme blue and the normal
            // background.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if(tab!=null) {
                    tab?.customView?.let {
                        it.findViewById<TextView>(R.id.tab_text).setTypeface(null, Typeface.NORMAL)
                        it.findViewById<TextView>(R.id.tab_text)
                            .setTextColor(fragment.requireActivity().getColor(R.color.theme_blue))
                        it.findViewById<TextView>(R.id.tab_text).setBackground(
                            ContextCompat.getDrawable(
                                it.context,
                                R.drawable.bg_pick_tab_normal
                            )
                        )
                    }
                }
            }

            // Selection is matched by keyword string, so every entry of pickTabs sharing that
            // keyword becomes selected. The tracking call sits outside the null check and runs
            // even for a null tab.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if(tab!=null) {
                    tab?.customView?.let { tabView ->
                        tabView.findViewById<TextView>(R.id.tab_text).setTypeface(null, Typeface.BOLD)
                        tabView.findViewById<TextView>(R.id.tab_text)
                            .setTextColor(fragment.requireActivity().getColor(R.color.text_1))
                        tabView.findViewById<TextView>(R.id.tab_text).setBackground(
                            ContextCompat.getDrawable(
                                tabView.context,
                                R.drawable.bg_pick_tab_selected
                            )
                        )
                        // Mark only the keyword of the selected tab as selected
                        for (tabVo in fragment.pickTabs) {
                            tabVo.isSelected = tabVo.keyword == (tabView.getTag() as PickDataVo.PickKWDTabVo).keyword
                        }
                        tabadapter?.findKeywordPosition((tabView.getTag() as PickDataVo.PickKWDTabVo).keyword)
                    }
                }
                val application = (context as MinovoBaseActivity).application as ApplicationMinovo
                application.trackSelectContent("PICK","keywords")
            }
        })
    }

    // Toggles the expanded tag list and redraws this row
    private fun onExpandClicked(holder: PickTabbarListHolder, view: View) {
        (view.tag as MainPickTabAdapter).isLoading = !(view.tag as MainPickTabAdapter).isLoading
        PickTabbarListHolder::class.simpleName?.let {
            (view.tag as MainPickTabAdapter).notifyItemChanged(holder.fragment.findViewHolderPosition(it))
        }
    }
    /**
     * Handles taps on tag items from the expanded list. A tap on an already selected keyword does
     * nothing; otherwise the same selection rewrite as onTabSelected runs and the row is rebound
     * so the tabs show it.
     */
    override fun onClick(v: View?) {
        if(v!=null) {
            when (v.id) {
                R.id.pick_tag_item -> {
                    (v.getTag() as PickDataVo.PickKWDTabVo)?.let {
                        if(!it.isSelected) {
                            fragment.pickTabs.forEach {
                                it.isSelected = it.keyword == (v.getTag() as PickDataVo.PickKWDTabVo).keyword
                            }
                            tabadapter.findKeywordPosition((v.tag as PickDataVo.PickKWDTabVo).keyword)

                            PickTabbarListHolder::class.simpleName?.let { name ->
                                val i = fragment.findViewHolderPosition(name)
                                tabadapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }
    }

}
