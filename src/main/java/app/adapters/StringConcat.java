/*
 * Returns key followed by value, with capacity only presizing the buffer; a null argument is
 * appended as the text "null".
 */
package app.adapters;

public final class StringConcat {
    public static String concat(int capacity, String key, String value) {
        return new StringBuilder(capacity).append(key).append(value).toString();
    }
}
