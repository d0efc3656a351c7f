/*
 * Holds two LiveData lists for the search screen, recent entries and ranking entries, exposed
 * read-only through the getters. The init and update methods replace the recent list outright.
 * removeItemList and clearItemList change the current list in place and then set the same instance
 * again so that observers are notified. setValue must be called on the main thread.
 */
package com.minovo.android.act.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.entity.RecentKeyword

class SearchViewModel  : ViewModel() {

    private val recentList : MutableLiveData<ArrayList<Any>> =  MutableLiveData(ArrayList<Any>())
    private val rankingList : MutableLiveData<ArrayList<Any>> =  MutableLiveData(ArrayList<Any>())

    fun getItemList(): LiveData<ArrayList<Any>> {
        return recentList
    }

    fun getRankList(): LiveData<ArrayList<Any>> {
        return rankingList
    }

    fun initItemList(updatedItemList: ArrayList<Any>) {
        recentList.setValue(updatedItemList)
    }

    fun initRankList(updatedItemList: ArrayList<Any>) {
        rankingList.setValue(updatedItemList)
    }

    fun updateItemList(updatedItemList: ArrayList<Any>) {
        recentList.setValue(updatedItemList)
    }

    fun removeItemList(data: RecentKeyword) {
        recentList.value?.remove(data)
        recentList.setValue(recentList.value)
    }

    fun clearItemList() {
        recentList.value?.clear()
        recentList.setValue(recentList.value)
    }

}
