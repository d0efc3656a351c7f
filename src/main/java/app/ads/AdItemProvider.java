package app.ads;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies mute feedback items. The result is annotated as never null.
 */
public interface AdItemProvider {
    @NotNull
    public List<AdMuteFeedback> getItems();
}
