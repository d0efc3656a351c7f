package model

import com.minovo.android.vo.ResponseStepInfo

/**
 * Step-count rows of the home list: the challenge card (StepItemHolder) and the member's step card
 * (StepItemMemberHolder). The home callbacks count these rows as list content when they pick where
 * to insert a block.
 */
sealed class ListItem {
    data class StepInfoItem(val stepInfo: ResponseStepInfo?) : ListItem()

    data class Item(val stepCount: Int, val stepInfo: ResponseStepInfo?, val subtitle: String?) : ListItem()
}
