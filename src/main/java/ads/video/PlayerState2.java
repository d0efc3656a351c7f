/*
 * Four player states, declared as none, playing, paused, then ended.
 */
package ads.video;

public enum PlayerState2 {
  STATE_NONE,
  STATE_PLAYING,
  STATE_PAUSED,
  STATE_ENDED;

}
