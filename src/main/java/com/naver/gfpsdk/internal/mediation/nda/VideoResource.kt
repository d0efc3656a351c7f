/*
 * Data holder pairing a keyed native link with a resolved VAST document and an optional one for
 * dark mode.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.internal.NativeData

data class VideoResource(
    override val key: String,
    override val link: NativeData.Link?,
    val resolvedVast: ResolvedVast,
    val resolvedVastForDarkMode: ResolvedVast? = null
) : KeyedStateProvider
