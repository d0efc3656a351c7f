/*
 * Wraps the car entry list that CarPagerViewHolder.bind consumes.
 */
package app.wellavik

class CarItemList {
    var items: ArrayList<CarItem> = arrayListOf()
}
