/*
 * Immutable DFP provider options that carry only a test-mode flag, created through the nested
 * Builder, whose setter chains.
 */
package com.naver.gfpsdk.mediation

class DfpProviderOptions private constructor(
    val isTestMode: Boolean
) : GfpProviderOptions {

    override fun getProviderType(): ProviderType {
        return ProviderType.DFP
    }

    /**
     * Builder for creating a new instance of [DfpProviderOptions]
     */
    class Builder {

        /**
         * Test mode stays off unless setTestMode is called before build.
         */
        private var testMode = false

        fun setTestMode(testMode: Boolean): Builder {
            this.testMode = testMode
            return this
        }

        fun build() = DfpProviderOptions(
            isTestMode = testMode
        )
    }
}
