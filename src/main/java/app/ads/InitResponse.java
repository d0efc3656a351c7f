/*
 * Lists initialisation states; all() returns the six constants in declaration order as a new
 * array.
 */
package app.ads;

public enum InitResponse {

    NONE,
    INIT,
    OPENED,
    FOLDED,
    CLOSED,
    ERROR;

    public static InitResponse[] all() {
        return new InitResponse[]{NONE, INIT, OPENED, FOLDED, CLOSED, ERROR};
    }
}
