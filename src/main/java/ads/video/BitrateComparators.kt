/*
 * Orders media file bitrates so a rendition can be picked. forOptions wraps a target-bitrate
 * comparator over Ints in one that compares MediaFile.bitrate, using maxBitrateKbps as the target.
 * Files at or under the target come first, highest of those first, followed by files above it from
 * the lowest up.
 */
package ads.video

import com.naver.ads.video.vast.raw.MediaFile

internal class BitrateComparators {
    private class TargetBitrateComparator(private val target: Int) : Comparator<Int> {
        override fun compare(o1: Int, o2: Int): Int {
            // Bitrates at or below the target all map to -1 and tie, so the descending tiebreak
            // from byTargetBitrate orders them. For example, with target 1000, the list 500, 900,
            // 1200, 2000 sorts as 900, 500, 1200, 2000.
            val b1 = if (o1 > target) o1 else -1
            val b2 = if (o2 > target) o2 else -1
            return compareValues(b1, b2)
        }
    }

    class MediaFileBitrateComparator(private val comparator: Comparator<Int>) :
        Comparator<MediaFile> {
        override fun compare(o1: MediaFile, o2: MediaFile): Int {
            return comparator.compare(o1.bitrate, o2.bitrate)
        }
    }

    companion object {
        private val ASCENDING = naturalOrder<Int>()
        private val DESCENDING = reverseOrder<Int>()

        fun getAscendingOrder(): Comparator<Int> {
            return ASCENDING
        }

        fun getDescendingOrder(): Comparator<Int> {
            return DESCENDING
        }

        fun byTargetBitrate(target: Int): Comparator<Int> {
            return TargetBitrateComparator(target).then(DESCENDING)
        }

        fun forOptions(optimizationOptions: VideoAdsOptimizationOptions): Comparator<MediaFile> {

            val comparator = byTargetBitrate(optimizationOptions.maxBitrateKbps)
            return MediaFileBitrateComparator(comparator)
        }
    }
}
