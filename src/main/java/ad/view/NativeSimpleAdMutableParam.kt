package ad.view

import ads.util.ClickHandler
import app.ads.BooleanCallback
import com.naver.gfpsdk.p_2
import kotlin.jvm.JvmOverloads

/**
 * JvmOverloads gives Java callers constructors that omit the trailing optional arguments.
 */
data class NativeSimpleAdMutableParam @JvmOverloads constructor(
    val nativeSimpleAdOptions: p_2,
    val clickHandler: ClickHandler? = null,
    val userShowInterestListener: BooleanCallback? = null,
)
