package app.home.model

/**
 * menuList is a var, so reassigning it changes equality and hashCode.
 */
data class MenuItem2(
    var menuList: List<Menu2> = listOf(),
    // A bottom-menu row of the all-services list: its titles, the gate URL it opens and its tracking label.
    val title: String? = null,
    val subtitle: String? = null,
    val gateUrl: String? = null,
    val trackingValue: String? = null,
) {
    // Printed under the type name "MenuItem"
    override fun toString(): String = "MenuItem(menuList=$menuList)"
}
