/*
 * Models the rows that one list adapter can show. These are banners, menus, titles, hot clips,
 * community content, top and bottom typed sections, an error row and an expandable footer. Each
 * row is an immutable data class that carries the id required by BaseAdapterItem, so equality and
 * copying come from the generated members. The footer's helpers return new instances rather than
 * changing the existing one.
 */
package gardanix.adapter.model

import adapter.BaseAdapterItem
import app.home.model.Banner
import app.home.model.BottomTypeData
import app.home.model.CommunityContents
import app.home.model.HotClip
import app.home.model.Menu2
import app.home.model.TopTypeData
import com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel
import com.minovo.android.vo.FooterVo

/**
 * Sealed, so a `when` over GardaNixItem can be exhaustive without an else branch.
 */
sealed interface GardaNixItem : BaseAdapterItem {

    data class BannerItem(
        override val id: String,
        val item: Banner? = null
    ) : GardaNixItem

    /**
     * selectedPosition defaults to -1, which can never be a valid list index, so by default no
     * menu entry counts as selected.
     */
    data class MenuItem(
        override val id: String,
        val item: List<Menu2> = listOf(),
        val fa: String,
        val type: GardaNixFragmentViewModel.SectionType,
        val selectedPosition: Int = -1,
        val topMargin: Int = 0
    ) : GardaNixItem

    /**
     * Both flags default to true, so a title shows its more button and bottom line unless the
     * caller turns them off.
     */
    data class TitleItem(
        override val id: String,
        val title: String,
        val landingUrl: String? = null,
        val fa: String? = null,
        val isShowMoreButton: Boolean = true,
        val isShowBottomLine: Boolean = true
    ) : GardaNixItem

    data class HotClipListItem(
        override val id: String,
        val item: List<HotClip> = listOf()
    ) : GardaNixItem

    data class HotClipItem(
        override val id: String,
        val item: HotClip? = null
    ) : GardaNixItem

    data class CommunityBottomItem(
        override val id: String,
        val item: CommunityContents? = null
    ) : GardaNixItem

    data class TopTypeItem(
        override val id: String,
        val item: List<TopTypeData> = listOf(),
        val fa: String
    ) : GardaNixItem

    data class BottomTypeItem(
        override val id: String,
        val item: BottomTypeData?
    ) : GardaNixItem

    data class ErrorItem(
        override val id: String,
    ) : GardaNixItem

    data class FooterItem(
        override val id: String,
        val item: FooterVo,
        val isExpand: Boolean = false,
    ) : GardaNixItem {
        /**
         * Only the id changes, and item and isExpand carry over; this gives the same result as
         * copy(id = id).
         */
        fun withId(id: String): FooterItem {
            return FooterItem(id, item, isExpand)
        }

        /**
         * Each call flips isExpand, so calling it twice gives an item equal to the original,
         * because data class equality compares id, item and isExpand.
         */
        fun toggleExpand(): FooterItem {
            return FooterItem(id, item, !isExpand)
        }
    }

}
