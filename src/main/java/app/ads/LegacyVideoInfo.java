/*
 * Deprecated, mutable and serializable record of a video's name, size, duration and URL, with
 * plain getters and setters and no checks on any value.
 */
package app.ads;

import java.io.Serializable;

@Deprecated
public class LegacyVideoInfo
implements Serializable {
    public String name;
    public int width;
    public int height;
    /**
     * Kept as an int, unlike the double duration in VideoAdInfo.
     */
    public int duration;
    public String url;

    public LegacyVideoInfo(String name, int width, int height, int duration, String url) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.url = url;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getName() {
        return this.name;
    }

    public int getHeight() {
        return this.height;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
