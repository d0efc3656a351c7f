/*
 * Describes one video ad event by its type, string data map and possibly null selected ad; a
 * VideoAdEventListener receives each event through onVideoAdEvent.
 */
package ads.video

import com.naver.ads.video.vast.SelectedAd

interface VideoAdEvent {

  val type: AdEventType

  val adData: Map<String, String>

  val ad: SelectedAd?

  fun interface VideoAdEventListener {

    fun onVideoAdEvent(event: VideoAdEvent)
  }
}
