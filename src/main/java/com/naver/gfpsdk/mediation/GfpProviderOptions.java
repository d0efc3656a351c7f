package com.naver.gfpsdk.mediation;

/**
 * Options for one ad provider, registered in the SDK properties keyed by their provider type.
 */
public interface GfpProviderOptions {
    ProviderType getProviderType();
}
