// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.AdSize (20+ API; only 19.0.1 is served).
package com.google.android.gms.ads;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
