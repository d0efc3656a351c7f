/*
 * Defines the closed set of row kinds for the alarm adapter: an empty placeholder, a footer, alarm
 * rows, nested sub rows and date headers. Each one carries the string id that BaseAdapterItem
 * declares. The toggle functions on alarm and sub rows return changed copies, so a list still
 * holding the old instance keeps the old values.
 */
package fentatec.adapter

import adapter.BaseAdapterItem
import com.minovo.android.model.response.AlarmData
import com.minovo.android.vo.FooterVo

/**
 * 알림 아이템 2단계 계층구조를 위한 SealedClass
 * */
sealed interface FentaTecAdapterItem: BaseAdapterItem {
    /**
     * Every item prints under its own label, so DateItem2 logs as FentaTecAdapterDate.
     */
    override fun toString(): String

    /**
     * emptyTitle falls back to a fixed message, so createEmptyItem never has to set it.
     */
    data class EmptyItem(override val id: String, val emptyTitle: String = "받은 알림이 없습니다"): FentaTecAdapterItem {
        override fun toString() = "FentaTecAdapterEmpty(id=$id, emptyTitle=$emptyTitle)"
    }
    data class FooterItem(override val id: String, val data: FooterVo): FentaTecAdapterItem {
        override fun toString() = "FentaTecAdapterFooter(id=$id, data=$data)"
    }
    /**
     * isDataChange is a var, so unlike the other flags it can also be changed in place. Because it
     * is part of the data class equality, that change alters how two items compare.
     */
    data class DataItem(override val id: String, val item: AlarmData, val isRead: Boolean = false, val isShowSubDataList: Boolean = false, var isDataChange: Boolean = false): FentaTecAdapterItem{
        /**
         * 값 변경
         * */
        fun toggleDataChange() = copy(isDataChange = !isDataChange)

        fun toggleRead() = copy(isRead = !isRead)

        fun toggleShowSubDataList() = copy(isShowSubDataList = !isShowSubDataList)

        override fun toString() = "FentaTecAdapterItem(id=$id, item=$item, isRead=$isRead, isShowSubDataList=$isShowSubDataList, isDataChange=$isDataChange)"
    }
    data class SubItem(override val id: String, val item: AlarmData, val isRead: Boolean = false, var isDataChange: Boolean = false): FentaTecAdapterItem {
        /**
         * 값 변경
         * */
        fun toggleRead() = copy(isRead = !isRead, isDataChange = false)

        override fun toString() = "FentaTecAdapterSubItem(id=$id, item=$item, isRead=$isRead, isDataChange=$isDataChange)"
    }
    data class DateItem2(override val id: String, val date: String): FentaTecAdapterItem{
        override fun toString() = "FentaTecAdapterDate(id=$id, date=$date)"
    }
}
