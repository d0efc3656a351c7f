/*
 * Immutable value holder for a video timeout in milliseconds, with value equality and data-class
 * style accessors.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GfpVideoProperties {
    public final long timeoutMillis;

    public GfpVideoProperties(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final long component1() {
        return this.timeoutMillis;
    }

    @NotNull
    public final GfpVideoProperties copy(long timeoutMillis) {
        return new GfpVideoProperties(timeoutMillis);
    }

    /**
     * If bit 0 of mask is set, the caller left timeoutMillis out and the current value is kept.
     * For example, mask 1 gives a copy with the same timeout, while mask 0 uses the value passed
     * in. marker is ignored.
     */
    public static /* synthetic */ GfpVideoProperties copy$default(GfpVideoProperties gfpVideoProperties, long timeoutMillis, int mask, Object marker) {
        if ((mask & 1) != 0) {
            timeoutMillis = gfpVideoProperties.timeoutMillis;
        }
        return gfpVideoProperties.copy(timeoutMillis);
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    /**
     * Equal only to another GfpVideoProperties with the same timeout. hashCode uses the same
     * field, which keeps the two consistent.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GfpVideoProperties)) {
            return false;
        }
        GfpVideoProperties gfpVideoProperties = (GfpVideoProperties)object;
        return this.timeoutMillis == gfpVideoProperties.timeoutMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.timeoutMillis);
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("GfpVideoProperties(timeoutMillis=").append(this.timeoutMillis).append(')').toString();
    }
}
