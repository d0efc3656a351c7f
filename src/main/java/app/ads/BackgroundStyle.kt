package app.ads

import androidx.core.graphics.toColorInt
import androidx.annotation.ColorInt
import com.naver.gfpsdk.internal.StyleRecord

/**
 * The set of properties that can be used to set up a background style.
 * @property color 배경 색상 코드입니다.<br>
 * 기본값: 연한 회색
 * @property alpha 배경의 불투명도(0.0-1.0)입니다.<br>
 * 기본값: 0.74
 * @property cornerRadius 배경 모서리의 반지름입니다.<br>
 * 기본값: 8
 * @property leftMargin 배경 왼쪽 여백입니다.<br>
 * 기본값: 8
 * @property topMargin 배경 위쪽 여백입니다.<br>
 * 기본값: 0
 * @property rightMargin 배경 오른쪽 여백입니다.<br>
 * 기본값: 8
 * @property bottomMargin 배경 아래쪽 여백입니다.<br>
 * 기본값: 0
 * @property maxWidth 배경의 최대 너비입니다.<br>
 * 기본값: 414
 * @property shadowColor 그림자 색상 코드입니다.
 * @property shadowAlpha 그림자의 불투명도(0.0-1.0)입니다.<br>
 * 기본값: 0
 * @property shadowX X축 그림자의 오프셋입니다.<br>
 * 기본값: 0
 * @property shadowY Y축 그림자의 오프셋입니다.<br>
 * 기본값: 0
 * @property shadowBlur 그림자의 흐림 정도입니다.<br>
 * 기본값: 0
 * @property extendedBottomBackgroundHeight 하단 배경을 확장하는 높이입니다.<br>
 * 기본값: 0
 */
data class BackgroundStyle(
    @ColorInt val color: Int = "#EDF0F4".toColorInt(),
    val alpha: Float = 0.74f,
    val cornerRadius: Int = 8,
    val leftMargin: Int = 8,
    val topMargin: Int = 0,
    val rightMargin: Int = 8,
    val bottomMargin: Int = 0,
    val maxWidth: Int = 414,
    @ColorInt val shadowColor: Int? = null,
    val shadowAlpha: Float = 0f,
    val shadowX: Int = 0,
    val shadowY: Int = 0,
    val shadowBlur: Int = 0,
    val extendedBottomBackgroundHeight: Float = 0f,
) {
    /**
     * Arguments are positional, so their order must match the receiving constructor exactly.
     * Swapping two Int slots, such as two margins, would still compile but apply the values to the
     * wrong sides.
     */
    internal fun toInternalStyle(): StyleRecord {
        // Slots this style does not configure are passed as null or 0.
        return StyleRecord(
            null,
            null,
            alpha,
            cornerRadius,
            leftMargin,
            topMargin,
            rightMargin,
            bottomMargin,
            null,
            shadowAlpha,
            shadowX,
            shadowY,
            shadowBlur,
            0,
            maxWidth,
            0,
            color,
            shadowColor
        )
    }

    override fun toString(): String {
        // This overrides the generated data-class string so the label reads
        // GfpNativeSimpleBackgroundStyle rather than BackgroundStyle. color and shadowColor print
        // as raw Int values, not hex codes, and shadowColor prints null when unset.
        return "GfpNativeSimpleBackgroundStyle(color=$color, alpha=$alpha, cornerRadius=$cornerRadius, " +
            "leftMargin=$leftMargin, topMargin=$topMargin, rightMargin=$rightMargin, bottomMargin=$bottomMargin, " +
            "maxWidth=$maxWidth, shadowColor=$shadowColor, shadowAlpha=$shadowAlpha, shadowX=$shadowX, " +
            "shadowY=$shadowY, shadowBlur=$shadowBlur, extendedBottomBackgroundHeight=$extendedBottomBackgroundHeight)"
    }
}
