/*
 * Joins a, b, c and d in that order; capacity only presizes the StringBuilder and does not limit
 * the result's length.
 */
package app.adapters;

public final class StringConcat5 {
    public static String concat(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }
}
