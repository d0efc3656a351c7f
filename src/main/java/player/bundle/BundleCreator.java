/*
 * Restores Bundleable objects from an Android Bundle for ExoPlayer by delegating to
 * BundleableItem.fromBundle.
 */
package player.bundle;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class BundleCreator implements Bundleable.Creator {

    public BundleCreator() {}

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        return BundleableItem.fromBundle(bundle);
    }

    /**
     * Ignores its int argument, yielding the same stateless creator.
     */
    public BundleCreator(int i) {}
}
