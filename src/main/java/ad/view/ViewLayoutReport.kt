/*
 * Captures a snapshot of an ad view's layout when the report is constructed. It records the view
 * type, the banner fluid flag, the view's own size, margins and padding, the same data for its
 * media view and parent, and an inspector event id. Every value is read once in a property
 * initializer, so later layout passes are not reflected. toJson nests Dimension and LayoutData
 * objects under ReportKeys, and toString renders the same data as indented text.
 */
package ad.view

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.VisibleForTesting
import convert.JsonConvertible
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.BannerAdViewBase
import org.json.JSONException
import org.json.JSONObject

internal class ViewLayoutReport(adView: View) : JsonConvertible {

    companion object {
        /**
         * Only the two native view types expose a media view; banners and unknown views get null
         * here, so mediaLayoutData is null for them.
         */
        private fun resolveMediaView(view: View): View? = when (view) {
            is GfpNativeAdView -> view.mediaView
            is GfpNativeSimpleAdView -> view.mediaView
            else -> null
        }
    }

    data class Dimension(
        val layoutParamSize: Point,
        val viewSize: Point,
    ) : JsonConvertible {

        companion object DimensionFactory {

            /**
             * layoutParamSize keeps the raw LayoutParams values, which may be the negative
             * MATCH_PARENT or WRAP_CONTENT constants. viewSize is the measured pixel size, which
             * is 0 until the view has been laid out.
             */
            fun fromView(view: View) = Dimension(
                Point(view.layoutParams.width, view.layoutParams.height),
                Point(view.width, view.height),
            )

            /**
             * Turns the special constants into readable names and leaves other sizes numeric; for
             * example, -1 gives "MATCH_PARENT", -2 gives "WRAP_CONTENT" and 320 gives "320".
             */
            private fun sizeToString(layoutParam: Int) = when (layoutParam) {
                MATCH_PARENT -> "MATCH_PARENT"
                WRAP_CONTENT -> "WRAP_CONTENT"
                else -> "$layoutParam"
            }
        }

        @VisibleForTesting
        object DimensionKeys {
            const val LAYOUT_PARAM_WIDTH = "layoutParamWidth"
            const val LAYOUT_PARAM_HEIGHT = "layoutParamHeight"
            const val VIEW_WIDTH = "viewWidth"
            const val VIEW_HEIGHT = "viewHeight"
        }

        @Throws(JSONException::class)
        override fun toJson() = JSONObject().apply {
            // Layout param sizes are written as strings and view sizes as ints, so consumers must
            // expect mixed value types across these four keys.
            put(DimensionKeys.LAYOUT_PARAM_WIDTH, sizeToString(layoutParamSize.x))
            put(DimensionKeys.LAYOUT_PARAM_HEIGHT, sizeToString(layoutParamSize.y))
            put(DimensionKeys.VIEW_WIDTH, viewSize.x)
            put(DimensionKeys.VIEW_HEIGHT, viewSize.y)
        }

        override fun toString(): String = """
                layoutParam: ${sizeToString(layoutParamSize.x)}, ${sizeToString(layoutParamSize.y)}
                view: ${viewSize.x}, ${viewSize.y}
            """.trimIndent()
    }

    data class LayoutData(
        val dimension: Dimension,
        val margin: Rect,
        val padding: Rect,
    ) : JsonConvertible {

        companion object LayoutDataFactory {
            /**
             * Margins are read only when the layout params are MarginLayoutParams; otherwise each
             * side defaults to 0. Padding is always taken from the view itself.
             */
            fun fromView(view: View) = LayoutData(
                Dimension.fromView(view),
                Rect(
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                ),
                Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom),
            )
        }

        @VisibleForTesting
        object LayoutDataKeys {
            const val DIMENSION = "dimension"
            const val MARGIN = "margin"
            const val PADDING = "padding"
            const val LEFT = "left"
            const val TOP = "top"
            const val RIGHT = "right"
            const val BOTTOM = "bottom"
        }

        @Throws(JSONException::class)
        fun rectToJson(rect: Rect) = JSONObject().apply {
            put(LayoutDataKeys.LEFT, rect.left)
            put(LayoutDataKeys.TOP, rect.top)
            put(LayoutDataKeys.RIGHT, rect.right)
            put(LayoutDataKeys.BOTTOM, rect.bottom)
        }

