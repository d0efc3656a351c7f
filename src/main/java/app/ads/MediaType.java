package app.ads;

/**
 * Enumerates different media types used in native ads
 */
public enum MediaType {
  /**
   * Used when a native ad contains an image as its main asset.
   */
  IMAGE,

  /**
   * Used when a native ad contains a video as its main asset.
   */
  VIDEO,

  /**
   * Used when a native ad contains the rich media(HTML) as its main asset.
   */
  RICH_MEDIA,

  /**
   * Used when native ad media type or content is unknown.
   */
  UNKNOWN;

  /**
   * Returns a new array on each call, in declaration order, so callers may modify it freely.
   */
  public static final MediaType[] getAll() {
    return new MediaType[]{IMAGE, VIDEO, RICH_MEDIA, UNKNOWN};
  }
}
