/*
 * Tracks paged loading. setItemCount records the row count and whether another page may come.
 * checkLoadMore divides a scroll value by spanCount into a page index and passes the next page
 * number to onScroll once that index reaches the last computed page. isLoading then blocks further
 * requests until setItemCount runs again.
 */
package com.minovo.android.util.recycler

class EndlessScrollListener(
    val pageSize : Int = DEFAULT_PAGE_SIZE,
    val spanCount : Int = DEFAULT_START_PAGE,
    private val onScroll:(Int)->Unit,
    val headerCount : Int = DEFAULT_SCROLL_STEP,
    val footerCount : Int = DEFAULT_ITEM_COUNT
) {

    var lastPosition = 0
    var pageCount = 0
    var visiblePageIndex = 0
    var nextPageNumber = 1
    var isLoading = false
    var isPendingLoad = false

    fun setItemCount(itemCount:Int, totalCount:Int = 0) {
        if(itemCount < headerCount + footerCount) {
            isPendingLoad = false
            return
        }
        val loadedCount = itemCount - (headerCount + footerCount)
        val loadedAll = (loadedCount % pageSize == 0)
        val hasNext = if(loadedAll) false else totalCount == 0 || totalCount - itemCount < pageSize
        isPendingLoad = !loadedAll && hasNext
        lastPosition = itemCount
        pageCount = itemCount / spanCount + if (itemCount % spanCount > 0) 1 else 0
        // Rounds up: 120 loaded rows with a page size of 50 give 3.
        nextPageNumber = loadedCount / pageSize + if (loadedCount % pageSize > 0) 1 else 0
        isLoading = false
        checkLoadMore(0)
    }

    fun checkLoadMore(scrollY:Int) {
        if (isLoading || isPendingLoad) return
        // 로딩중이거나, 이전 설정된 핀딩 로딩이 완료되지 않았을때 계속 체크하지 않음.
        visiblePageIndex = if (scrollY == 0 || spanCount == 0) 0 else scrollY / spanCount
        // With pageCount 10, only indices 9 and 10 call onScroll. With pageCount 1, no index
        // passes, since the index must exceed 1.
        if (visiblePageIndex > 1 && visiblePageIndex >= pageCount - 1 && visiblePageIndex <= pageCount)  {
            isLoading = true
            onScroll.invoke(++nextPageNumber)
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 50
        const val DEFAULT_START_PAGE = 1
        const val DEFAULT_SCROLL_STEP = 1
        const val DEFAULT_ITEM_COUNT = 1
    }

}
