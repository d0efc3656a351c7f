/*
 * Immutable image asset that holds a drawable and a URI, either of which may be null, and returns
 * each exactly as given.
 */
package com.naver.gfpsdk.mediation;

import app.ads.ImageAsset;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public final class FanImage implements ImageAsset {

    @Nullable
    public final Drawable drawable;

    @Nullable
    public final Uri uri;

    public FanImage(
            @Nullable Drawable drawable,
            @Nullable Uri uri
    ) {
        this.drawable = drawable;
        this.uri = uri;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Nullable
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public double getScale() {
        // The scale is always 1 for this asset, whatever the drawable or URI holds.
        return 1;
    }
}
