/*
 * Creates Inneractive SDK controllers and ad spots through static methods that Java code can call
 * directly.
 */
package ads.inneractive

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.NativeAdUnitController
import com.fyber.inneractive.sdk.external.NativeAdVideoContentController

/** 팩토리 클래스 */
object InneractiveAdFactory {
	@JvmStatic fun createNativeAdController() = NativeAdUnitController()
	@JvmStatic fun createFullscreenController() = InneractiveFullscreenUnitController()
	@JvmStatic fun createNativeVideoController() = NativeAdVideoContentController()
	/**
	 * Unlike the controller methods, a spot is not constructed here; it comes from the manager
	 * returned by InneractiveAdSpotManager.get().
	 */
	@JvmStatic fun createSpot2(): InneractiveAdSpot = InneractiveAdSpotManager.get().createSpot()
}
