/*
 * Gives GridLayoutManager each adapter position's span width, taken directly from the
 * SpanSlotGrid.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import androidx.recyclerview.widget.GridLayoutManager
import com.naver.gfpsdk.internal.mediation.nda.SpanSlotGrid

internal class SlotSpanSizeLookup(
    private val slotGrid: SpanSlotGrid,
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return slotGrid.spanOf(position)
    }

}
