/*
 * Holds Gson-mapped model classes for filter screens: a message wrapper, a date entry with check
 * flags, and two filter headers that share the same default count and mode. Every constructor
 * parameter has a default, so each class can be built with no arguments. Changing the companion
 * constants shifts the starting values of both headers at once.
 */
package app.listing

import com.google.gson.annotations.SerializedName

class FilterDefaults {
    companion object {
        /**
         * Both header classes take their starting count and mode from these two values.
         */
        val DEFAULT_COUNT : Int = 0
        val DEFAULT_MODE : Int = 1
    }

    data class Empty(
        @SerializedName("msg")
        var msg: String = ""
    )

    /**
     * This is not a data class, so two instances with equal fields are still unequal and print
     * without their field values.
     */
    class CheckedDate(
        @SerializedName("date")
        var date: String = "",
        @SerializedName("isChecked")
        var isChecked: Boolean = false,
        @SerializedName("isCheckVisible")
        var isCheckVisible: Boolean = false
    )

    data class FilterHeader(
        @SerializedName("filter")
        var filter: String = "",
        @SerializedName("count")
        var count: Int = DEFAULT_COUNT,
        @SerializedName("allcheck")
        var allcheck: Boolean = false,
        @SerializedName("selectortitle_1")
        var selectortitle_1: String = "",
        @SerializedName("selectortitle_2")
        var selectortitle_2: String = "",
        @SerializedName("mode")
        var mode: Int = DEFAULT_MODE
    )

    /**
     * Carries the same fields as FilterHeader except the two selector titles.
     */
    data class SubscriptFilterHeader(
        @SerializedName("filter")
        var filter: String = "",
        @SerializedName("count")
        var count: Int = DEFAULT_COUNT,
        @SerializedName("allcheck")
        var allcheck: Boolean = false,
        @SerializedName("mode")
        var mode: Int = DEFAULT_MODE
    )
}
