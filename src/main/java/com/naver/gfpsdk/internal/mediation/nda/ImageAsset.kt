package com.naver.gfpsdk.internal.mediation.nda

import app.ads.LoadedImage
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.Style

internal data class ImageAsset(
    override val key: String,
    override val link: NativeData.Link? = null,
    val image: LoadedImage,
    val imageForDarkMode: LoadedImage? = null,
    val altText: String? = null,
    val style: Style? = null
) : KeyedStateProvider {

    /**
     * Logs label this as ImageResource, not ImageAsset, so search logs for that name.
     */
    override fun toString(): String {
        return "ImageResource(key=$key, link=$link, image=$image, imageForDarkMode=$imageForDarkMode, altText=$altText, style=$style)"
    }

}
