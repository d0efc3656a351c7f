/*
 * Enumerates the two ad operations, LOAD and PLAY.
 */
package ads.video;

public enum AdOperation {
  LOAD,
  PLAY;

}
