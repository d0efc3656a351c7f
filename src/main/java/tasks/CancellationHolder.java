/*
 * Holds an optional CancellationToken and answers whether cancellation was requested, treating a
 * null token as never cancelled.
 */
package tasks;

import org.jetbrains.annotations.Nullable;

public class CancellationHolder
{
    @Nullable
    public final CancellationToken token;
    
    public CancellationHolder(@Nullable final CancellationToken token) {
        super();
        this.token = token;
    }
    
    @Nullable
    public CancellationToken getToken() {
        return this.token;
    }
    
    public final boolean isCancellationRequested() {
        // Goes through the overridable getToken(), so a subclass can change which token is
        // checked.
        final CancellationToken cancellationToken = this.getToken();
        return cancellationToken != null && cancellationToken.isCancellationRequested();
    }
}
