package ads.video.player

import ads.video.VideoProgressUpdate

/** What every video ads manager reports: the playing ad's progress. */
interface AdManagerBase {
    fun getAdProgress(): VideoProgressUpdate
}
