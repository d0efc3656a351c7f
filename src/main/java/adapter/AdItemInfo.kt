package adapter

import ads3.AdItem

/**
 * An ad block in a list: its header texts, the ads, and the block's line and margins.
 */
interface AdItemInfo : SpanCountProvider {
    val adTitle: String?
    val adSubTitle: String?
    val adDataList: List<AdItem>?
    val isShowTitleLayout: Boolean
    val isShowLine: Boolean
    val marginBottom: Int
    val marginStart: Int?
    val marginEnd: Int?
}
