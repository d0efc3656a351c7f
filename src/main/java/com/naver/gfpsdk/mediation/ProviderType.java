/*
 * Names the mediation providers, each with an optional client-to-server render type; NDA and
 * NDA_VIDEO have none. Lookups resolve a provider from a RenderType, from a render type string, or
 * from the enum name without regard to case.
 */
package com.naver.gfpsdk.mediation;

import ad.view.RenderType;

import androidx.annotation.Nullable;

/**
 * <p>The names of the providers and their C2S render types.</p>
 */
public enum ProviderType {
    /**
     * Built with the no-arg constructor, so its c2sRenderType is null.
     */
    NDA,
    NDA_VIDEO,
    DFP(RenderType.DFP),
    IMA(RenderType.IMA),
    FAN(RenderType.FAN),
    INMOBI(RenderType.INMOBI),
    UNITY(RenderType.UNITY),
    APPLOVIN(RenderType.APPLOVIN),
    VUNGLE(RenderType.VUNGLE),
    DT(RenderType.DT),
    IS(RenderType.IS),
    APS(RenderType.APS),
    LAN(RenderType.LAN),
    CHARTBOOST(RenderType.CHARTBOOST),
    BIDMACHINE(RenderType.BIDMACHINE),
    PANGLE(RenderType.PANGLE);

    @Nullable
    public final RenderType c2sRenderType;

    ProviderType() {
        this(null);
    }

    ProviderType(@Nullable RenderType c2sRenderType) {
        this.c2sRenderType = c2sRenderType;
    }

    /**
     * Linear search that returns the first constant whose render type is identical, e.g.
     * RenderType.IMA gives IMA. Constants with a null render type never match, and null input
     * returns null.
     */
    @Nullable
    public static ProviderType fromRenderType(@Nullable RenderType type) {
        if (type == null) {
            return null;
        }

        for (ProviderType providerType : ProviderType.values()) {
            if (providerType.c2sRenderType == type) {
                return providerType;
            }
        }

        return null;

    }

    /**
     * Parses the string first; if RenderType.parse gives null, the overload above returns null.
     */
    @Nullable
    public static ProviderType fromRenderType(@Nullable String renderType) {
        return fromRenderType(RenderType.parse(renderType));
    }

    /**
     * Builds a new array on each call, in declaration order, so changes a caller makes to it
     * affect no one else.
     */
    public static ProviderType[] allTypes() {
        return new ProviderType[]{
                NDA,
                NDA_VIDEO,
                DFP,
                IMA,
                FAN,
                INMOBI,
                UNITY,
                APPLOVIN,
                VUNGLE,
                DT,
                IS,
                APS,
                LAN,
                CHARTBOOST,
                BIDMACHINE,
                PANGLE
        };
    }

    /**
     * Case-insensitive name match, so "nda_video" gives NDA_VIDEO; a null or unknown name gives
     * null.
     */
    @Nullable
    public static ProviderType parse(@Nullable String name) {
        for (ProviderType providerType : ProviderType.values()) {
            if (providerType.name().equalsIgnoreCase(name)) {
                return providerType;
            }
        }

        return null;
    }
}
