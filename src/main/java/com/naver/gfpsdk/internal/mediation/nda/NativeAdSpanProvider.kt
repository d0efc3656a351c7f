/*
 * Gives a span count for template slots in a RecyclerView; the default is 0.
 */
package com.naver.gfpsdk.internal.mediation.nda

import androidx.recyclerview.widget.RecyclerView

interface NativeAdSpanProvider {
    fun getSpanCount(parent: RecyclerView, slots: List<TemplateSlot>): Int = 0
}
