/*
 * Adds a nullable NativeData link to a keyed object's key.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.internal.NativeData

interface KeyedStateProvider : Keyed {
    val link: NativeData.Link?
}
