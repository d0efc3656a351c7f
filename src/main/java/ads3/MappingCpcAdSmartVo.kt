/*
 * Pairs a list of ad items with the position they occupy.
 */
package ads3

data class MappingCpcAdSmartVo(
    var arrCpcAdSmartList: List<AdItem> = emptyList<AdItem>(),
    var type: AdPosition? = null
)
