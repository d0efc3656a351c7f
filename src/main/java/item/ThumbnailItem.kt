package item

/** The item a thumbnail_card shows (ThumbnailCardBinding's actionItem): its image, title and description. */
data class ThumbnailItem(
    val imageUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
)
