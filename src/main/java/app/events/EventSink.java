/*
 * Declares a receiver for recorded events, each taking float coordinates and a non-null title.
 */
package app.events;

import org.jetbrains.annotations.NotNull;

public interface EventSink {
    void record(float x, @NotNull String title, int width);

    void recordRange(float x, float y, @NotNull String title);

    void recordWithTag(float x, @NotNull String title, @NotNull String subtitle, int width);
}
