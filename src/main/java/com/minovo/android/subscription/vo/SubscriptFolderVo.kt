/*
 * Plain holders for subscription folder data. Gson fills each Folder from the JSON keys named in
 * its @SerializedName annotations. FolderList groups Folder objects, and FolderInfo copies its
 * four constructor values into mutable fields.
 */
package com.minovo.android.subscription.vo

import com.google.gson.annotations.SerializedName

class SubscriptFolderVo {
    var isExistEdit = false


    class NewFolder() {
        var isSelected: Boolean = false
    }

    class FolderList() {
        var folderList: ArrayList<Folder> = arrayListOf()
    }
    /**
     * Has a no-arg constructor, so Gson keeps the declared defaults for keys the JSON omits; for
     * example, folderItemMaxCnt stays 200 and folder_name stays "".
     */
    class Folder() {
        @SerializedName("folder_id")
        var folder_id: Int = 0
        @SerializedName("folder_name")
        var folder_name: String = ""

        @SerializedName("folder_cnt")
        var folder_cnt = 0

        var isSelected: Boolean = false

        /** Index of the folder in the server's folder list (not from the JSON). */
        var position: Int = 0


        //폴더에 담을 수 있는 최대 상품 수
        @SerializedName(value = "folderItemMaxCnt")
        var folderItemMaxCnt: Int = 200


    }

    class FolderInfo(tooptipHtmltxt1: String, tooptipHtmltxt2: String, maxcnt: Int, foldermaxcnt: Int) {
        var strTooltip1 = tooptipHtmltxt1
        var strTooltip2 = tooptipHtmltxt2
        var folderGoodsMaxCnt = maxcnt
        var folderMaxcnt = foldermaxcnt
    }

    class Noti() {}
}
