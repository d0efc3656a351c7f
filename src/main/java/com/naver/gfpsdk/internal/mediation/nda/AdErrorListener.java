/*
 * Callback that receives a non-null GfpError when an ad fails.
 */
package com.naver.gfpsdk.internal.mediation.nda;

import com.naver.gfpsdk.GfpError;

import org.jetbrains.annotations.NotNull;

public interface AdErrorListener {

    void onAdError(@NotNull GfpError error);

}