        @Throws(JSONException::class)
        override fun toJson() = JSONObject().apply {
            put(LayoutDataKeys.DIMENSION, dimension.toJson())
            put(LayoutDataKeys.MARGIN, rectToJson(margin))
            put(LayoutDataKeys.PADDING, rectToJson(padding))
        }

        /**
         * Indents the nested dimension text by two spaces, while margin and padding use Rect's own
         * toString; trim drops the trailing newline.
         */
        override fun toString(): String = (
            "dimension: {\n" +
                "${dimension.toString().prependIndent("  ")}\n" +
                "}\n" +
                "margin: $margin\n" +
                "padding: $padding\n"
            ).trim()
    }

    @VisibleForTesting
    object ReportKeys {
        const val TYPE = "type"
        const val IS_FLUID_WIDTH = "isFluidWidth"
        const val LAYOUT_DATA = "layoutData"
        const val MEDIA_LAYOUT_DATA = "mediaLayoutData"
        const val PARENT_CLASS_NAME = "parentClassName"
        const val PARENT_LAYOUT_DATA = "parentLayoutData"
        const val EVENT_ID = "eventId"
    }

    enum class ViewType {
        UNKNOWN,
        BANNER,
        NATIVE,
        NATIVE_SIMPLE;

        companion object ViewTypeResolver {
            /**
             * The first matching branch wins, so any BannerAdViewBase reports BANNER even if it
             * also matches a later type.
             */
            fun fromView(adView: View) = when (adView) {
                is BannerAdViewBase -> BANNER
                is GfpNativeAdView -> NATIVE
                is GfpNativeSimpleAdView -> NATIVE_SIMPLE
                else -> UNKNOWN
            }
        }
    }


    val type = ViewType.fromView(adView)
    /**
     * Only BannerAdViewBase banners can be fluid; a null bannerAdSize counts as not fluid.
     */
    val fluidWidth = when (adView) {
        is BannerAdViewBase -> adView.bannerAdSize?.isExpandable ?: false
        else -> false
    }
    val layoutData = LayoutData.fromView(adView)
    val mediaLayoutData = resolveMediaView(adView)?.let {
        LayoutData.fromView(it)
    }
    /**
     * Null when the view is detached; otherwise this is the simple class name of whatever parent
     * the view has.
     */
    val parentClassName = adView.parent?.run {
        javaClass.simpleName
    }
    /**
     * Parent layout is captured only when the parent is a ViewGroup, using the parent's own layout
     * params and padding.
     */
    val parentLayoutData = (adView.parent as? ViewGroup)?.let {
        LayoutData.fromView(it)
    }
    /**
     * Null unless the ad view implements AdLoadable.
     */
    val eventId = (adView as? AdLoadable)?.inspectorEventId

    @Throws(JSONException::class)
    override fun toJson() = JSONObject().apply {
        put(ReportKeys.TYPE, type.name)
        put(ReportKeys.IS_FLUID_WIDTH, fluidWidth)
        put(ReportKeys.LAYOUT_DATA, layoutData.toJson())
        // org.json's put with a null value removes the key, so the media, parent-class,
        // parent-layout and event-id keys are omitted rather than set to null when absent.
        put(ReportKeys.MEDIA_LAYOUT_DATA, mediaLayoutData?.toJson())
        put(ReportKeys.PARENT_CLASS_NAME, parentClassName)
        put(ReportKeys.PARENT_LAYOUT_DATA, parentLayoutData?.toJson())
        put(ReportKeys.EVENT_ID, eventId)
    }

    /**
     * When mediaLayoutData or parentLayoutData is null, the literal text "null" is printed
     * indented inside its braces.
     */
    override fun toString(): String = (
        "type: $type\n" +
            "isFluidWidth: $fluidWidth\n" +
            "layoutData: {\n" +
            "${layoutData.toString().prependIndent("  ")}\n" +
            "}\n" +
            "mediaLayoutData: {\n" +
            "${mediaLayoutData.toString().prependIndent("  ")}\n" +
            "}\n" +
            "---\n" +
            "parentClassName: $parentClassName\n" +
            "parentLayoutData: {\n" +
            "${parentLayoutData.toString().prependIndent("  ")}\n" +
            "}\n"
        ).trim()
}
