/*
 * Three kinds of video delivery. all() returns a fresh array of them in declaration order on each
 * call.
 */
package app.ads;

public enum VideoType {
    PROGRESSIVE,
    STREAMING,
    NOT_SUPPORT;

    public static final VideoType[] all() {
        return new VideoType[]{PROGRESSIVE, STREAMING, NOT_SUPPORT};
    }
}
