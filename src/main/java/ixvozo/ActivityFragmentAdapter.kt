/*
 * Shows ViewPager2 pages built from a list of fragment factories, one page per factory. Each item
 * ID holds a generation counter in its upper 32 bits and the page position in its lower 32 bits.
 * containsItem accepts only IDs from the current generation. So after replaceFactories, every
 * fragment the base class already holds counts as stale, and its pages are built again from the
 * new factories.
 */
package ixvozo

import android.view.View

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentActivity

import androidx.fragment.app.FragmentManager

import androidx.lifecycle.Lifecycle

import androidx.recyclerview.widget.RecyclerView

import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager に Fragment を表示するアダプター
 */
class ActivityFragmentAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    factories: List<TabFragmentFactory>
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Fragment を返すファクトリー
     */
    fun interface TabFragmentFactory {
        fun create(): Fragment
    }

    /**
     * 表示する Fragment のファクトリー一覧
     */
    private val factories = factories.toMutableList()

    /**
     * ファクトリー一覧を置き換えた回数 (アイテム ID の上位ビットに使う)
     */
    private var generation = 0L

    /**
     * 補助コンストラクタ
     */
    constructor(activity: FragmentActivity, factories: List<TabFragmentFactory>) :
            this(activity.supportFragmentManager, activity.lifecycle, factories)

    /**
     * Factory の件数を返す
     * @return Int
     */
    override fun getItemCount(): Int = factories.size

    /**
     * 表示する Fragment を返す
     * @param position Int
     * @return Fragment
     */
    override fun createFragment(position: Int): Fragment {
        return factories[position].create()
    }

    /**
     * 置き換えごとに異なるアイテム ID を返す
     */
    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    /**
     * 現在のファクトリー一覧に含まれる ID かを返す
     */
    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < factories.size

    /**
     * プリフェッチとビューキャッシュをオフにする
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The base setup runs first. Then prefetch and the view cache are switched off, so pages
        // are neither bound ahead of time nor kept detached for reuse.
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager?.isItemPrefetchEnabled = false
        recyclerView.setItemViewCacheSize(0)
    }

    /**
     * FragmentFactory のリストを置き換える
     *
     * @param factories List<TabFragmentFactory>
     * @param isNotify Boolean
     */
    fun replaceFactories(
        factories: List<TabFragmentFactory>,
        isNotify: Boolean = false,
        view: View? = null,
        callback: (() -> Unit)? = null
    ) {
        val oldSize = this.factories.size
        this.factories.clear()
        this.factories.addAll(factories)
        // Bumping the generation changes every item ID. With generation 1, position 2 has ID
        // 4294967298 (1 shl 32 or 2). After this step it has ID 8589934594, and containsItem
        // rejects the old value.
        generation++

        if (isNotify) {
            // 範囲指定で変更を通知する
            notifyItemRangeRemoved(0, oldSize)
            // Removing the old range and inserting the new one from position 0 makes the pager
            // rebind every page. The removal uses oldSize, which was read before the list was
            // cleared.
            notifyItemRangeInserted(0, factories.size)

            // The callback is posted to the view, so it runs after these notifications have been
            // handled; with a null view it is not run at all.
            view?.post {
                callback?.invoke()
            }
        } else {
            // Without notification the callback runs at once, before the pager learns of the new
            // list.
            callback?.invoke()
        }
    }

    /**
     * FragmentFactory を1つだけに置き換える
     *
     * @param factory TabFragmentFactory
     * @param isNotify Boolean
     */
    fun setSingleFactory(
        factory: TabFragmentFactory,
        isNotify: Boolean = true,
        view: View? = null,
        callback: (() -> Unit)? = null
    ) {
        replaceFactories(listOf(factory), isNotify, view, callback)
    }
}
