/*
 * Marks a link invalid when its url is "#" or CollectionUtils.split(url, query) is non-empty.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.CollectionUtils
import com.naver.gfpsdk.internal.Link

internal fun Link.isInvalidLink() = url == "#" || !CollectionUtils.split(url, query).isEmpty()
