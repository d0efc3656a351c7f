// Stand-in for Amazon APS SDK's com.amazon.device.ads.DTBAdSize (not on Maven Central): a bid's slot size.
package com.amazon.device.ads;

public class DTBAdSize {

    private final int width;
    private final int height;

    public DTBAdSize(int width, int height) {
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
