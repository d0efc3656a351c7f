package app.home.model

/**
 * menuList is a var, so reassigning it changes equality and hashCode.
 */
data class MenuItem2(
    var menuList: List<Menu2> = listOf(),
) {
    // Printed under the type name "MenuItem"
    override fun toString(): String = "MenuItem(menuList=$menuList)"
}
