/*
 * Describes an image by drawable, URI and scale. Width and height default to -1 when an
 * implementation does not supply them, and the required sizes default to those same values.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

public interface ImageAsset {
    @Nullable
    public Drawable getDrawable();

    @Nullable
    public Uri getUri();

    public double getScale();

    default public int getWidth() {
        return -1;
    }

    default public int getHeight() {
        return -1;
    }

    default public int getRequiredWidth() {
        return this.getWidth();
    }

    default public int getRequiredHeight() {
        return this.getHeight();
    }
}
