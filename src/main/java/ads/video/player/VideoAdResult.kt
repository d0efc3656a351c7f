package ads.video.player

import ads.video.ErrorCode
import com.naver.ads.video.vast.ResolvedCompanion

/**
 * Represents companion ad events provided as [EventProvider]s.
 *
 * It is a sealed class whose subclasses carry the related [ResolvedCompanion].
 */
sealed class VideoAdResult : EventProvider {
    /**
     * A result that represents a resolved companion ad.
     */
    class Resolved(val resolvedCompanion: ResolvedCompanion) : VideoAdResult()

    /**
     * A result that represents a loaded companion ad.
     */
    class Loaded(val resolvedCompanion: ResolvedCompanion) : VideoAdResult()

    /**
     * A result that represents a ready companion ad.
     */
    class Ready(val resolvedCompanion: ResolvedCompanion) : VideoAdResult()

    /**
     * A result that represents an error, with the companion ad if one is known.
     */
    class Error(val companion: ResolvedCompanion?, val errorCode: ErrorCode) : VideoAdResult()

    /**
     * A result that represents a cached companion ad.
     */
    class Cached(val resolvedCompanion: ResolvedCompanion) : VideoAdResult()
}
