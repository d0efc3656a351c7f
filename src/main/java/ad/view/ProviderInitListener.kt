/*
 * Forwards provider initialization outcomes to an optional listener. On failure it builds a
 * message naming the provider and the error, passes it to the listener, and logs it under the
 * provider name even when no listener is set.
 */
package ad.view

import com.naver.ads.NasLogger
import com.naver.gfpsdk.mediation.ProviderConfiguration
import com.naver.gfpsdk.mediation.ProviderType

/**
 * Provider 초기화 결과를 전달하는 리스너
 */
internal open class ProviderInitListener(
    val initializationListener: ProviderConfiguration.InitializationListener?,
    val provider: ProviderType
) : InitCallback {
    override fun onSuccess() {
        initializationListener?.onInitializationSucceeded()
    }

    override fun onFailure(error: Throwable) {
        val message = "Failed to initialize ${provider.name}: ${error.message}"
        initializationListener?.onInitializationFailed(message)
        NasLogger.logError(provider.name, message)
    }
}
