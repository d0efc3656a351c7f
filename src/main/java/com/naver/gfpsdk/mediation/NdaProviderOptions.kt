/*
 * Holds NDA provider options, a theme and an out-stream video cache size, created through Builder.
 * The companion's instance property finds the registered options in the SDK properties at runtime.
 */
package com.naver.gfpsdk.mediation

import annotations.PublicApi
import app.ads.GfpSdk
import app.ads.ThemeMode

class NdaProviderOptions(
    @Deprecated("Use GfpSdk.sdkProperties.theme instead", ReplaceWith("GfpSdk.sdkProperties.theme"))
    val theme: ThemeMode,
    val outStreamVideoCacheSizeMb: Int,
) : GfpProviderOptions {

    class Builder {
        private var theme: ThemeMode = ThemeMode.LIGHT
        /**
         * -1 is what build passes on when the setter is never called; no value is validated.
         */
        private var outStreamVideoCacheSizeMb: Int = -1

        @Deprecated("Use GfpSdk.sdkProperties.buildUpon().theme() instead", ReplaceWith("GfpSdk.sdkProperties.buildUpon().theme()"))
        fun setTheme(theme: ThemeMode): Builder = apply { this.theme = theme }
        fun setOutStreamVideoCacheSizeMb(outStreamVideoCacheSizeMb: Int) =
            apply { this.outStreamVideoCacheSizeMb = outStreamVideoCacheSizeMb }

        fun build() = NdaProviderOptions(theme, outStreamVideoCacheSizeMb)
    }

    override fun getProviderType(): ProviderType = ProviderType.NDA

    companion object {
        /**
         * The nullable cast gives null when the lookup finds nothing and throws ClassCastException
         * if it returns another options type.
         */
        @JvmStatic
        @PublicApi
        val instance: NdaProviderOptions?
            get() = GfpSdk.sdkProperties.findProviderOptions(ProviderType.NDA) as NdaProviderOptions?
    }
}
