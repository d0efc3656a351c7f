package app.event.breadcrumb

/** A breadcrumb data value that gives its own JSON value (an object, array or primitive). */
interface JsonSource {
    fun toJsonValue(): Any?
}
