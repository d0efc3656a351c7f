package com.naver.gfpsdk.mediation

/**
 * Created only through Builder. Test mode stays false unless setTestMode(true) is called.
 */
class FanProviderOptions private constructor(val isTestMode: Boolean) : GfpProviderOptions {

    class Builder {
        private var testMode: Boolean = false

        /**
         * Sets the test mode.
         * @param testMode `true` to enable test mode, `false` to disable it.
         * @return This builder.
         */
        fun setTestMode(testMode: Boolean): Builder = apply { this.testMode = testMode }

        /**
         * Creates a [FanProviderOptions] with arguments supplied to this builder.
         */
        fun build(): FanProviderOptions = FanProviderOptions(testMode)
    }

    override fun getProviderType(): ProviderType = ProviderType.FAN
}
