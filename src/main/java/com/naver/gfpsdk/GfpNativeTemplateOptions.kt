package com.naver.gfpsdk

import com.naver.gfpsdk.mediation.NativeTemplateAdView

data class GfpNativeTemplateOptions @JvmOverloads constructor(
    val nativeAdOptions: GfpNativeAdOptions = GfpNativeAdOptions.Builder().build(),

    val nativeTemplateAdViewFactories: Map<String, NativeTemplateAdView.Factory> = emptyMap(),
) {
    /** Builder for [GfpNativeTemplateOptions].  */
    class Builder {
        private var nativeAdOptions: GfpNativeAdOptions
        private val nativeTemplateAdViewFactories: MutableMap<String, NativeTemplateAdView.Factory>

        constructor() : this(GfpNativeTemplateOptions())

        /**
         * Copies the factory map into a new mutable map, so addFactory never changes the source
         * options.
         */
        constructor(nativeTemplateOptions: GfpNativeTemplateOptions) {
            this.nativeAdOptions = nativeTemplateOptions.nativeAdOptions
            this.nativeTemplateAdViewFactories =
                nativeTemplateOptions.nativeTemplateAdViewFactories.toMutableMap()
        }

        /**
         * 광고 템플릿을 렌더링할 때 사용할 NativeTemplateAdView.Factory를 추가합니다.
         *
         * @param visualKey 광고 템플릿의 키 값
         * @param nativeTemplateAdViewFactory 광고 템플릿을 렌더링할 때 사용할 NativeTemplateAdView.Factory
         * @return this Builder
         */
        fun addFactory(
            visualKey: String,
            nativeTemplateAdViewFactory: NativeTemplateAdView.Factory
        ): Builder {
            // A repeated visualKey replaces the earlier factory.
            nativeTemplateAdViewFactories.put(visualKey, nativeTemplateAdViewFactory)
            return this
        }

        /**
         * Creates a [GfpNativeTemplateOptions] with the arguments supplied to this
         * builder.
         */
        fun build(): GfpNativeTemplateOptions {
            return GfpNativeTemplateOptions(nativeAdOptions, nativeTemplateAdViewFactories)
        }

        /**
         * Specifies advanced configuration options for the native ad request.
         *
         * @param nativeAdOptions [GfpNativeAdOptions] for the native ad request.
         * @return this Builder
         */
        fun setNativeAdOptions(nativeAdOptions: GfpNativeAdOptions): Builder {
            this.nativeAdOptions = nativeAdOptions
            return this
        }
    }

    /** Returns a [Builder] for [GfpNativeTemplateOptions].  */
    @SinceKotlin("999.9")
    fun toBuilder(): Builder {
        // The @SinceKotlin version above hides toBuilder() from Kotlin callers, while Java callers
        // still see it.
        return Builder(this)
    }

    companion object {
        const val DEFAULT_VISUAL_KEY: String = "default_visual_key"
    }
}
