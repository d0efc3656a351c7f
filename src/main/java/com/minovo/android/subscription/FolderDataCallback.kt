/*
 * Parses the folder-list JSON for SubscriptionFolderSettingReActivity. It pushes the server's
 * folder limit into the activity and writes the saved-item total into the header. It decodes each
 * folder with Gson, dims the create-folder controls at the limit, and builds two HTML tooltip
 * strings for the trailing tip. The activity's folderAdapter must exist before a response arrives.
 * Both outcomes hide the progress indicator, and failure then defers to the activity's
 * onLoadFailed.
 */
package com.minovo.android.subscription

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.minovo.android.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.minovo.android.subscription.vo.SubscriptFolderVo.Folder as SubscriptFolder
import com.minovo.android.subscription.vo.SubscriptFolderVo.FolderInfo as SubscriptTip
import app.network.ApiCallback

/**
 * Builds the folder settings list from the response and hands it to the adapter. The list holds
 * the folders, then one tip entry.
 */
class FolderDataCallback(private val activity: SubscriptionFolderSettingReActivity) : ApiCallback<String> {

    /**
     * A null result or an empty folderList array skips all parsing, yet the adapter still receives
     * the empty list below, so the screen leaves its loading state either way.
     */
    override fun onSuccess(result: String?) {
        val folderList = ArrayList<Any>()
        folderList.clear()
        if (result != null) {
            val jo = JsonParser().parse(result.trim()).asJsonObject

            if (!jo["folderList"].asJsonArray.isEmpty()) {
                // response 로 받은 정보
                val my_save_cnt = jo["my_save_cnt"].asInt

                // Set before the limit check and the tip entry below, both of which read
                // activity.maxFolderCount back.
                activity.setMaxFolderCount(jo["folderMaxCnt"].asInt)

                val as_sc_json = jo["folderList"].asJsonArray

                val tooltipText = jo["folder_txt"].asString

                val folderCnt = jo["folderCnt"].asInt

                activity.findViewById<TextView>(R.id.tv_folder_headertitle)?.apply {

                    // Both modes format my_save_cnt the same way, so 12 saved items shows 전체 12개
                    // whether or not the screen is in manage mode.
                    text = if ( activity.folderMode == SubscriptionFolderSettingReActivity.FOLDER_MODE_MANAGE ) {
                        String.format("전체 %d개", my_save_cnt)
                    }
                    else {
                        val cntCheckedItems = activity.selectedItemIds?.size ?: 0

                        val text2 = String.format("전체 %d개", my_save_cnt)
                        text2
                    }
                }
                // folder 리스트 정보 생성
                var maxGoodsCount = 200
                // Position is the index in the server array. Every listed folder is kept, an empty
                // one (a new folder, folder_cnt 0) too. maxGoodsCount stays 200 unless a folder with
                // count exactly 1 supplies its maxCount. The last such folder wins.
                as_sc_json.forEachIndexed {
                        index: Int, jsonElement: JsonElement? ->
                    val folder = Gson().fromJson<SubscriptFolder>(jsonElement, SubscriptFolder::class.java)
                    folder.position = index
                    if ( folder.folder_cnt >= 0 ) {
                        if ( folder.folder_cnt == 1) {
                            maxGoodsCount = folder.folderItemMaxCnt
                        }
                        folderList.add(folder)
                    }
                }

                // 최대 폴더 수에 도달하면 폴더 추가 버튼을 비활성 색상으로 표시
                if ( activity.maxFolderCount <= folderCnt ) {
                    activity.findViewById<ImageView>(R.id.imageView).also {
                        it.setImageResource(R.drawable.icon_20_ccc_add)
                    }
                    activity.findViewById<TextView>(R.id.tv_create_folder).also {
                        it.setTextColor(Color.parseColor("#cccccc"))
                    }
                }

                // Both tooltip strings start empty. All four keys are read before either string is
                // built, so one missing or non-string key aborts the block and both stay empty.
                var tipStringSpan = ""
                var maxFolderStreing = ""
                try {
                    val tooltipText = jo["tooltip_txt"].asString
                    val siseText = jo["tooltip_txt2"].asString
                    val folderMaxString = jo["maxfoldercnt"].asString
                    val goodsMaxString = jo["maxgoodscnt"].asString

                    if (!tooltipText.isNullOrEmpty() && !folderMaxString.isNullOrEmpty()) {
                        val spanned = StringBuffer()
                        // Text before the first "{" and after the first "}" is wrapped in grey,
                        // and the value replaces the braced part in darker grey: "Up to {n}
                        // folders" with 20 gives three font tags around "Up to ", "20" and "
                        // folders". With no "{", the string stays empty.
                        val forntIndex = tooltipText.indexOf("{")
                        val backIndex = tooltipText.indexOf("}")

                        if (forntIndex >= 0) {
                            val preStr = tooltipText.substring(0, forntIndex)
                            val postStr = tooltipText.subSequence(backIndex + 1, tooltipText.length)

                            spanned.append("<font color='#888888'>").append(preStr).append("</font>")
                                .append("<font color='#444444'>").append(folderMaxString).append("</font>")
                                .append("<font color='#888888'>").append(postStr).append("</font>")
                            tipStringSpan = spanned.toString()
                        }

                    }

                    // Same template rule as above, filled with maxgoodscnt and stored as the
                    // second tooltip string.
                    if (!siseText.isNullOrEmpty() && !goodsMaxString.isNullOrEmpty()) {


                        val spanned = StringBuffer()
                        val forntIndex = siseText.indexOf("{")
                        val backIndex = siseText.indexOf("}")

                        if (forntIndex >= 0) {
                            val preStr = siseText.substring(0, forntIndex)
                            val postStr = siseText.subSequence(backIndex + 1, siseText.length)

                            spanned.append("<font color='#888888'>").append(preStr).append("</font>")
                                .append("<font color='#444444'>").append(goodsMaxString).append("</font>")
                                .append("<font color='#888888'>").append(postStr).append("</font>")
                            maxFolderStreing = spanned.toString()
                        }

                    }
                }
                catch(e: Exception) {

                }

                // Added after the loop, so the tip always follows every folder; it carries both
                // HTML strings, the per-folder item cap and the folder limit.
                val tip = SubscriptTip(tipStringSpan, maxFolderStreing, maxGoodsCount, activity.maxFolderCount)
                folderList.add(tip)
            }
        }
        activity.hideProgress()
        activity.folderAdapter!!.addItems(folderList)
    }

    override fun onError(error: Throwable) {
        activity.hideProgress()
        activity.onLoadFailed()
    }
}
