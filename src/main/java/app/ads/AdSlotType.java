package app.ads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * of is a shortcut for FACTORY.find, which resolves the key through ThemeMode.companion.fromKey.
 * The result may be null.
 */
public interface AdSlotType {
    @NotNull
    AdSlotFactory FACTORY = AdSlotFactory.instance;

    @jvm.PublicApi
    @Nullable
    public static AdSlotType of(@Nullable String key) {
        return FACTORY.find(key);
    }

    @NotNull
    public String getKey();

    @NotNull
    public ThemeMode getLoader();

    public static final class AdSlotFactory {
        public static final AdSlotFactory instance = new AdSlotFactory();

        @jvm.PublicApi
        @Nullable
        public final AdSlotType find(@Nullable String key) {
            return ThemeMode.companion.fromKey(key);
        }
    }
}
