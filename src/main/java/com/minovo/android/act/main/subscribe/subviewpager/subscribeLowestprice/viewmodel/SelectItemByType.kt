/*
 * A mapper that converts each tab item to a form chosen by the number given at construction and
 * returns every other SubscribeItem as it is.
 */
package com.minovo.android.act.main.subscribe.subviewpager.subscribeLowestprice.viewmodel

import app.core.common.ui.home.subscribe.subtab.lowestprice.adapter.item.SubscribeItem

class SelectItemByType(
    private val type: Int
): (SubscribeItem)-> SubscribeItem{
    override fun invoke(it: SubscribeItem): SubscribeItem {
        return when(it){
            is SubscribeItem.SubscribeTabItem -> {
                // 2 selects asType2 and 3 selects asType3.
                when(type){
                    2 -> {
                        it.asType2()
                    }
                    3 ->{
                        it.asType3()
                    }
                    else -> {
                        // Any other number, for example 0 or 5, falls back to asDefaultType.
                        it.asDefaultType()
                    }
                }
            }
            else -> it
        }
    }
}
