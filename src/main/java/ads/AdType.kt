package ads

/** Where a cached ad call response is kept: in memory (native ads) or on disk (native simple ads). */
sealed class AdType {
    object Memory : AdType()
    object Disk : AdType()
}
