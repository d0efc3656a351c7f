/*
 * Turns alarm records into the flat item list the alarm adapter shows. buildDiffList puts date
 * header items between alarm rows, and it can continue the date grouping across pages. The
 * sub-list builders wrap alarms as nested rows. appendFooter finishes a built list, adding an
 * empty placeholder when there are no items, and always adding a trailing footer. Item ids are
 * numbers made from the running list size plus the source index.
 */
package fentatec.adapter

import com.minovo.android.model.response.AlarmData
import com.minovo.android.util.Utilk
import com.minovo.android.vo.FooterVo

object FentaTecAdapterDataFactory {

    /**
     * 알림 아이템 매핑
     * */

    fun buildDiffList(alarmList: List<AlarmData>, page: Int, isDataChange: Boolean = false, diffDataString: String = ""): List<FentaTecAdapterItem> {
        val adapterItemList: MutableList<FentaTecAdapterItem> = mutableListOf()
        // Holds the date of the last header added. From page 2 on, the caller passes the previous
        // page's last date, so a page that continues the same day adds no new header at its top.
        var adapterDiffDataString = diffDataString

        // 2페이지부터 비교할 날짜 가져오기
        if(page <= 1) {
            // The first page never compares against a date carried over from an earlier call.
            adapterDiffDataString = ""
        }

        alarmList.forEachIndexed { index, data ->
            if(page == 1 && index == 0 ) {
                adapterDiffDataString = data.frwDt
                adapterItemList.add(createDateItem(index, data.frwDt))
            } else if(!Utilk.isSameDate(adapterDiffDataString, data.frwDt)) {
                adapterDiffDataString = data.frwDt
                // Ids are list size plus source index. On page 1 with two alarms of the same day,
                // the header gets "0" and the rows get "1" and "3". If the date changed at index
                // 1, that new header would get "3" and its row "4".
                adapterItemList.add(createDateItem(adapterItemList.size + index, data.frwDt))
            }

            // The row counts as read only when rYn is exactly "Y". Null, empty or any other value
            // counts as unread.
            val isRead = (data.rYn?.isNotEmpty() == true && data.rYn == "Y")

            adapterItemList.add(createDataItem(adapterItemList.size + index, data, isRead, isDataChange))
        }

        return adapterItemList.toList()
    }

    /**
     * 알림 아이템 매핑
     * */

    //날짜 아이템 생성
    fun createDateItem(index: Int, date: String): FentaTecAdapterItem.DateItem2 {
        return FentaTecAdapterItem.DateItem2(index.toString(), date)
    }

    //리스트 아이템 생성
    fun createDataItem(
        index: Int = 0,
        data: AlarmData,
        isRead: Boolean = false,
        isDataChange: Boolean
    ): FentaTecAdapterItem.DataItem {
        return FentaTecAdapterItem.DataItem(index.toString(), data, isRead, false, isDataChange)
    }

    //서브 리스트 아이템 생성
    fun createSubItem(
        index: Int = 0,
        data: AlarmData,
        isRead: Boolean = false,
        isDataChange: Boolean
    ): FentaTecAdapterItem.SubItem {
        return FentaTecAdapterItem.SubItem(index.toString(), data, isRead, isDataChange)
    }

    //서브리스트 생성
    fun createSubItemList(alarmList: List<AlarmData>): List<FentaTecAdapterItem> {
        val adapterItemList: MutableList<FentaTecAdapterItem> = mutableListOf()

        var isRead = false

        alarmList.forEachIndexed { index, data ->
            if (index == 0) isRead = data.rYn?.isNotEmpty() == true && data.rYn == "Y"
            adapterItemList.add(createSubItem(adapterItemList.size + index, data, isRead, false))
        }

        return adapterItemList.toList()
    }


    //최종 결과 리스트 (빈 리스트, 푸터 추가)
    fun appendFooter(alarmDataList: List<FentaTecAdapterItem>, footerVo: FooterVo): List<FentaTecAdapterItem> {
        val resultList = mutableListOf<FentaTecAdapterItem>()

        // An empty input is replaced by one EmptyItem with id "0", so the result always holds at
        // least two items.
        if(alarmDataList.isNotEmpty()) {
            resultList.addAll(alarmDataList)
        } else {
            //알림이 없음 표시
            resultList.add(createEmptyItem())
        }

        //푸터 Position 때문에 DataList Size로 넣어주기
        resultList.add(
            createFooterItem(alarmDataList.size, footerVo)
        )

        return resultList
    }


    //최종 결과 리스트 (빈 리스트)
    fun createEmptyItem(): FentaTecAdapterItem {
        return FentaTecAdapterItem.EmptyItem("0")
    }

    //최종 결과 리스트 (푸터)
    fun createFooterItem(index: Int, vo: FooterVo): FentaTecAdapterItem.FooterItem {
        return FentaTecAdapterItem.FooterItem(index.toString(), vo)
    }

    //서브리스트 생성 (아이템마다 읽음 여부 확인)
    fun createSubItemListSimple(alarmList: List<AlarmData>): ArrayList<FentaTecAdapterItem> {
        val list = arrayListOf<FentaTecAdapterItem>()

        var isRead = false
        alarmList.forEachIndexed { index, alarmData ->
            isRead = !alarmData.rYn.isNullOrEmpty() && alarmData.rYn == "Y"

            val data = createSubItem(list.size + index, alarmData, isRead, false)
            list.add(data)
        }

        return list
    }
}
