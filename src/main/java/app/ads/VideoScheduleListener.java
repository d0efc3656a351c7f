/*
 * Callbacks for a video ad schedule: the received schedule, start, completion, skip and error. All
 * five must be implemented.
 */
package app.ads;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.VideoScheduleResponse;

public interface VideoScheduleListener {
    void onSchedule(VideoScheduleResponse response);

    void onStart();

    void onComplete();

    void onSkip();

    void onError(GfpError error);
}
