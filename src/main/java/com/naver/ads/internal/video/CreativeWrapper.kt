/*
 * Base for builders that copy a Creative's shared fields when constructed, take in ResolvedWrapper
 * data via apply, then produce a T or null from build.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.raw.Creative

internal abstract class CreativeWrapper<T>(creative: Creative) {
    val id = creative.id
    val adId = creative.adId
    val sequence = creative.sequence
    val apiFramework = creative.apiFramework
    val universalAdIds = creative.universalAdIds
    val creativeExtensions = creative.creativeExtensions

    abstract fun apply(wrapper: ResolvedWrapper)
    abstract fun build(): T?
}
