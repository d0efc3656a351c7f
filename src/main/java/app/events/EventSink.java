package app.events;

import org.jetbrains.annotations.NotNull;

public interface EventSink {
    void record(float f, @NotNull String str, int i);

    void recordRange(float f, float f2, @NotNull String str);

    void recordWithTag(float f, @NotNull String str, @NotNull String str2, int i);
}
