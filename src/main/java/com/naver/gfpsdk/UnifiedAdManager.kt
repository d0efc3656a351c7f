package com.naver.gfpsdk

import android.content.Context

class UnifiedAdManager(unifiedAdApi: UnifiedAdApi) :
    AdRequestWrapper(unifiedAdApi) {
    /**
     * Unified Ad Manager Builder.
     * @param context The context.
     * @param adParam The ad parameter is setting.
     */
    class Builder(context: Context, adParam: AdParam) :
        AdRequestBuilder<Builder>(context, adParam) {
        /**
         * Returns this typed as Builder, so chained calls keep the subclass type.
         */
        override fun self(): Builder = this
    }
}
