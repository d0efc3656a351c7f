package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.minovo.android.vo.AdBridgeDataVo

@Entity(tableName = "adbridge")
data class AdBridge (

    @PrimaryKey(autoGenerate = true)
    val id:Int? = null,

    @ColumnInfo(name = "utm_source")
    val utmSource: String? ="",

    @ColumnInfo(name = "utm_medium")
    val utmMedium: String? ="",

    @ColumnInfo(name = "utm_campaign")
    val utmCampaign: String? ="",

    @ColumnInfo(name = "g_kind")
    val gKind: String? ="",

    @ColumnInfo(name = "g_no")
    val gNo: String? ="",

    @ColumnInfo(name = "tgate")
    val tGate: String? ="",

    @ColumnInfo(name = "c_modelno")
    val cModelNo: String? ="",

    @ColumnInfo(name = "c_cate")
    val cCate: String? ="",

    @ColumnInfo(name = "c_tmp_id")
    val cTmpId: String? ="",

    @ColumnInfo(name = "tmp_id")
    val tmpId: String? ="",

    @ColumnInfo(name = "model_no")
    val modelNo: String? =""
) {
    /**
     * Reads only data, never the receiver, so any instance gives the same result; each column
     * takes one single-letter getter of the vo.
     */
    fun fromVo(data: AdBridgeDataVo):AdBridge{
        // A null id lets Room assign a new key on insert, so each result adds a row.
        return AdBridge(
            id = null,
            utmSource = data.m(),
            utmMedium = data.l(),
            utmCampaign = data.k(),
            gKind = data.d(),
            gNo = data.e(),
            tGate = data.j(),
            cModelNo = data.b(),
            cCate = data.a(),
            cTmpId = data.c(),
            tmpId = data.i(),
            modelNo = data.g()
        )
    }
}
