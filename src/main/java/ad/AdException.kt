package ad

import ad.view.CreativeType
import ad.view.ProductType
import ad.view.RenderType
import app.ads.AdError2
import com.naver.gfpsdk.GfpError

/** No adapter can render an ad of this render, creative and product type. */
abstract class AdException(
    val renderType: RenderType,
    val creativeType: CreativeType,
    val productType: ProductType,
) : Exception() {
    /** The provider (render type code) that was to render the ad. */
    val providerName: String
        get() = renderType.value

    /** The load error reported for this ad. */
    val error: GfpError
        get() = GfpError.create(AdError2.LOAD_NOT_SUPPORTED_RENDERING_TYPE, "GFP_NOT_SUPPORTED_RENDERING_TYPE", message)
}
