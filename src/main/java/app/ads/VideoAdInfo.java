/*
 * Mutable description of one video ad, covering name, size, URL, duration, skippability and a
 * start and end time. Fields keep Java defaults (null, zero, false) until they are set.
 */
package app.ads;

public class VideoAdInfo {
    public String name;
    public double duration;
    public int width;
    public int height;
    public String url;
    public boolean skippable;
    public double startTime;
    public double endTime;

    public double getEndTime() {
        return this.endTime;
    }

    public double getStartTime() {
        return this.startTime;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public String getUrl() {
        return this.url;
    }

    public String getName() {
        return this.name;
    }

    public double getDuration() {
        return this.duration;
    }

    /**
     * A zero or negative duration counts as having none. For example, 0.0 gives false and 15.0
     * gives true.
     */
    public boolean hasDuration() {
        return this.duration > 0.0;
    }

    public boolean isSkippable() {
        return this.skippable;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }
}
