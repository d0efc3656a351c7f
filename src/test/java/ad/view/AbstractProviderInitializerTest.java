/*
 * Drives AbstractProviderInitializer through failure, retry and success with a counting subclass
 * and recording callbacks. The checks cover how often onInitialize runs and the state after each
 * step.
 */
package ad.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AbstractProviderInitializerTest {

    static class CountingInitializer extends AbstractProviderInitializer<String> {
        int runs;

        @Override
        protected void onInitialize(String request) {
            runs++;
        }

        /**
         * Exposes the protected onSuccess so the test can finish an initialization.
         */
        void succeed() {
            onSuccess();
        }
    }

    static class Recorder implements InitCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onSuccess() {
            events.add("ok");
        }

        @Override
        public void onFailure(Throwable error) {
            events.add("fail:" + error.getMessage());
        }
    }

    /** A failed init is reported, retried by the next initialize, and a success is final. */
    @Test
    public void failureRetriesAndSuccessIsFinal() {
        CountingInitializer init = new CountingInitializer();
        Recorder first = new Recorder();
        init.initialize("req", first);
        assertEquals(1, init.runs);
        assertEquals(InitializationState.INITIALIZING, init.getState());

        init.onInitActualFail(new IllegalStateException("boom"));
        // Only the callback passed to the failed attempt hears the failure, with the error's
        // message.
        assertEquals(Collections.singletonList("fail:boom"), first.events);
        assertEquals(InitializationState.FAIL, init.getState());

        Recorder second = new Recorder();
        init.initialize("req", second);
        assertEquals(2, init.runs);
        init.succeed();
        assertEquals(Collections.singletonList("ok"), second.events);
        assertEquals(InitializationState.SUCCESS, init.getState());

        Recorder third = new Recorder();
        init.initialize("req", third);
        // After a success, initialize does not call onInitialize again, so runs stays 2, but the
        // new callback still hears onSuccess at once.
        assertEquals(2, init.runs);
        assertEquals(Arrays.asList("ok"), third.events);
    }
}
