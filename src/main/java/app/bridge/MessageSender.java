/*
 * Joins left and right, so "ab" and "cd" give "abcd", then passes key and that text to
 * messenger.b.
 */
package app.bridge;

import com.inmobi.media.n9_2;

public final class MessageSender {
    public static void sendConcatenated(String left, String right, n9_2 messenger, String key) {
        messenger.b(key, new StringBuilder(left).append(right).toString());
    }
}
