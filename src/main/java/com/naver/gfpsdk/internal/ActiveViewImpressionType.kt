/*
 * Describes when an ad view counts as viewed: the share of the view that must be visible and how
 * many milliseconds it must stay visible, plus a text label. The three exposed presets cover fixed
 * cases, and fromWaterfall builds a value from a waterfall config or falls back to the
 * 50%-plus-one-second preset. Instances travel through Parcel, writing ratio, time and label in
 * that order and reading them back in the same order through CREATOR.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import annotations.SdkExposed
import util.MathUtils

@Keep
internal data class ActiveViewImpressionType(
    /**
     * 노출 Ratio
     */
    val visibleRatio: Double,
    /**
     * 노출 시간 (millis)
     */
    val visibleTimeMillis: Long,
    val desc: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(visibleRatio)
        out.writeLong(visibleTimeMillis)
        // Assumes desc is never null; createFromParcel reads it back with !!, so a null string
        // would throw on the reading side.
        out.writeString(desc)
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: double, long, then string.
     */
    class ActiveViewImpressionTypeCreator : Parcelable.Creator<ActiveViewImpressionType> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ActiveViewImpressionType(
                readDouble(),
                readLong(),
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActiveViewImpressionType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveViewImpressionType> = ActiveViewImpressionTypeCreator()

        /**
         * Default result of fromWaterfall when the config is null or has a negative ratio or time.
         */
        @SdkExposed
        val FIFTY_PERCENT_PLUS_1S = ActiveViewImpressionType(0.5, 1000, "50%+1s")

        @SdkExposed
        val FIFTY_PERCENT_PLUS_2S = ActiveViewImpressionType(0.5, 2000, "50%+2s")

        /**
         * Ratio 1.0 with zero delay: the whole view must be visible, with no minimum visible time.
         */
        @SdkExposed
        val FULL_PERCENT_NO_DELAY = ActiveViewImpressionType(1.0, 0, "100%+0s")

        // by Waterfall
        fun fromWaterfall(viewableImpConfig: ViewableImpConfig?): ActiveViewImpressionType {
            // ratio 는 백분율로 들어오므로 Ratio 로 변환
            return (viewableImpConfig?.takeIf { it.ratio >= 0 && it.ms >= 0 }
                ?.let {
                    // Reached only when both ratio and ms are non-negative; the percentage is
                    // passed through MathUtils.limit with 100.0 and then divided by 100 to give a
                    // fraction, while ms is kept as it is.
                    ActiveViewImpressionType(
                        MathUtils.limit(it.ratio, 100.0) / 100,
                        it.ms,
                        "From Waterfall"
                    )
                } ?: FIFTY_PERCENT_PLUS_1S)
        }

        const val PERCENT_SCALE = 100.0
    }
}
