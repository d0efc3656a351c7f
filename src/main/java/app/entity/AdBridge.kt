/*
 * Stores one row of campaign attribution values in the Room table adbridge, and builds such a row
 * from an AdBridgeDataVo through fromVo.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.minovo.android.vo.AdBridgeDataVo

/**
 * Every column is a nullable String that defaults to an empty string, so a row built without
 * arguments stores empty strings rather than nulls, while the null id lets Room generate the key
 * on insert.
 */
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
     * takes the vo property of the same name.
     */
    fun fromVo(data: AdBridgeDataVo):AdBridge{
        // id is set to null so Room assigns a fresh key each time, and inserting two results of
        // the same vo gives two rows. tGate is read from the vo's tgate property.
        return AdBridge(
            id = null,
            utmSource = data.utmSource,
            utmMedium = data.utmMedium,
            utmCampaign = data.utmCampaign,
            gKind = data.gKind,
            gNo = data.gNo,
            tGate = data.tgate,
            cModelNo = data.cModelNo,
            cCate = data.cCate,
            cTmpId = data.cTmpId,
            tmpId = data.tmpId,
            modelNo = data.modelNo
        )
    }
}
