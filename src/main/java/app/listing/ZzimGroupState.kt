/*
 * Holds three separate ZzimGroup lists and a count; nothing in this class keeps them in step with
 * each other.
 */
package app.listing

class ZzimGroupState {
    var groups = ArrayList<ZzimGroup>()

    data class ZzimGroup(
        var group_id: String = "",
        var group_name: String = "",
        var group_selector_name: String = "",
        var group_count: String = "",
        var is_select: Boolean = false)

    var pendingGroups = ArrayList<ZzimGroup>()
    var selectedGroups = ArrayList<ZzimGroup>()

    var count = 0
}
