/*
 * Declares the SDK lifecycle: init with an Application and config, then switches for tracking, the
 * whole SDK and in-app purchase tracking.
 */
package co.ab180.airbridge

import android.app.Application
import co.ab180.dependencies.org.koin.core.error.KoinAppAlreadyStartedException
import co.ab180.dependencies.org.koin.core.error.NoScopeDefFoundException
import co.ab180.dependencies.org.koin.core.error.ScopeAlreadyCreatedException
import java.io.IOException

interface AirbridgeInterface {
    @Throws(
        KoinAppAlreadyStartedException::class,
        NoScopeDefFoundException::class,
        ScopeAlreadyCreatedException::class
    )
    fun init(app: Application, config: AirbridgeConfig)
    fun startTracking()
    fun stopTracking()
    fun enableSDK()
    @Throws(IOException::class)
    fun disableSDK()
    fun startInAppPurchaseTracking()
    fun stopInAppPurchaseTracking()
}
