/*
 * Holds a list of ExhibitionItem. The getter hands back the stored list itself, so a caller's
 * edits to it change this holder too.
 */
package com.minovo.android.vo

import exhibition.adapter.model.ExhibitionDataItem.ExhibitionItem

class ExhibitionDataEmpty {
    private var emptyList = ArrayList<ExhibitionItem>()

    fun getEmptyList(): ArrayList<ExhibitionItem> {
        return emptyList
    }

    fun setEmptyList(emptyList: ArrayList<ExhibitionItem>) {
        this.emptyList = emptyList
    }

}// end class
