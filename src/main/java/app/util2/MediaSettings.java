/*
 * Process-wide media flags held in public statics; enable() sets quality 3 and disable() sets 7
 * (default 4), overwriting any earlier setQuality value.
 */
package app.util2;

public class MediaSettings {

    public static boolean enabled = false;
    public static int quality = 4;
    public static String tag = "";

    public static void enable() {
        enabled = true;
        quality = 3;
    }

    public static void setQuality(int quality) {
        MediaSettings.quality = quality;
    }

    public static void setTag(String tag) {
        MediaSettings.tag = tag;
    }

    public static void disable() {
        enabled = false;
        quality = 7;
    }
}
