package com.naver.gfpsdk.internal.mediation.nda

import visibility.ViewObserverEntry

/**
 * Associates a [ViewObserverEntry] with an [id].
 */
internal data class ViewObserverEntryWithId(
    val id: Int,
    val entry: ViewObserverEntry,
)
