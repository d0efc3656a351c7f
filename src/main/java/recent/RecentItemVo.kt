package recent

import com.minovo.android.vo.RecentDBVo

/**
 * A recently viewed goods row of the recent lists: the stored/served goods (dbVo, its JSON fields in
 * dbVo.jsonData) plus the row's check (edit mode) and zzim-toggled state.
 */
class RecentItemVo(val dbVo: RecentDBVo) {
    @JvmField var checked: Boolean = false
    var isChecked: Boolean
        get() = checked
        set(value) { checked = value }
    var isZzim: Boolean = false

    val product: RecentDBVo get() = dbVo
    val item: RecentDBVo.JsonData? get() = dbVo.jsonData

    /** The row's key: the stored goods code (M:modelno / P:plno), "" for rows made from server JSON. */
    val id: String get() = dbVo.code ?: ""
    val url: String get() = dbVo.url ?: (item?.url1 ?: "")
    val modelNo: String get() = item?.modelno ?: ""
    val model: String get() = modelNo
    val modelName: String get() = item?.modelnm ?: ""
    val goodsName: String get() = item?.modelnm?.takeIf { it.isNotEmpty() } ?: (dbVo.name ?: "")
    val plNo: String get() = item?.p_pl_no ?: ""
    val mksp_model_no: String get() = item?.mksp_model_no ?: ""
    val imageUrl: String get() = dbVo.middleImageUrl?.takeIf { it.isNotEmpty() } ?: (dbVo.imgurl ?: "")
    val priceText: String get() = item?.minPriceText ?: ""
    val price: String get() = dbVo.minpriceProc ?: ""
    val desc: String get() = item?.factory ?: ""
    val isAdult: Boolean get() = dbVo.isAdultGoods
    val goods: RecentDBVo get() = dbVo
    val goodsCode: String get() = plNo
    val shopCode: String get() = mksp_model_no
    /** "M" (model) or "P" (plno): the prefix of the stored goods code. */
    val itemType: String get() = id.substringBefore(":")

    companion object {
        /** A new row over the same goods with the same check and zzim state (a changed item for list diffing). */
        @JvmStatic
        fun copyOf(vo: RecentItemVo): RecentItemVo = RecentItemVo(vo.dbVo).also {
            it.checked = vo.checked
            it.isZzim = vo.isZzim
        }
    }
}
