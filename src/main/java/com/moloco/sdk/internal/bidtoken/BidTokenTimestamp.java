/*
 * Carries a single immutable long named as a millisecond timestamp; it is set once in the
 * constructor and read through getTimestampMillis.
 */
package com.moloco.sdk.internal.bidtoken;

import c0.X_2;

@X_2(parameters = 1)
public final class BidTokenTimestamp {
    public final long timestampMillis;

    public BidTokenTimestamp(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }

    public final long getTimestampMillis() {
        return this.timestampMillis;
    }
}
