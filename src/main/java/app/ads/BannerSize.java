package app.ads;

public enum BannerSize {
    FIXED,
    FLUID_WIDTH,
    FLUID_HEIGHT,
    FLUID;

    /**
     * @return an array containing all pre-defined values
     */
    public static BannerSize[] all() {
        // A new array is built on each call, so callers may modify it freely.
        return new BannerSize[]{FIXED, FLUID_WIDTH, FLUID_HEIGHT, FLUID};
    }
}
