/*
 * Adapter-not-found error whose message lists the ad's provider code, creative and product types,
 * and the sub-render type when one is given.
 */
package ad

import ad.view.CreativeType
import ad.view.ProductType
import ad.view.RenderType
import com.naver.gfpsdk.internal.SubRenderType

/** No registered adapter class matches the ad's types. */
internal class AdapterNotFoundException @JvmOverloads constructor(
    renderType: RenderType,
    creativeType: CreativeType,
    productType: ProductType,
    private val subRenderType: SubRenderType? = null,
) : AdException(renderType, creativeType, productType) {
    /**
     * Enum names, not codes, are printed: DFP, NATIVE and BANNER give "Not found adapter: DFP,
     * NATIVE, BANNER".
     */
    override val message: String
        get() = "Not found adapter: $providerName, $creativeType, $productType" + (subRenderType?.let { ", $it" } ?: "")
}
