package ads.video

/** Media selection options: the highest bitrate wanted and the accepted MIME types. */
interface VideoAdsOptimizationOptions {

  /** Upper limit for the media bitrate in kbps; -1 for none. */
  val maxBitrateKbps: Int

  /**
   * Annotated non-null, so callers detect an empty list by its size, not by null.
   */
  val mimeTypes: List<MediaTypeEntry>
}
