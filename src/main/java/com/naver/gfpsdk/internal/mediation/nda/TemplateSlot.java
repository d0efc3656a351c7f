/*
 * A resolved ad placed in a template slot. It carries its slot type, index and view type, along
 * with an optional size and an optional aspect-ratio case, both of which can be set.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import android.util.SizeF;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.AdSlotType;
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView;

public interface TemplateSlot extends ResolvedAd2 {
    @NotNull
    AdSlotType getSlot();

    @Nullable
    SizeF getSize();

    void setSize(@Nullable SizeF sizeF);

    int getViewType();

    @Nullable
    SlotNativeTemplateView.AspectRatioCase getAspectRatioCase();
    /**
     * Works out the case from the given view group, unlike getAspectRatioCase, which returns the
     * stored value. Either may be null.
     */
    @Nullable
    SlotNativeTemplateView.AspectRatioCase resolveAspectRatioCase(@NotNull ViewGroup viewGroup);
    void setAspectRatioCase(@Nullable SlotNativeTemplateView.AspectRatioCase aspectRatioCase);

    int getIndex();

    /**
     * Declared again so that equality and hashing are part of every slot's contract and must agree
     * with each other.
     */
    @Override
    int hashCode();

    @Override
    boolean equals(@Nullable Object obj);
}
