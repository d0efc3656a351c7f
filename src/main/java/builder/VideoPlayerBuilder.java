/*
 * Resolves the video player factory once, through Java's ServiceLoader, and caches the winner for
 * every later call.
 */
package builder;

import factory.VideoPlayerFactory;

import java.util.ServiceLoader;

/** Finds the registered VideoPlayerFactory with the highest priority. */
public final class VideoPlayerBuilder {

    private static VideoPlayerFactory provider;

    private VideoPlayerBuilder() {
    }

    public static synchronized VideoPlayerFactory getProvider() {
        if (provider == null) {
            for (VideoPlayerFactory factory : ServiceLoader.load(VideoPlayerFactory.class)) {
                // The comparison is strict, so when two priorities are equal the factory loaded
                // first is kept.
                if (provider == null || factory.getPriority() > provider.getPriority()) {
                    provider = factory;
                }
            }
            // On failure nothing is cached, so the next call scans the registrations again.
            if (provider == null) {
                throw new IllegalStateException("No VideoPlayerFactory is registered.");
            }
        }
        return provider;
    }
}
