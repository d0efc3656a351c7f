/*
 * Serves as the Initializer hook: create sets the global log level and then hands setup to
 * InternalGfpSdk. The two getters return the crash reporter options and the user agent factory
 * held by InternalGfpSdk.
 */
package com.naver.gfpsdk

import android.content.Context
import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.InternalGfpSdk
import app.event.breadcrumb.EventHub
import nelo.Initializer
import nelo.NeloReportOptions
import ads.util.UserAgentFactory

internal class GfpInitializer : Initializer {

    override fun create(
        context: Context,
        userId: String,
        eventHub: EventHub,
        initializerListener: Initializer.InitializerCallbackApi
    ) {
        // Release builds log nothing, and every other build logs at DEBUG.
        NasLogger.setGlobalLogLevel(if(Environment2.BuildInfo.IS_RELEASE) NasLogger.LogLevel.NONE else NasLogger.LogLevel.DEBUG)
        // The log level is set before configure runs, so anything logged during setup already uses
        // it.
        InternalGfpSdk.configure(context, userId, eventHub, initializerListener)
    }

    override fun getNeloReportOptions(): NeloReportOptions? = InternalGfpSdk.crashReporter

    override fun getUserAgentFactory(): UserAgentFactory {
        return InternalGfpSdk.userProperties.userAgentFactory
    }

}
