/*
 * Describes the raw InLine element. The list fields, such as impressions, errors and creatives,
 * are typed non-null, while single elements such as adSystem or expires are nullable.
 */
package com.naver.ads.video.vast.raw

/** The InLine element of a VAST ad. */
interface InLine {
    val adSystem: AdSystem?
    val adTitle: String?
    val impressions: List<String>
    val adServingId: String?
    val categories: List<Category>
    val description: String?
    val advertiser: Advertiser?
    val pricing: Pricing?
    val survey: String?
    val errors: List<String>
    val adVerifications: List<Verification>
    val creatives: List<Creative>
    val extensions: List<Extension>
    val viewableImpression: ViewableImpression?
    val expires: Int?
}
