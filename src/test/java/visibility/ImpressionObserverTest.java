package visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.init.ObserverEntryTracker;
import ads.init.RatioImpressionObserver;

@RunWith(RobolectricTestRunner.class)
public class ImpressionObserverTest {
    private static ViewObserverEntry entry(double ratio, boolean shown) {
        return new ViewObserverEntry(null, ratio, 0, shown, false, false, false);
    }

    @Test
    public void visibleEntryFiresOnceThenTheTrackerIsInvalidated() {
        List<Double> fired = new ArrayList<>();
        ObserverEntryTracker tracker = new ObserverEntryTracker((oldEntry, newEntry) -> fired.add(newEntry.getVisibleRatio()));
        tracker.check(entry(0.0, false));
        tracker.check(entry(0.8, true));
        tracker.check(entry(0.9, true));
        assertEquals(List.of(0.8), fired);
        assertTrue(tracker.isInvalidated());
    }

    @Test
    public void ratioObserverFiresWhenTheThresholdIsReachedAndAgainWhenLost() {
        List<Double> fired = new ArrayList<>();
        RatioImpressionObserver observer = new RatioImpressionObserver(0.5, 0L, (oldEntry, newEntry) -> fired.add(newEntry.getVisibleRatio()));
        observer.check(entry(0.3, true));
        observer.check(entry(0.6, true));
        observer.check(entry(0.7, true));
        observer.check(entry(0.1, true));
        assertEquals(List.of(0.6, 0.1), fired);
    }
}
