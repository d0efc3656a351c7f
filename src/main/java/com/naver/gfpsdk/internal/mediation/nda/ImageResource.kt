/*
 * Immutable bundle of one loaded image, an optional dark-mode variant, alt text, style and link,
 * identified by a key through KeyedStateProvider.
 */
package com.naver.gfpsdk.internal.mediation.nda

import app.ads.LoadedImage
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.Style

internal data class ImageResource(
    override val key: String,
    override val link: NativeData.Link? = null,
    val image: LoadedImage,
    val imageForDarkMode: LoadedImage? = null,
    val altText: String? = null,
    val style: Style? = null
) : KeyedStateProvider
