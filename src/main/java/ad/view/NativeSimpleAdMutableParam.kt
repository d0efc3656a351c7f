/*
 * Bundles native simple ad options with an optional click handler and interest listener;
 * @JvmOverloads gives Java callers shorter constructors.
 */
package ad.view

import ads.util.ClickHandler
import app.ads.BooleanCallback
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import kotlin.jvm.JvmOverloads

data class NativeSimpleAdMutableParam @JvmOverloads constructor(
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: BooleanCallback? = null,
)
