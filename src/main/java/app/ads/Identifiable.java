package app.ads;

import org.jetbrains.annotations.NotNull;

public interface Identifiable {

    /**
     * Implementations must return a non-null identifier.
     */
    @NotNull
    String getId();

}
