/*
 * Supplies ViewPager2 pages from a mutable list of factories, creating one fragment per position.
 * The list can be replaced or cleared, and notifyDataSetChanged tells the pager to refresh. The
 * secondary constructor places the pages in a host fragment's child fragment manager and
 * lifecycle.
 */
package ixvozo

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentManager

import androidx.lifecycle.Lifecycle

import androidx.recyclerview.widget.RecyclerView

import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * フラグメント生成対応アダプター
 * FragmentFactoryAdapter - Fragment factory adapter for simple fragments
 */
class FragmentFactoryAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    factories: List<FragmentFactory>
) : FragmentStateAdapter(fm, lifecycle) {
    private val factories = factories.toMutableList()

    override fun getItemCount(): Int = factories.size

    override fun createFragment(position: Int): Fragment {
        return factories[position].create()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager?.isItemPrefetchEnabled = false
        recyclerView.setItemViewCacheSize(0)
        super.onAttachedToRecyclerView(recyclerView)
    }

    interface FragmentFactory {
        fun create(): Fragment
    }

    /**
     * 補助コンストラクタ
     */
    constructor(host: Fragment, factories: List<FragmentFactory>) :
            this(host.childFragmentManager, host.lifecycle, factories)



    fun clearFactories() {
        factories.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns a newly created fragment from the factory at that position, not the instance the
     * pager is currently showing.
     */
    fun getFragment(position: Int): Fragment {
        return factories[position].create()
    }

    fun setFactories(factories: List<FragmentFactory>, isNotify: Boolean = false) {
        val oldSize = this.factories.size
        this.factories.clear()
        this.factories.addAll(factories)

        // When isNotify is false the list changes silently, and the pager keeps its old count
        // until a later notification.
        if (isNotify) {
            notifyDataSetChanged()
        }
    }
}
