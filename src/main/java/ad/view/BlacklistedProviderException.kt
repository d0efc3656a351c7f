/*
 * Ad exception for a blacklisted provider, whose message embeds the inherited providerName in
 * brackets.
 */
package ad.view

import ad.AdException

class BlacklistedProviderException(
    renderType: RenderType,
    creativeType: CreativeType,
    productType: ProductType
) : AdException(renderType, creativeType, productType) {

    override val message: String
        get() = "Ad Provider[${providerName}] Blacklisted"
}
